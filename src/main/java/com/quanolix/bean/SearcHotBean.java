/*
 * Holds the hot search data. headKeyWord is one word on its own, and klist groups the other
 * keywords into named classes, each with an image, an emphasis flag and its KeyWord list.
 */
package com.quanolix.bean;

import com.quanolix.pojo.KeyWord;

import java.util.List;

/**
 * The hot search words: headKeyWord fills the search box, klist groups the rest.
 */
public class SearcHotBean {

    private String headKeyWord;
    private List<KlistBean> klist;

    public String getHeadKeyWord() {
        return headKeyWord;
    }

    public List<KlistBean> getKlist() {
        return klist;
    }

    /**
     * One keyword class. The only field with a setter is its name, so the name can be replaced
     * after the data is read.
     */
    public static class KlistBean {

        private String kwClassifysName;
        private String img;
        private String emphasisFlag;
        private List<KeyWord> keywordList;

        public String getKwClassifysName() {
            return kwClassifysName;
        }

        public void setKwClassifysName(String kwClassifysName) {
            this.kwClassifysName = kwClassifysName;
        }

        public String getImg() {
            return img;
        }

        public String getEmphasisFlag() {
            return emphasisFlag;
        }

        public List<KeyWord> getKeywordList() {
            return keywordList;
        }
    }
}
