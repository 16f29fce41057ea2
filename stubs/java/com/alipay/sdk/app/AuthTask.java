// Stand-in for the Alipay SDK (com.alipay.sdk.app.AuthTask): sign-in is granted (resultStatus 9000)
// with a new auth code in the result.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class AuthTask {

    public AuthTask(Activity activity) {
    }

    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<String, String>();
        result.put("resultStatus", "9000");
        result.put("result", "success=true&result_code=200&auth_code="
                + UUID.randomUUID().toString().replace("-", "") + "&scope=auth_user");
        result.put("memo", "");
        return result;
    }
}
