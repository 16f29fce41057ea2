/*
 * Pages catalog goods through ClassifyGoodsListAdapter. It passes its own list to setGoodsList
 * once at construction, then setData and addData change that list in place and call
 * notifyDataSetChanged.
 */
package com.quanolix.location.adapter;

import android.content.Context;

import com.quanolix.pojo.Products2;
import com.quanolix.ui.adapter.ClassifyGoodsListAdapter;

import common.view.OnActionShoppingListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Goods of a catalog, paged: ClassifyGoodsListAdapter's rows over its own list.
 */
public class GroupProductAdapterNav extends ClassifyGoodsListAdapter {
    private final List<Products2.DataBean> data = new ArrayList<>();
    private boolean noMoreData;

    public GroupProductAdapterNav(Context context, OnActionShoppingListener<Products2.DataBean> listener) {
        super(context, listener);
        setGoodsList(data);
    }

    public void setData(List<Products2.DataBean> list) {
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends a further page after the loaded rows, whereas setData clears them first.
     */
    public void addData(List<Products2.DataBean> list) {
        data.addAll(list);
        notifyDataSetChanged();
    }

    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
    }
}
