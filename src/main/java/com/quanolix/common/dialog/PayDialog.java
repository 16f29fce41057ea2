/*
 * Shows a full-width, bottom-anchored payment picker and reports which row was tapped to an
 * OnItemListener as a code string. The close button reports 404 to an OnItemListenerClose, can
 * finish the host Activity, and then dismisses the dialog. A separate UnionPay path runs tn(b)
 * first. It stores b in isPay, fetches a transaction number on a background thread into tn, and
 * signals mHandler. The handler then calls pay() on its own thread, which reads tn, isPay and type
 * to start either startPay or startSEPay.
 */
package com.quanolix.common.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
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
import com.quanolix.R;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.unionpay.UPPayAssistEx;

import common.app.ScreenInfo;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * 银联支付
 */

public class PayDialog {

    private final String mMode = "01";

    /**
     * 银联支付标识码
     */
    String tn = null;

    /**
     * 为 true 时调用 startPay，否则调用 startSEPay
     */
    boolean isPay = true;

    /**
     * Used to inflate the layout and passed to the UnionPay calls; when isClose is true it must be
     * an Activity, because the close handler casts it.
     */
    private Context mContext;
    private boolean isClose = false;
    private boolean isByPay=false;

    /**
     * Created once in every constructor; each show() call replaces its content view with a freshly
     * inflated layout.
     */
    private Dialog dialog;
    View viewPay;

    public PayDialog(Context context) {
        this.mContext = context;
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
    }

    public PayDialog(Context context, boolean isClose) {
        this.mContext = context;
        this.isClose = isClose;
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
    }

    /**
     * @param context
     * @param isClose  关闭是否需要finish
     * @param isByPay  为 true 时隐藏部分支付方式
     */
    public PayDialog(Context context, boolean isClose,boolean isByPay) {
        this.mContext = context;
        this.isClose = isClose;
        this.isByPay=isByPay;
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
    }

    /**
     * item点击事件回调接口
     */
    public interface OnItemListener {
        void onItem(String pwd);
    }

    /**
     * May stay null; every row handler checks it, so taps do nothing until a listener is set.
     */
    private OnItemListener mListener;

    public void setOnItemClickListener(OnItemListener listener) {
        mListener = listener;
    }

    private OnItemListenerClose mListenerClose;

    public void setOnItemClickListenerClose(OnItemListenerClose listener) {
        mListenerClose = listener;
    }

    public interface OnItemListenerClose {
        void onClose(int flag);
    }

    public void dismiss() {
        if (dialog == null)
            return;
        dialog.dismiss();
    }

