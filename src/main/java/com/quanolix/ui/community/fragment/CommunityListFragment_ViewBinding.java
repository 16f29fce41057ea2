/*
 * Binds the fragment's cover list, refresh layout, empty-text view, tab bar and WebView from its
 * inflated layout, and nulls all five on unbind.
 */
package com.quanolix.ui.community.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanolix.R;

public class CommunityListFragment_ViewBinding<T extends CommunityListFragment> implements Unbinder {
    protected T target;

    @UiThread
    public CommunityListFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is absent from the layout or the view
        // has a different type, so a missing view fails at binding time rather than at first use.
        target.rvBaoList = Utils.findRequiredViewAsType(source, R.id.rv_bao_list, "field 'rvBaoList'", RecyclerView.class);
        target.srlBaoList = Utils.findRequiredViewAsType(source, R.id.srl_bao_list, "field 'srlBaoList'", SwipeRefreshLayout.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.tbBao = Utils.findRequiredViewAsType(source, R.id.tb_bao, "field 'tbBao'", TabLayout.class);
        target.webBaoshe = Utils.findRequiredViewAsType(source, R.id.web_baoshe, "field 'webBaoshe'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Unbinding twice throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rvBaoList = null;
        target.srlBaoList = null;
        target.tvNoData = null;
        target.tbBao = null;
        target.webBaoshe = null;

        // Clearing target last is what lets the guard above detect a repeated unbind.
        this.target = null;
    }
}
