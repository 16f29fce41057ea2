/*
 * Weekly check-in screen: on creation it places the title bar below the status bar and sends three
 * independent requests, for the cart count, this week's sign-in history and the user's points. The
 * history reply sets today (1 for Monday through 7 for Sunday) and draws each day box as opened,
 * expired or not yet due. It locks those boxes through a Boolean view tag. Tapping today's
 * still-unlocked box plays an opening GIF and, one second later, posts the sign-in. A successful
 * reply shows a SignPop with the new totals and reloads history and points so the boxes redraw.
 */
package com.quanolix.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanolix.Config.Config;
import com.quanolix.HttpClient2;
import com.quanolix.R;
import com.quanolix.bean.JumpCartBean;
import com.quanolix.common.BaseActivity;
import com.quanolix.common.CommonActivity;
import com.quanolix.common.util.StatusBarUtil;
import com.quanolix.common.util.Utils;
import com.quanolix.common.view.SignPop;
import com.quanolix.pojo.UserSignHistory;
import com.quanolix.utils.JsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;

import common.ApiConfig;
import common.http.HttpCallback;
import common.app.ScreenInfo;
import common.pojo.CommonJson;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * 用户签到页面
 */
public class UserSignActivity extends BaseActivity {

    @BindView(R.id.user_sign_root_layout)
    LinearLayout rootLayout;

    @BindView(R.id.user_sign_title)
    RelativeLayout titleLayout;

    @BindView(R.id.user_sign_shopping_number)
    TextView shoppingNumber;

    @BindView(R.id.user_sign_intergal_count)
    TextView intergalCountTv;

    @BindView(R.id.user_sign_layout_top)
    LinearLayout topLayout;

    /**
     * Each of the seven day containers carries a Boolean tag that playAnimation reads to decide
     * whether a tap counts; onCreate sets every tag true and the render methods set them false.
     */
    @BindView(R.id.user_sign_monday_layout)
    RelativeLayout mondayLayout;

    @BindView(R.id.user_sign_tuesday_layout)
    RelativeLayout tuesdayLayout;

    @BindView(R.id.user_sign_wednesday_layout)
    RelativeLayout wednesdayLayout;

    @BindView(R.id.user_sign_thursday_layout)
    RelativeLayout thursdayLayout;

    @BindView(R.id.user_sign_friday_layout)
    RelativeLayout fridayLayout;

    @BindView(R.id.user_sign_saturday_layout)
    RelativeLayout saturdayLayout;

    @BindView(R.id.user_sign_sunday_layout)
    RelativeLayout sundayLayout;

    @BindView(R.id.user_sign_layout_bottom)
    LinearLayout bottomLayout;

    /**
     * Box images per day, swapped between grey, closed, opened and animated GIF drawables by the
     * render methods and playAnimation.
     */
    @BindView(R.id.user_sign_monday_iv)
    GifImageView mondayIV;

    @BindView(R.id.user_sign_tuesday_iv)
    GifImageView tuesdayIV;

    @BindView(R.id.user_sign_wednesday_iv)
    GifImageView wednesdayIV;

    @BindView(R.id.user_sign_thursday_iv)
    GifImageView thursdayIV;

    @BindView(R.id.user_sign_friday_iv)
    GifImageView fridayIV;

    @BindView(R.id.user_sign_saturday_iv)
    GifImageView saturdayIV;

    @BindView(R.id.user_sign_sunday_iv)
    GifImageView sundayIV;

    /**
     * Overlay images above each box; only today's overlay gets the looping gif_sign_txt animation,
     * from setCurrentDayAnimation.
     */
    @BindView(R.id.user_sign_monday_iv_top)
    GifImageView mondayIvTop;

    @BindView(R.id.user_sign_tuesday_iv_top)
    GifImageView tuesdayIVTop;

    @BindView(R.id.user_sign_wednesday_iv_top)
    GifImageView wednesdayIVTop;

    @BindView(R.id.user_sign_thursday_iv_top)
    GifImageView thursdayIVTop;

    @BindView(R.id.user_sign_friday_iv_top)
    GifImageView fridayIVTop;

    @BindView(R.id.user_sign_saturday_iv_top)
    GifImageView saturdayIVTop;

