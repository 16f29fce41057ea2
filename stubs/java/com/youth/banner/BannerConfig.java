// Stand-in for the youth Banner library (com.youth.banner): banner styles.
package com.youth.banner;

public class BannerConfig {
    /** No page indicator under the images. */
    public static final int NOT_INDICATOR = 0;
}
