/*
 * Shows one home-page tab as a two-column grid of goods, taken from the config entry passed to
 * setList or fetched from the server page by page. The static NewHomeFragment2.map, keyed by this
 * page's position, is shared state: "N" means this page still needs its goods fetched and "Y"
 * means the adapter has been set up. onCreateView registers on the EventBus and runs initData,
 * which either shows the embedded goods or marks the page "N", and setUserVisibleHint then fetches
 * the first page once the tab is visible. Load-more events append further pages only to the
 * visible tab, and grid items open a product screen or add to the cart.
 */
package com.quanolix.ui.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanolix.Config.Config;
import com.quanolix.HttpClient2;
import com.quanolix.R;
import com.quanolix.bean.HomeMenuListBean;
import com.quanolix.bean.LookCountBean;
import com.quanolix.common.BaseFragment;
import com.quanolix.common.view.CustomViewPager2;
import com.quanolix.ui.home.DividerGridItemDecoration;
import com.quanolix.ui.home.HomeActivity;
import com.quanolix.ui.home.MessageEvent;
import com.quanolix.ui.home.adapter.MyGoodsAdapter;
import com.quanolix.ui.home.bean.HomeAllBean;
import com.quanolix.ui.product.ProductActivity;
import com.quanolix.utils.JsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;

