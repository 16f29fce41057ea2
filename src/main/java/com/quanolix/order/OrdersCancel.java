/*
 * Sends a cancel request for an order and reports the result through a BaseRequestResult.
 * setBaseRequest must be called before ordersCancel, because both callbacks use mBaseRequest
 * without a null check.
 */
package com.quanolix.order;

import android.content.Context;
import android.widget.Toast;

import com.apkfuns.logutils.LogUtils;
import com.quanolix.HttpClient2;
import com.quanolix.pojo.Orders;

import common.ApiConfig;
import common.http.HttpCallback;
import common.pojo.CommonJson;

public class OrdersCancel {
    Context mContext;
    public BaseRequestResult mBaseRequest;

    public void setBaseRequest(BaseRequestResult baseRequest) {
        this.mBaseRequest = baseRequest;
    }

    public OrdersCancel(Context context) {
        mContext = context;
    }

    public void ordersCancel(Orders orders) {
        // The request is a GET that identifies the order only by its pay serial number.
        new HttpClient2.Builder().url(ApiConfig.cancelOrderPath).param("orderPaySn", orders.getPayOrderSn())
                .bodyType(Orders.class).setContext(mContext).build().get(new HttpCallback() {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                CommonJson result = (CommonJson) o;
                // Codes 0 and 1318 both count as success; any other code goes to err. In both
                // cases the server's message is shown as a toast.
                if (result.code == 0 || result.code == 1318) {
                    mBaseRequest.onSuccess(result);
                    Toast.makeText(mContext, result.msg, Toast.LENGTH_SHORT).show();
                } else {
                    mBaseRequest.err(result.msg);
                    Toast.makeText(mContext, result.msg, Toast.LENGTH_SHORT).show();
                }

                LogUtils.e("result object=" + result.msg);
            }

            @Override
            public void onFailure(String error) {
                super.onFailure(error);
                // A transport failure passes only the error string to err and shows no toast.
                mBaseRequest.err(error);
            }
        });
    }

}
