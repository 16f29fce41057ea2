/*
 * Runs one countdown at a time and posts the remaining time to the default EventBus on each tick
 * and once at the end. String2Date and calLastedTime turn an end time into the milliseconds that
 * downTime expects.
 */
package com.quanolix.utils;

import android.os.CountDownTimer;

import com.quanolix.bean.HomeMovableDownTimeBean;

import org.greenrobot.eventbus.EventBus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Promotion countdown: posts the time left as a HomeMovableDownTimeBean every second.
 */
public class CountDownUtils {
    /**
     * Shared by all callers, so starting a new countdown cancels the one before it.
     */
    private static CountDownTimer timer;

    public static Date String2Date(String time) throws ParseException {
        // A fresh formatter on each call means no formatter instance is shared between threads.
        // The text is read in the device's default time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time);
    }

    /** @return milliseconds from now until end. */
    public static long calLastedTime(Date end, Date now) {
        // Negative once end is before now.
        return end.getTime() - now.getTime();
    }

    public static void downTime(long millis) {
        cancelTime();
        timer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division rounds down: 59,999 ms posts 59 seconds.
                post(millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {
                // Posts all zeros, with day left empty.
                post(0);
            }
        };
        timer.start();
    }

    private static void post(long seconds) {
        HomeMovableDownTimeBean bean = new HomeMovableDownTimeBean();
        // Example: 90,061 seconds gives day 1, hour 1, minute 1, second 1. No value is
        // zero-padded, and day is empty rather than 0 when less than a day is left.
        long day = seconds / 86400;
        bean.setDay(day > 0 ? String.valueOf(day) : "");
        bean.setHour(String.valueOf(seconds % 86400 / 3600));
        bean.setMinute(String.valueOf(seconds % 3600 / 60));
        bean.setSecond(String.valueOf(seconds % 60));
        EventBus.getDefault().post(bean);
    }

    /**
     * Does nothing when no countdown is running. timer is then null, so a second call also does
     * nothing.
     */
    public static void cancelTime() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
