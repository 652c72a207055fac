package app.core.ui.calendar.view;

import app.core.ui.calendar.attr.CalendarAttrs;

/**
 * A calendar view that hands its painters the attributes they draw with.
 */
public interface CalendarHost {
    /**
     * Painters read this once when they are built and keep the returned object.
     */
    CalendarAttrs getAttrs();
}
