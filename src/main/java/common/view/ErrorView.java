/*
 * Hosts an inflated error panel (a tips text plus reload and check-network buttons) in a
 * FrameLayout whose visibility the list containers switch. The showErrorLayout methods set the
 * text and make both this view and the panel visible, while showCheckNetworkLayout keeps this view
 * visible but hides the panel. The reload listener is only stored by its setter and is attached to
 * the panel by the int overload of showErrorLayout, so it must be set before that call.
 */
package common.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quanolix.R;

/**
 * 错误页面加载的控件
 */

public class ErrorView extends FrameLayout {

    /**
     * These children are looked up by init, which every constructor calls, so they are set before
     * any public method runs.
     */
    View mErrorLayout;
    TextView mErrorTipsView;
    Button mReloadBtn;
    Button mCheckBtn;

    /**
     * Held until showErrorLayout(int) attaches it to the whole error panel; the String overloads
     * never attach it.
     */
    private OnClickListener onReloadBtnClickListener;
    private long mAnimationTime;
    ValueAnimator valueAnimator;

    public ErrorView(Context context) {
        super(context);
        init(context);
    }

    public ErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * 加载布局
     */
    private void init(Context context) {
        // Inflating with this as root attaches the layout's children here, so the findViewById
        // calls below search them.
        inflate(context, R.layout.view_error, this);
        mErrorLayout = findViewById(R.id.layout_error);
        mErrorTipsView = (TextView) findViewById(R.id.tv_error_tips);
        mReloadBtn = (Button) findViewById(R.id.btn_error_reload);
        mCheckBtn = (Button) findViewById(R.id.btn_error_check_network);
    }

    /**
     * 设置onClick
     *
     * @param onReloadBtnClickListener
     */
    public void setOnReloadBtnClickListener(OnClickListener onReloadBtnClickListener) {
        this.onReloadBtnClickListener = onReloadBtnClickListener;
    }

    /**
     * 显示错误布局
     *
     * @param text
     */
    public void showErrorLayout(String text) {
        mErrorTipsView.setText(text);
        mErrorLayout.setVisibility(VISIBLE);
        this.setVisibility(VISIBLE);
    }

    public void showErrorLayoutShoping(String text) {
        mErrorTipsView.setText(text);
        // No other show method resets this background, so it stays for later calls.
        mErrorTipsView.setBackgroundResource(R.drawable.bg_login);
        mErrorLayout.setVisibility(VISIBLE);
        this.setVisibility(VISIBLE);
    }

    /**
     * 显示错误布局
     *
     * @param resId 文字id
     */
    public void showErrorLayout(@StringRes int resId) {
        // Zero keeps the text already shown, e.g. showErrorLayout(0) only makes the panel visible.
        if (resId > 0) {
            mErrorTipsView.setText(resId);
        }
        mErrorLayout.setVisibility(VISIBLE);
        this.setVisibility(VISIBLE);
        // With a null listener nothing is set, so a listener attached earlier stays in place.
        if (onReloadBtnClickListener != null) {
            mErrorLayout.setOnClickListener(onReloadBtnClickListener);
        }
    }

    /**
     * 显示检查网络布局
     */
    public void showCheckNetworkLayout() {
        // Hides only the inner panel while this view stays visible, so the rest of the inflated
        // layout remains on screen.
        mErrorLayout.setVisibility(GONE);
        this.setVisibility(VISIBLE);
    }


    private void onCheckNetComplete(String text) {
        if (!valueAnimator.isRunning()) {
            return;
        }

        showErrorLayout(text);
        valueAnimator.end();
    }

    private void stopAnimation() {
        if (valueAnimator != null) {
            mAnimationTime = valueAnimator.getCurrentPlayTime();
            valueAnimator.cancel();
        }
    }

    private void playAnimation() {
        if (valueAnimator != null) {
            valueAnimator.start();
            valueAnimator.setCurrentPlayTime(mAnimationTime);
        }
    }

    public View getErrorLayout() {
        return mErrorLayout;
    }

    public TextView getErrorTipsView() {
        return mErrorTipsView;
    }

    public Button getReloadBtn() {
        return mReloadBtn;
    }

    public Button getCheckBtn() {
        return mCheckBtn;
    }

    public OnClickListener getOnReloadBtnClickListener() {
        return onReloadBtnClickListener;
    }
}
