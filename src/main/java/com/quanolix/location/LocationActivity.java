/*
 * Lets the user choose a delivery address from an AMap map and a keyword search list. onCreate
 * binds the views, draws each service area from ChannelJson as a polygon with a shop marker, adds
 * the user's own marker, and wires the list. Typing runs a paged POI search; its results arrive in
 * onPoiSearched, are sorted so deliverable places come first, and either replace or extend the
 * list. Confirming an item finds the service area that contains it and ends in selectIndex, which
 * returns the place to the caller or writes it into the global Config. The locate button refreshes
 * Config through a one-shot location fix.
 */
package com.quanolix.location;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.gyf.barlibrary.ImmersionBar;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.apkfuns.logutils.LogUtils;
import com.quanolix.Config.BaoYanShopBean;
import com.quanolix.Config.ChannelJson;
import com.quanolix.Config.Config;
import com.quanolix.R;
import com.quanolix.common.BaseActivity;
import com.quanolix.location.adapter.LocationAdapter;
import com.quanolix.ui.location.InfoWindowAdapter;
import com.quanolix.utils.BaoyImageLoader;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;

import common.util.InputTools;
import common.util.StringUtil;
import common.view.OnActionListener;
import common.view.SwipeRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

import static android.content.pm.PackageManager.PERMISSION_GRANTED;

/**
 * 定位界面
 */
