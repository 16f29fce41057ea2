/*
 * Callback pair that reports a tap or a long press on an item by its index.
 */
package com.quanolix.ui.I;

public interface IPisotion {
    void clickPosition(int pos);
    void longClickPosition(int pos);
}
