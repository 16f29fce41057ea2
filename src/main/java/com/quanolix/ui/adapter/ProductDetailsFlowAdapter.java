/*
 * Supplies uniformly styled text chips for a flow layout, one per string in a caller-supplied
 * list, with each chip's id set to its index. setData swaps the list without redrawing. clearData
 * empties the list in place, so the caller's own list is emptied too.
 */
package com.quanolix.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.quanolix.R;
import com.quanolix.ui.widgets.FlowLayoutNew;

import java.util.List;

public class ProductDetailsFlowAdapter {

    private Context context;
    private List<String> systemDeployList;
    private int flag;

    public ProductDetailsFlowAdapter(Context context, List<String> list,int flag) {
        this.context = context;
        this.systemDeployList = list;
        this.flag = flag;
    }

    /**
     * A null list counts as empty, so layout code can ask for the count before any data arrives.
     */
    public int getCount() {
        return systemDeployList == null ? 0 : systemDeployList.size();
    }

    public void setData(List<String> systemDeployList) {
        this.systemDeployList = systemDeployList;
    }

    public View getView(FlowLayoutNew parent, int position) {
        TextView textView = new TextView(context);
        textView.setPadding(35, 10, 35, 10);
        textView.setText(systemDeployList.get(position));
        textView.setId(position);
        textView.setGravity(Gravity.CENTER);
        // Every chip starts with the same look and a Boolean false tag.
        textView.setTag(false);
        textView.setTextSize(14);
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setBackgroundResource(R.drawable.shape_goods_service_tag_unselect);
        return textView;
    }


    public void clearData() {
        if (systemDeployList != null) {
            systemDeployList.clear();
        }
    }


    private String replace(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        if (str.contains("*")) {
            str = str.replace("*", ",");

        }
        return str;
    }
}
