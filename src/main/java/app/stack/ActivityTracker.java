/*
 * Lazily creates a single tracker; each construction replaces the static list that holds weak
 * references to activities.
 */
package app.stack;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Lazily created singleton holding weak references to activities.
 */
public class ActivityTracker {
	public static volatile ActivityTracker instance;
	public static List<WeakReference<Activity>> activityStack;

	public ActivityTracker() {
		activityStack = new ArrayList<WeakReference<Activity>>();
	}

	public static ActivityTracker getInstance() {
		if (instance == null) {
			// The second check under the lock stops two racing threads from both constructing and
			// replacing the list twice.
			synchronized (ActivityTracker.class) {
				if (instance == null) {
					instance = new ActivityTracker();
				}
			}
		}
		return instance;
	}
}
