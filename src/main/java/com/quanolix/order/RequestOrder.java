/*
 * Resumes payment of an existing order. getPay requests the continue-payment path with the order's
 * pay serial. A code of 0 passes the raw response to setResult and opens a PayDialog; any other
 * code, or a failed request, calls err. The dialog's choice is parsed into a payment type and an
 * optional extra string, and both go to onPay.
 */
package com.quanolix.order;

import android.content.Context;
import android.widget.Toast;

import com.quanolix.HttpClient2;
import com.quanolix.common.dialog.PayDialog;
import com.quanolix.pojo.Orders;

import common.ApiConfig;
import common.http.HttpCallback;
import common.pojo.CommonJson;

public class RequestOrder {

    Context mContext;
    /**
     * Kept between choices: a choice without "@@" reuses the value from the previous choice, which
     * starts as "".
     */
    String androidType = "";
    private OnPayListener mListener;
    /**
     * Last parsed payment type; like androidType it is shared across getPay calls.
     */
    int type;

    public RequestOrder(Context context) {

        this.mContext = context;


    }

    public void setOnPayClickListener(OnPayListener listener) {
        this.mListener = listener;
    }

    /**
     * 继续支付
     */
    public void getPay(final Orders order) {
        HttpClient2 client2 = new HttpClient2.Builder().url(ApiConfig.continuePaymentPath).param("orderPaySn", order.getPayOrderSn()).bodyType(Orders.class).setContext(mContext).build();
        client2.get(new HttpCallback() {

            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                CommonJson arg0 = (CommonJson) result;
                // This endpoint treats 0 as success. A non-zero code shows msg as a toast before
                // err.
                if (arg0.code == 0) {
                    if (mListener != null)
                        mListener.setResult(result);
                    final PayDialog mAlert = new PayDialog(mContext);

                    mAlert.show();
                    mAlert.setOnItemClickListener(new PayDialog.OnItemListener() {

                        @Override
                        public void onItem(String top) {
                            mAlert.dismiss();
                            // Example: "4@@abc" gives type 4 and androidType "abc", while "3"
                            // gives type 3 and keeps the old androidType. Integer.valueOf throws
                            // NumberFormatException for non-numeric text, and nothing here catches
                            // it.
                            if (top.contains("@@")) {
                                type = Integer.valueOf(top.split("@@")[0]);
                                androidType = top.split("@@")[1];
                            } else {
                                type = Integer.valueOf(top);
                            }
                            // Types 0, 1, 3, 4, 5 and 6 all reach onPay the same way; 2 or any
                            // other value closes the dialog with no callback.
                            if (type == 0 || type == 1) {
                                if (mListener != null)
                                    mListener.onPay(type, androidType);
                            } else if (type == 3) {
                                if (mListener != null)
                                    mListener.onPay(type, androidType);
                            } else if (type == 4 || type == 5) {
                                if (mListener != null)
                                    mListener.onPay(type, androidType);
                            } else if (type == 6) {
                                if (mListener != null)
                                    mListener.onPay(type, androidType);
                            }


                        }
                    });
                } else {
                    Toast.makeText(mContext, arg0.msg, Toast.LENGTH_SHORT).show();
                    if (mListener != null)
                        mListener.err();
                }
            }

            @Override
            public void onFailure(String e) {
                super.onFailure(e);
                if (mListener != null)
                    mListener.err();
            }

        });
    }

    public interface OnPayListener {

        /**
         * id receives androidType, which may be "" or left over from an earlier choice.
         */
        void onPay(int type, String id);

        void setResult(Object object);

        void err();

    }
}
