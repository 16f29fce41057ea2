/*
 * Shows points-for-coupon offers in a RecyclerView and lets the user exchange one when their
 * balance covers its cost. Each row shows the face value and spend threshold divided by 100, a
 * scope text driven by selfLiftingFlag, and the points cost. The button label comes from comparing
 * that cost with the integral field. Clicks repeat the comparison and pass the bean to the
 * listener.
 */
package com.quanolix.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanolix.R;
import com.quanolix.pojo.UserIntegralBean;

import java.util.List;

/**
 * 个人中心--积分优惠劵  适配器
 */

public class UserIntegralAdapter extends RecyclerView.Adapter<UserIntegralAdapter.MyViewhold> {
    private Context context;
    private List<UserIntegralBean> list;
    /**
     * The user's current point balance; it is read at bind time for the button label and again at
     * click time, so it should be up to date before the user taps.
     */
    private int integral = 0;
    private LayoutInflater inflater;
    private onExChagenClickListener listener;

    public UserIntegralAdapter(Context context, List<UserIntegralBean> list, int integral) {
        this.context = context;
        this.list = list;
        this.integral = integral;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Redraws all rows so each button's label and background are recomputed against the new
     * balance.
     */
    public void setUserIntegral(int integral) {
        this.integral = integral;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewhold onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_user_integral, parent, false);
        return new MyViewhold(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewhold holder, int position) {
        UserIntegralBean bean = list.get(position);

        //获取优惠劵面值
        final int couponRange = bean.getCouponRange();
        int useCondition = bean.getUseCondition();
        //设置优惠劵面值
        holder.userIntegralMoneyTv.setText(couponRange / 100 + "");
        //设置使用条件
        holder.userItegralRoleTv.setText("满" + useCondition / 100 + "使用");

        //判断是否全场通用
        String selfLiftingFlag = bean.getSelfLiftingFlag();
        if (!TextUtils.isEmpty(selfLiftingFlag)) {
            if (selfLiftingFlag.equals("Y")) {
                holder.userItegralDescTv.setText("全场通用");
            } else {
                holder.userItegralDescTv.setText("仅限非自提订单使用");
            }
        } else {
            holder.userItegralDescTv.setVisibility(View.INVISIBLE);
        }
        //获取所需积分
        final int currentIntegral = bean.getIntegral();
        holder.userItegralNumTv.setText(currentIntegral + "积分");

        //判断当前用户积分是否满足兑换条件
        if (currentIntegral > integral) {//不满足
            holder.exChangeBtn.setText("积分不足");
            holder.exChangeBtn.setBackgroundResource(R.drawable.shape_user_integral_item_btn_bg);
        } else {
            holder.exChangeBtn.setText("立即兑换");
            holder.exChangeBtn.setBackgroundResource(R.drawable.shape_coupon_exchange_btn_bg);
        }
        //设置兑换点击事件
        holder.exChangeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断是否满足兑换条件  当前积分是否小于所需积分
                if (currentIntegral > integral) {
                    return;
                }
                if (listener != null) {
                    listener.onExChangeClick(bean);
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        // Null and empty lists both give 0, so a missing list shows no rows.
        return list != null && list.size() > 0 ? list.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so a holder, including any
        // visibility it was given, is reused only for the position it was created for.
        return position;
    }

    public void setOnExChangeClickListener(onExChagenClickListener listener) {
        this.listener = listener;
    }


    public class MyViewhold extends RecyclerView.ViewHolder {
        @BindView(R.id.item_user_itegral_money)
        TextView userIntegralMoneyTv;
        @BindView(R.id.item_user_itegral_use_role)
        TextView userItegralRoleTv;
        @BindView(R.id.item_user_integral_desc)
        TextView userItegralDescTv;
        @BindView(R.id.item_user_integral_num)
        TextView userItegralNumTv;
        @BindView(R.id.item_user_itegral_exchage_btn)
        Button exChangeBtn;

        public MyViewhold(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the matching binding class; the fields are
            // package-private so that class can assign them.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Called only after the balance check passes, and only when a listener is set.
     */
    public interface onExChagenClickListener {
        void onExChangeClick(UserIntegralBean bean);
    }
}
