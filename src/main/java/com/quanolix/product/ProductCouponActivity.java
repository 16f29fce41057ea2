/*
 * Hosts ProductCouponFragment in R.id.content and routes results that come back through
 * onActivityResult. Result code 161 carries a string in the qr_scan_result extra. If the string
 * holds both b= and c= fields, they are passed to the fragment's codePay. If it contains the host
 * substring checked below, the content is swapped for a YLPayFragment. Any other string shows a
 * toast. Result code 162 closes the activity.
 */
package com.quanolix.product;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.apkfuns.logutils.LogUtils;
import com.quanolix.R;
import com.quanolix.common.BaseActivity;
import com.quanolix.product.fragment.ProductCouponFragment;
import com.quanolix.product.fragment.YLPayFragment;

public class ProductCouponActivity extends BaseActivity {

    /**
     * This field is set on first creation, or on restore when the fragment in R.id.content is a
     * ProductCouponFragment.
     */
    ProductCouponFragment frTag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product);
        setTitle("商品展示");
        if (savedInstanceState == null) {
            frTag = ProductCouponFragment.newInstance();
            // The activity's intent extras are passed on so the fragment gets the same arguments.
            frTag.setArguments(getIntent().getExtras());
            // This runs only when savedInstanceState is null, because on restore the fragment
            // manager puts the existing fragment back itself.
            getSupportFragmentManager().beginTransaction().replace(R.id.content, frTag).commit();
        } else if (getSupportFragmentManager().findFragmentById(R.id.content) instanceof ProductCouponFragment) {
            frTag = (ProductCouponFragment) getSupportFragmentManager().findFragmentById(R.id.content);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e(resultCode + "--" + requestCode + "--161");
        String scanResult = "";
        if (161 == resultCode) {
            Bundle bundle = data.getExtras();
            // This can be null when the extra is missing, so each branch below checks for null
            // first.
            scanResult = bundle.getString("qr_scan_result");
            LogUtils.e(scanResult);
            if (scanResult != null && scanResult.contains("b=") && scanResult.contains("c=")){
                // b runs from "b=" to the next comma (or the end), and c runs from "c=" to the end. For
                // example, "b=12,c=34" gives "12" and "34".
                int bStart = scanResult.indexOf("b=") + 2;
                int bEnd = scanResult.indexOf(",", bStart);
                String b = scanResult.substring(bStart, bEnd < 0 ? scanResult.length() : bEnd);
                // c is read from the first "c=" to the end of the string, so "b=1,c=2,d=3" gives
                // "2,d=3".
                String c = scanResult.substring(scanResult.indexOf("c=") + 2, scanResult.length());
                LogUtils.e(b + "--" + c);
                frTag.codePay(b, c);
            }
            else if (scanResult != null && scanResult.contains("95516.com")){
                YLPayFragment ylpayFr = YLPayFragment.newInstance(scanResult);
                // The new fragment replaces the coupon fragment and gets the same intent extras.
                ylpayFr.setArguments(getIntent().getExtras());
                getSupportFragmentManager().beginTransaction().replace(R.id.content, ylpayFr).commit();
            }
            else {
                Toast.makeText(getApplicationContext(), "只支持[示例商城]的二维码", Toast.LENGTH_SHORT).show();
            }
        }
        else if (162 == resultCode) {
            finish();
        }

    }
}
