package com.quanolix.pojo;

/**
 * One picture of a home skin and where it goes.
 */
public class HomeDermaItemBean {

    private String url;
    private int wide;
    private int high;

    public String getUrl() {
        return url;
    }

    public int getWide() {
        return wide;
    }

    public int getHigh() {
        return high;
    }
}
