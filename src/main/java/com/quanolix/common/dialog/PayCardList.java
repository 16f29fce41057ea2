/*
 * Shows a bottom-sheet list of bank cards, one row per IdCard, and reports user actions through
 * OnItemListener with a string code: "0" for a tap on a row, "2" for a long press, and "1" with a
 * null card for the add button. The listener should be set before show(), which inflates and wires
 * a fresh view on each call. The close button dismisses the sheet and, when the sheet was built
 * with close set to true, also finishes the host Activity.
 */
package com.quanolix.common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.quanolix.R;
import com.quanolix.pojo.IdCard;

import common.app.ScreenInfo;

import java.util.List;

public class PayCardList {
    private Context mContext;
    private Dialog dialog;
    List<IdCard> idCards;
    private OnItemListener mListener;

    public PayCardList(Context context, List<IdCard> idCards) {
        mContext = context;
        this.idCards = idCards;
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
    }

    /**
     * Leaves idCards null, so show() adds no card rows.
     */
    public PayCardList(Context context, boolean close) {
        mContext = context;
        isClose = close;
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
    }

    /**
     * The initializer runs before either constructor body, so the value set in the second
     * constructor is not overwritten even though the declaration comes after it.
     */
    private boolean isClose = false;

    public void setOnItemClickListener(OnItemListener listener) {
        mListener = listener;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public interface OnItemListener {
        void onItem(IdCard card, String intItem);
    }

    public void show() {
        View checkView = LayoutInflater.from(mContext).inflate(R.layout.ll_pay_view_list, null);

        checkView.findViewById(R.id.btn_submit)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mListener != null) {
                            mListener.onItem(null, "1");
                        }

                    }
                });

        LinearLayout ll_byPay = (LinearLayout) checkView.findViewById(R.id.ll_byPay);

        if (idCards != null) {
            for (IdCard card : idCards) {
                View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_card_list, null);
                TextView tvName = (TextView) inflate.findViewById(R.id.tvName);
                // Each row reads bank_desc followed by accNo in brackets.
                tvName.setText(card.bank_desc + "[" + card.accNo + "]");
                final IdCard idCard = card;
                tvName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            mListener.onItem(idCard, "0");
                        }

                    }
                });

                tvName.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (mListener != null) {
                            mListener.onItem(idCard, "2");
                        }
                        // Returning true consumes the long press, so the release does not
                        // also deliver the click.
                        return true;
                    }
                });
                ll_byPay.addView(inflate);
            }
        }


        checkView.findViewById(R.id.close)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Logs isClose before acting on it.
                        LogUtils.e(isClose);
                        // The cast requires mContext to be an Activity; any other Context type
                        // throws ClassCastException here.
                        if (isClose) {
                            ((Activity) mContext).finish();
                        }
                        dialog.dismiss();
                    }
                });

        // Same window setup as PayCard: not cancellable by back or an outside touch, full screen
        // width and bottom gravity.
        dialog.setContentView(checkView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        Window mWindow = dialog.getWindow();
        mWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams mParams = mWindow.getAttributes();
        mParams.width = ScreenInfo.getInstance().getScreenWidth();
        mWindow.setAttributes(mParams);
        dialog.show();
    }
}
