package app.stack;

import androidx.annotation.NonNull;

/**
 * Defines callback events for an activity.
 */
public interface ActivityCallback {
	void onStart();

	/**
	 * Called with a token that is never null.
	 */
	void onAttach(@NonNull ActivityToken token);
}
