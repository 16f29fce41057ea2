package com.quanolix.ui.home;

/**
 * EventBus event between screens: action names what to do, value, position and catalogId carry
 * its data.
 */
public class MessageEvent {

    private String action;
    private String value;
    private int position;
    private String catalogId;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getCatalogId() {
        return catalogId;
    }

    public void setCatalogId(String catalogId) {
        this.catalogId = catalogId;
    }
}
