/*
 * Shows a full-screen QR code for a game order and renews it every minute. setOrderInfo stores the
 * order keys and calls queryGameCouponCode, whose successful reply supplies a new cardUniqueness.
 * setInfo encodes that value with generateBitmap and starts a java.util.Timer countdown. Each
 * timer tick runs on the timer thread and hands the remaining seconds to MyHandler, which alone
 * updates the label; when the count is spent, the task tears down its timer and queries again,
 * closing the loop. count, timer and timerTask are shared by the timer thread, the handler and
 * dismiss, which stops the loop.
 */
package com.quanolix.common.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quanolix.HttpClient2;
import com.quanolix.R;
import com.quanolix.pojo.UserGamesOrderInfo;
import com.quanolix.utils.JsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import common.ApiConfig;
import common.http.HttpCallback;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * 游戏details与history 查询出来code
 * 60s refresh code
 * */
public class GameItemCodePop extends PopupWindow {

    private Context context;
    private LayoutInflater inflater;
    private View view;
    private ImageView ivCode;
    private TextView codeTime;
    /**
     * Seconds between refreshes; count is set back to this value before each new countdown.
     */
    private int countLimit = 60;
    private ProgressBar pb;
    /**
     * Last generated QR bitmap, recycled when the popup is tapped closed.
     */
    private Bitmap bm = null;

    private String goodId = null;

    private String orderListSn = null;

    /**
     * Sent with each request and replaced by the value in each successful reply, so the next query
     * carries the latest code.
     */
    private String cardUniqueness = null;

    public GameItemCodePop(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        init();
        setPopuwindow();
    }

    private void setPopuwindow() {
        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setOutsideTouchable(true);
        this.setFocusable(true);
        // A non-null background lets PopupWindow handle outside touches and the back key on older
        // platform versions; the empty ColorDrawable draws nothing.
        this.setBackgroundDrawable(new ColorDrawable());
    }


