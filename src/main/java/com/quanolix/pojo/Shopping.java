/*
 * Item data; number starts at 1, max at 5, isSelect true.
 */
package com.quanolix.pojo;

public class Shopping {
    public String id;
    public int number=1;
    public int max = 5;
    public String title;
    public double price;
    public String desc;

    public boolean isSelect=true;

}
