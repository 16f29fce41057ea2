/*
 * Hosts the login screen: it sets FLAG_SECURE on the window, which keeps its contents out of
 * screenshots. On first creation it adds a LoginFragment whose arguments are the launching
 * intent's extras.
 */
package com.quanolix.login;

import android.os.Bundle;
import android.view.WindowManager;

import com.quanolix.R;
import com.quanolix.common.BaseActivity;
import com.quanolix.login.fragment.LoginFragment;

public class LoginActivity extends BaseActivity {
    LoginFragment loginFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        setTitle("登录");
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        // On recreation the fragment manager restores the existing fragment, so this step is
        // skipped and nothing is added twice.
        if (savedInstanceState == null) {
            loginFragment = LoginFragment.newInstance();
            loginFragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().replace(R.id.content, loginFragment).commit();
        }
    }
}
