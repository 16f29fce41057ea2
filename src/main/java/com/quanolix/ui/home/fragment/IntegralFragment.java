/*
 * Shows the user's points balance and a two-column grid of coupons that can be bought with points,
 * and keeps the screen behind a rules popup until the user agrees. Loading is a chain: initData
 * starts the spinner, queryUserIntegral fetches the balance, and only a zero code goes on to
 * queryUserIntegralList(null) for the coupon list, which builds the grid. A tap on a coupon calls
 * queryUserIntegralList with that coupon's id to post the exchange, then reruns initData.
 * Agreement is kept in shared preferences under KEY_INTEGRAL_ROLE as "Y" or "N". createPop first
 * fetches an image path, then shows the popup, and closing it without agreement finishes the host
 * activity.
 */
package com.quanolix.ui.home.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.quanolix.HttpClient2;
import com.quanolix.R;
import com.quanolix.common.BaseFragment;
import com.quanolix.common.view.IntegralRolePop;
import com.quanolix.pojo.HomeFirstPicBean;
import com.quanolix.pojo.UserIntegralBean;
import com.quanolix.ui.adapter.UserIntegralAdapter;
import com.quanolix.utils.JsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;

import common.ApiConfig;
import common.http.HttpCallback;
import common.pojo.CommonJson;
import common.pojo.CommonJsonList;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class IntegralFragment extends BaseFragment {

    @BindView(R.id.exchange_integral_tv)
    TextView integralTxt;

    @BindView(R.id.exchange_recyleView)
    RecyclerView recyclerView;

    @BindView(R.id.integral_root_layout)
    LinearLayout rootLayout;

    @BindView(R.id.exchange_integral_swipe)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * The generated binding routes taps on the rule layout here; each tap reruns the whole popup
     * flow, including the image request, even after the rules were agreed.
     */
    @OnClick({R.id.exchange_integral_rule_layout})
    public void onClick(View view) {
    if (view.getId() == R.id.exchange_integral_rule_layout) {
            createPop();
        }
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    public static IntegralFragment newInstance(){
        return new IntegralFragment();
    }

    /**
     * Read from shared preferences in onCreateView and sent on the balance, exchange and agreement
     * requests.
     */
    private String userId=null;

    /**
     * Balance from the last successful balance request; it is -1 until one arrives and is handed
     * to each new adapter.
     */
    private int userIntegral=-1;

    /**
     * Stays null until the first non-empty list arrives; initRecyclerView tests that null so the
     * item decoration is added only once.
     */
    private UserIntegralAdapter adapter=null;
    /**
     * Points cost of the coupon last tapped, set in onExChangeClick just before the exchange
     * request.
     */
    private int exChangeIntegral=-1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views must be bound before initSwipe and initData, since both touch swipeRefreshLayout,
        // and userId must be read before initData sends it.
        View view=inflater.inflate(R.layout.fragment_integral, container, false);
        ButterKnife.bind(this, view);
        initSwipe();
        userId= SPUtils.getInstance().getString("userId");
        initData();

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Posting to the decor view runs the check after the window is laid out, so the popup can
        // anchor on rootLayout; a missing flag counts as "N" and opens the popup.
        getActivity().getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                if(SPUtils.getInstance().getString(KEY_INTEGRAL_ROLE,"N").equals("N")){
                    // 弹出提示
                    createPop();
                }
            }
        });
    }

    private void initSwipe(){
        swipeRefreshLayout.setColorSchemeColors(getActivity().getResources().getColor(R.color.primary));
        // The spinner scales in as it moves from offset 0 to 100 pixels.
        swipeRefreshLayout.setProgressViewOffset(true,0,100);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reruns the full balance-then-list chain.
                initData();
            }
        });
    }

    /**
     * Used for the first load, for pull-to-refresh and after a successful exchange. The spinner is
     * stopped by the balance or list request, not here.
     */
    private void initData(){
        // During a pull gesture the layout is already refreshing, so the call is skipped; on the
        // first load and after an exchange it starts the spinner.
        if(!swipeRefreshLayout.isRefreshing()){
            swipeRefreshLayout.setRefreshing(true);
        }
        queryUserIntegral();
    }

    /**
     * 查询用户积分
     */
    private void queryUserIntegral(){
            new HttpClient2.Builder()
                    .url(ApiConfig.integralPointPath)
                    .bodyType(Object.class)
                    .param("userId",userId)
                    .build().get(new HttpCallback() {
                @Override
                public void onSuccess(Object data) {
                    super.onSuccess(data);
                    // The body is typed as Object, so it is turned back into JSON text and read by
                    // hand; on empty text or a JSONException this callback shows nothing and
                    // leaves the spinner as it is.
                    String json= JsonUtils.toJson(data);
                    if(!TextUtils.isEmpty(json)){
                        try {
                            JSONObject jsonObject=new JSONObject(json);
                            // A code of 0 means success, and then "data" holds the balance as an
                            // int.
                            if((Integer)jsonObject.get("code")==0){
                                userIntegral=jsonObject.getInt("data");
                                integralTxt.setText(""+userIntegral);
                                // 请求列表
                                queryUserIntegralList(null);
                            }else {
                                ToastUtils.showShort(jsonObject.getString("msg"));
                                swipeRefreshLayout.setRefreshing(false);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(String desc) {
                    super.onFailure(desc);
                    ToastUtils.showShort("网络错误,请稍后重试!");
                    swipeRefreshLayout.setRefreshing(false);
                }
            });
    }

    /**
     * 更多积分兑换
     * // 请求优惠劵列表
     * // 根据优惠劵的id进行兑换
     */
    private void queryUserIntegralList(String couponId){
        // A null or empty couponId selects the list GET; any other value posts an exchange for
        // that coupon to the same path.
        if(TextUtils.isEmpty(couponId)){
            new HttpClient2.Builder()
                    .url(ApiConfig.creditExchangePreferencePath)
                    .param("getWay","integral")
                    .setList(true)
                    .bodyType(UserIntegralBean.class)
                    .build().get(new HttpCallback() {
                @Override
                public void onSuccess(Object data) {
                    super.onSuccess(data);
                    CommonJsonList commonJsonList= (CommonJsonList) data;
                    List<UserIntegralBean> integralBeanList=null;
                    if(commonJsonList.code==0){
                        integralBeanList=commonJsonList.data;
                        // A zero code with an empty list skips initRecyclerView, so the grid from
                        // the last load stays on screen.
                        if(integralBeanList.size()>0){
                            // 显示到界面上
                            initRecyclerView(integralBeanList);
                        }
                    }else {
                            ToastUtils.showShort(commonJsonList.msg);
                    }
                    // Any success response ends the spinner started in initData, whatever its
                    // code.
                    swipeRefreshLayout.setRefreshing(false);
                }

                @Override
                public void onFailure(String desc) {
                    super.onFailure(desc);
                    ToastUtils.showShort("网络错误,请稍后重试!");
                    swipeRefreshLayout.setRefreshing(false);
                }
            });
        }else {
            // 根据优惠劵id去兑换
            new HttpClient2.Builder()
                    .url(ApiConfig.creditExchangePreferencePath)
                    .param("couponId",couponId)
                    .param("userId",userId)
                    .bodyType(Object.class)
                    .build().post(new HttpCallback() {
                @Override
                public void onSuccess(Object data) {
                    super.onSuccess(data);
                    CommonJson json= (CommonJson) data;
                    if(json.code==0){
                        ToastUtils.showShort("兑换成功");
                        // 刷新界面
                        initData();
                    }else {
                            ToastUtils.showShort(json.msg);
                    }
                    // Closes the dialog opened in onExChangeClick. Because initData above sets the
                    // spinner synchronously, the check that follows finds it refreshing and turns
                    // it off while the reload requests are still running.
                    dismissProgressDialog();
                    if(swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }

                @Override
                public void onFailure(String desc) {
                    super.onFailure(desc);
                    dismissProgressDialog();
                    if(swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    ToastUtils.showShort("网络错误,请稍后重试!");
                }
            });
        }
    }

    /**
     * Called each time a non-empty list arrives, so every refresh builds a new adapter; the item
     * decoration is added only on the first call.
     */
    private void initRecyclerView(List<UserIntegralBean> integralBeanList) {
        // Each cell gets 5 pixels on all sides, so two neighbouring cells are 5 + 5 = 10 pixels
        // apart.
        RecyclerView.ItemDecoration decoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(5, 5, 5, 5);
            }
        };
        // Must be read before the assignment below, because the new adapter makes adapter
        // non-null.
        boolean firstLoad = adapter == null;
        adapter = new UserIntegralAdapter(getActivity(), integralBeanList,userIntegral);
        adapter.setUserIntegral(userIntegral);
        // Two columns, so for example five coupons fill three rows and leave the last row with one
        // cell.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        if (firstLoad) {
            recyclerView.addItemDecoration(decoration);
        }
        recyclerView.setLayoutManager(manager);

        // The plain adapter is set first and then replaced by the ScaleInAnimationAdapter that
        // wraps it, so cells scale in over 500 ms. The click listener is still set on the inner
        // adapter.
        recyclerView.setAdapter(adapter);
        // 设置列表项动画
        ScaleInAnimationAdapter animation = new ScaleInAnimationAdapter(adapter);
        animation.setDuration(500);
        recyclerView.setAdapter(animation);
        // Each tap opens the progress dialog and sends the exchange; both callbacks of that
        // request close the dialog.
        adapter.setOnExChangeClickListener(new UserIntegralAdapter.onExChagenClickListener() {
            @Override
            public void onExChangeClick(UserIntegralBean integralBean) {
                // 调用兑换
                showProgressDialog();
                String couponId=integralBean.getCouponId();
                exChangeIntegral=integralBean.getIntegral();
                queryUserIntegralList(couponId);
            }
        });

    }

    /**
     *
     * 用户同意积分兑换
     */
    private void userAgreeIntegralConsume(){
        // A PUT that records agreement on the server. showPop has already stored "Y" before
        // calling this, so only a zero code writes "Y" again, and a failure leaves the stored flag
        // as it is.
        new HttpClient2.Builder()
                .url(ApiConfig.agreeIntegralConsumePath)
                .param("userId",userId)
                .bodyType(Object.class)
                .build().put(new HttpCallback() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                CommonJson json= (CommonJson) data;
                if(json.code==0){
                    // 成功
                    // 更改 SharePreference 状态 为 Y
                    // 下次这个页面释放 不再显示
                    SPUtils.getInstance().put(KEY_INTEGRAL_ROLE, "Y");
                }
            }

            @Override
            public void onFailure(String desc) {
                super.onFailure(desc);
            }
        });
    }


    /**
     * 首次进入积分兑换界面 显示 选择同意弹框
     * 如果没同意 则销毁界面 回到上一级
     */
    private void createPop() {
        // Asks for the picture of type integral_exchange. If the first item has a url, it is
        // joined to a fixed base address and stored under integral_img before the popup is built.
        new HttpClient2.Builder()
                .url(ApiConfig.firstPicturePath)
                .param("type", "integral_exchange")
                .bodyType(HomeFirstPicBean.class)
                .setContext(getActivity())
                .setList(true)
                .build()
                .get(new HttpCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        super.onSuccess(data);
                        CommonJsonList json = (CommonJsonList) data;
                        if (json != null) {
                            if (json.code == 0) {
                                List<HomeFirstPicBean> list = json.data;
                                if (list != null && list.size() > 0) {
                                    String imagePath = list.get(0).getUrl();
                                    SPUtils.getInstance().put("integral_img", "https://shop.example/" + imagePath);

                                }
                            }
                        }
                        // The popup is shown after both success and failure, so a failed image
                        // request never blocks the rules.
                        showPop();
                    }

                    @Override
                    public void onFailure(String desc) {
                        super.onFailure(desc);
                        showPop();
                    }
                });
    }

    /**
     * Kept from onAttach so the popup callbacks can finish the host activity; onDetach clears it.
     */
    private Activity activity=null;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity=(Activity)context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity=null;
    }

    private void showPop() {
        // When onDetach has cleared the field, getActivity() is tried instead.
        if(activity==null){
            activity=getActivity();
        }
        IntegralRolePop pop = new IntegralRolePop(activity);
        pop.show(rootLayout, Gravity.CENTER);
        // Confirm stores "Y" before the server call, so the close and dismiss checks below then
        // keep the screen open.
        pop.setOnConfirmClickListener(new IntegralRolePop.onButtonConfirmListener() {
            @Override
            public void onConfirmClick() {
                // 保存同意信息 为 Y
                // 直接请求接口
                SPUtils.getInstance().put(KEY_INTEGRAL_ROLE, "Y");
                userAgreeIntegralConsume();
            }
        });
        // Close and dismiss apply the same rule: the host activity is finished only while the
        // stored flag is still "N".
        pop.setOnCloseClickListener(new IntegralRolePop.onCloseClickListener() {
            @Override
            public void onCloseClick() {

                // 需要判断积分兑换规则是否已经被同意了
                // 如果没有同意 且退出界面 直接退出该界面
                // 如果已经同意了 则不销毁界面
                if(SPUtils.getInstance().getString(KEY_INTEGRAL_ROLE,"N").equals("N")){
                    activity.finish();
                }

            }
        });
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // 需要判断积分兑换规则是否已经被同意了
                // 如果没有同意 且退出界面 直接退出该界面
                // 如果已经同意了 则不销毁界面
                if(SPUtils.getInstance().getString(KEY_INTEGRAL_ROLE,"N").equals("N")){
                    activity.finish();
                }
            }
        });
    }

    /**
     * Preference key for the agreement flag; its value is "Y" once agreed, and a missing value is
     * read as "N".
     */
    public static final String KEY_INTEGRAL_ROLE="key_integral_role";

}
