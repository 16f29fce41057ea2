/*
 * Shows a payment code for one of the user's bound bank cards as a QR image and a barcode, keeps
 * it fresh and watches for the payment outcome. When the view is created, byPayCards loads the
 * card list and hands the first card to next(), which requests a code number, draws it and starts
 * two Handler loops. osTime polls payStatus every 3 seconds, and refTime counts down from 60 once
 * a second and asks for a new code at zero. A "verification" status goes through queryPayPwdIsSet
 * and passWord to a password dialog, whose entry payPass sends before restarting both loops.
 * Tapping either image switches to an enlarged view tracked by isDialogView, which next() reads to
 * redraw that view when the code changes.
 */
package com.quanolix.common.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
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
import com.quanolix.common.dialog.PayCardList;
import com.quanolix.common.util.QRCodeUtil;
import com.quanolix.common.util.Utils;
import com.quanolix.pojo.IdCard;
import com.quanolix.pojo.Person;
import com.quanolix.pojo.yl.PayStatus;
import com.quanolix.ui.product.ProductCouponActivity;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.zxing.encoding.EncodingHandler;

import common.ApiConfig;
import common.http.HttpCallback;
import common.pojo.CommonJson;
import common.pojo.CommonJsonList;

/**
 * Implements the hotel-changed listener so that onChanged reloads the card list and restarts the
 * whole code flow.
 */
public class CodeFragment extends BaseFragment implements BaseFragment.OnHotelChangedListener {

    @BindView(R.id.ivCode)
    ImageView code;

    @BindView(R.id.tv_card)
    TextView tv_card;

    @BindView(R.id.ivCode_numbers_dialog)
    ImageView ivCode_numbers_dialog;

