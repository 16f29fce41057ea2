package com.quanolix.bean;

/**
 * EventBus event asking the home screen to open a tab; from names the screen that posted it.
 */
public class JumpCartBean {

    private String from;

    public JumpCartBean(String from) {
        this.from = from;
    }

    public String getFrom() {
        return from;
    }
}
