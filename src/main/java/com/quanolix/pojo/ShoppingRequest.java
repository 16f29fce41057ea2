/*
 * Carries shop id, commodity id and a checked value, all Strings.
 */
package com.quanolix.pojo;

public class ShoppingRequest {
    public String shopId;
    public String commoDityId;
    public String shopCartChecked;
}
