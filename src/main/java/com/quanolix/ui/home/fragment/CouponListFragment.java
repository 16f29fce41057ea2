/*
 * Shows coupon goods grouped into horizontally scrolling tabs, one tab per group fetched from the
 * server. The first time the fragment is both created and visible, getdata runs getCouponGroup
 * once. Its result feeds initNav, which builds the tabs, selects the first one and loads its list
 * with getcouponList. The fields page, couponGroup and bean are shared by pull-to-refresh, tab
 * taps and scroll paging, and together they decide which page of which group is requested next.
 * Taps on adapter items either post an add-to-cart request or open ProductCouponActivity.
 */
package com.quanolix.ui.home.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.quanolix.Config.Config;
import com.quanolix.HttpClient2;
import com.quanolix.R;
import com.quanolix.bean.LookCountBean;
import com.quanolix.common.BaseFragment;
import com.quanolix.common.util.StatusBarUtil;
import com.quanolix.common.util.Utils;
import com.quanolix.pojo.CouponGroup;
import com.quanolix.pojo.HeavenListBean;
import com.quanolix.pojo.ProductGroup;
import com.quanolix.ui.home.adapter.CouponAdapter;
import com.quanolix.ui.product.ProductCouponActivity;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.barlibrary.ImmersionBar;

import common.ApiConfig;
import common.http.HttpCallback;
import common.pojo.CommonJson;
import common.pojo.CommonJsonList;
import common.view.OnActionShoppingListener;
import common.view.SwipeRefreshRecyclerView;
import common.view.TitleBarView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 卡券主页面
 */
public class CouponListFragment extends BaseFragment {
    /**
     * Takes no arguments, so the fragment relies on no arguments Bundle.
     */
    public static CouponListFragment newInstance() {
        CouponListFragment testFragment = new CouponListFragment();
        return testFragment;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @BindView(R.id.ProductSwipeRefreshRecyclerView)
    SwipeRefreshRecyclerView mListViewProduct;
    @BindView(R.id.titleBar)
    TitleBarView titleBar;

    @BindView(R.id.hs_activity_tabbar)
    HorizontalScrollView hs_activity_tabbar;
    @BindView(R.id.ll_activity_tabbar_content)
    LinearLayout ll_activity_tabbar_content;

    @BindDimen(R.dimen.income_height)
    int height;
    @BindDimen(R.dimen.income_height_x1)
    int income_height_x1;

    /**
     * A 1-based page number sent as pageNum. Page 1 replaces the adapter data and later pages
     * append to it. Pull-to-refresh resets it to 1, and scroll paging increments it.
     */
    int page = 1;
    String businessType;
    String commoDityTypeId;
    String businessId;
    /**
     * Holds the most recent list response. It is null until the first successful load, and its
     * hasNextPage flag gates scroll paging.
     */
    HeavenListBean bean;
    CouponAdapter productAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_coupon_list, container, false);
        ButterKnife.bind(this, view);
        // Setting init here lets the first later getdata call start a single group fetch for this
        // view.
        init = true;
        initListProduct();
        setLayoutPadding();
        mListViewProduct.showRecyclerView();

