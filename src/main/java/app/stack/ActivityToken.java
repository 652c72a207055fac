package app.stack;

/**
 * Marker type passed to {@link ActivityCallback#onAttach(ActivityToken)}.
 */
public interface ActivityToken {}
