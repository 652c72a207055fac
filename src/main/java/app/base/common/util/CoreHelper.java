package app.base.common.util;

import app.data.DbManager;
import app.lib.common.util.DateUtils;

import com.cynovex.menstruation.bean.YiMaBean;
import com.cynovex.menstruation.bean.YiMaDayBean;

import org.greenrobot.greendao.query.QueryBuilder;
import org.joda.time.LocalDate;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Short pieces shared by many callers: list access from the end, the calendar's cycle arithmetic,
 * the YiMaDayBean query and StringBuilder starts.
 */
public class CoreHelper {

    /**
     * The n-th element counted from the end; 1 is the last.
     */
    public static <T> T getFromEnd(List<T> list, int n) {
        // n must run from 1 to the list's size; 0, anything above the size, or an empty list
        // throws IndexOutOfBoundsException.
        return list.get(list.size() - n);
    }

    /**
     * Day of the week as java.util.Calendar numbers it: 1 is Sunday, the calendar's first column,
     * and 7 is Saturday, its last.
     */
    public static int dayOfWeek(LocalDate date, String pattern) {
        Calendar calendar = Calendar.getInstance();
        // A date that does not parse with the pattern gives 0 millis, so the weekday of the
        // epoch's date comes back.
        calendar.setTimeInMillis(DateUtils.toMillis(date.toString(), pattern));
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * Position of the day in a repeating cycle of {@code period} days counted from {@code start},
     * shifted by {@code offset}: (days from start to date + offset) % period.
     */
    public static int cycleDayFrom(LocalDate date, Date start, int offset, int period) {
        // Example: start 1 Mar, date 10 Mar, offset 1, period 28 gives (9 + 1) % 28 = 10. A date
        // before start gives a negative result, since Java's % keeps the sign.
        return (DateUtils.daysBetween(start, DateUtils.parseDate(date.toString())) + offset) % period;
    }

    /**
     * Position of the day in a cycle of {@code length} + 1 days from {@code start}, so that the
     * day {@code length} days after the start is 0.
     */
    public static int cycleDay(LocalDate date, Date start, int length) {
        // Example: length 27 gives period 28, and the day 27 days after start gives (27 + 1) % 28
        // = 0.
        return cycleDayFrom(date, start, 1, length + 1);
    }

    /**
     * Days from an earlier period's start to the later period's start, plus {@code add}.
     */
    public static int cycleLength(YiMaBean later, Date earlierStart, int add) {
        // The later start must be "yyyy-MM-dd" text. Example: starts on 1 Mar and 29 Mar with add
        // 0 give 28.
        return DateUtils.daysBetween(earlierStart, DateUtils.parseDate(later.getStartTime())) + add;
    }

    /**
     * Each call returns a new builder, so conditions one caller adds do not carry into another's
     * query.
     */
    public static QueryBuilder<YiMaDayBean> queryYiMaDays() {
        return DbManager.getDaoSession().getYiMaDayBeanDao().queryBuilder();
    }

    public static StringBuilder prefixedBuilder(String prefix) {
        return new StringBuilder(prefix);
    }

    public static StringBuilder startBuilder(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    public static String appendExtension(String name, String extension) {
        return name + extension;
    }
}
