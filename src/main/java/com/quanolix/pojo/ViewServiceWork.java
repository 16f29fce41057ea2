/*
 * Pairs a ServiceWork with its TextView and a flag that starts false.
 */
package com.quanolix.pojo;

import android.widget.TextView;

/**
 * 施工行政视图
 */

public class ViewServiceWork {
    public ServiceWork serviceWork;
    public TextView textView;
    public boolean flag = false;
}