import common.ApiConfig;
import common.http.HttpCallback;
import common.pojo.CommonJson;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodsFragment extends BaseFragment {
    private static final String TAG = "GoodsFragment";
    @BindView(R.id.fg_good_recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.fg_good_deafult_layout)
    RelativeLayout deafultLayout;

    /**
     * Set by setVp, but onCreateView replaces it with the NewHomeFragment2.vpArray entry for this
     * position.
     */
    private CustomViewPager2 vp;
    /**
     * Page index. It is the key into NewHomeFragment2.map and vpArray.
     */
    private int position = 0;
    /**
     * Index carried by the last "switch_page" event.
     */
    private int switchedPosition = 0;
    /**
     * This page's config entry: initData reads its embedded goods, and the fetch paths read its
     * configDataId.
     */
    private HomeAllBean.ListBean.HomeConfigDateListBean data = null;

    private HomeActivity mHomeActivity = null;
    private GridLayoutManager gridLayoutManager = null;
    private MyGoodsAdapter goodsAdapter = null;

    /**
     * Holds the most recent goods-list response.
     */
    private CommonJson<HomeMenuListBean> homeMenuListBeanCommonJson;
    /**
     * pageNum sent to the server: reset to 1 on a fresh load, raised by one for each load-more and
     * lowered again when that page brings nothing or an error.
     */
    private int page = 1;
    /**
     * configDataId sent with each goods request; filled from data before a fresh fetch, and always
     * refreshed from data on position 0.
     */
    private String menuId = "";

    public void setIndex(int index) {
        position = index;
    }

    public void setVp(CustomViewPager2 viewPager) {
        vp = viewPager;
    }

    public void setList(HomeAllBean.ListBean.HomeConfigDateListBean configDateListBean) {
        data = configDateListBean;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.layout_fg_home_goods, container, false);
        ButterKnife.bind(this, inflate);
        try {
            // Gives the inflated view to the pager for this position; if the lookup fails, the
            // error is printed and the view is still returned.
            vp = NewHomeFragment2.vpArray.get(position);
            if (vp != null) {
                vp.setObjectForPosition(inflate, position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The guard is needed because onCreateView can run again on the same instance, and
        // EventBus throws if an already registered subscriber registers again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mHomeActivity = (HomeActivity) getActivity();
        // The placeholder is sized before initData, so this sees the visibility set in the layout
        // file, not the one initData chooses.
        setDeafultLayout();
        initData();
        return inflate;
    }

    private void setDeafultLayout() {
        if (deafultLayout.getVisibility() == View.VISIBLE) {
            int screenHeight = ScreenUtils.getScreenHeight();
            // -1 is MATCH_PARENT; the height is the screen height less 100 px, e.g. 1920 gives
            // 1820.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, screenHeight - 100);
            deafultLayout.setLayoutParams(layoutParams);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the registration in onCreateView so the bus stops delivering events to this
        // fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Delivered on the main thread, so it can touch views; only the three action strings below
     * have any effect.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loadMoreGoodsList(MessageEvent event) {
        if (event != null) {
            String action = event.getAction();
            if (action.equals("load_more_home_goods_list")) {
                // Every goods tab gets the broadcast, but only the one the user sees fetches its
                // next page.
                if (getUserVisibleHint()) {
                    getMenuList(false);
                }
            } else if (action.equals("switch_page")) {
                switchedPosition = event.getPosition();

            } else if (action.equals("refresh_all_list")) {
                if (goodsAdapter != null) {
                    goodsAdapter.notifyDataSetChanged();
                }

            }

        }

    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            // Fetches only pages that initData marked "N"; a page with no map entry, or one marked
            // "Y", is left alone here.
            if (NewHomeFragment2.map.containsKey(position) && NewHomeFragment2.map.get(position).equals("N")) {
                menuId = data.getConfigDataId();
                getMenuList(true);
            }
        }
    }

    /**
     * If the map already has an entry for this position, or there is no config data, the stored
     * flag decides: "N" fetches page 1, and anything else (including no entry) just reattaches an
     * existing adapter. Otherwise this is the first setup: embedded goods are shown at once, and
     * an empty list marks the page "N" with the placeholder visible. For example, position 2 with
     * no goods becomes {2:"N"}, and its goods load when the tab becomes visible.
     */
    private void initData() {
        try {
            if (NewHomeFragment2.map.containsKey(position) || data == null) {
                String val = NewHomeFragment2.map.get(position);
                if (!TextUtils.isEmpty(val) && val.equals("N")) {
                    menuId = data.getConfigDataId();
                    getMenuList(true);
                } else if (goodsAdapter != null) {
                    // Passing null keeps the adapter's existing list, because a new adapter is
                    // built only when none exists.
                    initAdapter(null);
                }

            } else {

                List<HomeAllBean.ListBean.HomeConfigDateListBean.GoodMapsListBean> goodMaps = data.getGoodMaps();
                if (goodMaps != null && goodMaps.size() > 0) {
                    deafultLayout.setVisibility(View.GONE);
                    initAdapter(goodMaps);
                } else {
                    if (!NewHomeFragment2.map.containsKey(position)) {
                        NewHomeFragment2.map.put(position, "N");
                        deafultLayout.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initAdapter(List<HomeAllBean.ListBean.HomeConfigDateListBean.GoodMapsListBean> mList) {
        // Marks the page as loaded, so later initData calls only reattach the adapter.
        NewHomeFragment2.map.put(position, "Y");
        deafultLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        if (goodsAdapter == null)
            goodsAdapter = new MyGoodsAdapter(getActivity(), mList);
        // Vertical scrolling is turned off in the grid, and nested scrolling is turned off below,
        // so the surrounding scroll container does the scrolling.
        gridLayoutManager = new GridLayoutManager(getActivity(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addItemDecoration(new DividerGridItemDecoration(getActivity()));
        recyclerView.setAdapter(goodsAdapter);
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setHasFixedSize(true);
        goodsAdapter.notifyDataSetChanged();
        goodsAdapter.setOnAddShopCartListener(new MyGoodsAdapter.addShopCartListener() {
            @Override
            public void addShopCart(HomeAllBean.ListBean.HomeConfigDateListBean.GoodMapsListBean goodMapsListBean, String cartInfo, String salesQuantity) {
                // The first SKU of the good is the one sent to the cart.
                addShopping(goodMapsListBean.getGoodId(), goodMapsListBean.getShopGoodsSkuList().get(0).getGoodSkuId(), cartInfo, salesQuantity);

            }
        });
        goodsAdapter.setOnItemClickListener(new MyGoodsAdapter.onItemClickListener() {
            @Override
            public void onItemClick(HomeAllBean.ListBean.HomeConfigDateListBean.GoodMapsListBean goodMapsListBean) {
                // The product screen reads the good id from the "commoDityId" extra.
                startActivity(new Intent(getActivity(), ProductActivity.class).putExtra("commoDityId", goodMapsListBean.getGoodId()));
            }
        });
    }

    /**
     * isShowDialog true means a fresh load of page 1 with a progress dialog, and false means the
     * next page. For example, after page 1 a load-more asks for page 2; if that comes back empty,
     * page goes back to 1 so the next load-more asks for page 2 again. A fresh load that returns
     * nothing drops page to 0, so the next load-more asks for page 1.
     */
    private void getMenuList(boolean isShowDialog) {
        if (position == 0) {
            menuId = data.getConfigDataId();
        }
        if (isShowDialog) {
            showProgressDialog();
            page = 1;
        } else {
            page++;
        }
        new HttpClient2.Builder()
                .url(ApiConfig.homeGoodsPath)
                .param("configDataId", menuId)
                .param("pageSize", "20")
                .param("pageNum", "" + page)
                .bodyType(HomeMenuListBean.class)
                .setContext(getActivity())
                .build().get(new HttpCallback() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                homeMenuListBeanCommonJson = (CommonJson<HomeMenuListBean>) data;
                // Stores the server timestamp in the global Config for other code to read.
                Config.CURRENT_TIME_STAMP = homeMenuListBeanCommonJson.timestamp;
                LogUtils.i(TAG, "首页商品详情->>>" + JsonUtils.toJson(homeMenuListBeanCommonJson));
                if (homeMenuListBeanCommonJson.code == 0) {
                    HomeMenuListBean data1 = homeMenuListBeanCommonJson.data;
                    List<HomeAllBean.ListBean.HomeConfigDateListBean.GoodMapsListBean> list = data1.getList();
                    if (list.size() > 0) {
                        if (isShowDialog) {
                            // A fresh load goes through initAdapter, which also marks the page
                            // "Y".
                            initAdapter(list);
                        } else {
                            if (goodsAdapter != null) {
                                goodsAdapter.refreshData(list);
                            }
                        }
                    } else {
                        page--;
                    }
                } else {
                    showToast(homeMenuListBeanCommonJson.msg);
                    page--;
                }
                dismissProgressDialog();

            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                dismissProgressDialog();
                if (page > 1) {
                    page--;
                }
                ToastUtils.showShort(msg);
            }
        });

    }


    /**
     * Adds a good to the cart for the current shop group. The goodServiceInfo parameter is sent
     * only when the JSON is non-empty. On code 0 the activity refreshes its cart and a
     * LookCountBean("add") is posted for other subscribers; any other code shows the server
     * message, and a network failure only closes the dialog.
     */
    void addShopping(String storeGoodId, String skuId, String goodServiceInfoJson, String nums) {
        showProgressDialog();
        HttpClient2.Builder b = new HttpClient2.Builder();
        if (!TextUtils.isEmpty(goodServiceInfoJson)) {
            b.url(ApiConfig.shopcartInfoPath)
                    .param("goodId", storeGoodId)
                    .param("skuId", skuId)
                    .param("groupCode", Config.CURRENT_SHOP_CODE)
                    .param("goodServiceInfo", goodServiceInfoJson)
                    .param("count", "" + nums)
                    .bodyType(Integer.class)
                    .setContext(getActivity());
        } else {
            b.url(ApiConfig.shopcartInfoPath)
                    .param("goodId", storeGoodId)
                    .param("skuId", skuId)
                    .param("count", nums)
                    .param("groupCode", Config.CURRENT_SHOP_CODE)
                    .bodyType(Integer.class)
                    .setContext(getActivity());
        }
        // The request is sent by the POST call below; build alone sends nothing.
        HttpClient2 client2 = b.build();
        client2.post(new HttpCallback() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                dismissProgressDialog();
                CommonJson<Integer> addShopJson = (CommonJson<Integer>) data;
                if (addShopJson.code == 0) {
                    if (mHomeActivity != null) {
                        mHomeActivity.getShopping();
                    }
                    EventBus.getDefault().post(new LookCountBean("add"));
                } else {
                    showToast(addShopJson.msg);
                }
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                dismissProgressDialog();
            }
        });
    }

}
