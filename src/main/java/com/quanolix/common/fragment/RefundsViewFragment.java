/*
 * Shows the details of one refund. onCreateView reads indentChildrenId and refundType from the
 * arguments, maps the id to orderPaySn for "onLine" or to orderListSn for "offLine", and then
 * requests refundDetailsPath with the stored userId. On a zero code the response fills
 * refundsPrice and appends one labelled row per detail to ll_list through setText; any other code
 * shows the server message.
 */
package com.quanolix.common.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.barlibrary.ImmersionBar;
import com.quanolix.HttpClient2;
import com.quanolix.R;
import com.quanolix.common.BaseFragment;
import com.quanolix.common.util.Utils;
import com.quanolix.pojo.Refund;
import com.blankj.utilcode.util.SPUtils;

import common.ApiConfig;
import common.http.HttpCallback;
import common.pojo.CommonJson;
import common.util.StringUtil;

public class RefundsViewFragment extends BaseFragment {
    String indentChildrenId;
    private String orderListSn;
    private String orderPaySn;

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    public static RefundsViewFragment newInstance() {
        return new RefundsViewFragment();
    }

    @BindView(R.id.refunds_price)
    TextView refundsPrice;
    @BindView(R.id.ll_list)
    LinearLayout ll_list;
    @BindView(R.id.refundTitle)
    TextView refundTitle;
    /**
     * Defaults to empty, but is overwritten from the arguments, and Bundle.getString yields null
     * when the key is absent.
     */
    String refundType = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_refunds_view, container, false);
        ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        if (bundle == null) {
            getActivity().finish();
            return view;
        }
        indentChildrenId = bundle.getString("indentChildrenId");
        refundType = bundle.getString("refundType");
        // For any other or empty type, both serial fields keep their null defaults.
        if (!StringUtil.isEmpty(refundType)) {
            if (refundType.equals("onLine")) {
                orderPaySn = indentChildrenId;
                orderListSn = null;
            } else if (refundType.equals("offLine")) {
                orderPaySn = null;
                orderListSn = indentChildrenId;
            }
        }
        // The request is issued inside onCreateView, after ButterKnife has bound ll_list, so rows
        // appended by the callback have a container.
        aliPayRefund();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Fetches refund details with a GET, using whichever of orderPaySn and orderListSn
     * onCreateView set, and shows a progress dialog until either callback runs.
     */
    public void aliPayRefund() {
        showProgressDialog();
        new HttpClient2.Builder()
                .url(ApiConfig.refundDetailsPath)
                .param("userId", SPUtils.getInstance().getString("userId", ""))
                .param("orderPaySn", orderPaySn)
                .param("orderListSn", orderListSn)
                .bodyType(Refund.class)
                .setContext(getActivity())
                .build()
                .get(new HttpCallback() {
                          @Override
                          public void onSuccess(Object object) {
                              super.onSuccess(object);
                              dismissProgressDialog();
                              CommonJson<Refund> commonJson = (CommonJson<Refund>) object;
                              if (commonJson.code == 0) {
                                  Refund refund = commonJson.data;
                                  // Rows are appended in this fixed order; because setText only
                                  // appends, calling aliPayRefund again would add a second set of
                                  // rows.
                                  setText("申请退款", "￥" + Utils.getMoney(refund.refundMoney));
                                  setText("退款编号", refund.refundId);
                                  setText("退款时间", refund.refundTime);
                                  // An empty or null reason or explanation falls back to a
                                  // placeholder text instead of showing an empty value.
                                  setText("退款原因", !TextUtils.isEmpty(refund.refundReason) ? refund.refundReason : "暂无原因");
                                  setText("退款说明", !TextUtils.isEmpty(refund.refundExplain) ? refund.refundExplain : "暂无说明");
                                  refundsPrice.setText("退款金额:￥" + Utils.getMoney(refund.refundMoney));
                              } else {
                                  Toast.makeText(getActivity(), commonJson.msg, Toast.LENGTH_SHORT).show();
                              }
                          }

                          @Override
                          public void onFailure(String msg) {
                              super.onFailure(msg);
                              dismissProgressDialog();
                          }
                      }

                );
    }

    /**
     * Inflates one item_refunds_view row, writes name and value with a colon and two spaces
     * between them, and appends it as the last child of ll_list. For example, name "A" and value
     * "5" give "A:  5".
     */
    public void setText(String name, String value) {
        View view = newView(R.layout.item_refunds_view, null);
        TextView tvContent = view.findViewById(R.id.refunds_name);
        tvContent.setText(name + ":  " + value);
        ll_list.addView(view);
    }

    /**
     * Inflated with no parent, so the layout's root params are not applied; the tag holds data,
     * which every caller here passes as null.
     */
    private View newView(int layoutId, String data) {
        View convertView = LayoutInflater.from(getActivity()).inflate(layoutId, null);
        convertView.setTag(data);
        return convertView;
    }

}
