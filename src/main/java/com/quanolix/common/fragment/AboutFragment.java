/*
 * Fragment for the about screen. It shows the installed version and asks the server for the latest
 * one. When the server's version text differs from the one shown, the fragment keeps the returned
 * Apps, shows its description and reveals the download button. A tap on that button opens
 * AppDialog through install; a tap on any other wired view shows the device id.
 */
package com.quanolix.common.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quanolix.HttpClient2;
import com.quanolix.R;
import com.quanolix.common.BaseFragment;
import com.quanolix.common.util.Utils;
import com.quanolix.common.view.ActionChangedListener;
import com.quanolix.common.view.AppDialog;
import com.quanolix.pojo.Apps;

import common.ApiConfig;
import common.http.HttpCallback;
import common.pojo.CommonJson;
import common.util.AppUtil;
import common.util.ToastUtils;

/**
 * 描述：关于我们 (current version, newest version and its download)
 */
public class AboutFragment extends BaseFragment {
    TextView version;
    TextView newVersionDesc;
    Button installDownload;
    /**
     * Holds the newer version once latest has found one; it stays null otherwise, and install does
     * nothing while it is null.
     */
    private Apps appInstall;

    public static AboutFragment newInstance() {
        return new AboutFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_about, container, false);
        ButterKnife.bind(this, view);
        // The version text set here is what latest compares against, so it must be set before the
        // request is sent.
        version.setText(AppUtil.getVersion(getActivity()));
        // Both views start hidden, so they appear only when a different version is found.
        newVersionDesc.setVisibility(View.GONE);
        installDownload.setVisibility(View.GONE);
        latest();
        return view;
    }

    /** Asks for the newest version (as HomeActivity does); a different one shows its text and the download. */
    private void latest() {
        new HttpClient2.Builder()
                .url(ApiConfig.userAppsPath + "home/Android/version/latest")
                .param("userVersion", AppUtil.getVersion(getActivity()))
                .bodyType(Apps.class).setContext(getActivity())
                .build().get(new HttpCallback() {
            @Override
            public void onSuccess(Object obj) {
                super.onSuccess(obj);
                CommonJson<Apps> commonJson = (CommonJson<Apps>) obj;
                // Any code other than 0, missing data or a torn-down view leaves the views hidden.
                // A plain string inequality counts as newer, so a lower server version would also
                // be offered.
                if (commonJson.code == 0 && null != commonJson.data && null != version
                        && !version.getText().toString().equals(commonJson.data.getAppVersion())) {
                    appInstall = commonJson.data;
                    newVersionDesc.setText(appInstall.getAppContent());
                    newVersionDesc.setVisibility(View.VISIBLE);
                    installDownload.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /** Version text shows the device id; the button downloads and installs the new version. */
    void ImeiClick(View v) {
        // Only installDownload starts the install; every other view that calls this shows the
        // device id in a short toast.
        if (v == installDownload) {
            install(true);
        } else {
            ToastUtils.showShort(getActivity(), Utils.getDevicesId(getActivity()));
        }
    }

    public void install(boolean isload) {
        if (appInstall == null) return;
        // The listener ignores its action id. The dialog gets the version, description, download
        // address and isload, and it is shown in the child fragment manager under this class's
        // name.
        AppDialog.getInstance(1, new ActionChangedListener() {
            @Override
            public void onActionChanged(int id) {
            }
        }, false, appInstall.getAppVersion(), appInstall.getAppContent(), appInstall.getDownloadUrl(), isload)
                .show(getChildFragmentManager(), getClass().getName());
    }
}
