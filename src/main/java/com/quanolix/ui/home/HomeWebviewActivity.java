/*
 * Shows a web page named by the launch intent: webUrl is loaded into the WebView with JavaScript
 * on, and webName becomes the title. Links stay inside the same WebView, except tel: links, which
 * open the dialer.
 */
package com.quanolix.ui.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.quanolix.R;
import com.quanolix.common.BaseActivity;

import common.view.TitleBarView;

public class HomeWebviewActivity extends BaseActivity {

    /**
     * 界面控件
     */
    @BindView(R.id.titleBar)
    TitleBarView titleBar;//标题，返回
    @BindView(R.id.webview)
    WebView webview;
    private String webName, webUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置布局内容
        setContentView(R.layout.activity_home_webview);
        ButterKnife.bind(this);//控件注解框架
        //获取传递数据
        getIntentData();

    }


    private void getIntentData() {
        // The client is set before loadUrl, so link loads from the first page already go through
        // it.
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.e("url=" + url);
                // Every path returns true after loading the URL in this WebView or handing a tel:
                // link to the dialer; if starting the dialer throws, the link is dropped after
                // logging.
                try {
                    //拨打电话:
                    if (url.startsWith("tel:")) {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception e) {
                    LogUtils.e(e);
                    return true;
                }
                view.loadUrl(url);
                return true;
            }
        });
        Intent intent = getIntent();
        webName = intent.getStringExtra("webName");
        webUrl = intent.getStringExtra("webUrl");
        titleBar.setTitle(webName);
        webview.loadUrl(webUrl);
    }
}
