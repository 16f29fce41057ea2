/*
 * Loads images from a URL into an ImageView through Glide, with variants that add a placeholder,
 * centre cropping or rounded corners. Callers use one shared instance; it keeps no fields, so
 * every call is independent.
 */
package com.quanolix.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.quanolix.I.IImageLoader;

/**
 * Loads network images into image views (Glide).
 */
public class BaoyImageLoader implements IImageLoader {
    /**
     * Created when the class loads; getInstance always returns this same object.
     */
    private static final BaoyImageLoader instance = new BaoyImageLoader();

    public static BaoyImageLoader getInstance() {
        return instance;
    }

    @Override
    public void displayImage(Context context, String url, ImageView imageView) {
        // Glide.with(context) ties the request to that context's lifecycle, so the load stops when
        // an activity context is destroyed.
        Glide.with(context).load(url).into(imageView);
    }

    /** placeholder 0 = none; shown also when the load fails. */
    @Override
    public void displayCircleImage(Context context, String url, ImageView imageView, int placeholder) {
        RequestOptions options = new RequestOptions();
        // Skipped for 0, which is not a valid resource id.
        if (placeholder != 0) {
            options = options.placeholder(placeholder).error(placeholder);
        }
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /** Centre-cropped to the view. */
    public void displayImage2(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(new RequestOptions().centerCrop()).into(imageView);
    }

    /** With rounded corners of the given radius in pixels. */
    public void displayImage3(Context context, String url, ImageView imageView, int radius) {
        // Only the rounding transform is applied; unlike displayImage2, the image is not
        // centre-cropped first.
        Glide.with(context).load(url).apply(RequestOptions.bitmapTransform(new RoundedCorners(radius))).into(imageView);
    }
}
