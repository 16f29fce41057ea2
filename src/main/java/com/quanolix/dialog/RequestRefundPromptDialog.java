/*
 * Shows a titleless refund prompt with cancel and confirm buttons and no input. Views are bound in
 * onCreate, and onClick calls onNegativeClick or onPositiveClick and then always dismisses. Both
 * hooks do nothing unless a subclass overrides them.
 */
package com.quanolix.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanolix.R;

/**
 * 申请退款的提示
 */
public class RequestRefundPromptDialog extends Dialog {


    private final Context mContext;
    @BindView(R.id.tv_negative)
    TextView tvNegative;

    @BindView(R.id.tv_positive)
    TextView tvPositive;
    private CharSequence temp;

    public RequestRefundPromptDialog(Context context) {
        super(context, R.style.Theme_dialog);
        mContext = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature has to run before setContentView, or Android rejects the feature request.
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_request_refund_prompt);

        ButterKnife.bind(this);

    }

    @Override
    public void dismiss() {

        super.dismiss();
    }

    @OnClick({R.id.tv_negative, R.id.tv_positive})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_negative:
                //取消
                onNegativeClick();
                break;
            case R.id.tv_positive:
                //确定
                onPositiveClick();
                break;
        }
        // Runs after either button, so the prompt closes whichever choice is made.
        dismiss();
    }


    public void onPositiveClick() {

    }

    public void onNegativeClick() {

    }
}
