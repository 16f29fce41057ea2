/*
 * Shows and edits the user's profile details kept in SPUtils preferences. onCreateView loads a
 * masked phone number, the sex, a birth date and the avatar. Tapping sex opens a list dialog and
 * tapping the date opens a DatePickerDialog, and both write the choice to the view and to the same
 * preference key it was read from. Tapping the code row opens CommonActivity_ with a title string,
 * and the phone row has no action.
 */
package com.quanolix.common.fragment;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.afollestad.materialdialogs.MaterialDialog;
import com.quanolix.R;
import com.quanolix.common.BaseFragment;
import com.quanolix.common.CommonActivity_;
import com.blankj.utilcode.util.SPUtils;
import com.squareup.picasso.Picasso;

import common.util.StringUtil;

import java.util.Calendar;

public class PersonViewFragment extends BaseFragment {


    public static PersonViewFragment newInstance() {
        PersonViewFragment fragment = new PersonViewFragment();
        return fragment;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @BindView(R.id.mob)
    TextView tv_mob;
    @BindView(R.id.sex)
    TextView sex;
    @BindView(R.id.year)
    TextView year;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    /**
     * The date the picker opens on: it starts as the current time in onCreateView and follows each
     * date chosen afterwards.
     */
    private Calendar showDate;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_person_view, container, false);
        ButterKnife.bind(this, view);
        String mob_ = SPUtils.getInstance().getString("mob", "");
        String img = SPUtils.getInstance().getString("user_avatar", "");
        // A number of 8 characters or fewer keeps the layout's text. A longer one is masked so
        // that the middle four digits of an 11-digit run are replaced, so 12345678901 becomes
        // 123****8901; text without such a run is shown unchanged.
        if (mob_ != null && mob_.length() > 8) {
            String mob_new = mob_.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            tv_mob.setText(mob_new);
        }
        showDate = Calendar.getInstance();
        // These defaults show when nothing has been saved yet. The "year" key holds the full
        // picked date, not only a year.
        year.setText(SPUtils.getInstance().getString("year", "未知"));
        sex.setText(SPUtils.getInstance().getString("sex", "保密"));
        // No load is attempted for an empty avatar URL, so the layout's own image stays. Otherwise
        // the placeholder shows while loading and the error drawable replaces it if the load
        // fails.
        if (!StringUtil.isEmpty(img)) {
            Picasso.with(getActivity())
                    .load(img)
                    .placeholder(R.drawable.ic_person_def)
                    .error(R.mipmap.icon_defult_avatar)
                    .into(ivImg);
        }
        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @OnClick({R.id.mob, R.id.sex, R.id.year, R.id.ll_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mob:

                break;
            case R.id.sex:
                // The saved value is the label text itself, so onCreateView can show it again
                // without mapping an index.
                final CharSequence[] items = {"男", "女", "保密"};
                MaterialDialog.Builder b = new MaterialDialog.Builder(getActivity());
                b.items(items).show();
                b.itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        sex.setText(items[which]);
                        SPUtils.getInstance().put("sex", items[which].toString());
                    }
                });
                break;
            case R.id.year:
                showDateDialog();
                break;
            case R.id.ll_code:
                startActivity(new Intent(getActivity(), CommonActivity_.class).putExtra("title", getString(R.string.title_code_)));
                break;
        }
    }

    /**
     * The dialog opens on showDate and writes the pick back into it, so the next opening starts on
     * the last chosen day. The month is zero-based in both DatePicker and Calendar, so year 1990,
     * month 4 and day 3 format to 1990-05-03.
     */
    private void showDateDialog() {
        DatePickerDialog tpd = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                showDate.set(Calendar.YEAR, i);
                showDate.set(Calendar.MONTH, i1);
                showDate.set(Calendar.DATE, i2);
                CharSequence t = android.text.format.DateFormat.format("yyyy-MM-dd", showDate);
                year.setText(t);
                SPUtils.getInstance().put("year", t.toString());
            }
        }, showDate.get(Calendar.YEAR), showDate.get(Calendar.MONTH), showDate.get(Calendar.DAY_OF_MONTH));
        tpd.show();
    }
}
