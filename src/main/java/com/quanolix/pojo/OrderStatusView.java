/*
 * Pairs a mes string, null by default, with selectIndex, which starts at 0.
 */
package com.quanolix.pojo;

public class OrderStatusView {
    /*按钮名称*/
    public String mes;
    /*刷新标识*/
    public int selectIndex=0;
}
