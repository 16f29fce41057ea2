/*
 * Lets the user choose a delivery address in three ways: saved addresses fetched from the server,
 * up to five nearby points found by locating the device and reverse geocoding the fix, or a
 * keyword point search shown in a paged list. Location runs as a chain: checkLocationPermission
 * leads to startLocation, whose fix feeds regeocodeSearch, whose results feed initPoiLV. Choosing
 * an entry writes coordinates and address text into Config, then finishActivity replaces the task
 * with a fresh HomeActivity. The search list, page counter, load-more flag and typing flag are
 * fields shared between the text watcher, the scroll listener and the search callback.
 */
package com.quanolix.ui.location;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.PermissionChecker;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.geocoder.RegeocodeRoad;
import com.amap.api.services.geocoder.StreetNumber;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.quanolix.Config.BaoYanShopBean;
import com.quanolix.Config.ChannelJson;
import com.quanolix.Config.Config;
import com.quanolix.HttpClient2;
import com.quanolix.R;
import com.quanolix.common.BaseActivity;
import com.quanolix.common.CommonActivity;
import com.quanolix.common.listener.SoftKeyBoardListener;
import com.quanolix.common.util.Utils;
import com.quanolix.common.view.CustomListView;
import com.quanolix.location.AMapUtil;
import com.quanolix.pojo.Address;
import com.quanolix.ui.home.DividerGridItemDecoration;
import com.quanolix.ui.home.HomeActivity;
import com.quanolix.utils.AlertDialogUtil;
import com.quanolix.utils.GPSUtil;
import com.quanolix.utils.JsonUtils;
import com.quanolix.common.util.StatusBarUtil;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;

import common.ApiConfig;
import common.http.HttpCallback;
import common.pojo.CommonJsonList;
import common.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Relies on the inherited context field and on showProgressDialog and dismissProgressDialog, which
 * are paired across the network, location and geocode callbacks.
 */
public class AddReceiptAddressActivity extends BaseActivity {

    /**
     * Holds the nearby points from reverse geocoding; editShowLV below holds keyword search
     * results.
     */
    @BindView(R.id.add_receipt_addr_lv)
    CustomListView lv;
    @BindView(R.id.pop_loaction_lv)
    RecyclerView editShowLV;
    @BindView(R.id.add_receipt_addr_edit)
    EditText addReceiptAddrEdit;
    @BindView(R.id.add_receipt_addr_delivery_range_gps_not_use_layout)
    RelativeLayout gpsCannotUseLayout;
    @BindView(R.id.add_receipt_addr_delivery_range_left_img)
    ImageView rangeLeftLicationImg;
    @BindView(R.id.add_receipt_addr_delivery_range_txt)
    TextView rangeCenterTxt;
    @BindView(R.id.add_receipt_addr_delivery_range_right_arrow)
    ImageView rangeRithtImg;
    @BindView(R.id.add_receipt_addr_delivery_range_right_login_txt)
    TextView unLoginlogin;
    @BindView(R.id.add_receipt_addr_delivery_range_right_login_desc_txt)
    TextView unLoginDesc;
    @BindView(R.id.add_receipt_addr_delivery_range_right_unlogin_layout)
    RelativeLayout unLoginLayout;
    @BindView(R.id.add_receipt_addr_delivery_range_layouts)
    RelativeLayout rangeLayout;
    @BindView(R.id.receipt_user_has_address_lv)
    CustomListView userAddressLv;
    @BindView(R.id.receipt_typing_writer_layout)
    LinearLayout showTypeWriterLayout;
    @BindView(R.id.receipt_no_type_writer_layout)
    LinearLayout showNoTypeWriterLayout;

    /**
     * Built in onCreate and used by isCanDelivery(PoiItem) for the delivery polygons, so sorting
     * or clicking any point depends on it being set.
     */
    private ChannelJson channelJson = null;
    /**
     * Set only in onRestart; it makes the next address list load save the first address as the
     * receipt address.
     */
    private boolean isRestart = false;

    /**
     * Comes from the launching intent and picks the banner style, whether a banner tap opens the
     * keyboard, and what PoiListAdapter is given; it is separate from the isCanDelivery(PoiItem)
     * method.
     */
    private boolean isCanDelivery = false;
    /**
     * Becomes true on the first text change and nothing here sets it back, so later location
     * results no longer replace the nearby list.
     */
    private boolean isTypeWriter = false;

