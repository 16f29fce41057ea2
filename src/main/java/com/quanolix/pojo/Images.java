/*
 * Holds one product picture with two address fields and an int width and height, and it is
 * Serializable so it can go into an Intent extra.
 */
package com.quanolix.pojo;

import java.io.Serializable;

/**
 * One picture of a product with its size.
 */
public class Images implements Serializable {

    /**
     * Public and also exposed through a getter and a setter, so it can be written either way.
     */
    public String imageUrl;
    private String url;
    private int wide;
    private int high;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getUrl() {
        return url;
    }

    public int getWide() {
        return wide;
    }

    public void setWide(int wide) {
        this.wide = wide;
    }

    public int getHigh() {
        return high;
    }

    public void setHigh(int high) {
        this.high = high;
    }
}
