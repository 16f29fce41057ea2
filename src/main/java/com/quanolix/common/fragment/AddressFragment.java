/*
 * Form for adding a delivery address or editing an existing one. onCreateView reads a "flag"
 * argument and an Address from the arguments; flag "1" prefills the form through init, and submit
 * then chooses between addressAdd (flag "0", POST) and addressUpdate (any other flag, PUT). Both
 * requests send the text fields, the shared latitude/longitude fields and switch_status as the
 * default marker. On a response code of 0 they store the receipt address and coordinates in Config
 * and chain into updateLastUserReceiptAddress. That method fetches the latest address, may
 * reassign the business id by polygon match, caches the result, and finishes the activity.
 */
package com.quanolix.common.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.maps.model.LatLng;
import com.apkfuns.logutils.LogUtils;
import com.quanolix.Config.BaoYanShopBean;
import com.quanolix.Config.ChannelJson;
import com.quanolix.Config.Config;
import com.quanolix.HttpClient2;
import com.quanolix.R;
import com.quanolix.address.fragment.AddressListFragment;
import com.quanolix.common.ApplicationUtil;
import com.quanolix.common.BaseFragment;
import com.quanolix.common.util.Utils;
import com.quanolix.location.AMapUtil;
import com.quanolix.location.LocationActivity;
import com.quanolix.pojo.Address;
import com.quanolix.pojo.Person;
import com.quanolix.utils.JsonUtils;
import com.blankj.utilcode.util.SPUtils;

import common.ApiConfig;
import common.http.HttpCallback;
import common.pojo.CommonJson;
import common.view.WheelView;

import java.util.ArrayList;

