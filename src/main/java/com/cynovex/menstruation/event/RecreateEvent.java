package com.cynovex.menstruation.event;

/**
 * Posted on the EventBus after the theme changes, so that open screens recreate themselves.
 */
public class RecreateEvent {

    /**
     * Set once by the constructor and carried as posted to subscribers.
     */
    public boolean recreate;

    public RecreateEvent(boolean recreate) {
        this.recreate = recreate;
    }
}
