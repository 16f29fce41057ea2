package com.quanolix.ui.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quanolix.R;

import java.util.List;

/**
 * RecyclerView adapter over mDatas. Each row's view type is its position, so getmLayoutId gets the
 * position and may choose a layout per row. With loadMore on, a footer row tells whether more rows
 * are coming; loadMore(null or empty) marks the list finished.
 */
public abstract class RcyCommonAdapter<T> extends RecyclerView.Adapter<RcyViewHolder> {
    private static final int TYPE_FOOTER = -1;

    protected Context mContext;
    protected List<T> mDatas;
    private final boolean isLoadMore;
    private boolean loadFinish;

    public RcyCommonAdapter(Context context, List<T> datas, boolean loadMore, RecyclerView recyclerView) {
        mContext = context;
        mDatas = datas;
        isLoadMore = loadMore;
    }

    /** @param position the row's position (its view type) */
    public abstract int getmLayoutId(int position);

    public abstract void convert(RcyViewHolder holder, T item);

    /** Called when a row is clicked. */
    public void onItemClickListener(int position) {
    }

    /** Called when a row is long-clicked. */
    public void onItemLongClickListener(int position) {
    }

    private boolean hasFooter() {
        return isLoadMore && mDatas.size() > 0;
    }

    @Override
    public int getItemCount() {
        return mDatas.size() + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position < mDatas.size() ? position : TYPE_FOOTER;
    }

    @Override
    public RcyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            TextView footer = new TextView(mContext);
            footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            footer.setGravity(Gravity.CENTER);
            int padding = (int) (12 * mContext.getResources().getDisplayMetrics().density);
            footer.setPadding(padding, padding, padding, padding);
            return new RcyViewHolder(footer);
        }
        return new RcyViewHolder(LayoutInflater.from(mContext).inflate(getmLayoutId(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(RcyViewHolder holder, final int position) {
        if (getItemViewType(position) == TYPE_FOOTER) {
            ((TextView) holder.itemView).setText(loadFinish ? R.string.no_more_data : R.string.load_more);
            return;
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener(position);
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onItemLongClickListener(position);
                return true;
            }
        });
        convert(holder, mDatas.get(position));
    }

    /** Replaces the rows (first page). */
    public void refresh(List<T> datas) {
        mDatas.clear();
        mDatas.addAll(datas);
        loadFinish = false;
        notifyDataSetChanged();
    }

    /** Appends a page; null or empty means there are no more rows. */
    public void loadMore(List<T> datas) {
        if (datas == null || datas.isEmpty()) {
            loadFinish = true;
        } else {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    public boolean isLoadFinish() {
        return loadFinish;
    }
}
