/*
 * Shows a bottom payment sheet whose rows report the chosen method to an OnItemListener as a code
 * string. A device-pay row is filled in asynchronously from the UnionPay SE query. Tapping that
 * row starts a worker thread that downloads a transaction number and then signals mHandler, which
 * calls pay() to launch UnionPay. The fields transactionNumber, isPay and type carry state between
 * the query callback, the network thread and pay(). The sheet ignores back presses and outside
 * touches, so only the close button or dismiss() removes it.
 */
package com.quanolix.common.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.quanolix.R;
import com.unionpay.UPPayAssistEx;
import com.unionpay.UPQuerySEPayInfoCallback;

import common.app.ScreenInfo;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class PayByDialog {
    /**
     * Return codes from UPPayAssistEx.startPay that pay() checks.
     */
    public static final int PLUGIN_NEED_UPGRADE = 2;
    public static final int PLUGIN_NOT_INSTALLED = -1;
    public static final int PLUGIN_VALID = 0;
    private Context mContext;
    private Dialog dialog;
    private final String mMode = "01";
    /**
     * Written by the network thread before it signals mHandler, then passed to the start-pay
     * calls.
     */
    String transactionNumber = null;
    private OnItemListener mListener;//接口回调

    /**
     * When true, the close button also finishes the host; the cast to Activity throws
     * ClassCastException if the Context is anything else.
     */
    private boolean isClose=false;

    /**
     * 构造方法
     */
    public PayByDialog(Context context) {
        this.mContext = context;
        dialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
    }

    public PayByDialog(Context context,boolean isClose) {
        this.mContext = context;
        this.isClose=isClose;
        dialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
    }

    /**
     * 设置监听
     */
    public void setOnItemClickListener(OnItemListener listener) {
        this.mListener = listener;
    }

    /**
     * 关闭弹出框
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * 显示弹出框
     */
    public void show() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.ll_pay_view, null);
        TextView tv_alipay = (TextView) view.findViewById(R.id.tv_alipay);
        tv_alipay.setText(Html.fromHtml(""));

        /**
         * 支付宝支付
         */
        view.findViewById(R.id.ll_alipay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The rows send fixed codes: ll_alipay sends "0", ll_weipay "1", ll_ylpay "4" and
                // ll_byPay "3". Nothing is sent when no listener is set.
                if (mListener != null) {
                    mListener.onItem("0");
                }
            }
        });

        /**
         * 微信支付
         */
        view.findViewById(R.id.ll_weipay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onItem("1");
                }
            }
        });

        ImageView iv_pay = (ImageView) view.findViewById(R.id.iv_pay);
        /**
         * 银联支付
         */
        view.findViewById(R.id.ll_ylpay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onItem("4");
                }
            }
        });

        /**
         * 钱包支付
         */
        view.findViewById(R.id.ll_byPay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onItem("3");
                }
            }
        });
        viewPay = view.findViewById(R.id.ll_androidPay);
        TextView tvPay = (TextView) view.findViewById(R.id.tv_androidPay);
        viewPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passing false sends pay() down the startSEPay path, using the type saved by the
                // SE query.
                fetchTransactionNumber(false);
            }
        });
        UPPayAssistEx.getSEPayInfo(mContext, new UPQuerySEPayInfoCallback() {
            @Override
            public void onResult(String s, String s1, int i, Bundle bundle) {
                // The row is revealed in the same callback that assigns type.
                viewPay.setVisibility(View.VISIBLE);
                tvPay.setText(s);
                PayByDialog.this.type = s1;
                int resId = 0;
                // Unrecognised type codes fall back to the ic_yl icon.
                if (s1.equals("02")) {
                    resId = R.drawable.sm_pay;
                } else if (s1.equals("04")) {
                    resId = com.quanolix.R.drawable.hw_pay;
                } else if (s1.equals("27")) {
                    resId = com.quanolix.R.drawable.mz_pay;
                } else if (s1.equals("25")) {
                    resId = com.quanolix.R.drawable.mi_pay;
                } else {
                    resId = com.quanolix.R.drawable.ic_yl;
                }
                iv_pay.setImageResource(resId);
                if (mListener != null) {
                    // For example, type "02" is reported as "5@@02".
                    mListener.onItem("5@@" + type);
                }
                LogUtils.e("pay ok=" + s + "--" + s1 + "--" + i + "--" + bundle);
            }

            @Override
            public void onError(String s, String s1, String s2, String s3) {
                LogUtils.e("pay err=" + s + "--" + s1 + "--" + s2 + "--" + s3);
            }
        });


        /**
         * 关闭
         */
        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.e(isClose);
                if (isClose) {
                    ((Activity) mContext).finish();
                }
                dialog.dismiss();
            }
        });

        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ScreenInfo.getInstance().getScreenWidth();
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    View viewPay;
    String type;
    /**
     * Because the no-argument constructor is used, this binds to the Looper of the thread that
     * constructs PayByDialog. That thread must have a Looper, and pay() runs on it.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            pay();

        }
    };

    boolean isPay = true;

    /**
     * The download runs on a new thread so the network call stays off the calling thread.
     */
    void fetchTransactionNumber(final boolean isPay) {
        this.isPay = isPay;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    URL url = new URL("http://101.231.204.84:8091/sim/getacptn");
                    URLConnection con = url.openConnection();
                    // 1000 * 120 ms is 120 seconds, and it bounds only the connect phase.
                    con.setConnectTimeout(1000 * 120);
                    InputStream in = con.getInputStream();
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    // Bytes are copied one at a time until read() returns -1, then decoded with
                    // the platform default charset.
                    while (true) {
                        int ch = in.read();
                        if (ch == -1) {
                            break;
                        }
                        bos.write(ch);
                    }
                    transactionNumber = bos.toString();
                    in.close();
                    bos.close();
                    // The message is sent only after transactionNumber is set. If any exception
                    // occurs, no message is sent, so pay() does not run for that attempt.
                    mHandler.sendEmptyMessage(0);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    ToastUtils.showShort("网络异常");
                }

            }
        }).start();
    }


    void pay() {
        LogUtils.e("" + transactionNumber);
        if (isPay) {
            int ret = UPPayAssistEx.startPay(mContext, null, null, transactionNumber, "");
            // A result of -1 or 2 opens the install prompt, while 0 (PLUGIN_VALID) skips it.
            if (ret == PLUGIN_NEED_UPGRADE || ret == PLUGIN_NOT_INSTALLED) {
                // 需要重新安装控件
                Log.e("", " plugin not found or need upgrade!!!");
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setTitle("");
                builder.setMessage("完成购买需要安装银联支付控件，是否安装？");
                // The negative button installs the plugin and the positive button only closes the
                // prompt.
                builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        UPPayAssistEx.installUPPayPlugin(mContext);
                        dialog.dismiss();
                    }
                });
                builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }
            Log.e("", "" + ret);
        } else {
            LogUtils.e("pay" + UPPayAssistEx.startSEPay(mContext, null, null, transactionNumber, "", this.type));
        }
    }

    /**
     * Item监听
     */
    public interface OnItemListener {
        /**
         * Receives a row's code, or "5@@" followed by the SE type.
         */
        void onItem(String text);
    }

}
