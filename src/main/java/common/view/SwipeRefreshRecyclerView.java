/*
 * Combines a pull-to-refresh layout, a RecyclerView, an empty-data layout and an ErrorView from
 * one inflated layout, and switches among them through setLoading, showRecyclerView,
 * showEmptyLayout and showErrorLayout. No layout manager is set here, so the caller must attach a
 * LinearLayoutManager or subclass. Two scroll listeners run side by side: one forwards raw scroll
 * events to onRecyclerViewScrollListener, the other reports reaching the bottom and enables
 * pull-to-refresh only at the top. The refreshEnable flag lets a caller switch the pull gesture
 * off, and the other setEnabled calls respect it.
 */
package common.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanolix.R;

import common.util.DensityUtil;

/**
 * 下拉刷新控件
 */

public class SwipeRefreshRecyclerView extends FrameLayout {

    /**
     * Looked up by init; the state methods switch which of these views is visible.
     */
    RecyclerView mRecyclerView;//列表空间
    SwipeRefreshLayout mSwipeRefreshLayout;//下拉刷新控件
    ImageView mEmptyImgView;//空数据默认控件
    TextView mEmptyTitleView;//空数据默认控件
    View mEmptyLayout;
    ErrorView mErrorView;
    private OnScrollListener scrollListener;
    /**
     * Gets every onScrolled and onScrollStateChanged forwarded by the listener added in init;
     * while null nothing is forwarded.
     */
    private onRecyclerViewScrollListener recyclerViewScrollListener;
    /**
     * Default true; onScrolled and setRefreshing read it so their own setEnabled calls do not undo
     * a caller's switch-off.
     */
    private boolean refreshEnable = true;

    public SwipeRefreshRecyclerView(Context context) {
        super(context);
        init(context);
    }

