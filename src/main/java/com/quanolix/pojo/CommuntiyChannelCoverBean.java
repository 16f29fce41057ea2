package com.quanolix.pojo;

import java.util.List;

/**
 * A page of community articles.
 */
public class CommuntiyChannelCoverBean {

    /**
     * One page of articles; there is no paging flag here, unlike HeavenListBean.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String title;
        private String titleImg;
        private String channelname;
        /**
         * Counts are ints and default to 0 when the response omits them.
         */
        private int likeNumber;
        private int shareNumber;

        public String getTitle() {
            return title;
        }

        public String getTitleImg() {
            return titleImg;
        }

        public String getChannelname() {
            return channelname;
        }

        public int getLikeNumber() {
            return likeNumber;
        }

        public int getShareNumber() {
            return shareNumber;
        }
    }
}
