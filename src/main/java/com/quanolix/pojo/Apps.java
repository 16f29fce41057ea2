/*
 * Holds the latest app version: version text, release notes, download address and the
 * force-upgrade flag, all read-only strings.
 */
package com.quanolix.pojo;

/**
 * The latest app version. forceUpgrade "Y" forces the update.
 */
public class Apps {

    private String appVersion;
    private String appContent;
    private String downloadUrl;
    private String forceUpgrade;

    public String getAppVersion() {
        return appVersion;
    }

    public String getAppContent() {
        return appContent;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getForceUpgrade() {
        return forceUpgrade;
    }
}
