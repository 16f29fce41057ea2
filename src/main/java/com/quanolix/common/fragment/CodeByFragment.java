/*
 * Shows a member payment code as a QR code and a barcode, refreshes it from the server and polls
 * for the payment result. next() fetches the code into content, draws both images, masks the
 * digits, then restarts two Handler loops. payStatusTime() calls payStatus() every 3000 ms, and
 * payRef() counts down once a second and calls next() again when the count runs out. Tapping
 * either image enlarges it into ll_view, and isDialogView records which one so next() can redraw
 * it after a refresh. A "verification" status stops both loops and opens a PayCard; payPass()
 * sends the password with the voucher fields saved in relPay and restarts the loops on success.
 */
package com.quanolix.common.fragment;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.apkfuns.logutils.LogUtils;
import com.quanolix.HttpClient2;
import com.quanolix.R;
import com.quanolix.common.BaseFragment;
import com.quanolix.common.CommonActivity;
import com.quanolix.common.CommonActivity_;
import com.quanolix.common.dialog.PayCard;
import com.quanolix.common.util.QRCodeUtil;
import com.quanolix.pojo.IdCard;
import com.quanolix.pojo.Person;
import com.quanolix.pojo.yl.PayStatus;
import com.blankj.utilcode.util.SPUtils;
import com.google.zxing.encoding.EncodingHandler;

import common.http.HttpCallback;
import common.pojo.CommonJson;

/**
 * Implements onChanged so the base fragment can make this screen fetch a fresh code.
 */
public class CodeByFragment extends BaseFragment implements BaseFragment.OnHotelChangedListener {

    @BindView(R.id.ivCode) ImageView code;
    @BindView(R.id.ivCode_numbers) ImageView ivNumber;

    @BindView(R.id.tv_number) TextView tvNumber;
    @BindView(R.id.ivCode_numbers_dialog) ImageView ivCode_numbers_dialog;
    @BindView(R.id.ll_view) LinearLayout ll_view;
    @BindView(R.id.tv_desc) TextView tv_desc;
    @BindView(R.id.tv_numbers) TextView tv_numbers;
    @BindView(R.id.tv_card) TextView tv_card;
    @BindView(R.id.ll_code) LinearLayout ll_code;

    @BindView(R.id.tvTime) TextView tvTime;
    /**
     * Cached host activity, assigned only in onClickCode and read by the overlay close listeners
     * and by payStatus.
     */
    CommonActivity_ commonActivity;
    /**
     * Current payment code from /vip/getConsumeCode; empty until the first successful fetch, and
     * while empty onClickCode, payStatus and payPass return at once.
     */
    String content;
    /**
     * Two values from pixels(), used as barcode widths: hw[0] in setCode and hw[1] in next.
     */
    int[] hw;
    /**
     * Last status response from payStatus; payPass reads voucherNum and upReserved from it, so it
     * must follow a verification status.
     */
    CommonJson<PayStatus> relPay;
    /**
     * -1 when no enlarged view is open, 0 for the enlarged QR code, 1 for the landscape barcode.
     */
    int isDialogView = -1;

    /**
     * osTime drives the status poll and the delayed PayCard, and refTime drives the countdown;
     * remove() clears both.
     */
    Handler osTime = new Handler();
    Handler refTime = new Handler();
    /**
     * Seconds left before payRef asks for a new code; setRef puts it back to 60.
     */
    int count = 60;

    public static CodeByFragment newInstance() {
        return new CodeByFragment();
    }

