/*
 * Holds three public strings, condition, content and contents, with no logic.
 */
package com.quanolix.pojo;

public class ActivityBean {

    public String condition;
    public String content;
    public String contents;
}