public class LocationActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener {
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.tip)
    ImageView      tip;
    @BindView(R.id.tv_address)
    TextView       tv_address;
    @BindView(R.id.cancel)
    TextView       cancel;
    @BindView(R.id.map)
    MapView        mMapView;
    @BindView(R.id.mSwipeRefreshRecyclerView)
    SwipeRefreshRecyclerView mListView;
    /**
     * Zero-based page of the current keyword. Pull-to-refresh resets it to 0, reaching the list
     * bottom increments it, and onPoiSearched reads it to choose between replacing and appending.
     */
    int pageIndex;
    String keyWord;
    PoiSearch poiSearch;
    /**
     * Latest query built by search(). onPoiSearched drops any result whose query is not equal to
     * this one.
     */
    PoiSearch.Query query;
    /**
     * Read from the "search" extra and false without extras. selectIndex uses it to choose between
     * returning the place as result extras and writing it into Config.
     */
    boolean isSearch;
    PoiResult poiResult;
    AMap mMap;
    // 业务配置的定位点标记
    private Marker        locationMarker = null;
    /**
     * Number read from the shop dialog when its phone row is tapped. It is kept so
     * onRequestPermissionsResult can dial it once CALL_PHONE is granted.
     */
    private String        tempShopTel    = null;
    /**
     * Created in setMap. show, isShowSuccess and isCanDelivery all read its channel list; show
     * returns early while it is null.
     */
    ChannelJson           mChannelJson;
    boolean               isTitle;
    LocationAdapter       mListAdapter;
    public AMapLocationClientOption mLocationOption       = null;
    /**
     * Rebuilt on every location() call and released in onDestroy.
     */
    public AMapLocationClient       mLocationClient       = null;
    @BindView(R.id.ll_title)
    View ll_title;
    @BindView(R.id.titleBar)
    View titleBar;


    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        ButterKnife.bind(this);
        // The MapView must receive onCreate before its map is used. onResume, onPause,
        // onSaveInstanceState and onDestroy below forward the matching lifecycle calls.
        mMapView.onCreate(savedInstanceState);
        mMap = mMapView.getMap();
        setMap();
        if (getIntent().getExtras() != null) {
            isSearch = getIntent().getExtras().getBoolean("search");
        }
        if (getIntent().getExtras() != null) {
            isTitle = getIntent().getExtras().getBoolean("isTitle");
            if (isTitle) {
                ll_title.setVisibility(View.GONE);
                titleBar.setVisibility(View.VISIBLE);
            }
        }
        // An empty global address is replaced by the retry prompt, and that prompt is also stored
        // back into Config.address.
        if (TextUtils.isEmpty(Config.address)) {
            Config.address = "定位失败,点击重试";
        }
        tv_address.setText(Config.address);

        searchInitList();

        //编辑框的焦点问题
        search.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                cancel.setVisibility(View.VISIBLE);
                search.setFocusable(true);
                search.setFocusableInTouchMode(true);
                search.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(search.getWindowToken(), 0);
                }
                return false;
            }
        });
    }

    /*
     * 进入地图自动定位到用户地址处
     * 配送范围处标记
     * */
    void setMap() {
        // The camera moves only when a positive latitude is stored; otherwise the map keeps its
        // default view.
        if (Config.LATITUDE > 0) {
            LatLng mLoc = new LatLng(Config.LATITUDE, Config.LONGITUDE);
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mLoc, 11));
        }
        //所有商圈置点
        try {
            mChannelJson = new ChannelJson(this);
            mChannelJson.initGson();
            List<BaoYanShopBean.ListBean> channels = mChannelJson.getChannels();
            if (null != channels && channels.size() > 0) {
                for (int i = 0; i < channels.size(); i++) {
                    BaoYanShopBean.ListBean channelBean = channels.get(i);
                    // Every channel except the last one in the list gets its withinLocation
                    // polygon and a marker at its own coordinates.
                    if (i != channels.size() - 1) {
                        PolygonOptions polygonOtions = new PolygonOptions();
                        polygonOtions.addAll(channelBean.withinLocation);
                        polygonOtions.strokeWidth(5).strokeColor(Color.argb(80, 25, 154, 38)).fillColor(Color.argb(20, 25, 154, 38));
                        if (mMap != null) {
                            mMap.addPolygon(polygonOtions);
                        }

                        MarkerOptions markerOption = new MarkerOptions();
                        LatLng latlng = new LatLng(Double.valueOf(channelBean.latitude), Double.valueOf(channelBean.longitude));
                        markerOption.position(latlng);
                        markerOption.visible(true);
                        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_map_location);
                        markerOption.icon(BitmapDescriptorFactory.fromBitmap(bitmap));
                        markerOption.title("");
                        locationMarker = mMap.addMarker(markerOption);

                        // The adapter and click listener are installed again on each pass; every
                        // pass installs equivalent ones.
                        InfoWindowAdapter adapter = new InfoWindowAdapter(this, mChannelJson);
                        mMap.setInfoWindowAdapter(adapter);
                        mMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
                            @Override
                            public boolean onMarkerClick(Marker marker) {
                                // The click passes the marker's coordinates to show, which looks
                                // up the shop by exact match. A marker with a zero latitude or
                                // longitude is ignored. Returning false keeps the map's default
                                // click handling. The user's own marker also reaches show; unless
                                // it sits exactly on a shop, every field in the dialog stays "--".
                                double lat = 0, lon = 0;
                                if (null == marker) {
                                    return false;
                                }
                                LatLng markerLatLng = marker.getPosition();
                                if (null != markerLatLng) {
                                    lat = markerLatLng.latitude;
                                    lon = markerLatLng.longitude;
                                    if (lat != 0 && lon != 0) {
                                        show(lat, lon);
                                        marker.showInfoWindow();
                                    }
                                }
                                return false;
                            }
                        });
                    }
                }
            }
            // Shares the try block with the channel drawing, so an exception above also skips the
            // user's marker.
            initCurrentLocationMarker();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /* 用户自己定位显示*/
    private void initCurrentLocationMarker() {
        try {
            // Places the user's marker at Config's stored coordinates without the
            // positive-latitude check that setMap applies to the camera.
            MarkerOptions currentLocMarker = new MarkerOptions();
            LatLng srcLatLng = new LatLng(Config.LATITUDE, Config.LONGITUDE);
            currentLocMarker.position(srcLatLng);
            currentLocMarker.visible(true);
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_location_self);
            currentLocMarker.icon(BitmapDescriptorFactory.fromBitmap(bitmap));
            currentLocMarker.title("");
            mMap.addMarker(currentLocMarker);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //开始动画
    void tip() {
        // The location click starts this animation and clears it again after 1200 ms.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.tip);//载入动画
        LinearInterpolator lir = new LinearInterpolator();
        animation.setInterpolator(lir);//设置匀速
        tip.startAnimation(animation);
    }

    @OnTextChanged(value = R.id.search, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void onTextChanged(CharSequence s, int start, int before, int count) {
        // Every non-empty change starts a new search with the current pageIndex. Clearing the text
        // only hides the list.
        if (TextUtils.isEmpty(s)) {
            mListView.setVisibility(View.GONE);
        } else {
            keyWord = s.toString();
            search();
        }
    }

    @OnClick({R.id.im_back, R.id.location_address, R.id.cancel})
    void Onclick(View view) {
        switch (view.getId()) {
            case R.id.im_back:
                InputTools.HideKeyboard(view);
                finish();
                break;


            case R.id.location_address:
                // Swaps the icon, animates it and requests a new fix. After a fixed 1200 ms the
                // icon is restored, whether or not the fix has arrived.
                tip.setImageResource(R.drawable.ic_localtion_address);
                tip();
                location();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tip.setImageResource(R.drawable.ic_location_address);
                        tip.clearAnimation();
                    }
                }, 1200);
                break;
            case R.id.cancel:
                // Clearing the text hides the list through onTextChanged. Making the field
                // non-focusable means the next touch has to go through the listener set in
                // onCreate before typing resumes.
                search.setText("");
                cancel.setVisibility(View.GONE);
                search.setFocusable(false);
                search.setFocusableInTouchMode(false);
                search.requestFocus();
                InputMethodManager imm1 = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm1.hideSoftInputFromWindow(search.getWindowToken(), 0);
                break;
        }
    }

    //按关键字和当前页码搜索
    void search() {
        // 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示所在城市或者城市区号
        query = new PoiSearch.Query(keyWord, "汽车服务|汽车销售|汽车维修|摩托车服务|餐饮服务|购物服务|生活服务|体育休闲服务|住宿服务|风景名胜|商务住宅|政府机构及社会团体|科教文化服务|金融保险服务|公司企业", StringUtil.isEmpty(Config.city) ? "上海" : Config.city);
        // onPoiSearched compares the number of results against this same 20 to detect the last
        // page.
        query.setPageSize(20);// 设置每页最多返回多少条poiitem
        query.setPageNum(pageIndex);// 设置查询页码
        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();// 异步搜索
    }

    void searchInitList() {
        mListAdapter = new LocationAdapter(this, new OnActionListener<PoiItem>() {
            @Override
            public void onAction(Action action, PoiItem data, int pos) {
                // A View action opens the confirmation dialog; any other action shows the
                // out-of-range toast.
                if (action == Action.View) {
                    isShowSuccess(data);
                } else {
                    Toast.makeText(LocationActivity.this, "不在配送范围", Toast.LENGTH_LONG).show();
                }
            }
        });

        mListView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarting at page 0 makes onPoiSearched replace the list instead of appending
                // to it.
                pageIndex = 0;
                search();
            }
        });

        mListView.getRecyclerView().setLayoutManager(new LinearLayoutManager(LocationActivity.this));
        mListView.setOnScrollChangeListener(new SwipeRefreshRecyclerView.OnScrollListener() {
            @Override
            public void OnScrollChange(boolean isToBottom) {
                LogUtils.d("最后了---》" + isToBottom);
                // Each bottom-reached event asks for the next page of the same keyword.
                if (isToBottom) {
                    pageIndex++;
                    search();
                }
            }
        });

        mListView.setOnReloadBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("TAG", "setOnTryListener");
            }
        });

        mListView.setAdapter(mListAdapter);
    }

    /**
     * 确定地址的对话框
     */
    void isShowSuccess(PoiItem data) {
        String content = "是否选择[" + data.getTitle() + "]";
        new MaterialDialog.Builder(this).title(R.string.title_).content(content).positiveText(R.string.submit).positiveColorRes(R.color.primary).negativeText(R.string.cancel).negativeColorRes(R.color.text_grey_line).onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                // After confirmation, the place is tested against each channel's outsideLocation
                // polygon in list order. The first channel that contains it supplies the business
                // id to selectIndex. If none contains it, only the toast is shown. Channel status
                // is not checked here, unlike in isCanDelivery.
                boolean canUseBaoyan = true;
                LatLonPoint point = data.getLatLonPoint();
                LatLng LatLng = new LatLng(point.getLatitude(), point.getLongitude());
                List<BaoYanShopBean.ListBean> channels = mChannelJson.getChannels();
                for (BaoYanShopBean.ListBean trade : channels) {
                    List<LatLng> mCurrentNewPoint = trade.outsideLocation;
                    if (AMapUtil.PtInPolygon(LatLng, mCurrentNewPoint)) {
                        LogUtils.e("location id=" + trade.id);
                        canUseBaoyan = false;
                        selectIndex(data, trade.id, dialog);
                        break;
                    }
                }
                //不在寰宇之内
                if (canUseBaoyan) {
                    Toast.makeText(LocationActivity.this, "不在配送范围", Toast.LENGTH_LONG).show();
                }
            }
        }).show();
    }

    void selectIndex(PoiItem data, String businessId, MaterialDialog dialog) {
        // In search mode only the coordinates and title go back as extras, and businessId is only
        // logged. Otherwise the title, id and coordinates overwrite the global Config fields and
        // the dialog is dismissed explicitly. Both branches finish the activity.
        LogUtils.e("businessId=" + businessId);
        LatLonPoint point = data.getLatLonPoint();
        if (isSearch) {
            double latitude = point.getLatitude();
            double longitude = point.getLongitude();
            setResult(RESULT_OK, new Intent().putExtra("latitude", latitude).putExtra("longitude", longitude).putExtra("title", data.getTitle()));
        } else {
            Toast.makeText(LocationActivity.this, "选择成功", Toast.LENGTH_LONG).show();
            dialog.dismiss();
            InputTools.HideKeyboard(search);
            Config.address = data.getTitle();
            Config.businessId = businessId;
            Config.ref_location = true;
            Config.LONGITUDE = point.getLongitude();
            Config.LATITUDE = point.getLatitude();
            setResult(RESULT_OK);
        }
        finish();
    }

    /*
    * 搜索结果传参,地址接口回调
    * */
    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // 1000 is the AMap search success code. A null result, a null query or a query that
        // differs from the latest one is ignored.
        if (i == 1000 && poiResult != null && poiResult.getQuery() != null && poiResult.getQuery().equals(query)) {
            this.poiResult = poiResult;
            ArrayList<PoiItem> data = this.poiResult.getPois();//取得当前页的poiitem数据，页数从数字0开始
            List<PoiItem> datas = sortAddress(data);
            // Fewer than 20 items marks the last page: 13 items sets no-more-data to true, while
            // exactly 20 leaves it false.
            mListAdapter.setNoMoreData(datas.size() < 20);
            if (null != mListView) {
                mListView.showRecyclerView();
            }
            mListView.setVisibility(View.VISIBLE);
            // Page 0 replaces the list with the sorted copy, while later pages append their own
            // sorted copy.
            if (pageIndex == 0) {
                mListAdapter.setData(datas);
            } else {
                mListAdapter.addData(datas);
            }
            mListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {
        // Only logs the single-item callback.
        LogUtils.e("onPoiItemSearched=" + i);
        LogUtils.e("onPoiItemSearched=" + poiItem);
    }

    /**
     * 商圈处标记,点击弹出的对话框
     *
     * @param emp_lat   商圈处纬度
     * @param emp_logn  商圈处经度
     */
    public void show(double emp_lat, double emp_logn) {


        // Shops are matched by exact double equality with the marker's coordinates, and a later
        // match overwrites an earlier one. With no match, name, phone and address stay "--", and
        // the image URL ends in "--".
        if (mChannelJson == null) {
            return;
        }
        String name = "--";
        String tel = "--";
        String imgUrl = "--";
        String shopAddress = "--";
        List<BaoYanShopBean.ListBean> channels = mChannelJson.getChannels();
        if (channels != null && channels.size() > 0) {

            for (BaoYanShopBean.ListBean channelBean : channels) {

                double lat = channelBean.latitude;
                double lon = channelBean.longitude;
                if (emp_lat == lat &&  emp_logn== lon) {
                    name = channelBean.name;
                    tel = channelBean.phoneNumber;
                    imgUrl = channelBean.image;
                    shopAddress = channelBean.address;
                }
            }


            // 自定义布局的Dialog
            Dialog maplistDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
            View maplistView = LayoutInflater.from(this).inflate(R.layout.dialog_location, null);
            TextView deliver_tel = (TextView) maplistView.findViewById(R.id.takePhoto);
            deliver_tel.setText(name);

            TextView tv_address = (TextView) maplistView.findViewById(R.id.tv_address);
            tv_address.setText(shopAddress);

            TextView tv_ph = (TextView) maplistView.findViewById(R.id.tv_ph);
            tv_ph.setText(tel);
            ImageView location_shop_iv = (ImageView) maplistView.findViewById(R.id.location_shop_iv);
            BaoyImageLoader.getInstance().displayImage3(this, "https://images.example/" + imgUrl,location_shop_iv,5);
            maplistView.findViewById(R.id.shop_tel_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The number is read back from the dialog's own TextView. Without the
                    // permission, the code requests CALL_PHONE with code 100 and stops; the call
                    // then happens in onRequestPermissionsResult.
                    tempShopTel = tv_ph.getText().toString();
                    if (ActivityCompat.checkSelfPermission(LocationActivity.this, Manifest.permission.CALL_PHONE) != PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(LocationActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 100);
                        return;
                    }
                    PhoneUtils.call(tempShopTel);

                }
            });

            maplistDialog.setContentView(maplistView);
            Window dialogWindow = maplistDialog.getWindow();
            dialogWindow.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // The dialog is docked at the bottom with a fifth of the screen height; a 1920 px
            // screen gives 384 px.
            lp.height = ScreenUtils.getScreenHeight() / 5;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            dialogWindow.setAttributes(lp);
            maplistDialog.show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 100:
                // Code 100 is the request made from the shop dialog. After a grant, the permission
                // is checked once more before tempShopTel is dialed.
                if (grantResults.length > 0 && grantResults[0] == PERMISSION_GRANTED) {
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PERMISSION_GRANTED) {
                        return;
                    }
                    PhoneUtils.call(tempShopTel);
                } else {
                    ToastUtils.showLong("拒绝电话权限将导致无法拨打电话");
                }
                break;

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        // The client is set to null after destroy, so later code can tell that it was released.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        /**
         *方法必须重写
         */
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        /**
         *方法必须重写
         */
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The map state goes into the same bundle that onCreate later hands to mMapView.onCreate.
        super.onSaveInstanceState(outState);
        /**
         *方法必须重写
         */
        mMapView.onSaveInstanceState(outState);
    }




    // 初始化定位
    void location() {
        // The previous client is destroyed before the new one is built, so repeated taps do not
        // leave earlier clients running.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //     设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        // Requests a single, most recent fix rather than continuous updates.
        mLocationOption.setOnceLocationLatest(true);
        //设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        // 启动定位
        mLocationClient.startLocation();
    }

    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            // Config is overwritten by every successful callback. An empty POI name shows the retry
            // text instead of a blank row.
            if (location == null || location.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
                tv_address.setText("定位失败,退出再试试");
                return;
            }
            // These fields also feed later actions: search() uses the city, and setMap and
            // initCurrentLocationMarker use the coordinates the next time the screen opens.
            Config.address = location.getPoiName();
            Config.LATITUDE = location.getLatitude();
            Config.LONGITUDE = location.getLongitude();
            Config.cityCode = location.getCityCode();
            Config.city = location.getCity();
            tv_address.setText(StringUtil.isEmpty(Config.address) ? "定位失败,退出再试试" : Config.address);
        }
    };

    // 将可配送范围内的地址放在前面
    private List<PoiItem> sortAddress(List<PoiItem> pois) {
        // Deliverable items are inserted at index 0, so they end up in front in reverse order,
        // while the others keep their order. For example, A(ok), B(no), C(ok) becomes C, A, B.
        // Null or empty input gives a new empty list.
        if (pois != null && pois.size() > 0) {
            List<PoiItem> result = new ArrayList<PoiItem>();
            for (PoiItem info : pois) {
                if (isCanDelivery(info))
                    result.add(0, info);
                else
                    result.add(info);
            }
            return result;
        } else
            return new ArrayList<PoiItem>();
    }

    // 本地查看地址点是否在配送范围内
    private boolean isCanDelivery(PoiItem addressInfo) {
        // The result starts from ChannelJson's polygon test over all channels. The first channel
        // whose outsideLocation contains the point then forces false unless its status is exactly
        // "open", and a null status also counts as not open. An open channel leaves the first
        // result unchanged, and if no channel contains the point, that result is returned as is.
        LatLonPoint tempPoint = addressInfo.getLatLonPoint();
        LatLng empLatLng = new LatLng(tempPoint.getLatitude(), tempPoint.getLongitude());
        boolean canDelivery = mChannelJson.getPtInPolygon(empLatLng, mChannelJson.getChannels());
        List<BaoYanShopBean.ListBean> channels = mChannelJson.getChannels();
        for (BaoYanShopBean.ListBean channelBean : channels) {
            List<LatLng> mCurrentPoint = channelBean.outsideLocation;
            boolean oneYes = AMapUtil.PtInPolygon(empLatLng, mCurrentPoint);
            if (oneYes) {
                String stauts = channelBean.status;
                if (!"open".equals(stauts)) {
                    canDelivery = false;
                }
                break;
            }
        }
        return canDelivery;
    }




}
