/*
 * Builds a bottom-sheet payment dialog that shows an amount, a name and one bank card, then
 * switches to a six-digit PIN pad. show() inflates the layout and wires every listener, and it
 * must run before setPrice or the pad handlers have views to touch; the constructors only store
 * data. Taps on the number grid fill listsPass, a six-slot list that GroupAdapter draws as dots,
 * and the sixth digit sends the joined PIN through ClickCard.Pay. Tapping the card row fetches the
 * user's cards from the server and opens PayCardList, whose item codes select, add or unbind a
 * card.
 */
package com.quanolix.common.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quanolix.HttpClient2;
import com.quanolix.R;
import com.quanolix.common.CommonActivity_;
import com.quanolix.pojo.IdCard;
import com.blankj.utilcode.util.SPUtils;

import common.app.ScreenInfo;
import common.http.HttpCallback;
import common.pojo.CommonJsonList;
import common.view.MyGridView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 银联支付输入密码
 */

public class PayCard {
    /**
     * Card reported to ClickCard.Card on submit. show() sets it to the first of idCards, and
     * picking a card in PayCardList replaces it, so it stays null when no cards were given.
     */
    private IdCard idCard;
    private Dialog dialog;
    private String name, price;
    private Context mContext;
    TextView tvCard, tv_name, tv_activity;
    View submit, ll_name, ll_pay;
    TextView tv_price;
    LinearLayout ll;
    public ClickCard clickCard;
    GroupAdapter groupAdapter;
    /**
     * Cards passed to the constructor; only the first is shown, and byPayCards overwrites the list
     * with the server's result.
     */
    List<IdCard> idCards = null;
    /**
     * Keypad labels as a raw list: Character objects for the digits and Strings for the two action
     * keys, read by MyInputAdapter and the grid click handler through toString().
     */
    List list;
    /**
     * Toggle for setItemView: true means the next call shows every card row, false means it keeps
     * only the chosen row.
     */
    boolean flag = true;
    /**
     * PIN slots, where "@" marks an empty slot and any other entry is a typed digit; show() fills
     * it with six "@".
     */
    List<String> listsPass = new ArrayList<>();
    /**
     * When true, show() opens straight on the PIN pad instead of the amount and card screen.
     */
    boolean isPass = false;

    /**
     * Callback to the caller: Card receives the "submit" action with the selected card, and Pay
     * receives the complete six-digit PIN.
     */
    public interface ClickCard {
        void Card(String type, IdCard card);

        void Pay(String pass);
    }

    public PayCard(Context context, String name, String price) {
        this.name = name;
        this.price = price;
        mContext = context;
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
    }

    public PayCard(Context context, String name, String price, List<IdCard> idCards) {
        this.name = name;
        this.price = price;
        mContext = context;
        this.idCards = idCards;
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
    }

    public PayCard(Context context, String name, String price, boolean isPass) {
        this.name = name;
        this.price = price;
        mContext = context;
        this.isPass = isPass;
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
    }


    public void setClickCard(ClickCard clickCard) {
        this.clickCard = clickCard;
    }

    /**
     * Alternates between expanding and collapsing the card rows in ll. The first call (flag true)
     * makes every row visible, the next hides all rows but the one at position, and each call
     * flips flag.
     */
    void setItemView(int position) {
        for (int i = 0; i < ll.getChildCount(); i++) {
            View view = ll.getChildAt(i);
            if (flag) {
                view.setVisibility(View.VISIBLE);
            } else {
                if (position == i) {
                    view.setVisibility(View.VISIBLE);
                } else {
                    view.setVisibility(View.GONE);
                }
            }
        }
        flag = !flag;
    }

