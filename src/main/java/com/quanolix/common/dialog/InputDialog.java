/*
 * Builds a bottom-anchored soft keyboard in a Dialog that types straight into a caller-supplied
 * EditText. show() inflates the layout, picks the starting panel from isNumber, fills the shuffled
 * digit grid through MyInputAdapter and the shuffled letter rows through setZm, then widens the
 * window to the screen. Each key press edits the field through setText or removeStr, which keep
 * the cursor at the end. The letter rows share state through their labels and tags, the isFlag
 * case toggle and the mark strings. mClickListener hears only from the bottom row's submit key.
 */
package com.quanolix.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.quanolix.R;

import common.app.ScreenInfo;
import common.view.MyGridView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class InputDialog {
    /**
     * Assigned in show(), so the helpers that take these rows check for null in case show() has
     * not run yet.
     */
    LinearLayout layoutA, layoutB, layoutC, layoutD;
    private Context mContext;
    private Dialog dialog;
    private EditText editText;
    MyGridView myGridView;
    /**
     * Grid cells in display order, read by position both in MyInputAdapter and in the item click
     * handler, because the adapter's getItem returns null.
     */
    List list;
    View ll_view;
    /**
     * The initial 10 is replaced by the closeHeight dimension in the constructor and becomes the
     * height of every built key.
     */
    int keyHeight = 10;
    String index7 = "";

    public ClickListener mClickListener;

    /**
     * Read only when show() runs: true opens on the digit grid and false opens on the letter
     * panel.
     */
    boolean isNumber = true;

    /**
     * Read while show() builds the bottom row, so it must be set before show().
     */
    String flagText = "";

    public void setClickListener(ClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }

    /**
     * 关闭弹出框
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * The Dialog is created here rather than in show(), so dismiss() has something to close even
     * before show() is called.
     */
    public InputDialog(Context context, EditText mEditText) {
        this.mContext = context;
        keyHeight = mContext.getResources().getDimensionPixelSize(R.dimen.closeHeight);
        this.editText = mEditText;
        this.editText.setFocusable(true);
        this.editText.requestFocus();
        this.editText.setFocusableInTouchMode(true);
        fontSize = mContext.getResources().getDimensionPixelSize(R.dimen.custom_spacing_);
        dialog = new Dialog(mContext, R.style.ActionSheetDialogStyleInput);
    }

    public void setIsNumber(boolean b) {
        isNumber = b;
    }

    public void setFlagText(String flagText) {
        this.flagText = flagText;
    }

    /**
     * 显示弹出框
     */
    public void show() {
        // A fresh view is inflated on every call, so each show() rebuilds all keys and reshuffles
        // both the digits and the letters.
        View view = LayoutInflater.from(mContext).inflate(R.layout.ll_iput, null);
        myGridView = (MyGridView) view.findViewById(R.id.gr_groups);
        ll_view = view.findViewById(R.id.ll_view);
        view.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        if (isNumber) {
            myGridView.setVisibility(View.VISIBLE);
            ll_view.setVisibility(View.GONE);
        } else {
            myGridView.setVisibility(View.GONE);
            ll_view.setVisibility(View.VISIBLE);
        }

        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        // The nine digits at positions 0-8 stay where they are, cell 9 gets a fixed label, the
        // digit at position 9 moves to cell 10, and cell 11 gets another fixed label, giving
        // twelve cells. For example, a shuffle of 3,8,1,0,6,2,9,5,7,4 shows 3 8 1 0 6 2 9 5 7, a
        // label, 4, then a label.
        list = getList("0123456789");
        index7 = list.get(9).toString();
        list.remove(9);
        list.add(9, "");
        list.add(index7);
        list.add("");
        myGridView.setAdapter(new MyInputAdapter(mContext));

        myGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Fixed labels are checked first and either switch panels or delete. Any other
                // cell is a digit and is appended.
                String text = list.get(i).toString();
                if (text.equals("")) {
                    myGridView.setVisibility(View.GONE);
                    ll_view.setVisibility(View.VISIBLE);
                } else if (text.equals("")) {
                    removeStr();
                } else {
                    setText(text);
                }
            }
        });

        // Each row gets its own shuffle. ll_c also receives the case key and the delete key.
        layoutA = (LinearLayout) view.findViewById(R.id.ll_a);
        setZm(getList(""), layoutA);
        layoutB = (LinearLayout) view.findViewById(R.id.ll_b);
        setZm(getList(""), layoutB);
        layoutC = (LinearLayout) view.findViewById(R.id.ll_c);
        setZm(getList(""), layoutC);
        layoutD = (LinearLayout) view.findViewById(R.id.ll_d);
        setZm(layoutD);

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ScreenInfo.getInstance().getScreenWidth();
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    /**
     * The two side keys have weight 1 and the middle key, showing flagText, has weight 3, so the
     * middle key gets about 3/5 of the row.
     */
    void setZm(LinearLayout ll) {
        String[] topData = {"", flagText, ""};
        for (int i = 0; i < topData.length; i++) {
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            if (i == 1) {
                linearParams.weight = 3.0f;
            } else {
                linearParams.weight = 1.0f;// 自定占比
            }
            linearParams.setMargins(10, 5, 0, 0);// 四个参数按顺序分别是左上右下
            linearParams.height = keyHeight;

            TextView tv = new TextView(mContext);
            tv.setTextSize(fontSize);
            tv.setBackgroundResource(R.drawable.bg_button_normal_btn_gray);
            tv.setText(topData[i]);
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(Color.parseColor(""));
            tv.setLayoutParams(linearParams);

            //为按键动态添加单击事件
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Labels change at runtime, so this dispatches on the current text. One label
                    // swaps rows A-C to mark characters through setMark and relabels this key.
                    // Others return to the digit grid, close the dialog, or call commit(0) when a
                    // listener is set.
                    TextView mTextView = (TextView) view;
                    String text = mTextView.getText().toString();
                    LogUtils.e("" + text);
                    if (text.equals("")) {
                        setMark(layoutA, 0);
                        setMark(layoutB, 1);
                        setMark(layoutC, 2);
                        mTextView.setText("");
                    } else if (text.equals("")) {
                        myGridView.setVisibility(View.VISIBLE);
                        ll_view.setVisibility(View.GONE);
                    } else if (text.equals("")) {
                        dismiss();
                    } else if (text.equals("")) {
                        if (mClickListener != null)
                            mClickListener.commit(0);
                    }

                }
            });
            ll.addView(tv);// 添加一个TextView
        }

    }

    /**
     * 删除
     */
    void removeStr() {
        // For example, "1234" becomes "123" with the cursor at 3. An empty field is left as it is.
        String value = editText.getText().toString();
        if (value.length() > 0) {
            String sub = value.substring(0, value.length() - 1);
            editText.setText(sub);
            editText.requestFocus();
            editText.setSelection(sub.length());
        }
    }

    void setText(String text) {
        // The text is always appended at the end, wherever the cursor was. For example, "12" plus
        // "7" gives "127" with the selection at 3.
        String strText = editText.getText().toString() + text;
        editText.setText(strText);
        editText.requestFocus();
        editText.setSelection(strText.length());
    }

    void setll_d() {
        if (layoutD != null) {
            // Index 2 relies on the bottom row built by setZm(LinearLayout), which has exactly
            // three keys.
            TextView textView = (TextView) layoutD.getChildAt(2);
            textView.setText("");
        }
    }

    /**
     * 大小写切换
     */
    void setCase(LinearLayout linearLayout, boolean b) {
        if (linearLayout != null)
            for (int i = 0; i < linearLayout.getChildCount(); i++) {
                TextView textView = (TextView) linearLayout.getChildAt(i);
                String text = textView.getText().toString();
                // Keys showing fixed control labels are skipped, so only letter keys change case.
                if (!text.equals("") && !text.equals("")) {
                    if (!text.equals("")) {
                        if (b)
                            textView.setText(textView.getText().toString().toUpperCase());
                        else textView.setText(textView.getText().toString().toLowerCase());
                    }
                }
            }

    }

    /**
     * 显示字符
     */
    void setMark(LinearLayout linearLayout, int index) {
        if (linearLayout != null)
            for (int i = 0; i < linearLayout.getChildCount(); i++) {
                TextView textView = (TextView) linearLayout.getChildAt(i);
                String mark = textView.getText().toString();
                // The label is saved as the tag before it is replaced, and setTag later reads that
                // tag back to restore the letters.
                textView.setTag(mark);
                // In row C, child 0 is the case key that setZm adds, so it gets a fixed label
                // instead of a mark.
                if (index == 2 && i == 0)//设置最后一个键盘，下标为0的文字
                    textView.setText("");
                // Each remaining key takes the mark character at its own child index. In row C,
                // child 3 therefore shows c_mark's character 3. A mark string shorter than the row
                // makes values[i] throw ArrayIndexOutOfBoundsException, and an index outside 0-2
                // leaves values null.
                if (!mark.equals("") && !mark.equals("") && !mark.equals("")) {
                    char[] values = null;
                    if (index == 0) {
                        values = a_mark.toCharArray();
                    } else if (index == 1) {
                        values = b_mark.toCharArray();
                    } else if (index == 2) {
                        values = c_mark.toCharArray();
                    }
                    textView.setText("" + values[i]);
                }
            }

    }


    /**
     * Replacement characters for rows A, B and C, indexed by child position in setMark.
     */
    String a_mark = "";
    String b_mark = "";
    String c_mark = "";

    int fontSize;

    /**
     * Call this only after setMark has tagged the row. An untagged child returns null from
     * getTag(), and toString() then throws.
     */
    void setTag(LinearLayout linearLayout) {
        if (linearLayout != null)
            for (int i = 0; i < linearLayout.getChildCount(); i++) {
                TextView textView = (TextView) linearLayout.getChildAt(i);
                String mark = textView.getTag().toString();
                textView.setText(mark);
            }

    }


    /**
     * Shared case state: false means lower case, so the first press switches the rows to upper
     * case.
     */
    boolean isFlag = false;


    /**
     * For ll_c only, a leading case key and a trailing delete key, each of weight 1.1, surround
     * the letters.
     */
    void setZm(List groups, LinearLayout ll) {
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);

        if (ll.getId() == R.id.ll_c) {
            linearParams.weight = 1.1f;// 自定占比
            linearParams.setMargins(10, 5, 0, 0);// 四个参数按顺序分别是左上右下
            linearParams.height = keyHeight;

            TextView tv = new TextView(mContext);
            tv.setTextSize(fontSize);
            tv.setBackgroundResource(R.drawable.bg_button_normal_btn_gray);
            tv.setText("");
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(Color.parseColor(""));
            tv.setLayoutParams(linearParams);

            //为按键动态添加单击事件
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TextView btn = (TextView) view;
                    String text = btn.getText().toString();
                    // The restore label brings back the letters saved in the tags. Any other label
                    // relabels the bottom row's third key and flips isFlag across all three rows.
                    if (text.equals("")) {
                        setTag(layoutA);
                        setTag(layoutB);
                        setTag(layoutC);
                    } else {
                        setll_d();
                        if (isFlag) {
                            isFlag = false;
                            setCase(layoutA, isFlag);
                            setCase(layoutB, isFlag);
                            setCase(layoutC, isFlag);
                        } else {
                            isFlag = true;
                            setCase(layoutA, isFlag);
                            setCase(layoutB, isFlag);
                            setCase(layoutC, isFlag);
                        }

                    }
                }
            });
            ll.addView(tv);// 添加一个TextView
        }


        for (int i = 0; i < groups.size(); i++) {
            linearParams.weight = 1.0f;// 自定占比
            linearParams.setMargins(10, 5, 0, 0);// 四个参数按顺序分别是左上右下
            linearParams.height = keyHeight;

            TextView tv = new TextView(mContext);
            tv.setTextSize(fontSize);
            tv.setBackgroundResource(R.drawable.bg_button_normal_btn_gray);
            tv.setText(groups.get(i) + "");
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(Color.parseColor(""));
            tv.setLayoutParams(linearParams);

            //为按键动态添加单击事件
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The key appends whatever it currently shows, so typed characters follow any
                    // case or mark change.
                    TextView tv = (TextView) view;
                    String text = tv.getText().toString();
                    setText(text);
                }
            });
            ll.addView(tv);// 添加一个TextView
        }
        if (ll.getId() == R.id.ll_c) {
            linearParams.weight = 1.1f;// 自定占比
            linearParams.setMargins(10, 5, 0, 0);// 四个参数按顺序分别是左上右下
            linearParams.height = keyHeight;

            TextView tv = new TextView(mContext);
            tv.setTextSize(fontSize);
            tv.setBackgroundResource(R.drawable.bg_button_normal_btn_gray);
            tv.setText("");
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(Color.parseColor(""));
            tv.setLayoutParams(linearParams);

            //为按键动态添加单击事件
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    removeStr();
                }
            });
            ll.addView(tv);// 添加一个TextView
        }

    }


    /**
     * Each char is boxed into a Character and the list is shuffled with Collections.shuffle, so
     * every call returns a new random order. Callers turn the elements back into one-letter
     * strings with toString().
     */
    List getList(String str1) {
        List list = new ArrayList();
        char[] str2 = str1.toCharArray();
        for (int i = 0; i < str2.length; i++) {
            list.add(str2[i]);
        }
        // 用一个Collections.shuffle()方法处理一下
        Collections.shuffle(list);
        return list;
    }


    /**
     * getItem and getItemId return placeholders, so click handling reads list by position instead.
     */
    private class MyInputAdapter extends BaseAdapter {
        private LayoutInflater mInflater;
        private Context mContext;

        public MyInputAdapter(Context context) {
            this.mContext = context;
            this.mInflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getCount() {
            return list != null ? list.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            ViewHolder holder;
            // Recycled cells keep their ViewHolder in the tag, so findViewById runs only once per
            // inflated cell.
            if (view == null) {
                view = mInflater.inflate(R.layout.item_gr_input, null);
                holder = new ViewHolder();
                holder.iv_avatar = (ImageView) view.findViewById(R.id.iv_avatar);
                holder.tv_Title = (TextView) view.findViewById(R.id.tv_title);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            holder.tv_Title.setText(list.get(position).toString());
            return view;
        }

        public final class ViewHolder {
            public ImageView iv_avatar;
            public TextView tv_Title;

        }

    }


    public interface ClickListener {
        /**
         * 提交
         */
        void commit(int v);

        /**
         * 文字
         */
        void setText(String msg);
    }

}
