/*
 * Binds the fragment's four view fields from its inflated layout and sends clicks on
 * tv_change_store to onViewClicked, and unbind undoes both. Each findRequired call throws if its
 * id is missing from the layout.
 */
package com.quanolix.address.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanolix.R;

import common.view.SwipeRefreshRecyclerView;

public class AddressListFragment_ViewBinding<T extends AddressListFragment> implements Unbinder {
	protected T target;
	private View changeStoreView;
	@UiThread
	public AddressListFragment_ViewBinding(T target, View source) {
		this.target = target;
		target.tvChangeStoreName = Utils.findRequiredViewAsType(source, R.id.tv_change_store_name, "field 'tvChangeStoreName'", TextView.class);
		View changeStoreClick = Utils.findRequiredView(source, R.id.tv_change_store, "field 'tvChangeStore' and method 'onViewClicked'");
		target.tvChangeStore = Utils.castView(changeStoreClick, R.id.tv_change_store, "field 'tvChangeStore'", TextView.class);
		changeStoreView = changeStoreClick;
		// DebouncingOnClickListener drops quick repeat clicks, so a double tap opens the location
		// screen once.
		changeStoreClick.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onViewClicked(view);
			}
		});
		target.rlChangeStore = Utils.findRequiredViewAsType(source, R.id.rl_change_store, "field 'rlChangeStore'", RelativeLayout.class);
		target.mListViewProduct = Utils.findRequiredViewAsType(source, R.id.ProductSwipeRefreshRecyclerView, "field 'mListViewProduct'", SwipeRefreshRecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// unbind may run only once; a second call throws because target is already null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		target.tvChangeStoreName = null;
		target.tvChangeStore = null;
		target.rlChangeStore = null;
		target.mListViewProduct = null;

		// Removing the listener stops the view from holding a reference to the fragment.
		changeStoreView.setOnClickListener(null);
		changeStoreView = null;

		this.target = null;
	}
}
