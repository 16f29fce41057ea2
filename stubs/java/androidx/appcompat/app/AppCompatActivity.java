// Stands in for AndroidX appcompat's AppCompatActivity (AndroidX appcompat is left out of the build):
// blankj utilcode's UtilsTransActivity extends it, and ToastUtils loads that class. It is the support
// library's AppCompatActivity under its AndroidX name.
package androidx.appcompat.app;

public class AppCompatActivity extends android.support.v7.app.AppCompatActivity {
}