    /**
     * Writes the digit into the first empty slot and sends the PIN once that slot was the last
     * one. For example, after 1,2,3,4,5 the digit 6 lands in slot 5 and Pay("123456") is called.
     * Before show() the list is empty, so nothing happens.
     */
    void setListPass(String strPass) {
        // with no empty slot left, the digit is ignored
        int intIndex = -1;
        int intSubmit = 1;
        for (int i = 0; i < listsPass.size(); i++) {
            if (listsPass.get(i).equals("@")) {
                intIndex = i;
                // Index 5 is the last of the six slots, so only a digit that lands there completes
                // the PIN.
                intSubmit = (i == 5) ? 1 : 0;
                break;
            }
        }

        if (intIndex < 0) {
            return;
        }
        listsPass.remove(intIndex);
        // Removing and then inserting at the same index keeps the list at six entries, the same as
        // replacing the slot.
        listsPass.add(intIndex, strPass);
        // The slots are not cleared after Pay, so the pad stays full until "删除" frees a slot.
        if (intSubmit == 1) {
            String passStr = "";
            for (int i = 0; i < listsPass.size(); i++) {
                passStr += listsPass.get(i);
            }
            clickCard.Pay(passStr);
        }

    }

    /**
     * Clears the last filled slot by scanning from the end past "@" entries; e.g.
     * ["1","2","@","@","@","@"] becomes ["1","@","@","@","@","@"]. If every slot is empty,
     * intRemove stays 0 and slot 0 is rewritten with "@", leaving the list unchanged.
     */
    void removeList() {
        int intRemove = 0;
        for (int i = listsPass.size() - 1; i >= 0; i--) {
            if (listsPass.get(i).equals("@")) {
                continue;
            }
            intRemove = i;
            break;
        }
        listsPass.remove(intRemove);
        listsPass.add(intRemove, "@");
    }

    /**
     * Switches the dialog to the PIN step by hiding the amount, name, submit button and card rows
     * and showing the PIN area; it relies on the views bound in show().
     */
    void setPass() {
        tv_price.setVisibility(View.GONE);
        tv_name.setVisibility(View.GONE);
        ll_name.setVisibility(View.GONE);
        submit.setVisibility(View.GONE);
        ll.setVisibility(View.GONE);
        ll_pay.setVisibility(View.VISIBLE);
    }

