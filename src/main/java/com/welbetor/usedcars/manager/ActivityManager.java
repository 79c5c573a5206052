/*
 * Tracks live activities in one list, ordered by when each was last created or resumed, so the
 * last entry is the top one. init must be called with the Application before anything is tracked;
 * until then the list stays empty. Only the created, resumed and destroyed events change the list;
 * the others do nothing.
 */
package com.welbetor.usedcars.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the live activities, most recently resumed last, through the application's lifecycle
 * callbacks.
 */
public final class ActivityManager implements Application.ActivityLifecycleCallbacks {

    private static final ActivityManager INSTANCE = new ActivityManager();

    /**
     * There is no locking; the list is changed only from lifecycle callbacks.
     */
    private final List<Activity> mActivities = new ArrayList<>();

    private ActivityManager() {
    }

    public static ActivityManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        // Calling init twice registers the callbacks twice, but remove-then-add still keeps a
        // single entry per activity.
        application.registerActivityLifecycleCallbacks(this);
    }

    /**
     * The most recently resumed live activity, or null when none is alive.
     */
    public Activity getTopActivity() {
        return mActivities.isEmpty() ? null : mActivities.get(mActivities.size() - 1);
    }

    /**
     * Finishes every live activity of the given class.
     */
    public void finishActivity(Class<? extends Activity> clazz) {
        // Iterating a copy lets the list change during the loop without a
        // ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(mActivities)) {
            // The class must match exactly, so subclasses are kept; activities already finishing
            // are skipped.
            if (activity.getClass() == clazz && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Remove-then-add moves the activity to the end and keeps one entry, e.g. [A, B] with A
        // again gives [B, A].
        mActivities.remove(activity);
        mActivities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        mActivities.remove(activity);
        mActivities.add(activity);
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
        // Stopped activities stay listed until they are destroyed.
        mActivities.remove(activity);
    }
}
