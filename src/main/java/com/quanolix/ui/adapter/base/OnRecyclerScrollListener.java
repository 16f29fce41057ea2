/*
 * Triggers paging from scroll events. Subclasses implement loadMore and attach this listener to a
 * RecyclerView, passing its adapter and LinearLayoutManager. The SwipeRefreshLayout they pass in
 * is used to skip loading during a pull refresh.
 */
package com.quanolix.ui.adapter.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Calls loadMore() when the list is scrolled down to its last row while no refresh is running.
 */
public abstract class OnRecyclerScrollListener extends RecyclerView.OnScrollListener {
    private final RecyclerView.Adapter adapter;
    private final SwipeRefreshLayout refreshLayout;
    private final LinearLayoutManager layoutManager;

    public OnRecyclerScrollListener(RecyclerView.Adapter adapter, SwipeRefreshLayout refreshLayout, LinearLayoutManager layoutManager) {
        this.adapter = adapter;
        this.refreshLayout = refreshLayout;
        this.layoutManager = layoutManager;
    }

    public abstract void loadMore();

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Fires on every downward scroll step while the last row is visible, so loadMore can run
        // several times in a row. Example: with 20 rows, it fires once position 19 shows.
        if (dy > 0 && !refreshLayout.isRefreshing()
                && layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
            loadMore();
        }
    }
}
