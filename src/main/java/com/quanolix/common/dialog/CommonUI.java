package com.quanolix.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.quanolix.R;

/**
 * Shared dialogs.
 */
public class CommonUI {

    /** Shows and returns a progress dialog, with the text when one is given. */
    public static Dialog ShowProgressDialog(Context context, String text) {
        if (TextUtils.isEmpty(text)) {
            return new LightLoader(context);
        }
        return new MaterialDialog.Builder(context)
                .content(text)
                .progress(true, 0)
                .widgetColorRes(R.color.primary)
                .cancelable(false)
                .show();
    }
}
