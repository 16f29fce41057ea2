package com.quanolix.common.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

/**
 * Dialog that shows a text; closes on a touch outside.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private Context context;
        private String message;

        public Builder(Context context, String message) {
            this.context = context;
            this.message = message;
        }

        public CustomDialog create() {
            CustomDialog dialog = new CustomDialog(context);
            TextView textView = new TextView(context);
            int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
            textView.setPadding(padding, padding, padding, padding);
            textView.setText(message);
            dialog.setContentView(textView);
            dialog.setCanceledOnTouchOutside(true);
            return dialog;
        }
    }
}
