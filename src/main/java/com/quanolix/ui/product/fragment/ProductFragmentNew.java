/*
 * Shows one shop good's detail page inside a ProductActivity host. The fragment reads the good,
 * mother-good and business ids from its arguments and fetches the good once in getProduct. From
 * the first record returned it fills the name, price, promotion tags, banner, optional video, an
 * HTML page of detail images and a list of recommended goods. That record is kept in productDetail
 * and product, and share, buy-now and add-to-cart read it, so they depend on that fetch having
 * succeeded. Adding to the cart goes through showDialog or a recommended item's cart icon; both
 * end in addShopping, which then refreshes the cart badge through getShopping.
 */
package com.quanolix.ui.product.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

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
import com.quanolix.bean.ShareResultBean;
import com.quanolix.common.BaseFragment;
import com.quanolix.common.CommonActivity;
import com.quanolix.common.CommonActivityWeb;
import com.quanolix.common.dialog.ShareDialog;
import com.quanolix.common.util.Utils;
import com.quanolix.common.view.AddShoppingCartDialog;
import com.quanolix.order.OrderDetailActivity;
import com.quanolix.order.OrdersActivity;
import com.quanolix.pojo.Images;
import com.quanolix.pojo.ProductDetail;
import com.quanolix.pojo.Products;
import com.quanolix.pojo.ViewServiceWork;
import com.quanolix.ui.adapter.base.RcyCommonAdapter;
import com.quanolix.ui.adapter.base.RcyViewHolder;
import com.quanolix.ui.home.HomeActivity;
import com.quanolix.ui.home.HomeMovableActivity;
import com.quanolix.ui.home.fragment.ShopCartFragment;
import com.quanolix.ui.product.ProductActivity;
import com.quanolix.ui.product.ProductListActivity;
import com.quanolix.ui.product.ProductSearchResultListActivity;
import com.quanolix.ui.product.widget.banner.ProductListNewActivity;
import com.quanolix.utils.BaoyImageLoader;
import com.quanolix.utils.DateUtils;
import common.view.FullyLinearLayoutManager;
import com.quanolix.utils.JsonUtils;
import com.quanolix.utils.ScreenUtils;
import com.blankj.utilcode.util.SPUtils;
import com.squareup.picasso.Transformation;
import com.squareup.picasso.Picasso;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import common.ApiConfig;
import common.app.ScreenInfo;
import common.http.HttpCallback;
import common.pojo.CommonJson;
import common.pojo.CommonJsonList;
import common.util.StringUtil;
import common.view.GlideImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fields marked BindView are null until ButterKnife binds them in onCreateView, so no method
 * here that touches views can run before that. The OnHotelChangedListener callback, onChanged,
 * only writes a log line.
 */
public class ProductFragmentNew extends BaseFragment implements BaseFragment.OnHotelChangedListener {
    @BindView(R.id.shopping_number)
    TextView shopping_number;

    @BindView(R.id.banner)
    Banner banner;


    @BindView(R.id.commodity_name)
    TextView commodityName;
    @BindView(R.id.commodity_describe)
    TextView commodityDescribe;

    @BindView(R.id.terminalPrice)
    TextView terminalPrice;

    @BindView(R.id.mWebView)
    WebView mWebView;


    Dialog dialog;
    /**
     * Read from the "businessId" argument and only logged; every request in this class takes its
     * business id from Config.getBusinessId instead.
     */
    String businessId;
    @BindView(R.id.videoView)
    VideoView videoView;
    @BindView(R.id.product_video_layout)
    LinearLayout videoLayout;
    @BindView(R.id.shopping)
    TextView shopping;
    @BindView(R.id.tv_cuxiao_tag)
    TextView tvCuxiaoTag;
    @BindView(R.id.rv_tag_list)
    RecyclerView rvTagList;
    /**
     * Built again by initPopupWindowViewMenu on each menu tap, then shown as a drop-down under the
     * tapped view, so it always holds the most recently built menu.
     */
    PopupWindow popupwindow;
    /**
     * Promotion-tag adapter; getProduct replaces it with a new instance whenever the fetched good
     * has activities.
     */
    private RcyCommonAdapter adapter;
    @BindView(R.id.commodity_desc)
    TextView descTv;

    @BindView(R.id.tuijian_goods)
    RecyclerView tuijianGoods;
    private RcyCommonAdapter tuijianGoddsAdapter;

    @BindView(R.id.tv_tuijian_tag)
    TextView tvTuijianTag;

    @BindView(R.id.tv_original_price)
    TextView tvOriginalPrice;

    @BindView(R.id.commodity_address)
    TextView commodityAddress;

    @BindView(R.id.product_banner_bottom_layout)
    LinearLayout bannerBottomLayout;
    @BindView(R.id.product_photo)
    TextView productPhoto;
    @BindView(R.id.product_video)
    TextView productVideo;

    /**
     * Takes no arguments itself. The caller has to attach a Bundle with "commoDityId" (and
     * optionally "businessId" and "motherGoodId"), because onCreateView finishes the host activity
     * when the arguments are null.
     */
    public static ProductFragmentNew newInstance() {
        ProductFragmentNew fragment = new ProductFragmentNew();
        return fragment;
    }

    /**
     * Turns on dark status-bar text and icons for this page after BaseFragment's own immersion-bar
     * set-up.
     */
    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    //设置需要展示的数据
    List<String> scroll = new ArrayList<String>();
    /**
     * imagesBanner holds the parsed banner images and is null until getProduct succeeds. The
     * scroll list above holds the full URLs handed to the banner: getProduct appends one entry per
     * parsed image, and initPlayViewData does nothing while scroll is empty.
     */
    List<Images> imagesBanner;
    /**
     * Starts as the "commoDityId" argument. getProduct overwrites it with the first record's
     * goodId, so after a lookup by mother good id it holds the concrete good id that share,
     * collect, buy-now and the share-points request use.
     */
    String commoDityId;
/**
 * Null unless the "motherGoodId" argument is given. When it is non-empty, getProduct queries by
 * matherGoodIds instead of goodIds.
 */
String motherGoodId=null;



