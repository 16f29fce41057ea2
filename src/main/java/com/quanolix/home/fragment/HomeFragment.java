/*
 * Builds a delivery shop's home screen from the user's position and server templates. onCreateView
 * takes the position from Config, or starts a one-shot AMap fix that later rewrites Config and
 * reruns isLocation. isLocation picks the first channel polygon containing that point, saves its
 * business id and calls load. load starts the top-template and bottom-floor requests, plus the
 * coupon request when a "mob" preference is set. A point outside every polygon hides the cart,
 * search and code controls and shows a store list; picking a store writes its coordinates into
 * Config and reruns isLocation. onResume refreshes the cart badge, and the refresh gesture reloads
 * without the progress dialog.
 */
package com.quanolix.home.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.apkfuns.logutils.LogUtils;
import com.quanolix.Config.BaoYanShopBean;
import com.quanolix.Config.ChannelJson;
import com.quanolix.Config.Config;
import com.quanolix.R;
import com.quanolix.common.BaseFragment;
import com.quanolix.common.CommonActivity;
import com.quanolix.common.CommonActivityWeb;
import com.quanolix.common.CommonActivity_;
import com.quanolix.common.util.Utils;
import com.quanolix.common.view.CustomDialog;
import com.quanolix.location.AMapUtil;
import com.quanolix.location.LocationActivity;
import com.quanolix.location.ToastUtil;
import com.quanolix.pojo.Coupon;
import com.quanolix.pojo.HomePage;
import com.quanolix.pojo.HomePage_Two;
import com.quanolix.pojo.Product;
import com.quanolix.ui.product.ProductActivity;
import com.quanolix.product.ProductListActivity;
import com.paradoxie.autoscrolltextview.VerticalTextview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.picasso.Picasso;
import common.util.StringUtil;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerClickListener;

