/*
 * Shows the points-reward rules over the whole screen, with an optional background image taken
 * from the "integral_img" preference. The stored "key_integral_role" flag, read once while the
 * view is built, picks the mode. With "Y", the agreement row is hidden and the bottom button just
 * closes. With "N", the button needs the checkbox ticked before it calls the confirm listener. The
 * close icon calls its listener when one is set, then dismisses. Nothing here writes the flag
 * back, so a changed value shows only in a new instance.
 */
package com.quanolix.common.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quanolix.R;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/*
 * 积分奖励说明
 * */
public class IntegralRolePop extends PopupWindow {
    private Context context;
    private View view;

    private onButtonConfirmListener listener;
    private onCloseClickListener closeClickListener;

    /**
     * Compared against both "Y" and "N": any other stored value shows the agreement row, yet the
     * button closes without a check or callback.
     */
    private String isUserAgreeRole;
    private CheckBox checkBox;
    private TextView bottomBtn;

    public IntegralRolePop(Context context) {
        this.context = context;

        initView();
        setPopuwindow();
    }

    private void initView() {
        view = LayoutInflater.from(context).inflate(R.layout.item_integral_role_pop, null);
        LinearLayout layout = view.findViewById(R.id.item_integral_agree_role_layout);

        ImageView ivBg = view.findViewById(R.id.pop_integral_bg);
        String img = SPUtils.getInstance().getString("integral_img");
        // An empty or missing URL leaves the layout's own image in place.
        if (!TextUtils.isEmpty(img)) {
            RequestOptions cropOptions = new RequestOptions().placeholder(R.drawable.ic_def)
                    .error(R.drawable.ic_def)
                    .diskCacheStrategy(DiskCacheStrategy.DATA);
            Glide.with(context).load(img).apply(cropOptions).into(ivBg);
        }

        bottomBtn = view.findViewById(R.id.item_integral_btn);
        isUserAgreeRole = SPUtils.getInstance().getString("key_integral_role", "N");
        if (isUserAgreeRole.equals("Y")) {
            layout.setVisibility(View.GONE);
            bottomBtn.setBackgroundResource(R.drawable.shape_coupon_img);
            bottomBtn.setText("知道了");
        }

        checkBox = view.findViewById(R.id.item_integral_checkbox);

        bottomBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isUserAgreeRole.equals("N")) {
                    // With the box unticked, the tap is ignored and the popup stays open.
                    if (!checkBox.isChecked()) {
                        return;
                    }
                    if (listener != null) {
                        listener.onConfirmClick();
                    }
                }


                // In "Y" mode the tap comes straight here, without calling the listener.
                dismiss();
            }
        });

        view.findViewById(R.id.item_integral_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (closeClickListener != null) {
                    closeClickListener.onCloseClick();
                }
                dismiss();
            }
        });


        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the button's look follows the box; whether a tap goes ahead is read from
                // isChecked at click time.
                if (isChecked) {
                    bottomBtn.setBackgroundResource(R.drawable.shape_coupon_img);
                } else {
                    bottomBtn.setBackgroundResource(R.drawable.shape_integral_unargree);
                }
            }
        });
    }

    private void setPopuwindow() {
        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(null);
    }

    public void show(View view, int gravity) {
        this.showAtLocation(view, gravity, 0, 0);
    }

    /**
     * Listeners can be set after construction because the click handlers read these fields only
     * when tapped.
     */
    public void setOnConfirmClickListener(onButtonConfirmListener listener) {
        this.listener = listener;
    }

    public void setOnCloseClickListener(onCloseClickListener listener) {
        this.closeClickListener = listener;
    }

    public interface onButtonConfirmListener {
        void onConfirmClick();
    }

    public interface onCloseClickListener {
        void onCloseClick();
    }

}
