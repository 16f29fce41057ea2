/*
 * Lets the user pick a company or a personal invoice and type a title and, for a company, a tax
 * number. The choice is kept in three public static fields that outlive the fragment. onCreateView
 * restores the checkboxes, the visibility of the company section and the texts from those fields.
 * onClick treats the two checkboxes as a pair, so after a tap exactly one is checked. Saving
 * copies the texts into the statics, hides the keyboard and finishes the host activity.
 */
package com.quanolix.ui.home.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.quanolix.R;
import com.quanolix.common.BaseFragment;
import com.blankj.utilcode.util.KeyboardUtils;

public class InvoiceFragment extends BaseFragment {

    @BindView(R.id.invoice_company_type)
    CheckBox companyCb;

    @BindView(R.id.invoice_self_type)
    CheckBox selfCb;

    @BindView(R.id.invoice_layout)
    LinearLayout invoiceLayout;

    @BindView(R.id.invoice_title)
    EditText invoiceTitle;

    @BindView(R.id.invoice_number)
    EditText invoiceNumber;

    @OnClick({R.id.invoice_company_type, R.id.invoice_self_type, R.id.invoice_save_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.invoice_self_type:
                // Setting both boxes explicitly overrides the toggle the tap already made, so
                // tapping an already checked box keeps it checked.
                selfCb.setChecked(true);
                companyCb.setChecked(false);
                // Hides the company section; any number typed there stays in the field but is not
                // saved for a personal invoice.
                invoiceLayout.setVisibility(View.GONE);

                // Only a non-empty saved title is restored, so switching when nothing has been
                // saved keeps whatever text is in the field.
                if(!TextUtils.isEmpty(INVOICE_INFO_TITLE)){
                    invoiceTitle.setText(INVOICE_INFO_TITLE);
                }

                break;
            case R.id.invoice_company_type:
                companyCb.setChecked(true);
                selfCb.setChecked(false);
                invoiceLayout.setVisibility(View.VISIBLE);

                if(!TextUtils.isEmpty(INVOICE_INFO_TITLE)){
                    invoiceTitle.setText(INVOICE_INFO_TITLE);
                }

                if(!TextUtils.isEmpty(INVOICE_INFO_NUMBER)){
                    invoiceNumber.setText(INVOICE_INFO_NUMBER);
                }

                break;
            case R.id.invoice_save_btn:
                // 保存当前设置信息
                // 回到上个界面

                if(companyCb.isChecked()){
                    String invoiceTitleTxt=invoiceTitle.getText().toString();
                    String numberTxt=invoiceNumber.getText().toString();
                    INVOICE_INFO="公司";
                    INVOICE_INFO_TITLE=invoiceTitleTxt;
                    INVOICE_INFO_NUMBER=numberTxt;
                }
                if(selfCb.isChecked()){
                    String invoiceTitleTxt=invoiceTitle.getText().toString();
                    INVOICE_INFO="个人";
                    INVOICE_INFO_TITLE=invoiceTitleTxt;
                }
                // The keyboard is hidden before finish so it does not stay open over the previous
                // screen.
                KeyboardUtils.hideSoftInput(getActivity());
                getActivity().finish();
                break;
        }
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    public static InvoiceFragment newInstance() {
        return new InvoiceFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_invoice, container, false);
        ButterKnife.bind(this, view);

        // When INVOICE_INFO is null or empty, nothing is set and the layout's default state shows;
        // the company branch writes the saved texts even when they are null.
        if(!TextUtils.isEmpty(INVOICE_INFO)){
            if(INVOICE_INFO.equals("公司")){
                companyCb.setChecked(true);
                selfCb.setChecked(false);
                invoiceLayout.setVisibility(View.VISIBLE);

                invoiceTitle.setText(INVOICE_INFO_TITLE);
                invoiceNumber.setText(INVOICE_INFO_NUMBER);

            }else if(INVOICE_INFO.equals("个人")){
                selfCb.setChecked(true);
                companyCb.setChecked(false);
                invoiceTitle.setText(INVOICE_INFO_TITLE);
                invoiceLayout.setVisibility(View.GONE);
            }
        }
        return view;
    }

    /**
     * Static, so every instance shares the choice and it lasts as long as the process; all three
     * fields stay null until the first save.
     */
    public static String INVOICE_INFO=null;
    public static String INVOICE_INFO_TITLE=null;
    public static String INVOICE_INFO_NUMBER=null;

}
