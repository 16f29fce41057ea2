/*
 * Converts between density-independent units and pixels using the context's display metrics.
 * Results in pixels are clamped to at least 1, and the px-to-dp result is not clamped.
 */
package com.quanolix.common.dialog;

import android.content.Context;
import android.util.TypedValue;

public class SizeFactory {

    /**
     * 根据手机的分辨率从 dip 的单位 转成为 px
     */
    public static int dip2Px(Context context, float dpValue) {

        int devPX = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics()));

        // Any result below 1 becomes 1; for example, 0.3 dp at density 1 truncates to 0 and is
        // returned as 1.
        return devPX <= 0 ? 1 : devPX;
    }

    /**
     * 根据手机的分辨率从 px 的单位 转成为 dp
     */
    public static float px2Dip(Context context, int pxValue) {
        // A plain float division with no rounding or clamping; for example, 300 px at density 2
        // gives 150.0.
        return pxValue / context.getResources().getDisplayMetrics().density;
    }

    /**
     * 根据手机的分辨率将sp的单位改为px, 即为字体的大小
     */
    public static int sp2Px(Context context, float spValue) {
        int scalePx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, context.getResources().getDisplayMetrics());
        // Uses the font scale as well as density, and also clamps to at least 1.
        return scalePx <= 0 ? 1 : scalePx;
    }
}
