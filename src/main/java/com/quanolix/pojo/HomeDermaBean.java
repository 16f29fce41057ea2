package com.quanolix.pojo;

/**
 * A home skin; detailImgUrl is a JSON array of HomeDermaItemBean.
 */
public class HomeDermaBean {

    private String dermaId;
    private String dermaName;
    private String imgUrl;
    private String detailImgUrl;

    public String getDermaId() {
        return dermaId;
    }

    public String getDermaName() {
        return dermaName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getDetailImgUrl() {
        return detailImgUrl;
    }
}
