/*
 * Robolectric tests for TaiDongFragment, hosted alone in a plain AppCompatActivity and driven
 * through its count, stop, duration and calendar controls. Each session is a TaiDongBean row
 * holding start and end millis, the last valid tap time, and valid and total tap counts. The
 * fragment keeps the running session in currentBean and runs a timer while it lasts. Tests either
 * store rows before start() so the fragment loads them, or create them by clicking the count
 * button, then read them back through the DAO. tearDown cancels that timer, destroys the activity,
 * and closes the database last.
 */
package com.cynovex.menstruation.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.data.DbManager;
import app.lib.common.util.DateUtils;

import com.cynovex.menstruation.R;
import com.cynovex.menstruation.activity.AllHistoryActivity;
import com.cynovex.menstruation.bean.TaiDongBean;
import com.cynovex.menstruation.dao.TaiDongBeanDao;
import com.cynovex.menstruation.datepicker.PickerView;

import java.util.List;

import org.joda.time.LocalDate;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import ui.dialog.CheckDurationDialog;

/**
 * The fetal-movement tab (J23-J28), driven through TaiDongFragment's own views. The code reads
 * the wall clock (System.currentTimeMillis), so time passing is shown by moving a session's
 * stored times back.
 */
@RunWith(RobolectricTestRunner.class)
public class TaiDongJobsTest {

    /**
     * One minute in milliseconds, the unit of the bean's start, end and last-click times.
     */
    private static final long MINUTE = 60_000L;

    /**
     * Kept so tearDown can take the activity through pause, stop and destroy. A test that destroys
     * the activity itself sets this to null so tearDown skips it.
     */
    private ActivityController<AppCompatActivity> controller;
    private TaiDongFragment fragment;

    @Before
    public void freshDatabase() {
        // Each test has a new app directory; the static session would still hold the last one.
        DbManager.instance = null;
    }

    @After
    public void tearDown() {
        // The timer is cancelled first, so no tick outlives the test into the next one.
        if (fragment != null && fragment.timer != null) {
            fragment.timer.cancel();
        }
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        // Guarded because a failing test may never have opened the database.
        if (DbManager.instance != null) {
            DbManager.instance.database.close();
            DbManager.instance = null;
        }
    }

