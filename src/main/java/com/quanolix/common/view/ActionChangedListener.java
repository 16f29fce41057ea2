/*
 * Callback that receives an int action code when an action changes.
 */
package com.quanolix.common.view;

public interface ActionChangedListener{
    void onActionChanged(int action);
}
