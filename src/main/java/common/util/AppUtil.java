package common.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;

import com.blankj.utilcode.util.Utils;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class AppUtil {
    /** The backend's RSA public key (X.509, Base64); it wraps the per-request AES key. */
    public static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDQhRC3+i2IrjvPmfZoV1Nk/WMPPwv1j9e0JmsdvKrkE7B0R0XTNV6/T7LRDL3Z/Lsf+Bs+Rx0q489mHTtZ8F83enXBqKGjNBg2OFj4AgQklB3fwtpojGFP6n4fKFsnJV0nVk/Ba0xdRjVPSjtMEQWyZK43hQc+utooSFz0casvjwIDAQAB";

    private static final SecureRandom random = new SecureRandom();

    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) Utils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** len random hex digits, e.g. the 16-char AES key of a request. */
    public static String randomHexString(int len) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < len; i++) {
            sb.append(Integer.toHexString(random.nextInt(16)));
        }
        return sb.toString();
    }

    /**
     * [0] is Base64 (no line breaks) of RSA/ECB/PKCS1Padding over the UTF-8 bytes of content,
     * encrypted with PUBLIC_KEY, so that only the backend can read it.
     */
    public static String[] sign(String content) {
        try {
            PublicKey key = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(PUBLIC_KEY, Base64.NO_WRAP)));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return new String[]{Base64.encodeToString(cipher.doFinal(content.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP)};
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** versionName of the app, "" if unknown. */
    public static String getVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }
}
