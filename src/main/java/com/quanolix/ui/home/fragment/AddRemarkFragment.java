/*
 * Lets the user write a remark and hands it back through the static REMARKS_CONTENT field, which
 * outlives any one fragment instance. onCreateView fills the editor from that field whenever it
 * holds text. The finish button saves the edited text into the field and closes the host activity.
 * The back button closes the activity without saving, so the previous value is kept.
 */
package com.quanolix.ui.home.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanolix.R;
import com.quanolix.common.BaseFragment;
import com.blankj.utilcode.util.KeyboardUtils;
import com.gyf.barlibrary.ImmersionBar;

public class AddRemarkFragment extends BaseFragment {
    @BindView(R.id.add_remarks_edit)
    EditText remarksEdit;

    /**
     * Shared by every instance and readable by other code. It stays null until the first finish
     * click. If the user finishes with a blank editor, an empty string is stored, and the isEmpty
     * check in onCreateView then leaves the editor blank.
     */
    public static String REMARKS_CONTENT;

    public static AddRemarkFragment newInstance() {
        return new AddRemarkFragment();
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @OnClick({R.id.add_remarks_back, R.id.add_remarks_finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_remarks_back:
                getActivity().finish();
                break;

            case R.id.add_remarks_finish:
                String remarks = remarksEdit.getText().toString();
                // The keyboard is hidden before the activity is finished.
                KeyboardUtils.hideSoftInput(remarksEdit);
                REMARKS_CONTENT = remarks;
                getActivity().finish();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_add_remark, container, false);
        ButterKnife.bind(this, root);

        // Prefill happens only for non-null, non-empty text.
        if (!TextUtils.isEmpty(REMARKS_CONTENT)) {
            remarksEdit.setText(REMARKS_CONTENT);
        }

        return root;
    }
}
