/*
 * Hosts a ProductCouponFragment and acts on results returned to the activity. On first creation it
 * adds a new fragment built from the intent's extras. After recreation it picks up the fragment
 * the manager restored. A result code of 161 carries a scanned text in "qr_scan_result", which is
 * either passed to the fragment's codePay, turned into a YLPayFragment, or rejected with a toast.
 * A result code of 162 closes the activity.
 */
package com.quanolix.ui.product;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.apkfuns.logutils.LogUtils;
import com.quanolix.R;
import com.quanolix.common.BaseActivity;
import com.quanolix.ui.product.fragment.ProductCouponFragment;
import com.quanolix.ui.product.fragment.YLPayFragment;

/**
 * 商品
 */
public class ProductCouponActivity extends BaseActivity {
    /**
     * Assigned on first creation. After recreation the fragment manager restores the earlier
     * fragment and this field is taken from it.
     */
    ProductCouponFragment frTag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product);
        setTitle("商品展示");
        // The check avoids adding a second fragment after recreation, because the fragment manager
        // has already put the old one back into R.id.content.
        if (savedInstanceState == null) {
            frTag = ProductCouponFragment.newInstance();
            frTag.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().replace(R.id.content, frTag).commit();
        } else {
            Object restored = getSupportFragmentManager().findFragmentById(R.id.content);
            if (restored instanceof ProductCouponFragment) {
                frTag = (ProductCouponFragment) restored;
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e(resultCode + "--" + requestCode + "--161");
        if (161 == resultCode) {
            // Assumes data and its extras are present whenever the result code is 161.
            String resulte = data.getExtras().getString("qr_scan_result");
            LogUtils.e(resulte);
            // The comma check ensures an end index exists for b. Without it, indexOf returns -1
            // and the substring call would throw.
            if (resulte != null && resulte.contains("b=") && resulte.contains("c=")
                    && resulte.indexOf(",", resulte.indexOf("b=") + 2) >= 0) {
                // b is the text between "b=" and the first comma after it, and c is everything after "c=".
                // For example, "b=12,c=34" gives b "12" and c "34".
                String b = resulte.substring(resulte.indexOf("b=")+2, resulte.indexOf(",", resulte.indexOf("b=")+2));
                String c = resulte.substring(resulte.indexOf("c=")+2, resulte.length());
                LogUtils.e(b + "--" + c);
                frTag.codePay(b, c);
            } else if (resulte != null && resulte.contains("95516.com")) {
                // The whole scanned text is passed to YLPayFragment, which replaces the coupon
                // fragment in R.id.content.
                YLPayFragment siqZybProgressFragment = YLPayFragment.newInstance(resulte);
                siqZybProgressFragment.setArguments(getIntent().getExtras());
                getSupportFragmentManager().beginTransaction().replace(R.id.content, siqZybProgressFragment).commit();
            } else {
                Toast.makeText(getApplicationContext(), "只支持[示例商城]的二维码", Toast.LENGTH_SHORT).show();
            }
        } else if (162 == resultCode) {
            finish();
        }
    }
}
