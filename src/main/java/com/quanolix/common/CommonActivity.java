/*
 * Generic host activity that picks a BaseFragment by comparing the intent's "title" extra with
 * string resources, places it in R.id.content and shows the title on the title bar. Two titles
 * behave differently: the product-centre title waits 500 ms behind a progress dialog and then
 * opens ProductActivity, and the cart title starts PayActivity and finishes this activity. All
 * intent extras are handed to the chosen fragment as its arguments. On recreation the fragment is
 * looked up from the fragment manager instead of being rebuilt, and onActivityResult forwards OK
 * results to the address or shopping fragment.
 */
package com.quanolix.common;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.barlibrary.ImmersionBar;
import com.quanolix.Config.Config;
import com.quanolix.R;
import com.quanolix.common.fragment.AddressFragment;
import com.quanolix.common.fragment.CardPayFragment;
import com.quanolix.common.fragment.CollectFragment;
import com.quanolix.common.fragment.PayResultFragment;
import com.quanolix.common.fragment.PersonViewFragment;
import com.quanolix.common.fragment.RefundsFragment;
import com.quanolix.common.fragment.RefundsViewFragment;
import com.quanolix.common.fragment.RegFragment;
import com.quanolix.common.fragment.SettingFragment;
import com.quanolix.order.PayActivity;
import com.quanolix.coupon.CouponFragmentList;
import com.quanolix.ui.coupon.CouponPayFragment;
import com.quanolix.ui.home.fragment.AddRemarkFragment;
import com.quanolix.ui.home.fragment.CouponListFragment;
import com.quanolix.ui.home.fragment.ExChangeCouponFragment;
import com.quanolix.ui.home.fragment.IntegralFragment;
import com.quanolix.ui.home.fragment.InvoiceFragment;
import com.quanolix.ui.home.fragment.ShoppingFragment;
import com.quanolix.ui.paydetail.fragment.YlPayDetailListFragment;
import com.quanolix.ui.product.ProductActivity;
import com.quanolix.ui.product.fragment.ProductGroupFragment;

import common.view.TitleBarView;

import java.util.ArrayList;

