/*
 * Shows one product's detail page. It reads the business id, product id and banner images from the
 * fragment arguments and fills the image banner. It then requests the product from the server and
 * fills the name, prices, origin, labels, properties, promotion and detail tabs from the first
 * returned record. The loaded productDetail is shared state that the click handlers, the cart
 * dialog and the cart requests all read, so they depend on getProduct having succeeded first.
 * Buying goes either straight to addShopping or through showDialog, where numberCount, indexDialog
 * and process hold the chosen quantity and processing service that addShopping sends. getShopping
 * refreshes the cart badge when the page opens and after each successful add.
 */
package com.quanolix.ui.product.fragment;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.quanolix.Config.Config;
import com.quanolix.HttpClient2;
import com.quanolix.R;
import com.quanolix.bean.JumpCartBean;
import com.quanolix.bean.LookCountBean;
import com.quanolix.common.BaseFragment;
import com.quanolix.common.CommonActivity;
import com.quanolix.common.dialog.ActivityDialog;
import com.quanolix.common.dialog.ShareDialog;
import com.quanolix.common.util.Utils;
import com.quanolix.pojo.ActivityBean;
import com.quanolix.pojo.Images;
import com.quanolix.pojo.Product;
import com.quanolix.pojo.ProductDetail;
import com.quanolix.pojo.Products;
import com.quanolix.pojo.ServiceWork;
import com.quanolix.pojo.TestBean;
import com.quanolix.pojo.ViewServiceWork;
import com.quanolix.ui.adapter.base.RcyCommonAdapter;
import com.quanolix.ui.adapter.base.RcyViewHolder;
import com.quanolix.ui.home.HomeActivity;
import com.quanolix.ui.product.ProductActivity;
import com.quanolix.ui.product.adapter.ProductDetailsPagerAdapter;
import com.quanolix.ui.product.widget.banner.BannerView;
import com.quanolix.utils.JsonUtils;
import com.quanolix.utils.ScreenUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.squareup.picasso.Transformation;
import com.squareup.picasso.Picasso;

import common.ApiConfig;
import common.app.ScreenInfo;
import common.http.HttpCallback;
import common.pojo.CommonJson;
import common.pojo.CommonJsonList;
import common.util.DensityUtil;
import common.util.StringUtil;
import common.view.MyGridView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered as a BaseFragment.OnHotelChangedListener, but its onChanged callback only writes a
 * log line, so a hotel change does not reload anything on this page.
 */
public class ProductFragment extends BaseFragment implements BaseFragment.OnHotelChangedListener {

    @BindView(R.id.tablayout)
    TabLayout mTabLayout;

    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    @BindView(R.id.commodity_name)
    TextView commodityName;
    @BindView(R.id.commodity_describe)
    TextView commodityDescribe;


    @BindView(R.id.tvPhoto)
    TextView tvPhoto;
    @BindView(R.id.tvVideo)
    TextView tvVideo;
    @BindView(R.id.shopping)
    TextView shopping;
    @BindView(R.id.commodity_address)
    TextView commodityAddress;
    @BindView(R.id.terminalPrice)
    TextView terminalPrice;
    @BindView(R.id.tv_original_price)
    TextView tvOriginalPrice;
    @BindView(R.id.ll_service)
    View ll_service;
    @BindView(R.id.tv_work)
    TextView tvWork;
    @BindView(R.id.tv_Remark)
    TextView tv_Remark;
    @BindView(R.id.fr_video)
    FrameLayout fr_video;
    @BindView(R.id.videoView)
    VideoView videoView;
    @BindView(R.id.banner)
    BannerView banner;
    @BindView(R.id.shopping_number)
    TextView shopping_number;

    @BindView(R.id.rv_tag_list)
    RecyclerView rvTagList;
    @BindView(R.id.ll_product_tag)
    LinearLayout ll_product_tag;
    @BindView(R.id.tv_tag)
    LinearLayout tv_tag;
    @BindView(R.id.gr_nav)
    MyGridView gr_nav;
    @BindView(R.id.ll_Activity)
    LinearLayout ll_Activity;

    @BindView(R.id.tv_activity_name)
    TextView tv_activity_name;
    @BindView(R.id.tv_activity_content)
    TextView tv_activity_content;


    /**
     * Holds the first record returned by getProduct and stays null until that request succeeds.
     * Every click handler and dialog that dereferences it therefore needs the product to have
     * loaded.
     */
    ProductDetail productDetail;
    /**
     * Taken from the "businessId" argument. Only the share link uses it; the server requests send
     * Config.getBusinessId instead.
     */
    String businessId;
    /**
     * Product id from the "commoDityId" argument. It is sent as goodIds when loading and as goodId
     * when collecting, and is used in the share and immediate-pay paths.
     */
    String commoDityId;
    /**
     * Replaced in onCreateView by the serializable "scrollImageUrl" argument, which may be null.
     * initPlayViewData and showDialog both check for null and empty before reading it.
     */
    List<Images> sclowImages = new ArrayList<>();
    /**
     * Parsed from the product's detailsImageUrl JSON and handed to the first tab,
     * GoodsDetailsFragment.
     */
    List<Images> detailsImages;

