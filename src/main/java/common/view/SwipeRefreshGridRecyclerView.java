/*
 * Combines a pull-to-refresh layout, a two-column RecyclerView, an empty-data layout and an
 * ErrorView, all inflated from one layout, into a single list widget. Callers move it between
 * states with setLoading, showRecyclerView, showEmptyLayout and showErrorLayout; each stops or
 * starts the spinner and sets which of the list, empty and error views is visible. A scroll
 * listener reports reaching the bottom after a downward scroll to the OnScrollListener, and keeps
 * pull-to-refresh usable only while the first attached row is not cut off at the top.
 */
package common.view;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanolix.R;

public class SwipeRefreshGridRecyclerView extends FrameLayout
{
	/**
	 * Child views filled by init; the state methods below switch which of them is visible.
	 */
	RecyclerView mRecyclerView;
	SwipeRefreshLayout mSwipeRefreshLayout;
	ImageView mEmptyImgView;
	TextView mEmptyTitleView;
	View mEmptyLayout;
	ErrorView mErrorView;
	/**
	 * Receives the reached-bottom signal; while null the signal is dropped.
	 */
	private OnScrollListener scrollListener;
	public SwipeRefreshGridRecyclerView( Context context )
	{
		super(context);
		init(context);
	}

	public SwipeRefreshGridRecyclerView( Context context, AttributeSet attrs )
	{
		super(context, attrs);
		init(context);
	}

	public SwipeRefreshLayout getSwipeRefreshLayout()
	{
		return mSwipeRefreshLayout;
	}

	public void setOnReloadBtnClickListener( View.OnClickListener listener ){
		mErrorView.setOnReloadBtnClickListener(listener);
	}

	public void setOnScrollChangeListener( OnScrollListener scrollListener)
	{
		this.scrollListener = scrollListener;
	}

