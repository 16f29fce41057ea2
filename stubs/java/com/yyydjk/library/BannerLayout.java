// Stand-in for yyydjk BannerLayout (com.yyydjk.library): shows images that its ImageLoader draws,
// slides on to the next one every few seconds and reports clicks (counting from 0).
package com.yyydjk.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * The images sit in a ViewFlipper with nothing marking which one is shown, whereas the library's
 * BannerLayout pages them in a ViewPager with a row of indicator dots.
 */
public class BannerLayout extends ViewFlipper {
    private static final int AUTO_PLAY_INTERVAL = 4000;
    private ImageLoader imageLoader;
    private OnBannerItemClickListener listener;

    public BannerLayout(Context context) {
        this(context, null);
    }

    public BannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(AUTO_PLAY_INTERVAL);
        setSliderTransformDuration(500);
    }

    /** How long sliding from one image to the next takes. */
    public void setSliderTransformDuration(int duration) {
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(duration);
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
        out.setDuration(duration);
        setInAnimation(in);
        setOutAnimation(out);
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    /** Shows these images, in order, and starts sliding through them. */
    public void setViewUrls(List<String> urls) {
        stopFlipping();
        removeAllViews();
        for (int i = 0; i < urls.size(); i++) {
            final int position = i;
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(position);
                    }
                }
            });
            imageLoader.displayImage(getContext(), urls.get(i), imageView);
            addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (urls.size() > 1) {
            startFlipping();
        }
    }

    public void setOnBannerItemClickListener(OnBannerItemClickListener listener) {
        this.listener = listener;
    }

    public interface ImageLoader {
        void displayImage(Context context, String path, ImageView imageView);
    }

    public interface OnBannerItemClickListener {
        void onItemClick(int position);
    }
}
