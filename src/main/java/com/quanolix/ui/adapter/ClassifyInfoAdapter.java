/*
 * Feeds a ListView of second-level categories from a caller-owned list and highlights the row
 * chosen through setChecked. Each getView call inflates a fresh row and fills the name and an
 * optional icon, whose address is built by prefixing a base address to the bean's relative path.
 * It then styles the text bold and black for the checked position and plain grey otherwise.
 */
package com.quanolix.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quanolix.R;
import com.quanolix.pojo.ClassifyInfo;
import com.quanolix.utils.BaoyImageLoader;

import java.util.List;

/**
 * 商品分类 二级 listView适配器
 */

public class ClassifyInfoAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<ClassifyInfo.DataBean.SmallSysClassifyList2Bean> dataList;
    //被选中的位置
    private int checked = -1;

    public ClassifyInfoAdapter(Context context, List<ClassifyInfo.DataBean.SmallSysClassifyList2Bean> list) {
        this.context = context;
        this.dataList = list;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Redraws every row so the old highlight clears and the new one appears; an index outside the
     * list simply highlights nothing.
     */
    public void setChecked(int checked) {
        this.checked = checked;
        notifyDataSetChanged();
    }

    public int getChecked() {
        return checked;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is not reused, so each call builds and styles a new row and no styling from
        // an earlier row carries over.
        View view = inflater.inflate(R.layout.adapter_classifyinfo, null);
        TextView name = view.findViewById(R.id.adapter_classifyinfo_name);
        ImageView img = view.findViewById(R.id.adapter_classifyinfo_img);
        LinearLayout layout = view.findViewById(R.id.adapter_classifyinfo_layout);
        ClassifyInfo.DataBean.SmallSysClassifyList2Bean bean = dataList.get(position);
        if (bean != null) {
            name.setText(bean.getCatalogName());
            //获取图片地址
            String iconUrl = bean.getIconUrl();
            if (!TextUtils.isEmpty(iconUrl)) {
                BaoyImageLoader.getInstance().displayImage(context, "https://images.example/" + iconUrl, img);
                img.setVisibility(View.VISIBLE);
            }else {
                // INVISIBLE rather than GONE keeps the icon's space, so names stay aligned whether
                // or not a row has an icon.
                img.setVisibility(View.INVISIBLE);
            }
        }
        TextPaint paint = name.getPaint();
        if (checked == position) {
            paint.setFakeBoldText(true);
            layout.setBackgroundColor(Color.WHITE);
            name.setTextColor(Color.parseColor("#000000"));
        } else {
            paint.setFakeBoldText(false);
            name.setTextColor(Color.parseColor("#666666"));
        }
        return view;
    }
}
