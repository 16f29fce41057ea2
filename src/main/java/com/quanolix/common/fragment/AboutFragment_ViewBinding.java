/*
 * Connects an AboutFragment to its inflated layout. The constructor finds the version text, the
 * new-version description and the install/download button in the source view and stores them in
 * the target's fields. Clicks on the version text and on the button both go to the target's
 * ImeiClick through debouncing listeners. unbind undoes this by clearing the fields, detaching
 * both listeners and dropping the target, so the binder can be unbound only once.
 */
package com.quanolix.common.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanolix.R;

public class AboutFragment_ViewBinding<T extends AboutFragment> implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and that null marks the bindings as already
   * cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener this constructor attached.
   */
  private View versionView;

  private View installDownloadView;

  @UiThread
  public AboutFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Required lookup: it fails when the layout lacks tv_version, and the quoted description names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_version, "field 'version' and method 'ImeiClick'");
    target.version = Utils.castView(view, R.id.tv_version, "field 'version'", TextView.class);
    versionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ImeiClick(v);
      }
    });
    // The description text has no click handler, so it needs no saved view reference.
    target.newVersionDesc = Utils.findRequiredViewAsType(source, R.id.new_version_desc, "field 'newVersionDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.new_version_instaill_download, "field 'installDownload' and method 'ImeiClick'");
    target.installDownload = Utils.castView(view, R.id.new_version_instaill_download, "field 'installDownload'", Button.class);
    installDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ImeiClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call reaches this check and throws instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.version = null;
    target.newVersionDesc = null;
    target.installDownload = null;

    versionView.setOnClickListener(null);
    versionView = null;
    installDownloadView.setOnClickListener(null);
    installDownloadView = null;

    this.target = null;
  }
}
