// Stand-in for ImmersionFragment (com.gyf.barlibrary): a fragment that sets up its status bar
// (initImmersionBar) once its activity exists and again whenever it becomes visible.
package com.gyf.barlibrary;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public abstract class ImmersionFragment extends Fragment {

    public abstract void initImmersionBar();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getUserVisibleHint()) {
            initImmersionBar();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && getActivity() != null) {
            initImmersionBar();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && getActivity() != null) {
            initImmersionBar();
        }
    }
}
