// Stand-in for BasePopup (razerdp.basepopup): a popup over the activity, centred, whose content and
// show/dismiss animations come from the subclass.
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.PopupWindow;

public abstract class BasePopupWindow {
    private final Context context;
    private final View contentView;
    private final PopupWindow popupWindow;

    public BasePopupWindow(Context context) {
        this.context = context;
        contentView = onCreateContentView();
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // The popup gets a transparent background and nothing dims the activity behind it, whereas
        // the library by default lays a translucent dark mask over the screen under the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
    }

    public abstract View onCreateContentView();

    protected abstract Animation onCreateShowAnimation();

    protected abstract Animation onCreateDismissAnimation();

    public View createPopupById(int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, null);
    }

    protected Animation getDefaultScaleAnimation(boolean in) {
        Animation animation = in
                ? new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
                : new ScaleAnimation(1f, 0f, 1f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(300);
        animation.setFillAfter(true);
        return animation;
    }

    public void setWidth(int width) {
        popupWindow.setWidth(width);
    }

    public void setHeight(int height) {
        popupWindow.setHeight(height);
    }

    /** Whether touches outside the popup reach the screen below it. */
    public void setOutSideTouchable(boolean touchable) {
        popupWindow.setTouchModal(!touchable);
    }

    /** Whether a touch outside the popup closes it. */
    public void setOutSideDismiss(boolean dismiss) {
        popupWindow.setOutsideTouchable(dismiss);
    }

    /** Applies changed content and settings to a popup that is showing. */
    public void update() {
        popupWindow.update();
    }

    public void showPopupWindow() {
        popupWindow.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        Animation show = onCreateShowAnimation();
        if (show != null) {
            contentView.startAnimation(show);
        }
    }

    public void dismiss() {
        Animation hide = onCreateDismissAnimation();
        if (hide == null) {
            popupWindow.dismiss();
            return;
        }
        contentView.startAnimation(hide);
        contentView.postDelayed(new Runnable() {
            @Override
            public void run() {
                popupWindow.dismiss();
            }
        }, hide.getDuration());
    }
}
