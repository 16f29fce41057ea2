/*
 * Shows a single-use dynamic QR code for a card named in the fragment arguments, and refreshes it
 * on a countdown. onCreateView binds the views and reads card_ID and time. It then calls load to
 * fetch the code from /CoreUser/queryDynamicCode, fills the text fields from the arguments, and
 * starts setTime. load draws the returned card_uniqueness string as a QR bitmap through
 * generateBitmap and shows the same string in spaced groups. setTime re-posts itself every second
 * on mHandler, counts time down, and calls load again shortly before expiry; onDestroyView and
 * onDestroy stop that loop and recycle the bitmap.
 */
package com.quanolix.common.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.barlibrary.ImmersionBar;
import com.apkfuns.logutils.LogUtils;
import com.quanolix.HttpClient2;
import com.quanolix.R;
import com.quanolix.common.BaseFragment;
import com.quanolix.pojo.Coupon;
import com.blankj.utilcode.util.SPUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import common.http.HttpCallback;
import common.pojo.CommonJson;
import common.util.DensityUtil;

import java.util.HashMap;
import java.util.Map;

public class CodeFragment_ extends BaseFragment {
    @BindView(R.id.ivCode)
    ImageView code;
    @BindView(R.id.code)
    TextView code_;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.desc)
    TextView desc;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.price)
    TextView price;

    @BindView(R.id.tv_time)
    TextView tv_time;

    /**
     * Latest QR bitmap, kept in a field so it can be recycled when the view or fragment is
     * destroyed.
     */
    Bitmap qrBitmap;
    /**
     * Bound to the looper of the thread that constructs the fragment; the countdown runnables run
     * on it and update tv_time.
     */
    Handler mHandler = new Handler();

    /**
     * 二维码剩余有效秒数
     */
    int time;
    /**
     * Card whose code is requested; it must be read from the arguments before load runs.
     */
    int cardId;

    public static CodeFragment_ newInstance() {
        return new CodeFragment_();
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }


    /**
     * Encodes content as a UTF-8 QR code of width by height pixels, or returns null if ZXing
     * throws WriterException. Each set module becomes 0x00000000, which loses its alpha under
     * RGB_565 and shows black; each clear module becomes white.
     */
    private Bitmap generateBitmap(String content, int width, int height) {
        QRCodeWriter qrCodeWriter = new QRCodeWriter();
        Map<EncodeHintType, String> hst = new HashMap<>();
        hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
        try {
            BitMatrix bitMatrix = qrCodeWriter.encode(content, BarcodeFormat.QR_CODE, width, height, hst);
            // Row-major buffer: pixel (x, y) sits at y * width + x, so x=3, y=2 in a 250-wide
            // image is index 503.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (bitMatrix.get(x, y)) {
                        pixels[y * width + x] = 0x00000000;
                    } else {
                        pixels[y * width + x] = 0xffffffff;
                    }
                }
            }

            Bitmap bitmap = Bitmap.createBitmap(pixels, 0, width, width, height, Bitmap.Config.RGB_565);

            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Full countdown length copied from time, used to restart the count after each refresh.
     */
    int t = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_code_, container, false);
        ButterKnife.bind(this, root);

        // Read before load, which sends cardId in its request.
        cardId = getArguments().getInt("card_ID");

        time = getArguments().getInt("time");

        load();
        LogUtils.e(time);
        date.setText(getArguments().getString("date"));
        title.setText(getArguments().getString("titleName"));
        desc.setText(getArguments().getString("desc"));
        // The price argument is inserted into the HTML and shown in red after a yuan sign.
        price.setText(Html.fromHtml("<span>价格:<font color='red'>￥" + getArguments().getString("price") + "</font></span>"));

        // Remember the starting value so each tick in setTime can reset time to it.
        t = time;
        setTime();
        return root;
    }

    /**
     * Schedules one tick a second later, and each tick schedules the next, so the countdown runs
     * until mHandler's callbacks are removed.
     */
    void setTime() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                time--;
                //判断是否更新二维码
                if (time == 2) {
                    load();
                    time = t;
                }
                LogUtils.e(t + "time=" + time);
                tv_time.setText("二维码仅可使用一次(" + time + "s失效)");
                setTime();
            }
        }, 1000);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    void load() {
        // Both onSuccess and onFailure dismiss this dialog.
        showProgressDialog();
        // Requests a fresh code for the stored userId and this card; the response body is parsed
        // as Coupon.
        String userId = SPUtils.getInstance().getString("userId");
        new HttpClient2.Builder()
                .url("/CoreUser/queryDynamicCode")
                .param("userId", userId)
                .param("cardId", cardId + "")
                .bodyType(Coupon.class)
                .setContext(getActivity())
                .build()
                .post(new HttpCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        super.onSuccess(result);
                        dismissProgressDialog();
                        CommonJson _result = (CommonJson) result;
                        // Only code 200 carries a Coupon to read; any other code shows the
                        // server's msg as a toast.
                        if (_result.code == 200) {
                            String data = ((Coupon) _result.result).card_uniqueness;
                            // Bitmap width and height come from DensityUtil.dip2px applied to 250
                            // and 220.
                            qrBitmap = generateBitmap(data, DensityUtil.dip2px(getActivity(), 250), DensityUtil.dip2px(getActivity(), 220));
                            code.setImageBitmap(qrBitmap);

                            StringBuffer stringBuffer = new StringBuffer();
                            for (int i = 0; i < data.length(); i++) {
                                char c = data.charAt(i);
                                LogUtils.e(c);
                                stringBuffer.append(c);
                                // Inserts two spaces after the characters at indices 4, 8 and 12,
                                // so "ABCDEFGHIJKLMNOP" shows as "ABCDE  FGHI  JKLM  NOP".
                                if (i == 4 || i==8 || i==12) {
                                    stringBuffer.append("  ");
                                }
                            }

                            code_.setText(stringBuffer.toString());
                        } else {
                            Toast.makeText(getActivity(), _result.msg, Toast.LENGTH_SHORT).show();

                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                        dismissProgressDialog();
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (qrBitmap != null) {
            qrBitmap.recycle();
        }
        // Passing null removes every pending tick, which ends the self-posting countdown.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (qrBitmap != null) {
            qrBitmap.recycle();
        }
        mHandler.removeCallbacksAndMessages(null);

    }
}
