/*
 * Drives AllHistoryActivity through its own views, dialogs, popup and adapters, and checks the
 * fetal-movement records it shows, saves, shares and deletes. Each test seeds TaiDongBean rows
 * through DbManager's session before start(), because the assertions read what the activity shows
 * right after setup. Most interactions post work to the main looper, so each click is followed by
 * idling it or by letting it run for a set time before asserting. Image output is caught by
 * registering streams on Robolectric's content resolver, and one test replaces the media provider
 * with one that accepts no inserts. tearDown ends the activity's lifecycle before closing the
 * database and clearing the static instance.
 */
package com.cynovex.menstruation.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.DbManager;
import app.timepicker.TimeRangePickerDialog;
import app.lib.common.util.DateUtils;

import com.cynovex.menstruation.R;
import com.cynovex.menstruation.activity.AllHistoryActivity;
import com.cynovex.menstruation.adapter.ShareAdapter;
import com.cynovex.menstruation.adapter.TaiDongMonthAdapter;
import com.cynovex.menstruation.bean.TaiDongBean;
import com.cynovex.menstruation.dao.TaiDongBeanDao;
import com.cynovex.menstruation.datepicker.PickerView;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.LinkedHashSet;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ui.dialog.ShareMonthDialog;

/**
 * The fetal-movement history (J29-J32), driven through AllHistoryActivity's own views and dialogs.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AllHistoryJobsTest {

    /**
     * One minute in milliseconds, as a long, so the hour and duration arithmetic in session() is
     * done in long.
     */
    private static final long MINUTE = 60_000L;

    private ActivityController<AllHistoryActivity> controller;
    private AllHistoryActivity activity;

    @Before
    public void freshDatabase() {
        // A null instance makes the activity and the seeding helpers share one new manager for
        // this test.
        DbManager.instance = null;
    }

    @After
    public void tearDown() {
        if (controller != null) {
            // Controller is only set once start() has run, so tests that fail before start() skip
            // this step.
            controller.pause().stop().destroy();
        }
        if (DbManager.instance != null) {
            DbManager.instance.database.close();
            DbManager.instance = null;
        }
    }

    private void start() {
        controller = Robolectric.buildActivity(AllHistoryActivity.class).setup();
        activity = controller.get();
        // setup() creates and resumes the activity, and idling then runs whatever loading it
        // posted, so the assertions see the finished lists.
        idle();
    }

    private static void idle() {
        // Runs every task queued on the main looper. Clicks and adapter updates that post work are
        // therefore complete when the next assertion runs.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static TaiDongBeanDao dao() {
        return DbManager.getDaoSession().getTaiDongBeanDao();
    }

    /** Saves a finished 10-minute session that started at the given hour of day. */
    private static void session(LocalDate day, int hour, int valid) {
        // The start time is that day's base time from toMillis plus the hour in milliseconds. For
        // hour 9 that is 9 × 60 × 60,000 = 32,400,000 ms. The month key uses the same start time,
        // so it always agrees with the day.
        long start = DateUtils.toMillis(day.toString(), null) + hour * 60 * MINUTE;
        TaiDongBean bean = new TaiDongBean();
        bean.setStartTime(start);
        bean.setEndTime(start + 10 * MINUTE);
        bean.setLastClickTime(start);
        bean.setDate(day.toString());
        bean.setMonth(DateUtils.formatDate(start, "yyyyMM"));
        bean.setValidCount(valid);
        // Both counts get the same value, so the tests can tell records apart by their valid count
        // alone.
        bean.setAllCount(valid);
        dao().insertOrReplace(bean);
    }

    private static void click(View v) {
        assertTrue(v.performClick());
        idle();
    }

    private static void layout(View v) {
        // The lists are measured at exactly 1080 wide and at most 1920 tall, then laid out at that
        // size. This gives a RecyclerView real bounds, so it attaches its rows before child counts
        // or child views are read.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
    }

    private static String monthLabel(LocalDate day) {
        // Builds the month heading in the form yyyy年MM月, which is the text the tests compare
        // against the month label and the share dialog's rows.
        return day.toString("yyyy年MM月");
    }

    @Test
    public void theMonthsSessionsAreGroupedByDayNewestFirst() {
        LocalDate first = LocalDate.now().withDayOfMonth(1);
        session(first.plusDays(9), 9, 1);
        session(first.plusDays(9), 15, 2);
        session(first.plusDays(10), 10, 3);
        session(first.plusDays(19), 10, 4);
        session(first.minusMonths(1), 9, 5);
        start();

        // The screen opens on the current month, so last month's session is not among the groups.
        assertEquals(monthLabel(first), activity.binding.tvMonth.getText().toString());
        List<List<TaiDongBean>> groups = activity.monthAdapter.groups;
        // The four current-month sessions fall on three days: the 20th, 11th and 10th, in that
        // order. Within the 10th, the 15:00 session (valid 2) comes before the 9:00 one (valid 1).
        assertEquals(3, groups.size());
        assertEquals(first.plusDays(19).toString(), groups.get(0).get(0).getDate());
        assertEquals(first.plusDays(10).toString(), groups.get(1).get(0).getDate());
        List<TaiDongBean> tenth = groups.get(2);
        assertEquals(2, tenth.size());
        assertEquals(first.plusDays(9).toString(), tenth.get(1).getDate());
        assertEquals(2, tenth.get(0).getValidCount());
        assertEquals(1, tenth.get(1).getValidCount());
        RecyclerView list = activity.binding.rvCurrent;
        layout(list);
        assertEquals(3, list.getChildCount());
        // Each day row holds its own nested RecyclerView of sessions, and it needs its own layout
        // before its rows exist.
        RecyclerView day = list.getChildAt(0).findViewById(R.id.item);
        layout(day);
        assertTrue(day.getChildCount() >= 1);
    }

    @Test
    public void pickingAnotherMonthShowsThatMonth() {
        LocalDate lastYear = LocalDate.now().withDayOfMonth(1).minusYears(1);
        session(lastYear, 9, 5);
        start();
        // The only record is a year back, so the current month that the screen opens on has no
        // groups.
        assertEquals(0, activity.monthAdapter.getItemCount());

        click(activity.binding.llMonth);
        Dialog picker = activity.datePicker.dialog;
        assertTrue(picker.isShowing());
        PickerView years = picker.findViewById(R.id.yearPicker);
        // The drag distance is a fifth of the picker's height, taken as one row of the wheel.
        float row = years.getHeight() / 5f;
        float x = years.getWidth() / 2f;
        float y = years.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // drag one row down: the year before
        years.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        years.dispatchTouchEvent(MotionEvent.obtain(t, t + 1, MotionEvent.ACTION_MOVE, x, y + row, 0));
        years.dispatchTouchEvent(MotionEvent.obtain(t, t + 2, MotionEvent.ACTION_UP, x, y + row, 0));
        // Runs the wheel's settling for half a second, so the new year is selected before confirm
        // reads it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        click(picker.findViewById(R.id.timePickerConfirm));

        assertFalse(picker.isShowing());
        assertEquals(monthLabel(lastYear), activity.binding.tvMonth.getText().toString());
        assertEquals(1, activity.monthAdapter.getItemCount());
        assertEquals(5, activity.monthAdapter.groups.get(0).get(0).getValidCount());
    }

    @Test
    public void aNewYearKeepsTheDayInsideTheRangesShorterLastMonth() {
        start();
        // Opens a range picker whose range starts on a 31st and ends partway through a later year.
        // Choosing that final year must keep the selection inside the range, which puts it exactly
        // on the range's last day.
        TimeRangePickerDialog picker = new TimeRangePickerDialog(activity, activity,
                DateUtils.toMillis("2024-12-31 00:00", "yyyy-MM-dd HH:mm"), DateUtils.toMillis("2025-09-15 00:00", "yyyy-MM-dd HH:mm"));
        picker.dialog.show();
        picker.onSelect(picker.yearPicker, "2025");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("2025-09-15", DateUtils.formatDate(picker.selectedCalendar.getTimeInMillis(), null));
    }

    /**
     * Opens the share dialog with the given button and clicks the row labelled with the month. It
     * checks that the month's yyyyMM key is the only one selected, then confirms, which closes the
     * dialog. The loop keeps the last matching row, and the assertion fails if no row has the
     * label.
     */
    private ShareMonthDialog chooseMonth(View button, LocalDate month) {
        click(button);
        ShareMonthDialog dialog = activity.shareDialog;
        assertTrue(dialog.isShowing());
        RecyclerView months = dialog.binding.listView;
        layout(months);
        View chosen = null;
        for (int i = 0; i < months.getChildCount(); i++) {
            View rowView = months.getChildAt(i);
            if (((TextView) rowView.findViewById(R.id.date)).getText().toString().equals(monthLabel(month))) {
                chosen = rowView;
            }
        }
        assertNotNull("month row " + monthLabel(month), chosen);
        click(chosen);
        ShareAdapter adapter = (ShareAdapter) months.getAdapter();
        assertEquals(1, adapter.selectedDates.size());
        assertTrue(adapter.selectedDates.contains(month.toString("yyyyMM")));
        click(dialog.binding.firstText);
        assertFalse(dialog.isShowing());
        return dialog;
    }

    private void assertHistoryOf(LocalDate month, int days) {
        TaiDongMonthAdapter history = activity.historyAdapter;
        // The item count is the number of day groups, and each group's first record must belong to
        // the chosen month.
        assertEquals(days, history.getItemCount());
        for (List<TaiDongBean> group : history.groups) {
            assertEquals(month.toString("yyyyMM"), group.get(0).getMonth());
        }
    }

    /** Catches what is written to the first image inserted into the media store. */
    private static ByteArrayOutputStream firstImage() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ShadowContentResolver resolver = shadowOf(RuntimeEnvironment.getApplication().getContentResolver());
        // The same stream is registered for both the external and the internal image collection,
        // so the bytes are caught whichever one the activity inserts into.
        resolver.registerOutputStream(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), out);
        resolver.registerOutputStream(Uri.withAppendedPath(MediaStore.Images.Media.INTERNAL_CONTENT_URI, "1"), out);
        return out;
    }

    @Test
    public void savingChosenMonthsStoresTheirPictureInTheGallery() {
        LocalDate thisMonth = LocalDate.now().withDayOfMonth(1);
        LocalDate lastMonth = thisMonth.minusMonths(1);
        session(thisMonth, 9, 1);
        session(thisMonth.plusDays(1), 9, 2);
        session(lastMonth, 9, 3);
        start();
        ByteArrayOutputStream picture = firstImage();

        ShareMonthDialog dialog = chooseMonth(activity.binding.ivDownload, lastMonth);
        // The download button opens the same dialog as share, with its own prompt.
        assertEquals("请选择需要下载的月份", dialog.binding.thirdText.getText().toString());
        assertHistoryOf(lastMonth, 1);

        List<ShadowContentResolver.InsertStatement> inserts =
                shadowOf(activity.getContentResolver()).getInsertStatements();
        // Exactly one image row is inserted, filed under the app's Pictures folder.
        assertEquals(1, inserts.size());
        assertEquals("Pictures/蜜果好孕/", inserts.get(0).getContentValues().getAsString(MediaStore.Images.ImageColumns.RELATIVE_PATH));
        Bitmap saved = BitmapFactory.decodeByteArray(picture.toByteArray(), 0, picture.size());
        assertNotNull(saved);
        // the picture is the whole history list behind the screen
        assertEquals(activity.binding.scrollView.getWidth(), saved.getWidth());
        assertEquals(activity.binding.scrollView.getChildAt(0).getHeight(), saved.getHeight());
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharingChosenMonthsOffersTheirPictureThroughTheChooser() {
        LocalDate thisMonth = LocalDate.now().withDayOfMonth(1);
        session(thisMonth, 9, 1);
        session(thisMonth.plusDays(1), 9, 2);
        session(thisMonth.minusMonths(1), 9, 3);
        session(thisMonth.minusMonths(2), 9, 4);
        start();
        ByteArrayOutputStream picture = firstImage();

        ShareMonthDialog dialog = chooseMonth(activity.binding.ivShare, thisMonth);
        assertEquals("请选择需要分享的月份", dialog.binding.thirdText.getText().toString());
        // months and days are listed newest first
        assertEquals(Arrays.asList(thisMonth.toString("yyyyMM"), thisMonth.minusMonths(1).toString("yyyyMM"),
                thisMonth.minusMonths(2).toString("yyyyMM")), dialog.months);
        // The chosen month has two days, and the later day is the first group.
        assertHistoryOf(thisMonth, 2);
        assertEquals(thisMonth.plusDays(1).toString(), activity.historyAdapter.groups.get(0).get(0).getDate());

        // The share is offered as a chooser that wraps an ACTION_SEND intent. Its stream is the
        // image row the activity inserted, and the bytes written to it decode as a bitmap.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), image);
        assertNotNull(BitmapFactory.decodeByteArray(picture.toByteArray(), 0, picture.size()));
    }

    @Test
    public void aMonthWithoutRecordsKeepsTheOtherMonthsDays() {
        LocalDate thisMonth = LocalDate.now().withDayOfMonth(1);
        session(thisMonth, 9, 1);
        start();
        // Asking for the current month plus one with no records still yields the current month's
        // single day, rather than an empty result.
        AllHistoryActivity.loadHistoryMonths(activity, new LinkedHashSet<>(Arrays.asList(
                thisMonth.toString("yyyyMM"), thisMonth.minusMonths(1).toString("yyyyMM"))));
        assertEquals(1, activity.historyData.size());
    }

    /** Media storage that takes no rows, as when storage is unavailable. */
    public static class RefusingMediaStore extends ContentProvider {
        /**
         * Every call answers with null or 0. Insert returning null means no image row is created.
         */
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void aPictureTheGalleryRefusesIsNeitherReportedSavedNorShared() {
        LocalDate thisMonth = LocalDate.now().withDayOfMonth(1);
        session(thisMonth, 9, 1);
        start();
        // This is registered after start() and before either button is clicked. It replaces the
        // media store only for the saves and shares that follow.
        Robolectric.setupContentProvider(RefusingMediaStore.class, MediaStore.AUTHORITY);

        chooseMonth(activity.binding.ivDownload, thisMonth);
        // Save and share each report failure with their own toast.
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
        chooseMonth(activity.binding.ivShare, thisMonth);
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        // No chooser is started when the image could not be stored.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void longPressingAHistoryRecordDeletesItAfterConfirmation() {
        LocalDate first = LocalDate.now().withDayOfMonth(1);
        session(first, 9, 1);
        session(first, 15, 2);
        start();
        RecyclerView list = activity.binding.rvCurrent;
        layout(list);
        RecyclerView day = list.getChildAt(0).findViewById(R.id.item);
        layout(day);
        // The first session row is the 15:00 record (valid 2). Long-pressing it opens a popup,
        // clicking the popup opens a confirmation dialog, and 删除 in that dialog deletes the
        // record.
        assertTrue(day.getChildAt(0).performLongClick());
        idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        click(popup.getContentView());

        TextView delete = ShadowDialog.getLatestDialog().findViewById(R.id.left_button);
        assertEquals("删除", delete.getText().toString());
        click(delete);
        assertEquals(1, dao().loadAll().size());
        // the newest session was the first row, so the older one is left
        assertEquals(1, dao().loadAll().get(0).getValidCount());
        // The adapter is refreshed after the delete, so the day's group is left with the one
        // remaining session.
        assertEquals(1, activity.monthAdapter.groups.get(0).size());
    }
}