    private void init() {
        view = inflater.inflate(R.layout.pop_game_item_code, null);
        ivCode = view.findViewById(R.id.pop_game_item_code);
        codeTime = view.findViewById(R.id.pop_game_item_time);
        pb = view.findViewById(R.id.pop_game_item_progressBar);

        view.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the lift of a finger closes the popup; returning true consumes every event,
                // so none is passed on from this view.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // dismiss() also stops the timer, so no refresh request fires after the popup
                    // has closed.
                    dismiss();
                    if (bm != null) {
                        bm.recycle();
                    }
                }
                return true;
            }
        });
    }

    /**
     * A null argument leaves the popup untouched; otherwise the first code is fetched at once, and
     * the QR code appears only if the popup is showing when the reply arrives.
     */
    public void setOrderInfo(UserGamesOrderInfo.DataBean infoBean) {
        if (infoBean != null) {
            cardUniqueness = infoBean.getCardUniqueness();
            goodId = infoBean.getGoodId();
            orderListSn = infoBean.getOrderListSn();

            queryGameCouponCode();
        }
    }

    public void setInfo(String url) {
        // The bitmap is 300 by 380 pixels; a null bitmap from a failed encode keeps the old image
        // and starts no countdown.
        bm = generateBitmap(url, 300, 380);
        if (bm != null) {
            ivCode.setImageBitmap(bm);
            // Resetting here means a second call during a countdown restarts it from 60, while
            // startCount keeps the running task instead of adding another.
            count = countLimit;
            startCount();
        }
    }

    public void show(View view) {
        this.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    /**
     * Every close passes here, a tap on the content as well as the back key, so the timer stops
     * here.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        // startCount sets timer and timerTask together, and the task's final tick clears them
        // together, so checking one covers both.
        if (timer != null) {
            timerTask.cancel();
            timer.cancel();
            timerTask = null;
            timer = null;
        }
    }

    /**
     * 根据字符串生成对应的二维码图片
     *
     * @param url    需要生成二维码的字符串
     * @param width  二维码展示的宽度
     * @param height 二维码展示的高度
     * @return 返回生成的二维码Bitmap
     */
    private Bitmap generateBitmap(String url, int width, int height) {

        //生成二维码
        QRCodeWriter qrCodeWriter = new QRCodeWriter();
        Map<EncodeHintType, String> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        try {
            BitMatrix encode = qrCodeWriter.encode(url, BarcodeFormat.QR_CODE, width, height, hints);
            // The buffer is row-major: module (x, y) lands at y * width + x, so x = 5, y = 2 at
            // width 300 is index 605.
            int[] pixels = new int[width * height];
            //下面这里按照二维码的算法，逐个生成二维码的图片，
            //两个for循环是图片横列扫描的结果
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (encode.get(x, y)) {
                        // Set modules become black and clear ones white; RGB_565 has no alpha
                        // channel, so the zero alpha does not make the pixel transparent.
                        pixels[y * width + x] = 0x00000000;
                    } else {
                        pixels[y * width + x] = 0xffffffff;
                    }
                }
            }
            //生成二维码图片的格式，使用RGB_565
            return Bitmap.createBitmap(pixels, 0, width, width, height, Bitmap.Config.RGB_565);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        // Reached only when encoding throws; setInfo treats null as keeping the current image.
        return null;
    }

    /**
     * Created without a Looper argument, so it is bound to the thread that constructs the popup;
     * every label and progress-bar change goes through it.
     */
    private MyHandler handler = new MyHandler();

    private Timer timer = null;
    private TimerTask timerTask = null;
    /**
     * Takes its value from countLimit, which is declared earlier and so already holds 60 when this
     * initialiser runs.
     */
    private int count = countLimit;

    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Message code 60 carries the boxed remaining seconds in obj; other codes are
                // ignored.
                case 60:
                    int count = (int) msg.obj;
                    codeTime.setText(count + "s后刷新");
                    break;
                default:
                    break;
            }
        }
    }

    private void startCount() {
        // A cancelled Timer cannot schedule again, so the final tick nulls both fields and this
        // call builds fresh ones.
        if (timer == null) {
            timer = new Timer();
        }
        if (timerTask == null) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    // Tracing from 60: ticks one to sixty show 59 down to 0, and the sixty-first,
                    // about 61 seconds after the start, takes the else branch.
                    if (count > 0) {
                        count--;

                        Message message = Message.obtain();
                        message.what = 60;
                        message.obj = count;
                        handler.sendMessage(message);
                    } else {
                        timerTask.cancel();
                        timerTask = null;
                        timer.cancel();
                        timer = null;

                        count = countLimit;
                        // Safe to call from the timer thread because the method only posts work to
                        // the handler.
                        queryGameCouponCode();
                    }
                    LogUtils.i("count->>>" + count);
                }
            };
            // The first tick comes after one second, then one comes every second.
            timer.schedule(timerTask, 1000, 1000);
        }
    }

    private void queryGameCouponCode() {
        // Posting moves the request and the progress-bar change onto the handler's thread, which
        // matters when the caller is the timer thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                pb.setVisibility(View.VISIBLE);
                HttpClient2 client2 = new HttpClient2.Builder()
                        .url(ApiConfig.gameCouponCodePath)
                        .param("orderListSn", orderListSn)
                        .param("goodId", goodId)
                        .param("cartUniqueness", cardUniqueness)
                        .bodyType(Object.class)
                        .setContext(context)
                        .build();

                client2.get(new HttpCallback() {
                    @Override
                    public void onSuccess(Object o) {
                        super.onSuccess(o);
                        LogUtils.i("result->>>" + JsonUtils.toJson(o));

                        if (ObjectUtils.isNotEmpty(o)) {

                            // The reply is converted back to JSON because bodyType is Object, so
                            // it arrives as a generic object; a reply without data.cardUniqueness
                            // throws JSONException, and no new countdown starts.
                            String json = JsonUtils.toJson(o);
                            try {
                                JSONObject object = new JSONObject(json).getJSONObject("data");
                                cardUniqueness = object.getString("cardUniqueness");

                                // A popup closed while the request was under way stays stopped.
                                if (isShowing()) setInfo(cardUniqueness);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // Runs after every success path, including empty replies and parse
                        // failures.
                        pb.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                        // No countdown starts on failure, so the code is not refreshed again until
                        // setOrderInfo is called.
                        ToastUtils.showShort(msg);
                        pb.setVisibility(View.GONE);
                    }
                });
            }
        });
    }
}
