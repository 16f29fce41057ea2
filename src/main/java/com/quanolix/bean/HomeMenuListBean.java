package com.quanolix.bean;

import com.quanolix.ui.home.bean.HomeAllBean;

import java.util.List;

/**
 * A page of goods of a home menu tab.
 */
public class HomeMenuListBean {

    private List<HomeAllBean.ListBean.HomeConfigDateListBean.GoodMapsListBean> list;
    private boolean hasNextPage;

    public List<HomeAllBean.ListBean.HomeConfigDateListBean.GoodMapsListBean> getList() {
        return list;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }
}
