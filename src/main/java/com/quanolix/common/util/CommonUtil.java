/*
 * Checks whether the camera can be used by trying to open the default camera; an exception or a
 * null camera counts as unavailable.
 */
package com.quanolix.common.util;

import android.hardware.Camera;

/**
 * 用于实现通用功能
 */
public class CommonUtil {

    /**
     * 判断摄像头是否可用
     * @return true 可用/false 不可用
     */
    public static boolean isCameraCanUse() {
        boolean canUse = true;
        Camera mCamera = null;
        try {
            mCamera = Camera.open();
            canUse = mCamera != null;
        } catch (Exception e) {
            canUse = false;
        }
        // The probe releases the camera it opened so that it does not keep holding it.
        if (canUse && mCamera != null) {
            mCamera.release();
        }
        return canUse;
    }
}
