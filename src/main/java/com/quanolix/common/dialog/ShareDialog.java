/*
 * Shows a bottom sheet offering two WeChat share targets for a webpage built from the
 * constructor's title, desc, url and photo. A tap records the target in flag, then setImage
 * produces thumbnail bytes and hands them to share(), which sends the request through mWXApi. The
 * thumbnail comes from the launcher icon when photo is null, or otherwise from an asynchronous
 * Picasso load of photo. Both sources are scaled to 80×80 PNG bytes by bmpToByteArray. The WeChat
 * API object is created in the constructor, before any tap.
 */
package com.quanolix.common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.apkfuns.logutils.LogUtils;
import com.quanolix.R;
import com.blankj.utilcode.util.ToastUtils;
import com.squareup.picasso.Target;
import com.squareup.picasso.Picasso;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import common.app.ScreenInfo;

import java.io.ByteArrayOutputStream;

public class ShareDialog {

    private Dialog dialog;
    private boolean isClose = false;
    private Context mContext;

    String title;
    String desc;
    String url;
    String photo;
    /**
     * Set in the constructor through initWechatShare; the click handlers still null-check it, and
     * a null value skips the install check.
     */
    IWXAPI mWXApi;

    public ShareDialog(Context context, String title, String desc, String url, String photo) {
        this.mContext = context;
        this.title = title;
        this.desc = desc;
        this.url = url;
        this.photo = photo;
        initWechatShare(mContext);
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
    }

    public void dismiss() {
        if (dialog == null)
            return;
        dialog.dismiss();
    }

    public void show() {
        View root = LayoutInflater.from(mContext).inflate(R.layout.ll_share_view, null);

        root.findViewById(R.id.ll_weiSession).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (null != mWXApi) {
                    if (!mWXApi.isWXAppInstalled()) {
                        ToastUtils.showLong("");
                        dismiss();
                        return;
                    }
                }

                // flag must be set before setImage, because share() reads it, possibly later from
                // the Picasso callback.
                flag = true;
                setImage(photo);
                // The dialog closes immediately, while a photo load may still be pending; share()
                // then runs from the callback after the dialog is gone.
                dismiss();
            }
        });

        root.findViewById(R.id.ll_weiTime).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (null != mWXApi) {
                    if (!mWXApi.isWXAppInstalled()) {
                        ToastUtils.showLong("");
                        dismiss();
                        return;
                    }
                }
                // Same flow as the session row, but flag false selects the timeline scene in
                // share().
                flag = false;
                setImage(photo);
                dismiss();
            }
        });

        root.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                /**
                 * 关闭是否需要finish
                 */
                LogUtils.e(isClose);
                // isClose is only initialised to false in this class, and finish() runs only if it
                // is true.
                if (isClose) {
                    ((Activity) mContext).finish();
                }
                dialog.dismiss();
            }
        });
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ScreenInfo.getInstance().getScreenWidth(); // 宽度
        dialogWindow.setAttributes(lp);

        dialog.show();
    }

    /**
     * 微信分享
     * <p/>
     * flag 是否分享到会话，true 会话，false 朋友圈
     */
    boolean flag;

    void share(byte[] bytes) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = desc;
        msg.thumbData = bytes;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        // true maps to WXSceneSession, false to WXSceneTimeline.
        req.scene = flag ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        mWXApi.sendReq(req);
    }

    /**
     * Prefixes the current millisecond time with type; for example, type "webpage" at time 12345
     * gives "webpage12345". A null type yields the bare number.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Scales each axis separately to 80 px, so aspect ratio is not kept: a 200×100 bitmap gets
     * factors 0.4 and 0.8 and becomes 80×80. The result is then encoded as PNG.
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        int width = bmp.getWidth();
        int height = bmp.getHeight();
        float si = 80;
        Matrix matrix = new Matrix();
        // si is a float, so 80 / width is float division rather than integer division.
        matrix.postScale(si / width, si / height);
        Bitmap b = Bitmap.createBitmap(bmp, 0, 0, width, height, matrix, true);

        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect on the output.
        b.compress(Bitmap.CompressFormat.PNG, 100, output);
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * In the constructor mWXApi is still null, so the first branch creates the API and then
     * registers it.
     */
    private void initWechatShare(Context context) {
        if (null == mWXApi) {
            mWXApi = WXAPIFactory.createWXAPI(context, "");
            mWXApi.registerApp("");
        } else {
            mWXApi.registerApp("");
        }
    }

    void setImage(final String photo) {
        if (photo == null) {
            // The null-photo path decodes and shares synchronously on the calling thread.
            Bitmap bmp = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.ic_launcher);
            byte[] bytes = bmpToByteArray(bmp, true);
            share(bytes);
        } else {
            // Picasso center-crops the image to 50×50, and bmpToByteArray then scales it up to
            // 80×80.
            Picasso.with(mContext).load(photo).resize(50, 50).centerCrop().into(new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    byte[] bytes = bmpToByteArray(bitmap, true);
                    share(bytes);
                }

                @Override
                public void onBitmapFailed(Drawable errorDrawable) {
                    // On a failed load, only a toast is shown and nothing is shared.
                    ToastUtils.showShort("");
                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {

                }
            });
        }
    }

    /**
     * Uses the same independent 80 px scaling as bmpToByteArray, returns a Bitmap, and recycles
     * the source only when needRecycle is true.
     */
    public static Bitmap createBitmapThumbnail(Bitmap bitMap, boolean needRecycle) {
        int width = bitMap.getWidth();
        int height = bitMap.getHeight();
        float si = 80;
        Matrix matrix = new Matrix();
        matrix.postScale(si / width, si / height);

        Bitmap bit = Bitmap.createBitmap(bitMap, 0, 0, width, height, matrix, true);
        if (needRecycle)
            bitMap.recycle();
        return bit;
    }
}
