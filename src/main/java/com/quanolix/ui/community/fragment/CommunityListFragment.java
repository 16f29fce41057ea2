/*
 * Shows the community section: a WebView loading the community page with the user's token, avatar
 * and name, a tab bar of channels, and a swipe-to-refresh list of channel covers. getChannelList
 * fills the tabs through initTab, which picks the first channel and calls onRefresh. Selecting a
 * tab changes channelId and refreshes again. getChannelCover fetches pages of 20 covers for the
 * current channelId through the shared page counter, replacing the list on refresh and appending
 * otherwise. Scripts in the WebView can open a share dialog through a JavaScript object.
 */
package com.quanolix.ui.community.fragment;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanolix.HttpClient2;
import com.quanolix.R;
import com.quanolix.common.BaseFragment;
import com.quanolix.common.dialog.ShareDialog;
import com.quanolix.pojo.CommuntiyChannelBean;
import com.quanolix.pojo.CommuntiyChannelCoverBean;
import com.quanolix.ui.adapter.base.RcyCommonAdapter;
import com.quanolix.ui.adapter.base.RcyViewHolder;
import com.quanolix.ui.community.adapter.CommunityAdapter;
import com.blankj.utilcode.util.SPUtils;
import com.squareup.picasso.Picasso;

import common.ApiConfig;
import common.http.HttpCallback;
import common.pojo.CommonJson;
import common.pojo.CommonJsonList;
import common.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class CommunityListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.rv_bao_list)
    RecyclerView rvBaoList;
    @BindView(R.id.srl_bao_list)
    SwipeRefreshLayout srlBaoList;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.tb_bao)
    TabLayout tbBao;
    @BindView(R.id.web_baoshe)
    WebView webBaoshe;
    private RcyCommonAdapter adapter;
    /**
     * Last requested page number; getChannelCover resets it to 1 on refresh and increments it
     * before a load-more request.
     */
    private int page = 1;
    /**
     * Channel whose covers are requested; empty until initTab picks the first channel.
     */
    private String channelId = "";
    CommunityAdapter communityAdapter;
    /**
     * Same view as tvNoData, assigned in onCreateView after binding.
     */
    View emptyLayout;

    /**
     * Latest cover response, overwritten by each successful getChannelCover callback.
     */
    CommonJson<CommuntiyChannelCoverBean> rel;


    public CommunityListFragment() {
        // Required empty public constructor
    }

    public static CommunityListFragment newInstance() {
        return new CommunityListFragment();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_community_list, container, false);
        // Binding must come first, because emptyLayout and the adapter's RecyclerView argument
        // read bound fields that are null before this call.
        ButterKnife.bind(this, view);
        emptyLayout = tvNoData;
        adapter = getAdapter();
        rvBaoList.setAdapter(adapter);
        initData(view);

        return view;
    }

    @SuppressLint("ResourceAsColor")
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void initData(View view) {
        WebSettings webSettings = webBaoshe.getSettings();
        webSettings.setJavaScriptEnabled(true);//打开js交互
        webSettings.setBlockNetworkImage(false);

        if (Build.VERSION.SDK_INT >= 21) {
            // 0 is WebSettings.MIXED_CONTENT_ALWAYS_ALLOW, letting http resources load inside
            // https pages; the call exists only from API 21, hence the version check.
            webBaoshe.getSettings().setMixedContentMode(0);
        }
        // Page scripts reach the share method below through a global object named android.
        webBaoshe.addJavascriptInterface(new JavaScriptObject(getActivity()), "android");
        //添加userAgent(字符串后面添加自定义的数据)
        webSettings.setUserAgentString(webSettings.getUserAgentString() + "android-by");
        // Community links stay in this WebView and any other URL goes to an external app;
        // returning true means the WebView never navigates on its own.
        webBaoshe.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (isCommunityUrl(url)) {
                    view.loadUrl(url);
                } else if (getActivity() != null) {
                    // If no app can open the link, the exception is swallowed and the tap does
                    // nothing; a detached fragment drops the link as well.
                    try {
                        getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        // no app available to open this link
                    }
                }
                return true;
            }
        });

        // The display name falls back to the stored mobile number when user_name is empty.
        final String userName = StringUtil.isEmpty(SPUtils.getInstance().getString("user_name", "")) ? SPUtils.getInstance().getString("mob", "") : SPUtils.getInstance().getString("user_name", "");
        String imgUrl = SPUtils.getInstance().getString("user_avatar", "");
        String url = "";
        // An empty avatar leaves url empty; a value starting with http is used as is, and anything
        // else is treated as a path on the file host.
        if (!StringUtil.isEmpty(imgUrl)) {
            if (imgUrl.startsWith("http")) {
                url = imgUrl;
            } else {
                url = "https://files.example/".concat(imgUrl);
            }
        }

        // The token is appended to communityUrl with no separator, then the avatar and name are
        // added as URI-encoded query values so spaces or ampersands cannot split the query.
        webBaoshe.loadUrl(ApiConfig.communityUrl + SPUtils.getInstance().getString("token", "") + "&_os=android&commuityImg=" + Uri.encode(url) + "&commuityName=" + Uri.encode(userName));

    }

    /**
     * True only for http or https URLs whose host equals the host of communityUrl, ignoring case;
     * a null URL, a mailto link or a URL with no host gives false.
     */
    private static boolean isCommunityUrl(String url) {
        if (url == null) {
            return false;
        }
        Uri target = Uri.parse(url);
        String scheme = target.getScheme();
        String host = target.getHost();
        String communityHost = Uri.parse(ApiConfig.communityUrl).getHost();
        return ("https".equalsIgnoreCase(scheme) || "http".equalsIgnoreCase(scheme))
                && host != null && host.equalsIgnoreCase(communityHost);
    }

    /**
     * Cover adapter over an initially empty list; each row shows the cover image, title, channel
     * name and capped like and share counts.
     */
    private RcyCommonAdapter getAdapter() {
        return new RcyCommonAdapter<CommuntiyChannelCoverBean.ListBean>(getActivity(), new ArrayList<CommuntiyChannelCoverBean.ListBean>(), true, rvBaoList) {
            @Override
            public void convert(RcyViewHolder holder, CommuntiyChannelCoverBean.ListBean item) {
                ImageView ivCover = holder.getView(R.id.iv_cover_img);
                TextView tvTag = holder.getView(R.id.tv_cover_tag);
                TextView tvTitle = holder.getView(R.id.tv_cover_title);
                TextView tvShare = holder.getView(R.id.tv_cover_share);
                TextView tvZan = holder.getView(R.id.tv_cover_zan);

                Picasso.with(mContext).load("https://files.example/" + item.getTitleImg()).placeholder(R.drawable.ic_def).error(R.drawable.ic_def).into(ivCover);
                tvTitle.setText(item.getTitle());
                tvTag.setText(item.getChannelname());
                // Counts below 99 are shown exactly and 99 or more shows 99+, so 98 shows 98 while
                // 99 already shows 99+.
                if (item.getLikeNumber() < 99) {
                    tvZan.setText("" + item.getLikeNumber());
                } else {
                    tvZan.setText("99+");
                }
                if (item.getShareNumber() < 99) {
                    tvShare.setText("" + item.getShareNumber());
                } else {
                    tvShare.setText("99+");
                }
            }

            @Override
            public int getmLayoutId(int viewType) {
                return R.layout.item_recycler_community;
            }
        };
    }


    @Override
    public void onRefresh() {
        // Shows the spinner itself because tab selection calls this method directly rather than
        // through a swipe.
        srlBaoList.setRefreshing(true);
        getChannelCover(true);
    }

    /**
     * Expects a non-empty list because it reads element 0 afterwards; getChannelList checks the
     * size before calling.
     */
    private void initTab(final List<CommuntiyChannelBean> channelBeans) {
        for (int i = 0; i < channelBeans.size(); i++) {
            TabLayout.Tab tab = tbBao.newTab();
            View inflate = View.inflate(getActivity(), R.layout.item_recycler_bao_heng, null);
            TextView tvHengName = (TextView) inflate.findViewById(R.id.tv_heng_name);
            ImageView ivHengImg = (ImageView) inflate.findViewById(R.id.iv_heng_img);
            tvHengName.setText(channelBeans.get(i).getChannelname());
            Picasso.with(getActivity()).load("https://files.example/" + channelBeans.get(i).getChannelurl()).placeholder(R.drawable.ic_def).error(R.drawable.ic_def).into(ivHengImg);
            tab.setCustomView(inflate);
            tbBao.addTab(tab);
        }
        // The listener is attached after the tabs are added, so TabLayout's automatic selection of
        // the first added tab does not fire it; the lines below choose channel 0 and load its
        // covers explicitly.
        tbBao.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab positions equal list indexes because the tabs were added in list order.
                channelId = channelBeans.get(tab.getPosition()).getChannelId();
                onRefresh();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        channelId = channelBeans.get(0).getChannelId();
        onRefresh();
    }

    /**
     * Requests the channel list; code 0 with data builds the tabs, while an empty list, a non-zero
     * code or a failure shows a toast.
     */
    void getChannelList() {
        new HttpClient2.Builder()
                .url(ApiConfig.channelPath)
                .bodyType(CommuntiyChannelBean.class)
                .setContext(getActivity()).setList(true).build().get(new HttpCallback() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                CommonJsonList<CommuntiyChannelBean> json = (CommonJsonList<CommuntiyChannelBean>) data;
                if (json.code == 0) {

                    //根据id加载相关数据
                    if (json.data != null && json.data.size() != 0) {
                        initTab(json.data);
                    } else {
                        showToast("暂无数据");
                    }

                } else {
                    showToast(json.msg);
                }
            }

            @Override
            public void onFailure(String errorNo) {
                super.onFailure(errorNo);
                showToast(errorNo);
            }
        });
    }

    void getChannelCover(final boolean isRefresh) {
        // A refresh restarts at page 1; any other call advances page before the request is sent.
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }

        new HttpClient2.Builder().url(ApiConfig.coverPath).param("channelId", channelId).param("pageNum", page + "").param("pageSize", 20 + "").bodyType(CommuntiyChannelCoverBean.class).setContext(getActivity()).build().get(new HttpCallback() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                rel = (CommonJson<CommuntiyChannelCoverBean>) data;

                if (rel.code == 0) {
                    if (isRefresh) {
                        // On refresh, a non-empty list replaces the adapter contents and shows the
                        // list, while an empty or missing result hides the list and shows the
                        // no-data text.
                        if (rel.data != null && rel.data.getList().size() != 0) {
                            emptyLayout.setVisibility(View.GONE);
                            srlBaoList.setVisibility(View.VISIBLE);
                            adapter.refresh(rel.data.getList());
                        } else {
                            //展示空数据view
                            emptyLayout.setVisibility(View.VISIBLE);
                            srlBaoList.setVisibility(View.GONE);
                            tvNoData.setText("暂无数据");
                        }
                    } else {
                        // Load-more appends the returned page to the existing rows.
                        adapter.loadMore(rel.data.getList());
                    }
                } else {
                    showToast(rel.msg);
                }
                // The spinner stops on every success response, including non-zero codes, and in
                // onFailure too.
                srlBaoList.setRefreshing(false);
            }

            @Override
            public void onFailure(String errorNo) {
                super.onFailure(errorNo);
                srlBaoList.setRefreshing(false);
                showToast(errorNo);
            }
        });
    }

    /**
     * Created with the fragment and tied to the looper of the thread that constructed it; share
     * posts through it.
     */
    Handler mHandler=new Handler();
    public class JavaScriptObject {
        Context mContext;

        public JavaScriptObject(Context mContext) {
            this.mContext = mContext;
        }

        @JavascriptInterface
        public void share(final String title, final String desc, final String url, final String photo) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    new ShareDialog(mContext,title,desc,url,photo).show();
                }
            });
        }
    }
}
