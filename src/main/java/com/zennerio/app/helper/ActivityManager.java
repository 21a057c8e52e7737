/*
 * A process-wide singleton that tracks open activities through lifecycle callbacks. init registers
 * it, onActivityCreated adds each new activity, onActivityDestroyed removes it, and
 * finishAllActivities asks every tracked activity to finish. Activities created before init never
 * enter the list, and the other callbacks do nothing.
 */
package com.zennerio.app.helper;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open activities (tracking starts with {@link #init} from the Application) so they can all be closed.
 */
public final class ActivityManager implements Application.ActivityLifecycleCallbacks {

    private static final ActivityManager INSTANCE = new ActivityManager();

    /**
     * A plain, unsynchronized ArrayList, filled and emptied from lifecycle callbacks on the main
     * thread.
     */
    private final List<Activity> mActivities = new ArrayList<>();

    public static ActivityManager getInstance() {
        return INSTANCE;
    }

    /**
     * Each call registers the callbacks again, so a second call would add every activity twice.
     */
    public void init(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    public void finishAllActivities() {
        // Iterates a copy, so removals by onActivityDestroyed during the loop cannot cause a
        // ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(mActivities)) {
            activity.finish();
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        mActivities.add(activity);
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Removes the first matching entry, and an untracked activity is ignored.
        mActivities.remove(activity);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {}

    @Override
    public void onActivityResumed(@NonNull Activity activity) {}

    @Override
    public void onActivityPaused(@NonNull Activity activity) {}

    @Override
    public void onActivityStopped(@NonNull Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {}
}
