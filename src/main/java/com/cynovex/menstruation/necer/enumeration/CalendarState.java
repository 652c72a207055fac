package com.cynovex.menstruation.necer.enumeration;

/**
 * Which of the two calendars of a CalendarLayout shows: the month grid or the single week row.
 */
public enum CalendarState {
    /**
     * setCalendarState shows the named calendar and hides the other.
     */
    MONTH, WEEK
}
