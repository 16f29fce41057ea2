/*
 * Settings fragment with two actions. The about row opens CommonActivity_ titled with the about
 * string. The logout button notifies the server, removes the stored login keys and restarts
 * HomeActivity as the only activity in a new task.
 */
package com.quanolix.common.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.SPUtils;
import com.quanolix.R;
import com.quanolix.common.BaseFragment;
import com.quanolix.common.CommonActivity_;
import com.quanolix.common.util.OutExit;
import com.quanolix.ui.home.HomeActivity;

/**
 * 描述：设置页面 (关于我们, 退出登录)
 */
public class SettingFragment extends BaseFragment implements View.OnClickListener {

    public static SettingFragment newInstance() {
        return new SettingFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting, container, false);
        view.findViewById(R.id.tv_about).setOnClickListener(this);
        view.findViewById(R.id.btn_out).setOnClickListener(this);
        return view;
    }

    /**
     * Listeners are set only on tv_about and btn_out, so the else branch handles btn_out.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_about) {
            Intent intent = new Intent(getActivity(), CommonActivity_.class);
            intent.putExtra("title", getString(R.string.about_title));
            startActivity(intent);
        } else {
            // The server is told first (the request still carries the token), then the login keys
            // BaseFragment.successLogin wrote are dropped and the me tab is shown logged out.
            new OutExit(getActivity());
            for (String key : new String[]{"mob", "pass", "userId", "user_avatar", "user_name", "token",
                    "userkey", "acessToken", "userKey"}) {
                SPUtils.getInstance().remove(key);
            }
            Intent intent = new Intent(getActivity(), HomeActivity.class);
            // CLEAR_TASK with NEW_TASK ends every activity in the task, so back cannot return to
            // screens opened while logged in.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("show_which_page", 4);
            startActivity(intent);
        }
    }
}