    @BindView(R.id.user_sign_sunday_iv_top)
    GifImageView sundayIVTop;

    @BindView(R.id.user_sign_day)
    TextView userSignDaysTv;

    /**
     * Server-supplied weekday of today, 1 to 7 matching the Monday-to-Sunday views. It stays -1
     * until querySignHistory succeeds, and while it is -1 no box can be opened and no day is drawn
     * as past or future.
     */
    int today = -1;

    /**
     * Last cart count read in getShopping; it is written and displayed only there.
     */
    private int count = 0;

    /**
     * Points total from queryUserIntegral, -1 until that request succeeds; userSign displays its
     * own local copy from the sign-in reply instead.
     */
    private int userIntegral = -1;

    /**
     * Single handler for all bound clicks; the seven day cases pass the tapped container, its
     * weekday number and its box image to playAnimation, which ignores every day but today.
     */
    @OnClick({R.id.user_sign_shopping_layout,R.id.user_sign_back,
            R.id.user_sign_monday_layout, R.id.user_sign_tuesday_layout,
            R.id.user_sign_wednesday_layout, R.id.user_sign_thursday_layout,
            R.id.user_sign_friday_layout, R.id.user_sign_saturday_layout,
            R.id.user_sign_sunday_layout,R.id.user_sign_go_to_exchange_intergral})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.user_sign_back:
                finish();
                break;
            case R.id.user_sign_shopping_layout:
                // Returns without leaving when Utils.isLogin reports true. Otherwise it finishes
                // the instance of this activity tracked by ScreenInfo, if there is one, posts a
                // JumpCartBean tagged "userSign" on the default EventBus and finishes this screen.
                if (Utils.isLogin(this)) {
                    return;
                }
                if( ScreenInfo.getInstance().getActivity(UserSignActivity.class) != null ) ScreenInfo.getInstance().getActivity(UserSignActivity.class).finish();
                EventBus.getDefault().post(new JumpCartBean("userSign"));
                finish();
                break;
            case R.id.user_sign_monday_layout:
                playAnimation(view, 1, mondayIV);
                break;
            case R.id.user_sign_tuesday_layout:
                playAnimation(view, 2, tuesdayIV);
                break;
            case R.id.user_sign_wednesday_layout:
                playAnimation(view, 3, wednesdayIV);
                break;
            case R.id.user_sign_thursday_layout:
                playAnimation(view, 4, thursdayIV);
                break;
            case R.id.user_sign_friday_layout:
                playAnimation(view, 5, fridayIV);
                break;
            case R.id.user_sign_saturday_layout:
                playAnimation(view, 6, saturdayIV);
                break;
            case R.id.user_sign_sunday_layout:
                playAnimation(view, 7, sundayIV);
                break;
            case R.id.user_sign_go_to_exchange_intergral:
                // Opens CommonActivity with the exchange-points string as its "title" extra; as
                // the last case it needs no break.
                startActivity(new Intent(UserSignActivity.this,CommonActivity.class).putExtra("title", getString(R.string.exchange_integral)));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_sign);
        ButterKnife.bind(this);
        // Tags must be set before any click can reach playAnimation, which unboxes the tag to
        // boolean and would throw on a null one. All days start tappable, and querySignHistory
        // then narrows that down.
        mondayLayout.setTag(true);
        tuesdayLayout.setTag(true);
        wednesdayLayout.setTag(true);
        thursdayLayout.setTag(true);
        fridayLayout.setTag(true);
        saturdayLayout.setTag(true);
        sundayLayout.setTag(true);
        initStatusBar();
        // The three requests do not wait on one another's replies; each updates its own views when
        // it returns.
        getShopping();
        querySignHistory();
        queryUserIntegral();
    }

    /**
     * 播放签到动画
     *
     * @param calendarDay 日所在的view
     * @param index       日
     * @param gifIV       gifImageView
     */
    private void playAnimation(View calendarDay, final int index, final GifImageView gifIV) {

        // Four guards run in order: the container must exist, its tag must still be true, history
        // must have loaded, and the tapped weekday must equal today. Example: with today = 3,
        // tapping Monday (index 1) returns here, while tapping Wednesday passes.
        if (calendarDay == null) return;
        boolean isCanClick = (boolean) calendarDay.getTag();
        if (!isCanClick) return;
        if (today == -1) return;
        if (index != today) return;
        // Locking the tag before the animation starts makes any further tap during the one-second
        // delay return early, so repeated taps do not post the sign-in again.
        calendarDay.setTag(false);

        // Replaces the image with the open_box GIF and plays it once at normal speed; the cast
        // assumes that resource decodes to a GifDrawable.
        gifIV.setImageResource(R.drawable.open_box);
        GifDrawable gifDrawable = (GifDrawable) gifIV.getDrawable();
        gifDrawable.setLoopCount(1);
        gifDrawable.setSpeed(1.0f);
        gifDrawable.start();
        // 动画播放一秒后显示已打开的宝箱并提交签到
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs on the main thread after 1000 ms. It shows the opened box, hides the top
                // and bottom layouts, then posts the sign-in. The box stays drawn as opened even
                // if the request later fails.
                gifIV.setImageResource(R.drawable.icon_user_sign_box_opened);
                topLayout.setVisibility(View.GONE);
                bottomLayout.setVisibility(View.GONE);
                userSign();
            }
        }, 1000);
    }


    /**
     * Draws the looping prompt GIF over today's box only when today is known and not in the signed
     * list. For example, today = 5 with signed days [1, 2] animates fridayIVTop, while [1, 5]
     * leaves it alone.
     */
    private void setCurrentDayAnimation(int[] signedDays) {
        if (today == -1) return;
        if (signedDays != null && signedDays.length > 0) {
            for (int signedDay : signedDays) {
                if (signedDay == today) return;
            }
        }
        GifImageView gifIV = null;
        // Maps weekday 1 to 7 to the matching top overlay; any other value leaves gifIV null and
        // the method returns.
        switch (today) {
            case 1:
                gifIV = mondayIvTop;
                break;
            case 2:
                gifIV = tuesdayIVTop;
                break;
            case 3:
                gifIV = wednesdayIVTop;
                break;
            case 4:
                gifIV = thursdayIVTop;
                break;
            case 5:
                gifIV = fridayIVTop;
                break;
            case 6:
                gifIV = saturdayIVTop;
                break;
            case 7:
                gifIV = sundayIVTop;
                break;
        }
        if( gifIV == null ) return;
        gifIV.setImageResource(R.drawable.gif_sign_txt);
        GifDrawable gifDrawable = (GifDrawable) gifIV.getDrawable();
        gifDrawable.setSpeed(1.0f);
        // A loop count of 65535 repeats the prompt that many times instead of playing it once as
        // the box GIF does.
        gifDrawable.setLoopCount(65535);
        gifDrawable.start();

    }


    /**
     * 初始化StatusBar
     */
    private void initStatusBar() {
        // Pushes the title bar below the status bar by setting its top margin to the status bar
        // height in pixels, falling back to 50 if the lookup throws. The cast requires
        // titleLayout's parent to be a FrameLayout.
        int statusBarHeight;
        try {
            statusBarHeight = StatusBarUtil.getStatusBarHeight(Objects.requireNonNull(this));
        } catch (Exception e) {
            e.printStackTrace();
            statusBarHeight = 50;
        }
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) titleLayout.getLayoutParams();
        layoutParams.topMargin = statusBarHeight;
        titleLayout.setLayoutParams(layoutParams);
    }

    /**
     * 查询签到历史
     */
    private void querySignHistory() {
        // GET to integralSignV2Path with the data parsed as UserSignHistory; it is called at start
        // and again after every successful sign-in so the boxes redraw.
        HttpClient2 mHttpClient2 = new HttpClient2.Builder().url(ApiConfig.integralSignV2Path)
                .bodyType(UserSignHistory.class)
                .setContext(this).build();
        mHttpClient2.get(new HttpCallback() {
            @Override
            public void onSuccess(Object obj) {
                super.onSuccess(obj);
                CommonJson<UserSignHistory> json = (CommonJson<UserSignHistory>) obj;
                LogUtils.i("查询用户签到->>>" + JsonUtils.toJson(json));
                if (json != null) {
                    if (json.code == 0) {
                        int[] signedDays = json.data.getWeeks();
                        int signedDaysCount = json.data.getSignDays();
                        // today must be stored before hasSignRecord or noSignRecord runs, since
                        // both compare each weekday against it; setCurrentDayAnimation comes last
                        // for the same reason.
                        today = json.data.getWeek();
                        userSignDaysTv.setText("已连续签到" + signedDaysCount + "天");
                        // Example: weeks [1, 2] and today 4 make hasSignRecord open Monday and
                        // Tuesday, grey Wednesday and close Friday to Sunday, leaving Thursday
                        // tappable.
                        if (signedDays != null && signedDays.length > 0) {
                            hasSignRecord(signedDays);
                        } else {
                            noSignRecord();
                        }
                        setCurrentDayAnimation(signedDays);
                    } else {
                        // Any non-zero code locks all seven boxes so no sign-in can be attempted,
                        // then shows the server message.
                        mondayLayout.setTag(false);
                        tuesdayLayout.setTag(false);
                        wednesdayLayout.setTag(false);
                        thursdayLayout.setTag(false);
                        fridayLayout.setTag(false);
                        saturdayLayout.setTag(false);
                        sundayLayout.setTag(false);
                        ToastUtils.showLong(json.msg);
                    }
                } else {
                    // A null reply gets the generic network error toast, while a transport failure
                    // below only shows its error text.
                    showErrorNetWorkToast();
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                super.onFailure(errorMsg);
                ToastUtils.showLong(errorMsg);
            }
        });
    }

    /**
     * 获取购物车数量
     */
    private void getShopping() {
        // GET to shopcartInfoCountPath for the current shop code, with the reply parsed as an
        // Integer count.
        HttpClient2 mHttpClient2 = new HttpClient2.Builder().url(ApiConfig.shopcartInfoCountPath)
                .param("groupCode", Config.CURRENT_SHOP_CODE)
                .bodyType(Integer.class)
                .setContext(this).build();
        mHttpClient2.get(new HttpCallback() {
            @Override
            public void onSuccess(Object obj) {
                super.onSuccess(obj);
                CommonJson<Integer> json = (CommonJson<Integer>) obj;
                if (json.code == 0) {
                    if (json.data != null) {
                        // The badge is shown and then hidden again for counts of zero or less: 3
                        // shows "3", while 0 sets "0" but hides the badge. A null count also hides
                        // it.
                        shoppingNumber.setVisibility(View.VISIBLE);
                        count = json.data;
                        shoppingNumber.setText(count + "");
                        if (count <= 0)
                            shoppingNumber.setVisibility(View.GONE);
                    } else {
                        shoppingNumber.setVisibility(View.GONE);
                    }
                } else {
                    ToastUtils.showShort(json.msg);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                // Failures show nothing and leave the badge untouched.
                super.onFailure(errorMsg);
            }
        });
    }

    /**
     * 用户签到
     */
    private void userSign() {

        // POST to integralSignPath with no parameters set here; the reply is kept as a generic
        // object and re-read through JSON.
        HttpClient2 mHttpClient2 = new HttpClient2.Builder().url(ApiConfig.integralSignPath)
                .bodyType(Object.class)
                .setContext(this).build();
        mHttpClient2.post(new HttpCallback() {
            @Override
            public void onSuccess(Object obj) {
                super.onSuccess(obj);
                // Serialises the parsed reply back to text so org.json can read code,
                // data.integral and data.giveIntegral; an empty string is treated as a network
                // error.
                String jsonData = JsonUtils.toJson(obj);
                if (!TextUtils.isEmpty(jsonData)) {
                    try {
                        JSONObject jsonObject = new JSONObject(jsonData);
                        if (jsonObject.getString("code").equals("0")) {
                            JSONObject data = (JSONObject) jsonObject.get("data");
                            // This local userIntegral holds the total from the sign-in reply and
                            // is separate from the field of the same name. signIntegral is the
                            // amount this sign-in added. Both go into the SignPop, and the total
                            // also goes into the points text.
                            int userIntegral = data.getInt("integral");
                            int signIntegral = data.getInt("giveIntegral");
                            SignPop signPop = new SignPop(UserSignActivity.this);
                            signPop.setIntergal(userIntegral, signIntegral);
                            signPop.showPopupWindow();
                            intergalCountTv.setText("" + userIntegral);
                            // Reloading history redraws today's box with the coloured opened image
                            // and locks it. Reloading points then replaces the total with the
                            // value from the points endpoint.
                            querySignHistory();
                            queryUserIntegral();

                        } else {
                            ToastUtils.showLong(jsonObject.getString("msg"));
                        }
                    } catch (JSONException e) {
                        // A missing code, msg, data, integral or giveIntegral key throws
                        // JSONException and ends in the network error toast.
                        showErrorNetWorkToast();
                    }
                } else {
                    showErrorNetWorkToast();
                }

            }

            @Override
            public void onFailure(String errorMsg) {
                super.onFailure(errorMsg);
                showErrorNetWorkToast();
            }
        });
    }

    /**
     * 查询用户积分
     */
    private void queryUserIntegral() {

        // GET to integralPointPath, built without setContext unlike the other requests; the
        // reply's data is read as a plain integer point total.
        HttpClient2 mHttpClient2 = new HttpClient2.Builder().url(ApiConfig.integralPointPath)
                .bodyType(Object.class)
                .build();
        mHttpClient2.get(new HttpCallback() {
            @Override
            public void onSuccess(Object obj) {
                super.onSuccess(obj);
                String jsonData = JsonUtils.toJson(obj);
                if (!TextUtils.isEmpty(jsonData)) {
                    try {
                        JSONObject jsonObject = new JSONObject(jsonData);
                        // On code 0 it stores data as the point total and displays it; other codes
                        // show the server message instead.
                        if ((int) jsonObject.get("code") == 0) {
                            userIntegral = jsonObject.getInt("data");
                            intergalCountTv.setText("" + userIntegral);
                        } else {
                            ToastUtils.showShort(jsonObject.getString("msg"));
                        }
                    } catch (JSONException e) {
                        // Parse errors are only logged, so the previous points text stays.
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(String errorMsg) {
                super.onFailure(errorMsg);
                // Shows a fixed network-error message instead of errorMsg.
                ToastUtils.showShort("网络错误,请稍后重试!");
            }
        });

    }


    /**
     * Linear search of the signed weekday list; sourceWeeks must not be null, which
     * querySignHistory checks before calling hasSignRecord.
     */
    public boolean isContains(int[] sourceWeeks, int currentIndex) {
        for (int i : sourceWeeks) {
            if (i == currentIndex) return true;
        }
        return false;
    }

    /**
     * Every signed day is drawn as opened first. Each unsigned day is then greyed if it is before
     * today or closed if it is after today. An unsigned today keeps its image and its tag, and
     * values outside 1 to 7 in the list change nothing in setSignedBox.
     */
    private void hasSignRecord(int[] signedWeeks) {
        for (int signedDay : signedWeeks) {
            setSignedBox(signedDay);
        }
        if (today != -1) {
            for (int i = 1; i <= 7; i++) {
                if (!isContains(signedWeeks, i)) {
                    if (i < today) {
                        setOutTimeBox(i);
                    } else if (i > today) {
                        setCannotSignNow(i);
                    }
                }
            }
        }
    }

    /**
     * Same split as hasSignRecord with nothing signed: days before today turn grey and days after
     * turn closed, while today stays tappable. Example: with today 1, Tuesday to Sunday are closed
     * and nothing is greyed.
     */
    private void noSignRecord() {
        if (today != -1) {
            for (int i = 1; i <= 7; i++) {
                if (i < today) {
                    setOutTimeBox(i);
                } else if (i > today) {
                    setCannotSignNow(i);
                }
            }
        }
    }

    /**
     * Past unsigned day: grey box and locked tag. Numbers outside 1 to 7 do nothing.
     */
    private void setOutTimeBox(int index) {
        switch (index) {
            case 1:
                mondayIV.setImageResource(R.drawable.icon_user_sign_grey_box);
                mondayLayout.setTag(false);
                break;
            case 2:
                tuesdayIV.setImageResource(R.drawable.icon_user_sign_grey_box);
                tuesdayLayout.setTag(false);
                break;
            case 3:
                wednesdayIV.setImageResource(R.drawable.icon_user_sign_grey_box);
                wednesdayLayout.setTag(false);
                break;
            case 4:
                thursdayIV.setImageResource(R.drawable.icon_user_sign_grey_box);
                thursdayLayout.setTag(false);
                break;
            case 5:
                fridayIV.setImageResource(R.drawable.icon_user_sign_grey_box);
                fridayLayout.setTag(false);
                break;
            case 6:
                saturdayIV.setImageResource(R.drawable.icon_user_sign_grey_box);
                saturdayLayout.setTag(false);
                break;
            case 7:
                sundayIV.setImageResource(R.drawable.icon_user_sign_grey_box);
                sundayLayout.setTag(false);
                break;
        }
    }

    /**
     * Signed day: today's box gets the coloured opened image and earlier days the plain opened
     * image; either way the tag is locked.
     */
    private void setSignedBox(int index) {
        switch (index) {
            case 1:
                if (index == today) {
                    mondayIV.setImageResource(R.drawable.icon_user_sign_box_opened_has_color);
                    mondayLayout.setTag(false);
                } else {
                    mondayIV.setImageResource(R.drawable.icon_user_sign_box_opened);
                    mondayLayout.setTag(false);
                }
                break;
            case 2:
                if (index == today) {
                    tuesdayIV.setImageResource(R.drawable.icon_user_sign_box_opened_has_color);
                    tuesdayLayout.setTag(false);
                } else {
                    tuesdayIV.setImageResource(R.drawable.icon_user_sign_box_opened);
                    tuesdayLayout.setTag(false);
                }
                break;
            case 3:
                if (index == today) {
                    wednesdayIV.setImageResource(R.drawable.icon_user_sign_box_opened_has_color);
                    wednesdayLayout.setTag(false);
                } else {
                    wednesdayIV.setImageResource(R.drawable.icon_user_sign_box_opened);
                    wednesdayLayout.setTag(false);
                }
                break;
            case 4:
                if (index == today) {
                    thursdayIV.setImageResource(R.drawable.icon_user_sign_box_opened_has_color);
                    thursdayLayout.setTag(false);
                } else {
                    thursdayIV.setImageResource(R.drawable.icon_user_sign_box_opened);
                    thursdayLayout.setTag(false);
                }
                break;
            case 5:
                if (index == today) {
                    fridayIV.setImageResource(R.drawable.icon_user_sign_box_opened_has_color);
                    fridayLayout.setTag(false);
                } else {
                    fridayIV.setImageResource(R.drawable.icon_user_sign_box_opened);
                    fridayLayout.setTag(false);
                }
                break;
            case 6:
                if (index == today) {
                    saturdayIV.setImageResource(R.drawable.icon_user_sign_box_opened_has_color);
                    saturdayLayout.setTag(false);
                } else {
                    saturdayIV.setImageResource(R.drawable.icon_user_sign_box_opened);
                    saturdayLayout.setTag(false);
                }
                break;
            case 7:
                if (index == today) {
                    sundayIV.setImageResource(R.drawable.icon_user_sign_box_opened_has_color);
                    sundayLayout.setTag(false);
                } else {
                    sundayIV.setImageResource(R.drawable.icon_user_sign_box_opened);
                    sundayLayout.setTag(false);
                }
                break;
        }
    }

    /**
     * Future day: closed box and locked tag, so it cannot be tapped before its own day.
     */
    private void setCannotSignNow(int index) {
        switch (index) {
            case 1:
                mondayIV.setImageResource(R.drawable.icon_user_sign_box_close);
                mondayLayout.setTag(false);
                break;
            case 2:
                tuesdayIV.setImageResource(R.drawable.icon_user_sign_box_close);
                tuesdayLayout.setTag(false);
                break;
            case 3:
                wednesdayIV.setImageResource(R.drawable.icon_user_sign_box_close);
                wednesdayLayout.setTag(false);
                break;
            case 4:
                thursdayIV.setImageResource(R.drawable.icon_user_sign_box_close);
                thursdayLayout.setTag(false);
                break;
            case 5:
                fridayIV.setImageResource(R.drawable.icon_user_sign_box_close);
                fridayLayout.setTag(false);
                break;
            case 6:
                saturdayIV.setImageResource(R.drawable.icon_user_sign_box_close);
                saturdayLayout.setTag(false);
                break;
            case 7:
                sundayIV.setImageResource(R.drawable.icon_user_sign_box_close);
                sundayLayout.setTag(false);
                break;

        }
    }

}
