/*
 * Shows the goods that a keyword search returns for the current shop in a two-column grid, and
 * lets the user add them to the cart. onCreateView reads the keyword from the arguments, sets up
 * the adapter, then calls getProductSearch, whose reply fills the adapter or shows an empty
 * layout; pull-to-refresh repeats that request. A cart tap in a list item goes, possibly through
 * AddShoppingCartDialog, to addShopping. addShopping reads options left in fields, posts them, and
 * on success plays the addCart arc animation and calls getShopping to refresh the cart badge.
 * getShopping and addCart share the badge count in the count field.
 */
package com.quanolix.ui.product.fragment;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.apkfuns.logutils.LogUtils;
import com.quanolix.Config.Config;
import com.quanolix.HttpClient2;
import com.quanolix.R;
import com.quanolix.bean.JumpCartBean;
import com.quanolix.bean.LookCountBean;
import com.quanolix.common.BaseFragment;
import com.quanolix.common.fragment.adapter.ProductListAdapter;
import com.quanolix.common.util.Utils;
import com.quanolix.common.view.AddShoppingCartDialog;
import com.quanolix.pojo.GroupProducts;
import com.quanolix.pojo.Products;
import com.quanolix.ui.home.DividerGridItemDecoration;
import com.quanolix.ui.product.ProductActivity;
import com.quanolix.ui.product.ProductCouponActivity;
import com.quanolix.ui.product.ProductListActivity;
import com.quanolix.ui.product.widget.banner.ProductListNewActivity;
import com.blankj.utilcode.util.SPUtils;

