package com.quanolix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): launches the manifest's launcher activity under Robolectric with the backend
 * replacement running, follows the screens to home, and prints each screen's texts and writes a PNG of it
 * under target/screens. Run with: mvn -B test -Dtest=AppStart
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi") // a 1080x1920 phone, as the job tests
public class AppStart extends AppTestBase {

    /** A first launch (onboarding), then a later one (splash ad) with the preferences the first one left. */
    @Test
    public void start() throws Exception {
        launch("first");
        launch("again");
    }

    private void launch(String run) throws Exception {
        System.out.println("##### launch: " + run);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
        launch.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        Activity screen = (Activity) Robolectric.buildActivity(
                Class.forName(info.activityInfo.name).asSubclass(Activity.class), launch).setup().get();
        for (int step = 0; step < 10 && screen != null; step++) {
            live(4500);
            show(screen, run + step);
            screen = follow(screen, run);
        }
    }

    /** The next screen the user reaches: what the screen opened itself, else what its one way on opens. */
    private Activity follow(Activity screen, String run) throws Exception {
        Intent intent = shadowOf(screen).getNextStartedActivity();
        while (intent != null && intent.getComponent() == null) {
            System.out.println("(asks the system for " + intent.getAction() + ")");
            intent = shadowOf(screen).getNextStartedActivity();
        }
        if (intent == null) {
            ViewPager pager = screen.findViewById(R.id.sp_pager);
            if (pager == null) {
                return null;
            }
            pager.setCurrentItem(pager.getAdapter().getCount() - 1);
            idle(200);
            show(screen, run + "-last-page");
            screen.findViewById(R.id.sp_start).performClick();
            intent = shadowOf(screen).getNextStartedActivity();
        }
        return intent == null ? null : (Activity) Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    /** Lets the app run as on a device: its clock and the real one move on together. */
    private static void live(long millis) throws Exception {
        for (long t = 0; t < millis; t += 100) {
            advance(100);
            Thread.sleep(100);
        }
    }

    private static void show(Activity screen, String step) throws Exception {
        View root = screen.getWindow().getDecorView();
        System.out.println("=== " + screen.getClass().getName() + " ===\n" + texts(root));
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, step + "-" + screen.getClass().getSimpleName() + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
