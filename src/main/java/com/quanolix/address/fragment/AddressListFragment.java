/*
 * Lists the user's saved delivery addresses with a store-pickup entry added at the end, lets them
 * select, edit or delete one, and keeps the shared Config store and coordinate fields and the
 * SPUtils address keys in step with that choice. Each onResume rebuilds the adapter, reloads the
 * list and refreshes the store banner, in that order. A delete clears the stored address keys,
 * reloads the list and then asks the server for the last receipt address. If none is left, the
 * coordinates are reset and the device position picks the store. A selection ends in
 * finishActivitys.
 */
package com.quanolix.address.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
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
import com.quanolix.HttpClient2;
import com.quanolix.R;
import com.quanolix.address.adapter.AddressListAdapter;
import com.quanolix.common.ApplicationUtil;
import com.quanolix.common.BaseFragment;
import com.quanolix.common.CommonActivity;
import com.quanolix.common.util.Utils;
import com.quanolix.location.AMapUtil;
import com.quanolix.location.LocationNewActivity;
import com.quanolix.pojo.Address;
import com.quanolix.pojo.Person;
import com.quanolix.ui.home.HomeActivity;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;

import common.ApiConfig;
import common.http.HttpCallback;
import common.pojo.CommonJson;
import common.pojo.CommonJsonList;
import common.util.StringUtil;
import common.view.OnActionListener;
import common.view.SwipeRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class AddressListFragment extends BaseFragment implements BaseFragment.OnHotelChangedListener {
	/**
	 * Static, so it is shared by every instance; set true only after a successful delete so the
	 * next getAddress re-picks the store from the first real address, and reset in onDestroy.
	 */
	public static boolean isAddressChange;
	@BindView(R.id.ProductSwipeRefreshRecyclerView)
	SwipeRefreshRecyclerView mListViewProduct;
	/**
	 * Replaced on every onResume by initListProduct; getAddress's callback writes into it, so it
	 * must exist before that callback runs.
	 */
	AddressListAdapter productAdapter;
	@BindView(R.id.rl_change_store)
	RelativeLayout rlChangeStore;
	@BindView(R.id.tv_change_store)
	TextView tvChangeStore;
	@BindView(R.id.tv_change_store_name)
	TextView tvChangeStoreName;
	/**
	 * Both come from the argument keys "type" and "isSelect"; isSelect equal to "0" turns on
	 * selection mode, where the store banner shows and tapping an address stores it as the chosen
	 * one.
	 */
	String type_;
	String isSelect;
	/**
	 * fragment加载成功的标志
	 */
	private boolean isFirshtInit = false;

	public static AddressListFragment newInstance() {
        return new AddressListFragment();
	}

	@Override
	public void initImmersionBar() {
		super.initImmersionBar();
		ImmersionBar.with(this).statusBarDarkFont(true).init();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_address_list, container, false);
		ButterKnife.bind(this, view);
		isFirshtInit = true;
		Bundle bundle = getArguments();
		if (bundle != null) {
			type_ = bundle.getString("type");
			isSelect = bundle.getString("isSelect");
		}
		return view;
	}


	@Override
	public void onResume() {
		super.onResume();
		// Reloading here means changes made in the edit screen opened with startActivityForResult
		// show up when the user comes back.
		initData();
	}

    @Override
    public void onDestroy() {
        super.onDestroy();
		isFirshtInit=false;
		isAddressChange = false;
    }

    /**
     * initListProduct must run first because it binds the list view and creates the adapter that
     * getAddress fills.
     */
    private void initData() {
		initListProduct();
		getAddress();
		setShopName();
	}

	private void setShopName() {
		LogUtils.e("isSelect="+isSelect);
		// The banner shows only when isSelect is exactly "0"; null, empty or any other value hides
		// it.
		if (StringUtil.isEmpty(isSelect) || !"0".equals(isSelect)) {
			rlChangeStore.setVisibility(View.GONE);
		}else{
			rlChangeStore.setVisibility(View.VISIBLE);
			ChannelJson json = new ChannelJson(getActivity());
			json.initGson();
			// Tests the current Config coordinates against each channel's outsideLocation polygon;
			// the first containing store sets the banner text and the business id, and when none
			// contains the point both are left as they were.
			LatLng position = new LatLng(Config.LATITUDE, Config.LONGITUDE);
			List<BaoYanShopBean.ListBean> cannelList = json.getChannels();
			for (BaoYanShopBean.ListBean baoYanShopBean : cannelList) {
				if (AMapUtil.PtInPolygon(position, baoYanShopBean.outsideLocation)) {
					tvChangeStoreName.setText("您定位在:"+baoYanShopBean.name);
					Config.putBusinessId(getActivity(), baoYanShopBean.id);
					break;
				}
			}
		}

	}
	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	@SuppressWarnings("unchecked")
	void getAddress() {
		// Empties the list before the request so stale rows do not stay on screen while it runs.
		if(productAdapter!=null && productAdapter.getItemCount()>0)
			productAdapter.clear();
		new HttpClient2.Builder()
				.url(ApiConfig.addressPath)
				.bodyType(Address.class)
				.setContext(getActivity())
				.setList(true)
				.build().get(new HttpCallback() {
			@Override
			public void onSuccess(Object object) {
				super.onSuccess(object);
				CommonJsonList result = (CommonJsonList) object;
				// Code 0 means success; any other code only shows the server's msg in a toast.
				if (result.code == 0) {
					List<Address> datas = result.data;
					if (datas == null) datas = new ArrayList<>();
					// The pickup entry uses id "by", which every other branch checks to tell it
					// apart from real addresses, and the current Config coordinates. Because it is
					// always appended last, the list is never empty.
					Address address = new Address();
					address.setDimensionality("" + Config.LATITUDE);
					address.setLongitude("" + Config.LONGITUDE);
					address.setAddressId("by");
					address.setName("门店自提");
					address.setParticular("");
					address.setTel(" ");
					address.setAddress("门店自提");
					datas.add(address);
					if (datas != null && datas.size() > 0) {
						// Only index 0 is acted on. With two saved addresses after a delete, entry
						// 0 is a real address and its dimensionality (latitude) and longitude
						// re-pick the store; with none saved, entry 0 is "by" and nothing changes.
						for (int i = 0; i < datas.size(); i++) {
							if (i == 0) {
								Address addressInfo = datas.get(i);
								if (!"by".equals(addressInfo.getAddressId()) && isAddressChange) {
									String  longitude= addressInfo.getLongitude();
									String dimensionality = addressInfo.getDimensionality();
									if(!TextUtils.isEmpty(longitude) && !TextUtils.isEmpty(dimensionality)){
										reSetBusinessId(Double.parseDouble(dimensionality),Double.parseDouble(longitude));
										setShopName();
									}
								}
							}
						}
					}

					productAdapter.setData(datas);
					productAdapter.setNoMoreData(true);
					if (mListViewProduct != null) {
						mListViewProduct.showRecyclerView();
					}
				} else {
					Toast.makeText(getActivity(), result.msg, Toast.LENGTH_SHORT).show();
				}
				LogUtils.e("result object=" + result.msg);
			}

			@Override
			public void onFailure(String msg) {
				super.onFailure(msg);
				showToast(msg);
			}
		});
	}

	/**
	 * 根据地址切换门店
	 */
	private void reSetBusinessId(double latitude, double longitude) {
		// For every channel that contains the point and has status "open", it writes the business
		// id, the Config coordinates, the receipt x (store longitude) and y (store latitude), the
		// receipt address, the temp id and CURRENT_SHOP_CODE. The loop has no break, so when
		// several open polygons contain the point the last one's values remain. When no open store
		// matches, the Config coordinates stay unchanged.
		ChannelJson json = new ChannelJson(getActivity());
		json.initGson();
		LatLng position = new LatLng(latitude, longitude);
		List<BaoYanShopBean.ListBean> cannelList = json.getChannels();
		for (BaoYanShopBean.ListBean baoYanShopBean : cannelList) {
			if (AMapUtil.PtInPolygon(position, baoYanShopBean.outsideLocation)) {
				if("open".equals(baoYanShopBean.status)){
					Config.putBusinessId(getActivity(), baoYanShopBean.id);
					Config.LATITUDE = latitude;
					Config.LONGITUDE = longitude;
					Config.setReceiptX(getActivity(), String.valueOf(baoYanShopBean.longitude));
					Config.setReceiptY(getActivity(), String.valueOf(baoYanShopBean.latitude));
					Config.setReceiptAddress(getActivity(), baoYanShopBean.address);
					Config.putTempBusinessId(getActivity(), baoYanShopBean.id);
					Config.CURRENT_SHOP_CODE = baoYanShopBean.id;
					// LAST_SHOP_CODE must be non-null here; switchStore runs only when the matched
					// store differs from it.
					if(!Config.LAST_SHOP_CODE.equals(baoYanShopBean.id)){
						switchStore();
					}


				}
			}
		}
	}

	void deleteAddress(final String id) {
		Address.UserLastReceiptAddress userLastAddress = Config.getLastReceiptAddress();
		if(userLastAddress!=null && id.equals(userLastAddress.getAddressId())){//如果地址被删除的地址和用户最后一次登录的收货地址一致，那么删除收货地址
			SPUtils.getInstance().put("userlastAddress", "");
		}

		// The dialog is dismissed in both callbacks.
		showProgressDialog();
		new HttpClient2.Builder()
				.url(ApiConfig.addressPath+"/"+id)
				.bodyType(Person.class)
				.setContext(getActivity())
				.build().del(new HttpCallback() {
			@Override
			public void onSuccess(Object object) {
				dismissProgressDialog();
				super.onSuccess(object);
				CommonJson result = (CommonJson) object;
				if (result.code == 0) {
					// Setting the flag before the reload makes getAddress re-pick the store from
					// the new first address. The current-address keys are then cleared whatever
					// address was deleted.
					isAddressChange=true;
					AddressListFragment.this.getAddress();
					SPUtils.getInstance().put("takeAddressId" ,"");
					SPUtils.getInstance().put("address_Name" ,"");
					SPUtils.getInstance().put("address_Mob","");
					SPUtils.getInstance().put("address","");
					SPUtils.getInstance().put("y" , "");
					SPUtils.getInstance().put("x" , "");

					// The selected_ key set is cleared only when it pointed at the deleted id, so
					// deleting some other address keeps the user's selection.
					String selected_takeAddressId = SPUtils.getInstance().getString("selected_takeAddressId","");
					if(!TextUtils.isEmpty(selected_takeAddressId)){
						if(selected_takeAddressId.equals(id)){
							SPUtils.getInstance().put("selected_address_group_code" ,"");
							SPUtils.getInstance().put("selected_takeAddressId" ,"");
							SPUtils.getInstance().put("selected_address_Name" ,"");
							SPUtils.getInstance().put("selected_address_Mob","");
							SPUtils.getInstance().put("selected_address","");
							SPUtils.getInstance().put("selected_y" , "");
							SPUtils.getInstance().put("selected_x" , "");
							SPUtils.getInstance().put("selected_businessId" ,"");
						}
					}
					Toast.makeText(getActivity(), result.msg, Toast.LENGTH_SHORT).show();
					// Runs after the reload has started; its "delete" branch reads whatever list
					// the adapter holds when the response arrives.
					updateLastUserReceiptAddress("delete");
				}else{
					Toast.makeText(getActivity(), result.msg, Toast.LENGTH_SHORT).show();
				}
			}
			@Override
			public void onFailure(String msg) {
				super.onFailure(msg);
				dismissProgressDialog();
				Toast.makeText(getActivity(), "网络异常", Toast.LENGTH_SHORT).show();
			}
		});
	}

	void showDialog( final Address address) {
		CharSequence[] texts = new CharSequence[]{"编辑", "删除"};
		MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
		builder.items(texts).show();
		builder.itemsCallback(new com.afollestad.materialdialogs.MaterialDialog.ListCallback() {
			@Override
			public void onSelection(com.afollestad.materialdialogs.MaterialDialog dialog, View itemView, int position, CharSequence text) {
				// Position 0 opens the edit screen with the address serialized under "address" and
				// flag "1"; any other position deletes the address.
				if (position == 0) {
					Intent intent1 = new Intent(
							new Intent(getActivity(), CommonActivity.class).putExtra("title", getString(R.string.address)).putExtra("flag", "1")
					);
					Bundle bundle = new Bundle();
					bundle.putSerializable("address", address);
					intent1.putExtras(bundle);
					startActivityForResult(intent1, 0);
				} else {
					deleteAddress(address.getAddressId());
				}
			}
		});
	}


	void initListProduct() {
		productAdapter = new AddressListAdapter(isSelect,type_,getActivity(), new OnActionListener<Address>() {
			@Override
			public void onAction(Action action, Address o, int position) {
				// View and Select both select an address, and Select also shows the
				// out-of-delivery-range toast first; selection only happens in isSelect "0" mode.
				if (action.equals(Action.View) || action.equals(Action.Select)) {
					if (action.equals(Action.Select)) Toast.makeText(getActivity(), "该地址不在配送范围内", Toast.LENGTH_SHORT).show();
					if(isSelect!=null && isSelect.equals("0")){
						String addressid = o.getAddressId();
						// A real address writes both the current and the selected_ key sets,
						// including coordinates, where "y" holds the longitude and "x" the
						// dimensionality. The pickup entry writes only the id, name, phone and
						// address.
						if(!"by".equals(addressid)){
							SPUtils.getInstance().put("takeAddressId" ,o.getAddressId());
							SPUtils.getInstance().put("address_Name" ,o.getName());
							SPUtils.getInstance().put("address_Mob" ,o.getTel());
							SPUtils.getInstance().put("address" ,o.getAddress()+o.getParticular());
							SPUtils.getInstance().put("address_temp" ,o.getAddress()+o.getParticular());
							SPUtils.getInstance().put("y" , ""+o.getLongitude());
							SPUtils.getInstance().put("x" , ""+o.getDimensionality());
							SPUtils.getInstance().put("selected_takeAddressId" ,o.getAddressId());
							SPUtils.getInstance().put("selected_address_Name" ,o.getName());
							SPUtils.getInstance().put("selected_address_Mob" ,o.getTel());
							SPUtils.getInstance().put("selected_address" ,o.getAddress()+o.getParticular());
							SPUtils.getInstance().put("selected_y" , ""+o.getLongitude());
							SPUtils.getInstance().put("selected_x" , ""+o.getDimensionality());
							SPUtils.getInstance().put("selected_businessId" ,Config.CURRENT_SHOP_CODE );
						}else{
							SPUtils.getInstance().put("takeAddressId" ,o.getAddressId());
							SPUtils.getInstance().put("address_Mob" ,o.getTel());
							SPUtils.getInstance().put("address_Name" ,o.getName());
							SPUtils.getInstance().put("address" ,o.getAddress()+o.getParticular());
							SPUtils.getInstance().put("selected_takeAddressId" ,o.getAddressId());
							SPUtils.getInstance().put("selected_address_Mob" ,o.getTel());
							SPUtils.getInstance().put("selected_address_Name" ,o.getName());
							SPUtils.getInstance().put("selected_address" ,o.getAddress()+o.getParticular());
						}

						ChannelJson json = new ChannelJson(getActivity());
						json.initGson();
						// The pickup entry counts as in range. A real address is in range only
						// when both coordinates are non-empty and Utils.getLatLng confirms them
						// for the current shop code; a non-numeric coordinate throws
						// NumberFormatException in Double.valueOf.
						boolean inBusinessRange = true;
						String channelCode = Config.CURRENT_SHOP_CODE;
						if(!"by".equals(o.getAddressId())){
							inBusinessRange = !TextUtils.isEmpty(o.getDimensionality()) && !TextUtils.isEmpty(o.getLongitude())
									&& Utils.getLatLng(json,""+channelCode,Double.valueOf(o.getDimensionality()),Double.valueOf(o.getLongitude()));
						}

						SPUtils.getInstance().put("selected_address_group_code" , channelCode);
						// The range result is stored as one of two fixed strings, "in30Minutes" or
						// "in45Minutes", for other screens to read.
						SPUtils.getInstance().put("addressRange", inBusinessRange?"in30Minutes":"in45Minutes");
						SPUtils.getInstance().put("isAddressSelected","Y");
						// Pickup finishes at once with page 3. A real address first moves the
						// Config coordinates and receipt address, then finishes only after
						// updateLastUserReceiptAddress gets a non-null last address.
						if("by".equals(addressid)){
							finishActivitys(3);
						}else{
							String  longitude= o.getLongitude();
							String dimensionality = o.getDimensionality();
							if(!TextUtils.isEmpty(longitude) && !TextUtils.isEmpty(dimensionality)){
								Config.LONGITUDE = Double.parseDouble(longitude);
								Config.LATITUDE = Double.parseDouble(dimensionality);
							}
							Config.setReceiptAddress(getActivity(), o.getAddress());
                            updateLastUserReceiptAddress("selected");
						}
					}
				}
				// Delete and edit run in any isSelect mode and ignore the pickup entry.
				if (action.equals(Action.Less)) {
					if(!"by".equals(o.getAddressId())){
						deleteAddress(o.getAddressId());
					}

				}else if(action.equals(Action.Editor)) {
					if(!"by".equals(o.getAddressId())){
						Intent intent1 = new Intent(
								new Intent(getActivity(), CommonActivity.class).putExtra("title", getString(R.string.address)).putExtra("flag", "1")
						);
						Bundle bundle = new Bundle();
						bundle.putSerializable("address", o);
						intent1.putExtras(bundle);
						startActivityForResult(intent1, 0);
					}

				}

			}
		});

		// Pull-to-refresh reloads through the same path as onResume.
		mListViewProduct.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				AddressListFragment.this.getAddress();
			}
		});
		mListViewProduct.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
		mListViewProduct.setOnScrollChangeListener(new SwipeRefreshRecyclerView.OnScrollListener() {
			@Override
			public void OnScrollChange(boolean isBottom) {
				LogUtils.d("最后了---》" + isBottom);
			}
		});
		mListViewProduct.setOnReloadBtnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Log.d("TAG", "setOnTryListener");
			}
		});
		mListViewProduct.setAdapter(productAdapter);
		// Shows the loading state until getAddress's success path calls showRecyclerView.
		mListViewProduct.setLoading();

	}

	@Override
	public void onChanged() {
		// Called through BaseFragment.OnHotelChangedListener; it only reloads the list.
		AddressListFragment.this.getAddress();
	}

	@OnClick(R.id.tv_change_store)
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.tv_change_store:
				startActivity(new Intent(getActivity(), LocationNewActivity.class).putExtra("inType","addressList"));
				break;
		}
	}

	/**
	 * 查询最后一次收货地址，再按 type（"selected" 或 "delete"）处理
	 */
	private void updateLastUserReceiptAddress(final String type) {
		// Every path dismisses this dialog. When no last address exists, startLocation takes over
		// and dismisses it after its cached or fresh fix.
		showProgressDialog();
		new HttpClient2.Builder()
				.url(ApiConfig.lastAddressPath)
				.bodyType(Address.UserLastReceiptAddress.class)
				.build().get(new HttpCallback() {
			@Override
			public void onSuccess(Object object) {
				super.onSuccess(object);
				CommonJson result = (CommonJson) object;
				if (result.code == 0) {
					// A non-null last address means the account still has one. "selected" finishes
					// with page 3, and "delete" re-picks the store from the adapter's first entry,
					// which is the pickup entry when no real address is left.
					Address.UserLastReceiptAddress selectedUserLastAddress = (Address.UserLastReceiptAddress) result.data;
					if (selectedUserLastAddress != null) {// 当前账户最后一次选中的地址非空
						if (type.equals("selected")) {
							finishActivitys(3);
						} else if (type.equals("delete")) {
							List<Address> addressList = productAdapter.getData();
							if (addressList != null && addressList.size() > 0) {
								Address address = addressList.get(0);
								String  longitude= address.getLongitude();
								String dimensionality = address.getDimensionality();
								if(!TextUtils.isEmpty(longitude) && !TextUtils.isEmpty(dimensionality)){
									reSetBusinessId(Double.parseDouble(dimensionality),Double.parseDouble(longitude));
									setShopName();
								}
							}
						}
						dismissProgressDialog();
					}else{
						// No last address remains, so the stored address, Config coordinates and
						// receipt values are reset to empty, 0 or "0.0" before the device position
						// picks a store.
						SPUtils.getInstance().put("userlastAddress", "");
						Config.LATITUDE = 0;
						Config.LONGITUDE = 0;
						ApplicationUtil.setUserLastAddress("");
						Config.setReceiptX(getActivity(), "0.0");
						Config.setReceiptY(getActivity(), "0.0");
						Config.setReceiptAddress(getActivity(), "");
						startLocation();
					}
				} else {
					dismissProgressDialog();
				}
			}

			@Override
			public void onFailure(String msg) {
				super.onFailure(msg);
				dismissProgressDialog();
			}
		});

	}

    private void startLocation() {
		// A zero in either cached coordinate counts as no fix. Cached 31.2 and 121.4 are used
		// directly, while 0 and 121.4 start a location request.
		double lon = Config.CURRENT_LOCATION_LON;
		double lat = Config.CURRENT_LOCATION_LAT;
		if(lon == 0 || lat==0){
			showProgressDialog();
			AMapLocationClient mLocationClient = new AMapLocationClient(getActivity());
			mLocationClient.setLocationListener(new AMapLocationListener() {
				@Override
				public void onLocationChanged(AMapLocation aMapLocation) {
					if (aMapLocation != null) {
						double latitude = aMapLocation.getLatitude();
						double longitude = aMapLocation.getLongitude();
						// A zero latitude or longitude is treated as a failed fix, like a null
						// location.
						if(latitude==0 || longitude==0){
							ToastUtils.showLong("定位失败");
						}else{
							Config.address = aMapLocation.getPoiName();
							Config.LATITUDE = aMapLocation.getLatitude();
							Config.LONGITUDE = aMapLocation.getLongitude();
							Config.cityCode = aMapLocation.getCityCode();
							Config.city = aMapLocation.getCity();

							// Stopped here after a usable fix; released below on every callback.
							mLocationClient.stopLocation();
							reSetBusinessId(aMapLocation.getLatitude(), aMapLocation.getLongitude());
							setShopName();

						}
					}else {
						ToastUtils.showLong("定位失败");
					}
					dismissProgressDialog();
					mLocationClient.stopLocation();
					mLocationClient.onDestroy();
				}

			});
			AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
			// Asks for one latest fix, matching the client being destroyed after its first
			// callback.
			mLocationOption.setOnceLocationLatest(true);
			mLocationClient.setLocationOption(mLocationOption);
			mLocationClient.startLocation();
		}else{
			reSetBusinessId(lat, lon);
			setShopName();
			dismissProgressDialog();

		}

	}

	/**
	 * getCallingActivity is non-null only when this screen was started for a result.
	 */
	private void finishActivitys(int index) {
		// The checkout of order.PayActivity asks for the address as a result (extra "address").
		if (getActivity().getCallingActivity() != null && getActivity().getCallingActivity().getClassName().endsWith(".order.PayActivity")) {
			getActivity().setResult(android.app.Activity.RESULT_OK, new Intent().putExtra("address", SPUtils.getInstance().getString("takeAddressId")));
			getActivity().finish();
			return;
		}
        // Otherwise it clears "address_change_page" and restarts HomeActivity on page index,
        // passing "buyNowId" when Config.immediatelyPay is set.
        SPUtils.getInstance().put("address_change_page","");
        Intent intent1;
        intent1 = new Intent(getActivity(), HomeActivity.class);
        // These flags clear the whole task, so HomeActivity becomes the only activity and back
        // does not return here.
        intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent1.putExtra("show_which_page", index);
		if (Config.immediatelyPay)
		    intent1.putExtra("buyNowId", Config.immediatelyPayGoodId);
        startActivity(intent1);
        getActivity().finish();
    }
}
