package app.base.common.util;

import static org.junit.Assert.assertEquals;

import app.lib.common.util.DateUtils;

import com.cynovex.menstruation.bean.YiMaBean;

import org.joda.time.LocalDate;
import org.junit.Test;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * The cycle arithmetic the period calendar draws its predictions from, and the weekday numbers
 * that pick a cell's rounded side.
 */
public class CoreHelperTest {

    /**
     * Parsed with DateUtils' default "yyyy-MM-dd" pattern.
     */
    private static final Date START = DateUtils.parseDate("2024-01-01");

    private static int cycleDay(String day, int length) {
        return CoreHelper.cycleDay(LocalDate.parse(day), START, length);
    }

    @Test
    public void cycleDayStartsAgainAfterTheGivenLength() {
        // Length 26: the day 26 days after the start opens the next predicted period (0) and the
        // predicted period runs to 4.
        assertEquals(26, cycleDay("2024-01-26", 26));
        assertEquals(0, cycleDay("2024-01-27", 26));
        // 31 January is 30 days after the start: 30 + 1 = 31, and taking away one period of 27
        // leaves 4.
        assertEquals(4, cycleDay("2024-01-31", 26));
        assertEquals(5, cycleDay("2024-02-01", 26));
        // 23 February is 53 days in: 53 + 1 = 54, which is two whole periods of 27, so the result
        // is 0.
        assertEquals(0, cycleDay("2024-02-23", 26));
        // cycleDay(n) is cycleDayFrom with offset 1 and period n + 1.
        assertEquals(CoreHelper.cycleDayFrom(LocalDate.parse("2024-02-10"), START, 1, 27), cycleDay("2024-02-10", 26));
    }

    @Test
    public void cycleLengthCountsFromTheEarlierStartToTheLastRecord() {
        List<YiMaBean> records = Arrays.asList(new YiMaBean(), new YiMaBean());
        records.get(0).setStartTime("2024-01-01");
        records.get(1).setStartTime("2024-01-29");
        // Counting is from the end: 1 is the last record (29 January) and 2 the one before it (1
        // January).
        YiMaBean last = CoreHelper.getFromEnd(records, 1);
        Date earlierStart = DateUtils.parseDate(CoreHelper.<YiMaBean>getFromEnd(records, 2).getStartTime());
        assertEquals("2024-01-29", last.getStartTime());
        // From 1 January to 29 January is 28 days. Going by these asserts, the last argument is
        // added to that, giving 29 and 28.
        assertEquals(29, CoreHelper.cycleLength(last, earlierStart, 1));
        assertEquals(28, CoreHelper.cycleLength(last, earlierStart, 0));
    }

    @Test
    public void weekdayIsOneInTheFirstColumnAndSevenInTheLast() {
        // 3 March 2024 is a Sunday, 9 March a Saturday and 28 February a Wednesday, so weeks run
        // from Sunday (1) to Saturday (7).
        assertEquals(1, CoreHelper.dayOfWeek(LocalDate.parse("2024-03-03"), null));
        assertEquals(7, CoreHelper.dayOfWeek(LocalDate.parse("2024-03-09"), null));
        assertEquals(4, CoreHelper.dayOfWeek(LocalDate.parse("2024-02-28"), null));
    }
}
