/*
 * Holds one ordered item's id, count and process as public strings.
 */
package com.quanolix.order;

public class PayProduct {
    public String process;
    public String countNumber;  // 下单商品数量
    public String commoDityId;  // 下单商品id
}