        return view;
    }

    /**
     * Server groups in display order. Each tab's tag is an index into this list.
     */
    List<CouponGroup> titleList;

    int mCurrentCheckedRadioLeft;

    /**
     * Converts dp to pixels by multiplying by the screen density. For example, 80dp at density 2.0
     * gives 160px.
     */
    float dp2px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return dp * scale;
    }

    /**
     * Adds a new RadioGroup holding one button per titleList entry to the tab container. It is
     * called only from the successful group fetch.
     */
    void initNav() {
        RadioGroup radioGroup = new RadioGroup(getActivity());
        radioGroup.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        radioGroup.setOrientation(LinearLayout.HORIZONTAL);
        ll_activity_tabbar_content.addView(radioGroup);
        for (int i = 0; i < titleList.size(); i++) {
            RadioButton rb;
            rb = new RadioButton(getActivity());
            rb.setButtonDrawable(android.R.color.transparent);
            rb.setBackgroundResource(R.drawable.radiobtn_selector);
            rb.setTextColor(getResources().getColorStateList(R.color.radiobtn_text_color));
            // Each tab is 80dp wide and has a layout weight of 17.
            rb.setLayoutParams(new LinearLayout.LayoutParams((int) dp2px(getActivity(), 80), ViewGroup.LayoutParams.MATCH_PARENT, 17f));
            rb.setTextSize(15);
            rb.setGravity(Gravity.CENTER);
            rb.setText(titleList.get(i).getCompanyName());
            // The position is stored as the tag so the listener can find the matching CouponGroup.
            rb.setTag(i);
            radioGroup.addView(rb);
        }

        // The listener runs both for user taps and for programmatic check calls. It always scrolls
        // the tab bar and updates couponGroup, but it loads the list only when the button is
        // pressed, which is why the initial load below is issued explicitly.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton checkRadioButton = ((RadioButton) group.findViewById((group.getCheckedRadioButtonId())));
                int tag = (Integer) checkRadioButton.getTag();
                mCurrentCheckedRadioLeft = checkRadioButton.getLeft();//获取当前被选中RadioButton距离左侧的距离
                int dp95 = (int) dp2px(getActivity(), 140);

                // Scrolls so the selected tab sits about 140dp from the left edge. For example,
                // left=600px at density 2.0 gives a scroll x of 600-280=320. Negative results are
                // clamped to 0 by HorizontalScrollView.
                hs_activity_tabbar.smoothScrollTo(mCurrentCheckedRadioLeft - dp95, 0);//让HorizontalScrollView移动到当前被选中的RadioButton的位置
                couponGroup = titleList.get(tag);
                if (!checkRadioButton.isPressed()) {
                    return;
                }
                getcouponList();

            }
        });

        // An empty titleList leaves no tab selected and loads no list.
        if (!titleList.isEmpty()) {
            radioGroup.check(radioGroup.getChildAt(0).getId());
            couponGroup = titleList.get(0);
            getcouponList();
        }


    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Runs once after the first layout pass and makes the title bar taller by the status bar
     * height, for example 48px+24px=72px. The listener removes itself first, so the relayout that
     * setLayoutParams causes does not add the height a second time.
     */
    public void setLayoutPadding() {
        titleBar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                titleBar.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int height = titleBar.getHeight();

                ViewGroup.LayoutParams params = titleBar.getLayoutParams();
                params.height = titleBar.getHeight() + StatusBarUtil.getStatusBarHeight(getContext());
                titleBar.setLayoutParams(params);
            }
        });
    }

    /**
     * Shows the refresh spinner and requests the group list for businessTypeId 31. On code 0 with
     * non-empty data it stores titleList and builds the tabs. Any exception from initNav is shown
     * as a long toast. The spinner is stopped on every success and failure path.
     */
    void getCouponGroup() {
        if (mListViewProduct != null) {
            mListViewProduct.showRecyclerView();
        }
        mListViewProduct.getSwipeRefreshLayout().setRefreshing(true);
        new HttpClient2.Builder()
                .url(ApiConfig.groupInfoByTypeIdPath)
                .param("businessTypeId", "31")
                .bodyType(CouponGroup.class)
                .setContext(getActivity())
                .setList(true)
                .build()
                .get(new HttpCallback() {
                    @Override
                    public void onSuccess(Object object) {
                        super.onSuccess(object);
                        CommonJsonList<CouponGroup> model = (CommonJsonList<CouponGroup>) object;
                        if (model.code == 0) {
                            if (model.data != null && model.data.size() > 0) {
                                try {
                                    titleList = model.data;
                                    initNav();
                                } catch (Exception e) {
                                    ToastUtils.showLong(e.getMessage());
                                }
                            }
                        } else {
                            ToastUtils.showLong(model.msg);
                        }
                        mListViewProduct.getSwipeRefreshLayout().setRefreshing(false);
                    }

                    @Override
                    public void onFailure(String errorString) {
                        super.onFailure(errorString);
                        mListViewProduct.getSwipeRefreshLayout().setRefreshing(false);
                        ToastUtils.showLong(errorString);
                    }
                });
    }

    /**
     * Creates the adapter with its action handler and wires refresh, scroll paging and the reload
     * button before attaching the adapter.
     */
    void initListProduct() {
        //商品
        productAdapter = new CouponAdapter(getActivity(), new OnActionShoppingListener<HeavenListBean.ListBean>() {
            @Override
            public void onAction(Action action, HeavenListBean.ListBean data, int position, View view) {
                if (action == Action.Shopping && view instanceof ImageView) {
                    ImageView imageView = (ImageView) view;
                    // Adding to the cart goes ahead only when Utils.isLogin returns false and the
                    // item has at least one SKU. The first SKU's id is sent.
                    if (Utils.isLogin(getActivity())) {
                        return;
                    }
                    if (data.getShopGoodsSkuList().size() != 0) {
                        addShopping(data.getGoodId(), data.getShopGoodsSkuList().get(0).getGoodSkuId(), imageView);
                    }

                } else if (action == Action.View) {
                    startActivity(new Intent(getActivity(), ProductCouponActivity.class).putExtra("code", "coupon").putExtra("commoDityId", "" + data.getGoodId()).putExtra("groupCode", "" + data.getGroupCode()));
                }
            }
        });

        mListViewProduct.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getcouponList();
            }
        });
        mListViewProduct.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));

        // Loads the next page only when the last response reported hasNextPage and the callback
        // argument is true.
        mListViewProduct.setOnScrollChangeListener(new SwipeRefreshRecyclerView.OnScrollListener() {
            @Override
            public void OnScrollChange(boolean to) {
                LogUtils.d("最后了---》" + to);
                if (bean != null && bean.isHasNextPage()) {
                    if (!to) return;
                    page++;
                    getcouponList();
                }
            }
        });
        // The reload button only writes a log line.
        mListViewProduct.setOnReloadBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("TAG", "setOnTryListener");
            }
        });
        mListViewProduct.setAdapter(productAdapter);
    }

    public void backgroundAlpha(float bgAlpha) {
        mListViewProduct.setAlpha(bgAlpha);
    }

    List<ProductGroup> groupsDialog = null;
    CouponGroup couponGroup = null;

    /**
     * Does nothing until a group is selected. Otherwise it requests the current page, 20 rows at a
     * time, of goodType game for that group.
     */
    void getcouponList() {
        if (couponGroup == null) {
            return;
        }

        new HttpClient2.Builder()
                .url(ApiConfig.groupGoodsListPath)
                .param("groupCode", couponGroup.getGroupCode())
                .param("goodType", "game")
                .param("pageNum", "" + page)
                .param("pageSize", "20")
                .bodyType(HeavenListBean.class)
                .setContext(getActivity())
                .build()
                .get(new HttpCallback() {
                    @Override
                    public void onSuccess(Object object) {
                        super.onSuccess(object);
                        CommonJson<HeavenListBean> model = (CommonJson<HeavenListBean>) object;
                        // The spinner is stopped before the response code is checked, so it also
                        // stops on server errors.
                        mListViewProduct.getSwipeRefreshLayout().setRefreshing(false);
                        if (model.code == 0) {

                            // bean is replaced even when the list is empty, so hasNextPage always
                            // reflects the latest response.
                            bean = model.data;
                            if (model.data != null && model.data.getList().size() != 0) {
                                if (page == 1) {
                                    productAdapter.setData(model.data.getList());
                                } else {
                                    productAdapter.addData(model.data.getList());
                                }
                                // Any page with fewer than 20 rows marks the end. For example, 13
                                // rows sets no-more-data to true, while exactly 20 leaves it
                                // false.
                                productAdapter.setNoMoreData(model.data.getList().size() != 20);
                                if (mListViewProduct != null) {
                                    mListViewProduct.showRecyclerView();
                                }
                            } else {
                                if (mListViewProduct != null) {
                                    mListViewProduct.showEmptyLayout("当前页面没有卡券");
                                }
                            }
                        } else {
                            Toast.makeText(getActivity(), model.msg, Toast.LENGTH_SHORT).show();
                            mListViewProduct.showEmptyLayout("当前页面没有卡券");
                        }
                    }

                    @Override
                    public void onFailure(String errorString) {
                        super.onFailure(errorString);
                        mListViewProduct.getSwipeRefreshLayout().setRefreshing(false);
                        Toast.makeText(getActivity(), "网络异常", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    List<ProductGroup> groupsItem = null;

    /**
     * Shows a progress dialog and posts the goods and SKU ids, with groupCode taken from
     * Config.getBusinessId. The dialog is dismissed on both success and failure. On code 0 a
     * LookCountBean("add") is posted on the default EventBus.
     */
    void addShopping(String goodId, String skuId, ImageView imageView) {
        showProgressDialog();
        new HttpClient2.Builder()
                .url(ApiConfig.shopcartInfoPath)
                .param("goodId", goodId)
                .param("skuId", skuId)
                .param("groupCode", Config.getBusinessId(getActivity()))
                .bodyType(Integer.class)
                .setContext(getActivity())
                .build()
                .post(new HttpCallback() {
                    @Override
                    public void onSuccess(Object object) {
                        super.onSuccess(object);
                        dismissProgressDialog();
                        CommonJson<Integer> model = (CommonJson<Integer>) object;
                        if (model.code == 0) {
                            EventBus.getDefault().post(new LookCountBean("add"));
                            showToast("添加成功");
                        } else {
                            showToast(model.msg);
                        }
                    }

                    @Override
                    public void onFailure(String errorString) {
                        super.onFailure(errorString);
                        dismissProgressDialog();
                        showToast("数据异常");
                    }
                });
    }

    /**
     * Both this method and onResume call getdata, because either may come last. When the hint
     * arrives before onCreateView, init is still false and nothing happens, so onResume makes the
     * call.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            getdata();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            getdata();
        }
    }

    boolean isFirst = true;
    private boolean init;

    /**
     * The init flag makes the group fetch run once per view creation, however many times
     * visibility changes.
     */
    private void getdata() {
        if (init) {
            init = false;
            getCouponGroup();
        }
    }
}
