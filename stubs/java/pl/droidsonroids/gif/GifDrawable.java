// Stand-in for android-gif-drawable's GifDrawable (pl.droidsonroids.gif): the library decodes GIFs in a
// native library built only for Android devices, which cannot load on the JVM under Robolectric. This one
// shows the GIF's first frame and keeps the playing state, loop count and speed the app sets.
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;

public class GifDrawable extends BitmapDrawable implements Animatable {
    private boolean running;
    private int loopCount;
    private float speed = 1f;

    public GifDrawable(Resources res, int id) {
        super(res, BitmapFactory.decodeResource(res, id));
    }

    public void setLoopCount(int loopCount) {
        this.loopCount = loopCount;
    }

    public void setSpeed(float factor) {
        speed = factor;
    }

    @Override
    public void start() {
        running = true;
        invalidateSelf();
    }

    @Override
    public void stop() {
        running = false;
    }

    @Override
    public boolean isRunning() {
        return running;
    }
}
