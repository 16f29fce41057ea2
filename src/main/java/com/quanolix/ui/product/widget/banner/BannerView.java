/*
 * Shows one image per BannerInfo in a full-size ViewPager; each image is loaded from its image
 * field with Glide and centre-cropped. setBannerInfos installs a fresh adapter on every call, and
 * that adapter reads the given list directly. So the list and listener passed last decide what is
 * shown and who hears taps.
 */
package com.quanolix.ui.product.widget.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Swipeable row of images; a tap reports the page position.
 */
public class BannerView extends FrameLayout {
    /**
     * Created in the constructor and added as the only child, filling the frame.
     */
    private final ViewPager pager;

    public static class BannerInfo {
        public String image;
    }

    public interface OnPageClickListener {
        void onPageClick(int position);
    }

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Pages always show only their image: BannerInfo carries no title. */
    public void setNoTitleMode(boolean noTitleMode) {
    }

    /**
     * The list is read, not copied: its size is the page count, and items are fetched when a page
     * is built. listener is called without a check, so it must be non-null if pages can be tapped.
     */
    public void setBannerInfos(final List<BannerInfo> infos, final OnPageClickListener listener) {
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return infos.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as its key, so an identity
                // comparison is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(getContext()).load(infos.get(position).image).into(imageView);
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is captured per page, so a tap reports the index of the info
                        // that page was built from.
                        listener.onPageClick(position);
                    }
                });
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the view the pager no longer keeps. ViewPager retains only nearby pages,
                // so a page revisited later is rebuilt and its image loaded again.
                container.removeView((View) object);
            }
        });
    }
}