import common.ApiConfig;
import common.app.ScreenInfo;
import common.http.HttpCallback;
import common.pojo.CommonJson;
import common.pojo.CommonJsonList;
import common.util.InputTools;
import common.view.OnActionShoppingListener;
import common.view.SwipeRefreshRecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ProductSearchResultListFragment extends BaseFragment {

    @BindView(R.id.ProductSwipeRefreshRecyclerView)
    SwipeRefreshRecyclerView mListViewProduct;

    @BindView(R.id.ll)
    RelativeLayout rl;

    @BindView(R.id.cart)
    ImageView cart;

    @BindView(R.id.line)
    View line;

    @BindView(R.id.search)
    TextView search;

    @BindView(R.id.shopping_number)
    TextView shopping_number;

    /**
     * Switches this screen's status bar to dark glyphs on top of the base setup.
     */
    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    /**
     * Creates the fragment without arguments; callers must set a Bundle holding keyWord before it
     * is shown, since onCreateView reads it from getArguments.
     */
    public static ProductSearchResultListFragment newInstance() {
        return new ProductSearchResultListFragment();
    }

    /**
     * Created in initListProduct and filled by getProductSearch's reply; it is displayed wrapped
     * in a ScaleInAnimationAdapter.
     */
    ProductListAdapter productAdapter;

    /**
     * Search keyword from the arguments; pull-to-refresh reuses it, so a refresh repeats the same
     * search.
     */
    String keyWord;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_product_search_result_list, container, false);
        ButterKnife.bind(this, view);

        /**拿到点击进入搜索界面带进来的keyWord*/
        Bundle b = getArguments();
        keyWord = b.getString("keyWord");

        // The keyword becomes the search box hint; tapping the box closes this screen (see
        // groupOnClick).
        search.setHint(keyWord);

        // The adapter must exist before the request starts, since the success callback calls
        // productAdapter.setData.
        initListProduct();
        showProgressDialog();
        getProductSearch(keyWord);
        return view;
    }

    /**
     * Fetches all matching goods in a single list request. The result replaces the adapter's data
     * and marks it as having no more data, so no paging follows.
     */
    void getProductSearch(String keyWord) {
        showProgressDialog();
        // The current shop code wins; when it is empty, the business id from Config.getBusinessId
        // is used instead. addShopping and getShopping make the same choice.
        String businessId = Config.CURRENT_SHOP_CODE;
        if (TextUtils.isEmpty(businessId)) {
            businessId = Config.getBusinessId(getActivity());
        }
        new HttpClient2.Builder()
                .url(ApiConfig.shopGoodsKeywordPath)
                .param("shopShowGroup", businessId)
                .param("keyword", keyWord)

                .bodyType(Products.ListBean.class)
                .setContext(getActivity())
                .setList(true)
                .build()
                .get(new HttpCallback() {
                    @Override
                    public void onSuccess(Object response) {
                        super.onSuccess(response);
                        dismissProgressDialog();
                        CommonJsonList data = (CommonJsonList) response;
                        // Every reply updates the shared server timestamp, even one with a nonzero
                        // code.
                        Config.CURRENT_TIME_STAMP = data.timestamp;
                        if (data.code == 0) {
                            // A null list shows the empty-state message instead of the grid; the
                            // null check covers the view field having been cleared before the
                            // reply arrives.
                            if (data.data == null) {
                                if (mListViewProduct != null)
                                    mListViewProduct.showEmptyLayout("没有商品哦");
                                return;
                            }
                            productAdapter.setData(data.data);
                            productAdapter.setNoMoreData(true);

                            if (mListViewProduct != null)
                                mListViewProduct.showRecyclerView();
                        } else {
                            // A nonzero code only shows the server message; the list keeps
                            // whatever it showed before.
                            Toast.makeText(getActivity(), data.msg, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * Sets up the grid: item decoration, the adapter with its cart and view actions,
     * pull-to-refresh, a two-column layout and the scale-in wrapper.
     */
    void initListProduct() {

        mListViewProduct.getRecyclerView().addItemDecoration(new DividerGridItemDecoration(getActivity()));
        productAdapter = new ProductListAdapter(getActivity(), new OnActionShoppingListener<Products.ListBean>() {
            @Override
            public void onAction(Action action, final Products.ListBean data, final int position, View view) {

                if (action.equals(Action.Shopping)) {
                    if (Utils.isLogin(getActivity())) return;

                    // The tapped view and product are stored so that addShopping's reply can
                    // animate from this view.
                    curView = view;
                    productDetail = data;
                    //添加购物车
                    if (Utils.isLogin(getActivity()))
                        return;
                    String goodType = data.getGoodType();
                    // Goods of type game open the coupon screen with goods id and group code as
                    // strings instead of being added to the cart.
                    if (!TextUtils.isEmpty(goodType) && goodType.equals("game")) {//夺宝
                        //是否是夺宝
                        startActivity(new Intent(getActivity(), ProductCouponActivity.class)
                                .putExtra("code", "coupon")
                                .putExtra("commoDityId", "" + data.getGoodId())
                                .putExtra("groupCode", "" + data.getGroupCode()));
                        return;
                    }
                    // Only the first SKU is ever added. An empty SKU list adds nothing, but the
                    // analytics event below is still recorded.
                    if (data.getShopGoodsSkuList().size() != 0) {
                        //弹出一个加入购物车的对话框
                        List<Products.SystemDeploy> systemDeployList = data.getSystemDeployList();
                        // When service options exist, the dialog lets the user pick a service and
                        // a count before adding; otherwise the item is added at once with the
                        // current count.
                        if (systemDeployList != null && systemDeployList.size() > 0) {
                            AddShoppingCartDialog.AddShoppingCartBean bean = new AddShoppingCartDialog.AddShoppingCartBean();
                            bean.setImgPath(data.getThumImageUrl());
                            // Price, online stock and unit all come from the first SKU;
                            // Utils.getMoney formats the price, prefixed with a yuan sign.
                            bean.setPrice("￥" + Utils.getMoney(data.getShopGoodsSkuList().get(0).getTerminalPrice()));

                            bean.setStock(data.getGoodTitle()+" ");
                            bean.setOnLineStock(data.getShopGoodsSkuList().get(0).getOnLineStock());
                            bean.setUnit(data.getShopGoodsSkuList().get(0).getSpec());

                            List<String> l = new ArrayList<String>();
                            for (Products.SystemDeploy s : systemDeployList)
                                l.add(s.getContent());

                            // The service section takes its title from the first entry's label
                            // name and lists the content of every entry, in order.
                            bean.setServiceTitle(systemDeployList.get(0).getLabelName());
                            bean.setServiceList(l);

                            final AddShoppingCartDialog dialog = new AddShoppingCartDialog(getActivity(), bean);
                            dialog.createDialog();

                            dialog.setOnNextClickListener(new AddShoppingCartDialog.onNextClickListener() {
                                @Override
                                public void onNext(String number) {
                                    // The chosen service and count go into fields rather than
                                    // arguments; addShopping reads them and then resets them.
                                    goodServiceInfo = dialog.getGoodServiceInfo();
                                    goodsCount = number;
                                    addShopping(data.getGoodId(), data.getShopGoodsSkuList().get(0).getGoodSkuId());
                                }
                            });

                        } else
                            addShopping(data.getGoodId(), data.getShopGoodsSkuList().get(0).getGoodSkuId());

                    }

                    // Analytics event for the add-to-cart tap, labelled with the goods name
                    // followed by its id in brackets, e.g. "Tea(42)".
                    setMobclickAgent("shopping", data.getGoodName() + "(" + data.getGoodId() + ")");
                } else if (action.equals(Action.View)) {

                    // Viewing a game item opens the coupon screen; any other item opens
                    // ProductActivity with its goods id as a string.
                    String goodType = data.getGoodType();
                    if (!TextUtils.isEmpty(goodType) && goodType.equals("game")) {//夺宝
                        //是否是夺宝

                        startActivity(new Intent(getActivity(), ProductCouponActivity.class)
                                .putExtra("code", "coupon")
                                .putExtra("commoDityId", "" + data.getGoodId())
                                .putExtra("groupCode", "" + data.getGroupCode()));
                        return;
                    }
                    startActivity(new Intent(getActivity(), ProductActivity.class).putExtra("commoDityId", "" + data.getGoodId()));
                }
            }
        });

        /***
         * SwipeRefreshLayout下拉刷新
         */
        mListViewProduct.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh reruns the same keyword search and shows the grid again right away,
                // while the reply is still pending.
                getProductSearch(keyWord);
                productAdapter.setNoMoreData(true);
                if (mListViewProduct != null) mListViewProduct.showRecyclerView();
            }
        });

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);

        mListViewProduct.getRecyclerView().setLayoutManager(gridLayoutManager);

        mListViewProduct.setAdapter(productAdapter);

        // 用带动画的适配器包装后替换
        ScaleInAnimationAdapter adapter = new ScaleInAnimationAdapter(productAdapter);
        // Each item scales in over 500 ms.
        adapter.setDuration(500);
        mListViewProduct.setAdapter(adapter);
    }


    /**
     * Handles the three bound clicks; every path finishes the hosting activity.
     */
    @OnClick({R.id.im_back, R.id.cart, R.id.search})
    public void groupOnClick(View view) {

        switch (view.getId()) {
            case R.id.im_back:
                // The keyboard is hidden before the activity finishes with RESULT_OK.
                InputTools.HideKeyboard(view);
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
                break;
            case R.id.cart:
                if (Utils.isLogin(getActivity()))
                    return;
                // Product list activities tracked by ScreenInfo are finished first. A JumpCartBean
                // event tagged searchGoods is then posted for subscribers, and this activity
                // closes.
                if (ScreenInfo.getInstance().getActivity(ProductListActivity.class) != null)
                    ScreenInfo.getInstance().getActivity(ProductListActivity.class).finish();
                if (ScreenInfo.getInstance().getActivity(ProductListNewActivity.class) != null)
                    ScreenInfo.getInstance().getActivity(ProductListNewActivity.class).finish();

                EventBus.getDefault().post(new JumpCartBean("searchGoods"));

                getActivity().finish();
                break;
            case R.id.search:
                // Same as back, but without hiding the keyboard.
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
                break;
        }

    }

    /**
     * 按分类名分组，每组生成一个分组标题项
     */
    public List<GroupProducts> getList(List<GroupProducts> list) {
        // LinkedHashMap keeps the groups in the order in which each label name first appears.
        LinkedHashMap<String, List<GroupProducts>> map = new LinkedHashMap<>();
        for (GroupProducts products : list) {
            List<GroupProducts> group = map.get(products.commodityTypeLableName);
            if (group == null) {
                List<GroupProducts> newGroup = new ArrayList<>();
                newGroup.add(products);
                map.put(products.commodityTypeLableName, newGroup);
                continue;
            }
            group.add(products);
            map.put(products.commodityTypeLableName, group);
        }
        // Builds one header item per group, carrying the label name and the first member's label
        // id. Only headers go into the result: for items labelled A, B, A it returns two headers,
        // A then B.
        LinkedList<GroupProducts> result = new LinkedList<>();
        for (Map.Entry<String, List<GroupProducts>> entry : map.entrySet()) {
            Object key = entry.getKey();
            Object value = entry.getValue();
            List<GroupProducts> groupList = entry.getValue();
            GroupProducts products = new GroupProducts();
            products.commodityTypeLableName = key.toString();
            products.isGroup = true;
            if (groupList != null && groupList.size() > 0) {
                products.commodityTypeLableId = groupList.get(0).commodityTypeLableId;
            }
            result.add(products);
            LogUtils.e(map.size() + "   key=" + key + "   val=" + value);
        }
        return result;
    }

    /****************************加入购物车逻辑********************************/
    private String goodServiceInfo = null;
    /**
     * Starts at "1"; only the dialog changes it, and addShopping resets it to "1" after use.
     */
    private String goodsCount = "1";

    Products.ListBean productDetail;

    /**
     * Last tapped item view; addShopping's reply animates only when it is an ImageView.
     */
    View curView;

    /**
     * 加入购物车
     */
    void addShopping(String goodId, String skuId) {
        // Posts one cart addition for the given goods and SKU, using the count and service choice
        // that the dialog left in fields.
        showProgressDialog();
        String businessId = Config.CURRENT_SHOP_CODE;
        if (TextUtils.isEmpty(businessId)) {
            businessId = Config.getBusinessId(getActivity());
        }
        HttpClient2 httpClient2;
        // The service parameter is sent only when the dialog produced one. It is cleared right
        // after, so a later direct add does not reuse it.
        if (!TextUtils.isEmpty(goodServiceInfo)) {
            httpClient2 = new HttpClient2.Builder()
                    .url(ApiConfig.shopcartInfoPath)
                    .param("goodId", goodId)
                    .param("skuId", skuId)
                    .param("groupCode", businessId)
                    .param("goodServiceInfo", goodServiceInfo)
                    .param("count", goodsCount)

                    .bodyType(Integer.class)
                    .setContext(getActivity())
                    .build();
            goodServiceInfo = null;
        } else {
            httpClient2 = new HttpClient2.Builder()
                    .url(ApiConfig.shopcartInfoPath)
                    .param("goodId", goodId)
                    .param("skuId", skuId)
                    .param("count", goodsCount)
                    .param("groupCode", businessId)

                    .bodyType(Integer.class)
                    .setContext(getActivity())
                    .build();
        }

        // The count is reset once the request is built, so the next add defaults to one item
        // whatever the reply.
        goodsCount = "1";
        httpClient2.post(new HttpCallback() {
            @Override
            public void onSuccess(Object response) {
                super.onSuccess(response);

                dismissProgressDialog();
                CommonJson data = (CommonJson) response;
                Config.CURRENT_TIME_STAMP = data.timestamp;

                if (data.code == 0) {

                    // The fly-to-cart animation runs only when the tapped view is an ImageView;
                    // the event, toast and count refresh follow regardless.
                    if (curView instanceof ImageView) {
                        ImageView cur = (ImageView) curView;
                        addCart(cur);
                    }
                    // A LookCountBean "add" event goes to other subscribers, then the badge count
                    // is fetched from the server.
                    EventBus.getDefault().post(new LookCountBean("add"));
                    showToast("添加成功");
                    getShopping();

                } else {
                    showToast(data.msg);
                }

            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                dismissProgressDialog();
                // Failures show a generic data-error toast.
                Toast.makeText(getActivity(), "数据异常", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 动画过程中当前点的坐标
     */
    private float[] mCurrentPosition = new float[2];

    //控制购物车的抛物线动画
    private PathMeasure mPathMeasure;

    /**
     * Cart item count from the last successful getShopping reply; addCart displays it when its
     * animation ends.
     */
    int count = 0;

    //加入购物车动画
    private void addCart(ImageView imageView) {
        // A 100x100 cart icon is added to rl, moved along a quadratic curve from the tapped image
        // to the cart icon, then removed.
        final ImageView goods = new ImageView(getActivity());
        goods.setImageResource(R.drawable.ic_shoping);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(100, 100);
        rl.addView(goods, params);

        //父布局位置
        int[] parentLocation = new int[2];
        rl.getLocationInWindow(parentLocation);
        //商品图片
        int[] startLoc = new int[2];

        imageView.getLocationInWindow(startLoc);
        // The start point is shifted 100 px up and left before being centred on the image.
        startLoc[0] -= 100;
        startLoc[1] -= 100;
        //购物车
        int[] endLoc = new int[2];
        cart.getLocationInWindow(endLoc);

        // Positions are made relative to rl because the flying icon's translation is in rl's
        // coordinates. Example: an image at window (300, 800) sized 200x200, with rl at (0, 100),
        // gives start x 300-100-0+100 = 300 and start y 800-100-100+100 = 700.
        float startX = startLoc[0] - parentLocation[0] + imageView.getWidth() / 2;
        float startY = startLoc[1] - parentLocation[1] + imageView.getHeight() / 2;


        // The end point is the cart's top edge, a fifth of its width in from its left side.
        float toX = endLoc[0] - parentLocation[0] + cart.getWidth() / 5;
        float toY = endLoc[1] - parentLocation[1];


        Path path = new Path();
        path.moveTo(startX, startY);

        // The control point sits midway in x at the start height, so the icon first moves sideways
        // and then bends toward the cart.
        path.quadTo((startX + toX) / 2, startY, toX, toY);
        mPathMeasure = new PathMeasure(path, false);
        //属性动画
        final ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, mPathMeasure.getLength());
        valueAnimator.setDuration(600);

        // 匀速线性插值器
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // 当插值计算进行时，获取中间的每个值
                // 这里这个值是中间过程中的曲线长度（下面根据这个值来得出中间点的坐标值）
                float value = (Float) animation.getAnimatedValue();
                // 获取当前点坐标封装到mCurrentPosition
                // boolean getPosTan(float distance, float[] pos, float[] tan) ：
                // 传入一个距离distance(0<=distance<=getLength)，然后会计算当前距离的坐标点和切线，pos会自动填充上坐标，这个方法很重要。
                mPathMeasure.getPosTan(value, mCurrentPosition, null);
                // 移动的商品图片（动画图片）的坐标设置为该点坐标
                goods.setTranslationX(mCurrentPosition[0]);
                goods.setTranslationY(mCurrentPosition[1]);
            }
        });
        // The end listener is added after start(); it still fires, because the animation ends on a
        // later frame.
        valueAnimator.start();
        // 动画结束后的处理
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // 把移动的图片imageview从父布局里移除

                shopping_number.setVisibility(View.VISIBLE);
                // This shows count as it stands when the animation ends. getShopping updates count
                // only when its reply arrives.
                shopping_number.setText(String.valueOf(count));
                // The flying icon is removed once it reaches the cart.
                rl.removeView(goods);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();

        // The cart count is refreshed on resume only when SPUtils holds a non-empty "mob" value.
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("mob", "")))
            getShopping();
    }

    /**
     * Fetches the cart item count for the current shop and updates the badge.
     */
    void getShopping() {
        // count keeps its last value until the server reply sets it.
        String businessId = Config.CURRENT_SHOP_CODE;
        if (TextUtils.isEmpty(businessId)) {
            businessId = Config.getBusinessId(getActivity());
        }
        new HttpClient2.Builder()
                .url(ApiConfig.shopcartInfoCountPath)
                .param("groupCode", businessId)
                .bodyType(Integer.class)
                .setContext(getActivity())
                .build()
                .get(new HttpCallback() {
                    @Override
                    public void onSuccess(Object response) {
                        super.onSuccess(response);
                        CommonJson bean = (CommonJson) response;
                        // Code 0 with data shows the count, and code 0 with null data hides the
                        // badge. Other codes toast the server message and leave the badge as it
                        // was.
                        if (bean.code == 0) {
                            if (bean.data != null) {
                                shopping_number.setVisibility(View.VISIBLE);
                                // The body is cast to Integer, matching the requested body type.
                                count = (Integer) bean.data;
                                shopping_number.setText(count + "");
                            } else
                                shopping_number.setVisibility(View.GONE);

                        } else {
                            Toast.makeText(getActivity(), bean.msg, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // Failures leave both count and the badge unchanged.
                        super.onFailure(msg);
                    }
                });
    }
}
