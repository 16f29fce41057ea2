/*
 * Full-screen popup that shows a user's sign-in points, as a total sentence plus a points number,
 * with a close button and scale animations on show and dismiss. init reads view, which only
 * onCreateContentView assigns, so the popup base must have created the content view before this
 * constructor body runs. setIntergal likewise needs init to have found both text views first.
 */
package com.quanolix.common.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.TextView;

import com.quanolix.R;

import razerdp.basepopup.BasePopupWindow;

public class SignPop extends BasePopupWindow {
    private View view;
    private Context context;
    private TextView signTotalIntergal;
    private TextView signGaveIntergal;
    public SignPop(Context context) {
        super(context);
        this.context=context;
        init();
        setPopuwindow();
    }

    //设置poup属性
    private void setPopuwindow(){
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setOutSideTouchable(true);
        // Outside dismissal is turned off, so the popup is closed through the close button wired
        // in init.
        setOutSideDismiss(false);
    }

    private void init() {
        view.findViewById(R.id.sign_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        signTotalIntergal=view.findViewById(R.id.sign_total_intergal);
        signGaveIntergal=view.findViewById(R.id.sign_give_intergal);
    }

    /** 设置积分*/
    public void setIntergal(int currentPoint,int point){
        // currentPoint fills the total sentence, so 120 gives "目前共有120积分", while point is shown as
        // a bare number.
        signTotalIntergal.setText("目前共有" +currentPoint+"积分");
        signGaveIntergal.setText(String.valueOf(point));
    }

    @Override
    public View onCreateContentView() {
        view =createPopupById(R.layout.pop_user_sign);
        return view;
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return getDefaultScaleAnimation(true);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return getDefaultScaleAnimation(false);
    }
}
