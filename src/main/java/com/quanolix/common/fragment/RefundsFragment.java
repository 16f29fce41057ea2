/*
 * Lets the user submit a refund for the order passed in as a serialized Refunds object under
 * "RefundsBean". onCreateView shows that order's pay amount. Tapping tv_group opens a bottom wheel
 * dialog whose selection is written into tvGroup. Tapping submit sends tvGroup's text and the
 * trimmed note from edRefunds to one of three refund endpoints, chosen by the pay mode. The
 * refunds field, set in onCreateView, is read by submit and by every request method; on a zero
 * response code the host activity gets RESULT_OK and finishes, and a "refresh_order_list"
 * MessageEvent is posted on the default EventBus.
 */
package com.quanolix.common.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.quanolix.HttpClient2;
import com.quanolix.R;
import com.quanolix.common.BaseFragment;
import com.quanolix.common.util.Utils;
import com.quanolix.pojo.Orders;
import com.quanolix.pojo.Refunds;
import com.quanolix.ui.home.MessageEvent;
import com.blankj.utilcode.util.ToastUtils;

import common.ApiConfig;
import common.http.HttpCallback;
import common.pojo.CommonJson;
import common.app.ScreenInfo;
import common.util.StringUtil;
import common.view.WheelView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class RefundsFragment extends BaseFragment {
    String childId;
    /**
     * Order being refunded; read from the arguments in onCreateView and used by the submit branch
     * and by each refund request.
     */
    Refunds refunds;

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    public static RefundsFragment newInstance() {
        return new RefundsFragment();
    }

    @BindView(R.id.refunds_price)
    TextView refundsPrice;
    @BindView(R.id.tv_group)
    TextView tvGroup;
    @BindView(R.id.ed_refunds)
    EditText edRefunds;
    /**
     * Reason picker dialog; reassigned on every showRefunds call, and its button listeners read
     * this field, so they dismiss whichever instance is current.
     */
    Dialog dialog;
    String indentId;
    String refundAmount;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_refunds, container, false);
        ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        // Without arguments there is no order to refund, so the host activity is finished; the
        // view is still inflated and bound before returning.
        if (bundle == null) {
            getActivity().finish();
            return view;
        }


        // Precondition: the caller stored a Refunds under "RefundsBean", since its pay money is
        // read on the next line and its pay serial and pay mode are read later.
        refunds = (Refunds) bundle.getSerializable("RefundsBean");
        refundsPrice.setText("退款金额:￥" + Utils.getMoney(refunds.getPayMoney()));

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Posts the refund to alipayRefundPath with the order's pay serial (sent both as orderPaySn
     * and orderSn), the reason shown in tvGroup and the trimmed explanation. A progress dialog is
     * shown first and dismissed in both callbacks.
     */
    public void aliPayRefund() {
        showProgressDialog();
        new HttpClient2.Builder()
                .url(ApiConfig.alipayRefundPath)
                .param("orderPaySn", refunds.getOrderPaySn())
                .param("orderSn", refunds.getOrderPaySn())
                .param("refundReason", tvGroup.getText().toString())
                .param("refundExplain", edRefunds.getText().toString().trim())
                .bodyType(Orders.class)
                .setContext(getActivity())
                .build()
                .post(new HttpCallback() {
                          @Override
                          public void onSuccess(Object object) {
                              super.onSuccess(object);
                              dismissProgressDialog();
                              // The cast assumes the callback receives a CommonJson whose data is
                              // an Orders.
                              CommonJson<Orders> commonJson = (CommonJson<Orders>) object;
                              if (commonJson.code == 0) {
                                  // The result is set before finish so the caller receives
                                  // RESULT_OK; the toast and the event are issued afterwards,
                                  // while the activity is finishing.
                                  getActivity().setResult(Activity.RESULT_OK);
                                  getActivity().finish();
                                  // This path shows the server's message on success, while the
                                  // other two refund methods show a fixed text.
                                  showToast(commonJson.msg);
                                  setMessageEvent();
                              } else {
                                  // Code 10010 is left without a toast; any other non-zero code
                                  // shows the server message.
                                  if (commonJson.code != 10010) {
                                      Toast.makeText(getActivity(), commonJson.msg, Toast.LENGTH_SHORT).show();
                                  }
                              }
                          }

                          // On transport failure this override only dismisses the progress dialog
                          // and adds no toast of its own.
                          @Override
                          public void onFailure(String msg) {
                              super.onFailure(msg);
                              dismissProgressDialog();
                          }
                      }

                );
    }

    /**
     * Same request shape as aliPayRefund, sent to yueRefundPath; it differs only in showing a
     * fixed success text and using showToast for errors.
     */
    public void baoyanVIPPayRefund() {
        showProgressDialog();
        new HttpClient2.Builder()
                .url(ApiConfig.yueRefundPath)
                .param("orderPaySn", refunds.getOrderPaySn())
                .param("orderSn", refunds.getOrderPaySn())
                .param("refundReason", tvGroup.getText().toString())
                .param("refundExplain", edRefunds.getText().toString().trim())
                .bodyType(Orders.class)
                .setContext(getActivity())
                .build()
                .post(new HttpCallback() {
                          @Override
                          public void onSuccess(Object object) {
                              super.onSuccess(object);
                              dismissProgressDialog();
                              CommonJson<Orders> commonJson = (CommonJson<Orders>) object;
                              if (commonJson.code == 0) {
                                  getActivity().setResult(Activity.RESULT_OK);
                                  getActivity().finish();
                                  showToast("退款成功");
                                  setMessageEvent();
                              } else {
                                  if (commonJson.code != 10010) {
                                      showToast(commonJson.msg);
                                  }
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
     * Variant for WeChat payments: sends only orderPaySn, with no orderSn, plus the reason and
     * explanation to wxRefundPath; response handling matches the other two methods.
     */
    public void weChatRefund() {
        showProgressDialog();
        new HttpClient2.Builder()
                .url(ApiConfig.wxRefundPath)
                .param("orderPaySn", refunds.getOrderPaySn())
                .param("refundReason", tvGroup.getText().toString())
                .param("refundExplain", edRefunds.getText().toString().trim())
                .bodyType(Orders.class)
                .setContext(getActivity())
                .build()
                .post(new HttpCallback() {
                          @Override
                          public void onSuccess(Object object) {
                              super.onSuccess(object);
                              dismissProgressDialog();
                              CommonJson<Orders> commonJson = (CommonJson<Orders>) object;
                              if (commonJson.code == 0) {
                                  getActivity().setResult(Activity.RESULT_OK);
                                  getActivity().finish();
                                  showToast("退款成功");
                                  setMessageEvent();
                              } else {
                                  if (commonJson.code != 10010) {
                                      Toast.makeText(getActivity(), commonJson.msg, Toast.LENGTH_SHORT).show();
                                  }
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
     * Submit needs a reason in tvGroup; the pay mode then picks the endpoint. Exactly "WeChat"
     * goes to weChatRefund, exactly "ALIPAY" to aliPayRefund, and any other non-empty mode to
     * baoyanVIPPayRefund. Matching is case-sensitive, so "wechat" would take the last branch.
     */
    @OnClick({R.id.tv_group, R.id.submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_group:
                showRefunds();
                break;
            case R.id.submit:
                // tvGroup stays empty until the picker has been opened at least once, because
                // showRefunds is what presets it.
                if (TextUtils.isEmpty(tvGroup.getText().toString())) {
                    showToast("请选择一个原因");
                    return;
                }
                if (!StringUtil.isEmpty(refunds.getPayMode())) {
                    if (refunds.getPayMode().equals("WeChat")) {
                        weChatRefund();
                    } else if (refunds.getPayMode().equals("ALIPAY")) {
                        aliPayRefund();
                    } else {
                        baoyanVIPPayRefund();
                    }
                } else {
                    // When StringUtil.isEmpty reports the pay mode empty, the submit stops here
                    // with a toast and no request is sent.
                    ToastUtils.showShort("支付方式异常,无法完成退款");
                }

                break;
        }
    }

    private void setMessageEvent() {
        MessageEvent event = new MessageEvent();
        event.setAction("refresh_order_list");
        EventBus.getDefault().post(event);
    }

    /**
     * defItem is an index into items; offset is passed to the wheel unchanged.
     */
    void setWheelView(WheelView wheelView, int offset, int defItem, ArrayList items) {
        wheelView.setOffset(offset);
        wheelView.setItems(items);
        wheelView.setSeletion(defItem);
    }

    /**
     * Builds a new bottom-aligned dialog, as wide as the screen, holding a wheel of eight fixed
     * reasons, each time it is called. Scrolling the wheel writes the chosen reason into tvGroup
     * at once, so cancel and confirm both only dismiss the dialog and neither reverts the choice.
     */
    public void showRefunds() {
        dialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_refunds, null);
        WheelView ruleWheelView = view.findViewById(R.id.wheel_view_date);
        ruleWheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                tvGroup.setText(item);
            }
        });
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        ArrayList list = new ArrayList();
        list.add("收到商品破损");
        list.add("超时未送达");
        list.add("商品不新鲜");
        list.add("配送员服务问题");
        list.add("商品与实际描述不符");
        list.add("质量问题");
        list.add("不想要了");
        list.add("其他原因");
        // Preselects index 2 in tvGroup so a reason is set even if the wheel is never moved; this
        // matches the defItem of 2 passed below. Reopening the dialog resets the reason to this
        // entry.
        tvGroup.setText((String) list.get(2));
        setWheelView(ruleWheelView, 5, 2, list);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Width is the screen width reported by ScreenInfo; together with gravity BOTTOM, this
        // pins the sheet across the lower edge.
        lp.width = ScreenInfo.getInstance().getScreenWidth();
        dialogWindow.setAttributes(lp);
        dialog.show();
    }
}