    /**
     * Set-up order: register with EventBus, bind views, read the arguments, start the product
     * fetch, try the banner, then fetch the cart count. getProduct runs asynchronously, so at this
     * point nothing from the fetched good is on screen yet.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_new_linshi, container, false);
        // EventBus throws if the same subscriber registers twice, so registration is checked first
        // in case the view is created again for the same fragment instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ButterKnife.bind(this, view);
        Bundle bundle=getArguments();
        // Without arguments there is no good to load, so the host is finished and the bare
        // inflated view is returned, skipping the fetch and every other set-up step.
        if (bundle==null){
            getActivity().finish();
            return view;
        }
        businessId = bundle.getString("businessId");

        commoDityId = bundle.getString("commoDityId");

        // The two-argument getString falls back to the field's current value, null, when the key
        // is absent, so the goodIds query is used by default.
        motherGoodId=bundle.getString("motherGoodId",motherGoodId);

        LogUtils.e("businessId=" + businessId);
        LogUtils.e("commoDityId=" + commoDityId);
        getProduct();
        // On first creation scroll is still empty, so this returns at once; the banner actually
        // starts from getProduct's success callback.
        initPlayViewData();
        // The cart count is only requested when a non-empty "mob" value is stored in SPUtils; with
        // the empty-string default, nothing is requested and the badge keeps its layout state.
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("mob", ""))) {
            getShopping();
        }
        return view;
    }


    /**
     * Delivered on a background thread because of ThreadMode.BACKGROUND. Every ShareResultBean
     * whose type is "shareCallback" triggers one points request for the good currently shown.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void reciveShareCallBack(ShareResultBean bean) {
        if (bean.getType().equals("shareCallback")) {
            shareGetIntegral();
        }
    }

    /**
     * 商品分享获得积分
     */
    private void shareGetIntegral() {
        // Posts the current commoDityId as goodId to the share-points path. Both callbacks only
        // call super, so this page shows nothing for either success or failure.
        new HttpClient2.Builder()
                .url(ApiConfig.integralSharePath)
                .param("goodId", commoDityId)
                .bodyType(ProductDetail.class)
                .setContext(getActivity())
                .setList(true)
                .build()
                .post(new HttpCallback() {
                    @Override
                    public void onSuccess(Object o) {
                        super.onSuccess(o);

                    }

                    @Override
                    public void onFailure(String e) {
                        super.onFailure(e);

                    }
                });

    }


