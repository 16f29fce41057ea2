/*
 * Holds one page of points records for a paged list: list carries the rows and hasNextPage tells
 * the caller whether another page exists.
 */
package com.quanolix.pojo;

import java.util.List;

/**
 * A page of points records; type tells gain from spending.
 */
public class IntegralDetailBean {

    /**
     * Nothing in this class assigns list or hasNextPage, so they read null and false unless the
     * object is filled from outside.
     */
    private List<ListBean> list;
    private boolean hasNextPage;

    public List<ListBean> getList() {
        return list;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    /**
     * Every value, amounts included, is a String, so arithmetic on number or nowIntegral needs
     * parsing first.
     */
    public static class ListBean {

        private String type;
        private String number;
        private String cause;
        private String nowIntegral;
        private String time;

        public String getType() {
            return type;
        }

        public String getNumber() {
            return number;
        }

        public String getCause() {
            return cause;
        }

        public String getNowIntegral() {
            return nowIntegral;
        }

        public String getTime() {
            return time;
        }
    }
}