    /**
     * Zero-based result page; reset to 0 on each text change and raised by one each time the list
     * is scrolled to its last item.
     */
    private int currentPage = 0;
    /**
     * Set by the scroll listener and cleared by the search callback once the next page is
     * appended, so that callback can tell paging apart from a fresh search.
     */
    private boolean isLoadMore = false;
    /**
     * A null value means no search list is bound; the keyboard-hide handler and the search
     * callback both branch on it.
     */
    private PoiListAdapter2 adapter2 = null;
    /**
     * initEditShowLoactionList2 runs again for every fresh search, and each addItemDecoration call
     * would stack another divider, so decorations are added only once.
     */
    private boolean isEditShowLVInited = false;
    private boolean isAddressAdded = false;//已获取到新地址,返回时跳转首页

    private UserAddressAdapter addressAdapter = null;

    public AMapLocationClientOption mLocationOption = null;
    public AMapLocationClient mLocationClient = null;
    /**
     * A value of 0,0 for both means no fix yet; regeocodeSearch then falls back to Config.LATITUDE
     * and Config.LONGITUDE.
     */
    private double lat = 0;
    private double lon = 0;

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.activity_add_receipt_address);
        // Keeps a landscape request if one is set; otherwise the screen is locked to portrait.
        if (this.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        StatusBarUtil.StatusBarLightMode(this);
        // Binding has to come before editListener and the other setup calls, which all touch
        // @BindView fields.
        ButterKnife.bind(this);

        editListener();
        checkLocationPermission();

        // While the keyboard is up the typing layout is shown; when it closes, the other layout
        // returns only if no search results are bound, so results stay visible.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                showNoTypeWriterLayout.setVisibility(View.GONE);
                showTypeWriterLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void keyBoardHide(int height) {
                if (adapter2 == null || adapter2.getItemCount() <= 0) {
                    showTypeWriterLayout.setVisibility(View.GONE);
                    showNoTypeWriterLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        // The channel data is prepared before isLogin and initData, although the location chain
        // started above finishes through async callbacks.
        channelJson = new ChannelJson(context);
        channelJson.initGson();
        isLogin();
        initData();
    }

    @Override
    protected void onRestart() {
        // On return from another screen, such as the CommonActivity opened by the add-address
        // button, the list is reloaded with isRestart set, so the first address becomes the
        // receipt address.
        super.onRestart();
        isRestart = true;
        getAddress(null, -1);
    }

    @Override
    protected void onDestroy() {
        // Releases the location client that startLocation created, and nulls it so startLocation
        // won't destroy it a second time.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        super.onDestroy();
    }

    private void isLogin() {
        // An empty "mob" preference is taken as logged out and shows the login prompt; otherwise
        // the saved addresses are fetched.
        if (TextUtils.isEmpty(SPUtils.getInstance().getString("mob", ""))) {
            //请先登录
            unLoginLayout.setVisibility(View.VISIBLE);
        } else {
            //获取地址
            getAddress(null, -1);
        }
    }

    /**
     * 数据展示
     */
    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Defaults to false when the extra is missing, which selects the out-of-range banner.
            isCanDelivery = intent.getBooleanExtra("isCanDelivery", false);
        }
        setAddress();
    }

    /**
     * Draws the top banner. Out of range: c_fff4d1 background and the right arrow. In range:
     * c_e9f6fe background, send icon, and the address text. A logged-in user sees the saved
     * receipt address; a logged-out user sees Config.CURRENT_ADDRESS. The placeholder text set
     * here is matched again in getAddress to decide whether to overwrite it.
     */
    private void setAddress() {
        if (!isCanDelivery) {
            rangeLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.c_fff4d1));
            rangeRithtImg.setVisibility(View.VISIBLE);
        } else {
            rangeLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.c_e9f6fe));
            rangeLeftLicationImg.setVisibility(View.VISIBLE);
            rangeLeftLicationImg.setImageResource(R.drawable.ic_send);
            rangeCenterTxt.setTextColor(ContextCompat.getColor(this, R.color.primary));
            if (!TextUtils.isEmpty(SPUtils.getInstance().getString("mob", ""))) {
                String address = Config.getReceiptAddress(this);
                if (!TextUtils.isEmpty(address)) {
                    rangeCenterTxt.setText("送至:" + address);
                } else {
                    rangeCenterTxt.setText("暂无收货地址");
                    rangeCenterTxt.setTextColor(Color.parseColor("#666666"));
                }
            } else {
                if (!TextUtils.isEmpty(Config.CURRENT_ADDRESS)) {
                    rangeCenterTxt.setText("送至:" + Config.CURRENT_ADDRESS);
                } else {
                    rangeCenterTxt.setText("暂无收货地址");
                    rangeCenterTxt.setTextColor(Color.parseColor("#666666"));
                }

            }
        }
    }

    private void editListener() {
        addReceiptAddrEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change marks typing as started. Empty text drops the adapter. Other text
                // clears the old rows, resets to page 0 and searches. Whitespace-only text such as
                // two spaces clears the rows but sends nothing, because doSearchQuery trims the
                // field and returns.
                String str = s.toString();
                isTypeWriter = true;
                //有数据自动搜索
                if (str.length() <= 0) {
                    //数据为空,则清空搜索结果
                    if (adapter2 != null) {
                        adapter2.clearData();
                        adapter2 = null;
                    }
                } else {
                    if (adapter2 != null) adapter2.clearData();
                    currentPage = 0;
                    doSearchQuery(str);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 在自定义范围内检索关键字
     */
    protected void doSearchQuery(String str) {
        // The str argument is ignored and the field is read again, which lets the scroll listener
        // pass an empty string to fetch the next page for the current text.
        String keyWord = addReceiptAddrEdit.getText().toString().trim();
        if (TextUtils.isEmpty(keyWord)) return;
        // Uses a fixed set of point categories and falls back to the named city when Config.city
        // is empty.
        PoiSearch.Query query = new PoiSearch.Query(keyWord,
                "生活服务|住宿服务|风景名胜|商务住宅|政府机构及社会团体|科教文化服务|公司企业",
                StringUtil.isEmpty(Config.city) ? "上海" : Config.city);
        //keyWord表示搜索字符串，
        //第二个参数表示POI搜索类型，二者选填其一
        //cityCode表示POI搜索区域，可以是城市编码也可以是城市名称，也可以传空字符串，空字符串代表全国在全国范围内进行搜索
        query.setPageSize(20);// 设置每页最多返回多少条poiitem
        // Page 0 for a new keyword; the scroll listener raises it so later calls fetch pages 1, 2
        // and so on of 20 items.
        query.setPageNum(currentPage);//设置查询页码
        PoiSearch poiSearch = new PoiSearch(this, query);

        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {

            @Override
            public void onPoiSearched(PoiResult result, int rCode) {
                // A null result ends here with no change to the list.
                if (result == null) return;
                ArrayList<PoiItem> pois = result.getPois();
                // No adapter: build the list. Adapter with rows and isLoadMore set: append and
                // clear the flag. Adapter with rows but no load-more: the result is dropped.
                // Adapter emptied by the text watcher: rebuild. Typing a character while results
                // show therefore reaches the rebuild branch, because onTextChanged cleared the
                // data first.
                if (adapter2 == null) {
                    //初始化listview
                    initEditShowLoactionList2(pois);
                } else {
                    int itemCount = adapter2.getItemCount();
                    if (itemCount > 0) {
                        if (isLoadMore) {
                            if (itemCount > 0) {
                                //加载更多数据
                                adapter2.loadMoreData(pois);
                                isLoadMore = false;
                            }
                        }
                    } else {
                        //数据为空
                        initEditShowLoactionList2(pois);
                    }
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem item, int rCode) {
                LogUtils.i(JsonUtils.toJson(item));
            }
        });
        poiSearch.searchPOIAsyn();//异步搜索
    }

    private void initEditShowLoactionList2(ArrayList<PoiItem> pois) {
        // A result that arrives after the field was emptied is not shown.
        if (TextUtils.isEmpty(addReceiptAddrEdit.getText().toString())) return;
        // Points within delivery range are moved to the front before binding.
        ArrayList<PoiItem> poiItemArrayList = sortAddress(pois);
        adapter2 = new PoiListAdapter2(this);
        adapter2.refreshData(poiItemArrayList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        if (!isEditShowLVInited) {
            isEditShowLVInited = true;
            editShowLV.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                    super.onDraw(c, parent, state);
                }
            });
            editShowLV.addItemDecoration(new DividerGridItemDecoration(this));
        }
        editShowLV.setLayoutManager(layoutManager);
        editShowLV.setAdapter(adapter2);
        // Clearing first keeps a single scroll listener, even though this method runs for each new
        // search.
        editShowLV.clearOnScrollListeners();
        editShowLV.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int itemCount = manager.getItemCount();
                int findLastVisibleItemPosition = manager.findLastVisibleItemPosition();
                // Only a downward scroll that shows the last row asks for the next page, with the
                // same keyword read from the field.
                if (dy > 0) {
                    if (findLastVisibleItemPosition == itemCount - 1) {
                        isLoadMore = true;
                        currentPage += 1;
                        doSearchQuery("");
                    }
                }
            }
        });
        adapter2.setOnItemClickListener(new PoiListAdapter2.onItemClickListener() {
            @Override
            public void onItemClick(PoiItem item) {
                // In this list a tap saves the point and goes home with no range check; points
                // within range were only sorted first.
                KeyboardUtils.hideSoftInput(AddReceiptAddressActivity.this);
                putShopPoint(item);
                finishActivity();
            }
        });
    }

    /**
     * Points within range are inserted at index 0, so they end up in reverse order; the others
     * keep their order. For A (out), B (in), C (in), the list grows A, then B A, then C B A. Null
     * or empty input returns null.
     */
    private ArrayList<PoiItem> sortAddress(ArrayList<PoiItem> pois) {
        if (pois != null && pois.size() > 0) {
            ArrayList<PoiItem> poiItems = new ArrayList<>();
            for (PoiItem poiItem : pois) {
                if (isCanDelivery(poiItem)) {
                    poiItems.add(0, poiItem);
                } else {
                    poiItems.add(poiItem);
                }
            }
            return poiItems;
        }
        return null;
    }

    /**
     * 点击返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through finishActivity once an address has been saved, so the home screen is
        // rebuilt; otherwise this screen just closes. The event is consumed in both cases.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isAddressAdded) {
                finishActivity();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initPoiLV(final ArrayList<PoiItem> pois) {
        // Once the user has typed, location results no longer replace the nearby list.
        if (isTypeWriter) return;
        if (pois != null && pois.size() > 0) {
            gpsCannotUseLayout.setVisibility(View.GONE);
            ArrayList<PoiItem> list = new ArrayList<>();
            for (int i = 0; i < pois.size(); i++) {
                // Only the first five points are shown. Their positions match the first five of
                // pois, which the click handler indexes directly.
                if (i < 5) {
                    list.add(pois.get(i));
                }
            }
            PoiListAdapter adapter = new PoiListAdapter(this, list, isCanDelivery);
            adapter.setType(-1);
            lv.setAdapter(adapter);
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Unlike the search list, this list checks range on click and shows a toast
                    // instead of saving a point that is out of range.
                    PoiItem poiItem = pois.get(position);
                    if (!isCanDelivery(poiItem)) {
                        ToastUtils.showShort("不在配送范围内");
                        return;
                    }
                    KeyboardUtils.hideSoftInput(AddReceiptAddressActivity.this);
                    putShopPoint(poiItem);
                    finishActivity();
                }
            });
            adapter.setOnReLocationListener(new PoiListAdapter.onReLocationClickListener() {
                @Override
                public void onReLocationClick() {
                    // Relocating reruns the permission check and location; the progress dialog is
                    // closed in the location callback.
                    showProgressDialog();
                    checkLocationPermission();
                }
            });
        }
    }

    private void regeocodeSearch(int radius) {
        // With no device fix, the last coordinates stored in Config are geocoded instead.
        if (lat == 0 && lon == 0) {
            lat = Config.LATITUDE;
            lon = Config.LONGITUDE;
        }
        LatLonPoint latLonPoint = new LatLonPoint(lat, lon);
        GeocodeSearch geocodeSearch = new GeocodeSearch(this);
        // radius is in meters; startLocation passes 2000.
        geocodeSearch.getFromLocationAsyn(new RegeocodeQuery(latLonPoint, radius, GeocodeSearch.AMAP));
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                // Only rCode 1000 is treated as success; every code still reaches
                // dismissProgressDialog below.
                if (1000 == rCode) {
                    RegeocodeAddress regeocodeAddress = result.getRegeocodeAddress();
                    StringBuffer sb = new StringBuffer();
                    String formatAddress = "";
                    String province = regeocodeAddress.getProvince();//省或直辖市
                    String city = regeocodeAddress.getCity();//市或区
                    String district = regeocodeAddress.getDistrict();//区
                    String township = regeocodeAddress.getTownship();//乡镇
                    String road = null;
                    List<RegeocodeRoad> roads = regeocodeAddress.getRoads();
                    if (roads != null && roads.size() > 0) {
                        RegeocodeRoad regeocodeRoad = roads.get(0);
                        if (regeocodeRoad != null) {
                            road = regeocodeRoad.getName();//道路
                        }
                    }
                    StreetNumber streetNumber = regeocodeAddress.getStreetNumber();
                    String number = null;
                    if (streetNumber != null) {
                        number = streetNumber.getNumber();//门牌号或小区
                    }

                    String building = regeocodeAddress.getBuilding();
                    if (province != null) {
                        sb.append(province);
                        formatAddress += province;
                    }
                    // The city is appended only when it differs from the province, so a place
                    // whose province and city are both X is written as X once.
                    if (city != null && !province.equals(city)) {
                        //只有直辖市或者省辖市
                        sb.append(city);
                        formatAddress += city;
                    }
                    if (district != null) {
                        sb.append(district);
                        formatAddress += district;
                    }
                    if (township != null) {
                        sb.append(township);
                    }
                    if (road != null) {
                        sb.append(road);
                    }
                    if (number != null) {
                        sb.append(number);
                    }
                    //小区（楼号）
                    if (road == null && number == null && building != null) {
                        if (!district.equals(building)) {

                            sb.append(building + "附近");
                        }
                    }
                    // Only the nearby point list is passed on from this result.
                    ArrayList<PoiItem> pois = (ArrayList<PoiItem>) regeocodeAddress.getPois();
                    initPoiLV(pois);
                }
                dismissProgressDialog();
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

            }
        });
    }

    /**
     * With a null address the saved list is fetched and shown. With an address, that address is
     * stored as the receipt address and the app returns home. The index argument is not read.
     */
    private void getAddress(final Address address, final int i) {
        showProgressDialog();
        if (address == null) {
            new HttpClient2.Builder()
                    .url(ApiConfig.addressPath)
                    .bodyType(Address.class)
                    .setContext(this)
                    .setList(true)
                    .build().get(new HttpCallback() {
                @Override
                public void onSuccess(Object data) {
                    super.onSuccess(data);
                    CommonJsonList jsonList = (CommonJsonList) data;
                    // Code 0 marks success; any other code leaves the list unchanged and only
                    // dismisses the dialog.
                    if (jsonList.code == 0) {
                        List<Address> list = jsonList.data;
                        for (int i = 0; i < list.size(); i++) {
                            Address add = list.get(i);
                            // The first address is marked as selected, and every other entry is
                            // set unselected.
                            if (i == 0) {
                                add.setStatus(true);
                                if (isRestart) {
                                    Config.setReceiptAddress(AddReceiptAddressActivity.this, add.getAddress() + add.getParticular());
                                    Config.setReceiptAddressId(AddReceiptAddressActivity.this, add.getAddressId());
                                    Config.setReceiptUserName(AddReceiptAddressActivity.this, add.getName());
                                    Config.setReceiptUserTel(AddReceiptAddressActivity.this, add.getTel());
                                    Config.setReceiptX(AddReceiptAddressActivity.this, add.getLongitude());
                                    Config.setReceiptY(AddReceiptAddressActivity.this, add.getDimensionality());
                                    // dimensionality holds the latitude; an empty string is parsed
                                    // as "0", so a missing value gives 0.0 rather than an
                                    // exception.
                                    Config.LATITUDE = Double.parseDouble(TextUtils.isEmpty(add.getDimensionality()) ? "0" : add.getDimensionality());
                                    Config.LONGITUDE = Double.parseDouble(TextUtils.isEmpty(add.getLongitude()) ? "0" : add.getLongitude());
                                    setAddress();
                                    //有地址,并且地址不为空,需跳回
                                    isAddressAdded = true;
                                }
                                // If the banner still shows the no-address placeholder, the first
                                // address replaces it and is saved, but only its text and id are
                                // stored.
                                String charSequence = (String) rangeCenterTxt.getText();
                                if (!TextUtils.isEmpty(charSequence)) {
                                    if (charSequence.equals("暂无收货地址")) {
                                        rangeCenterTxt.setText(add.getAddress());
                                        Config.setReceiptAddress(AddReceiptAddressActivity.this, add.getAddress());
                                        Config.setReceiptAddressId(AddReceiptAddressActivity.this, add.getAddressId());
                                    }
                                }
                            } else {
                                add.setStatus(false);
                            }
                            list.set(i, add);
                        }
                        // Runs even for an empty list, so the empty-state text can be shown.
                        initUserAddress(list);
                    }
                    dismissProgressDialog();
                }

                @Override
                public void onFailure(String msg) {
                    super.onFailure(msg);
                    dismissProgressDialog();
                }
            });
        } else {
            // The stored address joins the base address and its details, with latitude taken from
            // dimensionality. For example, "31.2" becomes Config.LATITUDE 31.2. The app then
            // returns home.
            Config.setReceiptAddress(AddReceiptAddressActivity.this, address.getAddress() + address.getParticular());
            Config.setReceiptAddressId(AddReceiptAddressActivity.this, address.getAddressId());
            Config.setReceiptUserName(AddReceiptAddressActivity.this, address.getName());
            Config.setReceiptUserTel(AddReceiptAddressActivity.this, address.getTel());
            Config.setReceiptX(AddReceiptAddressActivity.this, address.getLongitude());
            Config.setReceiptY(AddReceiptAddressActivity.this, address.getDimensionality());
            String dimensionality = address.getDimensionality();
            double lat = Double.parseDouble(TextUtils.isEmpty(dimensionality) ? "0" : dimensionality);
            Config.LATITUDE = lat;
            String longitude = address.getLongitude();
            double lon = Double.parseDouble(TextUtils.isEmpty(longitude) ? "0" : longitude);
            Config.LONGITUDE = lon;
            finishActivity();
        }
    }

    private void initUserAddress(final List<Address> list) {
        // A non-empty list hides the login prompt and binds the adapter; null or empty reuses the
        // prompt's text for the no-address message and hides its login button.
        if (list != null && list.size() > 0) {
            unLoginLayout.setVisibility(View.GONE);
            addressAdapter = new UserAddressAdapter(this, list);
            userAddressLv.setAdapter(addressAdapter);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Turned off on API 21 and up so the list, nested in a scrolling parent, scrolls
                // with that parent.
                userAddressLv.setNestedScrollingEnabled(false);
            }
            userAddressLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Address address = list.get(position);
                    getAddress(address, position);
                }
            });
        } else {
            unLoginDesc.setText("暂无收货地址");
            unLoginlogin.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.add_receipt_addr_back, R.id.add_receipt_addr_add_address_txt, R.id.add_receipt_addr_delivery_range_gps_not_use_btn,
            R.id.add_receipt_addr_delivery_range_right_login_txt, R.id.add_receipt_addr_delivery_range_layouts})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_receipt_addr_back:
                if (isAddressAdded) {
                    finishActivity();
                } else {
                    finish();
                }
                break;
            case R.id.add_receipt_addr_add_address_txt:
                // Stops here when Utils.isLogin returns true.
                if (Utils.isLogin(this)) return;
                Intent intent = new Intent(this, CommonActivity.class);
                intent.putExtra("title", getString(R.string.address)).putExtra("flag", "0");
                // Request code 0 is not handled in onActivityResult, which checks only 1001; the
                // list is refreshed through onRestart instead.
                startActivityForResult(intent, 0);
                break;
            case R.id.add_receipt_addr_delivery_range_gps_not_use_btn:
                // Retry from the GPS-unavailable layout; it follows the same path as the relocate
                // button.
                showProgressDialog();
                checkLocationPermission();
                break;
            case R.id.add_receipt_addr_delivery_range_right_login_txt:
                if (Utils.isLogin(this)) return;
                break;
            case R.id.add_receipt_addr_delivery_range_layouts:
                // A banner tap while out of range moves focus to the search field and asks for the
                // keyboard.
                if (!isCanDelivery) {
                    addReceiptAddrEdit.requestFocus();
                    InputMethodManager m = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    m.showSoftInput(addReceiptAddrEdit, InputMethodManager.SHOW_IMPLICIT);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After returning with 1001, location restarts only if GPS is now on; otherwise a toast is
        // shown.
        if (requestCode == 1001) {
            //返回来，提示结果
            if (!GPSUtil.isGPSToggle(this)) {
                ToastUtils.showShort("GPS打开失败");
            } else {
                //开启定位
                checkLocationPermission();
            }
        }
    }

    /**
     * 开始定位,定位成功后搜索周边地址
     */
    private void startLocation() {
        // A new client is created on each call, including every retry from the relocate button or
        // the GPS settings return; the previous one is destroyed first.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        mLocationClient = new AMapLocationClient(this);
        // A null fix leaves lat and lon as they were; a fix starts a reverse geocode within 2000
        // meters.
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                dismissProgressDialog();
                if (location != null) {
                    lat = location.getLatitude();
                    lon = location.getLongitude();
                    regeocodeSearch(2000);
                }
            }
        });
        mLocationOption = new AMapLocationClientOption();
        // Asks for a one-shot fix rather than continuous updates.
        mLocationOption.setOnceLocationLatest(true);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }

    /**
     * 检测定位权限
     */
    private void checkLocationPermission() {
        try {
            int locationPermission = PermissionChecker.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
            // Denied: an explanatory dialog is shown, and its confirm button requests the
            // permission with code 1002, handled in onRequestPermissionsResult. Cancel does
            // nothing more. Otherwise, location starts at once.
            if (locationPermission == PackageManager.PERMISSION_DENIED) {
                //没有权限，提示权限申请
                AlertDialogUtil dialog = new AlertDialogUtil(this);
                dialog.setCancelable(false);
                dialog.setTitle("温馨提示");
                dialog.setMessage("为了更好的为您提供服务,请允许应用位置服务");
                dialog.setPositiveBtn("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION};
                        ActivityCompat.requestPermissions(AddReceiptAddressActivity.this, perms, 1002);
                    }
                });
                dialog.setNegativeBtn("取消");
                dialog.showDialog();
            } else {
                //有权限
                startLocation();
            }
        } catch (Exception e) {
            // Any exception during the check or dialog setup is printed and swallowed, so location
            // does not start.
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1002) {
            //定位权限
            if (grantResults.length > 0) {
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    ToastUtils.showLong("定位权限已被拒绝,无法正常定位");
                } else {
                    //有权限
                    startLocation();
                }
            }
        }
    }

    /**
     * 判断是否在配送范围内,所在区域未营业则不可配送
     */
    private boolean isCanDelivery(PoiItem poiItem) {
        // The first answer comes from channelJson.getPtInPolygon over all channels. The loop then
        // finds the first channel whose outer polygon contains the point, and only that channel
        // counts: a status other than "open" turns the answer false. If no polygon contains the
        // point, the first answer stands. For example, a point inside a "closed" channel returns
        // false even when the first check said true.
        boolean canDelivery = true;
        LatLonPoint latLonPoint = poiItem.getLatLonPoint();
        double latitude = latLonPoint.getLatitude();
        double longitude = latLonPoint.getLongitude();
        LatLng latLng = new LatLng(latitude, longitude);
        canDelivery = channelJson.getPtInPolygon(latLng, channelJson.getChannels());
        List<BaoYanShopBean.ListBean> channels = channelJson.getChannels();
        for (BaoYanShopBean.ListBean i : channels) {
            boolean b = AMapUtil.PtInPolygon(latLng, i.outsideLocation);
            if (b) {
                if (!"open".equals(i.status)) {
                    canDelivery = false;
                }
                break;
            }
        }
        return canDelivery;
    }

    private void putShopPoint(PoiItem poiItem) {
        LatLonPoint latLonPoint = poiItem.getLatLonPoint();
        double latitude = latLonPoint.getLatitude();
        double longitude = latLonPoint.getLongitude();
        // Sets the static coordinates and stores the snippet both in the saved receipt address and
        // in CURRENT_ADDRESS, which setAddress shows to logged-out users.
        Config.LATITUDE = latitude;
        Config.LONGITUDE = longitude;
        Config.setReceiptAddress(this, poiItem.getSnippet());
        Config.CURRENT_ADDRESS = poiItem.getSnippet();
    }

    private void finishActivity() {
        Intent intent = new Intent(this, HomeActivity.class);
        // CLEAR_TASK with NEW_TASK replaces the whole task with a fresh HomeActivity, so back from
        // home does not return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }
}
