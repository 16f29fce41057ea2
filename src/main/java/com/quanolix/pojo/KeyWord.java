/*
 * Carries one search keyword with an optional image and highlight flag.
 */
package com.quanolix.pojo;

/**
 * A search keyword; emphasisFlag marks the ones shown highlighted.
 */
public class KeyWord {

    private String keywordName;
    private String img;
    private String emphasisFlag;

    /**
     * Only keywordName is set here; img and emphasisFlag stay null unless filled from outside.
     */
    public KeyWord(String keywordName) {
        this.keywordName = keywordName;
    }

    public String getKeywordName() {
        return keywordName;
    }

    public String getImg() {
        return img;
    }

    public String getEmphasisFlag() {
        return emphasisFlag;
    }
}
