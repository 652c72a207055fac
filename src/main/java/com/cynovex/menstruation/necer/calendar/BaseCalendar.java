package com.cynovex.menstruation.necer.calendar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import calendar.pager.CalendarPagerCallback;

import com.cynovex.menstruation.necer.enumeration.CalendarState;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;

/**
 * One page of a CalendarLayout: a month grid of six Sunday-first weeks, or a single week. Each
 * day is drawn by the layout's painter, a tap checks the day, and a sideways fling turns the page
 * (an up or down fling folds the month into its week and back, when the layout allows it).
 */
public class BaseCalendar extends View implements CalendarPagerCallback {
    /**
     * Days outside this range are drawn disabled and can't be checked.
     */
    public static final LocalDate MIN_DATE = new LocalDate(1901, 1, 1);
    public static final LocalDate MAX_DATE = new LocalDate(2099, 12, 31);

    public final CalendarLayout layout;
    public final boolean week;
    /**
     * 52dp in pixels; at a density of 3 this is 156 px per week row.
     */
    public final int rowHeight;
    public LocalDate initialDate;
    /**
     * First day of the page's month, or first day (Sunday) of the page's week.
     */
    public LocalDate firstDate;
    public GestureDetector gestureDetector;

    public BaseCalendar(Context context, CalendarLayout layout, boolean week) {
        super(context);
        this.layout = layout;
        this.week = week;
        rowHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 52, context.getResources().getDisplayMetrics());
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event makes the detector receive the rest of the gesture;
                // without it no tap or fling would arrive.
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // For example, x = 540 on a 1080 px wide view gives column 3.
                int column = (int) (e.getX() * 7 / getWidth());
                int row = (int) (e.getY() / rowHeight);
                List<LocalDate> dates = getCurrPagerDateList();
                // Drops touches outside the grid; a week page has only 7 dates, so every row below
                // the first is ignored.
                if (column >= 0 && column < 7 && row >= 0 && row * 7 + column < dates.size()) {
                    LocalDate date = dates.get(row * 7 + column);
                    if (!date.isBefore(MIN_DATE) && !date.isAfter(MAX_DATE)) {
                        BaseCalendar.this.layout.onDateClick(date);
                    }
                }
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (Math.abs(velocityX) > Math.abs(velocityY)) {
                    // A leftward fling has negative velocity and goes to the next page.
                    scrollToPage(velocityX < 0 ? 1 : -1);
                } else if (BaseCalendar.this.layout.stretchCalendarEnable) {
                    // An upward fling folds the month into its week, and a downward one unfolds
                    // it.
                    BaseCalendar.this.layout.setCalendarState(velocityY < 0 ? CalendarState.WEEK : CalendarState.MONTH);
                }
                return true;
            }
        });
    }

    /**
     * Shows the page that holds date.
     */
    public void setPage(LocalDate date) {
        initialDate = date;
        // Joda numbers Monday 1 to Sunday 7, so a Sunday stays where it is.
        firstDate = week ? date.minusDays(date.getDayOfWeek() % 7) : date.withDayOfMonth(1);
        invalidate();
    }

    public void toNextPage() {
        scrollToPage(1);
    }

    public void toPreviousPage() {
        scrollToPage(-1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is fixed at 1 or 6 rows, whatever the parent offers.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), rowHeight * (week ? 1 : 6));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        List<LocalDate> dates = getCurrPagerDateList();
        List<LocalDate> checked = layout.getTotalCheckedDateList();
        LocalDate today = LocalDate.now();
        float cellWidth = getWidth() / 7f;
        for (int i = 0; i < dates.size(); i++) {
            LocalDate date = dates.get(i);
            // Cell i sits at column i % 7 and row i / 7; for example, i = 9 is column 2, row 1.
            RectF rectF = new RectF(i % 7 * cellWidth, i / 7 * rowHeight, (i % 7 + 1) * cellWidth, (i / 7 + 1) * rowHeight);
            // Order matters: out-of-range days are drawn plain first, even when they are today or
            // fall in a neighbouring month.
            if (date.isBefore(MIN_DATE) || date.isAfter(MAX_DATE)) {
                layout.calendarPainter.drawPlain(canvas, rectF, date, layout.periods);
            } else if (!week && date.getMonthOfYear() != firstDate.getMonthOfYear()) {
                layout.calendarPainter.drawLastOrNextMonth(canvas, rectF, date, checked, layout.periods);
            } else if (date.equals(today)) {
                layout.calendarPainter.drawToday(canvas, rectF, date, checked, layout.periods);
            } else {
                layout.calendarPainter.drawCurrentMonthOrWeek(canvas, rectF, date, checked, layout.periods);
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    public List<LocalDate> getCurrPagerDateList() {
        // The month grid starts on the Sunday on or before the 1st; 42 cells cover any month,
        // since 31 days plus at most 6 leading days is 37.
        LocalDate start = week ? firstDate : firstDate.minusDays(firstDate.getDayOfWeek() % 7);
        List<LocalDate> dates = new ArrayList<>();
        for (int i = 0; i < (week ? 7 : 42); i++) {
            dates.add(start.plusDays(i));
        }
        return dates;
    }

    @Override
    public List<LocalDate> getCurrPagerCheckDateList() {
        List<LocalDate> checked = new ArrayList<>(layout.getTotalCheckedDateList());
        // Keeps only the checked days that this page shows.
        checked.retainAll(getCurrPagerDateList());
        return checked;
    }

    @Override
    public LocalDate getCurrPagerFirstDate() {
        return firstDate;
    }

    @Override
    public int indexOfDate(LocalDate date) {
        return getCurrPagerDateList().indexOf(date);
    }

    @Override
    public LocalDate getMiddleLocalDate() {
        // Index 3 is the Wednesday of a week; index 21 starts the fourth of six rows.
        return getCurrPagerDateList().get(week ? 3 : 21);
    }

    @Override
    public LocalDate getPagerInitialDate() {
        return initialDate;
    }

    /**
     * The checked day if the page shows it, else today if shown, else the page's first day.
     */
    @Override
    public LocalDate getPivotDate() {
        List<LocalDate> checked = getCurrPagerCheckDateList();
        if (!checked.isEmpty()) {
            return checked.get(0);
        }
        // indexOfDate gives -1 when today is not on this page.
        return indexOfDate(LocalDate.now()) >= 0 ? LocalDate.now() : firstDate;
    }

    @Override
    public int getPivotDistanceFromTop() {
        // For example, a pivot at index 17 is in row 2, so it sits 2 * rowHeight from the top.
        return indexOfDate(getPivotDate()) / 7 * rowHeight;
    }

    /**
     * Turns page pages forward (negative: back) from the one shown.
     */
    @Override
    public void scrollToPage(int page) {
        // The layout picks and checks the date of the new page; this view is then moved by
        // setPage.
        layout.onPageChange(this, page);
    }

    @Override
    public void refreshPager() {
        invalidate();
    }
}