    /**
     * The EventBus subscription is removed here, in onDestroy rather than onDestroyView, so it
     * lasts as long as the fragment. The video is stopped only when it is playing at this moment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        if (videoView.isPlaying()){
            videoView.stopPlayback();
        }
    }

    /**
     * Installs a new, empty promotion-tag adapter with a plain LinearLayoutManager. getProduct
     * does the same set-up itself with FullyLinearLayoutManager and then fills it with data.
     */
    private void initTablayout() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());

        rvTagList.setLayoutManager(mLayoutManager);
        adapter = getAdapter();
        rvTagList.setAdapter(adapter);
    }


    /**
     * Feeds the scroll URLs to the banner with GlideImageLoader, a 3000 ms auto-scroll delay and
     * the accordion transition. It relies on imagesBanner having been assigned, which getProduct
     * does before calling this.
     */
    private void initPlayViewData() {
        if (scroll == null || scroll.size() == 0) {
            return;
        }

        String picUrl="";
        picUrl= scroll.get(0);
        // When parsed images exist, the banner height is set to the screen width, making it
        // square: on a screen 1080 pixels wide the banner becomes 1080 pixels tall.
        if (imagesBanner.size() != 0) {
            ViewGroup.LayoutParams layoutParams=banner.getLayoutParams();
            layoutParams.height=ScreenUtils.getScreenWidth(getActivity());
            banner.setLayoutParams(layoutParams);
        }
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(scroll);
        banner.setDelayTime(3000);
        banner.setBannerAnimation(Transformer.Accordion);
        banner.start();
    }

    /**
     * Creates a promotion-tag adapter around an empty list. Each ActivityListBean later supplied
     * through refresh is bound by writing its type name into tv_title and its description into
     * tv_details.
     */
    private RcyCommonAdapter getAdapter() {
        return new RcyCommonAdapter<ProductDetail.ActivityListBean>(getActivity(), new ArrayList<ProductDetail.ActivityListBean>(), false, rvTagList) {
            @Override
            public int getmLayoutId(int viewType) {
                return R.layout.item_goods_details_promotion_tag;
            }

            @Override
            public void convert(RcyViewHolder holder, ProductDetail.ActivityListBean item) {
                TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
                TextView tvDetails = (TextView) holder.getView(R.id.tv_details);
                tvTitle.setText(item.getActivityTypeName());
                tvDetails.setText(item.getActivityDescribe());
            }
        };
    }

    /**
     * Casts the host to ProductActivity, so this fragment has to live in that activity. Every
     * listed click is dropped when Utils.isLogin returns true; otherwise the tapped view's id
     * chooses the action below.
     */
    @OnClick({R.id.fr_share, R.id.fr_menu,
            R.id.shopping_pay, R.id.product_collect, R.id.product_photo, R.id.product_video})
    public void onClickView(View view) {
        final ProductActivity productActivity = (ProductActivity) getActivity();
        if (Utils.isLogin(getActivity()))
            return;
        switch (view.getId()) {
            // Photo tab: shows the banner, hides the video, swaps the two tab backgrounds and
            // pauses playback, so switching back to video resumes where it stopped.
            case R.id.product_photo:
                banner.setVisibility(View.VISIBLE);
                videoLayout.setVisibility(View.GONE);

                productPhoto.setBackgroundResource(R.drawable.bg_video_focused);
                productVideo.setBackgroundResource(R.drawable.bg_video_no);
                videoView.pause();
                break;
            // Video tab: the path was set in getProduct only when the good has a video. Without
            // one, the layout holding these two tabs is hidden, so this case cannot be reached
            // from the screen.
            case R.id.product_video:
                banner.setVisibility(View.GONE);
                videoLayout.setVisibility(View.VISIBLE);

                productPhoto.setBackgroundResource(R.drawable.bg_video_no);
                productVideo.setBackgroundResource(R.drawable.bg_video_focused);
                videoView.start();
                break;
            // Collects the good currently shown, using the id as updated by the fetch.
            case R.id.product_collect:
                addCollect(commoDityId);

                break;
            case R.id.fr_menu:
                initPopupWindowViewMenu();

                popupwindow.showAsDropDown(view, 0, 0);

                break;
            // The shared link is built from ApiConfig.baseUrl, the good id and the business id.
            // The title and thumbnail come from productDetail, so this relies on getProduct having
            // succeeded.
            case R.id.fr_share:
                String gUrl = ApiConfig.baseUrl + "/mall/goods/details.html?commodityId=" + commoDityId + "&businessCompanyId=" + Config.getBusinessId(getActivity());
                new ShareDialog(getActivity(), "好邻商城", productDetail.getGoodName(), gUrl, "https://img.shop.example/" + productDetail.getThumImageUrl()).show();

                break;
            // Buy now checks only the first SKU. When it has online stock above zero, the id and a
            // count of one are stored in Config, a JumpCartBean("details") is posted, each listed
            // activity found in ScreenInfo is finished and finally the host is finished. With an
            // empty SKU list the tap does nothing; with no stock a toast is shown.
            case R.id.shopping_pay:
                //立即购买
                if (productDetail.getShopGoodsSkuList().size() != 0) {
                    if (productDetail.getShopGoodsSkuList().get(0).getOnLineStock() > 0) {
                        Config.immediatelyPay = true;
                        Config.immediatelyPayGoodId = commoDityId;
                        Config.immiediatelyPayGoodsCount = 1;
                        EventBus.getDefault().post(new JumpCartBean("details"));
                        if (ScreenInfo.getInstance().getActivity(HomeMovableActivity.class) != null) {
                            ScreenInfo.getInstance().getActivity(HomeMovableActivity.class).finish();
                        }
                        if (ScreenInfo.getInstance().getActivity(ProductActivity.class) != null) {
                            ScreenInfo.getInstance().getActivity(ProductActivity.class).finish();
                        }

                        if (ScreenInfo.getInstance().getActivity(CommonActivity.class) != null) {
                            ScreenInfo.getInstance().getActivity(CommonActivity.class).finish();
                        }
                        if (ScreenInfo.getInstance().getActivity(ProductListNewActivity.class) != null) {
                            ScreenInfo.getInstance().getActivity(ProductListNewActivity.class).finish();
                        }
                        if (ScreenInfo.getInstance().getActivity(ProductListActivity.class) != null) {
                            ScreenInfo.getInstance().getActivity(ProductListActivity.class).finish();
                        }
                        if (ScreenInfo.getInstance().getActivity(ProductListNewActivity.class) != null) {
                            ScreenInfo.getInstance().getActivity(ProductListNewActivity.class).finish();
                        }
                        if (ScreenInfo.getInstance().getActivity(ProductSearchResultListActivity.class) != null) {
                            ScreenInfo.getInstance().getActivity(ProductSearchResultListActivity.class).finish();
                        }

                        getActivity().finish();
                    } else {
                        showToast("库存不足");
                    }

                }

                break;
        }

    }

    /**
     * Shows the progress dialog and queries the good for the current business group. Either
     * matherGoodIds or goodIds is sent, never both, depending on whether motherGoodId is set.
     */
    void getProduct() {
        showProgressDialog();
        Map<String, String> map = new HashMap<String, String>();
        map.put("shopShowGroup", Config.getBusinessId(getActivity()));
        if (!TextUtils.isEmpty(motherGoodId)){
            map.put("matherGoodIds", motherGoodId);
        }else {
            map.put("goodIds", commoDityId);
        }
        // setList(true) with ProductDetail as body type makes the success callback receive a
        // CommonJsonList of ProductDetail, which is what the cast below relies on.
        new HttpClient2.Builder()
                .url(ApiConfig.shopGoodsInfoPath)
                .param(map)
                .bodyType(ProductDetail.class)
                .setContext(getActivity())
                .setList(true)
                .build()
                .get(new HttpCallback() {
                    @Override
                    public void onSuccess(Object o) {
                        super.onSuccess(o);
                        dismissProgressDialog();
                        String json = JsonUtils.toJson(o);
                        product = (CommonJsonList<ProductDetail>) o;
                        // The server timestamp is stored globally; the recommended-goods adapter
                        // later compares label start and end times against it.
                        Config.CURRENT_TIME_STAMP = product.timestamp;
                        // The page counts the good as missing when data is null or empty. The
                        // host is then finished 300 ms later rather than at once.
                        if (product.data == null || product.data.size() == 0) {
                            // The delayed finish runs on a Handler created on the thread running
                            // this callback.
                            showToast("商品不存在");
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    getActivity().finish();

                                }
                            }, 300);
                            return;
                        }
                        // The rest of the page always reads the first record, even when a
                        // mother-good query returns several.
                        commoDityId=product.data.get(0).getGoodId();
                        if (product.data.size() != 0) {
                            productDetail = product.data.get(0);
                        }
                        // Promotion tags are shown only when the activity list is non-null and
                        // non-empty. Each time, a new FullyLinearLayoutManager and adapter are
                        // installed and filled; otherwise only the tag label is hidden.
                        if (productDetail.getActivityList()!=null&&productDetail.getActivityList().size()!=0){
                            tvCuxiaoTag.setVisibility(View.VISIBLE);
                            FullyLinearLayoutManager mLayoutManager = new FullyLinearLayoutManager(getActivity());
                            rvTagList.setLayoutManager(mLayoutManager);
                            adapter = getAdapter();
                            rvTagList.setAdapter(adapter);
                            adapter.refresh(productDetail.getActivityList());
                        }else {
                            tvCuxiaoTag.setVisibility(View.GONE);

                        }
                        // scrollImageUrl is a JSON array of objects with optional imageUrl, wide
                        // and high keys. A missing or empty wide or high becomes 750, so
                        // {"imageUrl":"a.jpg","high":"500"} yields an image 750 wide and 500 high.
                        imagesBanner = new ArrayList<>();

                        String scrollImageUrl = productDetail.getScrollImageUrl();
                        if (!TextUtils.isEmpty(scrollImageUrl)) {
                            try {
                                JSONArray jsonArray = new JSONArray(scrollImageUrl);
                                if (jsonArray.length() > 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject object = jsonArray.getJSONObject(i);
                                        String imageUrl = "";
                                        if (object.has("imageUrl")) {
                                            imageUrl = object.getString("imageUrl");
                                        }
                                        String wide = "";
                                        if (object.has("wide")) {
                                            wide = object.getString("wide");
                                        }
                                        String high = "";
                                        if (object.has("high")) {
                                            high = object.getString("high");
                                        }

                                        Images images = new Images();
                                        images.setImageUrl(imageUrl);
                                        images.setWide(TextUtils.isEmpty(wide) ? 750 : Integer.valueOf(wide));
                                        images.setHigh(TextUtils.isEmpty(high) ? 750 : Integer.valueOf(high));
                                        imagesBanner.add(images);
                                    }
                                }
                            } catch (JSONException e) {
                                // Images parsed before a JSON error stay in imagesBanner; the rest
                                // of the array is skipped and the stack trace is printed.
                                e.printStackTrace();
                            }
                            //设置需要展示的数据
                            for (int i = 0; i < imagesBanner.size(); i++) {
                                // Each parsed image adds one entry to scroll: the image host
                                // prefix followed by its imageUrl. An entry without imageUrl
                                // therefore adds just the prefix.
                                scroll.add("https://img.shop.example/" + imagesBanner.get(i).getImageUrl());
                            }
                        }
                        // Now that scroll has entries, this call starts the banner.
                        initPlayViewData();
                        // The origin line uses the first SKU's goodArea with a label prefix and is
                        // cleared when that area is empty. With no SKUs the text is left as the
                        // layout set it.
                        if (productDetail.getShopGoodsSkuList().size() != 0) {
                            if (!StringUtil.isEmpty(productDetail.getShopGoodsSkuList().get(0).getGoodArea())) {
                                commodityAddress.setText("产地:" + productDetail.getShopGoodsSkuList().get(0).getGoodArea());
                            }else {
                                commodityAddress.setText("");
                            }

                        }
                        setMobclickAgent("pro", productDetail.getGoodName() + "(" + commoDityId + ")");
                        // The description view appears only for a non-empty goodDescribe and is
                        // hidden otherwise.
                        String goodDescribe = productDetail.getGoodDescribe();
                        if (!TextUtils.isEmpty(goodDescribe)) {
                            descTv.setText(goodDescribe);
                            descTv.setVisibility(View.VISIBLE);

                        } else {
                            descTv.setVisibility(View.GONE);

                        }
                        commodityName.setText(productDetail.getGoodName());
                        commodityDescribe.setText("规格:" + productDetail.getSpecDesc());
                        // The sale price is the first SKU's terminal price passed through
                        // Utils.getMoney, followed by "元/" and that SKU's spec. A lineation price
                        // of zero leaves the original-price view empty; any other value is shown
                        // struck through in the same format.
                        if (productDetail.getShopGoodsSkuList()!=null && productDetail.getShopGoodsSkuList().size()!=0){
                            terminalPrice.setText("售价:" + Utils.getMoney(productDetail.getShopGoodsSkuList().get(0).getTerminalPrice()) + "元/" + productDetail.getShopGoodsSkuList().get(0).getSpec());
                            if (productDetail.getShopGoodsSkuList().get(0).getLineationPrice()==0){
                                tvOriginalPrice.setText("");
                            }else{
                                tvOriginalPrice.setText(Utils.getMoney(productDetail.getShopGoodsSkuList().get(0).getLineationPrice()) + "元/" + productDetail.getShopGoodsSkuList().get(0).getSpec());
                                tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //删除线
                            }
                        }
                        // detailsImages keeps a JsonUtils-parsed copy of the detail-image list.
                        // The block below parses the same string again by hand, with the 750
                        // defaults, to build the HTML.
                        if (productDetail != null && !StringUtil.isEmpty(productDetail.getDetailsImageUrl())) {
                            detailsImages = JsonUtils.getListFromJSON(Images.class, productDetail.getDetailsImageUrl());
                        }

                        if (productDetail != null && !StringUtil.isEmpty(productDetail.getDetailsImageUrl())) {
                            List<Images> detailImages = new ArrayList<>();
                            String imageStr = productDetail.getDetailsImageUrl();
                            if (!TextUtils.isEmpty(imageStr)) {
                                try {
                                    JSONArray jsonArray = new JSONArray(imageStr);
                                    if (jsonArray.length() > 0) {
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject object = jsonArray.getJSONObject(i);
                                            String imageUrl = "";
                                            if (object.has("imageUrl")) {
                                                imageUrl = object.getString("imageUrl");
                                            }
                                            String wide = "";
                                            if (object.has("wide")) {
                                                wide = object.getString("wide");
                                            }
                                            String high = "";
                                            if (object.has("high")) {
                                                high = object.getString("high");
                                            }

                                            Images images = new Images();
                                            images.setImageUrl(imageUrl);
                                            images.setWide(TextUtils.isEmpty(wide) ? 750 : Integer.valueOf(wide));
                                            images.setHigh(TextUtils.isEmpty(high) ? 750 : Integer.valueOf(high));
                                            detailImages.add(images);
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            // Each detail image becomes one img tag with max-width 100%, so a wide
                            // image scales down to the WebView width and the images stack in array
                            // order.
                            StringBuffer stringBuffer = new StringBuffer();
                            for (Images images : detailImages) {
                                stringBuffer.append("<img src='https://img.shop.example/" + images.getImageUrl() + "' style='max-width: 100%'/>");
                            }
                            // The style rule removes all margins and padding so the images sit
                            // flush; the "[data]" placeholder in the body is replaced with the
                            // joined img tags.
                            String model = "<!DOCTYPE html>" +
                                    "<html>" +
                                    "<head>" +
                                    "<style>*{margin:0;padding:0;}</style>" +
                                    "<meta charset=\"utf-8\">" +
                                    "<title>文档标题</title>" +
                                    "</head>" +
                                    "<body>[data]" +
                                    "</body>" +
                                    "</html>";
                            String html = model.replace("[data]", stringBuffer.toString());
                            // The charset is given inside the MIME type argument, and the encoding
                            // argument is null.
                            mWebView.loadData(html, "text/html; charset=UTF-8", null);
                        }
                        // An empty video path hides the photo/video tab row. Otherwise the video
                        // area is made square at screen-width height and given its path, but
                        // playback waits until the video tab is tapped.
                        String commodityVideo = productDetail.getCommodityVideo();
                        if (TextUtils.isEmpty(commodityVideo)) {
                            bannerBottomLayout.setVisibility(View.GONE);
                        } else {
                            bannerBottomLayout.setVisibility(View.VISIBLE);
                            // The cast requires videoLayout's parent to be a RelativeLayout.
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) videoLayout.getLayoutParams();
                            layoutParams.height = ScreenUtils.getScreenWidth(getActivity());
                            videoLayout.setLayoutParams(layoutParams);
                            videoView.setVideoPath("https://img.shop.example/" + commodityVideo);
                        }
                        // The recommendation heading and list are filled only when the good has a
                        // non-empty shop-goods map list; a new layout manager and adapter are
                        // installed each time.
                        if (productDetail.getShopGoodsMapList() != null && productDetail.getShopGoodsMapList().size() != 0) {
                            tvTuijianTag.setVisibility(View.VISIBLE);
                            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
                            tuijianGoods.setLayoutManager(mLayoutManager);
                            tuijianGoddsAdapter = getTuijianGoodsAdapter();
                            tuijianGoods.setAdapter(tuijianGoddsAdapter);
                            tuijianGoddsAdapter.refresh(productDetail.getShopGoodsMapList());
                        } else {
                            tvTuijianTag.setVisibility(View.GONE);

                        }

                    }

                    // Any failure of the fetch is treated as the good being unavailable: a toast
                    // is shown and the host is finished, provided the fragment is still attached
                    // to an activity.
                    @Override
                    public void onFailure(String e) {
                        super.onFailure(e);
                        dismissProgressDialog();
                        showToast("商品已经下架");
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }
                });
    }

    /**
     * Binds each recommended good into the group-list item layout: label, description, thumbnail,
     * title, spec, first-SKU price, a cart button and a sold-out overlay.
     */
    private RcyCommonAdapter getTuijianGoodsAdapter() {
        return new RcyCommonAdapter<ProductDetail.ShopGoodsMapListBean>(getActivity(), new ArrayList<ProductDetail.ShopGoodsMapListBean>(), false, tuijianGoods) {
            @Override
            public int getmLayoutId(int viewType) {
                return R.layout.item_home_gr_group_list;
            }

            @Override
            public void convert(RcyViewHolder holder, final ProductDetail.ShopGoodsMapListBean item) {

                TextView title = (TextView) holder.getView(R.id.title);
                TextView titleNumber = (TextView) holder.getView(R.id.title_number);
                TextView price = (TextView) holder.getView(R.id.tv_price);
                ImageView logo = (ImageView) holder.getView(R.id.iv_pro);
                ImageView shopping_icon = (ImageView) holder.getView(R.id.iv_shopping);
                RelativeLayout soldOutLayout = (RelativeLayout) holder.getView(R.id.home_movable_sold_out_layout);
                TextView tvRemark = (TextView) holder.getView(R.id.tv_Remark);
                ImageView imgRemark = (ImageView) holder.getView(R.id.img_remark);
                TextView itemHomeGroupDesc = (TextView) holder.getView(R.id.item_home_group_desc);
                // A labelFlag of "img" shows the label image when one is set, "text" shows the
                // label text when set, and any other or empty flag leaves both label views as they
                // were.
                String labelFlag = item.getShopGoods().getLabelFlag();
                if (!TextUtils.isEmpty(labelFlag)) {
                    if (labelFlag.equals("img")) {
                        String labelImg = item.getShopGoods().getLabelImg();
                        if (!TextUtils.isEmpty(labelImg)) {
                            imgRemark.setVisibility(View.VISIBLE);
                            BaoyImageLoader.getInstance().displayImage(getActivity(), "https://img.shop.example/" + labelImg, imgRemark);
                        } else {
                            imgRemark.setVisibility(View.GONE);
                        }
                    } else if (labelFlag.equals("text")) {
                        String labelText = item.getShopGoods().getLabelText();
                        if (!TextUtils.isEmpty(labelText)) {
                            tvRemark.setText(labelText);
                            tvRemark.setVisibility(View.VISIBLE);
                        } else {
                            tvRemark.setVisibility(View.GONE);
                        }
                    }
                }
                // When both label times are set, the label is hidden unless now lies in the
                // inclusive range from start to end. With start 1000 and end 2000, a now of 2000
                // keeps the label and 2001 hides it.
                String lableStartTime = item.getShopGoods().getLableStartTime();
                String lableEndTime = item.getShopGoods().getLableEndTime();
                if (!TextUtils.isEmpty(lableStartTime) && !TextUtils.isEmpty(lableEndTime)) {
                    long startTime = DateUtils.time2Stamp(lableStartTime);
                    long nowTime = Config.CURRENT_TIME_STAMP;
                    // A stored timestamp of -1 means no server time is known, so the device's
                    // current time is used instead.
                    if (nowTime == -1) {
                        nowTime = DateUtils.getNowStamp();
                    }
                    if (nowTime <= DateUtils.time2Stamp(lableEndTime) && nowTime >= startTime) {

                    } else {
                        imgRemark.setVisibility(View.GONE);
                        tvRemark.setVisibility(View.GONE);
                    }
                }
                String goodDescribe = item.getShopGoods().getGoodDescribe();
                if (!TextUtils.isEmpty(goodDescribe)) {
                    itemHomeGroupDesc.setText(goodDescribe);
                    itemHomeGroupDesc.setVisibility(View.VISIBLE);
                } else {
                    itemHomeGroupDesc.setVisibility(View.GONE);
                }
                if (item.getShopGoods() != null) {
                    // The thumbnail is requested through Picasso with ic_def as placeholder and
                    // error image, then through BaoyImageLoader as a circle image, both targeting
                    // the same ImageView.
                    Picasso.with(mContext).load("https://img.shop.example/" + item.getShopGoods().getThumImageUrl()).placeholder(R.drawable.ic_def).error(R.drawable.ic_def).into(logo);

                    BaoyImageLoader.getInstance().displayCircleImage(mContext, "https://img.shop.example/" + item.getShopGoods().getThumImageUrl(), logo, 0);

                    title.setText(item.getShopGoods().getGoodTitle());
                    titleNumber.setText("规格:" + item.getShopGoods().getSpecDesc());
                    // The price comes from the first SKU; with no SKUs only the currency sign is
                    // shown.
                    if (item.getShopGoods().getShopGoodsSkuList().size() > 0) {
                        price.setText("￥" + Utils.getMoney("" + item.getShopGoods().getShopGoodsSkuList().get(0).getTerminalPrice()));
                    } else {
                        price.setText("￥");

                    }
                    // The tap is ignored when Utils.isLogin returns true or the good has no SKUs.
                    // With service options, a dialog collects the count and service first; without
                    // them, the good is added at once with the count currently in goodsCount,
                    // which is one unless a dialog set it.
                    shopping_icon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (Utils.isLogin(getActivity()))
                                return;
                            if (item.getShopGoods().getShopGoodsSkuList().size() != 0) {

                                // addShopping sends this recommended good's id as goodId.
                                // Share, collect and buy keep the shown id.
                                final String tuijianGoodId = item.getShopGoods().getGoodId();
                                List<ProductDetail.SystemDeploy> systemDeployList = item.getShopGoods().getSystemDeployList();
                                if (systemDeployList != null && systemDeployList.size() > 0) {
                                    AddShoppingCartDialog.AddShoppingCartBean addShoppingCartBean = new AddShoppingCartDialog.AddShoppingCartBean();
                                    addShoppingCartBean.setImgPath(item.getShopGoods().getThumImageUrl());
                                    addShoppingCartBean.setPrice("￥" + Utils.getMoney(item.getShopGoods().getShopGoodsSkuList().get(0).getTerminalPrice()));
                                    addShoppingCartBean.setStock(item.getShopGoods().getGoodTitle() + " ");
                                    addShoppingCartBean.setOnLineStock(item.getShopGoods().getShopGoodsSkuList().get(0).getOnLineStock());
                                    addShoppingCartBean.setUnit(item.getShopGoods().getSpec());
                                    List<String> list = new ArrayList<>();

                                    for (ProductDetail.SystemDeploy systemDeploy : systemDeployList) {
                                        list.add(systemDeploy.getContent());
                                    }
                                    addShoppingCartBean.setServiceTitle(systemDeployList.get(0).getLabelName());
                                    addShoppingCartBean.setServiceList(list);
                                    final AddShoppingCartDialog dialog = new AddShoppingCartDialog(getActivity(), addShoppingCartBean);
                                    dialog.createDialog();
                                    dialog.setOnNextClickListener(new AddShoppingCartDialog.onNextClickListener() {
                                        @Override
                                        public void onNext(String number) {
                                            // The chosen service and count are stored in fields
                                            // that addShopping reads and then resets.
                                            goodServiceInfo = dialog.getGoodServiceInfo();
                                            goodsCount = number;
                                            addShopping(tuijianGoodId, item.getShopGoods().getShopGoodsSkuList().get(0).getGoodSkuId());
                                        }
                                    });
                                } else {
                                    addShopping(tuijianGoodId, item.getShopGoods().getShopGoodsSkuList().get(0).getGoodSkuId());
                                }

                            }

                        }
                    });
                    // The sold-out overlay follows the first SKU's online stock (zero or less
                    // shows it). With a null or empty SKU list the overlay's visibility is left
                    // unchanged.
                    List<ProductDetail.ShopGoodsMapListBean.ShopGoodsBean.ShopGoodsSkuListBeanX> shopGoodsSkuList = item.getShopGoods().getShopGoodsSkuList();

                    if (shopGoodsSkuList != null && shopGoodsSkuList.size() > 0) {
                        if (shopGoodsSkuList.get(0).getOnLineStock() <= 0) {
                            soldOutLayout.setVisibility(View.VISIBLE);
                        } else {
                            soldOutLayout.setVisibility(View.GONE);
                        }
                    }

                }
            }

            // Opens a new ProductActivity for the tapped recommendation, passing its tuijianGoodId
            // as "commoDityId" and no business id.
            @Override
            public void onItemClickListener(int index) {
                startActivity(new Intent(getActivity(), ProductActivity.class).putExtra("commoDityId", mDatas.get(index).getTuijianGoodId()));
            }
        };
    }

    /**
     * Back finishes the host without any login check. The cart-count button starts the add-to-cart
     * flow, and the cart button leaves this page for the cart; both are ignored when Utils.isLogin
     * returns true.
     */
    @OnClick({R.id.fr_back, R.id.shopping, R.id.fl_shopping})
    public void Onclick(View view) {
        switch (view.getId()) {
            case R.id.fr_back:
                getActivity().finish();
                break;
            case R.id.shopping:
                if (Utils.isLogin(getActivity()))
                    return;
                showDialog();
                break;
            case R.id.fl_shopping:
                //去购物车
                if (Utils.isLogin(getActivity()))
                    return;

                // Posts JumpCartBean("goodDetails"), then finishes each listed product, order,
                // common and web activity found in ScreenInfo, and finally the host, so the page
                // that handles the event is what remains.
                EventBus.getDefault().post(new JumpCartBean("goodDetails"));
                if (ScreenInfo.getInstance().getActivity(HomeMovableActivity.class) != null) {
                    ScreenInfo.getInstance().getActivity(HomeMovableActivity.class).finish();
                }
                if (ScreenInfo.getInstance().getActivity(CommonActivity.class) != null) {
                    ScreenInfo.getInstance().getActivity(CommonActivity.class).finish();
                }
                if (ScreenInfo.getInstance().getActivity(ProductActivity.class) != null) {
                    ScreenInfo.getInstance().getActivity(ProductActivity.class).finish();
                }
                if (ScreenInfo.getInstance().getActivity(ProductListNewActivity.class) != null) {
                    ScreenInfo.getInstance().getActivity(ProductListNewActivity.class).finish();
                }
                if (ScreenInfo.getInstance().getActivity(ProductListActivity.class) != null) {
                    ScreenInfo.getInstance().getActivity(ProductListActivity.class).finish();
                }
                if (ScreenInfo.getInstance().getActivity(ProductSearchResultListActivity.class) != null) {
                    ScreenInfo.getInstance().getActivity(ProductSearchResultListActivity.class).finish();
                }
                if (ScreenInfo.getInstance().getActivity(OrdersActivity.class) != null) {
                    ScreenInfo.getInstance().getActivity(OrdersActivity.class).finish();
                }
                if (ScreenInfo.getInstance().getActivity(OrderDetailActivity.class) != null) {
                    ScreenInfo.getInstance().getActivity(OrderDetailActivity.class).finish();
                }
                if (ScreenInfo.getInstance().getActivity(CommonActivityWeb.class) != null) {
                    ScreenInfo.getInstance().getActivity(CommonActivityWeb.class).finish();
                }

                getActivity().finish();
                break;
        }
    }

    /**
     * Set by setTextViewBg to the service name of the selected entry.
     */
    String process = "";

    /**
     * 加入购物车
     *
     */
    private String goodServiceInfo = null;
    /**
     * goodServiceInfo, set from a service dialog, adds the goodServiceInfo parameter when
     * non-empty. goodsCount is sent as count; it defaults to "1" and is reset to that after each
     * request is built.
     */
    private String goodsCount = "1";

    /**
     * Adds one SKU to the cart: commodityId is sent as goodId, categorySpecId as skuId and the
     * business id as groupCode. A posted result code of 0 counts as success.
     */
    void addShopping(String commodityId, String categorySpecId) {
        showProgressDialog();
        HttpClient2 build;
        if (!TextUtils.isEmpty(goodServiceInfo)) {
            build = new HttpClient2.Builder()
                    .url(ApiConfig.shopcartInfoPath)
                    .param("goodId", commodityId)
                    .param("skuId", categorySpecId)
                    .param("groupCode", Config.getBusinessId(getActivity()))
                    .param("goodServiceInfo", goodServiceInfo)
                    .param("count", goodsCount)
                    .bodyType(Integer.class)
                    .setContext(getActivity())
                    .build();
            // Cleared as soon as the request is built, so a later add without a dialog does not
            // carry this service.
            goodServiceInfo = null;
        }else {
            build = new HttpClient2.Builder()
                    .url(ApiConfig.shopcartInfoPath)
                    .param("goodId", commodityId)
                    .param("skuId", categorySpecId)
                    .param("groupCode", Config.getBusinessId(getActivity()))
                    .param("count", goodsCount)
                    .bodyType(Integer.class)
                    .setContext(getActivity())
                    .build();
        }
        // The request already holds the chosen count, so resetting here makes the next add default
        // to one even before this response arrives.
        goodsCount = "1";
      build .post(new HttpCallback() {
                    @Override
                    public void onSuccess(Object o) {
                        super.onSuccess(o);
                        dismissProgressDialog();

                        CommonJson commonJson = (CommonJson) o;
                        Config.CURRENT_TIME_STAMP = commonJson.timestamp;

                        // On code 0 the cart badge is refetched, a LookCountBean("add") is posted
                        // and the static ShopCartFragment.isNeedRefreshPage flag is set; any other
                        // code shows the server's msg.
                        if (commonJson.code == 0) {
                            getShopping();
                            setMobclickAgent("shopping", productDetail.commodity_name + "(" + productDetail.commodity_id + ")");
                            EventBus.getDefault().post(new LookCountBean("add"));

                            showToast("加入购物车成功");
                            ShopCartFragment.isNeedRefreshPage = true;

                        } else {
                            showToast(commonJson.msg);

                        }
                    }

                    @Override
                    public void onFailure(String e) {
                        super.onFailure(e);
                        dismissProgressDialog();
                        showToast("数据异常");
                    }
                });
    }


    /**
     * 收藏
     *
     */
    void addCollect(String commoDityId) {
        // Posts the good id and business group to the collect path; the list body is read only for
        // its timestamp, code and msg.
        showProgressDialog();
        new HttpClient2.Builder()
                .url(ApiConfig.collectPath)
                .param("goodId", commoDityId)
                .param("shopShowGroup", Config.getBusinessId(getActivity()))
                .bodyType(Products.class)
                .setContext(getActivity())
                .setList(true)
                .build()
                .post(new HttpCallback() {
                    @Override
                    public void onSuccess(Object o) {
                        super.onSuccess(o);
                        dismissProgressDialog();
                        CommonJsonList<Products> jsonList = (CommonJsonList<Products>) o;
                        Config.CURRENT_TIME_STAMP = jsonList.timestamp;

                        if (jsonList.code == 0) {
                            showToast("收藏成功");


                        } else {
                            showToast(jsonList.msg);
                        }
                    }

                    @Override
                    public void onFailure(String e) {
                        super.onFailure(e);
                        dismissProgressDialog();
                        showToast("数据异常");
                    }
                });
    }

    /**
     * Quantity counter for less and sum, kept at least 1 and at most productDetail.inventory.
     */
    int numberCount = 1;

    /**
     * Decreases the count down to 1 and shows inventory minus count: with inventory 10 and count
     * 3, the count becomes 2 and the stock text shows 8.
     */
    void less() {
        if (1 < numberCount) {
            numberCount--;
            tv_number.setText(numberCount + "");
            stock.setText("库存" + (productDetail.inventory - numberCount) + productDetail.shopspec);
        } else {
            showToast("不能低于一件商品");
        }
    }

    /**
     * Increases the count only while it is below inventory: with inventory 5 and count 5, a toast
     * is shown and nothing changes.
     */
    void sum() {

        if (numberCount < productDetail.inventory) {
            numberCount++;
            tv_number.setText(numberCount + "");
            stock.setText("库存" + (productDetail.inventory - numberCount) + productDetail.shopspec);
        } else {
            showToast("库存不足");
        }
    }

    /**
     * Returns true as soon as any entry has flag set; a null or empty list gives false.
     */
    boolean isWork(ArrayList<ViewServiceWork> textViews) {
        if (textViews == null) return false;
        for (ViewServiceWork viewServiceWork : textViews) {
            if (viewServiceWork.flag) {
                return true;
            }
        }
        return false;
    }


    TextView tv_number;
    TextView stock;
    ImageView iv_product;
    ArrayList<ViewServiceWork> textViews;
    int indexDialog = -1;
    /**
     * Filled from the detail-image JSON in getProduct; stays null for a good without detail
     * images.
     */
    List<Images> detailsImages;
    /**
     * The first record from the fetch; null until getProduct succeeds.
     */
    ProductDetail productDetail;
    /**
     * The whole fetch response; showDialog returns early while it is null or holds no records.
     */
    private CommonJsonList<ProductDetail> product;

    /**
     * Picasso transformation that scales a bitmap to iv_product's current width while keeping its
     * aspect ratio. A 1200×800 source with a target width of 600 gives a ratio of 0.666…, a height
     * of 400 and a 600×400 result.
     */
    Transformation transformation = new Transformation() {

        @Override
        public Bitmap transform(Bitmap source) {

            // Reads the view width when the transformation runs, so iv_product must be assigned
            // and laid out by then.
            int targetWidth = iv_product.getWidth();
            LogUtils.i("source.getHeight()=" + source.getHeight() + ",source.getWidth()=" + source.getWidth() + ",targetWidth=" + targetWidth);
            // A zero-width source is returned unchanged, which also avoids dividing by zero when
            // computing the ratio.
            if (source.getWidth() == 0) {
                return source;
            }

            //如果图片小于设置的宽度，则返回原图
            if (source.getWidth() < targetWidth) {
                return source;
            } else {
                //如果图片大小大于等于设置的宽度，则按照设置的宽度比例来缩放
                double aspectRatio = (double) source.getHeight() / (double) source.getWidth();
                // The height is truncated toward zero by the int cast; a result of 0 height or
                // width returns the source unscaled.
                int targetHeight = (int) (targetWidth * aspectRatio);
                if (targetHeight != 0 && targetWidth != 0) {
                    Bitmap result = Bitmap.createScaledBitmap(source, targetWidth, targetHeight, false);
                    // Picasso expects the transformation to recycle the source when it returns a
                    // different bitmap.
                    if (result != source) {
                        // Same bitmap is returned if sizes are the same
                        source.recycle();
                    }
                    return result;
                } else {
                    return source;
                }
            }
        }

        // Picasso uses this string as part of the cache key for transformed images.
        @Override
        public String key() {
            return "transformation" + " desiredWidth";
        }
    };
    private String goodStatus="Y";
    /**
     * Does nothing until a response with at least one record has arrived. The dialog is built from
     * the first record's thumbnail, first-SKU price and stock, title and unit. Its service list
     * holds every service's content, and its title is the first service's label name.
     */
    public void showDialog() {
        if (product == null) return;
        List<ProductDetail> data = product.data;
        if (data == null || data.size() <= 0) return;
        List<ProductDetail.SystemDeploy> systemDeployList = data.get(0).getSystemDeployList();
        // When service options exist, the count and service are picked in a dialog first.
        // Otherwise the good is added directly with a count of one.
        if (systemDeployList != null && systemDeployList.size() > 0) {
            final ProductDetail item = data.get(0);

            AddShoppingCartDialog.AddShoppingCartBean addShoppingCartBean = new AddShoppingCartDialog.AddShoppingCartBean();
            addShoppingCartBean.setImgPath(item.getThumImageUrl());
            addShoppingCartBean.setPrice("￥" + Utils.getMoney(item.getShopGoodsSkuList().get(0).getTerminalPrice()));
            addShoppingCartBean.setStock(item.getGoodTitle() + " ");
            addShoppingCartBean.setOnLineStock(item.getShopGoodsSkuList().get(0).getOnLineStock());
            addShoppingCartBean.setUnit(item.getSpec());
            List<String> list = new ArrayList<>();

            for (ProductDetail.SystemDeploy systemDeploy : systemDeployList) {
                list.add(systemDeploy.getContent());
            }
            addShoppingCartBean.setServiceTitle(systemDeployList.get(0).getLabelName());
            addShoppingCartBean.setServiceList(list);
            final AddShoppingCartDialog dialog = new AddShoppingCartDialog(getActivity(), addShoppingCartBean);
            dialog.createDialog();
            dialog.setOnNextClickListener(new AddShoppingCartDialog.onNextClickListener() {
                @Override
                public void onNext(String number) {
                    goodServiceInfo = dialog.getGoodServiceInfo();
                    goodsCount = number;
                    // Sends the first record's commodity_id and first SKU id; the count and
                    // service come from the dialog through the fields set just above.
                    addShopping(item.commodity_id, item.getShopGoodsSkuList().get(0).getGoodSkuId());

                }
            });
        } else {
            // The direct path uses productDetail, which getProduct sets to the same first record.
            addShopping(productDetail.commodity_id, productDetail.getShopGoodsSkuList().get(0).getGoodSkuId());
        }

    }

    /**
     * Highlights entry p with the red border and text colour, sets its flag and records its
     * service name in process; every other entry is set grey with flag false. A p outside the list
     * resets all entries and leaves process unchanged.
     */
    void setTextViewBg(final int p) {
        int size = textViews.size();
        for (int i = 0; i < size; i++) {
            ViewServiceWork viewServiceWork = textViews.get(i);
            if (i == p) {
                viewServiceWork.textView.setBackgroundResource(R.drawable.textview_border);
                viewServiceWork.textView.setTextColor(Color.parseColor("#e96650"));
                viewServiceWork.flag = true;
                process = viewServiceWork.serviceWork.commodity_service_name;
            } else {
                viewServiceWork.flag = false;
                viewServiceWork.textView.setTextColor(Color.parseColor("#7e7e7e"));
                viewServiceWork.textView.setBackgroundResource(R.drawable.textview_border_gray);
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * Fetches the cart count for the business group. Code 0 with non-null data shows the number on
     * the badge, null data hides the badge, another code shows the server's msg in a toast, and a
     * failure changes nothing.
     */
    void getShopping() {
        new HttpClient2.Builder()
                .url(ApiConfig.shopcartInfoCountPath)
                .param("groupCode", Config.getBusinessId(getActivity()))
                .bodyType(Integer.class)
                .setContext(getActivity())
                .build()
                .get(new HttpCallback() {
                    @Override
                    public void onSuccess(Object o) {
                        super.onSuccess(o);
                        CommonJson commonJson = (CommonJson) o;
                        Config.CURRENT_TIME_STAMP = commonJson.timestamp;

                        if (commonJson.code == 0) {
                            if (commonJson.data != null) {
                                shopping_number.setVisibility(View.VISIBLE);
                                shopping_number.setText(commonJson.data + "");
                            } else {
                                shopping_number.setVisibility(View.GONE);
                            }
                        } else {
                            Toast.makeText(getActivity(), commonJson.msg, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(String e) {
                        super.onFailure(e);
                    }
                });
    }

    /**
     * 回到首页并显示指定页面
     */
    private void finishActivitys(int type) {
        // CLEAR_TASK with NEW_TASK clears the current task so HomeActivity starts as its new root;
        // "show_which_page" carries the page index, 0 or 1 from the menu.
        Intent intent = new Intent(getActivity(), HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("show_which_page", type);
        startActivity(intent);
        getActivity().finish();
    }


    /**
     * Builds the drop-down menu whose two entries return to the home screen with page 0 or page 1.
     * The menu is one third of the screen wide and wraps its content in height.
     */
    public void initPopupWindowViewMenu() {

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.popview_goods_details_menu, null, false);
        TextView tv_def = (TextView)view.findViewById(R.id.tv_def);
        TextView tv_desc = (TextView)view.findViewById(R.id.tv_desc);
        tv_def.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishActivitys(0);
            }
        });
        tv_desc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishActivitys(1);
            }
        });
        popupwindow = new PopupWindow(view, ScreenInfo.getInstance().getScreenWidth() / 3, ViewGroup.LayoutParams.WRAP_CONTENT);

        // A background drawable is set together with focusable and outside-touchable, so on older
        // Android versions outside taps and the back key also dismiss the popup.
        popupwindow.setBackgroundDrawable(new BitmapDrawable());
        popupwindow.setFocusable(true);
        popupwindow.setOutsideTouchable(true);
        popupwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }
    /**
     * Reacts to a hotel change from BaseFragment only by logging; the page content is not
     * reloaded.
     */
    @Override
    public void onChanged() {
        LogUtils.e("哈哈");
    }
}
