/*
 * Binds HomeFragmentNews's views from a source view and sends clicks on seven of them to
 * target.OnclickView. The constructor looks up each id as a required view, casting it to the
 * field's type where the field has one. Each clickable view is kept in a private field so unbind
 * can remove its listener. unbind works only once: it sets target to null last, so a second call
 * throws IllegalStateException.
 */
package com.quanolix.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanolix.R;

/**
 * View injection for HomeFragmentNews.
 */
public class HomeFragmentNews_ViewBinding<T extends HomeFragmentNews>
        implements Unbinder {
    /**
     * Target for injection.
     */
    protected T target;
    /**
     * These seven views are kept only so unbind can remove their listeners; location and
     * layout_empty have no target field, so these are their only references.
     */
    private View addressView;
    private View shoppingView;
    private View searchView;
    private View codeView;
    private View menuView;
    private View locationView;
    private View emptyView;

    /**
     * Simple constructor used to inject target.
     *
     * @param target Target for binding.
     * @param source View on which IDs will be searched.
     */
    @UiThread
    public HomeFragmentNews_ViewBinding(final T target, View source) {
        // If an id is missing or has the wrong type, the lookup throws, and the description string
        // becomes part of that error message.
        this.target = target;
        target.rvWorkList =
                Utils.findRequiredViewAsType(source, R.id.rv_work_list, "field 'rvWorkList'",
                        RecyclerView.class);
        target.srlWorkList =
                Utils.findRequiredViewAsType(source, R.id.srl_work_list, "field 'srlWorkList'",
                        SwipeRefreshLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_address, "field 'tv_address' and method 'OnclickView'");
        target.tv_address =
                Utils.castView(view, R.id.tv_address, "field 'tv_address'", TextView.class);
        addressView = view;
        // ButterKnife's debouncing listener drops a second click that comes in before the first
        // has been handled, so fast repeated taps reach OnclickView only once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnclickView(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.shopping, "field 'shopping' and method 'OnclickView'");

        // shopping is kept as a plain View, so no cast is made.
        target.shopping = view;
        shoppingView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnclickView(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_search, "field 'view_search' and method 'OnclickView'");
        target.view_search =
                Utils.castView(view, R.id.view_search, "field 'view_search'", TextView.class);
        searchView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnclickView(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_code, "field 'iv_code' and method 'OnclickView'");

        target.iv_code =
                Utils.castView(view, R.id.iv_code, "field 'iv_code'", ImageView.class);
        codeView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnclickView(view);
            }
        });
        // The views bound from here to rlHomeLayout get no click handler.
        target.fr_layout_empty =
                Utils.findRequiredViewAsType(source, R.id.fr_layout_empty, "field 'fr_layout_empty'",
                        FrameLayout.class);
        target.title =
                Utils.findRequiredViewAsType(source, R.id.title, "field 'title'",
                        TextView.class);
        target.shopping_number =
                Utils.findRequiredViewAsType(source, R.id.shopping_number, "field 'shopping_number'",
                        TextView.class);
        target.frTask =
                Utils.findRequiredViewAsType(source, R.id.fr_task, "field 'frTask'",
                        LinearLayout.class);
        target.ivBar =
                Utils.findRequiredViewAsType(source, R.id.iv_bar, "field 'ivBar'",
                        ImageView.class);
        target.rlTask =
                Utils.findRequiredViewAsType(source, R.id.rl_task, "field 'rlTask'",
                        RelativeLayout.class);
        // The tlTab field is bound to the tl_tab_two id.
        target.tlTab =
                Utils.findRequiredViewAsType(source, R.id.tl_tab_two, "field 'tlTab'",
                        TabLayout.class);
        target.rlHomeLayout =
                Utils.findRequiredViewAsType(source, R.id.rl_home_layout, "field 'rlHomeLayout'",
                        RelativeLayout.class);
        // The field is named menuLayout, but the id it comes from is fr_menu.
        view = Utils.findRequiredView(source, R.id.fr_menu, "field 'menuLayout' and method 'OnclickView'");

        target.menuLayout =
                Utils.castView(view, R.id.fr_menu, "field 'menuLayout'", FrameLayout.class);
        menuView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnclickView(view);
            }
        });
        // Bound only for the click handler; the fragment has no field for this view.
        view = Utils.findRequiredView(source, R.id.location, "method 'OnclickView'");
        locationView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnclickView(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_empty, "method 'OnclickView'");
        emptyView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnclickView(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads target into a local first so the guard and all the clearing below use the same
        // reference.
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.rvWorkList = null;
        target.srlWorkList = null;
        target.tv_address = null;
        target.shopping = null;
        target.view_search = null;
        target.iv_code = null;
        target.fr_layout_empty = null;
        target.title = null;
        target.shopping_number = null;
        target.frTask = null;
        target.ivBar = null;
        target.rlTask = null;
        target.tlTab = null;
        target.rlHomeLayout = null;
        target.menuLayout = null;
        // The listeners hold the fragment through target, so removing them stops these views from
        // keeping the fragment alive.
        addressView.setOnClickListener(null);
        addressView = null;
        shoppingView.setOnClickListener(null);
        shoppingView = null;
        searchView.setOnClickListener(null);
        searchView = null;
        codeView.setOnClickListener(null);
        codeView = null;
        menuView.setOnClickListener(null);
        menuView = null;
        locationView.setOnClickListener(null);
        locationView = null;
        emptyView.setOnClickListener(null);
        emptyView = null;
        // Cleared last so that calling unbind again fails at the guard instead of clearing views a
        // second time.
        this.target = null;
    }
}
