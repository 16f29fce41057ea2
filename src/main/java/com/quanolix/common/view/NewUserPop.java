/*
 * Builds a full-screen popup for the new-user offer from an image description cached as JSON under
 * the "NewUserReg" preference. The image path is appended to a fixed host, loaded with both caches
 * skipped, and resized to the stored dimensions; the close button only dismisses.
 */
package com.quanolix.common.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.quanolix.R;
import com.quanolix.pojo.Person;
import com.quanolix.utils.JsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/*
 * 新人专享优惠讯道 pop
 * */
public class NewUserPop extends PopupWindow {

    public NewUserPop(Context context) {
        // With a null context, no content view is set up at all.
        if (context != null) {
            initView(context);
        }
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_new_user, null);

        ImageView ivImage = view.findViewById(R.id.pop_new_user_img);
        // Any failure here, such as a non-numeric size string, is caught, so the popup is still
        // built with its close button, only without the image.
        try {
            Person.NewUserImg newUserImg = JsonUtils.fromJSON(Person.NewUserImg.class,
                    SPUtils.getInstance().getString("NewUserReg"));

            if (newUserImg != null) {
                String width_str = newUserImg.getImgHigh();
                String height_str = newUserImg.getImgWide();
                String url = newUserImg.getUrl();

                // The names are crossed twice, so the result matches the fields: width holds
                // imgHigh and height holds imgWide, and override(height, width) passes imgWide as
                // the target width and imgHigh as the height. With both missing, the image is
                // requested 300 wide by 350 tall.
                int width = TextUtils.isEmpty(width_str) ? 350 : Integer.valueOf(width_str);
                int height = TextUtils.isEmpty(height_str) ? 300 : Integer.valueOf(height_str);


                RequestOptions cropOptions = new RequestOptions().placeholder(R.drawable.ic_def)
                        .error(R.drawable.ic_def)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .override(height, width);
                Glide.with(context)
                        .load("https://images.example/" + url)
                        .apply(cropOptions)
                        .into(ivImage);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        view.findViewById(R.id.pop_new_user_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        setPopuwindow(view);
    }

    public void show(View view) {
        this.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    private void setPopuwindow(View view) {
        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(null);
    }


}
