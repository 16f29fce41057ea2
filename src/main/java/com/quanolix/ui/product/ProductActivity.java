/*
 * Opens a product screen by choosing which detail fragment fills R.id.content. When the launching
 * intent carries a non-empty "motherGoodId" extra, a ProductFragmentNew is shown at once.
 * Otherwise the activity shows a progress dialog and asks the shop goods info endpoint for the
 * product named by the "commoDityId" extra. It then shows ProductCouponFragment when the first
 * result's goodType is "game", or ProductFragmentNew for any other non-empty type. In both paths
 * the chosen fragment gets the intent's extras unchanged as its arguments, and a failed request or
 * empty result shows a toast and closes the activity.
 */
package com.quanolix.ui.product;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.quanolix.Config.Config;
import com.quanolix.HttpClient2;
import com.quanolix.R;
import com.quanolix.common.BaseActivity;
import com.quanolix.pojo.ProductDetail;
import com.quanolix.ui.product.fragment.ProductCouponFragment;
import com.quanolix.ui.product.fragment.ProductFragmentNew;
import com.blankj.utilcode.util.ToastUtils;

import common.ApiConfig;
import common.http.HttpCallback;
import common.pojo.CommonJsonList;

import java.util.HashMap;
import java.util.Map;

/**
 * 商品
 */
public class ProductActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before getGoodsDetails runs, because every fragment transaction
        // below targets R.id.content inside it.
        setContentView(R.layout.activity_product);
        setTitle("商品展示");
        getGoodsDetails();
    }

    /**
     * 获取商品详情
     */
    private void getGoodsDetails() {
        Intent intent = getIntent();
        if (intent != null) {
            // A non-empty "motherGoodId" skips the network request entirely, so no progress dialog
            // is shown on this path.
            if (!TextUtils.isEmpty(intent.getStringExtra("motherGoodId"))) {
                ProductFragmentNew productFragment = ProductFragmentNew.newInstance();
                productFragment.setArguments(intent.getExtras());
                getSupportFragmentManager().beginTransaction().replace(R.id.content, productFragment).commit();
            } else {
                showProgressDialog();
                String goodIds = intent.getStringExtra("commoDityId");
                // The business id falls back in order: the stored config value, then
                // Config.CURRENT_SHOP_CODE, then the "businessId" extra. Each later source is read
                // only when the earlier one is empty, and the result may still be empty.
                String businessId = Config.getBusinessId(this);
                if (TextUtils.isEmpty(businessId)) {
                   businessId = Config.CURRENT_SHOP_CODE;
                    if (TextUtils.isEmpty(businessId)){
                        businessId = intent.getStringExtra("businessId");
                    }
                }
                String goodTypes = intent.getStringExtra("goodTypes");
                Map<String, String> map = new HashMap<>();
                map.put("goodIds", goodIds);
                // The goodTypes value itself is never sent. It only decides whether shopShowGroup
                // is added, so with goodTypes present the request carries goodIds alone.
                if (TextUtils.isEmpty(goodTypes)){
                    map.put("shopShowGroup", businessId);
                }

                // setList(true) together with bodyType ProductDetail is why the callback casts to
                // CommonJsonList and then treats each list element as a ProductDetail.
                new HttpClient2.Builder().url(ApiConfig.shopGoodsInfoPath)
                        .param(map)
                        .bodyType(ProductDetail.class)
                        .setContext(this)
                        .setList(true)
                        .build()
                        .get(new HttpCallback() {
                            @Override
                            public void onSuccess(Object data) {
                                super.onSuccess(data);
                                // A null response or an empty product list counts as a network
                                // error and closes the screen.
                                CommonJsonList commonJsonList = (CommonJsonList) data;
                                if (commonJsonList != null && commonJsonList.data != null && !commonJsonList.data.isEmpty()) {
                                    // Only the first product in the list decides which fragment is
                                    // shown.
                                    String goodType = ((ProductDetail) commonJsonList.data.get(0)).getGoodType();
                                    // When goodType is empty, no fragment is added, and the dialog
                                    // is still dismissed below.
                                    if (!TextUtils.isEmpty(goodType)){
                                        if (goodType.equals("game")){
                                            ProductCouponFragment productFragment = ProductCouponFragment.newInstance();
                                            productFragment.setArguments(getIntent().getExtras());
                                            getSupportFragmentManager().beginTransaction().replace(R.id.content, productFragment).commit();
                                        }else {
                                            ProductFragmentNew productFragment = ProductFragmentNew.newInstance();
                                            productFragment.setArguments(getIntent().getExtras());
                                            getSupportFragmentManager().beginTransaction().replace(R.id.content, productFragment).commit();
                                        }
                                    }
                                } else {
                                    ToastUtils.showShort("网络错误");
                                    finish();
                                }
                                // Runs after both success branches. In the empty-result branch,
                                // finish() has already been requested by this point.
                                dismissProgressDialog();
                            }

                            @Override
                            public void onFailure(String msg) {
                                super.onFailure(msg);
                                ToastUtils.showShort("网络错误");
                                finish();
                            }
                        });
            }
        }
    }

}
