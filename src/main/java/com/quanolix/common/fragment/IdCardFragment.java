/*
 * Takes an ID card number and sends it with a GET request. When the server answers code 0, it
 * opens a web screen with the returned HTML and closes the hosting activity. The next button's
 * listener is attached by hand in onCreateView after binding; it rejects an empty field with a
 * toast and otherwise calls byPay. A progress dialog covers the request, and errors show the
 * server or failure message.
 */
package com.quanolix.common.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanolix.HttpClient2;
import com.quanolix.R;
import com.quanolix.common.BaseFragment;
import com.quanolix.common.CommonActivityWeb;
import com.quanolix.pojo.Person;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.barlibrary.ImmersionBar;

import common.ApiConfig;
import common.http.HttpCallback;
import common.pojo.CommonJson;

public class IdCardFragment extends BaseFragment {
    @BindView(R.id.tv_card)
    EditText tv_card;
    @BindView(R.id.ll_list)
    LinearLayout ll_list;


    public static IdCardFragment newInstance() {
        final IdCardFragment fragment = new IdCardFragment();
        return fragment;
    }


    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_card, container, false);
        ButterKnife.bind(this, view);
        // Attached with findViewById rather than a binding, so it must come after inflation; the
        // input is read again at click time.
        view.findViewById(R.id.next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(tv_card.getText().toString())) {
                    Toast.makeText(getActivity(), "不能为空", Toast.LENGTH_LONG).show();
                } else {
                    byPay(tv_card.getText().toString() + "");
                }
            }
        });
        return view;
    }

    //提交证件号，成功后打开返回的网页
    void byPay(String card) {
        // Dismissed at the start of both callbacks.
        showProgressDialog();
        new HttpClient2.Builder()
                .url(ApiConfig.tieOnCardPath)
                .param("card", card)
                .bodyType(Person.class)
                .setContext(getActivity())
                .build()
                .get(new HttpCallback() {

                    @Override
                    public void onSuccess(Object object) {
                        super.onSuccess(object);
                        dismissProgressDialog();
                        CommonJson<Person> rel = (CommonJson<Person>) object;
                        if (rel.code == 0) {
                            // The web screen gets the html flag set to true, the returned
                            // data.html in the url extra, and the web_title string as its title.
                            getActivity().startActivity(new Intent(getActivity(), CommonActivityWeb.class)
                                    .putExtra("html", true)
                                    .putExtra("url", rel.data.html)
                                    .putExtra("title", getActivity().getString(R.string.web_title)));
                            // The hosting activity is finished straight after the launch, so going
                            // back from the web screen skips this form.
                            getActivity().finish();
                        } else {
                            ToastUtils.showShort(rel.msg);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                        dismissProgressDialog();
                        // Failures and nonzero codes both show a short toast with the message.
                        ToastUtils.showShort(msg);
                    }
                });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
