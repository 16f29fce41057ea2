/*
 * Hosts a WebviewFragment for the web title, passing it the url, html and visibility extras, and
 * hides the title bar when visibility is true. When the title is literally "web", the right side
 * of the title bar becomes a share button. That button builds a ShareDialog from static share
 * fields on WebviewFragment plus the page url.
 */
package com.quanolix.common;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanolix.R;
import com.quanolix.common.dialog.ShareDialog;
import com.quanolix.common.fragment.WebviewFragment;

import common.view.TitleBarView;

public class CommonActivityWeb extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBarView titleBarView;
    WebviewFragment common =  null;
    /**
     * Kept so the share button can pass the page address to ShareDialog.
     */
    private String url;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common);
        ButterKnife.bind(this);
        if (null == savedInstanceState) {
            String title = getIntent().getStringExtra("title");
            if (title.equals(getString(R.string.web_title))){ //web
                if (getIntent().getBooleanExtra("visibility",false)) {
                    titleBarView.setVisibility(View.GONE);
                }
                url = getIntent().getStringExtra("url");
                common = WebviewFragment.newInstance(url, getIntent().getBooleanExtra("html",false), getIntent().getBooleanExtra("visibility",false));
            }
            common.setArguments(getIntent().getExtras());
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.content, common)
                    .commit();
            titleBarView.setTitle(title);
            // Compares against the literal "web", not against the string resource used above.
            if (title.equals("web")){
                titleBarView.setRightVisable(true);
                titleBarView.setRightText("");
                titleBarView.setRightDrawable(R.drawable.ic_share);
                titleBarView.setTitleBarListener(new TitleBarView.ClickListener() {
                    @Override
                    public void leftClick() {
                        finish();
                    }
                    @Override
                    public void rightClick() {
                        // The share title, description and image path are read from
                        // WebviewFragment's static fields when the button is clicked, not when the
                        // bar is set up; the image path is appended to a fixed base address.
                        String title = WebviewFragment.ACTIVITY_SHARE_TITLE;
                        String des = WebviewFragment.ACTIVITY_SHARE_DESC;
                        String pic = WebviewFragment.ACTIVITY_SHARE_PHOTO;
                        new ShareDialog(CommonActivityWeb.this,title,des,url, "https://shop.example/"+pic).show();//分享
                    }
                });
            }

        }

    }
    /**
     * Public setter for the title bar text.
     */
    public void setTitle(String title) {
        titleBarView.setTitle(title);
    }


}
