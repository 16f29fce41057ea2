/*
 * Loads an image from a URL into an ImageView, either plain or cropped to a circle with a
 * placeholder resource.
 */
package com.quanolix.I;

import android.content.Context;
import android.widget.ImageView;

import java.io.Serializable;

/**
 * Loads images into image views.
 */

public interface IImageLoader extends Serializable {
    void displayImage(Context context, String url, ImageView imageView);
    void displayCircleImage(Context context, String url, ImageView imageView, int placeholder);
}
