/*
 * Connects a LocationActivity to its layout. The constructor finds each required view by id under
 * source, stores it in the activity's fields, sends clicks on cancel, location_address and im_back
 * to Onclick, and sends search text edits to onTextChanged. The view references and the text
 * watcher are kept in this object so that unbind can detach exactly those listeners, null the
 * activity's fields and drop the target. unbind may run only once per binding.
 */
package com.quanolix.location;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.quanolix.R;

import common.view.SwipeRefreshRecyclerView;

public class LocationActivity_ViewBinding<T extends LocationActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can clear this view's click listener; the activity's cancel field is
   * nulled separately.
   */
  private View viewCancel;

  private View viewSearch;

  /**
   * Kept so unbind removes this same watcher instance; removeTextChangedListener needs the exact
   * object that was added.
   */
  private TextWatcher viewSearchTextWatcher;

  private View viewLocationAddress;

  private View viewBack;

  @UiThread
  public LocationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing under source or the view is not a
    // MapView, so a layout without these views fails here rather than later.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", ImageView.class);
    target.titleBar = Utils.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.ll_title = Utils.findRequiredView(source, R.id.ll_title, "field 'll_title'");
    // One view serves as both the cancel field and a click source, so it is looked up once and
    // cast afterwards; the description string names both uses for the error raised if the id is
    // absent.
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'Onclick'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    viewCancel = view;
    // All three click sources go to the same Onclick, which must tell them apart by the view
    // passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onTextChanged'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", EditText.class);
    viewSearch = view;
    // Only onTextChanged is forwarded to the activity; the before and after callbacks do nothing.
    viewSearchTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(viewSearchTextWatcher);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshRecyclerView, "field 'mListView'", SwipeRefreshRecyclerView.class);
    // location_address and im_back have no activity field, only a listener, so just the view
    // reference is kept here.
    view = Utils.findRequiredView(source, R.id.location_address, "method 'Onclick'");
    viewLocationAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_back, "method 'Onclick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After a first unbind has set target to null below, a second call fails here instead of
    // touching cleared references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMapView = null;
    target.tip = null;
    target.titleBar = null;
    target.ll_title = null;
    target.cancel = null;
    target.search = null;
    target.tv_address = null;
    target.mListView = null;

    // Each listener is detached while its view reference is still held; nulling the reference
    // first would leave the listener attached to the view.
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    ((TextView) viewSearch).removeTextChangedListener(viewSearchTextWatcher);
    viewSearchTextWatcher = null;
    viewSearch = null;
    viewLocationAddress.setOnClickListener(null);
    viewLocationAddress = null;
    viewBack.setOnClickListener(null);
    viewBack = null;

    this.target = null;
  }
}
