package app.stack;

import androidx.annotation.NonNull;

/**
 * Defines callback events for an activity.
 */
public interface ActivityCallback {
	void onStartActivity();

	/**
	 * Called with a token that is never null.
	 */
	void onAttach(@NonNull ActivityToken token);
}
