package com.cynovex.menstruation.necer.enumeration;

/**
 * What moved the checked date: the first report, a call from code, a tap on a day, or a page
 * change.
 */
public enum DateChangeBehavior {
    /**
     * CeJingFragment opens its dialogs only for CLICK.
     */
    INITIALIZE, API, CLICK, PAGE
}
