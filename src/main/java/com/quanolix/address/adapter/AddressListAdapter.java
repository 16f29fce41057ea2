/*
 * Shows a list of Address rows in a RecyclerView with a load-more footer, and reports row, delete
 * and edit taps to one OnActionListener. setData replaces both data and showData, and addData
 * appends to both. Rows are bound from showData, while useFooter and getData look at data. When
 * isSelect is "0", each row whose addressId is not "by" is checked with Utils.getLatLng against
 * the current shop code, and its background and tap action follow the result. setNoMoreData and
 * setOnFooterClickListener change the footer only on its next bind.
 */
package com.quanolix.address.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanolix.Config.ChannelJson;
import com.quanolix.Config.Config;
import com.quanolix.R;
import com.quanolix.common.util.Utils;
import com.quanolix.pojo.Address;

import common.view.HeaderRecyclerViewAdapter;
import common.view.OnActionListener;

import java.util.ArrayList;
import java.util.List;

public class AddressListAdapter extends HeaderRecyclerViewAdapter {
    int selectIndex = 0;
    /**
     * data backs useFooter and getData, and showData is the list that rows are drawn from; setData
     * and addData fill both lists the same way.
     */
    private final List<Address> data;
    private final List<Address> showData;
    private final LayoutInflater mLayoutInflater;
    private View.OnClickListener onFootClickListener;
    private final OnActionListener<Address> listener;
    private boolean noMoreData;
    private Context mContext;
    ChannelJson channelJsonl;
    private String type,isSelect;

    /**
     * isSelect "0" turns on the delivery-range check in onBindBasicItemView. The ChannelJson needs
     * initGson before Utils.getLatLng reads it during binding.
     */
    public AddressListAdapter(String isSelect,String type, Context mContext, OnActionListener<Address> listener) {
        this.type = type;
        this.isSelect=isSelect;

        this.mLayoutInflater = LayoutInflater.from(mContext);
        this.data = new ArrayList<>();
        this.showData = new ArrayList<>();
        this.listener = listener;
        this.mContext = mContext;
        channelJsonl = new ChannelJson(mContext);
        channelJsonl.initGson();
    }

    /**
     * Stores type and rebinds every row through notifyDataSetChanged.
     */
    public void setType(String type) {
        this.type = type;
        notifyDataSetChanged();
    }

