/*
 * Keeps the soft keyboard hidden whenever the fragment resumes, and manages one lazily created
 * progress dialog: made on the first show, reshown later only when not visible, and dismissed only
 * while showing.
 */
package com.quanolix.common.view;

import android.app.Dialog;
import android.support.v4.app.DialogFragment;
import android.view.WindowManager;

import com.quanolix.common.dialog.CommonUI;

public class BaseDailogFragment extends DialogFragment {
    protected Dialog dialog;


    @Override
    public void onResume() {
        super.onResume();
        getDialog().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    protected void showProgressDialog() {
        if (dialog == null) {
            dialog = CommonUI.ShowProgressDialog(getContext(), "");
        } else if (!dialog.isShowing()) {
            dialog.show();
        }

    }

    protected void dismissProgressDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
