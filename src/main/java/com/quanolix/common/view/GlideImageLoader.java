/*
 * Adapts Glide to the banner layout's image-loading hook: each banner path is loaded into its
 * ImageView, with the default drawable shown while loading and on error, the memory cache skipped,
 * and only source data kept on disk.
 */
package com.quanolix.common.view;

import android.content.Context;
import android.widget.ImageView;

import com.quanolix.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.yyydjk.library.BannerLayout;

public class GlideImageLoader implements BannerLayout.ImageLoader {

    @Override
    public void displayImage(Context context, String path, ImageView imageView) {
        RequestOptions cropOptions = new RequestOptions().placeholder(R.drawable.ic_def)
                .error(R.drawable.ic_def)
                .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.DATA);
        Glide.with(context).load(path).apply(cropOptions).into(imageView);
    }
}
