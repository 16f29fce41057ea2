package com.quanolix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.quanolix.ui.home.HomeActivity;
import com.quanolix.ui.home.SpActivity;
import com.quanolix.ui.product.ProductActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The launch screen, onboarding on a first run, the splash ad with its countdown later, and by:// links. */
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi") // the 1080x1920 window of the start command
public class LaunchTest extends AppTestBase {

    @Test
    public void firstRunShowsOnboardingThenHomeAndCachesStores() throws Exception {
        final LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        SpActivity guide = next(loading, SpActivity.class);
        // The store list arrives asynchronously, so the test waits for a non-empty storeJson
        // before checking that the cached JSON holds store records.
        waitFor(() -> !SPUtils.getInstance().getString("storeJson").isEmpty());
        assertTrue(SPUtils.getInstance().getString("storeJson").contains("name"));

        ViewPager pager = guide.findViewById(R.id.sp_pager);
        View start = guide.findViewById(R.id.sp_start);
        // The start button stays hidden until the pager sits on its last page; getCount() - 1 is
        // that index, for example 2 for a three-page adapter.
        assertEquals(View.GONE, start.getVisibility());
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        assertEquals(View.VISIBLE, start.getVisibility());
        tap(start);
        // Tapping start stores isStart as 1, the same value the later-run tests write by hand to
        // skip onboarding.
        assertEquals(1, SPUtils.getInstance().getInt("isStart"));
        next(guide, HomeActivity.class);
    }

    @Test
    public void laterRunShowsTheAdWithACountdownThenHome() throws Exception {
        SPUtils.getInstance().put("isStart", 1);
        // The clock is read before setup so that the 3700 ms target below counts from launch: if
        // setup itself used 500 ms, advance is given only the remaining 3200 ms.
        final long start = SystemClock.uptimeMillis();
        final LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get(); // runs the fade-in
        final TextView skip = loading.findViewById(R.id.tv_time);
        advance(start + 3700 - SystemClock.uptimeMillis()); // the ad is asked for at 3200 ms and shows with its countdown
        assertEquals(View.VISIBLE, skip.getVisibility());
        // Each 1000 ms step lowers the countdown by one: 3 at 3700 ms, then 2, then 1, and after
        // the third step the activity is finishing. The skip text serves as the failure message,
        // so a stalled countdown reports its last value.
        advance(1000);
        assertEquals("跳过2", skip.getText().toString());
        assertFalse(loading.isFinishing());
        advance(1000);
        assertEquals("跳过1", skip.getText().toString());
        assertFalse(loading.isFinishing());
        advance(1000);
        assertTrue(skip.getText().toString(), loading.isFinishing());
        next(loading, HomeActivity.class);
    }

    @Test
    public void backOnTheSplashOpensNoHome() throws Exception {
        SPUtils.getInstance().put("isStart", 1);
        ActivityController<LoadingActivity> controller = Robolectric.buildActivity(LoadingActivity.class).setup();
        advance(1000);
        controller.get().onBackPressed();
        // The activity is torn down first and then 10000 ms of clock are run, so any delayed start
        // still pending after the back press would show up as a next started activity.
        controller.pause().stop().destroy();
        advance(10000);
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void byLinkOpensTheProduct() throws Exception {
        SPUtils.getInstance().put("isStart", 1);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("by://goods?businessId=1&commoDityId=1001"));
        final long start = SystemClock.uptimeMillis();
        final LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class, link).setup().get();
        advance(start + 3700 - SystemClock.uptimeMillis()); // the ad shows, its countdown at 3
        // Tapping the countdown skips the rest of the wait.
        tap(loading.findViewById(R.id.tv_time));
        HomeActivity home = next(loading, HomeActivity.class);
        Intent product = shadowOf(home).getNextStartedActivity();
        // HomeActivity can start intents without a component before the product screen, so those
        // are skipped until one that names a class comes up.
        while (product.getComponent() == null) {
            product = shadowOf(home).getNextStartedActivity();
        }
        assertEquals(ProductActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("1001", product.getStringExtra("commoDityId"));
    }
}