	private void init( Context context )
	{
		inflate(context, R.layout.swipe_refresh_recycler_view, this);
		mRecyclerView = (RecyclerView) findViewById(R.id.custom_recycler_view);
		mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_widget);
		mEmptyImgView = (ImageView) findViewById(R.id.iv_empty);
		mEmptyTitleView = (TextView) findViewById(R.id.title);
		mEmptyLayout = findViewById(R.id.layout_empty);
		mErrorView = (ErrorView) findViewById(R.id.view_error);
		// Two columns; GridLayoutManager extends LinearLayoutManager, which the cast in
		// onScrollStateChanged relies on.
		GridLayoutManager manager = new GridLayoutManager(context, 2);
		mRecyclerView.setLayoutManager(manager);
		setUpRefreshLayout();
		setUpRecyclerView();
	}

	private void setUpRecyclerView()
	{
		mRecyclerView.setHasFixedSize(true);
		// setOnScrollListener fills a single slot, so a later call to it would replace this
		// listener.
		mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener(){
			// Direction of the latest onScrolled step: true after a downward step (dy > 0), false
			// after an upward or zero one.
			boolean isSlidingToLast = false;

			@Override
			public void onScrollStateChanged( RecyclerView recyclerView, int newState )
			{//当停止滑动时，判断是否为最后一个条目
				// Once scrolling settles with the last item fully visible after a downward step,
				// OnScrollChange(true) fires; e.g. with 20 items position 19 must be fully shown.
				// With no items both sides are -1, so only isSlidingToLast blocks the call.
				LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
				// 当不滑动时
				if(newState == RecyclerView.SCROLL_STATE_IDLE && manager.findLastCompletelyVisibleItemPosition() == (manager.getItemCount() - 1) && isSlidingToLast)
				{//监听接口
					if(scrollListener != null)
					{
						scrollListener.OnScrollChange(true);
					}
				}
			}

			@Override
			public void onScrolled( RecyclerView recyclerView, int dx, int dy )
			{
				super.onScrolled(recyclerView, dx, dy);
				isSlidingToLast = dy > 0;
				// A null view or no children counts as top 0, so refresh stays allowed; a first
				// child at top -30 gives a negative value.
				int topRowVerticalPosition = recyclerView == null || recyclerView.getChildCount() == 0 ? 0 : recyclerView.getChildAt(0).getTop();
				// Re-enables refresh on every scroll step while the first attached child is not
				// cut off at the top.
				mSwipeRefreshLayout.setEnabled(topRowVerticalPosition >= 0);
			}
		});
	}

	private void setUpRefreshLayout()
	{
		// The pull must travel 128 pixels before a refresh is triggered.
		mSwipeRefreshLayout.setDistanceToTriggerSync(128);
		mSwipeRefreshLayout.setColorSchemeResources(R.color.primary_);
	}

	/**
	 * 设置适配器
	 *
	 * @param adapter
	 */
	public void setAdapter( RecyclerView.Adapter adapter )
	{
		mRecyclerView.setAdapter(adapter);
	}

	/**
	 * 显示空数据信息
	 *
	 * @param emptyTextId 加载为空的显示文字Id
	 * @param emptyResId  加载为空显示的图片
	 */
	public void showEmptyLayout( @StringRes int emptyTextId, int emptyResId )
	{
		// Zero keeps the previous title, while the image below is set whatever emptyTextId is.
		if(emptyTextId > 0)
		{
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
	public void showEmptyLayout( @StringRes int emptyTextId )
	{
		if(emptyTextId > 0)
		{
			mEmptyTitleView.setText(emptyTextId);
		}
		showEmptyLayout();
	}

	/**
	 * 显示空数据信息
	 *
	 * @param text 加载为空的显示文字
	 */
	public void showEmptyLayout( String text )
	{
		mEmptyTitleView.setText(text);
		showEmptyLayout();
	}

	/**
	 * Every public showEmptyLayout ends here, stopping the spinner and leaving the empty layout as
	 * the visible content.
	 */
	private void showEmptyLayout()
	{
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
	public void setRefreshing( boolean refreshing )
	{
		// Passing false keeps the pull gesture available.
		mSwipeRefreshLayout.setEnabled(true);
		mSwipeRefreshLayout.setRefreshing(refreshing);
	}

	/**
	 * 显示RecyclerView
	 */
	public void showRecyclerView()
	{
		mSwipeRefreshLayout.setRefreshing(false);
		mErrorView.setVisibility(View.GONE);
		mRecyclerView.setVisibility(View.VISIBLE);
		mEmptyLayout.setVisibility(View.GONE);
	}

	public void scrollToPosition( int positon )
	{
		mRecyclerView.scrollToPosition(positon);
	}

	/**
	 * The refresh layout itself stays visible, so its spinner is what shows while the list, empty
	 * and error views are gone.
	 */
	public void setLoading()
	{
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
	public void showErrorLayout( String text )
	{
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
	public void showErrorLayout( @StringRes int errorTextId )
	{
		mSwipeRefreshLayout.setRefreshing(false);
		// The int overload also attaches the reload listener to the error panel when one was set.
		mErrorView.showErrorLayout(errorTextId);
		mRecyclerView.setVisibility(View.GONE);
		mEmptyLayout.setVisibility(View.GONE);
	}

	private void showCheckNetworkLayout()
	{
		mSwipeRefreshLayout.setRefreshing(false);
		mErrorView.showCheckNetworkLayout();
		mSwipeRefreshLayout.setVisibility(View.GONE);
		mEmptyLayout.setVisibility(View.GONE);
	}

	public ImageView getEmptyImgView()
	{
		return mEmptyImgView;
	}

	public TextView getEmptyTitleView()
	{
		return mEmptyTitleView;
	}

	public View getEmptyLayout()
	{
		return mEmptyLayout;
	}

	public OnScrollListener getScrollListener()
	{
		return scrollListener;
	}

	/**
	 * Changes empty-state content only; showEmptyLayout still has to be called to make it visible.
	 */
	public void setIcon(@DrawableRes int iconResId){
		mEmptyImgView.setImageResource(iconResId);
	}

	public void setText(@StringRes int messageResId){
		mEmptyTitleView.setText(messageResId);
	}

	public void setText(String message){
		mEmptyTitleView.setText(message);
	}

	public void setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener listener){
		mSwipeRefreshLayout.setOnRefreshListener(listener);
	}

	public RecyclerView getRecyclerView() {
		return mRecyclerView;
	}

	/**
	 * The shown code only ever passes true.
	 */
	public interface OnScrollListener
	{
		void OnScrollChange( boolean isLast );
	}

}
