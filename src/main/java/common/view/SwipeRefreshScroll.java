/*
 * Wraps an inflated layout that holds a pull-to-refresh container, a LinearLayout for
 * caller-supplied content, an empty panel and an ErrorView, and switches between loading, content,
 * empty and error states. init runs in each constructor because the public methods use the views
 * it looks up. Each state method starts or stops the refresh spinner and sets the other panels'
 * visibility. Callers change state by calling one of these methods rather than by touching the
 * views directly.
 */
package common.view;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quanolix.R;

/**
 * 自定义带有
 * 1、下拉刷新，2、嵌套RecyclerView,3、空布局，4、错误布局 四种状态
 */
public class SwipeRefreshScroll extends FrameLayout {

    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Content container: setAdapter appends views to it, setDelte removes them all, and the state
     * methods toggle its visibility.
     */
    LinearLayout mRecyclerView;
    ErrorView mErrorView;
    View mEmptyLayout;
    ImageView mEmptyImgView;
    TextView mEmptyTitleView;

    private OnScrollListener scrollListener;

    public SwipeRefreshScroll(Context context) {
        super(context);
        init(context);
    }

    public SwipeRefreshScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return mSwipeRefreshLayout;
    }

    ScrollBottomScrollView bottomScrollView;

    public void setOnReloadBtnClickListener(OnClickListener listener) {
        mErrorView.setOnReloadBtnClickListener(listener);
    }

    public void setOnScrollChangeListener(OnScrollListener listener) {
        this.scrollListener = listener;
    }

    private void init(Context context) {
        // Inflates with this as the root, so the layout's views become children of this
        // FrameLayout and the findViewById calls below can reach them.
        View.inflate(context, R.layout.swipe_refresh_scroll_view, this);
        mRecyclerView = (LinearLayout) findViewById(R.id.custom_recycler_view);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_widget);
        bottomScrollView = ((ScrollBottomScrollView) findViewById(R.id.mScrollView));
        mEmptyImgView = (ImageView) findViewById(R.id.iv_empty);
        mEmptyTitleView = (TextView) findViewById(R.id.title);
        mEmptyLayout = findViewById(R.id.layout_empty);
        mErrorView = (ErrorView) findViewById(R.id.view_error);

        // Runs after the lookups because it configures mSwipeRefreshLayout, which is still null
        // before them.
        setUpRefreshLayout();
        setUpRecyclerView();
    }

    private void setUpRecyclerView() {

    }

    private void setUpRefreshLayout() {
        // A pull must travel 128 pixels before a refresh fires.
        mSwipeRefreshLayout.setDistanceToTriggerSync(128);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.primary);
    }


    public void setAdapter(View view) {
        // Appends, so repeated calls stack views; call setDelte first to replace the content.
        mRecyclerView.addView(view);
    }

    public void setDelte() {
        if (mRecyclerView != null) {
            mRecyclerView.removeAllViews();
        }
    }

    /**
     * 设置空布局数据
     *
     * @param resStringId
     * @param resImageId
     */
    public void showEmptyLayout(@StringRes int resStringId, int resImageId) {
        // Resource IDs are positive, so 0 leaves the previous title in place; for example,
        // showEmptyLayout(0, icon) changes only the image.
        if (resStringId > 0) {
            mEmptyTitleView.setText(resStringId);
        }
        mEmptyImgView.setImageResource(resImageId);
        showEmptyLayout();
    }

    public void showEmptyLayout(@StringRes int resStringId) {
        if (resStringId > 0) {
            mEmptyTitleView.setText(resStringId);
        }
        showEmptyLayout();
    }

    public void showEmptyLayout(String msg) {
        mEmptyTitleView.setText(msg);
        showEmptyLayout();
    }


    /**
     * 处理显示逻辑
     */
    private void showEmptyLayout() {
        // Stops the spinner, so an empty result also ends a refresh in progress.
        mSwipeRefreshLayout.setRefreshing(false);
        mRecyclerView.setVisibility(GONE);
        mEmptyLayout.setVisibility(VISIBLE);
        mErrorView.setVisibility(GONE);
    }

    public void setRefreshing(boolean b) {
        // Passing false keeps the pull-to-refresh gesture available.
        mSwipeRefreshLayout.setEnabled(true);
        mSwipeRefreshLayout.setRefreshing(b);

    }

    public void showRecyclerView() {
        mSwipeRefreshLayout.setRefreshing(false);
        mErrorView.setVisibility(GONE);
        mRecyclerView.setVisibility(VISIBLE);
        mEmptyLayout.setVisibility(GONE);
    }

    public void setLoading() {
        // Only the spinner is left showing; all three panels stay hidden until another state
        // method is called.
        mSwipeRefreshLayout.setRefreshing(true);
        mErrorView.setVisibility(GONE);
        mEmptyLayout.setVisibility(GONE);
        mRecyclerView.setVisibility(GONE);
    }

    public void showErrorLayout(String errorMessage) {
        mSwipeRefreshLayout.setRefreshing(false);
        // This method hides the content and empty panels itself but leaves the error view's
        // display to ErrorView.
        mErrorView.showErrorLayout(errorMessage);
        mRecyclerView.setVisibility(GONE);
        mEmptyLayout.setVisibility(GONE);
    }

    public void showErrorLayout(@StringRes int resId) {
        mSwipeRefreshLayout.setRefreshing(false);
        mErrorView.showErrorLayout(resId);
        mRecyclerView.setVisibility(GONE);
        mEmptyLayout.setVisibility(GONE);
    }

    private void showCheckNetworkLayout() {
        mSwipeRefreshLayout.setRefreshing(false);
        mErrorView.showCheckNetworkLayout();
        mSwipeRefreshLayout.setVisibility(GONE);
        mEmptyLayout.setVisibility(GONE);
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

    public void setIcon(@DrawableRes int resImg) {
        // Changes the empty-panel image without switching state; call a showEmptyLayout overload
        // to display it.
        mEmptyImgView.setImageResource(resImg);
    }

    public void setText(@StringRes int resString) {
        mEmptyTitleView.setText(resString);
    }

    public void setText(String text) {
        mEmptyTitleView.setText(text);
    }

    public void setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        mSwipeRefreshLayout.setOnRefreshListener(listener);
    }


    public LinearLayout getRecyclerView() {
        return mRecyclerView;
    }

    public interface OnScrollListener {
        void OnScrollChange(boolean isBottom);
    }

}
