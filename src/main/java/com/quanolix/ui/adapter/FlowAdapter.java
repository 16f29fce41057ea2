/*
 * Supplies views for a flow layout from a list of KeyWord items that it shares with the caller.
 * getView builds a plain text chip whose id equals its index and styles it only when flag is 1.
 * getView2 inflates a label with an optional round image and text coloured by the keyword's
 * emphasis flag. getCount treats a null list as empty.
 */
package com.quanolix.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanolix.R;
import com.quanolix.pojo.KeyWord;
import com.quanolix.ui.widgets.FlowLayoutNew;
import com.quanolix.utils.BaoyImageLoader;

import java.util.List;

/**
 * 主要方法采用FlowAdapter进行分发控制界面
 */
public class FlowAdapter {
    private Context mContext;
    public List<KeyWord> fbeans;
    private boolean iShown = false;
    int flag;

    public FlowAdapter(Context context, List<KeyWord> fbeans, int flag) {
        this.mContext = context;
        this.fbeans = fbeans;
        this.flag = flag;
    }

    public int getCount() {
        return fbeans == null ? 0 : fbeans.size();
    }

    /**
     * Only swaps the reference; nothing redraws here, so the layout must rebuild its views to show
     * the new items.
     */
    public void setData(List<KeyWord> fbeans) {
        this.fbeans = fbeans;
    }


    public View getView(FlowLayoutNew parent, int position) {
        TextView textView = new TextView(mContext);
        textView.setPadding(35, 0, 35, 0);
        textView.setText(fbeans.get(position).getKeywordName());
        textView.setId(position);
        textView.setGravity(Gravity.CENTER);
        textView.setTag(false);
        // Any flag other than 1 leaves the TextView at the platform's default size, colour and
        // background.
        if (flag == 1) {
            textView.setTextSize(15);
            textView.setHeight(80);
            textView.setTextColor(Color.BLACK);
            textView.setBackgroundResource(R.drawable.shap_mehtod_search_bg);
        }
        return textView;
    }


    public View getView2(int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_keyword_lable, null);
        ImageView img = view.findViewById(R.id.key_word_lable_img);
        TextView txt = view.findViewById(R.id.key_word_lable_txt);

        KeyWord keyWord = fbeans.get(position);
        if (keyWord != null) {
            //设置图片
            if (!TextUtils.isEmpty(keyWord.getImg())) {
                img.setVisibility(View.VISIBLE);
                String iconUrl = keyWord.getImg();
                BaoyImageLoader.getInstance().displayCircleImage(mContext, "https://images.example/" + iconUrl, img, 0);
            } else {
                // GONE frees the image's space inside the label.
                img.setVisibility(View.GONE);
            }
            //设置标签名
            String keywordName = keyWord.getKeywordName();
            // 设置颜色 如果强调词包含 red 则为红色，包含green则为绿色，其他为深灰色
            String emphasisFlag = keyWord.getEmphasisFlag();
            if (!TextUtils.isEmpty(emphasisFlag)){
                // "green" is tested first, so a flag containing both words, such as "red,green",
                // turns the text green; an empty flag skips this block and keeps the layout's text
                // colour.
                if (emphasisFlag.contains("green")){
                    txt.setTextColor(Color.GREEN);
                } else if (emphasisFlag.contains("red")){
                    txt.setTextColor(Color.RED);
                }else {
                    txt.setTextColor(Color.parseColor("#333333"));
                }
            }

            txt.setText(keywordName);
            // The tag holds the keyword name so a click handler can read it back from the view.
            view.setTag(keywordName);
        }
        return view;
    }

    //清除数据
    public void clearData() {
        // Clears the list in place, which also empties the caller's list because both hold the
        // same reference.
        if (fbeans != null) {
            fbeans.clear();
        }
    }
}
