/*
 * Supplies rows for an Android list-style view, each showing the catalog name of one third-level
 * classify bean. One position, indexPos, is drawn as selected with a blue background and green
 * text, and every other row is drawn gray. setChecked and NotifyData both move the selection and
 * trigger a redraw. getItem and getItemId return fixed values, so callers must use the list
 * directly.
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
import com.quanolix.pojo.ClassifyInfo;

import java.util.List;

public class TextAdapter2 extends BaseAdapter {
    List<ClassifyInfo.DataBean.SmallSysClassifyList2Bean.SmallSysClassifyList3Bean> title;
    private LayoutInflater mInflater;
    private Context context;

    /**
     * It starts at 0, so the first row is highlighted until a caller chooses another. A value
     * outside 0..count-1 highlights no row.
     */
    int indexPos = 0;

    public TextAdapter2(Context context, List<ClassifyInfo.DataBean.SmallSysClassifyList2Bean.SmallSysClassifyList3Bean> title) {
        this.title = title;
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    public void setChecked(int pos) {
        indexPos = pos;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are drawn.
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

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // New views are inflated with a ViewHolder cached in their tag. Recycled views reuse that
        // holder instead of calling findViewById again.
        if (view == null) {
            view = mInflater.inflate(R.layout.item_gr_text, null);
            holder = new ViewHolder();
            holder.tv_Title = (TextView) view.findViewById(R.id.tv_title);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        ClassifyInfo.DataBean.SmallSysClassifyList2Bean.SmallSysClassifyList3Bean bean = title.get(i);
        // Both branches set the text color and the background, because a recycled view may still
        // carry the other state.
        if (i == indexPos) {
            holder.tv_Title.setBackgroundResource(R.drawable.textview_blue);
            holder.tv_Title.setTextColor(Color.parseColor("#119a26"));
        } else {
            holder.tv_Title.setTextColor(Color.parseColor("#7e7e7e"));
            holder.tv_Title.setBackgroundResource(R.drawable.textview_gray);
        }
        holder.tv_Title.setText(bean.getCatalogName());
        return view;
    }

    /**
     * Has the same effect as setChecked.
     */
    public void NotifyData(int pos) {
        indexPos = pos;
        notifyDataSetChanged();
    }

    public final class ViewHolder {
        public TextView tv_Title;
    }
}
