/*
 * Shows a payment receipt: the merchant name and a price given as an integer count of hundredths
 * of the currency unit, formatted with two decimals.
 */
package com.quanolix.common.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.barlibrary.ImmersionBar;
import com.quanolix.R;
import com.quanolix.common.BaseFragment;

import java.text.DecimalFormat;

public class PayResultFragment extends BaseFragment {


    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    /**
     * The values go into the fields and also into the argument Bundle. onCreateView prefers the
     * arguments, which survive the system recreating the fragment, while the directly set fields
     * do not.
     */
    public static PayResultFragment newInstance(String name, int price) {
        PayResultFragment fragment = new PayResultFragment();
        fragment.name = name;
        fragment.price = price;
        Bundle args = new Bundle();
        args.putString("name", name);
        args.putInt("price", price);
        fragment.setArguments(args);
        return fragment;
    }

    String name;
    int price;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_price)
    TextView tvPrice;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pay_result, container, false);
        ButterKnife.bind(this, view);
        Bundle args = getArguments();
        // When no arguments are present, the values set by newInstance are used as they are.
        if (args != null) {
            name = args.getString("name");
            price = args.getInt("price");
        }
        tvName.setText("商户名称:" + name);
        // Divides by 100 to turn the integer amount into units, so price 1234 gives "12.34" and
        // price 5 gives "0.05". The "0.00" pattern keeps at least one integer digit and exactly
        // two decimals.
        DecimalFormat format = new DecimalFormat("0.00");
        String s = format.format(price / 100.0f);
        tvPrice.setText("￥" + s + "元");
        return view;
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
