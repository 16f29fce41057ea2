/*
 * Holds one community channel's id, name and address, read-only.
 */
package com.quanolix.pojo;

/**
 * A community channel.
 */
public class CommuntiyChannelBean {

    private String channelId;
    private String channelname;
    private String channelurl;

    public String getChannelId() {
        return channelId;
    }

    public String getChannelname() {
        return channelname;
    }

    public String getChannelurl() {
        return channelurl;
    }
}
