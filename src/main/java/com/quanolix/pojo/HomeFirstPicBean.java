/*
 * Holds the splash picture's address.
 */
package com.quanolix.pojo;

/**
 * The splash picture.
 */
public class HomeFirstPicBean {

    private String url;

    public String getUrl() {
        return url;
    }
}
