package com.quanolix.bean;

/**
 * EventBus event posted when a share comes back; type is "shareCallback".
 */
public class ShareResultBean {

    private String type;

    public ShareResultBean(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