    public void show() {

        // Each call inflates a fresh layout and rebinds the view fields below, so they refer to
        // the latest dialog content.
        View checkView = inflateView(R.layout.ll_pay_yl_card);
        checkView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // Closes this dialog and opens the pay-password screen through CommonActivity_, passing
        // the pay_pass string as its title.
        checkView.findViewById(R.id.tv_pass).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                mContext.startActivity(new Intent(mContext, CommonActivity_.class).putExtra("title", mContext.getString(R.string.pay_pass)));
            }
        });


        ll = (LinearLayout) checkView.findViewById(R.id.ll_card);
        tv_price = (TextView) checkView.findViewById(R.id.tv_price);
        if (!TextUtils.isEmpty(price)) {
            // price is given in cents
            DecimalFormat df = new DecimalFormat("0.00");
            // For example, price "1234" gives 12.34 and the text "￥12.34"; a non-numeric price
            // makes Float.valueOf throw NumberFormatException.
            String s = df.format(Float.valueOf(price) / 100.0F);
            tv_price.setText("￥" + s);
        }
        tv_activity = (TextView) checkView.findViewById(R.id.tv_activity);

        tv_name = (TextView) checkView.findViewById(R.id.tv_name);
        tv_name.setText(name);
        ll_name = checkView.findViewById(R.id.ll_name);

        submit = checkView.findViewById(R.id.submit);

        ll_pay = checkView.findViewById(R.id.ll_pay);

        // Reports the current card (null if no cards were supplied) and then moves to the PIN
        // step; setPass runs even when no ClickCard is set.
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickCard != null) {
                    clickCard.Card("submit", idCard);
                }
                setPass();
            }
        });
        if (isPass) {
            setPass();
        }
        MyGridView myGridView = (MyGridView) checkView.findViewById(R.id.gr_number);
        // Builds the twelve keypad cells: the ten digit characters, then the entry at index 9 is
        // taken out and replaced by "完成", and the removed character plus "删除" are appended, giving
        // 0 to 8, "完成", 9, "删除".
        list = getList("0123456789");
        String intO = list.get(9).toString();
        list.remove(9);
        list.add(9, "完成");
        list.add(intO);
        list.add("删除");
        myGridView.setAdapter(new MyInputAdapter(mContext));
        myGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Digits arrive as Character, so toString() yields the one-character string that
                // is matched below and stored in listsPass.
                String position = list.get(i).toString();
                // "完成" closes the dialog without sending anything; a PIN is sent only from
                // setListPass.
                if (position.equals("完成")) {
                    dialog.dismiss();
                    return;
                } else if (position.equals("删除")) {
                    if (listsPass.size() > 0) {
                        removeList();
                        // Redraws the dots after the slot change; groupAdapter is created further
                        // down in show(), before any tap can arrive.
                        groupAdapter.notifyDataSetChanged();
                    }

                } else {
                    setListPass(position);
                    groupAdapter.notifyDataSetChanged();
                }
            }
        });
        MyGridView tvMyGridView = (MyGridView) checkView.findViewById(R.id.gr_pass);
        // Six "@" placeholders fix the PIN length at six; the index-5 check in setListPass depends
        // on this count.
        listsPass.add("@");
        listsPass.add("@");
        listsPass.add("@");
        listsPass.add("@");
        listsPass.add("@");
        listsPass.add("@");
        groupAdapter = new GroupAdapter(mContext, listsPass);
        tvMyGridView.setAdapter(groupAdapter);


        // Only the first card is shown; tapping its number loads the full list from the server.
        if (idCards != null && idCards.size() > 0) {

            IdCard card = idCards.get(0);
            View inflate = inflateView(R.layout.item_card);
            tvCard = (TextView) inflate.findViewById(R.id.tv_number);
            tvCard.setText(card.accNo);
            idCard = card;

            tvCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    byPayCards();
                }
            });
            ll.addView(inflate);
        }


        // The dialog cannot be cancelled by back or an outside touch, so it closes only through
        // close, "完成", tv_pass or dismiss().
        dialog.setContentView(checkView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        Window mWindow = dialog.getWindow();
        mWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams mParams = mWindow.getAttributes();
        // Full screen width together with bottom gravity makes the dialog a bottom sheet.
        mParams.width = ScreenInfo.getInstance().getScreenWidth();
        mWindow.setAttributes(mParams);
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }


    /**
     * Posts the user id stored in SPUtils under "userId" to the card query endpoint. On a response
     * with code 200 and a non-null result, idCards is replaced and the card picker opens; any
     * other response or a failure leaves the dialog as it is.
     */
    void byPayCards() {
        new HttpClient2.Builder().url("/baoyanPay/queryUnionCardInfo")
                .param("userId", SPUtils.getInstance().getString("userId"))
                .bodyType(IdCard.class)
                .setContext(mContext)
                .setList(true)
                .build()
                .post(new HttpCallback() {
                    @Override
                    public void onSuccess(Object s) {
                        super.onSuccess(s);
                        CommonJsonList jsonList = (CommonJsonList) s;
                        if (jsonList != null && jsonList.code == 200) {
                            if (jsonList.result != null) {
                                idCards = jsonList.result;
                                dialogPay();
                            }
                        }

                    }

                    @Override
                    public void onFailure(String message) {
                        super.onFailure(message);
                    }
                });
    }

    /**
     * Opens PayCardList for idCards and handles its codes: "0" selects a card and shows its
     * number, "1" opens the card screen through CommonActivity_, and "2" asks whether to unbind.
     */
    void dialogPay() {
        PayCardList payCardList = new PayCardList(mContext, idCards);
        payCardList.setOnItemClickListener(new PayCardList.OnItemListener() {
            @Override
            public void onItem(IdCard intid, String intItem) {
                payCardList.dismiss();
                if (intItem.equals("0")) {
                    idCard = intid;
                    // tvCard is non-null here because this path starts from tvCard's own click
                    // listener.
                    tvCard.setText(idCard.accNo);
                } else if (intItem.equals("1")) {
                    mContext.startActivity(new Intent(mContext, CommonActivity_.class).putExtra("title", mContext.getString(R.string.card)));
                } else if (intItem.equals("2")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    builder.setTitle("提示");
                    builder.setMessage("是否解绑卡号尾号[" + intid.accNo + "]");
                    // The negative button, labelled "确定", is the one that unbinds through
                    // byPayDelete; the positive "取消" only closes the dialogs.
                    builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            payCardList.dismiss();
                            byPayDelete(intid);
                        }
                    });
                    builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            payCardList.dismiss();
                        }
                    });
                    builder.create().show();
                }
            }
        });
        payCardList.show();
    }

    /**
     * Sends the card's pay token, order id and transaction time (as text) to the unbind endpoint.
     * The response is not read, and idCards and tvCard are left unchanged.
     */
    void byPayDelete(IdCard card) {
        new HttpClient2.Builder().url("/baoyanPay/baoyanPayDeleteToken")
                .param("userId", SPUtils.getInstance().getString("userId"))
                .param("paytoken", card.tokenPayData)
                .param("orderId", card.orderId)
                .param("txnTime", card.txnTime + "")
                .bodyType(IdCard.class)
                .setContext(mContext)
                .build()
                .post(new HttpCallback() {
                    @Override
                    public void onSuccess(Object s) {
                        super.onSuccess(s);
                    }

                    @Override
                    public void onFailure(String message) {
                        super.onFailure(message);
                    }
                });
    }

    /**
     * Unlike show(), prices is shown exactly as given, with no cents conversion; before show() the
     * views are null and the call does nothing.
     */
    public void setPrice(String prices, String name) {
        if (tv_price != null) {
            tv_price.setText("￥" + prices);
        }
        if (tv_activity != null) {
            tv_activity.setText("银联活动:" + name);
        }

    }

    /**
     * With a null parent, the layout's root layout params are not applied.
     */
    View inflateView(int id) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        return inflater.inflate(id, null);
    }

    /**
     * Returns one Character per char of s, in order.
     */
    List getList(String s) {
        List arr = new ArrayList();
        char[] ss = s.toCharArray();
        for (int i = 0; i < ss.length; i++) {
            arr.add(ss[i]);
        }
        return arr;
    }


    /**
     * Keypad adapter that reads the outer list field directly, so it displays the edits show()
     * makes to list before setAdapter.
     */
    private class MyInputAdapter extends BaseAdapter {
        private LayoutInflater mInflater;
        private Context context;

        public MyInputAdapter(Context context) {
            this.context = context;
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return list != null ? list.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            // The click handler reads list itself, so getItem is not needed.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Reuses convertView through its ViewHolder tag and inflates item_gr_input only when no
         * recycled view is given.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_gr_input, null);
                holder = new ViewHolder();
                holder.iv_avatar = (ImageView) convertView.findViewById(R.id.iv_avatar);
                holder.tv_Title = (TextView) convertView.findViewById(R.id.tv_title);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tv_Title.setText(list.get(position).toString());
            return convertView;
        }

        public final class ViewHolder {
            public ImageView iv_avatar;
            public TextView tv_Title;
        }
    }


    /**
     * Draws one cell per PIN slot and holds the same list object as listsPass, so
     * notifyDataSetChanged reflects each edit.
     */
    private class GroupAdapter extends BaseAdapter {
        private List<String> products;
        private LayoutInflater mInflater;
        private Context context;

        public GroupAdapter(Context context, List<String> products) {
            this.products = products;
            this.context = context;
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return products.size();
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_pay_pass, null);
                holder = new ViewHolder();
                holder.iv_avatar = (ImageView) convertView.findViewById(R.id.iv_avatar);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Empty slots clear the image with resource id 0, and filled slots show ic_round_sel,
            // so the typed digits themselves are never displayed.
            if (products.get(position).toString().equals("@")) {
                holder.iv_avatar.setImageResource(0);
            } else {
                holder.iv_avatar.setImageResource(R.drawable.ic_round_sel);
            }
            return convertView;
        }

        public final class ViewHolder {
            public ImageView iv_avatar;
        }
    }
}
