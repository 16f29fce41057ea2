/*
 * Shows a countdown as hour, minute and second labels inflated from countdownlayout. setCountDown
 * builds the single timer, and start and cancel run it one run at a time. Each tick rewrites the
 * seconds; minutes and hours are rewritten only when the lower fields roll over to 59. An
 * OnTimeChangeListener may supply the text for each field, and when it is absent or returns null
 * the computed number is shown.
 */
package com.quanolix.common.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quanolix.R;

/**
 * des:倒计时
 **/
public class CountDownView extends LinearLayout {


    private MyCount mc;
    private TextView tv_hour;
    private TextView tv_min;
    private TextView tv_sec;
    private TextView tv_divider1;
    private TextView tv_divider2;
    /**
     * Guards start and cancel; it stays true after the timer finishes on its own, so start does
     * nothing again until cancel is called.
     */
    private Boolean isStarted = false;
    private onTickFinish onTickFinish;
    private OnTimeChangeListener onTimeChangeListener;//时间变化接口

    public CountDownView(Context context) {
        this(context, null);
    }


    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        //调用布局管理器LayoutInflater
        LayoutInflater mLayoutInflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mLayoutInflater.inflate(R.layout.countdownlayout, this);

        tv_hour = (TextView) findViewById(R.id.tv_hour);
        tv_min = (TextView) findViewById(R.id.tv_min);
        tv_sec = (TextView) findViewById(R.id.tv_sec);
        tv_divider1 = (TextView) findViewById(R.id.tv_divider1);
        tv_divider2 = (TextView) findViewById(R.id.tv_divider2);


    }

    public CountDownView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnTimeChangeListener(OnTimeChangeListener onTimeChangeListener) {
        this.onTimeChangeListener = onTimeChangeListener;
    }

    /**
     * The timer is created once; later calls are ignored while one exists, and start needs one of
     * these overloads to have run first.
     */
    public void setCountDown(long maxMsecond, long intime) {
        if (mc == null) {

            mc = new MyCount(maxMsecond, intime);
        }

    }

    public void setCountDown(long hor, long min, long sec) {
        if (mc == null) {
            this.tv_hour.setText("" + hor);
            this.tv_min.setText("" + min);
            this.tv_sec.setText("" + sec);
            // Converts to milliseconds with a one-second tick: 1 h 2 min 3 s gives 3,600,000 +
            // 120,000 + 3,000 = 3,723,000 ms. The labels set above are not zero-padded.
            mc = new MyCount(hor * 60 * 60 * 1000 + min * 60 * 1000 + sec * 1000, 1000);
        }

    }

    public void start() {//开始倒计时
        if (!isStarted) {

            isStarted = true;
            mc.start();
        }
    }

    public void cancel() {
        if (isStarted) {

            mc.cancel();
            isStarted = false;
        }
    }

    public void setTextSize(float sp) {

        tv_hour.setTextSize(sp);
        tv_min.setTextSize(sp);
        tv_sec.setTextSize(sp);
        tv_divider1.setTextSize(sp);
        tv_divider2.setTextSize(sp);

    }

    /**
     * Leaves only the hour label visible.
     */
    public void hideTimer() {

        tv_min.setVisibility(View.GONE);
        tv_sec.setVisibility(View.GONE);
        tv_divider1.setVisibility(View.GONE);
        tv_divider2.setVisibility(View.GONE);
    }

    public void setOnTickFinishListener(onTickFinish onTickFinish) {
        this.onTickFinish = onTickFinish;
    }

    public interface onTickFinish {
        public void onFinish();
    }

    class MyCount extends CountDownTimer {
        private String sec = null;
        private String min = null;
        private String hour = null;


        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            if (onTickFinish != null) {
                onTickFinish.onFinish();
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Seconds are whole seconds left modulo 60, and the default text is zero-padded, so
            // 65,000 ms shows "05".
            if (onTimeChangeListener == null || (sec = onTimeChangeListener.onSecChange(millisUntilFinished / 1000 % 60)) == null) {

                long a = millisUntilFinished / 1000 % 60;

                if (a < 10) {
                    tv_sec.setText("0" + a);
                } else {
                    tv_sec.setText("" + a);
                }
            } else {


                // Listener text is parsed as an integer to decide on padding, so it must be a
                // plain number or valueOf throws.
                if (Integer.valueOf(sec) < 10) {
                    tv_sec.setText("0" + sec);
                } else {
                    tv_sec.setText(sec);
                }


            }
            // Minutes are redrawn only when the seconds read 59: 3,599,000 ms is 3599 s, giving
            // seconds 59 and minutes 3599 % 3600 / 60 = 59. The default minute text is not padded.
            if (millisUntilFinished / 1000 % 60 == 59) {


                if (onTimeChangeListener == null || (min = onTimeChangeListener.onMinChange(millisUntilFinished / 1000 % 3600 / 60)) == null) {
                    tv_min.setText("" + millisUntilFinished / 1000 % 3600 / 60);
                } else {
                    min = onTimeChangeListener.onMinChange(millisUntilFinished / 1000 % 3600 / 60);
                    tv_min.setText(min);
                }

            }

            // Hours are redrawn only when minutes and seconds are both 59: 7,199,000 ms is 7199 s,
            // giving 59, 59 and hours 7199 / 3600 = 1.
            if (millisUntilFinished / 1000 % 3600 / 60 == 59 && millisUntilFinished / 1000 % 60 == 59) {


                if (onTimeChangeListener == null || (hour = onTimeChangeListener.onHourChange((millisUntilFinished / 1000) / 3600)) == null) {
                    tv_hour.setText("" + (millisUntilFinished / 1000) / 3600);
                } else {
                    tv_hour.setText(hour);
                }

            }
        }

    }

    public interface OnTimeChangeListener {//时间变动监听接口
        public String onSecChange(long second);

        public String onMinChange(long minte);

        public String onHourChange(long hour);
    }
}
