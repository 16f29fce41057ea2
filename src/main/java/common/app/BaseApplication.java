/*
 * Keeps a process-wide handle to the running application and a list of live activities. The list
 * is filled by lifecycle callbacks registered in onCreate. The static instance is set only in
 * onCreate, so ScreenInfo.getInstance and WjApplication.getInstance return null before that runs.
 * An activity enters the list when it is created and leaves when it is destroyed, so the list
 * stays in creation order. Lookup, finish-all and exit all walk this one list.
 */
package common.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: keeps the list of live activities (in the order they were created) and
 * gives the screen size. Reached through ScreenInfo.getInstance() and WjApplication.getInstance().
 */
public class BaseApplication extends Application {
    protected static BaseApplication instance;

    /**
     * Not synchronized: it is changed only by lifecycle callbacks, which Android delivers on the
     * main thread, so read it from there too.
     */
    private final List<Activity> activityList = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activityList.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activityList.remove(activity);
            }
        });
    }

    /**
     * Returns the live list itself, not a copy, so a caller's changes alter what getActivity and
     * finishAllActivity see.
     */
    public List<Activity> getActivityList() {
        return activityList;
    }

    /** The live activity of class cls, or null. */
    public Activity getActivity(Class<?> cls) {
        // Compares exact classes, so a subclass instance does not match. When several instances of
        // cls are live, the oldest one wins.
        for (Activity activity : activityList) {
            if (activity.getClass().equals(cls)) {
                return activity;
            }
        }
        return null;
    }

    public void finishAllActivity() {
        // Walks a copy so that removals made by onActivityDestroyed cannot disturb the loop while
        // it runs.
        for (Activity activity : new ArrayList<>(activityList)) {
            activity.finish();
        }
    }

    public int getScreenWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    public int getScreenHeight() {
        return getResources().getDisplayMetrics().heightPixels;
    }

    /** Closes every activity and ends the process. */
    public void exit() {
        finishAllActivity();
        // finish only asks each activity to close, so they may not reach onDestroy before the
        // process is killed here.
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