public class CommonActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBarView titleBarView;
    /**
     * Fragment placed in R.id.content; it stays null when the title matches no branch, and then
     * nothing is added and the title bar keeps its default text.
     */
    BaseFragment common =  null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        ButterKnife.bind(this);
        // Only a fresh start builds a fragment; after recreation the fragment manager has already
        // restored it.
        if (null == savedInstanceState) {
            // Precondition: the title extra must be present, since equals is called on it right
            // away.
            String title = getIntent().getStringExtra("title");
            // Register and find-password share RegFragment and differ only in the type extra
            // passed in.
            if (title.equals(getString(R.string.reg))) {//注册
                common = RegFragment.newInstance(getIntent().getStringExtra("type"));
            }else if (title.equals(getString(R.string.findPass))) {//找回密码
                common = RegFragment.newInstance(getIntent().getStringExtra("type"));
            } else if(title.equals(getString(R.string.center))){ //商品中心
                // This branch hosts no fragment: after 500 ms it hides the dialog, opens
                // ProductActivity with businessId and commoDityId, and finishes.
                showProgressDialog();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissProgressDialog();
                        Intent intent = new Intent(CommonActivity.this, ProductActivity.class).putExtra("businessId",Config.getBusinessId(CommonActivity.this)).putExtra("commoDityId",getIntent().getStringExtra("commoDityId"));
                        startActivity(intent);
                        finish();
                    }
                },500);
            } else if(title.equals(getString(R.string.shoppongTitle))){ //购物车
                // The ShoppingFragment is still committed below, even though PayActivity is
                // started and this activity finishes.
                common = ShoppingFragment.newInstance();
                startActivity(new Intent(this,PayActivity.class));
                this.finish();
            } else if(title.equals(getString(R.string.productGroup))){ //开单
                common = ProductGroupFragment.newInstance();
                // Turns on the title bar's search mode for the product group list.
                titleBarView.setSearch(true);
            } else if(title.equals(getString(R.string.address))){ //地址列表
                common = AddressFragment.newInstance();
            } else if(title.equals(getString(R.string.person_view))){ //个人资料
                common = PersonViewFragment.newInstance();
            } else if(title.equals(getString(R.string.collect))){ //收藏
                common = CollectFragment.newInstance();
            } else if(title.equals(getString(R.string.coupon_title))){ //优惠券
                common = CouponFragmentList.newInstance();
                // The right button opens CommonActivity_ with the coupon-number title, which there
                // hosts CouponNumberFragment.
                titleBarView.setRightVisable(true);
                titleBarView.setRightText(getString(R.string.number_coupon_title));
                titleBarView.setTitleBarListener(new TitleBarView.ClickListener() {
                    @Override
                    public void leftClick() {
                        finish();
                    }

                    @Override
                    public void rightClick() {
                        startActivity(new Intent(CommonActivity.this,CommonActivity_.class).putExtra("title",getString(R.string.number_coupon_title)));
                    }
                });
            }else if(title.equals(getString(R.string.refunds_title))){
                common = RefundsFragment.newInstance();
            }else if(title.equals(getString(R.string.cancel_title))){ //设置
                common = SettingFragment.newInstance();
            }else if(title.equals(getString(R.string.refunds_view))){ //退款
                common = RefundsViewFragment.newInstance();
            } else if(title.equals(getString(R.string.pay_result))){ //支付提交成功:
                common = PayResultFragment.newInstance(getIntent().getStringExtra("name"),getIntent().getIntExtra("price",0));
            } else if(title.equals(getString(R.string.dyGroup))){ //商品二级
                // Second-level product group: the fragment gets title_ and index (default 0), and
                // title_ replaces title so the bar shows the group name.
                common = ProductGroupFragment.newInstance(getIntent().getStringExtra("title_"),getIntent().getIntExtra("index",0));
                title = getIntent().getStringExtra("title_");
            } else if(title.equals(getString(R.string.card_title))){ //卡劵 CardPayFragment
                common = CardPayFragment.newInstance();
            }else if (title.equals(getString(R.string.yl_title_detail))){//柚子明细
                common = YlPayDetailListFragment.newInstance();
            }else if (title.equals(getString(R.string.coupon_pay))){//支付优惠券列表
                // coupons is read as a serializable ArrayList and coupon_range as a double,
                // defaulting to 0.
                common = CouponPayFragment.newInstance((ArrayList) getIntent().getSerializableExtra("coupons"),getIntent().getDoubleExtra("coupon_range",0));
            }else if (title.equals(getString(R.string.paradise))){// 码上充值
                common = CouponListFragment.newInstance();
            } else if (title.equals(getString(R.string.title_coupon))) {//码上充值-兑换优惠券
                common = ExChangeCouponFragment.newInstance();
            }else if (title.equals(getString(R.string.exchange_integral))){//兑换积分
                common = IntegralFragment.newInstance();
            } else if (title.equals(getString(R.string.title_add_remarks))) {//备注
                // The remarks screen hides the title bar entirely.
                titleBarView.setVisibility(View.GONE);
                common = AddRemarkFragment.newInstance();
            } else if (title.equals(getString(R.string.title_invioce_info))) {//发票
                common = InvoiceFragment.newInstance();
            }
            if (null != common) {
                // setArguments replaces any argument bundle that newInstance may have set with all
                // of the intent's extras.
                common.setArguments(getIntent().getExtras());
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.content, common)
                        .commit();
                titleBarView.setTitle(title);
            }
        } else {
            // The restored fragment is cast to BaseFragment; it is null if nothing was committed
            // on the first start.
            common = (BaseFragment) getSupportFragmentManager().findFragmentById(R.id.content);
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is forwarded, whatever the requestCode: the address fragment receives the
        // result intent, and the shopping fragment is told its data changed.
        if (resultCode == RESULT_OK) {
            if (common instanceof AddressFragment) {
                ((AddressFragment)common).setValue(data);
            }
            if (common instanceof ShoppingFragment) {
                ((ShoppingFragment)common).onChanged();
            }
        }
    }

}