    private void start() {
        // commitNow attaches the fragment to the content view synchronously, so its binding and
        // views exist once start() returns.
        controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        fragment = new TaiDongFragment();
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static TaiDongBeanDao dao() {
        return DbManager.getDaoSession().getTaiDongBeanDao();
    }

    /**
     * Builds a stored session whose last click equals its start. Its date and month strings are
     * formatted from start with DateUtils, so the row is listed under the day and month it
     * started.
     */
    private static TaiDongBean bean(long start, long end, int valid, int all) {
        TaiDongBean bean = new TaiDongBean();
        bean.setStartTime(start);
        bean.setEndTime(end);
        bean.setLastClickTime(start);
        bean.setDate(DateUtils.formatDate(start, null));
        bean.setMonth(DateUtils.formatDate(start, "yyyyMM"));
        bean.setValidCount(valid);
        bean.setAllCount(all);
        return bean;
    }

    private static void click(View v) {
        // Asserts that a click listener is attached, then idles so posted UI updates and dialogs
        // take effect before the test reads any views.
        assertTrue(v.performClick());
        idle();
    }

    private static View dialogButton(int id) {
        // Returns the button from the most recently shown dialog. The assert fails fast if that
        // dialog has already closed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog.findViewById(id);
    }

    private String rowCount(int position) {
        // A RecyclerView has no child views until it is measured and laid out, so a 1080x1920 pass
        // runs first. The position must be one of the rows on screen.
        RecyclerView list = fragment.binding.recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return ((TextView) list.getChildAt(position).findViewById(R.id.count)).getText().toString();
    }

    /** Drags the picker by whole rows: positive moves to later entries. */
    private static void drag(PickerView picker, int rows) {
        // A fifth of the picker's height counts as one row. For example, dragging 2 rows from
        // index 2 (30) lands on index 4 (50), and dragging -1 lands on index 1 (20).
        float row = picker.getHeight() / 5f;
        float x = picker.getWidth() / 2f;
        float y = picker.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= Math.abs(rows); i++) {
            // signum gives 1 or -1, so a positive count moves the finger upward by one row per
            // step.
            y -= Math.signum(rows) * row;
            picker.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    @Test
    public void startCountingSavesARunningSessionOfTheChosenLength() {
        start();
        assertEquals("开始计数", fragment.binding.countButton.getText().toString());
        // Taken before the click, so the stored start time can be checked from below.
        long before = System.currentTimeMillis();
        click(fragment.binding.countButton);

        List<TaiDongBean> saved = dao().loadAll();
        assertEquals(1, saved.size());
        TaiDongBean bean = saved.get(0);
        assertTrue(bean.getStartTime() >= before);
        // the default duration is index 2, i.e. 30 minutes
        assertEquals(30 * MINUTE, bean.getEndTime() - bean.getStartTime());
        assertEquals(LocalDate.now().toString(), bean.getDate());
        assertEquals(DateUtils.formatDate(bean.getStartTime(), "yyyyMM"), bean.getMonth());
        assertEquals("计数", fragment.binding.countButton.getText().toString());
        assertEquals(View.VISIBLE, fragment.binding.stopButton.getVisibility());
        assertEquals("0/0", fragment.binding.countText.getText().toString());
        assertTrue(fragment.binding.timeText.getText().toString().startsWith("00:00:0"));
        assertEquals(View.VISIBLE, fragment.binding.recyclerView.getVisibility());
        // While a session runs, its list row shows the 正在进行 text in place of its counts.
        assertEquals("正在进行", rowCount(0));
    }

    @Test
    public void onlyTapsMoreThanFiveMinutesApartCountAsValid() {
        start();
        click(fragment.binding.countButton);
        // The first click starts the session. The second is the first tap, and it counts as valid.
        click(fragment.binding.countButton);
        assertEquals("1/1", fragment.binding.countText.getText().toString());
        // a second tap right away counts, but not as valid
        click(fragment.binding.countButton);
        assertEquals("1/2", fragment.binding.countText.getText().toString());
        // four minutes after the last valid tap: still not valid
        fragment.currentBean.setLastClickTime(System.currentTimeMillis() - 4 * MINUTE);
        click(fragment.binding.countButton);
        assertEquals("1/3", fragment.binding.countText.getText().toString());
        // six minutes after it: valid again
        fragment.currentBean.setLastClickTime(System.currentTimeMillis() - 6 * MINUTE);
        click(fragment.binding.countButton);
        assertEquals("2/4", fragment.binding.countText.getText().toString());

        // clear() drops cached entities, so loadAll reads the counts the fragment actually wrote
        // rather than handing back the in-memory currentBean.
        DbManager.getDaoSession().clear();
        TaiDongBean saved = dao().loadAll().get(0);
        assertEquals(2, saved.getValidCount());
        assertEquals(4, saved.getAllCount());
    }

    @Test
    public void stoppingKeepsOrDeletesTheSession() throws InterruptedException {
        start();
        click(fragment.binding.countButton);
        click(fragment.binding.countButton);
        click(fragment.binding.stopButton);
        TextView keep = (TextView) dialogButton(R.id.left_button);
        assertEquals("保留", keep.getText().toString());
        click(keep);

        DbManager.getDaoSession().clear();
        TaiDongBean kept = dao().loadAll().get(0);
        // Keeping cuts the end to the moment of stopping, well under a minute after start instead
        // of the planned 30 minutes.
        assertTrue(kept.getEndTime() <= System.currentTimeMillis());
        assertTrue(kept.getEndTime() - kept.getStartTime() < MINUTE);
        assertNull(fragment.currentBean);
        assertEquals("开始计数", fragment.binding.countButton.getText().toString());
        assertEquals(View.GONE, fragment.binding.stopButton.getVisibility());
        // The kept session stays listed with its one valid tap out of one.
        assertEquals("1/1", rowCount(0));

        // dao().load is called with a start time elsewhere, so start millis key the rows. The
        // pause keeps the second session from getting the first one's key and replacing it.
        Thread.sleep(5);
        click(fragment.binding.countButton);
        click(fragment.binding.stopButton);
        TextView delete = (TextView) dialogButton(R.id.right_button);
        assertEquals("删除", delete.getText().toString());
        click(delete);
        // Only the new session is deleted. The kept one remains in the database and in the list.
        assertEquals(1, dao().loadAll().size());
        assertNull(fragment.currentBean);
        assertEquals(1, fragment.binding.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void aSessionPastItsEndFinishesByItself() throws InterruptedException {
        start();
        click(fragment.binding.countButton);
        TaiDongBean running = fragment.currentBean;
        // The end is set just in the past and saved, which is what the one-second ticker checks.
        running.setEndTime(System.currentTimeMillis() - 1);
        dao().insertOrReplace(running);

        // the 1 s ticker notices the end and hands over to the UI thread
        long deadline = System.currentTimeMillis() + 5000;
        // Polls for up to five seconds, idling each time so work the ticker posts runs on
        // Robolectric's paused main looper.
        while (fragment.currentBean != null && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
            idle();
        }
        assertNull(fragment.currentBean);
        assertEquals("开始计数", fragment.binding.countButton.getText().toString());
        assertEquals("00:00:00", fragment.binding.timeText.getText().toString());
        assertEquals(View.GONE, fragment.binding.stopButton.getVisibility());
        // The finished session stays listed with zero taps.
        assertEquals("0/0", rowCount(0));
    }

    @Test
    public void aRunningSessionsTickerStopsWhenTheScreenGoes() throws InterruptedException {
        // Ticks throw on their own thread, not the test's, so a default handler collects anything
        // thrown for the final assertion.
        List<Throwable> crashes = new java.util.concurrent.CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            start();
            click(fragment.binding.countButton);
            // a tick waits on the UI thread while the screen goes
            Thread.sleep(1500);
            controller.get().getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
            idle();
            controller.pause().stop().destroy();
            // Set to null so tearDown does not destroy the activity a second time.
            controller = null;
            // A further 1.5 s gives any pending tick time to run against the removed fragment.
            Thread.sleep(1500);
            assertEquals(0, crashes.size());
        } finally {
            // Restored even when the test fails, so later tests keep the usual crash handling.
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
    }

    @Test
    public void theChosenDurationIsStoredAndUsedByTheNextSession() {
        start();
        click(fragment.binding.durationSetting);
        // fragment.dialog is the duration dialog just opened. Its selectedDuration follows the
        // picker as it is dragged.
        CheckDurationDialog dialog = fragment.dialog;
        assertTrue(dialog.isShowing());
        assertEquals("30", dialog.selectedDuration);
        drag(dialog.binding.picker, 2);
        assertEquals("50", dialog.selectedDuration);
        click(dialog.binding.leftButton);
        assertTrue(!dialog.isShowing());
        // The preference stores the picker index, 4 for 50 minutes, not the minutes themselves.
        assertEquals(4, DateUtils.getCheckDurationIndex(RuntimeEnvironment.getApplication()));

        click(fragment.binding.countButton);
        TaiDongBean bean = dao().loadAll().get(0);
        assertEquals(50 * MINUTE, bean.getEndTime() - bean.getStartTime());
    }

    @Test
    public void aDurationTheRunningSessionHasOutlastedIsRefused() {
        long now = System.currentTimeMillis();
        // A session that started 25 minutes ago with a 30-minute plan is stored before start(), so
        // the fragment resumes it as currentBean.
        dao().insertOrReplace(bean(now - 25 * MINUTE, now + 5 * MINUTE, 0, 0));
        start();
        assertNotNull(fragment.currentBean);

        click(fragment.binding.durationSetting);
        CheckDurationDialog dialog = fragment.dialog;
        drag(dialog.binding.picker, -1);
        assertEquals("20", dialog.selectedDuration);
        click(dialog.binding.leftButton);
        // 20 minutes is shorter than the 25 already run, so confirming is refused: the dialog
        // stays open and the stored index stays 2.
        assertTrue(dialog.isShowing());
        assertEquals(2, DateUtils.getCheckDurationIndex(RuntimeEnvironment.getApplication()));

        // 40 minutes is still ahead of the session: accepted, and the session runs to it
        drag(dialog.binding.picker, 2);
        assertEquals("40", dialog.selectedDuration);
        click(dialog.binding.leftButton);
        assertTrue(!dialog.isShowing());
        assertEquals(3, DateUtils.getCheckDurationIndex(RuntimeEnvironment.getApplication()));
        // The new duration also moves the running session's end to its start plus 40 minutes.
        assertEquals(40 * MINUTE, fragment.currentBean.getEndTime() - fragment.currentBean.getStartTime());
    }

    @Test
    public void browsingTheCalendarShowsEachDaysSessions() {
        LocalDate firstOfLastMonth = LocalDate.now().withDayOfMonth(1).minusMonths(1);
        // Nine in the morning on the first of last month, so the row belongs only to the previous
        // month. toMillis with a null pattern parses the yyyy-MM-dd string.
        long start = DateUtils.toMillis(firstOfLastMonth.toString(), null) + 9 * 60 * MINUTE;
        dao().insertOrReplace(bean(start, start + 30 * MINUTE, 3, 5));
        start();
        LocalDate today = LocalDate.now();
        assertEquals(today.getYear() + "年" + today.getMonthOfYear() + "月", fragment.binding.monthText.getText().toString());
        // Today has no session, so the today mark shows and the empty view replaces the list.
        assertEquals(View.VISIBLE, fragment.binding.todayMark.getVisibility());
        assertEquals(today + " 胎动记录", fragment.binding.recordTitle.getText().toString());
        assertEquals(View.VISIBLE, fragment.binding.emptyView.getVisibility());
        assertEquals(View.GONE, fragment.binding.recyclerView.getVisibility());

        // Paging back selects the first of last month, the day holding the stored session, which
        // is shown as valid/all, 3/5.
        click(fragment.binding.previousButton);
        assertEquals(firstOfLastMonth.getYear() + "年" + firstOfLastMonth.getMonthOfYear() + "月",
                fragment.binding.monthText.getText().toString());
        assertEquals(View.GONE, fragment.binding.todayMark.getVisibility());
        assertEquals(firstOfLastMonth + " 胎动记录", fragment.binding.recordTitle.getText().toString());
        assertEquals(View.VISIBLE, fragment.binding.recyclerView.getVisibility());
        assertEquals(View.GONE, fragment.binding.emptyView.getVisibility());
        assertEquals("3/5", rowCount(0));

        click(fragment.binding.nextButton);
        assertEquals(today + " 胎动记录", fragment.binding.recordTitle.getText().toString());
        assertEquals(View.VISIBLE, fragment.binding.emptyView.getVisibility());

        // the history button opens the month history (J29)
        click(fragment.binding.historyButton);
        // getNextStartedActivity returns the intent the history button sent.
        assertEquals(AllHistoryActivity.class.getName(),
                shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void longPressingADayRowDeletesItAfterConfirmation() {
        long now = System.currentTimeMillis();
        // A finished session from 50 to 60 minutes ago, so nothing is running and the day list has
        // one row.
        dao().insertOrReplace(bean(now - 60 * MINUTE, now - 50 * MINUTE, 2, 2));
        start();
        RecyclerView list = fragment.binding.recyclerView;
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        assertNotNull(row);
        // A long press opens a popup. Clicking its content view closes it and opens a confirmation
        // dialog whose left button deletes the row.
        assertTrue(row.performLongClick());
        idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        click(popup.getContentView());
        assertTrue(!popup.isShowing());

        TextView delete = (TextView) dialogButton(R.id.left_button);
        assertEquals("删除", delete.getText().toString());
        click(delete);
        // Deleting the only row swaps the list for the empty view.
        assertEquals(0, dao().loadAll().size());
        assertEquals(View.VISIBLE, fragment.binding.emptyView.getVisibility());
        assertEquals(View.GONE, fragment.binding.recyclerView.getVisibility());
    }

    @Test
    public void deletingTheRunningSessionFromTheDayListEndsIt() throws InterruptedException {
        start();
        click(fragment.binding.countButton);
        // Keeps the running session's start time, which is also its key, to check afterwards that
        // the row is gone from the database.
        long deleted = fragment.currentBean.getStartTime();
        View row = fragment.binding.recyclerView.getChildAt(0);
        assertTrue(row.performLongClick());
        idle();
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        click(dialogButton(R.id.left_button));

        assertNull(fragment.currentBean);
        assertEquals("开始计数", fragment.binding.countButton.getText().toString());
        Thread.sleep(5);
        // A new session and one tap follow. The deleted row must not be written back, and only the
        // new session is left.
        click(fragment.binding.countButton);
        click(fragment.binding.countButton);
        assertNull(dao().load(deleted));
        assertEquals(1, dao().loadAll().size());
    }
}
