/*
 * Shows an indeterminate progress dialog as soon as it is constructed, tinted with the primary
 * colour, given a fixed narrow width and made non-cancelable.
 */
package com.quanolix.common.dialog;

import android.content.Context;
import android.view.WindowManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.quanolix.R;

public class LightLoader extends MaterialDialog {

    public LightLoader(Context context) {
        super(new MaterialDialog.Builder(context)
                .progress(true, 0)
                .widgetColorRes(R.color.primary));
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = SizeFactory.dip2Px(context, 128);
        getWindow().setAttributes( layoutParams);
        // Back presses cannot close it, so the caller must dismiss it.
        setCancelable(false);
        show();
    }

}