import common.app.WjApplication;
import common.pojo.CommonJson;
import common.pojo.CommonJsonList;
import common.service.HttpClient;
import common.service.OnResultListener;
import common.util.PreferencesUtils;
import common.util.ToastUtils;
import common.view.GlideImageLoader;
import common.view.MyGridView;
import common.view.ScrollBottomScrollView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment implements BaseFragment.OnHotelChangedListener {



    /**
     * Adds the delivery prefix to the address and makes the label visible again, because the
     * scroll listener in onActivityCreated hides it on any scroll. Called from onCreateView, from
     * store-row clicks, from the location listener and from onChanged.
     */
    void setAddress(String address) {
        tv_address.setText("送至:" + address);
        tv_address.setVisibility(View.VISIBLE);
    }


    @BindView(R.id.Sl_Home)
    ScrollBottomScrollView Sl_Home;

    /**
     * Banner entries from the last successful top-template response. The banner click handler
     * reads them by index, so they stay in step with what banner.setImages received.
     */
    List<HomePage.ScrolAareasBean> scroll;
    @BindDimen(R.dimen.banner_height)
    int banner_height;
    /**
     * Category grid adapter, rebuilt on every successful top-template response.
     */
    private MyAdapter sim_adapter;
    /**
     * Address drop-down. setSearch uses an instance that is showing only to dismiss it; otherwise
     * it builds a new one through initPopupWindowAddress.
     */
    PopupWindow popupwindow;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.llGroups)
    LinearLayout llGroups;
    @BindView(R.id.fr_layout_empty)
    FrameLayout fr_layout_empty;
    /**
     * Out-of-range panel added to fr_layout_empty. errLocation keeps this reference so it can
     * remove the previous panel before inflating a new one, which stops copies stacking when
     * isLocation fails repeatedly.
     */
    View inflateErr;
    /**
     * Channel list, created and parsed anew on every isLocation call; errLocation reads the same
     * instance to build its store rows.
     */
    ChannelJson channelJson;
    @BindView(R.id.shopping_number)
    TextView shopping_number;

    /**
     * Notice texts shown by the vertical ticker. The ticker's item click indexes this list, so it
     * is replaced together with notice.setTextList.
     */
    ArrayList<String> titleList;
    /**
     * Starts true and is cleared the first time the ticker starts, so later reloads swap the text
     * list without calling startAutoScroll again.
     */
    boolean isNotice = true;
    @BindView(R.id.tv_notice)
    VerticalTextview notice;
    @BindView(R.id.iv_code)
    ImageView iv_code;


    /**
     * Factory that stores the history flag directly on the new instance before it is attached.
     */
    public static HomeFragment newInstance(boolean history) {
        HomeFragment newFragment = new HomeFragment();
        newFragment.history = history;
        return newFragment;
    }

    @BindView(R.id.banner)
    Banner banner;
    boolean history;
    @BindView(R.id.tv_address)
    TextView tv_address;
    /**
     * Message from the last pullDownCoupon response, read later by the posted toast runnable.
     */
    String mes = "";
    @BindView(R.id.view_search)
    View view_search;
    @BindView(R.id.shopping)
    View shopping;
    @BindView(R.id.new_banner)
    LinearLayout newBanner;
    @BindView(R.id.new_banner_left)
    ImageView new_banner_left;
    @BindView(R.id.new_banner_top)
    ImageView new_banner_top;
    @BindView(R.id.new_banner_bot)
    ImageView new_banner_bot;

    @BindView(R.id.location)
    TextView location;
    @BindView(R.id.gr_nav)
    MyGridView mGridView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container,
                false);
        // Views are bound first because every call below touches bound fields.
        ButterKnife.bind(this, view);
        flag = true;
        // An empty Config.address means no position has been set yet. The retry hint becomes the
        // shown address and a one-shot fix is requested. isLocation still runs at once with
        // whatever coordinates Config holds, and runs again from mLocationListener when the fix
        // arrives.
        if (TextUtils.isEmpty(Config.address)) {
            Config.address = "定位失败,点击重试";
            location();
        }
        isLocation();
        setAddress(Config.address);
        init();

        initNotice();
        return view;
    }

    /**
     * Decides whether the current Config coordinates fall inside a served area. The controls are
     * made visible first, so a match after an earlier failure restores them. Channels are checked
     * in list order and the first polygon containing the point wins. Its id is saved as the
     * business id, and load(true) shows the progress dialog. If no polygon matches, the dialog is
     * dismissed, the three controls become invisible and the error panel with store rows is shown.
     */
    void isLocation() {
        shopping.setVisibility(View.VISIBLE);
        view_search.setVisibility(View.VISIBLE);
        iv_code.setVisibility(View.VISIBLE);
        // A new ChannelJson is built and parsed on every call, so the channel list reflects
        // whatever initGson reads at that moment.
        channelJson = new ChannelJson(getActivity());
        channelJson.initGson();
        // This local shadows the field of the same name; it stays true while no polygon has
        // matched.
        boolean flag = true;
        LatLng mLatlng = new LatLng(Config.Latitude, Config.Longitude);
        for (BaoYanShopBean shopBean : channelJson.getChannels()) {
            if (AMapUtil.PtInPolygon(mLatlng, shopBean.outsideLocation)) {
                Config.putBusinessId(getActivity(), shopBean.id);
                flag = false;
                // The break stops a point that lies in two overlapping polygons from loading
                // twice; the earliest channel in the list takes it.
                load(true);
                break;
            }
        }
        if (flag) {
            dismissProgressDialog();
            shopping.setVisibility(View.INVISIBLE);
            view_search.setVisibility(View.INVISIBLE);
            iv_code.setVisibility(View.INVISIBLE);
            showErrorLayout("不在配送范围");
            errLocation();
            Toast.makeText(getActivity(), "不在配送范围", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * isLoad only decides whether getHomePage shows the progress dialog. It is true for the first
     * load and for retries, and false for pull-to-refresh and onChanged. The requests are started
     * without waiting on each other, so their callbacks can arrive in any order. The catch covers
     * exceptions thrown while building or posting a request, not failures reported later to the
     * callbacks.
     */
    void load(boolean isLoad) {
        try {
            getHomePage(isLoad);
            getHomeBottom();
            // Coupons are queried only when a non-empty "mob" preference exists. The code-201
            // branch of getShopping clears that preference, which stops later coupon queries.
            if (!StringUtil.isEmpty(PreferencesUtils.getString(getActivity(), "mob", ""))) {
                queryCoupon();
            }
        } catch (Exception e) {
            e.printStackTrace();
            showErrorLayout("加载失败,点击当前页面重试");
        }
    }

    /**
     * One handler for six clickable views, dispatched by view id.
     */
    @OnClick({R.id.location, R.id.layout_empty, R.id.shopping, R.id.view_search, R.id.tv_address, R.id.iv_code})
    public void OnclickView(View view) {
        switch (view.getId()) {
            case R.id.tv_address:
            case R.id.location:
                // The address text and the location label both open the picker with request code
                // 0, the same code the error panel and the address popup use.
                startActivityForResult(new Intent(getActivity(), LocationActivity.class), 0);
                break;
            case R.id.layout_empty:
                // Tapping the error area retries with the progress dialog shown. It reuses the
                // business id saved by the last successful isLocation, so the polygon check is not
                // repeated.
                load(true);

                break;
            case R.id.shopping:
                // When Utils.isLogin returns true the click ends here and no screen opens; only a
                // false result leads to the cart screen.
                if (Utils.isLogin(getActivity())) {
                    return;
                }
                startActivity(new Intent(getActivity(), CommonActivity.class)
                        .putExtra("title", getString(R.string.shoppongTitle)));
                break;
            case R.id.view_search:
                // Search opens the product list unfiltered: category id "0", type "3" and a fixed
                // category name.
                startActivity(new Intent(getActivity(), ProductListActivity.class).
                        putExtra("title", getString(R.string.productList))
                        .putExtra("commodityTypeId", "0")
                        .putExtra("type", "3")
                        .putExtra("templateCommodityTypeName", "无分类"));

                break;
            case R.id.iv_code:
                //判断是否登录
                if (Utils.isLogin(getActivity())) {
                    return;
                }
                // Same gate as the cart button: the code screen opens only when Utils.isLogin
                // returns false.
                startActivity(new Intent(getActivity(), CommonActivity_.class).putExtra("title", getString(R.string.title_code_)));
                break;


        }

    }

    /**
     * Wires the refresh gesture to load(false), so the SmartRefreshLayout's own indicator stands
     * in for the progress dialog. Also installs the banner click handler, which reads the scroll
     * field at click time and so always sees the latest response.
     */
    void init() {
        mSwipeRefreshLayout.setPrimaryColors(0xff283645, 0xff669900);
        mSwipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                load(false);
            }
        });
        banner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
                // This guard covers clicks before the first successful load, when scroll is still
                // null, and loads that returned no banner entries.
                if (scroll != null && scroll.size() > 0) {
                    try {
                        // The banner position is treated as one-based: position 1 reads scroll
                        // index 0. An index outside the list throws, and the catch below swallows
                        // it, so the click does nothing.
                        HomePage.ScrolAareasBean scrolAareasBean = scroll.get(position - 1);
                        //跳转
                        if (scrolAareasBean.scrolAreaValueType != null && scrolAareasBean.scrolAreaValueType.equals("lable")) {
                            // Entries typed "lable" open the labelled product list with the
                            // entry's image, flag, id and name. Any other type, including a null
                            // type, is treated as a web link and opened in CommonActivityWeb.
                            startActivity(new Intent(getActivity(), CommonActivity_.class)
                                    .putExtra("imageUrl", scrolAareasBean.scrolAreaImageUrl)
                                    .putExtra("valueIsShowImage", scrolAareasBean.valueIsShowImage)
                                    .putExtra("commoDityLableId", scrolAareasBean.scrolAreaValue)
                                    .putExtra("title", getString(R.string.productList))
                                    .putExtra("scrolAreaName", scrolAareasBean.scrolAreaName)
                                    .putExtra("type", "1"));

                        } else {
                            startActivity(new Intent(getActivity(), CommonActivityWeb.class).
                                    putExtra("url", scrolAareasBean.scrolAreaValue).
                                    putExtra("title",
                                            getString(R.string.web_title)).
                                    putExtra("visibility", true));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        });

    }

    /**
     * Hides the empty/error overlay. It runs on every successful top-template response, including
     * one with a non-200 code, before showErrorLayout may show the overlay again.
     */
    public void showRecyclerView() {
        fr_layout_empty.setVisibility(View.GONE);
    }

    @BindView(R.id.swipe_refresh_widget)
    SmartRefreshLayout mSwipeRefreshLayout;

    /**
     * Same effect as showRecyclerView: it only hides the overlay.
     */
    public void setLoading() {
        fr_layout_empty.setVisibility(View.GONE);
    }


    /**
     * Writes the message into the title view and shows the overlay. Both null checks let it run
     * while the views are not bound.
     */
    public void showErrorLayout(String title) {
        if (null != this.title) {
            this.title.setText(title);
        }
        if (null == fr_layout_empty) {
            return;
        }
        fr_layout_empty.setVisibility(View.VISIBLE);
    }

    // 从assets 文件夹中获取文件并读取数据
    private Bitmap getImageFromAssetsFile(String fileName) {
        // Returns the decoded asset, or null when the file can't be opened. BitmapFactory also
        // returns null for data it can't decode, and the ImageView then shows no image.
        Bitmap image = null;
        AssetManager am = getResources().getAssets();
        try {
            InputStream is = am.open(fileName);
            image = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return image;

    }

    /**
     * Builds the out-of-range panel: a tappable hint that opens the location picker, an
     * auto-rotating banner of four fixed images, and a row for each channel except the last. The
     * previous panel is removed first, so repeated failed checks don't stack panels inside
     * fr_layout_empty.
     */
    private void errLocation() {
        if (inflateErr != null) {
            fr_layout_empty.removeView(inflateErr);
        }
        // Inflated with a null parent, so layout attributes on the root of layout_store that need
        // a parent are not applied; addView at the end attaches the panel.
        inflateErr = LayoutInflater.from(getActivity()).inflate(R.layout.layout_store, null);

        inflateErr.findViewById(R.id.tv_desc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(getActivity(), LocationActivity.class), 0);
            }
        });
        Banner err_banner = inflateErr.findViewById(R.id.banner_location);
        err_banner.setImageLoader(new GlideImageLoader());
        List<String> list = new ArrayList<>();
        list.add("http://cdn.example/homepage/sp1.png");
        list.add("http://cdn.example/homepage/sp2.png");
        list.add("http://cdn.example/homepage/sp3.png");
        list.add("http://cdn.example/homepage/sp4.png");
        err_banner.setImages(list);
        err_banner.setBannerStyle(0);
        // The banner waits 5000 ms on each image before moving to the next.
        err_banner.setDelayTime(5000);
        err_banner.start();


        LinearLayout ll_shop = inflateErr.findViewById(R.id.ll_shop);
        if (channelJson != null) {
            List<BaoYanShopBean> shopBeans = channelJson.getChannels();
            if (shopBeans != null && shopBeans.size() > 0) {
                for (int i = 0; i < shopBeans.size(); i++) {
                    // The last channel in the list gets no row: with four channels, rows are built
                    // for indexes 0, 1 and 2 only.
                    if (i == shopBeans.size() - 1) continue;
                    BaoYanShopBean bean = shopBeans.get(i);
                    View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_home_err_location, null);
                    ((TextView) view.findViewById(R.id.tvName)).setText(bean.name);
                    ((TextView) view.findViewById(R.id.tvAddress)).setText(bean.address);
                    ((ImageView) view.findViewById(R.id.ivShop)).setImageBitmap(getImageFromAssetsFile(bean.image + ".jpg"));
                    // Each row's image is read from the assets file named by the channel's image
                    // field plus ".jpg". The click passes an empty city and city code, so picking
                    // a store clears those Config values and sets the store's name as the address.
                    setOnclick(view, bean.name, bean.latitude, bean.longitude, "", "");
                    ll_shop.addView(view);
                }
            }
        }

        fr_layout_empty.addView(inflateErr);
    }

    /**
     * Rewrites the shared Config position from the chosen store and reruns isLocation. The page
     * loads only if those coordinates lie inside some channel polygon; otherwise the error panel
     * is rebuilt. The address label is updated before the check, so it shows the store name either
     * way.
     */
    void setOnclick(View view, final String address, final double Latitude, final double Longitude, final String city, final String CityCode) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Config.address = address;
                Config.Latitude = Latitude;
                Config.Longitude = Longitude;
                Config.cityCode = CityCode;
                Config.city = city;
                setAddress(Config.address);
                isLocation();
            }
        });
    }


    /**
     * Sets up the notice ticker; it is started by the first successful top-template response.
     * Clicking an item opens a CustomDialog with that entry's full text from titleList. Before the
     * first response titleList is null, the exception is caught and the click is ignored.
     */
    private void initNotice() {
        notice.setText(14, 2, Color.parseColor("#7e7e7e"));//设置属性
        notice.setTextStillTime(5000);//设置停留时长间隔
        notice.setAnimTime(300);//设置进入和退出的时间间隔
        notice.setOnItemClickListener(new VerticalTextview.OnItemClickListener() {

            @Override
            public void onItemClick(int position) {
                //显示文本详情
                try {
                    new CustomDialog.Builder(getActivity(), titleList.get(position)).create().show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // The cart badge is refreshed each time the fragment resumes with a stored "mob" value, so
        // cart changes made on other screens show on return.
        if (!StringUtil.isEmpty(PreferencesUtils.getString(getActivity(), "mob", ""))) {
            getShopping();
        }

    }

    /**
     * Adapter for the category grid: each cell shows the category image, loaded from the shop
     * host, and its name. getItem and getItemId return placeholders; the grid click handler in
     * getHomePage reads homePage.commoDityTypes by position instead.
     */
    private class MyAdapter extends BaseAdapter {
        private Context context;
        private LayoutInflater mInflater;
        List<HomePage.ComomDityTypesBean> title;

        public MyAdapter(Context context, List<HomePage.ComomDityTypesBean> title) {
            this.title = title;
            this.context = context;
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // A null category list gives an empty grid.
            return title != null ? title.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        public final class ViewHolder {
            public ImageView iv_avatar;
            public TextView tv_Title;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder = null;

            // A cell is inflated only when the grid offers no recycled view. A recycled view
            // carries its ViewHolder in its tag, so findViewById runs once per inflated cell.
            if (convertView == null) {

                holder = new ViewHolder();


                convertView = mInflater.inflate(R.layout.item_home_gr_nav, null);
                holder.iv_avatar = (ImageView) convertView.findViewById(R.id.iv_avatar);
                holder.tv_Title = (TextView) convertView.findViewById(R.id.tv_title);
                convertView.setTag(holder);
            } else {

                holder = (ViewHolder) convertView.getTag();

            }
            HomePage.ComomDityTypesBean product = title.get(position);
            // The relative image path is appended to the fixed shop host. Picasso shows ic_def
            // while loading and on failure, and replaces any earlier request aimed at a recycled
            // ImageView.
            Picasso.with(context).load("https://shop.example:8443/" + product.templateCommodityTypeImageUrl)
                    .placeholder(R.drawable.ic_def)
                    .error(R.drawable.ic_def)
                    .into(holder.iv_avatar);
            holder.tv_Title.setText(product.templateCommodityTypeName);
            return convertView;
        }
    }

    /**
     * Adapter for one floor's product grid; initList creates one per floor. getCount reads
     * products.size() directly, so each floor's commoDitys list has to be non-null.
     */
    private class GroupAdapter extends BaseAdapter {
        private Context context;
        private LayoutInflater mInflater;
        private List<HomePage_Two.ResultListBean.CommoDitysBean> products;

        public GroupAdapter(Context context, List<HomePage_Two.ResultListBean.CommoDitysBean> products) {
            this.products = products;
            this.context = context;
            mInflater = LayoutInflater.from(context);
        }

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

        public final class ViewHolder {
            public ImageView iv_avatar;
            public TextView tv_Title;
            public TextView tv_Remark;
            public TextView tv_price;
            public TextView tv_spec;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder = null;

            if (convertView == null) {

                holder = new ViewHolder();


                convertView = mInflater.inflate(R.layout.item_home_gr_nav_pro, null);
                holder.iv_avatar = (ImageView) convertView.findViewById(R.id.iv_avatar);
                holder.tv_Title = (TextView) convertView.findViewById(R.id.tv_title);
                holder.tv_price = (TextView) convertView.findViewById(R.id.tv_price);
                holder.tv_spec = (TextView) convertView.findViewById(R.id.tv_spec);
                holder.tv_Remark = (TextView) convertView.findViewById(R.id.tv_Remark);
                convertView.setTag(holder);
            } else {

                holder = (ViewHolder) convertView.getTag();

            }
            HomePage_Two.ResultListBean.CommoDitysBean product = products.get(position);
            Picasso.with(context).load("https://shop.example:8443/" + product.thum_bnail_image_url)
                    .placeholder(R.drawable.ic_def)
                    .error(R.drawable.ic_def)
                    .into(holder.iv_avatar);

            holder.tv_Title.setText(product.commodity_name);
            // Price and unit are plain concatenations: sale_price 12.5, unit "box" and spec "6"
            // show as "¥12.5" and "/box6".
            holder.tv_price.setText("¥" + product.sale_price);
            holder.tv_spec.setText("/" + product.unit + product.spec);
            // Visibility is set in both branches because a recycled cell may still show the
            // previous product's remark.
            if (!TextUtils.isEmpty(product.commoDityShowRemark)) {
                holder.tv_Remark.setVisibility(View.VISIBLE);
                holder.tv_Remark.setText(product.commoDityShowRemark);

            } else {
                holder.tv_Remark.setVisibility(View.GONE);
            }
            return convertView;

        }

    }

    /**
     * Loads one channel image and makes a tap open the channel URL in the web screen, but only
     * when the URL contains "htt". Any other URL leaves the image without an action. The catch
     * covers the image load and the listener setup.
     */
    void setBanner(final HomePage.ChannelBean channel, ImageView imageView) {
        try {
            LogUtils.e("img=https://shop.example:8443/" + channel.channelImageUrl);
            Picasso.with(getActivity()).load("https://shop.example:8443/" + channel.channelImageUrl)
                    .into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (channel.channelUrl.contains("htt")) {
                        //跳转
                        LogUtils.e(channel.channelUrl);
                        startActivity(new Intent(getActivity(), CommonActivityWeb.class).
                                putExtra("url", channel.channelUrl)
                                .putExtra("title", getString(R.string.web_title)));
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds, but doesn't show, a wrap-content popup holding the given text. Tapping the text
     * dismisses the popup and opens the location picker with request code 0.
     */
    public void initPopupWindowAddress(String text) {
        View popupWindow = LayoutInflater.from(getActivity()).inflate(R.layout.popview_address, null, false);
        popupwindow = new PopupWindow(popupWindow, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView ll_location = popupWindow.findViewById(R.id.tv_address);

        ll_location.setText(text);
        //设置pop显示时背景色
        popupwindow.setBackgroundDrawable(new BitmapDrawable());

        ll_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupwindow != null) {
                    popupwindow.dismiss();
                }
                startActivityForResult(new Intent(getActivity(), LocationActivity.class), 0);

            }
        });
    }

    /**
     * Toggles the address popup under view. A popup that is showing is dismissed and the method
     * returns; otherwise a new popup is built and shown at offset 0,0. A null anchor does nothing.
     */
    void setSearch(View view, String text) {
        if (view != null) {
            if ((popupwindow != null && popupwindow.isShowing())) {
                popupwindow.dismiss();
                return;
            }
            initPopupWindowAddress(text);
            popupwindow.showAsDropDown(view, 0, 0);
        }

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Any scroll hides the address label, and only setAddress makes it visible again. Reaching
        // the top or the bottom is only logged.
        Sl_Home.setScanScrollChangedListener(new ScrollBottomScrollView.ISmartScrollChangedListener() {
            @Override
            public void onScrolledToBottom() {
                LogUtils.e("底部");
            }

            @Override
            public void onScrolledToTop() {
                LogUtils.e("顶部");

            }

            @Override
            public void onScroll() {
                if (tv_address.getVisibility() == View.VISIBLE) {
                    tv_address.setVisibility(View.GONE);
                }

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops and releases the AMap client started by location(). Setting the field to null lets
        // a later view creation start a fresh client. The client exists only if onCreateView found
        // Config.address empty.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }

    /**
     * Adds one inflated block per floor to llGroups. A floor with at least one child gets a title
     * bar built from its first child, linking to that child's labelled list with type "0"; other
     * floors hide the title bar and its two divider lines. Every floor shows its banner image,
     * which links to the floor's own list, and a product grid whose clicks open the product screen
     * with the saved business id. getHomeBottom clears llGroups before calling this, so blocks
     * don't pile up across reloads.
     */
    void initList(final List<HomePage_Two.ResultListBean> floorBeans) {
        for (final HomePage_Two.ResultListBean floor : floorBeans) {
            View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.item_home_group, null);
            ImageView iv_banner = inflate.findViewById(R.id.iv_banner);
            ImageView iv_nav_icon = inflate.findViewById(R.id.iv_nav_icon);
            TextView tv_title = inflate.findViewById(R.id.tv_title);
            TextView tv_title_desc = inflate.findViewById(R.id.tv_title_desc);
            View fr_title = inflate.findViewById(R.id.fr_title);
            View line1 = inflate.findViewById(R.id.line1);
            View line2 = inflate.findViewById(R.id.line2);
            if (floor != null && floor.children.size() > 0) {
                line1.setVisibility(View.VISIBLE);
                fr_title.setVisibility(View.VISIBLE);
                line2.setVisibility(View.VISIBLE);
                // Only the first child feeds the title bar; any further children are not shown.
                final HomePage_Two.ResultListBean.ChildrenBean children = floor.children.get(0);
                tv_title.setText(children.childrenFloorTitle);
                tv_title_desc.setText(children.childrenFloorTwoTitle);
                Picasso.with(getActivity()).load("https://shop.example:8443/" + children.childrenFloorImageUrl)
                        .placeholder(R.drawable.ic_def)
                        .error(R.drawable.ic_def)
                        .into(iv_nav_icon);
                fr_title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(getActivity(), CommonActivity_.class)
                                .putExtra("commoDityLableId", children.floorCommodityInfoId)
                                .putExtra("title", getString(R.string.productList))
                                .putExtra("scrolAreaName", children.childrenFloorTitle)
                                .putExtra("type", "0"));
                    }
                });
            } else {
                line1.setVisibility(View.GONE);
                fr_title.setVisibility(View.GONE);
                line2.setVisibility(View.GONE);
            }
            Picasso.with(getActivity()).load("https://shop.example:8443/" + floor.floorImageUrl)
                    .placeholder(R.drawable.defaultimage_rectangle)
                    .error(R.drawable.defaultimage_rectangle)
                    .into(iv_banner);
            iv_banner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getActivity(), CommonActivity_.class)
                            .putExtra("commoDityLableId", floor.floorCommodityInfoId)
                            .putExtra("title", getString(R.string.productList))
                            .putExtra("scrolAreaName", floor.floorName)
                            .putExtra("type", "0"));
                }
            });
            ((MyGridView) inflate.findViewById(R.id.gr_groups)).setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // commodity_id is concatenated onto "" so the extra is always a String,
                    // whatever its field type.
                    startActivity(new Intent(getActivity(), ProductActivity.class)
                            .putExtra("businessId", Config.getBusinessId(getActivity()))
                            .putExtra("commoDityId", "" + floor.commoDitys.get(position).commodity_id));
                }
            });
            ((MyGridView) inflate.findViewById(R.id.gr_groups)).setAdapter(new GroupAdapter(getActivity(), floor.commoDitys));
            llGroups.addView(inflate);
        }

    }

    /**
     * Requests the top template for the saved business id and user. A 200 response with a body
     * fills the banner, the notice ticker and the category grid, and, with at least three
     * channels, the three channel images. Any other response shows the retry overlay and toasts
     * the server message. Both outcomes end with dismiss(), which closes the progress dialog 500
     * ms later.
     */
    void getHomePage(final boolean isLoad) {
        if (isLoad) showProgressDialog();
        new HttpClient.Builder()
                .url("/template/queryTemplateIndexOne")
                .param("userId", PreferencesUtils.getString(getActivity(), "userId", ""))
                .param("businessId", Config.getBusinessId(getActivity()))
                .bodyType(HomePage.class)
                .setContext(getActivity())
                .build()
                .post(new OnResultListener() {
                    @Override
                    public void onSuccess(Object result) {

                        super.onSuccess(result);
                        showRecyclerView();
                        final CommonJson commonJson = (CommonJson) result;
                        if (commonJson.result != null && commonJson.code == 200) {
                            final HomePage homePage = (HomePage) commonJson.result;
                            scroll = homePage.scrolAareas;
                            // With no banner entries the banner keeps its previous images. scroll
                            // is still replaced, so clicks then find an empty list and do nothing.
                            if (scroll != null && scroll.size() > 0) {
                                banner.setImageLoader(new GlideImageLoader());
                                banner.setImages(scroll);
                                banner.setDelayTime(3000);
                                banner.setBannerAnimation(Transformer.Accordion);
                                banner.start();
                            }
                            // titleList is rebuilt each time. A missing or empty notice list
                            // leaves a single placeholder entry, so the ticker always has text.
                            titleList = new ArrayList<>();
                            if (homePage.notice != null && homePage.notice.size() > 0) {
                                for (HomePage.NoticeBean bean : homePage.notice) {
                                    titleList.add(bean.noticeValue);
                                }
                                notice.setTextList(titleList);
                            } else {
                                titleList.add("无公告");
                                notice.setTextList(titleList);
                            }
                            // titleList always holds at least one entry here, so isNotice alone
                            // decides, and auto-scroll starts on the first successful load only.
                            if (titleList != null && titleList.size() > 0 && isNotice) {
                                isNotice = false;
                                notice.startAutoScroll();
                            }

                            sim_adapter = new MyAdapter(getActivity(), homePage.commoDityTypes);
                            mGridView.setAdapter(sim_adapter);


                            mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View itemView,
                                                        int position, long id) {
                                    // The position indexes homePage.commoDityTypes, the same list
                                    // the adapter received, so grid cell n opens category n.
                                    startActivity(new Intent(getActivity(), ProductListActivity.class).
                                            putExtra("title", getString(R.string.productList))
                                            .putExtra("commodityTypeId", homePage.commoDityTypes.get(position).commodityTypeId)
                                            .putExtra("type", "1")
                                            .putExtra("templateCommodityTypeName", homePage.commoDityTypes.get(position).templateCommodityTypeName)
                                            .putExtra("commodityTypeCommodityInfoId", homePage.commoDityTypes.get(position).commodityTypeCommodityInfoId)
                                    );
                                }
                            });
                            // The three image slots take channels 0, 1 and 2. With fewer than
                            // three channels the whole row is hidden.
                            if (homePage.channel != null && homePage.channel.size() > 2) {
                                setBanner(homePage.channel.get(0), new_banner_left);
                                setBanner(homePage.channel.get(1), new_banner_top);
                                setBanner(homePage.channel.get(2), new_banner_bot);
                            } else {
                                newBanner.setVisibility(View.GONE);
                            }
                        } else {
                            showErrorLayout("加载失败,点击当前页面重试");
                            Toast.makeText(getActivity(), commonJson.message, Toast.LENGTH_SHORT).show();
                        }
                        // The progress dialog closes on a server error as well as on success.
                        dismiss();
                    }

                    @Override
                    public void onFailure(String message) {
                        super.onFailure(message);
                        dismiss();
                        showErrorLayout("加载失败,点击当前页面重试");
                    }
                });


    }

    /**
     * Closes the progress dialog 500 ms later through a Handler bound to the calling thread's
     * Looper, so the caller has to be on a thread that has one.
     */
    void dismiss() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissProgressDialog();
            }
        }, 500);
    }

    //获取首页子模板信息
    void getHomeBottom() {
        // Requests the lower floors for the saved business id. Both outcomes clear llGroups first,
        // so floors are never duplicated across reloads. Success finishes the refresh indicator as
        // successful 2000 ms later, even when the body is missing or the code isn't 200. Failure
        // finishes it at once as failed.
        new HttpClient.Builder()
                .url("/template/queryTemplateIndexTwo")
                .param("businessId", Config.getBusinessId(getActivity()))
                .bodyType(HomePage_Two.class)
                .setContext(getActivity())
                .build()
                .post(new OnResultListener() {
                    @Override
                    public void onSuccess(Object result) {

                        super.onSuccess(result);
                        CommonJson commonJson = (CommonJson) result;
                        if (llGroups != null) {
                            llGroups.removeAllViews();
                        }
                        if (commonJson.result != null && commonJson.code == 200) {
                            HomePage_Two home = (HomePage_Two) commonJson.result;
                            if (home.resultList != null && home.resultList.size() > 0) {
                                initList(home.resultList);
                            }
                        }

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mSwipeRefreshLayout.finishRefresh(true);
                            }
                        }, 2000);

                    }

                    @Override
                    public void onFailure(String message) {
                        super.onFailure(message);
                        if (llGroups != null) {
                            llGroups.removeAllViews();
                        }
                        if (mSwipeRefreshLayout != null) {
                            mSwipeRefreshLayout.finishRefresh(false);
                        }

                    }
                });

    }



    /**
     * Sums commoditycount over the cart items for the saved business and shows the total on the
     * cart badge: items with counts 2 and 3 show "5". An empty cart hides the badge. The stored
     * password is sent through Utils.MD5. With no business id saved, nothing is requested.
     */
    void getShopping() {
        String businessId = Config.getBusinessId(getActivity());
        if (businessId == null || TextUtils.isEmpty(businessId))
            return;
        new HttpClient.Builder()
                .url("/shop/queryShopCart")
                .param("password", Utils.MD5(PreferencesUtils.getString(getActivity(), "pass", "")))
                .param("businessId", Config.getBusinessId(getActivity()))
                .param("userId", PreferencesUtils.getString(getActivity(), "userId"))
                .bodyType(Product.class)
                .setContext(getActivity())
                .setList(true)
                .build()
                .post(new OnResultListener() {
                    @Override
                    public void onSuccess(Object result) {

                        super.onSuccess(result);
                        CommonJsonList commonJson = (CommonJsonList) result;
                        if (commonJson.code == 200) {
                            // The total is kept in a long, so many large counts don't overflow int
                            // arithmetic.
                            long sum = 0;
                            if (commonJson.result != null && commonJson.result.size() > 0) {
                                for (Object item : commonJson.result) {
                                    Product product = (Product) item;
                                    sum = sum + product.commoditycount;
                                }
                                shopping_number.setVisibility(View.VISIBLE);
                                // The count text is set only while the fragment is attached to an
                                // activity; the badge visibility change above happens regardless.
                                if (getActivity() != null) {
                                    shopping_number.setText(sum + "");
                                }
                            } else {
                                shopping_number.setVisibility(View.GONE);
                            }

                        } else if (commonJson.code == 201) {
                            // Code 201 toasts the server message and clears five stored account
                            // preferences. Clearing "mob" stops onResume and load from querying
                            // the cart and coupons until it is set again.
                            ToastUtil.show(getActivity(), commonJson.message);
                            PreferencesUtils.putString(getActivity(), "mob", "");
                            PreferencesUtils.putString(getActivity(), "pass", "");
                            PreferencesUtils.putString(getActivity(), "userId", "");
                            PreferencesUtils.putString(getActivity(), "userkey", "");
                            PreferencesUtils.putString(getActivity(), "acessToken", "");
                            if (Utils.isLogin(getActivity())) return;
                        }


                    }

                    @Override
                    public void onFailure(String message) {
                        super.onFailure(message);

                    }
                });
    }

    /**
     * Fetches the user's coupons for the saved business. A 200 response with a list opens a
     * centred dialog with one card per coupon, showing title, range, spend threshold and company
     * name. The dialog's button closes it and claims every listed coupon in one pullDownCoupon
     * call. When no userId is stored, "0" is sent.
     */
    void queryCoupon() {
        new HttpClient.Builder()
                .url("/CoreUser/queryCoupon")
                .param("businessId", Config.getBusinessId(getActivity()))
                .param("userId", PreferencesUtils.getString(getActivity(), "userId", "0"))
                .bodyType(Coupon.class)
                .setList(true)
                .setContext(getActivity())
                .build()
                .post(new OnResultListener() {
                    @Override
                    public void onSuccess(Object result) {

                        super.onSuccess(result);
                        final CommonJsonList rel = (CommonJsonList) result;
                        // Only null is checked, so an empty list still opens the dialog with no
                        // cards; its button then claims nothing.
                        if (rel.result != null && rel.code == 200) {
                            final Dialog dialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
                            View viewDialog = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_card, null);
                            dialog.setContentView(viewDialog);
                            //获得window窗口
                            Window window = dialog.getWindow();
                            //窗口居中显示
                            window.setGravity(Gravity.CENTER);
                            //获得窗口属性
                            WindowManager.LayoutParams attributes = window.getAttributes();
                            // The dialog width is the screen width minus 120: a screen width of
                            // 1080 gives 960.
                            attributes.width = WjApplication.getInstance().getScreenWidth() - 120;
                            //将属性设置给窗口
                            window.setAttributes(attributes);
                            LinearLayout ll_card = viewDialog.findViewById(R.id.ll_card);
                            for (Object item : rel.result) {
                                Coupon coupon = (Coupon) item;
                                View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_item_card, null);
                                ((TextView) inflate.findViewById(R.id.title)).setText(coupon.coupon_title);
                                ((TextView) inflate.findViewById(R.id.price)).setText(coupon.coupon_range);
                                ((TextView) inflate.findViewById(R.id.title_desc)).setText("满" + coupon.use_condition + "元可用");
                                ((TextView) inflate.findViewById(R.id.title_store)).setText(coupon.company_name);
                                ll_card.addView(inflate);
                            }
                            viewDialog.findViewById(R.id.btn_next).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    // Joins the coupon ids with commas and then drops the trailing
                                    // one: ids 5 and 7 build "5,7," and then "5,7". The size check
                                    // means there is always a comma to delete.
                                    StringBuffer couponId = new StringBuffer();
                                    List coupons = rel.result;
                                    if (coupons != null && coupons.size() > 0) {
                                        for (Object item : coupons) {
                                            couponId.append(((Coupon) item).coupon_id + ",");
                                        }
                                        couponId.deleteCharAt(couponId.length() - 1);
                                        pullDownCoupon(couponId.toString());
                                    }
                                }
                            });
                            dialog.show();
                        }

                    }

                    @Override
                    public void onFailure(String message) {
                        super.onFailure(message);
                        Toast.makeText(getActivity(), "数据异常", Toast.LENGTH_SHORT).show();

                    }
                });
    }

    /**
     * Claims the comma-joined coupon ids for the stored user, key and token, and shows the
     * progress dialog until either callback closes it. On success the server message is toasted
     * whatever the code, through a posted Runnable that reads the mes field. Failure only closes
     * the dialog.
     */
    void pullDownCoupon(String couponId) {
        showProgressDialog();
        new HttpClient.Builder()
                .url("/CoreUser/pullDownCoupon")
                .param("couponId", couponId)
                .param("userId", PreferencesUtils.getString(getActivity(), "userId"))
                .param("userkey", PreferencesUtils.getString(getActivity(), "userkey"))
                .param("acessToken", PreferencesUtils.getString(getActivity(), "acessToken"))
                .bodyType(Coupon.class)
                .setList(true)
                .setContext(getActivity())
                .build()
                .post(new OnResultListener() {
                    @Override
                    public void onSuccess(Object result) {

                        super.onSuccess(result);
                        dismissProgressDialog();
                        final CommonJsonList rel = (CommonJsonList) result;
                        if (rel.result != null && rel.code == 200) {
                            mes = rel.message;
                        } else {
                            mes = rel.message;
                        }
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getActivity(), mes, Toast.LENGTH_SHORT).show();
                            }
                        });

                    }

                    @Override
                    public void onFailure(String message) {
                        super.onFailure(message);
                        dismissProgressDialog();

                    }
                });
    }

    /**
     * isLocation declares a local of the same name, so this field is set only by onCreateView.
     */
    boolean flag = true;

    @Override
    public void onChanged() {
        if (shopping != null) {
            shopping.setVisibility(View.VISIBLE);
        }
        if (view_search != null) {
            view_search.setVisibility(View.VISIBLE);
        }
        load(false);
        if (location != null) {
            setAddress(Config.address);
        }
    }

    /**
     * Long-pressing the search bar opens a dialog for the server base stored under the "ip"
     * preference, prefilled with the current value. A non-empty entry is saved with a trailing
     * slash added when missing, so "abc" and "abc/" both store "abc/". An empty entry keeps the
     * dialog open and shows a short toast. Returning true consumes the long press, so the search
     * click doesn't fire as well.
     */
    @OnLongClick(R.id.view_search)
    public boolean onLong() {
        final EditText editText = new EditText(getActivity());
        editText.setHint("请输入ip:需要加http");
        String ips = PreferencesUtils.getString(getActivity(), "ip", "");
        editText.setText(ips);
        new MaterialDialog.Builder(getActivity())
                .title("ip")
                .customView(editText, true)
                .positiveText(R.string.submit)
                .positiveColorRes(R.color.primary)
                .negativeText(R.string.cancel)
                .negativeColorRes(R.color.text_grey_line)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        String code = editText.getText().toString();
                        if (!TextUtils.isEmpty(code)) {
                            PreferencesUtils.putString(getActivity(), "ip", code.endsWith("/") ? code : code + "/");
                            // The field then shows a labelled echo of the saved value just before
                            // the dialog closes.
                            editText.setText("服务器IP:" + PreferencesUtils.getString(getActivity(), "ip", ""));
                            dialog.dismiss();
                        } else {
                            ToastUtils.showShort(getActivity(), "不能为空");
                        }

                    }
                })
                .show();
        return true;
    }


    public AMapLocationClientOption mLocationOption = null;
    public AMapLocationClient mLocationClient = null;

    /**
     * Starts a one-shot AMap fix: setOnceLocationLatest asks the client for a single, most recent
     * result, which is delivered to mLocationListener. The client is kept in a field so
     * onDestroyView can stop and release it.
     */
    void location() {
        //初始化client
        mLocationClient = new AMapLocationClient(getActivity());
        // 设置定位监听
        mLocationClient.setLocationListener(mLocationListener);

        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setOnceLocationLatest(true);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }

    /**
     * Handles the fix. A null location or a non-zero error code leaves Config untouched, so the
     * retry hint set in onCreateView stays on screen. A zero code copies the POI name,
     * coordinates, city code and city into Config, shows the POI name as the address and reruns
     * the range check, which either loads the page or shows the store list.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (null != location) {
                LogUtils.e("code=" + location.getErrorCode());
                if (location.getErrorCode() != 0) {
                    return;
                }
                Config.address = location.getPoiName();
                Config.Latitude = location.getLatitude();
                Config.Longitude = location.getLongitude();
                Config.cityCode = location.getCityCode();
                Config.city = location.getCity();
                setAddress(Config.address);
                isLocation();

            }
        }
    };
}
