package com.quanolix.bean;

/**
 * EventBus event telling listeners the cart or orders changed; type says what happened.
 */
public class LookCountBean {

    private String type;

    public LookCountBean(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
