package app.main.core.calendar.listener;

import com.cynovex.menstruation.necer.calendar.BaseCalendar;
import com.cynovex.menstruation.necer.enumeration.DateChangeBehavior;

import org.joda.time.LocalDate;

/**
 * Told each time the checked date changes; month runs from 1 to 12.
 */
public interface OnCalendarChangedListener {
    /**
     * month is 1-based, unlike the 0-based months of java.util.Calendar.
     */
    void onCalendarChanged(BaseCalendar baseCalendar, int year, int month, LocalDate localDate, DateChangeBehavior dateChangeBehavior);
}
