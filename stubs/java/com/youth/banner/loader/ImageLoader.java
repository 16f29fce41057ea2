// Stand-in for the youth Banner library (com.youth.banner): puts one banner image (path as given to
// Banner.setImages) into the view the banner made for it.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
