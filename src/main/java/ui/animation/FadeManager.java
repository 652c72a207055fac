package ui.animation;

import android.app.Activity;

import app.stack.ActivityTracker;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Holds only a static instance field, which the main screen assigns before exit.
 */
public class FadeManager {
    public static FadeManager instance;

    /**
     * Leaves the app: finishes every activity the tracker still holds, then the given one.
     */
    public void exit(Activity activity) {
        for (WeakReference<Activity> reference : new ArrayList<>(ActivityTracker.getInstance().activityStack)) {
            Activity tracked = reference.get();
            if (tracked != null && !tracked.isFinishing()) {
                tracked.finish();
            }
        }
        activity.finish();
    }
}
