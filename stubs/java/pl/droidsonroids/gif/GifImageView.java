// Stand-in for android-gif-drawable's GifImageView (pl.droidsonroids.gif): an ImageView that shows a
// GIF resource as a GifDrawable (see GifDrawable) and any other resource as ImageView does.
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

public class GifImageView extends ImageView {
    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GifImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setImageResource(int resId) {
        byte[] head = new byte[4];
        try (InputStream in = getResources().openRawResource(resId)) {
            if (in.read(head) == 4 && new String(head, "US-ASCII").equals("GIF8")) {
                setImageDrawable(new GifDrawable(getResources(), resId));
                return;
            }
        } catch (IOException | RuntimeException e) {
            // not a readable file resource: shown as ImageView shows it
        }
        super.setImageResource(resId);
    }
}
