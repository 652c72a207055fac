package app.calendar.draw;

import android.graphics.Canvas;
import android.graphics.RectF;

import com.cynovex.menstruation.bean.YiMaBean;

import java.util.List;

import org.joda.time.LocalDate;

/**
 * Draws one day cell of a calendar page. The calendar calls drawToday for today,
 * drawCurrentMonthOrWeek for the other days of the page's month or week, drawLastOrNextMonth for
 * the days of the months before and after that fill the grid, and drawPlain for days outside the
 * calendar's range. The period records are null when there are none, else sorted by start date.
 */
public interface DayRenderer {
    /**
     * Painters test a day against checkedDates with contains to decide whether to draw it as
     * checked.
     */
    void drawToday(Canvas canvas, RectF rectF, LocalDate day, List<LocalDate> checkedDates, List<YiMaBean> yiMaBeans);

    void drawCurrentMonthOrWeek(Canvas canvas, RectF rectF, LocalDate day, List<LocalDate> checkedDates, List<YiMaBean> yiMaBeans);

    void drawLastOrNextMonth(Canvas canvas, RectF rectF, LocalDate day, List<LocalDate> checkedDates, List<YiMaBean> yiMaBeans);

    /**
     * No checked dates are passed, so a day outside the range is never drawn as checked.
     */
    void drawPlain(Canvas canvas, RectF rectF, LocalDate day, List<YiMaBean> yiMaBeans);
}