    @OnClick({R.id.ivCode, R.id.ivCode_numbers}) public void onClickCode(final View v) {
        // Nothing can be enlarged before a code has been fetched.
        if(TextUtils.isEmpty(content)) return;

        // Defaults to the QR view; the barcode branch overwrites it with 1.
        isDialogView = 0;
        commonActivity = (CommonActivity_) getActivity();
        if(v.getId() == R.id.ivCode) {
            commonActivity.setTitleBarView(View.GONE);
            ll_code.setVisibility(View.INVISIBLE);
            ll_view.setVisibility(View.VISIBLE);
            // Tapping the overlay closes it and resets isDialogView, so later refreshes no longer
            // redraw ll_view.
            ll_view.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View view) {
                    isDialogView = -1;
                    commonActivity.setTitleBarView(View.VISIBLE);
                    ll_view.setVisibility(View.GONE);
                    ll_code.setVisibility(View.VISIBLE);
                }
            });
            // The QR view has no caption or digits, so text left over from a barcode view is
            // cleared.
            tv_desc.setText("");
            tv_numbers.setText("");
            setCodeTwo();
        } else if(v.getId() == R.id.ivCode_numbers) {
            /**
             * 设置横屏
             * SCREEN_ORIENTATION_LANDSCAPE 把UI适配成横屏的
             * SCREEN_ORIENTATION_PORTRAIT  把UI适配成竖屏的
             */
            try {
                isDialogView = 1;
                tv_desc.setText("付款码数字仅用于支付时向收银员展示,请勿泄露以防被骗");
                // Landscape gives the barcode the long side of the screen; the close listener
                // below requests portrait again.
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                commonActivity.setTitleBarView(View.GONE);
                ll_view.setVisibility(View.VISIBLE);
                ll_code.setVisibility(View.INVISIBLE);
                ll_view.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View view) {
                        isDialogView = -1;
                        commonActivity.setTitleBarView(View.VISIBLE);
                        ll_view.setVisibility(View.GONE);
                        ll_code.setVisibility(View.VISIBLE);
                        // 设置竖屏
                        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }
                });

                tv_numbers.setText(content);
                setCode();
            } catch(Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Draws content as an 800-pixel QR code with the launcher icon as its logo into the enlarged
     * image view that setCode also uses.
     */
    void setCodeTwo() {
        Bitmap bitmapCode = QRCodeUtil.createQRCodeWithLogo(content, 800, BitmapFactory.decodeResource(
                getResources(), R.drawable.ic_launcher));
        ivCode_numbers_dialog.setImageBitmap(bitmapCode);
    }
    /**
     * Holds the last barcode built by setCode or next; each call replaces it.
     */
    Bitmap bitmapCode;
    @BindDimen(R.dimen.search_height_x1) int search_height_x1;
    /**
     * Draws content as a one-dimensional barcode hw[0] - 20 pixels wide and search_height_x1 tall
     * into the enlarged view; it is declared to throw, so callers wrap it in try/catch.
     */
    void setCode() throws Exception {
        tv_numbers.setText(content);
        bitmapCode = EncodingHandler.CreateOneDCode(content, hw[0] - 20, search_height_x1);
        ivCode_numbers_dialog.setImageBitmap(bitmapCode);
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_code_by, container, false);
        // Views must be bound before next() runs, because its callback writes into them.
        ButterKnife.bind(this, v);
        hw = pixels();
        // Starts the first fetch; the polling and countdown loops begin only once it succeeds.
        next();
        return v;
    }

    /**
     * Shows card.accNo in brackets in tv_card.
     */
    void setCard(IdCard card) {
        tv_card.setText("银行卡:[" + card.accNo + "]");
    }

    @Override public void initImmersionBar() {
        super.initImmersionBar();
        // Switches the status bar to dark icons after the base setup.
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Restarts the countdown at 60 and fetches a new code; payRef calls it when the count reaches
     * zero.
     */
    public void setRef() {
        count = 60;
        next();
    }

    void next() {
        new HttpClient2.Builder()
                .url("/vip/getConsumeCode")
                .bodyType(Person.class)
                .setContext(getActivity()).build().post(new HttpCallback() {
            @Override public void onSuccess(Object o) {
                super.onSuccess(o);
                CommonJson<Person> relData = (CommonJson<Person>) o;
                // Any code other than 200 closes the host activity and shows the server's message.
                if(relData.code == 200) {
                    try {
                        content = relData.result.qrcode;
                        // Smaller barcode for the main screen, hw[1] - 10 pixels wide and 300
                        // tall, stored in the same bitmapCode field.
                        bitmapCode = EncodingHandler.CreateOneDCode(content, hw[1] - 10, 300);
                        ivNumber.setImageBitmap(bitmapCode);

                        // Masks the last four characters: "123456789012" becomes "12345678****"; a
                        // code shorter than 4 leaves tvNumber unchanged.
                        if(content.length() >= 4) tvNumber.setText(content.substring(0, content.length() - 4) + "****");
                        // Both loops are cleared before being restarted, so a refresh does not
                        // leave a second poll or countdown running.
                        remove();
                        payStatusTime();
                        payRef();
                        // Redraws whichever enlarged view is open so it shows the new code.
                        if(isDialogView == 1) {
                            setCode();
                        } else if(isDialogView == 0) {
                            setCodeTwo();
                        }
                    } catch(Exception e) {
                        e.printStackTrace();
                    }

                    // The QR code is built outside the try block, so it is still drawn if the
                    // barcode step throws.
                    Bitmap bitmap = QRCodeUtil.createQRCodeWithLogo(content, 500,
                            BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher)
                    );
                    code.setImageBitmap(bitmap);
                } else {
                    getActivity().finish();
                    Toast.makeText(getActivity(), relData.msg, Toast.LENGTH_SHORT).show();
                }
                LogUtils.e("result object=" + relData.msg);
            }

            @Override public void onFailure(String error) {
                super.onFailure(error);
            }
        });
    }

    /**
     * Reposts itself before checking, so polling every 3000 ms continues until remove(), the
     * "verification" branch or the "fail" branch clears osTime.
     */
    void payStatusTime() {
        osTime.postDelayed(new Runnable() {
            @Override public void run() {
                payStatusTime();
                payStatus();
            }
        }, 3000);
    }

    /**
     * The label shows the value and then decrements it, so it reads 60 down to 1 and the tick
     * after 1 calls setRef, about 61 seconds after the start; the method reposts itself after
     * every tick, including the refresh tick.
     */
    void payRef() {
        refTime.postDelayed(new Runnable() {
            @Override public void run() {
                if(count == 0) {
                    count = 60;
                    setRef();
                } else {
                    tvTime.setText((count--) + "秒自动更新");
                }
                payRef();
            }
        }, 1000);
    }

    void payStatus() {
        // No polling happens until a code exists.
        if(TextUtils.isEmpty(content)) return;
        new HttpClient2.Builder()
                .url("/vip/getPayResult").param("qrCode", content).bodyType(PayStatus.class)
                .setContext(getActivity()).build().post(new HttpCallback() {
            @Override public void onSuccess(Object o) {
                super.onSuccess(o);
                relPay = (CommonJson<PayStatus>) o;
                // A non-200 code or a null result closes the activity with relPay.message; a 200
                // whose status matches none of the branches only logs it.
                if(relPay.code == 200 && relPay.result != null) {
                    String status = relPay.result.status;
                    // 待校验
                    if(status.equals("verification")) {
                        // Stops polling and the code refresh while the password card is open, so
                        // payPass sends this code and voucher; payPass restarts both once the
                        // server accepts the password.
                        osTime.removeCallbacksAndMessages(null);
                        refTime.removeCallbacksAndMessages(null);
                        // 竖屏
                        if(getActivity().getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
                            commonActivity.setTitleBarView(View.VISIBLE);
                            ll_view.setVisibility(View.GONE);
                            ll_code.setVisibility(View.VISIBLE);
                            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        }

                        // Posted after the poll was cleared, so only a later remove() can cancel
                        // this one-second delay before the PayCard opens.
                        osTime.postDelayed(new Runnable() {
                            @Override public void run() {
                                final PayCard card = new PayCard(getActivity(), "", "", true);
                                card.show();
                                card.setClickCard(new PayCard.ClickCard() {
                                    @Override public void Card(String type, IdCard card) {
                                        LogUtils.e("type=" + type);
                                        LogUtils.e("card=" + card);
                                        if(type.equals("submit")) {

                                        }
                                    }

                                    // Receives the entered password; the card closes at once, and
                                    // the progress dialog stays until payPass's callback runs.
                                    @Override public void Pay(String pass) {
                                        showProgressDialog();
                                        payPass(pass);
                                        card.dismiss();
                                    }
                                });
                            }
                        }, 1000);

                    } else if(status.equals("fail")) {
                    // Stops the poll but not the countdown, so the next code refresh starts
                    // polling again.
                    osTime.removeCallbacksAndMessages(null);
                    Toast.makeText(getActivity(), "付款失败", Toast.LENGTH_SHORT).show();
                } else if(status.equals("success")) {
                    // Opens CommonActivity with the pay_result title and relPay.result.amount as
                    // the price, then closes this screen.
                    getActivity().startActivity(new Intent(getActivity(), CommonActivity.class)
                                    .putExtra("title", getString(R.string.pay_result))
                                    .putExtra("name", "示例商店")
                                    .putExtra("price", relPay.result.amount)
                    );
                    getActivity().finish();
                    Toast.makeText(getActivity(), "付款成功", Toast.LENGTH_SHORT).show();
                    // 等待中
                } else if(status.equals("wait")) {
                    }
                    LogUtils.e("payStatus=" + status);
                } else {
                getActivity().finish();
                Toast.makeText(getActivity(), relPay.message, Toast.LENGTH_SHORT).show();
            }
                LogUtils.e("result object=" + relPay.message);
            }

            @Override public void onFailure(String error) {
                super.onFailure(error);
            }
        });
    }

    /**
     * Sends the password with userkey from shared preferences, the current code, and voucherNum
     * and upReserved from the last status response.
     */
    void payPass(String pass) {
        if(TextUtils.isEmpty(content)) return;
        new HttpClient2.Builder()
                .url("/baoyanPay/authPayPwd").param("userKey", SPUtils.getInstance().getString("userkey")).param("payPwd", pass)
                .param("qrNo", content).param("voucherNum", relPay.result.voucherNum)
                .param("upReserved", relPay.result.upReserved).bodyType(PayStatus.class)
                .setContext(getActivity()).build().post(new HttpCallback() {
            @Override public void onSuccess(Object o) {
                super.onSuccess(o);
                // The progress dialog opened in Pay is closed in both the success and the failure
                // callback.
                dismissProgressDialog();
                CommonJson<PayStatus> relPassPay = (CommonJson<PayStatus>) o;
                if(relPassPay.code == 200) {
                    // Resumes polling to pick up the final "success" or "fail" status, and the
                    // code refresh.
                    payStatusTime();
                    payRef();
                } else {
                    // A rejected password closes the screen with the server message, and the loops
                    // stay stopped.
                    getActivity().finish();
                    Toast.makeText(getActivity(), relPassPay.msg, Toast.LENGTH_SHORT).show();
                }
                LogUtils.e("result object=" + relPassPay.msg);
            }

            @Override public void onFailure(String error) {
                super.onFailure(error);
                dismissProgressDialog();
            }
        });
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Stops both Handler loops so no posted callback runs after the view is gone.
        remove();
    }

    /**
     * Drops every pending post on both handlers, including the delayed PayCard.
     */
    void remove() {
        if(null != osTime) osTime.removeCallbacksAndMessages(null);
        if(null != refTime) refTime.removeCallbacksAndMessages(null);
    }

    /**
     * Fetches a new code but leaves count as it is, unlike setRef.
     */
    @Override public void onChanged() {
        next();
    }

}
