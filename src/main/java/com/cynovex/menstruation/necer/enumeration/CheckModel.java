package com.cynovex.menstruation.necer.enumeration;

/**
 * How dates get checked. SINGLE_DEFAULT_CHECKED keeps exactly one checked date: today at first,
 * the tapped date on a click, and a date of the new page on a page change.
 */
public enum CheckModel {
    /**
     * The only model; CalendarLayout stores it but always keeps one date.
     */
    SINGLE_DEFAULT_CHECKED
}
