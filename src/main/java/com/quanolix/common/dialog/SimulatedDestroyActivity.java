/*
 * Declares a destroyed-state query that ToastDialog checks before its delayed dismiss.
 */
package com.quanolix.common.dialog;

public interface SimulatedDestroyActivity {
    
    boolean isDestroyed();
}