    @BindView(R.id.ivCode_numbers)
    ImageView ivNumber;

    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tv_numbers)
    TextView tv_numbers;

    @BindView(R.id.ll_view)
    LinearLayout ll_view;
    @BindView(R.id.ll_code)
    LinearLayout ll_code;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_desc)
    TextView tv_desc;

    /**
     * -1 means the normal layout, 0 the enlarged QR view and 1 the enlarged barcode in landscape;
     * next() reads it to redraw the enlarged image after a refresh.
     */
    int isDialogView = -1;

    /**
     * Current code number from the last successful next() call. It stays empty until then, and
     * onClickCode, payStatus and payPass do nothing while it is empty.
     */
    String content;
    Bitmap bitmapCode;
    CommonActivity_ commonActivity;
    /**
     * The two values from pixels(), set in onCreateView before any code is requested: index 0
     * sizes the enlarged barcode and index 1 sizes the small one.
     */
    int[] hw;

    /**
     * Height used for the enlarged barcode in setCode.
     */
    @BindDimen(R.dimen.search_height_x1)
    int search_height_x1;

    /**
     * Last payment-status response; payPass reads voucherNum and upReserved from its result, so a
     * password is only sent after payStatus has stored a response.
     */
    CommonJson<PayStatus> relPay;
    /**
     * Null until byPayCards succeeds; the card picker does nothing while it or its data is null.
     */
    CommonJsonList<IdCard> cards = null;
    /**
     * Card shown in the label, set by setCard and preferred by setRef.
     */
    IdCard currentCard;

    public static CodeFragment newInstance() {
        CodeFragment fragment = new CodeFragment();
        return fragment;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Dark status-bar icons on top of whatever the base class set up.
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    /**
     * Draws content as an 800-pixel QR code with the launcher icon as logo. It shares the enlarged
     * ImageView with setCode, so whichever mode ran last owns that image.
     */
    void setCodeTwo() {
        Bitmap logo = BitmapFactory.decodeResource(getResources(),
                R.drawable.ic_launcher);
        Bitmap mBitmap = QRCodeUtil.createQRCodeWithLogo(content, 800, logo);
        ivCode_numbers_dialog.setImageBitmap(mBitmap);
    }

    /**
     * Puts the number in the text view and draws a barcode hw[0] - 20 wide and search_height_x1
     * high. Encoding errors are thrown to the caller, which catches them.
     */
    void setCode() throws Exception {
        tv_numbers.setText(content);
        bitmapCode = EncodingHandler.CreateOneDCode(content, hw[0] - 20, search_height_x1);
        ivCode_numbers_dialog.setImageBitmap(bitmapCode);
    }

    @OnClick({R.id.ivCode, R.id.ivCode_numbers})
    public void onClickCode(View view) {
        // Until a code has arrived, taps on either image are ignored.
        if (TextUtils.isEmpty(content))
            return;
        // Marked as QR mode first; the barcode branch changes it to 1.
        isDialogView = 0;
        // The host must be CommonActivity_; the reference is kept because passWord also uses it to
        // restore the title bar.
        commonActivity = (CommonActivity_) getActivity();
        if (view.getId() == R.id.ivCode) {
            commonActivity.setTitleBarView(View.GONE);
            // The normal layout is hidden while ll_view covers the screen; a tap on ll_view
            // reverses these steps.
            ll_code.setVisibility(View.INVISIBLE);
            ll_view.setVisibility(View.VISIBLE);
            // Resetting isDialogView to -1 stops next() from redrawing the enlarged image after it
            // has been closed.
            ll_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isDialogView = -1;
                    commonActivity.setTitleBarView(View.VISIBLE);
                    ll_view.setVisibility(View.GONE);
                    ll_code.setVisibility(View.VISIBLE);
                }
            });
            // QR mode shows no text, so both labels left by barcode mode are cleared.
            tv_desc.setText("");
            tv_numbers.setText("");
            setCodeTwo();
        } else if (view.getId() == R.id.ivCode_numbers) {
            try {
                isDialogView = 1;
                tv_desc.setText("付款码数字仅用于支付时向收银员展示,请勿泄露以防被骗");
                // Barcode mode forces landscape, and its close listener below forces portrait
                // again.
                getActivity().setRequestedOrientation(
                        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                commonActivity.setTitleBarView(View.GONE);
                ll_view.setVisibility(View.VISIBLE);
                ll_code.setVisibility(View.INVISIBLE);
                ll_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isDialogView = -1;
                        commonActivity.setTitleBarView(View.VISIBLE);
                        ll_view.setVisibility(View.GONE);
                        ll_code.setVisibility(View.VISIBLE);
                        getActivity().setRequestedOrientation(
                                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }
                });
                // Drawn last so the barcode fills the enlarged view after the layout switch.
                setCode();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_code, container, false);
        ButterKnife.bind(this, view);
        // Must be set before byPayCards, because the code response in next() reads hw[1].
        hw = pixels();
        // Each new view reloads the card list, which starts a new code.
        byPayCards();
        return view;
    }

    /**
     * Shows progress and loads the card list. On code 0 with at least one card, the first card is
     * requested and labelled. An empty list, a non-zero code or a null response opens the card
     * screen and finishes this activity. A failure only hides the progress.
     */
    void byPayCards() {
        showProgressDialog();
        new HttpClient2
                .Builder()
                .url(ApiConfig.cardPath)
                .bodyType(IdCard.class)
                .setContext(getActivity())
                .setList(true)
                .build()
                .get(new HttpCallback() {
                    @Override
                    public void onSuccess(Object object) {
                        super.onSuccess(object);
                        dismissProgressDialog();
                        // Stored for setRef and the card picker.
                        cards = (CommonJsonList<IdCard>) object;
                        if (cards != null && cards.code == 0 && cards.data != null) {
                            if (cards.data.size() > 0) {
                                // next() is asynchronous, so the label set on the following line
                                // appears before the new code arrives.
                                next(cards.data.get(0));
                                setCard(cards.data.get(0));
                            } else {
                                startActivityForResult(new Intent(getContext(), CommonActivity_.class).putExtra("title", getContext().getString(R.string.card)), -1);
                                getActivity().finish();
                            }
                        } else {
                            startActivityForResult(new Intent(getContext(), CommonActivity_.class).putExtra("title", getContext().getString(R.string.card)), -1);
                            getActivity().finish();
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                        dismissProgressDialog();

                    }
                });
    }

    /**
     * Labels the card with its account number in brackets and remembers it for later refreshes.
     */
    void setCard(IdCard card) {
        currentCard = card;
        tv_card.setText("银行卡:[" + card.accNo + "]");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Seconds left before an automatic refresh; payRef counts it down and setRef resets it to 60.
     */
    int count = 60;

    /**
     * The refresh uses the card shown in the label, falling back to the first card in the list.
     */
    public void setRef() {
        // Refreshes only when the loaded list has at least one card.
        if (cards.data != null && cards.data.size() > 0) {
            count = 60;
            next(currentCard != null ? currentCard : cards.data.get(0));
        }
    }

    /**
     * Requests a new code for the card, sending its token, card type and reserve phone along with
     * the stored mobile number, the device id and device type "1". On code 0 it redraws every view
     * and restarts both loops; any other code toasts the message and finishes the activity.
     */
    void next(IdCard card) {
        new HttpClient2
                .Builder()
                .url(ApiConfig.beingSweptQrcodePath)
                .param("tokenPayData", card.tokenPayData)
                .param("cardAttr", card.payCardType)
                .param("mobile", SPUtils.getInstance().getString("mob", ""))
                .param("deviceID", Utils.getDevicesId(getActivity()))
                .param("deviceType", "1")
                .param("reservePhone", card.userPhone)
                .bodyType(Person.class)
                .setContext(getActivity())
                .build()
                .get(new HttpCallback() {
                    @Override
                    public void onSuccess(Object object) {
                        super.onSuccess(object);
                        // The response can arrive after the view is destroyed; then nothing is
                        // drawn and no loop is restarted.
                        if (getView() == null)
                            return;
                        CommonJson<Person> codeQRNo = (CommonJson<Person>) object;
                        if (codeQRNo.code == 0) {
                            try {
                                content = codeQRNo.data.qrNo;
                                // Small barcode, hw[1] - 10 wide and 300 high.
                                bitmapCode = EncodingHandler.CreateOneDCode(content, hw[1] - 10, 300);
                                ivNumber.setImageBitmap(bitmapCode);
                                // Masks the last four characters, e.g. "1234567890" shows as
                                // "123456****". A code shorter than four characters leaves the
                                // previous label in place.
                                if (content.length() >= 4)
                                    tvNumber.setText(content.substring(0, content.length() - 4) + "****");
                                // Clearing both handlers first keeps refreshes from stacking;
                                // otherwise each new code would add another 3-second poll and
                                // another 1-second countdown.
                                remove();
                                payStatusTime();
                                payRef();
                                // Keeps an open enlarged view in step with the new code.
                                if (isDialogView == 1) {
                                    setCode();
                                } else if (isDialogView == 0) {
                                    setCodeTwo();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The 500-pixel QR code is drawn outside the try block, so it still
                            // updates if the barcode step failed.
                            Bitmap logo = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
                            Bitmap mBitmap = QRCodeUtil.createQRCodeWithLogo(content, 500, logo);
                            code.setImageBitmap(mBitmap);
                        } else {
                            getActivity().finish();
                            Toast.makeText(getActivity(), codeQRNo.msg, Toast.LENGTH_SHORT).show();
                        }
                        LogUtils.e("result object=" + codeQRNo.msg);
                    }

                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                    }
                });
    }

    /**
     * Used both for status polling and for the delayed password dialog in passWord, so clearing it
     * also cancels a dialog that is still pending.
     */
    Handler osTime = new Handler();
    /**
     * Drives the once-a-second countdown in payRef.
     */
    Handler refTime = new Handler();

    // Polls the payment status every 3 seconds
    void payStatusTime() {
        // The next poll is scheduled before this one's request is sent. Polling therefore
        // continues until remove(), passWord() or a "fail" status clears osTime, also while
        // payStatus() returns early on empty content.
        osTime.postDelayed(new Runnable() {
            @Override
            public void run() {
                payStatusTime();
                payStatus();
            }
        }, 3000);
    }

    // Counts down once a second and requests a new code when it reaches zero
    void payRef() {
        // The first tick runs at once. With count at 60 the label reads 60, then 59, down to 1.
        // The tick after that finds 0 and refreshes, 60 seconds after the first tick.
        refTime.post(new Runnable() {
            @Override
            public void run() {
                // The refresh's successful next() calls remove() and payRef() again, cancelling
                // this runnable and starting a fresh one.
                if (count == 0) {
                    count = 60;
                    setRef();
                } else {
                    tvTime.setText(count-- + "秒自动更新");
                }
                // Reschedules itself every second until refTime is cleared.
                refTime.postDelayed(this, 1000);
            }
        });
    }


    /**
     * "verification" starts the password flow, "success" opens the result screen and finishes, and
     * "fail" stops polling and shows a toast. A non-zero code or null data finishes the
     * activity.
     */
    void payStatus() {
        // No request is made before the first code arrives; the polling loop keeps running anyway.
        if (TextUtils.isEmpty(content))
            return;
        new HttpClient2
                .Builder()
                .url(ApiConfig.payResultPath)
                .param("evidNo", content)
                .param("type", "1")
                .bodyType(PayStatus.class)
                .setContext(getActivity())
                .build()
                .get(new HttpCallback() {
                    @Override
                    public void onSuccess(Object object) {
                        super.onSuccess(object);
                        // Kept for payPass, which needs the voucher data from this response.
                        relPay = (CommonJson<PayStatus>) object;
                        if (relPay.code == 0 && relPay.data != null) {
                            String status = relPay.data.status;
                            if (status.equals("verification")) {
                                // The payer must confirm with a password; the next step depends on
                                // whether one is set.
                                queryPayPwdIsSet();
                            } else if (status.equals("fail")) {
                                // Only the polling stops here; the countdown keeps running, and
                                // its refresh restarts polling.
                                osTime.removeCallbacksAndMessages(null);
                                Toast.makeText(getActivity(), "付款失败", Toast.LENGTH_SHORT).show();
                            } else if (status.equals("success")) {
                                // Merchant name and amount come from the response's result field,
                                // not from data.
                                getActivity().startActivity(new Intent(getActivity(), CommonActivity.class)
                                        .putExtra("title", getString(R.string.pay_result))
                                        .putExtra("name", relPay.result.merName)
                                        .putExtra("price", relPay.result.txnAmt));
                                getActivity().finish();
                                Toast.makeText(getActivity(), "付款成功", Toast.LENGTH_SHORT).show();
                            } else if (status.equals("wait")) {
                                // still waiting, the next poll checks again
                            }
                            LogUtils.e("payStatus=" + status);
                        } else {
                            getActivity().finish();
                            Toast.makeText(getActivity(), relPay.msg, Toast.LENGTH_SHORT).show();
                        }
                        LogUtils.e("result object=" + relPay.msg);
                    }

                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                    }
                });
    }

    /**
     * Sends the entered password with the stored user key, the current code and the voucher fields
     * from the last status response.
     */
    void payPass(String pay) {
        if (TextUtils.isEmpty(content))
            return;
        new HttpClient2
                .Builder()
                .url(ApiConfig.beingSweptPayPath)
                .param("userKey", SPUtils.getInstance().getString("userkey"))
                .param("payPwd", pay)
                .param("qrNo", content)
                .param("voucherNum", relPay.result.voucherNum)
                .param("upReserved", relPay.result.upReserved)
                .bodyType(PayStatus.class)
                .setContext(getActivity())
                .build()
                .post(new HttpCallback() {
                    @Override
                    public void onSuccess(Object object) {
                        super.onSuccess(object);
                        // Hides the progress shown when the password was entered.
                        dismissProgressDialog();
                        CommonJson payQR = (CommonJson) object;
                        // This endpoint is treated as successful on code 200, while the card and
                        // code requests check for 0. Success resumes the status polling and
                        // the countdown that passWord() stopped.
                        if (payQR.code == 200) {
                            payStatusTime();
                            payRef();
                        } else {
                            // Any code other than 200 finishes the activity with the server
                            // message.
                            getActivity().finish();
                            Toast.makeText(getActivity(), payQR.msg, Toast.LENGTH_SHORT).show();
                        }
                        LogUtils.e("result object=" + payQR.msg);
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
        // Stops both loops so that no runnable touches views after they are gone.
        remove();
    }

    /**
     * Cancels everything queued on both handlers, including a password dialog still waiting in
     * osTime.
     */
    void remove() {
        if (osTime != null)
            osTime.removeCallbacksAndMessages(null);
        if (refTime != null)
            refTime.removeCallbacksAndMessages(null);
    }

    /**
     * iv_code opens the coupon screen with the extra "code"; ll_card opens the card picker.
     */
    @OnClick({R.id.iv_code, R.id.ll_card})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_code:
                startActivity(new Intent(getActivity(), ProductCouponActivity.class).putExtra("code", "code"));
                break;
            case R.id.ll_card:
                // The picker opens only after the card list has loaded.
                if (cards == null || cards.data == null)
                    break;
                PayCardList payCardList = new PayCardList(getActivity(), cards.data);
                payCardList.setOnItemClickListener(new PayCardList.OnItemListener() {
                    @Override
                    public void onItem(IdCard card, String type) {
                        payCardList.dismiss();
                        // Type "0" switches to the chosen card and requests a code for it, "1"
                        // opens the add-card screen and "2" asks before unbinding.
                        if (type.equals("0")) {
                            next(card);
                            setCard(card);
                        } else if (type.equals("1")) {
                            startActivityForResult(new Intent(getContext(), CommonActivity_.class).putExtra("title", getContext().getString(R.string.card)), -1);
                        } else if (type.equals("2")) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                            builder.setTitle("提示");
                            builder.setMessage("是否解绑卡号尾号[" + card.accNo + "]");
                            // The negative button unbinds the card and the positive one only
                            // closes both dialogs.
                            builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    payCardList.dismiss();
                                    byPayDelete(card);
                                }
                            });
                            builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    payCardList.dismiss();
                                }
                            });
                            builder.create().show();
                        }
                    }
                });
                payCardList.show();
                break;
        }
    }

    /**
     * Sends a PUT with the card's token. On code 0 it shows the server message and finishes the
     * activity; a failure shows a toast, and a non-zero code does nothing.
     */
    void byPayDelete(IdCard card) {
        new HttpClient2.Builder()
                .url(ApiConfig.untyingPath)
                .param("paytoken", card.tokenPayData)
                .bodyType(IdCard.class)
                .setContext(getActivity())
                .build()
                .put(new HttpCallback() {
                    @Override
                    public void onSuccess(Object object) {
                        super.onSuccess(object);
                        CommonJson<IdCard> resultJson = (CommonJson<IdCard>) object;
                        if (resultJson != null && resultJson.code == 0) {
                            ToastUtils.showShort(resultJson.msg);
                            getActivity().finish();
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                        showToast(msg);
                    }
                });
    }

    @Override
    public void onChanged() {
        byPayCards();
    }

    void passWord() {
        // Polling stops here so that repeated "verification" results do not open another password
        // dialog every 3 seconds, and the countdown stops so that payPass() sends this code.
        // payPass() restarts both.
        osTime.removeCallbacksAndMessages(null);
        refTime.removeCallbacksAndMessages(null);
        // In the landscape barcode view the normal layout and portrait orientation are restored
        // first, so the dialog opens in portrait.
        if (getActivity().getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
            commonActivity.setTitleBarView(View.VISIBLE);
            ll_view.setVisibility(View.GONE);
            ll_code.setVisibility(View.VISIBLE);
            getActivity().setRequestedOrientation(
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // The dialog opens one second later on osTime, so remove() from onDestroyView within that
        // second cancels it.
        osTime.postDelayed(new Runnable() {
            @Override
            public void run() {
                final PayCard card = new PayCard(getActivity(), "", "", true);
                card.show();
                card.setClickCard(new PayCard.ClickCard() {

                    @Override
                    public void Card(String type, IdCard card) {
                        LogUtils.e("type=" + type);
                        LogUtils.e("card=" + card);
                        // Card selections in the dialog are only logged.
                        if (type.equals("submit"))
                            return;
                    }

                    @Override
                    public void Pay(String code) {
                        // payPass dismisses this progress in both of its callbacks.
                        showProgressDialog();
                        payPass(code);
                        card.dismiss();
                    }
                });
            }
        }, 1000);
    }

    /**
     * Asks whether a payment password is set, treating code 200 as success. If it is set (isSet
     * 1), passWord shows the entry dialog. Otherwise polling stops and the password setup screen
     * opens. Other codes and failures leave polling running, so the next "verification" asks
     * again.
     */
    void queryPayPwdIsSet() {
        new HttpClient2.Builder()
                .url(ApiConfig.hasPayPwdAltPath)
                .param("userKey", SPUtils.getInstance().getString("userkey"))
                .bodyType(Person.class)
                .setContext(getActivity())
                .build()
                .get(new HttpCallback() {
                    @Override
                    public void onSuccess(Object object) {
                        super.onSuccess(object);
                        CommonJson<Person> resultPerson = (CommonJson<Person>) object;
                        if (resultPerson != null && resultPerson.code == 200) {
                            if (resultPerson.result.isSet == 1) {
                                passWord();
                            } else {
                                osTime.removeCallbacksAndMessages(null);
                                startActivity(new Intent(getActivity(), CommonActivity_.class).putExtra("title", getString(R.string.pay_pass)));
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                    }
                });
    }
}
