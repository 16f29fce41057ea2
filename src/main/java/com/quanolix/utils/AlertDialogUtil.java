/*
 * Wraps one AlertDialog.Builder created for the given context. The setters record title, message,
 * buttons and cancelability, and showDialog builds and shows a dialog from whatever has been set
 * so far.
 */
package com.quanolix.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

/**
 * Two-button alert dialog filled step by step, then shown.
 */
public class AlertDialogUtil {
    private AlertDialog.Builder builder;

    public AlertDialogUtil(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    public void setCancelable(boolean cancelable) {
        builder.setCancelable(cancelable);
    }

    public void setTitle(String title) {
        builder.setTitle(title);
    }

    public void setMessage(String message) {
        builder.setMessage(message);
    }

    /**
     * The listener runs when the button is tapped, and the dialog closes either way.
     */
    public void setPositiveBtn(String text, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(text, listener);
    }

    /** The negative button only closes the dialog. */
    public void setNegativeBtn(String text) {
        builder.setNegativeButton(text, null);
    }

    /**
     * Each call builds a new dialog from the builder's current state, so calling it twice shows
     * two dialogs.
     */
    public void showDialog() {
        builder.show();
    }
}