    /**
     * Pages for the view pager, in tab order: details, community, evaluations.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    public static ProductFragment newInstance() {

        return new ProductFragment();
    }
    /**
     * Name of the processing service picked in the cart dialog. setTextViewBg fills it in, and
     * addShopping sends it as goodServiceInfo. It starts empty, so products without services send
     * an empty string.
     */
    String process="";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_new, container, false);
        ButterKnife.bind(this, view);

        // Without arguments there is no product to show, so the host activity is finished and the
        // bare inflated view is returned without any request.
        Bundle b = getArguments();
        if (b == null) {
            getActivity().finish();
            return view;
        }
        businessId = b.getString("businessId");
        commoDityId = b.getString("commoDityId");
        // This unchecked cast relies on the caller having put a List of Images under
        // "scrollImageUrl".
        sclowImages = (List<Images>) b.getSerializable("scrollImageUrl");
        LogUtils.e("businessId=" + businessId);
        LogUtils.e("commoDityId=" + commoDityId);
        LogUtils.e("scrollImageUrl=" + sclowImages);
        // getProduct is asynchronous, so the banner below is filled from the arguments before the
        // product data arrives.
        getProduct();
        initPlayViewData();

        // The cart badge is only requested when SharedPreferences hold a non-empty "mob" string.
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("mob", ""))) {
            getShopping();
        }

        return view;


    }


    /**
     * Builds the three detail tabs and the promotion list. It is called only from getProduct's
     * success path, and only when detailsImageUrl is non-empty, so both pieces stay empty for
     * products without detail images. Calling it a second time would add three more fragments and
     * tabs.
     */
    private void initTablayout() {
        GoodsDetailsFragment goodsDetailsFragment = GoodsDetailsFragment.newInstance(detailsImages);
        GoodsDetailsBaoGroupFragment goodsDetailsBaoGroupFragment = GoodsDetailsBaoGroupFragment.newInstance();
        GoodsDetailsEvaluationFragment goodsDetailsEvaluationFragment = GoodsDetailsEvaluationFragment.newInstance(commoDityId);
        fragmentList.add(goodsDetailsFragment);
        fragmentList.add(goodsDetailsBaoGroupFragment);
        fragmentList.add(goodsDetailsEvaluationFragment);
        // Uses the child fragment manager because the pages are nested inside this fragment.
        ProductDetailsPagerAdapter mPagerAdapter = new ProductDetailsPagerAdapter(getChildFragmentManager(), getActivity(), fragmentList);
        mViewPager.setAdapter(mPagerAdapter);

        mTabLayout.addTab(mTabLayout.newTab().setText("商品详情"));
        mTabLayout.addTab(mTabLayout.newTab().setText("宝社群"));
        mTabLayout.addTab(mTabLayout.newTab().setText("商品评价"));

        // setupWithViewPager replaces the tabs added above with tabs taken from the adapter, which
        // is why the labels are set again afterwards.
        mTabLayout.setupWithViewPager(mViewPager);
        // 这里需要注意。TabLayout的tab需要在setupWithViewPager之后，才能设置text。
        mTabLayout.getTabAt(0).setText("商品详情");
        mTabLayout.getTabAt(1).setText("宝社群");
        mTabLayout.getTabAt(2).setText("商品评价");

        //活动列表适配
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvTagList.setLayoutManager(linearLayoutManager);
        // getAdapter captures activityListBeans at this moment. That is why getProduct assigns
        // activityListBeans before it calls initTablayout.
        adapter = getAdapter();
        rvTagList.setAdapter(adapter);
    }

    /**
     * Fills the banner from the argument images and leaves it hidden when there are none.
     */
    private void initPlayViewData() {
        if (sclowImages == null || sclowImages.size() == 0){
            return;
        }
        banner.setVisibility(View.VISIBLE);
        banner.setNoTitleMode(true);
        final List<BannerView.BannerInfo> bannerInfos = new ArrayList<>();
        for (Images image : sclowImages) {
            BannerView.BannerInfo item = new BannerView.BannerInfo();
            // Each banner entry is the image host prefix plus the image's relative path.
            item.image = "https://images.shop.example/" + image.getImageUrl();
            bannerInfos.add(item);
        }
        // The banner's height is derived from the first image only. For example, an 800×600 first
        // image on a 1080-pixel-wide screen gives 600×1080/800 = 810 pixels, so the banner keeps
        // that image's aspect ratio at full screen width.
        String url = bannerInfos.get(0).image;
        Glide.with(getActivity())
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        int width = resource.getWidth();
                        int height = resource.getHeight();
                        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
                        // Multiplying before dividing keeps integer precision. The product can
                        // overflow only for extreme sizes.
                        layoutParams.height = (height * ScreenUtils.getScreenWidth(getActivity())) / width;
                        banner.setLayoutParams(layoutParams);
                    }
                });
        // Page clicks are accepted but do nothing.
        banner.setBannerInfos(bannerInfos, new BannerView.OnPageClickListener() {
            @Override
            public void onPageClick(int position) {

            }
        });
    }


    /**
     * The service/quantity bottom sheet, created anew on each showDialog call.
     */
    Dialog dialog;
    /**
     * The overflow menu popup, rebuilt by initPopupWindowViewMenu on every menu click.
     */
    PopupWindow popupwindow;
    private RcyCommonAdapter adapter;
    /**
     * Promotion entries from the loaded product, shown in rvTagList.
     */
    private List<ProductDetail.ActivityListBean> activityListBeans;

    private List<TestBean> testBeans;
    List<Product> recommendCommodityIds;

    /**
     * Creates a recycler adapter that shows each promotion's type name and description in
     * item_goods_details_promotion_tag rows. Row clicks are ignored.
     */
    private RcyCommonAdapter getAdapter() {
        RcyCommonAdapter<ProductDetail.ActivityListBean> mAdapter = new RcyCommonAdapter<ProductDetail.ActivityListBean>(getActivity(), activityListBeans, false, rvTagList) {


            @Override
            public void convert(RcyViewHolder holder, ProductDetail.ActivityListBean bean) {
                TextView tvTag = holder.getView(R.id.tv_title);
                TextView tvTitle = holder.getView(R.id.tv_details);
                tvTag.setText(bean.getActivityTypeName());
                tvTitle.setText(bean.getActivityDescribe());
            }

            @Override
            public int getmLayoutId(int pos) {
                return R.layout.item_goods_details_promotion_tag;
            }

            @Override
            public void onItemClickListener(int pos) {

            }
        };

        return mAdapter;
    }

    /**
     * Handles share, menu, collect, buy-now and the photo/video toggle. All of them are gated by
     * the login check below.
     */
    @OnClick({R.id.product_collect, R.id.shopping_pay, R.id.tvPhoto, R.id.tvVideo, R.id.fr_menu, R.id.fr_share})
    public void onClickView(View view) {
        ProductActivity activity = (ProductActivity) getActivity();
        // When Utils.isLogin returns true, the handler returns before the switch and nothing
        // happens.
        if (Utils.isLogin(getActivity())) {
            return;
        }
        switch (view.getId()) {
            case R.id.fr_share: {
                // The share link carries both the product id and the business id as query
                // parameters. The dialog title is the fixed shop name, and the text is the
                // product's commodity_name.
                String url = "http://share.shop.example/backstage/detail.html?commodityId=" + commoDityId + "&businessCompanyId=" + businessId;
                new ShareDialog(getActivity(), "好物商城", productDetail.commodity_name, url, null).show();
            }
            break;
            case R.id.fr_menu:
                // The popup is rebuilt on each click and anchored directly below the menu button.
                initPopupWindowViewMenu();
                popupwindow.showAsDropDown(view, 0, 0);
                break;
            case R.id.product_collect:
                addCollect(commoDityId);
                break;
            case R.id.shopping_pay:

                // Buy-now looks only at the first SKU's online stock. With an empty SKU list the
                // click does nothing.
                if (productDetail.getShopGoodsSkuList().size() != 0) {
                    if (productDetail.getShopGoodsSkuList().get(0).getOnLineStock() > 0) {
                        // The immediate-pay flags are set in Config before the event is posted, so
                        // whoever handles the JumpCartBean("details") event can read which product
                        // to pay for. The page then closes.
                        Config.immediatelyPay = true;
                        Config.immediatelyPayGoodId = commoDityId;
                        EventBus.getDefault().post(new JumpCartBean("details"));
                        getActivity().finish();
                    } else {
                        showToast("库存不足");
                    }
                }
                break;

            // Photo mode hides the video frame and stops playback only when a video path exists.
            case R.id.tvPhoto:
                tvPhoto.setBackgroundResource(R.drawable.bg_video_focused);
                tvVideo.setBackgroundResource(R.drawable.bg_video_no);
                fr_video.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(productDetail.commodity_video)) {
                    videoView.stopPlayback();
                }
                break;
            // Video mode shows the frame and starts playing the product's video path when there is
            // one. Otherwise the frame is shown empty.
            case R.id.tvVideo:
                fr_video.setVisibility(View.VISIBLE);
                tvPhoto.setBackgroundResource(R.drawable.bg_video_no);
                tvVideo.setBackgroundResource(R.drawable.bg_video_focused);
                if (!TextUtils.isEmpty(productDetail.commodity_video)) {
                    videoView.setVideoPath(productDetail.commodity_video);
                    videoView.requestFocus();
                    videoView.start();
                }
                break;
        }
    }


    /**
     * Loads the product by id and group and fills the whole page from the first record. On
     * failure, or when the product is missing, the activity is closed. The progress dialog is
     * dismissed on both outcomes.
     */
    void getProduct() {
        showProgressDialog();

        // setList(true) with ProductDetail as the body type makes the callback receive a
        // CommonJsonList whose data items are ProductDetail objects.
        HttpClient2 httpClient = new HttpClient2.Builder()
                .url(ApiConfig.shopGoodsInfoPath)
                .param("goodIds", commoDityId)
                .param("shopShowGroup", Config.getBusinessId(getActivity()))
                .bodyType(ProductDetail.class)
                .setContext(getActivity())
                .setList(true)
                .build();
        httpClient.get(new HttpCallback() {
            @Override
            public void onSuccess(Object obj) {
                super.onSuccess(obj);
                dismissProgressDialog();
                CommonJsonList commonJsonList = (CommonJsonList) obj;
                // The product counts as missing when the code is non-zero or data is null or
                // empty. The activity then closes 300 ms after the toast.
                if (commonJsonList.code != 0 || commonJsonList.data == null || commonJsonList.data.size() == 0) {
                    showToast("商品不存在");
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getActivity().finish();
                        }
                    }, 300);
                    return;
                }
                if (commonJsonList.data.size() != 0){
                    productDetail = (ProductDetail) commonJsonList.data.get(0);
                }
                // Must be set before initTablayout runs further down, because the promotion
                // adapter is built from this list.
                activityListBeans = productDetail.getActivityList();
                // The origin line uses the first SKU's area, and it keeps the layout's default
                // text when there are no SKUs.
                if (productDetail.getShopGoodsSkuList().size() != 0) {
                    commodityAddress.setText("产地:" + productDetail.getShopGoodsSkuList().get(0).getGoodArea());
                }

                // Records a "pro" analytics event labelled "name(id)", for example "Apple(123)".
                setMobclickAgent("pro",productDetail.getGoodName()+"("+commoDityId+")");
                if(!TextUtils.isEmpty(productDetail.getRemark())){
                    tv_Remark.setVisibility(View.VISIBLE);
                    tv_Remark.setText(productDetail.getRemark());
                }else {
                    tv_Remark.setVisibility(View.GONE);
                }

                LogUtils.e("video=" +productDetail.commodity_video);
                if (!TextUtils.isEmpty(productDetail.commodity_video)) {
                    tvPhoto.setVisibility(View.VISIBLE);
                    tvVideo.setVisibility(View.VISIBLE);
                }
                commodityName.setText(productDetail.getGoodTitle());
                commodityDescribe.setText("规格:" + productDetail.getSpecDesc());
                // The price line and the struck-through original price both come from the first
                // SKU and end with its spec, as in "售价:12.50元/box".
                if (productDetail.getShopGoodsSkuList() != null && productDetail.getShopGoodsSkuList().size() != 0) {
                    terminalPrice.setText("售价:" + Utils.getMoney(productDetail.getShopGoodsSkuList().get(0).getTerminalPrice()) + "元/" + productDetail.getShopGoodsSkuList().get(0).getSpec());
                    tvOriginalPrice.setText(Utils.getMoney(productDetail.getShopGoodsSkuList().get(0).getLineationPrice()) + "元/" + productDetail.getShopGoodsSkuList().get(0).getSpec());
                    tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                }

                // The tabs and the promotion list are built only when detail images exist.
                if (productDetail != null && !StringUtil.isEmpty(productDetail.getDetailsImageUrl())) {
                    detailsImages = JsonUtils.getListFromJSON(Images.class, productDetail.getDetailsImageUrl());
                    initTablayout();
                }

                // With no spec description, the service row is hidden and the selection line shows
                // just its prefix.
                if (productDetail.getSpecDesc() == null) {
                    ll_service.setVisibility(View.GONE);
                }
                tvWork.setText("已选择:" + (productDetail.getSpecDesc() == null ? "" : productDetail.getSpecDesc()));
                // Each label becomes a bordered TextView appended to tv_tag with a 10dp left
                // margin.
                if (productDetail.lableList != null && productDetail.lableList.size() > 0) {
                    for (ProductDetail.LableListBean item : productDetail.lableList) {
                        TextView textView = new TextView(getActivity());
                        textView.setText(item.commodity_lable_name);
                        textView.setTextColor(Color.parseColor("#e96650"));
                        textView.setBackgroundResource(R.drawable.textview_border);
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        lp.setMargins(DensityUtil.dip2px(getActivity(), 10), 0, 0, 0);
                        textView.setLayoutParams(lp);
                        tv_tag.addView(textView);
                    }
                }
                // Each property is inflated as a row reading "name : value". The row container is
                // shown once at least one row exists.
                if (productDetail.proertyList != null && productDetail.proertyList.size() > 0) {
                    int size = productDetail.proertyList.size();
                    for (int i = 0; i < size; i++) {
                        ProductDetail.Proertys item = productDetail.proertyList.get(i);
                        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_view_product, null);
                        TextView textView = (TextView) view.findViewById(R.id.tv_product_tag);
                        View line = view.findViewById(R.id.line);
                        textView.setText(item.commodity_property_name + " : " + item.commodity_property_choose_value);
                        ll_product_tag.setVisibility(View.VISIBLE);
                        ll_product_tag.addView(view);
                        // Only the last row hides its divider. With three properties, only i = 2
                        // loses its line.
                        if (size - 1 == i) {
                            line.setVisibility(View.GONE);
                        }
                    }
                }

                // A non-null activity_type shows the promotion bar. Its text depends on the type
                // and on the first rule only. For type "1" with condition 100 and contents 20, it
                // reads "满100元减少20元". Type "2" shows the rule's content, and type "3" shows the
                // group-buy head count. Any other type hides the bar, although the name and empty
                // content are still set.
                if (productDetail.activity_type != null) {
                    ll_Activity.setVisibility(View.VISIBLE);
                    String tvContent = "";
                    if (productDetail.activity_type.equals("1")) {
                        List<ActivityBean> activityBeans = productDetail.rules;
                        if (activityBeans != null && activityBeans.size() > 0) {
                            tvContent = "满" + activityBeans.get(0).condition + "元减少" + activityBeans.get(0).contents + "元";
                        }
                    } else if (productDetail.activity_type.equals("2")) {
                        List<ActivityBean> activityBeans = productDetail.rules;
                        if (activityBeans != null && activityBeans.size() > 0) {
                            tvContent = activityBeans.get(0).content;
                        }
                    } else if (productDetail.activity_type.equals("3")) {
                        List<ActivityBean> activityBeans = productDetail.rules;
                        if (activityBeans != null && activityBeans.size() > 0) {
                            tvContent = "满" + activityBeans.get(0).condition + "人参加团购";
                        }
                    } else {
                        ll_Activity.setVisibility(View.GONE);
                    }
                    tv_activity_name.setText(productDetail.activity_lable_name);
                    tv_activity_content.setText(tvContent);
                }


            }

            // Any request failure is treated as the product being off the shelf. The activity is
            // finished only if the fragment is still attached.
            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                dismissProgressDialog();
                showToast("商品已经下架");
                if(getActivity()!=null){
                    getActivity().finish();
                }
            }
        });
    }

    /**
     * Handles back, promotion details, the cart page, the service row and add-to-cart. Back and
     * the promotion dialog work without the login check.
     */
    @OnClick({R.id.fr_back,R.id.ll_Activity,R.id.fl_shopping,R.id.ll_service,R.id.shopping})
    public void Onclick(View view ) {
        switch (view.getId()) {
            case R.id.fr_back:
                getActivity().finish();
                break;
            case R.id.fl_shopping:
                // When Utils.isLogin returns true the click does nothing. Otherwise the common
                // activity opens with the cart title.
                if(Utils.isLogin(getActivity())){
                    return;
                }
                startActivity(new Intent(getActivity(), CommonActivity.class)

                        .putExtra("title", getString(R.string.shoppongTitle)));
                break;
            case R.id.ll_Activity:
                // The promotion dialog opens only when the product has at least one rule. It
                // receives the rules, the promotion name and the type.
                if (productDetail.rules != null && productDetail.rules.size() > 0) {
                    ActivityDialog dialog = new ActivityDialog(getActivity());
                    dialog.show(productDetail.rules, productDetail.activity_lable_name, productDetail.activity_type);
                }
                break;
            case R.id.ll_service:
                if(Utils.isLogin(getActivity())){
                    return;
                }
                showDialog();
                break;
            case R.id.shopping:
                if(Utils.isLogin(getActivity())){
                    return;
                }
                dialogShopping();
                break;
        }
    }

    /**
     * List adapter for product grid cells. getItem always returns null and getItemId always
     * returns 0, so the data is read only through getView from the products list.
     */
    private class GroupAdapter extends BaseAdapter {
        private Context context;//上下文
        private LayoutInflater mInflater;//视图容器
        private List<Product> products;


        @Override
        public int getCount() {
            return products.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        public GroupAdapter(Context context, List<Product> products) {
            this.products = products;
            this.context = context;
            mInflater = LayoutInflater.from(context);
        }


        /**
         * Reuses a recycled cell when one is given, reading its cached holder from the tag.
         * Otherwise it inflates a new cell and stores a holder for it. It then binds the product
         * at this position.
         */
        @Override
        public View getView(int position, View view, ViewGroup arg2) {
            ViewHolder listItemView;
            if (view == null) {
                view = mInflater.inflate(R.layout.item_home_gr_nav_pro, null);// 导入布局
                listItemView = new ViewHolder();
                listItemView.iv_avatar = (ImageView) view.findViewById(R.id.iv_avatar);
                listItemView.tv_Title = (TextView) view.findViewById(R.id.tv_title);
                listItemView.tv_price = (TextView) view.findViewById(R.id.tv_price);
                listItemView.tv_spec = (TextView) view.findViewById(R.id.tv_spec);
                listItemView.tv_Remark = (TextView) view.findViewById(R.id.tv_Remark);
                listItemView.cart = (ImageView) view.findViewById(R.id.cart);
                view.setTag(listItemView);
            } else {
                listItemView = (ViewHolder) view.getTag();
            }
            final Product product = products.get(position);
            // The thumbnail uses the image host prefix plus thum_bnail_image_url, with ic_def
            // shown while loading and on error.
            Picasso.with(context).load("https://images.shop.example/" + product.thum_bnail_image_url).placeholder(R.drawable.ic_def).error(R.drawable.ic_def).into(listItemView.iv_avatar);
            listItemView.tv_Title.setText(product.commodity_name);
            listItemView.tv_price.setText("¥" + product.terminalPrice);
            // The spec line is "/" followed by unit and spec concatenated, for example "/kg500".
            listItemView.tv_spec.setText("/" + product.unit + product.spec);
            if (!TextUtils.isEmpty(product.commoDityShowRemark)) {
                listItemView.tv_Remark.setVisibility(View.VISIBLE);
                listItemView.tv_Remark.setText(product.commoDityShowRemark);
            } else {
                listItemView.tv_Remark.setVisibility(View.GONE);
            }
            // The listener is set on every bind because a recycled cell may now show a different
            // product. It adds that product with an empty SKU id.
            listItemView.cart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addShopping(product.commodity_id, "");
                }
            });
            return view;
        }


        /**
         * Caches the cell's child views so that findViewById runs only when a cell is first
         * inflated.
         */
        public final class ViewHolder {
            public ImageView iv_avatar;
            public TextView tv_Title;
            public TextView tv_price;
            public TextView tv_Remark;
            public TextView tv_spec;
            public ImageView cart;
        }

    }

    /**
     * Posts a cart addition with the current numberCount as the count and process as the service
     * info. On code 0 it refreshes the badge, records a "shopping" analytics event, posts
     * LookCountBean("add") and confirms with a toast. Any other code shows the server message. The
     * success path reads productDetail, so the product must already be loaded.
     */
    void addShopping(String goodId, String skuId) {
        showProgressDialog();
        HttpClient2 httpClient = new HttpClient2.Builder()
                .url(ApiConfig.shopcartInfoPath)
                .param("goodId", goodId)
                .param("skuId", skuId)
                .param("groupCode", Config.getBusinessId(getActivity()))
                .param("count", numberCount + "")
                .param("goodServiceInfo", process)
                .bodyType(Integer.class)
                .setContext(getActivity())
                .build();
        httpClient.post(new HttpCallback() {
            @Override
            public void onSuccess(Object obj) {
                super.onSuccess(obj);
                dismissProgressDialog();
                CommonJson commonJson = (CommonJson) obj;
                if (commonJson.code == 0) {
                    getShopping();
                    setMobclickAgent("shopping",productDetail.commodity_name+"("+productDetail.commodity_id+")");
                    EventBus.getDefault().post(new LookCountBean("add"));
                    showToast("加入购物车成功");
                } else {
                    showToast(commonJson.msg);
                }
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                dismissProgressDialog();
                showToast("数据异常");
            }
        });
    }


    /**
     * Posts a favourite for the given product id in the current group and reports success or the
     * server message in a toast.
     */
    void addCollect(String commuentId) {
        showProgressDialog();
        HttpClient2 httpClient = new HttpClient2.Builder()
                .url(ApiConfig.collectPath)
                .param("goodId", commuentId)
                .param("shopShowGroup", Config.getBusinessId(getActivity()))
                .bodyType(Products.class)
                .setContext(getActivity())
                .setList(true)
                .build();
        httpClient.post(new HttpCallback() {
            @Override
            public void onSuccess(Object obj) {
                super.onSuccess(obj);
                dismissProgressDialog();
                CommonJsonList commonJson = (CommonJsonList) obj;
                if (commonJson.code == 0) {
                    showToast("收藏成功");
                } else {
                    showToast(commonJson.msg);
                }
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                dismissProgressDialog();
                showToast("数据异常");
            }
        });
    }

    /**
     * Both views belong to the current cart dialog and are set only by showDialog, so less and sum
     * work only after a dialog has been opened.
     */
    TextView stock;
    TextView tv_number;

    /**
     * Lowers the quantity but never below 1, and updates the count and remaining-stock text. For
     * example, with inventory 5 and a count of 3, it gives a count of 2 and shows "库存3" plus
     * shopspec.
     */
    void less() {
        if (1 < numberCount) {
            numberCount--;
            tv_number.setText("" + numberCount);
            stock.setText("库存" + (productDetail.inventory - numberCount) + productDetail.shopspec);
        } else {
            showToast("不能低于一件商品");
        }
    }

    /**
     * Quantity chosen in the cart dialog, sent as count by addShopping. It stays between 1 and
     * productDetail.inventory through less and sum.
     */
    int numberCount = 1;

    /**
     * Raises the quantity only while it is below inventory. With inventory 5 the count stops at 5,
     * and the stock line then shows 0.
     */
    void sum() {
        if (numberCount < productDetail.inventory) {
            numberCount++;
            tv_number.setText("" + numberCount);
            stock.setText("库存" + (productDetail.inventory - numberCount) + productDetail.shopspec);
        } else {
            showToast("库存不足");
        }
    }

    /**
     * Products with processing services go through the dialog so that a service can be picked.
     * Otherwise the first SKU is added directly with the current quantity.
     */
    void dialogShopping() {
        if (productDetail.serviceList != null && productDetail.serviceList.size() > 0) {
            showDialog();
        } else {
            if (productDetail != null) {
                addShopping(productDetail.commodity_id, productDetail.getShopGoodsSkuList().get(0).getGoodSkuId());
            }
        }
    }

    ArrayList<ViewServiceWork> textViews;

    /**
     * Returns true if any entry is flagged as selected, and false for null or an empty list.
     */
    boolean isWork(ArrayList<ViewServiceWork> viewServiceWorkList) {
        if (viewServiceWorkList == null) {
            return false;
        }
        for (ViewServiceWork item : viewServiceWorkList) {
            if (item.flag) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds a full-width bottom sheet showing the product image, price, spec, stock, a quantity
     * stepper and one selectable tag per service. Its next button dismisses the sheet and adds the
     * first SKU to the cart.
     */
    public void showDialog() {
        // The list is rebuilt on every opening so that setTextViewBg only touches this dialog's
        // tags.
        textViews = new ArrayList<>();
        dialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_service, null);
        LinearLayout ll_service = (LinearLayout) inflate.findViewById(R.id.ll_service_type);
        iv_product = (ImageView) inflate.findViewById(R.id.iv_product);
        TextView terminalPrice = (TextView) inflate.findViewById(R.id.terminalPrice);
        TextView spec = (TextView) inflate.findViewById(R.id.spec);
        stock = (TextView) inflate.findViewById(R.id.stock);
        tv_number = (TextView) inflate.findViewById(R.id.tv_number);
        ImageView less = (ImageView) inflate.findViewById(R.id.less);
        ImageView sum = (ImageView) inflate.findViewById(R.id.sum);
        sum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (productDetail != null) {
                    sum();
                }
            }
        });
        inflate.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        less.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                less();
            }
        });
        tv_number.setText("" + numberCount);
        // The stock line shows the inventory minus numberCount, as after a sum or less; numberCount
        // is reset to 1 whenever the dialog is dismissed.
        stock.setText("库存" + (productDetail.inventory - numberCount) + productDetail.shopspec);
        terminalPrice.setText("" + productDetail.terminalPrice);
        spec.setText("/" + productDetail.unit + productDetail.getSpec());

        // The dialog image comes from the first argument image, if there is one.
        if (sclowImages != null && sclowImages.size() > 0) {
            Picasso.with(getActivity()).load("https://images.shop.example/" + sclowImages.get(0).getUrl()).placeholder(R.drawable.ic_def).error(R.drawable.ic_def).into(iv_product);
        }
        if (productDetail.serviceList != null && productDetail.serviceList.size() > 0) {
            int size = productDetail.serviceList.size();
            for (int i = 0; i < size; i++) {
                final ServiceWork label = productDetail.serviceList.get(i);
                TextView textView = new TextView(getActivity());
                textView.setText(label.commodity_service_name);
                // The tag stores the service's index so that the click handler can recover which
                // one was picked.
                textView.setTag(i);
                textView.setTextColor(Color.parseColor("#7e7e7e"));
                textView.setBackgroundResource(R.drawable.textview_border_gray);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.setMargins(10, 0, 0, 0);
                textView.setLayoutParams(lp);

                ViewServiceWork viewServiceWork = new ViewServiceWork();
                viewServiceWork.textView = textView;
                viewServiceWork.serviceWork = label;
                textViews.add(viewServiceWork);

                // indexDialog survives from an earlier opening, so a previous choice is
                // highlighted again. Each pass repaints the tags added so far. With indexDialog =
                // 2 and three services, the first two passes leave everything gray and the third
                // highlights index 2.
                if (indexDialog != -1) {
                    setTextViewBg(indexDialog);
                }

                // Picking a service updates the page's selection line, remembers the index, and
                // highlights only that tag.
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        tvWork.setText("加工服务:" + label.commodity_service_name);
                        TextView tv = (TextView) v;
                        indexDialog = Integer.valueOf("" + tv.getTag());
                        setTextViewBg(indexDialog);
                    }
                });
                ll_service.addView(textView);
            }
        }
        inflate.findViewById(R.id.next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (productDetail != null) {
                    addShopping(productDetail.commodity_id, productDetail.getShopGoodsSkuList().get(0).getGoodSkuId());
                }
            }
        });
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        // The window is pinned to the bottom and widened to the full screen width so that the
        // sheet spans the screen.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ScreenInfo.getInstance().getScreenWidth();
        dialogWindow.setAttributes(lp);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                numberCount = 1;
            }
        });
        dialog.show();
    }

    /**
     * Index of the selected service, or -1 when none has been picked yet. It lives as long as the
     * fragment, not the dialog.
     */
    int indexDialog = -1;

    /**
     * Marks the tag at index as selected and all others as unselected, in both colour and flag,
     * and copies the selected service's name into process. An index outside the list leaves every
     * tag unselected and process unchanged.
     */
    void setTextViewBg(int index) {
        int size = textViews.size();
        for (int i = 0; i < size; i++) {
            ViewServiceWork viewServiceWork = textViews.get(i);
            if (i == index) {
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

    /**
     * Product image inside the cart dialog. Its current width is the target used by
     * transformation.
     */
    ImageView iv_product;

    /**
     * Picasso transformation that scales images down to the width of iv_product while keeping
     * their aspect ratio. The key is constant, so cached results are not told apart by target
     * width.
     */
    Transformation transformation = new Transformation() {

        @Override
        public String key() {
            return "transformation" + " desiredWidth";
        }

        @Override
        public Bitmap transform(Bitmap source) {
            // This reads the view's measured width, which is 0 before layout. A zero width falls
            // through to the final branch and returns the source unchanged.
            int targetWidth = iv_product.getWidth();

            LogUtils.i("source.getHeight()=" + source.getHeight() + ",source.getWidth()="
                    + source.getWidth() + ",targetWidth=" + targetWidth);

            if (source.getWidth() == 0) {
                return source;
            }

            // Images narrower than the view are never enlarged.
            if (source.getWidth() < targetWidth) {
                return source;
            }

            // For example, a 1000×500 source with a target width of 400 gives a ratio of 0.5 and a
            // target height of 200.
            double aspectRatio = (double) source.getHeight() / (double) source.getWidth();
            int targetHeight = (int) (targetWidth * aspectRatio);
            if (targetHeight != 0 && targetWidth != 0) {
                Bitmap result = Bitmap.createScaledBitmap(source, targetWidth, targetHeight, false);
                // When a new bitmap is produced, the source has to be recycled here, as Picasso
                // requires of transformations that return a different bitmap.
                if (result != source) {
                    source.recycle();
                }
                return result;
            } else {
                return source;
            }
        }
    };

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * Fetches the cart count for the current group and shows it in the badge. A null count hides
     * the badge, and a non-zero code shows the server message. Failures leave the badge as it was.
     */
    void getShopping() {
        HttpClient2 httpClient = new HttpClient2.Builder()
                .url(ApiConfig.shopcartInfoCountPath)
                .param("groupCode", Config.getBusinessId(getActivity()))
                .bodyType(Integer.class)
                .setContext(getActivity())
                .build();
        httpClient.get(new HttpCallback() {
            @Override
            public void onSuccess(Object obj) {
                super.onSuccess(obj);
                CommonJson commonJson = (CommonJson) obj;
                if (commonJson.code == 0) {
                    if (commonJson.data != null) {
                        shopping_number.setVisibility(View.VISIBLE);
                        shopping_number.setText("" + commonJson.data);
                    } else {
                        shopping_number.setVisibility(View.GONE);
                    }
                } else {
                    Toast.makeText(getActivity(), commonJson.msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
            }
        });
    }

    /**
     * Builds the overflow menu whose two entries both finish this activity and open HomeActivity,
     * with backType 0 for the first entry and 1 for the second. The caller shows it.
     */
    public void initPopupWindowViewMenu() {
        // 获取自定义布局的视图
        View customView = LayoutInflater.from(getActivity())
                .inflate(R.layout.popview_goods_details_menu, null, false);
        TextView tv_menu = (TextView) customView.findViewById(R.id.tv_def);
        TextView tv_desc = (TextView) customView.findViewById(R.id.tv_desc);
        tv_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
                startActivity(new Intent(getActivity(), HomeActivity.class).putExtra("backType",0));
            }
        });
        tv_desc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
                startActivity(new Intent(getActivity(), HomeActivity.class).putExtra("backType",1));
            }
        });
        // 创建PopupWindow实例,宽度为屏幕宽度的三分之一
        popupwindow = new PopupWindow(customView, ScreenInfo.getInstance().getScreenWidth() / 3, ActionBar.LayoutParams.WRAP_CONTENT);
        // An empty background drawable is set so that outside touches can dismiss the popup along
        // with the focus and outside-touch flags.
        popupwindow.setBackgroundDrawable(new BitmapDrawable());
        // 控制popupwindow点击屏幕其他地方消失
        popupwindow.setFocusable(true);// 获取焦点
        popupwindow.setOutsideTouchable(true);

        popupwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
            }
        });
    }

    /**
     * Callback from BaseFragment.OnHotelChangedListener. It only logs.
     */
    @Override
    public void onChanged() {
        LogUtils.e("哈哈");
    }

}
