/*
 * Robolectric tests that start MainActivity over an empty database, find its CeJingFragment, and
 * check the period calendar against rows stored through DbManager's DAO session. Each test first
 * stores YiMaBean periods with period() and then calls start(). That order matters because the
 * fragment reads the periods while the activity is being set up, and the tests check the
 * calendar's periods list straight after start(). The helpers then either read pixels from a
 * calendar drawn into a bitmap (background, drawsDot), or send touch events and click dialog
 * buttons. Results are read back as YiMaBean and YiMaDayBean rows, queried by their date strings.
 */
package com.cynovex.menstruation.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.data.DbManager;

import com.cynovex.menstruation.R;
import com.cynovex.menstruation.activity.MainActivity;
import com.cynovex.menstruation.bean.YiMaBean;
import com.cynovex.menstruation.bean.YiMaDayBean;
import com.cynovex.menstruation.dao.YiMaBeanDao;
import com.cynovex.menstruation.dao.YiMaDayBeanDao;
import com.cynovex.menstruation.necer.calendar.BaseCalendar;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ui.dialog.MessageDialog;
import ui.dialog.TwoButtonMessageDialog;
import ui.dialog.TemperatureInputDialog;

/**
 * The period tab as MainActivity shows it: its calendar drawn from the stored periods, a tapped
 * date's dialogs writing periods and day records, and the temperature dialog.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CeJingJobsTest {
    /**
     * Exact fill colours expected from the calendar: RECORDED for days inside a stored period,
     * PREDICTED for days of the forecast period. background() compares pixels against them with
     * equals, so a change to either fill colour must be made here too.
     */
    private static final int RECORDED = Color.parseColor("#FD6276");
    private static final int PREDICTED = Color.parseColor("#FED0D6");

    /**
     * Every seeded date is built from the real current day, so stored periods lie in the past. The
     * calendar opens on today's month and has to be paged to reach them.
     */
    private final LocalDate today = LocalDate.now();
    /**
     * Set by start(). Helpers that touch the fragment or its binding only work after start() has
     * run.
     */
    private CeJingFragment fragment;

    /**
     * Runs before the test body, so the period() calls that come before start() already go through
     * an empty DbManager cache.
     */
    @Before
    public void openDatabase() {
        DbManager.instance = null;
    }

    @After
    public void closeDatabase() {
        // Every test here calls start(), so instance is set by now. The database is closed before
        // the reference is dropped so that no open handle is left behind.
        DbManager.instance.database.close();
        DbManager.instance = null;
    }

    private void start() {
        // setup() takes the activity through create, start and resume. Idling the main looper then
        // runs any posted work, such as fragment transactions, before the fragment is searched
        // for.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Scans only the activity's top-level fragments. If several CeJingFragments were attached
        // the last one would be kept, and the assert fails the test when none is found.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof CeJingFragment) {
                fragment = (CeJingFragment) f;
            }
        }
        assertNotNull(fragment);
    }

    private static void period(LocalDate start, LocalDate end) {
        // Dates are stored as LocalDate.toString() strings, the same yyyy-MM-dd form that
        // periodStarting and day query with, so lookups match exactly.
        DbManager.getDaoSession().getYiMaBeanDao().insertOrReplace(new YiMaBean(start.toString(), end.toString(), null));
    }

    /**
     * unique() gives null when no period starts on that date, which tests use to show a start was
     * moved away. It fails if two rows share a start.
     */
    private static YiMaBean periodStarting(LocalDate start) {
        return DbManager.getDaoSession().getYiMaBeanDao().queryBuilder()
                .where(YiMaBeanDao.Properties.StartTime.eq(start.toString())).unique();
    }

    /**
     * A null result means the fragment wrote no day record for that date, as checked just past a
     * newly set period end.
     */
    private static YiMaDayBean day(LocalDate date) {
        return DbManager.getDaoSession().getYiMaDayBeanDao().queryBuilder()
                .where(YiMaDayBeanDao.Properties.Time.eq(date.toString())).unique();
    }

    /**
     * Shows date's month and taps date on it, as a finger would.
     */
    private void tap(LocalDate date) {
        // setPage brings the tapped date's month on screen, so indexOfDate gives its cell in the
        // seven-column grid.
        BaseCalendar calendar = fragment.binding.calendarView.monthCalendar;
        calendar.setPage(date);
        int index = calendar.indexOfDate(date);
        // Cell centre from the grid index. For example, index 12 is row 1, column 5, so x is 5.5
        // sevenths of the width and y is 1.5 row heights.
        float x = (index % 7 + 0.5f) * calendar.getWidth() / 7;
        float y = (index / 7 + 0.5f) * calendar.rowHeight;
        // Down and up at the same point 50 ms apart read as one tap, not as a drag. Idling
        // afterwards lets the click handler run and show its dialog before the caller reads
        // ShadowDialog.
        long now = SystemClock.uptimeMillis();
        calendar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        calendar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Colour of the cell background of date, above its number.
     */
    private int background(LocalDate date) {
        // jumpDate pages to the date and checks it, so the drawn month contains the cell being
        // sampled.
        fragment.binding.calendarView.jumpDate(date);
        BaseCalendar calendar = fragment.binding.calendarView.monthCalendar;
        // The bitmap has the calendar's laid-out size, which start() provides through the
        // activity's setup.
        Bitmap bitmap = Bitmap.createBitmap(calendar.getWidth(), calendar.getHeight(), Bitmap.Config.ARGB_8888);
        calendar.draw(new Canvas(bitmap));
        int index = calendar.indexOfDate(date);
        int x = (int) ((index % 7 + 0.5f) * calendar.getWidth() / 7);
        // Samples a third of a row above the cell centre, so the pixel comes from the cell fill
        // and not from the digit's ink.
        int y = (int) ((index / 7 + 0.5f) * calendar.rowHeight) - calendar.rowHeight / 3;
        return bitmap.getPixel(x, y);
    }

    @Test
    public void calendarShowsRecordedAndPredictedPeriod() {
        LocalDate start = today.minusDays(20);
        period(start, start.plusDays(4));
        start();

        // The single stored row has to be loaded into the calendar before any drawing is checked.
        assertEquals(1, fragment.binding.calendarView.periods.size());
        assertEquals(RECORDED, background(start.plusDays(2)));
        // One record: the next period is predicted 26 days after its start, for 5 days.
        assertEquals(PREDICTED, background(start.plusDays(27)));
        // Day 22 lies after the recorded days 0..4 and before the predicted days 26..30, so its
        // cell stays unfilled.
        assertEquals(Color.WHITE, background(start.plusDays(22)));
    }

    @Test
    public void predictionWithSeveralRecordsFollowsTheLastCycle() {
        LocalDate last = today.minusDays(20);
        // The two starts are 30 days apart. Under the single-record rule, day 27 would fall in a
        // prediction starting at day 26; here it must stay white, because the prediction starts at
        // day 30.
        period(last.minusDays(30), last.minusDays(26));
        period(last, last.plusDays(4));
        start();

        // The last cycle lasted 30 days, so the next period is predicted 30 days after the last start.
        assertEquals(PREDICTED, background(last.plusDays(31)));
        assertEquals(Color.WHITE, background(last.plusDays(27)));
    }

    /**
     * Draws date's number alone, as the calendar does; true when a dot is drawn to its right.
     */
    private boolean drawsDot(LocalDate date) {
        // The cell is drawn alone on a transparent 100x100 bitmap, so any pixel with non-zero
        // alpha to the right of the number is taken as the dot.
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        // Passes the calendar's loaded periods, so fertility and the dot are worked out from the
        // same records the live view uses. The call also leaves textPaint set to the day's colour,
        // which callers read afterwards.
        fragment.renderer.drawDayNumber(new Canvas(bitmap), new RectF(0, 0, 100, 100), date, Color.BLACK, 255,
                fragment.binding.calendarView.periods);
        // The scan starts two pixels past the right edge of a number centred at x 50. For example,
        // a two-digit number 40 px wide starts the scan at 52 + 20 = 72.
        int right = 52 + (int) fragment.renderer.textPaint.measureText(String.valueOf(date.getDayOfMonth())) / 2;
        for (int x = right; x < 100; x++) {
            for (int y = 0; y < 100; y++) {
                if (Color.alpha(bitmap.getPixel(x, y)) != 0) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void ovulationWithTwoRecordsFallsInThePredictedCycle() {
        LocalDate last = today.minusDays(20);
        period(last.minusDays(29), last.minusDays(18));
        period(last, last.plusDays(5));
        start();
        // The fertile-day text colour, compared against the paint colour the renderer leaves set
        // after each drawDayNumber call.
        int fertile = ContextCompat.getColor(fragment.requireContext(), R.color.yunColor);

        // A 30-day cycle: the next period 29 days after the last start, ovulation 12 days into
        // that cycle, the fertile days from 5 days before it to 4 days after.
        assertEquals(PREDICTED, background(last.plusDays(29)));
        // 29 + 12 = 41: the ovulation day gets both the dot and the fertile text colour.
        assertTrue(drawsDot(last.plusDays(41)));
        assertEquals(fertile, fragment.renderer.textPaint.getColor());
        // 41 - 5 = 36 is the first fertile day: it gets the fertile colour but no dot.
        assertFalse(drawsDot(last.plusDays(36)));
        assertEquals(fertile, fragment.renderer.textPaint.getColor());
        // Days 35 and 46 lie just outside the fertile days 36..45, so the text falls back to the
        // BLACK that drawsDot passes in.
        drawsDot(last.plusDays(35));
        assertEquals(Color.BLACK, fragment.renderer.textPaint.getColor());
        drawsDot(last.plusDays(46));
        assertEquals(Color.BLACK, fragment.renderer.textPaint.getColor());
    }

    @Test
    public void dotOfAStartNearTheMonthEndFallsTwelveDaysLater() {
        // Day 25 plus 12 always crosses into the next month. The dot must still land exactly on
        // start + 12 and not on the day after.
        LocalDate start = today.minusMonths(3).withDayOfMonth(25);
        period(start, start.plusDays(4));
        start();

        assertTrue(drawsDot(start.plusDays(12)));
        assertFalse(drawsDot(start.plusDays(13)));
    }

    @Test
    public void cellsDrawWithAnEmptyRecordList() {
        start();
        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        // Calls drawToday directly with two empty lists, which covers the empty-record path
        // without going through the calendar view.
        fragment.renderer.drawToday(canvas, new RectF(0, 0, 100, 100), today, new ArrayList<>(), new ArrayList<>());
        // No records: the number takes the plain text colour, as with no list at all.
        assertEquals(fragment.renderer.attrs.textColor, fragment.renderer.textPaint.getColor());
    }

    @Test
    public void monthButtonsPageTheCalendar() {
        start();
        // The month title is the year, 年, the month number without zero padding, then 月.
        assertEquals(today.getYear() + "年" + today.getMonthOfYear() + "月", fragment.binding.monthText.getText().toString());

        fragment.binding.nextButton.performClick();
        LocalDate next = today.plusMonths(1).withDayOfMonth(1);
        assertEquals(next.getYear() + "年" + next.getMonthOfYear() + "月", fragment.binding.monthText.getText().toString());
        // Paging forward checks the first day of the new month.
        assertEquals(next, fragment.binding.calendarView.getTotalCheckedDateList().get(0));

        // Back on the current month the check returns to today.
        fragment.binding.previousButton.performClick();
        assertEquals(today, fragment.binding.calendarView.getTotalCheckedDateList().get(0));
    }

    @Test
    public void tapBetweenPeriodsEndsTheEarlierOneThere() {
        // Starts 30 days apart leave a gap from day 5 to day 29. Day 9 falls well inside that gap,
        // so the three-button MessageDialog appears, and its right button ends the first period on
        // the tapped day.
        LocalDate first = today.minusDays(70);
        LocalDate second = first.plusDays(30);
        period(first, first.plusDays(4));
        period(second, second.plusDays(4));
        start();

        tap(first.plusDays(9));
        MessageDialog dialog = (MessageDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.rightButton.performClick();

        assertFalse(dialog.isShowing());
        // The end moves from day 4 to day 9 of the first period.
        assertEquals(first.plusDays(9).toString(), periodStarting(first).getEndTime());
        // Day records from the start to the new end, both included.
        for (int i = 0; i <= 9; i++) {
            assertEquals(first.toString(), day(first.plusDays(i)).getStartTime());
        }
        assertNull(day(first.plusDays(10)));
        // Lengthening a period adds no record: there are still two.
        assertEquals(2, fragment.binding.calendarView.periods.size());
    }

    @Test
    public void threeChoiceDialogMovesTheLaterStartOrStartsANewPeriod() {
        LocalDate first = today.minusDays(70);
        LocalDate second = first.plusDays(30);
        period(first, first.plusDays(4));
        period(second, second.plusDays(4));
        start();

        // Eight days before the second start and 22 after the first start: the left button moves
        // the later period's start back to the tapped day.
        tap(second.minusDays(8));
        ((MessageDialog) ShadowDialog.getLatestDialog()).leftButton.performClick();
        // Moving a start replaces the record: the old start is gone, the end is kept, and every day
        // from the new start is linked to it.
        assertNull(periodStarting(second));
        assertEquals(second.plusDays(4).toString(), periodStarting(second.minusDays(8)).getEndTime());
        for (int i = -8; i <= 4; i++) {
            assertEquals(second.minusDays(8).toString(), day(second.plusDays(i)).getStartTime());
        }

        // Day 12 is eight days after the first period ended. The middle button starts a new period
        // there, and it is given days 12..16, the same four-day offset the start button uses.
        tap(first.plusDays(12));
        ((MessageDialog) ShadowDialog.getLatestDialog()).middleButton.performClick();
        assertEquals(first.plusDays(16).toString(), periodStarting(first.plusDays(12)).getEndTime());
        // Three periods now: the first one, the new one, and the second with its moved start.
        assertEquals(3, fragment.binding.calendarView.periods.size());
    }

    @Test
    public void tapInsideAPeriodEndsItThereOrIsUndone() {
        LocalDate start = today.minusDays(40);
        period(start, start.plusDays(5));
        start();
        // A date outside the period is checked first, so cancelling can be seen to restore that
        // check.
        fragment.binding.calendarView.jumpDate(start.plusDays(10));

        tap(start.plusDays(3));
        TwoButtonMessageDialog dialog = (TwoButtonMessageDialog) ShadowDialog.getLatestDialog();
        dialog.rightButton.performClick();
        // Cancel puts the check back and writes nothing.
        assertEquals(start.plusDays(10), fragment.binding.calendarView.getTotalCheckedDateList().get(0));
        assertEquals(start.plusDays(5).toString(), periodStarting(start).getEndTime());

        tap(start.plusDays(3));
        ((TwoButtonMessageDialog) ShadowDialog.getLatestDialog()).leftButton.performClick();
        // The left button shortens the period from day 5 to the tapped day 3 and moves the check
        // to that day.
        assertEquals(start.plusDays(3).toString(), periodStarting(start).getEndTime());
        assertEquals(start.plusDays(3), fragment.binding.calendarView.getTotalCheckedDateList().get(0));
    }

    @Test
    public void tapShortlyBeforeTheFirstPeriodMovesItsStart() {
        LocalDate start = today.minusDays(40);
        period(start, start.plusDays(4));
        start();

        // Two days before the only period, the two-button dialog's left choice moves the start
        // back and keeps the end.
        tap(start.minusDays(2));
        ((TwoButtonMessageDialog) ShadowDialog.getLatestDialog()).leftButton.performClick();
        assertNull(periodStarting(start));
        assertEquals(start.plusDays(4).toString(), periodStarting(start.minusDays(2)).getEndTime());
    }

    @Test
    public void tapInANarrowGapOffersEndOrStart() {
        // The first period ends at day 4 and the second starts at day 10, so day 6 lies in a
        // five-day gap. The right button ends the first period there and leaves the second
        // untouched.
        LocalDate first = today.minusDays(60);
        LocalDate second = first.plusDays(10);
        period(first, first.plusDays(4));
        period(second, second.plusDays(4));
        start();

        tap(first.plusDays(6));
        ((TwoButtonMessageDialog) ShadowDialog.getLatestDialog()).rightButton.performClick();
        assertEquals(first.plusDays(6).toString(), periodStarting(first).getEndTime());
        assertNotNull(periodStarting(second));
    }

    @Test
    public void buttonsRecordAStartAndAnEndOnTheCheckedDay() {
        start();
        LocalDate start = today.minusDays(30);
        fragment.binding.calendarView.jumpDate(start);

        // On a date with no period, the start button records a new period running from the checked
        // day to four days later.
        fragment.binding.startButton.performClick();
        assertEquals(start.plusDays(4).toString(), periodStarting(start).getEndTime());

        fragment.binding.calendarView.jumpDate(start.plusDays(6));
        // Day 6 lies past the end, so the end button asks through a two-button dialog. Its left
        // button moves the end and adds day records up to it.
        fragment.binding.endButton.performClick();
        ((TwoButtonMessageDialog) ShadowDialog.getLatestDialog()).leftButton.performClick();
        assertEquals(start.plusDays(6).toString(), periodStarting(start).getEndTime());
        assertEquals(start.toString(), day(start.plusDays(6)).getStartTime());

        fragment.binding.calendarView.jumpDate(start.minusDays(3));
        // Three days before the start, the start button's dialog moves the start back, replacing
        // the row but keeping the day-6 end.
        fragment.binding.startButton.performClick();
        ((TwoButtonMessageDialog) ShadowDialog.getLatestDialog()).leftButton.performClick();
        assertNull(periodStarting(start));
        assertEquals(start.plusDays(6).toString(), periodStarting(start.minusDays(3)).getEndTime());
    }

    @Test
    public void temperatureIsSavedForTheCheckedDay() {
        start();
        fragment.binding.temperatureLayout.performClick();
        TemperatureInputDialog dialog = (TemperatureInputDialog) ShadowDialog.getLatestDialog();

        // Tapping the title confirms. With empty input it shows a toast and keeps the dialog open.
        dialog.binding.titleText.performClick();
        assertEquals("请输入体温", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        // A value entered in the input closes the dialog, adds ℃ to the label and stores the raw
        // text on today's day record.
        dialog.binding.inputText.setText("36.55");
        dialog.binding.titleText.performClick();
        assertFalse(dialog.isShowing());
        assertEquals("36.55℃", fragment.binding.temperatureText.getText().toString());
        assertEquals("36.55", day(today).getTiwen());

        // The saved value is shown again for the day and handed back to the dialog.
        fragment.binding.calendarView.jumpDate(today.minusDays(1));
        // A day with no stored temperature shows the EMPTY_TEMPERATURE text.
        assertEquals(CeJingFragment.EMPTY_TEMPERATURE, fragment.binding.temperatureText.getText().toString());
        fragment.binding.calendarView.jumpDate(today);
        assertEquals("36.55℃", fragment.binding.temperatureText.getText().toString());
        fragment.binding.temperatureLayout.performClick();
        TemperatureInputDialog again = (TemperatureInputDialog) ShadowDialog.getLatestDialog();
        assertEquals("36.55", again.binding.inputText.getText().toString());
    }
}
