/*
 * Shows a list of third-level catalog names and marks one row, indexPos, with the blue background
 * and green text, while the other rows get the gray style. NotifyData moves the mark and redraws;
 * the list itself is never changed here.
 */
package com.quanolix.ui.product.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quanolix.R;
import com.quanolix.pojo.ProductGroupLevelThreeBean;

import java.util.List;

/**
 * Third-level catalog names with one highlighted position; TextAdapter2 does the same for
 * ClassifyInfo's catalogs.
 */
public class TextAdapter extends BaseAdapter {
    List<ProductGroupLevelThreeBean.SmallSysClassifyList3Bean> title;
    private LayoutInflater mInflater;
    /**
     * Starts at 0, so the first row is marked before any NotifyData call.
     */
    int indexPos = 0;

    public TextAdapter(Context context, List<ProductGroupLevelThreeBean.SmallSysClassifyList3Bean> title) {
        this.title = title;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be attached before the data arrives.
        return title != null ? title.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return title.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = mInflater.inflate(R.layout.item_gr_text, null);
        }
        TextView tv_Title = (TextView) view.findViewById(R.id.tv_title);
        // Both branches set color and background because a recycled row may still carry the other
        // style.
        if (i == indexPos) {
            tv_Title.setBackgroundResource(R.drawable.textview_blue);
            tv_Title.setTextColor(Color.parseColor("#119a26"));
        } else {
            tv_Title.setTextColor(Color.parseColor("#7e7e7e"));
            tv_Title.setBackgroundResource(R.drawable.textview_gray);
        }
        tv_Title.setText(title.get(i).getCatalogName());
        return view;
    }

    /** Highlights the row at pos and redraws. */
    public void NotifyData(int pos) {
        indexPos = pos;
        notifyDataSetChanged();
    }
}