    public SwipeRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * 返回内置Swipe
     *
     * @return 返回值
     */
    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return mSwipeRefreshLayout;
    }

    public void setRefreshEnable(boolean flag) {
        refreshEnable = flag;
        // Applied at once as well as stored, because onScrolled only reapplies it on the next
        // scroll step.
        mSwipeRefreshLayout.setEnabled(flag);
    }

    /**
     * 错误时的按钮监听
     *
     * @param listener 监听
     */
    public void setOnReloadBtnClickListener(View.OnClickListener listener) {
        mErrorView.setOnReloadBtnClickListener(listener);
    }

    /**
     * 设置滑动到最底部监听
     *
     * @param scrollListener 监听
     */
    public void setOnScrollChangeListener(OnScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    private void init(final Context context) {
        inflate(context, R.layout.swipe_refresh_recycler_view, this);
        mRecyclerView = (RecyclerView) findViewById(R.id.custom_recycler_view);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_widget);
        mEmptyImgView = (ImageView) findViewById(R.id.iv_empty);
        mEmptyTitleView = (TextView) findViewById(R.id.title);
        mEmptyLayout = findViewById(R.id.layout_empty);
        mErrorView = (ErrorView) findViewById(R.id.view_error);
        // Added with addOnScrollListener, so it runs alongside the listener that setUpRecyclerView
        // installs with setOnScrollListener.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (recyclerViewScrollListener != null) {
                    recyclerViewScrollListener.onRecyclerViewScrolled(recyclerView, dx, dy);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (recyclerViewScrollListener != null) {
                    recyclerViewScrollListener.onRecyclerViewScrollStateChanged(recyclerView, newState);
                }
            }
        });
        setUpRefreshLayout();
        setUpRecyclerView();
    }

    public void setOnRecyclerViewScrollListener(onRecyclerViewScrollListener recyclerViewScrollListener) {
        this.recyclerViewScrollListener = recyclerViewScrollListener;
    }

    private void setUpRecyclerView() {
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            // Direction of the latest onScrolled step: true only after a downward step (dy > 0).
            boolean isSlidingToLast = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {//当停止滑动时，判断是否为最后一个条目
                // Another manager type throws ClassCastException here, and with no manager the
                // call below throws once scrolling goes idle. Otherwise OnScrollChange(true) fires
                // when scrolling stops with the last item fully visible after a downward step,
                // e.g. position 9 of 10 items.
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // 当不滑动时
                if (newState == RecyclerView.SCROLL_STATE_IDLE && manager.findLastCompletelyVisibleItemPosition() == (manager.getItemCount() - 1) && isSlidingToLast) {//监听接口
                    if (scrollListener != null) {
                        scrollListener.OnScrollChange(true);
                    }
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                isSlidingToLast = dy > 0;
                // A null view or no children counts as top 0; a first child at top -12 gives a
                // negative value and turns refresh off.
                int topRowVerticalPosition = (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                // Runs on every scroll step, but keeps the gesture off while setRefreshEnable
                // has turned it off.
                mSwipeRefreshLayout.setEnabled(refreshEnable && topRowVerticalPosition >= 0);
            }
        });
    }

    private void setUpRefreshLayout() {
        // The pull must travel 128 pixels before a refresh is triggered.
        mSwipeRefreshLayout.setDistanceToTriggerSync(128);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.primary_);
    }

    /**
     * 设置适配器
     *
     * @param adapter
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * 显示空数据信息
     *
     * @param emptyTextId 加载为空的显示文字Id
     * @param emptyResId  加载为空显示的图片
     */
    public void showEmptyLayout(@StringRes int emptyTextId, int emptyResId) {
        // Zero keeps the previous title; the image is set regardless.
        if (emptyTextId > 0) {
            mEmptyTitleView.setText(emptyTextId);
        }
        mEmptyImgView.setImageResource(emptyResId);
        showEmptyLayout();
    }

    /**
     * 显示空数据信息
     *
     * @param emptyTextId 加载为空的显示文字Id
     */
    public void showEmptyLayout(@StringRes int emptyTextId) {
        if (emptyTextId > 0) {
            mEmptyTitleView.setText(emptyTextId);
        }
        showEmptyLayout();
    }

    /**
     * 显示空数据信息
     *
     * @param text 加载为空的显示文字
     */
    public void showEmptyLayout(String text) {
        mEmptyTitleView.setText(text);
        showEmptyLayout();
    }

    /**
     * Restyles the title as a tap target: white text, width and height from DensityUtil.dip2px for
     * 120 and 35, a border background, and a click that finishes the host. The context must be an
     * Activity or the cast throws on click, and the other show methods undo none of this styling.
     */
    public void showEmptyLayoutShopping(String text, final Context context) {
        mEmptyTitleView.setText(text);
        mEmptyTitleView.setTextColor(Color.WHITE);
        mEmptyTitleView.setWidth(DensityUtil.dip2px(context, 120.0F));
        mEmptyTitleView.setHeight(DensityUtil.dip2px(context, 35.0F));
        mEmptyTitleView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ((Activity) context).finish();
            }
        });
        mEmptyTitleView.setBackgroundResource(R.drawable.bg_textview_border);
        showEmptyLayout();
    }

    /**
     * Each public showEmptyLayout ends here, stopping the spinner and leaving the empty layout as
     * the visible content.
     */
    private void showEmptyLayout() {
        mSwipeRefreshLayout.setRefreshing(false);
        mRecyclerView.setVisibility(View.GONE);
        mEmptyLayout.setVisibility(View.VISIBLE);
        mErrorView.setVisibility(View.GONE);
    }

    /**
     * 刷新状态
     *
     * @param refreshing
     */
    public void setRefreshing(boolean refreshing) {
        // Passing false keeps the pull gesture available unless setRefreshEnable turned it off.
        mSwipeRefreshLayout.setEnabled(refreshing || refreshEnable);
        // Passing true enables the layout even when refreshEnable is false; e.g. with
        // refreshEnable false, setRefreshing(true) enables it and setRefreshing(false) disables it
        // again.
        mSwipeRefreshLayout.setRefreshing(refreshing);
    }

    /**
     * 显示RecyclerView
     */
    public void showRecyclerView() {
        mSwipeRefreshLayout.setRefreshing(false);
        mErrorView.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        mEmptyLayout.setVisibility(View.GONE);
    }

    public void scrollToPosition(int positon) {
        mRecyclerView.scrollToPosition(positon);
    }

    /**
     * The refresh layout stays visible, so only its spinner shows while the list, empty and error
     * views are gone.
     */
    public void setLoading() {
        mSwipeRefreshLayout.setRefreshing(true);
        mErrorView.setVisibility(View.GONE);
        mEmptyLayout.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.GONE);
    }

    /**
     * 显示错误信息
     *
     * @param text
     */
    public void showErrorLayout(String text) {
        // The String overload of ErrorView.showErrorLayout does not attach the reload listener.
        mSwipeRefreshLayout.setRefreshing(false);
        mErrorView.showErrorLayout(text);
        mRecyclerView.setVisibility(View.GONE);
        mEmptyLayout.setVisibility(View.GONE);
    }

    /**
     * 显示错误信息
     *
     * @param errorTextId
     */
    public void showErrorLayout(@StringRes int errorTextId) {
        // The int overload also attaches the reload listener to the error panel when one was set.
        mSwipeRefreshLayout.setRefreshing(false);
        mErrorView.showErrorLayout(errorTextId);
        mRecyclerView.setVisibility(View.GONE);
        mEmptyLayout.setVisibility(View.GONE);
    }

    private void showCheckNetworkLayout() {
        mSwipeRefreshLayout.setRefreshing(false);
        mErrorView.showCheckNetworkLayout();
        mSwipeRefreshLayout.setVisibility(View.GONE);
        mEmptyLayout.setVisibility(View.GONE);
    }

    public ImageView getEmptyImgView() {
        return mEmptyImgView;
    }

    public TextView getEmptyTitleView() {
        return mEmptyTitleView;
    }

    public View getEmptyLayout() {
        return mEmptyLayout;
    }

    public OnScrollListener getScrollListener() {
        return scrollListener;
    }

    /**
     * Changes empty-state content only; showEmptyLayout must still be called to make it visible.
     */
    public void setIcon(@DrawableRes int iconResId) {
        mEmptyImgView.setImageResource(iconResId);
    }

    public void setText(@StringRes int messageResId) {
        mEmptyTitleView.setText(messageResId);
    }

    public void setText(String message) {
        mEmptyTitleView.setText(message);
    }

    /**
     * A pull reaches this listener only while the layout is enabled, which refreshEnable and the
     * top check in onScrolled control.
     */
    public void setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        mSwipeRefreshLayout.setOnRefreshListener(listener);
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    /**
     * The shown code only ever passes true.
     */
    public interface OnScrollListener {
        void OnScrollChange(boolean isLast);
    }

    public interface onRecyclerViewScrollListener {
        void onRecyclerViewScrolled(RecyclerView recyclerView, int dx, int dy);

        void onRecyclerViewScrollStateChanged(RecyclerView recyclerView, int newState);
    }

}
