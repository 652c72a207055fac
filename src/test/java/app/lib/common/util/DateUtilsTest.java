package app.lib.common.util;

import static org.junit.Assert.assertEquals;

import org.joda.time.DateTimeZone;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.TimeZone;

/**
 * The date rules the period records rest on: "yyyy-MM-dd" when no pattern is given, and whole
 * calendar days in both daysBetween forms, here in a zone that changes to and from summer time.
 */
public class DateUtilsTest {

    private TimeZone savedZone;
    private DateTimeZone savedJodaZone;

    /**
     * Both the JDK and the Joda default zones are switched, so whichever default the date code
     * reads, it is Berlin.
     */
    @Before
    public void useZoneWithSummerTime() {
        savedZone = TimeZone.getDefault();
        savedJodaZone = DateTimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"));
        DateTimeZone.setDefault(DateTimeZone.forID("Europe/Berlin"));
    }

    /**
     * Default zones are JVM-wide, so they are put back for the tests that follow.
     */
    @After
    public void restoreZone() {
        TimeZone.setDefault(savedZone);
        DateTimeZone.setDefault(savedJodaZone);
    }

    @Test
    public void nullPatternMeansIsoDate() {
        // A null pattern means "yyyy-MM-dd".
        long millis = DateUtils.toMillis("2024-03-05", null);
        assertEquals(DateUtils.toMillis("2024-03-05", "yyyy-MM-dd"), millis);
        // parseDate gives the same instant as toMillis with the default pattern.
        assertEquals(millis, DateUtils.parseDate("2024-03-05").getTime());
        assertEquals("2024-03-05", DateUtils.formatDate(millis, null));
        // The month id the fetal-movement records keep reads back to its month.
        assertEquals("2024-03-01", DateUtils.formatDate(DateUtils.toMillis("202403", "yyyyMM"), null));
    }

    @Test
    public void daysAreWholeCalendarDaysAcrossMonthEndsAndSummerTime() {
        // 31 March 2024 is 23 hours long in Berlin, 27 October 25 hours.
        assertEquals(3, DateUtils.daysBetween(DateUtils.parseDate("2024-03-30"), DateUtils.parseDate("2024-04-02")));
        // 30 March to 2 April is only 71 hours, which would floor to 2 whole days if divided by
        // 24, yet it counts 3. 26 to 28 October is 49 hours and counts 2.
        assertEquals(2, DateUtils.daysBetween(DateUtils.parseDate("2024-10-26"), DateUtils.parseDate("2024-10-28")));
        assertEquals(0, DateUtils.daysBetween(DateUtils.parseDate("2024-03-31"), DateUtils.parseDate("2024-03-31")));
        // The three-argument form takes the later date first.
        assertEquals(3, DateUtils.daysBetween(DateUtils.toMillis("2024-04-02", null), "2024-03-30", null));
        // 2024 is a leap year, so 29 February exists and 1 March is one day later.
        assertEquals(1, DateUtils.daysBetween(DateUtils.toMillis("2024-03-01", null), "2024-02-29", "yyyy-MM-dd"));
        // Adding days rolls over month ends, and year ends below.
        assertEquals("2024-04-01", DateUtils.plusDays("2024-03-30", 2));
        assertEquals("2025-01-01", DateUtils.plusDays("2024-12-31", 1));
        assertEquals("2024-02-29", DateUtils.plusDays("2024-02-28", 1));
    }

    @Test
    public void spansBackwardsAreNegative() {
        // The same dates in the other order give the same count, negated.
        assertEquals(-3, DateUtils.daysBetween(DateUtils.parseDate("2024-04-02"), DateUtils.parseDate("2024-03-30")));
        // A period whose start lies after its end gives a negative count, so no day rows are made.
        assertEquals(-2, DateUtils.daysBetween(DateUtils.toMillis("2024-10-26", null), "2024-10-28", null));
        // A negative amount goes back, here across the month start: 7 days before 2 April is 26
        // March.
        assertEquals("2024-03-26", DateUtils.plusDays("2024-04-02", -7));
    }
}
