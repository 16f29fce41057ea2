/*
 * Lets the user pick, open or unbind a saved payment card. byPay posts the saved userId to the
 * card-query endpoint. A non-empty list is shown in a PayCardList; an empty list, a null result or
 * any code other than 200 opens CommonActivity_ titled with R.string.card instead. Picking a card
 * passes its tokenPayData to the OnCardListener, and unbinding needs a confirmation before
 * byPayDelete posts the card's token, orderId and txnTime. Both requests read userId from SPUtils
 * when called, so it must be saved there first.
 */
package com.quanolix.order;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.quanolix.HttpClient2;
import com.quanolix.R;
import com.quanolix.common.CommonActivity_;
import com.quanolix.common.dialog.PayCardList;
import com.quanolix.pojo.IdCard;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;

import common.http.HttpCallback;
import common.pojo.CommonJson;
import common.pojo.CommonJsonList;

public class RequestIdCard {

    /**
     * Used for the HTTP client, dialogs, string lookup and startActivity, so it must be a context
     * that can show an AlertDialog and start activities.
     */
    Context mContext;
    /**
     * Stays null until setOnItemClickListener is called; while null, a picked card's token is
     * dropped without notice.
     */
    private OnCardListener mListener;

    public void setOnItemClickListener(OnCardListener listener) {
        this.mListener = listener;
    }

    public RequestIdCard(Context context) {

        this.mContext = context;


    }

    /**
     * onFailure only runs the base handler, so a network error shows nothing from this class.
     */
    public void byPay() {

        HttpClient2 client2 = new HttpClient2.Builder().url("/baoyanPay/queryUnionCardInfo").param("userId", SPUtils.getInstance().getString("userId")).bodyType(IdCard.class).setContext(mContext).setList(true).build();
        client2.post(new HttpCallback() {
            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                // The cast needs this list request to keep returning a CommonJsonList; any other
                // type throws ClassCastException.
                CommonJsonList response = (CommonJsonList) result;
                // Null, code and list are checked before size(), so size() never runs on a null
                // list.
                if (response != null && response.code == 200 && response.result != null) {
                    if (response.result.size() > 0) {
                        final PayCardList payCardList = new PayCardList(mContext, response.result);
                        payCardList.setOnItemClickListener(new PayCardList.OnItemListener() {
                            @Override
                            public void onItem(final IdCard idCards, String type) {
                                payCardList.dismiss();
                                if (type.equals("0")) {
                                    String tokenPayData = idCards.tokenPayData;
                                    if (mListener != null) {
                                        mListener.onItem(tokenPayData);
                                    }
                                } else if (type.equals("1")) {
                                    mContext.startActivity(new Intent(mContext, CommonActivity_.class).putExtra("title", mContext.getString(R.string.card)));
                                } else if (type.equals("2")) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                                    builder.setTitle("提示");
                                    builder.setMessage("是否解绑卡号尾号[" + idCards.accNo + "]");
                                    // The negative button closes both dialogs and then calls
                                    // byPayDelete. The positive button below only closes them.
                                    builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            dialogInterface.dismiss();
                                            payCardList.dismiss();
                                            byPayDelete(idCards);
                                        }
                                    });
                                    builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            dialogInterface.dismiss();
                                            payCardList.dismiss();
                                        }
                                    });
                                    builder.create().show();
                                }
                            }
                        });
                        payCardList.show();

                    } else {
                        mContext.startActivity(new Intent(mContext, CommonActivity_.class).putExtra("title", mContext.getString(R.string.card)));
                    }
                } else {
                    mContext.startActivity(new Intent(mContext, CommonActivity_.class).putExtra("title", mContext.getString(R.string.card)));

                }


            }

            @Override
            public void onFailure(String e) {
                super.onFailure(e);
            }
        });

    }

    /**
     * Reached from the unbind confirmation. txnTime becomes a string by concatenation. Only a 200
     * response shows its message as a toast. Other codes and failures show nothing here, and the
     * card list is not reloaded.
     */
    void byPayDelete(IdCard idCards) {
        HttpClient2 client2 = new HttpClient2.Builder().url("/baoyanPay/baoyanPayDeleteToken").param("userId", SPUtils.getInstance().getString("userId")).param("paytoken", idCards.tokenPayData).param("orderId", idCards.orderId).param("txnTime", idCards.txnTime + "").bodyType(IdCard.class).setContext(mContext).build();
        client2.post(new HttpCallback() {
            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                CommonJson response = (CommonJson) result;
                if (response != null && response.code == 200) {
                    ToastUtils.showShort(response.message);
                }
            }

            @Override
            public void onFailure(String e) {
                super.onFailure(e);
            }
        });


    }

    /**
     * Gets the tokenPayData of the card picked with type "0".
     */
    public interface OnCardListener {
        void onItem(String tokenPayData);
    }
}
