/*
 * Builds a title bar from an inflated layout with a back area, a title or search view, a right
 * action area with an image, and a bottom divider. The initial visibility of these parts comes
 * from the Title_bar styleable attributes. Taps on the back area go to the registered
 * ClickListener or, when none is set, close the hosting Activity. Taps on the right area or right
 * image go only to the listener. The setters change text, icons, background and which parts are
 * shown afterwards.
 */
package common.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quanolix.R;

public class TitleBarView extends RelativeLayout implements View.OnClickListener {

    private TextView tvTitle;
    private TextView tv_reg;
    private View fl_back, fl_Right, search;
    private FrameLayout fl_bg;
    /**
     * Kept so the back-tap default can check whether it is an Activity.
     */
    Context context;
    String title;
    private ImageView rightImg;

    /**
     * Optional; when it is null, back taps fall back to closing the Activity and right taps do
     * nothing.
     */
    private ClickListener listener;

    /**
     * This constructor calls init with no attribute set, so every attribute takes its default.
     */
    public TitleBarView(Context context) {
        super(context);
        this.context = context;
        init(context, context.obtainStyledAttributes(null, R.styleable.Title_bar));
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(context, context.obtainStyledAttributes(attrs, R.styleable.Title_bar));
    }

    private void init(Context context, TypedArray t) {

        title = t.getString(R.styleable.Title_bar_titleText);
        // Defaults when an attribute is absent: divider and back area shown, right area and search
        // hidden.
        boolean bt = t.getBoolean(R.styleable.Title_bar_line_visible, true);
        boolean left = t.getBoolean(R.styleable.Title_bar_left_visible, true);
        boolean right = t.getBoolean(R.styleable.Title_bar_right_visible, false);
        boolean src = t.getBoolean(R.styleable.Title_bar_search_visible, false);
        // Every value is read before recycle, because the TypedArray must not be used after it is
        // recycled.
        t.recycle();
        LayoutInflater.from(context).inflate(R.layout.view_titlebar, this);
        fl_back = findViewById(R.id.fl_back);
        fl_Right = findViewById(R.id.fl_Right);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tv_reg = (TextView) findViewById(R.id.tv_reg);
        search = findViewById(R.id.search);
        fl_bg = (FrameLayout) findViewById(R.id.fl_bg);
        rightImg = (ImageView) findViewById(R.id.title_right_img);
        View view = findViewById(R.id.bottom_line);
        Log.e("pqy line", bt + "");
        view.setVisibility(bt ? VISIBLE : GONE);
        fl_back.setVisibility(left ? VISIBLE : GONE);
        fl_Right.setVisibility(right ? VISIBLE : GONE);
        tvTitle.setText(title);
        // With search enabled, the title's visibility is left as the layout defines it, unlike
        // setSearch(true), which also hides the title.
        if (src) {
            search.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setVisibility(VISIBLE);
        }


        fl_back.setOnClickListener(this);
        fl_Right.setOnClickListener(this);
        // All three views share this class as listener; onClick tells them apart by view id.
        rightImg.setOnClickListener(this);
    }


    public void setTitleBarListener(ClickListener listener) {
        this.listener = listener;
    }

    public void setSearch(boolean isSrc) {
        if (isSrc) {
            search.setVisibility(View.VISIBLE);
            tvTitle.setVisibility(GONE);
        } else {
            tvTitle.setVisibility(VISIBLE);
            search.setVisibility(GONE);
        }
    }

    public void setTitle(String text) {
        // Forces the title visible without hiding the search view, so after setSearch(true) both
        // can show.
        tvTitle.setVisibility(VISIBLE);
        tvTitle.setText(text);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.fl_back) {

            if (listener != null) {
                listener.leftClick();
            } else {
                // If the context is a wrapper rather than the Activity itself, this branch is
                // skipped and the tap does nothing.
                if (context instanceof Activity) {
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(fl_back.getWindowToken(), 0); //强制隐藏键盘
                    ((Activity) context).setResult(Activity.RESULT_OK);
                    ((Activity) context).finish();
                }
            }
        } else if (id == R.id.fl_Right || id == R.id.title_right_img) {
            if (listener != null) {
                listener.rightClick();
            }
        }
    }

    public void setLeftVisable(boolean isVisable) {
        if (isVisable) {
            fl_back.setVisibility(VISIBLE);
        } else {
            fl_back.setVisibility(View.GONE);
        }
    }


    public void setRightVisable(boolean isVisable) {
        if (isVisable) {
            fl_Right.setVisibility(VISIBLE);
        } else {
            fl_Right.setVisibility(View.GONE);
        }
    }

    public void setRightText(String text) {
        tv_reg.setText(text);
    }

    public void setRightDrawable(int res) {
        // Makes the image visible so callers need only supply the drawable; fl_Right's own
        // visibility is unchanged.
        rightImg.setVisibility(VISIBLE);
        rightImg.setImageResource(res);
    }


    public interface ClickListener {
        void leftClick();

        void rightClick();
    }

    /**
     * Takes a color value such as 0xFFFFFFFF, not a color resource ID.
     */
    public void setBg(int color) {
        fl_bg.setBackgroundColor(color);
    }

}