    /**
     * Wires each row to a fixed code ("0", "1", "6", "4", "3", or "5@@" plus type), applies the
     * isByPay hiding, then sizes and shows the dialog.
     */
    public void show() {
        View root = LayoutInflater.from(mContext).inflate(R.layout.ll_pay_view, null);
        TextView tvAlipay = (TextView) root.findViewById(R.id.tv_alipay);
        tvAlipay.setText(Html.fromHtml(""));
        root.findViewById(R.id.ll_alipay).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    mListener.onItem("0");
                }
            }
        });

        root.findViewById(R.id.ll_weipay).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    mListener.onItem("1");
                }
            }
        });

        View byVipPayView = root.findViewById(R.id.ll_byVipPay);
        byVipPayView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    mListener.onItem("6");
                }
            }
        });

        ImageView ivPay = (ImageView) root.findViewById(R.id.iv_pay);

        View ylPayView = root.findViewById(R.id.ll_ylpay);
        ylPayView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    mListener.onItem("4");
                }
            }
        });

        View byPayView = root.findViewById(R.id.ll_byPay);
        byPayView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    mListener.onItem("3");
                }
            }
        });

        viewPay = root.findViewById(R.id.ll_androidPay);

        TextView tvAndroidPay = (TextView) root.findViewById(R.id.tv_androidPay);

        viewPay.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    // Unlike the other rows, this code appends the type field after the "@@"
                    // separator; type is read when the row is tapped, not when show() ran.
                    mListener.onItem("5@@"+type);
                }
            }
        });

        // The pay_status preference (default true) is only logged here and does not affect which
        // rows are shown.
        LogUtils.e("pay="+SPUtils.getInstance().getBoolean("pay_status", true));

        // 隐藏部分支付方式
        if (isByPay){
            ylPayView.setVisibility(View.GONE);
            byPayView.setVisibility(View.GONE);
            viewPay.setVisibility(View.GONE);
            byVipPayView.setVisibility(View.GONE);
        }

        root.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                /**
                 * 关闭是否需要finish
                 */
                LogUtils.e(isClose);
                if (null != mListenerClose) {
                    // The 404 flag reaches the close listener before any finish() or dismiss, so
                    // the listener still sees a live dialog and Activity.
                    mListenerClose.onClose(404);
                }
                if (isClose) {
                    ((Activity) mContext).finish();
                }
                dialog.dismiss();

            }
        });
        // Back presses and outside touches cannot close the dialog, so the UI path out is the
        // close button; code can still call dismiss().
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The width is set to the full screen width; combined with BOTTOM gravity, this makes the
        // dialog an action sheet along the bottom edge.
        lp.width = ScreenInfo.getInstance().getScreenWidth(); // 宽度
        dialogWindow.setAttributes(lp);

        dialog.show();
    }

    /**
     * 获取银联支付的流水号的标识码
     */
    void tn(final boolean b) {
        // isPay is set before the thread starts, so pay() later chooses between startPay and
        // startSEPay from this argument.
        isPay = b;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    URL url = new URL("http://101.231.204.84:8091/sim/getacptn");
                    URLConnection urlConnection = url.openConnection();
                    // 2 * 60 * 1000 = 120000 ms, a two-minute connect timeout; no read timeout is
                    // set.
                    urlConnection.setConnectTimeout(2 * 60 * 1000);

                    InputStream is = urlConnection.getInputStream();
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    int ch;
                    // Reads one byte at a time until end of stream, and the whole response body
                    // becomes tn through the default charset.
                    while ((ch = is.read()) != -1) {
                        bos.write(ch);
                    }
                    tn = bos.toString();

                    is.close();
                    bos.close();

                    // tn is written before the message is sent, so pay() on the handler thread
                    // sees the new value.
                    mHandler.sendEmptyMessage(0);

                } catch (Exception e) {
                    // On any failure, tn keeps its previous value and pay() is not reached from
                    // this call.
                    e.printStackTrace();
                    ToastUtils.showShort("网络异常");
                }

            }
        }).start();

    }

    /**
     * 跳转银联支付
     */
    void pay() {
        LogUtils.e("" + tn);

        if (isPay) {
            int ret = UPPayAssistEx.startPay(mContext, null, null, tn, "");

            // Return values -1 and 2 lead to an install prompt; other values are only logged.
            if (ret == PLUGIN_NEED_UPGRADE || ret == PLUGIN_NOT_INSTALLED) {
                Log.e("", " plugin not found or need upgrade!!!");

                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setTitle("");
                builder.setMessage("完成购买需要安装银联支付控件，是否安装？");
                // The negative button carries the confirm label and starts the plugin install; the
                // positive one, labelled cancel, only closes the prompt.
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

            // The SE variant also passes the type field as the control type.
            int ret = UPPayAssistEx.startSEPay(mContext, null,
                    null, tn, "", type);
            LogUtils.e("pay" + ret);

        }
    }

    /**
     * A no-argument Handler binds to the Looper of the thread that constructs the PayDialog; any
     * message it receives triggers pay(), whatever its what value.
     */
    Handler mHandler = new Handler() {

        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            pay();
        }
    };

    // 银联支付控件类型
    String type;
    public static final int PLUGIN_VALID = 0;
    public static final int PLUGIN_NOT_INSTALLED = -1;
    public static final int PLUGIN_NEED_UPGRADE = 2;
}
