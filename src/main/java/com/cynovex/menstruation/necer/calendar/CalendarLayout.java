package com.cynovex.menstruation.necer.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import app.calendar.draw.DayRenderer;
import app.core.ui.calendar.attr.CalendarAttrs;
import app.core.ui.calendar.view.CalendarHost;
import app.main.core.calendar.draw.CalendarPainter;
import app.main.core.calendar.listener.OnCalendarChangedListener;

import com.cynovex.menstruation.bean.YiMaBean;
import com.cynovex.menstruation.necer.enumeration.CalendarState;
import com.cynovex.menstruation.necer.enumeration.CheckModel;
import com.cynovex.menstruation.necer.enumeration.DateChangeBehavior;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.joda.time.LocalDate;

/**
 * Calendar with a month page and a week page (shown by calendarState) that share one checked date,
 * one painter and the period records handed to the painter. Every change of the checked date is
 * reported to the listener, the first one as soon as the listener is set.
 */
public class CalendarLayout extends FrameLayout implements CalendarHost {
    public CalendarState calendarState = CalendarState.MONTH;
    public BaseCalendar monthCalendar;
    public BaseCalendar weekCalendar;
    public CalendarAttrs attrs;
    /**
     * Starts as a CalendarPainter and is replaced by setCalendarPainter; both pages draw through
     * it.
     */
    public DayRenderer calendarPainter;
    /**
     * Only stored: check() always keeps a single date, whatever the model.
     */
    public CheckModel checkModel = CheckModel.SINGLE_DEFAULT_CHECKED;
    public boolean stretchCalendarEnable;
    public OnCalendarChangedListener onCalendarChangedListener;
    /**
     * Null when there are no records, else sorted by start date.
     */
    public List<YiMaBean> periods;
    /**
     * Always holds exactly one date; notifyCalendarChanged and onPageChange read index 0.
     */
    public List<LocalDate> checkedDates = new ArrayList<>();

    public CalendarLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        attrs = new CalendarAttrs(context);
        calendarPainter = new CalendarPainter(context, this);
        monthCalendar = new BaseCalendar(context, this, false);
        weekCalendar = new BaseCalendar(context, this, true);
        // Hidden to match the initial MONTH state.
        weekCalendar.setVisibility(View.GONE);
        addView(monthCalendar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(weekCalendar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Today must be checked before any listener is set, because the first report reads it.
        checkedDates.add(LocalDate.now());
        monthCalendar.setPage(LocalDate.now());
        weekCalendar.setPage(LocalDate.now());
    }

    @Override
    public CalendarAttrs getAttrs() {
        return attrs;
    }

    public void setStretchCalendarEnable(boolean enable) {
        stretchCalendarEnable = enable;
    }

    public void setCheckMode(CheckModel checkModel) {
        this.checkModel = checkModel;
    }

    public void setOnCalendarChangedListener(OnCalendarChangedListener listener) {
        onCalendarChangedListener = listener;
        // Reports at once, so the listener learns the checked date without waiting for a change.
        notifyCalendarChanged(DateChangeBehavior.INITIALIZE);
    }

    public DayRenderer getCalendarPainter() {
        return calendarPainter;
    }

    public void setCalendarPainter(DayRenderer painter) {
        calendarPainter = painter;
        // Both pages redraw so that the hidden page also uses the new painter when shown.
        monthCalendar.invalidate();
        weekCalendar.invalidate();
    }

    public List<LocalDate> getTotalCheckedDateList() {
        // A copy, so callers can't change the checked list.
        return new ArrayList<>(checkedDates);
    }

    /**
     * Hands the painter the period records: null for none, else sorted by start date.
     */
    public void setPeriods(List<YiMaBean> periods) {
        this.periods = periods;
        // Redraws both pages, since either may be showing.
        monthCalendar.invalidate();
        weekCalendar.invalidate();
    }

    /**
     * Checks date from code; the listener hears it as API.
     */
    public void jumpDate(LocalDate date) {
        // Listeners that act only on CLICK ignore this.
        check(date, DateChangeBehavior.API);
    }

    public void setCalendarState(CalendarState state) {
        calendarState = state;
        monthCalendar.setVisibility(state == CalendarState.MONTH ? View.VISIBLE : View.GONE);
        weekCalendar.setVisibility(state == CalendarState.WEEK ? View.VISIBLE : View.GONE);
    }

    public void onDateClick(LocalDate date) {
        check(date, DateChangeBehavior.CLICK);
    }

    /**
     * Turns calendar's page by offset: a month page checks today when it shows it, else its 1st;
     * a week page checks the same weekday.
     */
    public void onPageChange(BaseCalendar calendar, int offset) {
        LocalDate date;
        if (calendar.week) {
            // For example, a checked Tuesday moves to the Tuesday one week later.
            date = checkedDates.get(0).plusWeeks(offset);
        } else {
            // firstDate of a month page is the 1st, so this is the 1st of the target month.
            date = calendar.firstDate.plusMonths(offset);
            LocalDate today = LocalDate.now();
            if (today.getYear() == date.getYear() && today.getMonthOfYear() == date.getMonthOfYear()) {
                date = today;
            }
        }
        // A page outside MIN_DATE to MAX_DATE is refused, and the current page stays.
        if (!date.isBefore(BaseCalendar.MIN_DATE) && !date.isAfter(BaseCalendar.MAX_DATE)) {
            check(date, DateChangeBehavior.PAGE);
        }
    }

    public void check(LocalDate date, DateChangeBehavior behavior) {
        // Replaces the list instead of clearing it, so copies handed out earlier are left
        // unchanged.
        checkedDates = new ArrayList<>(Collections.singletonList(date));
        monthCalendar.setPage(date);
        weekCalendar.setPage(date);
        notifyCalendarChanged(behavior);
    }

    public void notifyCalendarChanged(DateChangeBehavior behavior) {
        if (onCalendarChangedListener != null) {
            LocalDate date = checkedDates.get(0);
            // The calendar reported is the one calendarState says is showing.
            onCalendarChangedListener.onCalendarChanged(calendarState == CalendarState.WEEK ? weekCalendar : monthCalendar,
                    date.getYear(), date.getMonthOfYear(), date, behavior);
        }
    }
}
