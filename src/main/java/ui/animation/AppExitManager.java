package ui.animation;

import android.app.Activity;

import app.stack.ActivityTracker;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Closes the app; the main screen creates the shared instance when the user exits.
 */
public class AppExitManager {
    public static AppExitManager instance;

    /**
     * Leaves the app: finishes every activity the tracker still holds, then the given one.
     */
    public void exit(Activity activity) {
        // The loop walks a copy, so changes to the tracker's stack while activities finish do not
        // disturb it.
        for (WeakReference<Activity> reference : new ArrayList<>(ActivityTracker.getInstance().activityStack)) {
            Activity tracked = reference.get();
            // Cleared references and activities already finishing are skipped.
            if (tracked != null && !tracked.isFinishing()) {
                tracked.finish();
            }
        }
        // The given activity is finished last, whether or not the tracker holds it.
        activity.finish();
    }
}