public class AddressFragment extends BaseFragment {

    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.mob)
    EditText mob;
    @BindView(R.id.address)
    EditText address;
    @BindView(R.id.address_desc)
    EditText address_desc;
    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.tag)
    EditText tag;
    @BindView(R.id.switch_def)
    SwitchCompat switch_def;
    @BindView(R.id.fontSize)
    TextView fontSize;

    /**
     * Coordinates sent with each request; they stay 0.0 until init or setValue assigns them.
     */
    double latitude, longitude;

    Dialog dialog;
    /**
     * Mode taken from the arguments: "0" adds and "1" edits; onClick treats any value other than
     * "0" as an edit.
     */
    String flag;
    /**
     * Address being edited; init reads its fields, and addressUpdate sends its addressId.
     */
    Address addressBean;
    /**
     * Sent as defaultValue and changed by the switch listener (and by init for an edited address). It starts as "Y".
     */
    String switch_status = "Y";

    /**
     * Requests dark status-bar icons for this screen after the base setup runs.
     */
    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        //初始化沉浸式
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    /**
     * Sets no arguments, so onCreateView finds no bundle and leaves flag and addressBean unset.
     */
    public static AddressFragment newInstance() {
        AddressFragment fragment = new AddressFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_address, container, false);
        ButterKnife.bind(this, v);
        // Expected keys are "flag" (a string) and "address" (a serialized Address).
        Bundle bundle = getArguments();
        if (bundle != null) {
            flag = bundle.getString("flag");
            addressBean = (Address) bundle.getSerializable("address");

            //0 add 1 update
            if (flag.equals("1")) {
                // init runs before the switch listener is attached, so its setChecked triggers no
                // listener; init therefore sets switch_status itself.
                init();
            }
        }
        // Keeps switch_status in step with the switch: checked sends "Y", unchecked sends "N".
        switch_def.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
                LogUtils.e("isCheck=" + isCheck);
                if (isCheck) {
                    switch_status = "Y";
                } else {
                    switch_status = "N";
                }
            }
        });

        // Loads the script font from the app assets each time the view is created and applies it
        // only to the fontSize label.
        Typeface fontFace = Typeface.createFromAsset(getActivity().getAssets(), "EdwardianScriptITC.ttf");
        fontSize.setTypeface(fontFace);
        return v;
    }

    /**
     * Copies the edited address into the form. Any defaultValue other than "N" checks the switch.
     * Empty coordinate strings become 0.0; for example, longitude "" parses as "0.0" and gives
     * 0.0, while "116.4" gives 116.4. The server field "dimensionality" carries the latitude.
     */
    void init() {
        name.setText(addressBean.getName());
        mob.setText(addressBean.getTel());
        address.setText(addressBean.getAddress());
        address_desc.setText(addressBean.getParticular());
        tag.setText(addressBean.getRemark());
        switch_def.setChecked(!addressBean.getDefaultValue().equals("N"));
        switch_status = switch_def.isChecked() ? "Y" : "N";
        String longitudeStr = addressBean.getLongitude();
        longitude = Double.valueOf(TextUtils.isEmpty(longitudeStr) ? "0.0" : longitudeStr);
        String latitudeStr = addressBean.getDimensionality();
        latitude = Double.valueOf(TextUtils.isEmpty(latitudeStr) ? "0.0" : latitudeStr);
        // Relabels the submit button as "修改" (modify) for edit mode.
        submit.setText("修改");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * Sends a new address with POST. On code 0, the success path leaves dismissing the progress
     * dialog to updateLastUserReceiptAddress. On a non-zero code it toasts the server message. A
     * network failure only dismisses the dialog.
     */
    void addressAdd() {

        showProgressDialog();
        Utils.sign(mob.getText().toString());

        // Doubles become strings by concatenation, so 0.0 is sent as "0.0". The latitude goes out
        // under the name "dimensionality".
        new HttpClient2.Builder()
                .url(ApiConfig.addressPath)
                .param("longitude", "" + longitude)
                .param("dimensionality", "" + latitude)
                .param("name", name.getText().toString())
                .param("tel", mob.getText().toString())
                .param("address", address.getText().toString())
                .param("particular", address_desc.getText().toString())
                .param("defaultValue", switch_status)
                .param("remark", tag.getText().toString())
                .bodyType(Person.class).setContext(getActivity()).build().post(new HttpCallback() {
            @Override
            public void onSuccess(Object obj) {
                super.onSuccess(obj);
                CommonJson commonJson = (CommonJson) obj;
                if (commonJson.code == 0) {
                    // Stores the address and detail text joined with no separator: "Road 1" and
                    // "Room 2" become "Road 1Room 2". Receipt X holds the longitude and Y holds
                    // the latitude.
                    Config.setReceiptAddress(getActivity(), address.getText().toString() + address_desc.getText().toString());
                    Config.setReceiptX(getActivity(), "" + longitude);
                    Config.setReceiptY(getActivity(), "" + latitude);

                    // The static Config coordinates are updated too, so other screens read the new
                    // location without going to storage.
                    Config.LONGITUDE = longitude;
                    Config.LATITUDE = latitude;
                    //添加成功后，更新最新的配送地址
                    updateLastUserReceiptAddress("add");
                } else {
                    Toast.makeText(getActivity(), commonJson.msg, Toast.LENGTH_SHORT).show();

                }
                LogUtils.e("result object=" + commonJson.msg);
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                dismissProgressDialog();

            }
        });
    }

    /**
     * Same request as addressAdd, plus addressId, sent with PUT. On failure it also shows a
     * network-error toast.
     */
    void addressUpdate() {

        showProgressDialog();
        LogUtils.e("switch_status=" + switch_status);
        Utils.sign(mob.getText().toString());
        new HttpClient2.Builder()
                .url(ApiConfig.addressPath)
                .param("longitude", "" + longitude)
                .param("dimensionality", "" + latitude)
                .param("addressId", addressBean.getAddressId())
                .param("name", name.getText().toString())
                .param("tel", mob.getText().toString())
                .param("address", address.getText().toString())
                .param("particular", address_desc.getText().toString())
                .param("defaultValue", switch_status)
                .param("remark", tag.getText().toString())
                .bodyType(Person.class).setContext(getActivity()).build().put(new HttpCallback() {
            @Override
            public void onSuccess(Object obj) {
                super.onSuccess(obj);
                CommonJson commonJson = (CommonJson) obj;
                if (commonJson.code == 0) {
                    Config.setReceiptAddress(getActivity(), address.getText().toString() + address_desc.getText().toString());
                    Config.setReceiptX(getActivity(), "" + longitude);
                    Config.setReceiptY(getActivity(), "" + latitude);
                    Config.LATITUDE = latitude;
                    Config.LONGITUDE = longitude;

                    updateLastUserReceiptAddress("update");

                } else {
                    Toast.makeText(getActivity(), commonJson.msg, Toast.LENGTH_SHORT).show();

                }
                LogUtils.e("result object=" + commonJson.msg);
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                dismissProgressDialog();
                // getActivity is null once the fragment is detached, so the toast is shown only
                // while it is still attached.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "网络异常", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    /**
     * Offers three fixed tags (home, company, other). The chosen item, found by its index in
     * items, is written into the tag field.
     */
    void dialog() {
        final CharSequence[] items = {"家", "公司", "其它"};
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.items(items).show();

        builder.itemsCallback(new MaterialDialog.ListCallback() {
            @Override
            public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                tag.setText(items[which]);
            }
        });

    }

    /**
     * The address field opens LocationActivity in search mode with request code 0. The tag field
     * opens the tag picker. Submit checks the fields in order: name, phone, address, then detail.
     */
    @OnClick({R.id.address, R.id.submit, R.id.tag})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.address:
                startActivityForResult(new Intent(getContext(), LocationActivity.class).putExtra("search", true), 0);
                break;
            case R.id.submit:

                String nameStr = name.getText().toString(),
                        mobStr = mob.getText().toString(),
                        addressStr = address.getText().toString(),
                        addressDescStr = address_desc.getText().toString();
                // Each check stops at the first empty field with its own toast, so no request is
                // sent until all four fields hold text.
                if (TextUtils.isEmpty(nameStr)) {
                    Toast.makeText(getActivity(), "收货人不能为空", Toast.LENGTH_SHORT).show();

                    break;
                }
                if (TextUtils.isEmpty(mobStr)) {
                    Toast.makeText(getActivity(), "联系电话不能为空", Toast.LENGTH_SHORT).show();

                    break;
                }
                if (TextUtils.isEmpty(addressStr)) {
                    Toast.makeText(getActivity(), "收货地址不能为空", Toast.LENGTH_SHORT).show();

                    break;
                }
                if (TextUtils.isEmpty(addressDescStr)) {
                    Toast.makeText(getActivity(), "收货详细地址不能为空", Toast.LENGTH_SHORT).show();

                    break;
                }

                // The string comparison selects the HTTP verb: "0" posts a new address, and every
                // other flag puts an update.
                if (flag.equals("0")) {
                    addressAdd();
                } else {
                    addressUpdate();
                }

                break;
            case R.id.tag:
                dialog();
                break;
        }
    }

    /**
     * Applies the offset, then the items, then the selection, so the selection index refers to the
     * list just set.
     */
    void setWheelView(WheelView wv, int offset, int seletion, ArrayList items) {
        wv.setOffset(offset);
        wv.setItems(items);
        wv.setSeletion(seletion);
    }

    /**
     * Takes a location result intent. Missing latitude or longitude extras default to 0, and the
     * "title" extra replaces only the address line, leaving the detail field as it was.
     */
    public void setValue(Intent intent) {
        latitude = intent.getDoubleExtra("latitude", 0);
        longitude = intent.getDoubleExtra("longitude", 0);
        LogUtils.e(intent.getDoubleExtra("latitude", 0) + "--" + intent.getDoubleExtra("longitude", 0) + "--" + intent.getStringExtra("title"));
        address.setText(intent.getStringExtra("title"));
    }

    //上传完地址后需要更新最新的地址
    private void updateLastUserReceiptAddress(final String type) {
        SPUtils.getInstance().getString("userId");

        /**
         *   最新配送地址
         */
        HttpClient2.Builder latestAddress = new HttpClient2.Builder()
                .url(ApiConfig.lastAddressPath)
                .bodyType(Address.UserLastReceiptAddress.class);
        latestAddress.build().get(new HttpCallback() {
            @Override
            public void onSuccess(Object obj) {
                super.onSuccess(obj);
                CommonJson commonDefaultAddress = (CommonJson) obj;
                // Only code 0 with non-null data updates the cache. Otherwise the dialog closes
                // and the screen stays open.
                if (commonDefaultAddress.code == 0) {       //返回码是０代表可以用最新地址
                    Address.UserLastReceiptAddress addressBean = (Address.UserLastReceiptAddress) commonDefaultAddress.data;
                    if (addressBean != null) {

                        String latitude = addressBean.getLatitude();
                        String longitude = addressBean.getLongitude();
                        // The business id is reassigned only when both coordinate strings are
                        // present, because each one is parsed as a double.
                        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
                            reSetBusinessId(Double.parseDouble(latitude), Double.parseDouble(longitude));

                        }

                        // The same JSON string goes both to the in-memory holder and to
                        // preferences under "userlastAddress".
                        String address = JsonUtils.toJson(addressBean);
                        ApplicationUtil.setUserLastAddress(address);
                        SPUtils.getInstance().put("userlastAddress", address);
                        if (type.equals("update")) {

                            Toast.makeText(getActivity(), "修改成功", Toast.LENGTH_SHORT).show();
                            // A static flag that AddressListFragment reads, telling it the address
                            // list changed.
                            AddressListFragment.isAddressChange = true;
                        } else if (type.equals("add")) {

                            Toast.makeText(getActivity(), "添加成功", Toast.LENGTH_SHORT).show();
                            AddressListFragment.isAddressChange = true;
                        }

                        // Closes the host activity once the latest address is cached.
                        getActivity().finish();

                    }

                }
                dismissProgressDialog();

            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                dismissProgressDialog();
            }
        });
    }

    /**
     * Checks the point against each channel's outsideLocation polygon. For every channel whose
     * status is "open" and whose polygon contains the point, it stores that channel's id as both
     * the business id and the temp business id. It also replaces the Config coordinates and
     * receipt X/Y with the channel's own coordinates. The loop never breaks, so when several
     * channels match, the last one wins.
     */
    private void reSetBusinessId(double latitude, double longitude) {

        ChannelJson channelJson = new ChannelJson(getActivity());
        channelJson.initGson();
        LatLng selectPosition = new LatLng(latitude, longitude);
        for (BaoYanShopBean.ListBean bbean : channelJson.getChannels()) {
            // Calling equals on the "open" literal keeps a null status from throwing.
            if (AMapUtil.PtInPolygon(selectPosition, bbean.outsideLocation) && "open".equals(bbean.status)) {   //在这个点里面
                Config.putBusinessId(getActivity(), bbean.id);
                Config.LATITUDE = bbean.latitude;
                Config.LONGITUDE = bbean.longitude;

                Config.setReceiptX(getActivity(), String.valueOf(bbean.longitude));
                Config.setReceiptY(getActivity(), String.valueOf(bbean.latitude));
                Config.putTempBusinessId(getActivity(), bbean.id);
            }
        }
    }

}