    @Override
    public boolean useHeader() {
        return false;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindHeaderView(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public boolean useFooter() {
        // The footer exists only while data holds at least one address, so an empty list shows no
        // load-more row.
        return data != null && data.size() > 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        View bookingView = mLayoutInflater.inflate(R.layout.view_normal_refresh_footer, parent, false);
        return new CashingBillFooterViewHolder(bookingView);
    }

    @Override
    public void onBindFooterView(RecyclerView.ViewHolder holder, int position) {
        CashingBillFooterViewHolder footViewViewHolder = (CashingBillFooterViewHolder) holder;
        // When there is no more data, the text is blanked and made unclickable and the spinner is
        // stopped and hidden. The whole footer is hidden only when showData is also empty.
        if (noMoreData) {
            footViewViewHolder.mTvFootViewStatus.setText("");
            footViewViewHolder.mTvFootViewStatus.setClickable(false);
            footViewViewHolder.mImFootViewRefreshDrawable.stop();
            footViewViewHolder.mImFootViewRefresh.setVisibility(View.GONE);
            if (showData.isEmpty()) {
                footViewViewHolder.itemView.setVisibility(View.GONE);
            }
        } else {
            // Visibility is restored here because a recycled footer may have been hidden by the
            // branch above.
            footViewViewHolder.itemView.setVisibility(View.VISIBLE);
            footViewViewHolder.mTvFootViewStatus.setText(R.string.load_more);
            footViewViewHolder.mImFootViewRefreshDrawable.start();
            footViewViewHolder.mImFootViewRefresh.setVisibility(View.VISIBLE);
            // Without a listener, this branch leaves the status text's clickability unchanged.
            if (getOnFootClickListener() != null) {
                footViewViewHolder.mTvFootViewStatus.setClickable(true);
                footViewViewHolder.mTvFootViewStatus.setOnClickListener(getOnFootClickListener());
            }
        }
    }

    public static class CashingBillFooterViewHolder extends RecyclerView.ViewHolder {
        private final AnimationDrawable mImFootViewRefreshDrawable;
        @BindView(R.id.tv_normal_refresh_footer_status)
        TextView mTvFootViewStatus;
        @BindView(R.id.iv_normal_refresh_footer_chrysanthemum)
        ImageView mImFootViewRefresh;

        public CashingBillFooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // This runs after ButterKnife.bind so that mImFootViewRefresh is set. The image's
            // drawable must be an AnimationDrawable, or the cast throws ClassCastException.
            mImFootViewRefreshDrawable = (AnimationDrawable) mImFootViewRefresh.getDrawable();
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateBasicItemViewHolder(ViewGroup parent, int viewType) {
        View bookingView = mLayoutInflater.inflate(R.layout.item_recycler_address, parent, false);
        return new GuestViewHolder(bookingView);
    }

    @Override
    public void onBindBasicItemView(RecyclerView.ViewHolder holder, final int position) {
        GuestViewHolder addressViewHolder = (GuestViewHolder) holder;
        // position indexes showData, so it must be below getBasicItemCount.
        final Address item = showData.get(position);
        addressViewHolder.mob.setText(item.getTel());
        // The shop code is read on every bind, so a change to Config.CURRENT_SHOP_CODE reaches
        // each row when it is rebound.
        String mAddressId = Config.CURRENT_SHOP_CODE;
        // isUnder stays empty unless the range check fails, and it is appended to the title below.
        String isUnder = "";
        /**
         * isSelect 为 "0" 时：按是否在配送范围内区分地址
         * 否则：点击即查看
         */
        if (isSelect != null && isSelect.equals("0")) {
            // Addresses whose id is "by" skip the range check and always open with Action.View on
            // a white background.
            if ("by".equals(item.getAddressId())){
                addressViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onAction(OnActionListener.Action.View, item, position);
                    }
                });
                addressViewHolder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            }else {
                String goodsLatitude = item.getDimensionality();//纬度
                // A missing latitude or longitude becomes "0.0" so that Double.valueOf gets a
                // number; a non-numeric string would still throw NumberFormatException.
                if (TextUtils.isEmpty(goodsLatitude)) {
                    goodsLatitude = "0.0";
                }
                String goodsLongitude = item.getLongitude();//经度
                if (TextUtils.isEmpty(goodsLongitude)) {
                    goodsLongitude = "0.0";
                }
                // When Utils.getLatLng returns true for the shop code and these coordinates, the
                // row is treated as reachable.
                if (Utils.getLatLng(channelJsonl, mAddressId, Double.valueOf(goodsLatitude), Double.valueOf(goodsLongitude))) {
                    //可以抵达
                    isUnder = "";
                    addressViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onAction(OnActionListener.Action.View, item, position);
                        }
                    });
                    addressViewHolder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                } else {
                    //不可以抵达
                    isUnder = "[不在配送范围]";
                    // The grey background and Action.Select, instead of Action.View, let the
                    // listener tell an out-of-range pick apart from a normal one.
                    addressViewHolder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.bg_grey_light));
                    //可以选中，但是提醒用户，该地址不在配送范围内
                    addressViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onAction(OnActionListener.Action.Select, item, position);
                        }
                    });
                }


            }

        } else {
            // Outside select mode, every row, including "by" rows, opens with Action.View.
            addressViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAction(OnActionListener.Action.View, item, position);
                }
            });

        }


        // Rows with id "by" hide both the delete icon and the edit icon, but the click listeners
        // below are still attached to them.
        addressViewHolder.tv_delete.setVisibility("by".equals(item.getAddressId()) ? View.GONE : View.VISIBLE);
        //删除事件
        addressViewHolder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAction(OnActionListener.Action.Less, item, position);
            }
        });

        addressViewHolder.iv_modify.setVisibility("by".equals(item.getAddressId()) ? View.GONE : View.VISIBLE);
        //修改事件
        addressViewHolder.iv_modify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAction(OnActionListener.Action.Editor, item, position);
            }
        });


        String addressId = item.getAddressId();
        if (!TextUtils.isEmpty(addressId) && !addressId.equals("by")) {
            // The range note is appended only for ids that are non-empty and not "by"; for
            // example, name "Home" with a failed check shows "Home[不在配送范围]".
            addressViewHolder.title.setText(item.getName() + isUnder);

        } else {
            addressViewHolder.title.setText(item.getName());

        }

        String address = item.getAddress();
        String specificAddress = item.getParticular();

        // An empty address becomes "" before particular is appended, so "Main St" plus "5B" shows
        // "Main St5B".
        addressViewHolder.addressDesc.setText((TextUtils.isEmpty(address) ? "" : address) + specificAddress);
        // An empty remark shows the fixed tag "其它".
        addressViewHolder.tag.setText(TextUtils.isEmpty(item.getRemark()) ? "其它" : item.getRemark());
    }


    @Override
    public int getBasicItemCount() {
        return showData.size();
    }

    @Override
    public int getBasicItemType(int position) {
        // Every row has the same view type, so onCreateBasicItemViewHolder always inflates
        // item_recycler_address.
        return 0;
    }


    /**
     * Replaces both lists with list and rebinds everything; list must be non-null, or addAll
     * throws NullPointerException.
     */
    public void setData(List<Address> list) {
        this.data.clear();
        this.showData.clear();
        this.data.addAll(list);
        this.showData.addAll(list);
        notifyDataSetChanged();
    }

    public List<Address> getData() {
        // Returns the live data list itself, or null in place of an empty list, so callers must
        // check for null.
        return data.size() > 0 ? data : null;
    }

    public void clear() {
        this.data.clear();
    }



    /**
     * Appends list to both lists and then rebinds all rows, not only the new range.
     */
    public void addData(List<Address> list) {
        this.data.addAll(list);
        this.showData.addAll(list);
        notifyDataSetChanged();
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        notifyDataSetChanged();
    }

    public void setOnFooterClickListener(View.OnClickListener listener) {
        this.onFootClickListener = listener;
    }

    public View.OnClickListener getOnFootClickListener() {
        return this.onFootClickListener;
    }

    /**
     * The flag takes effect on the footer's next bind, because no refresh is triggered here.
     */
    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
    }


    /**
     * Holds one address row's views. ButterKnife.bind fills the annotated fields, which are not
     * private so that the binding class can set them.
     */
    public static class GuestViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.mob)
        TextView mob;
        @BindView(R.id.tag)
        TextView tag;
        @BindView(R.id.addressDesc)
        TextView addressDesc;
        @BindView(R.id.tv_delete)
        ImageView tv_delete;

        @BindView(R.id.iv_modify)
        ImageView iv_modify;

        public GuestViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
