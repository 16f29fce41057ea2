/*
 * Copies the views of a fragment's inflated layout into fields of the target fragment and routes
 * clicks on three of those views to the target's onClickShare. The constructor does all lookups
 * and listener wiring at once, so it must run on the UI thread after the layout exists. unbind
 * reverses every step and may be called only once, because it clears target and a second call
 * throws.
 */
package com.quanolix.common.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanolix.R;

public class WebviewFragment_ViewBinding<T extends WebviewFragment>implements Unbinder {
    /**
     * Stays non-null from construction until unbind, and unbind uses null here to detect that
     * bindings were already cleared.
     */
    protected T target;
    /**
     * The clickable views are also kept here so unbind can detach their listeners after the
     * target's own fields are nulled.
     */
    private View viewFlBack;
    private View viewShopping;
    private View viewIvShare;
    @UiThread
    public WebviewFragment_ViewBinding(final T target, View source) {
        this.target = target;
        View view;
        target.mWebview = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebview'", WebView.class);
        target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pbProgress, "field 'pbProgress'", ProgressBar.class);
        // The raw view is looked up first and kept for listener removal, and is then cast for the
        // field; the description string is what the lookup reports if the id is missing from the
        // layout.
        view = Utils.findRequiredView(source, R.id.fl_back, "field 'fl_back' and method 'onClickShare'");
        target.fl_back = Utils.castView(view, R.id.fl_back, "field 'fl_back'", FrameLayout.class);
        viewFlBack = view;
        // A debouncing listener ignores a repeated click that arrives before the previous one is
        // handled, so a fast double tap calls onClickShare once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickShare(v);
            }
        });
        target.shopping_number = Utils.findRequiredViewAsType(source, R.id.shopping_number, "field 'shopping_number'", TextView.class);
        view = Utils.findRequiredView(source, R.id.shopping, "field 'shopping' and method 'onClickShare'");
        target.shopping = Utils.castView(view, R.id.shopping, "field 'shopping'", FrameLayout.class);
        viewShopping = view;
        // All three clickable views share the one onClickShare handler, so the handler has to tell
        // them apart from v, for example by its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickShare(v);
            }
        });
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // The field name fr_ll and the layout id fr_task differ, so renaming either side needs
        // care.
        target.fr_ll = Utils.findRequiredViewAsType(source, R.id.fr_task, "field 'fr_ll'", LinearLayout.class);

        view = Utils.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'onClickShare'");
        target.iv_share = Utils.castView(view, R.id.iv_share, "field 'iv_share'", ImageView.class);
        viewIvShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickShare(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is read into a local before the check, so a second unbind throws
        // IllegalStateException instead of nulling fields twice.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mWebview = null;
        target.pbProgress = null;
        target.fl_back = null;
        target.shopping_number = null;
        target.shopping = null;
        target.tv_title = null;
        target.fr_ll = null;
        target.iv_share = null;
        // Removing the listeners drops the views' references to the anonymous listeners, which
        // capture the target fragment.
        viewFlBack.setOnClickListener(null);
        viewFlBack = null;
        viewShopping.setOnClickListener(null);
        viewShopping = null;
        viewIvShare.setOnClickListener(null);
        viewIvShare = null;
        this.target = null;
    }
}
