/*
 * Checks that the DAOs store, order, filter, overwrite and delete rows as the app's screens query
 * them, and that an old database is migrated on open. Each test gets a session from a fresh
 * DbManager in open(), and close() shuts that manager's database and clears the static instance,
 * so no rows carry from one test to the next. Most tests write through the DAO, call
 * session.clear(), and then query so that results are rebuilt from table rows. The upgrade test
 * does not use the shared session: it builds its own version-1 file and opens it through
 * DbManager's migration helper.
 */
package com.cynovex.menstruation.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.data.DbManager;

import com.cynovex.menstruation.bean.NoteBean;
import com.cynovex.menstruation.bean.TaiDongBean;
import com.cynovex.menstruation.bean.TopBean;
import com.cynovex.menstruation.bean.YiMaBean;
import com.cynovex.menstruation.bean.YiMaDayBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The DAOs as the screens call them, through the app's own DbManager.getDaoSession() on the "qrcode_db" database.
 * Reads that must come from the table clear the session's identity scope first.
 */
@RunWith(RobolectricTestRunner.class)
public class DaoTest {

    private DaoSession session;

    @Before
    public void open() {
        // Clearing the static instance first means getDaoSession cannot hand back a manager whose
        // database an earlier test's close() has already shut.
        DbManager.instance = null;
        session = DbManager.getDaoSession();
    }

    @After
    public void close() {
        // The database is read through the instance, so it has to be closed before the reference
        // is set to null.
        DbManager.instance.database.close();
        DbManager.instance = null;
    }

    private static List<String> titles(List<NoteBean> notes) {
        List<String> titles = new ArrayList<>();
        for (NoteBean note : notes) {
            titles.add(note.getTitle());
        }
        return titles;
    }

    /**
     * Content is derived from the title, so a note titled "a" has content "a text". The search
     * assertion below relies on that.
     */
    private static NoteBean note(String title, long time, String type, Boolean isTop) {
        NoteBean note = new NoteBean();
        note.setTitle(title);
        note.setContent(title + " text");
        note.setTime(time);
        note.setType(type);
        note.setIsTop(isTop);
        return note;
    }

    @Test
    public void noteListPinnedFirstNewestFirstAndByType() {
        NoteBeanDao dao = session.getNoteBeanDao();
        NoteBean saved = note("a", 1, "日常备忘", true);
        dao.insertOrReplace(saved);
        dao.insertOrReplace(note("b", 3, "日常备忘", false));
        dao.insertOrReplace(note("c", 2, "生日节日", null));
        dao.insertOrReplace(note("d", 5, "生日节日", true));
        assertNotNull(saved.getId());
        // Without this, a query could return the same NoteBean objects that were inserted, and the
        // assertions would compare objects in memory instead of what the rows hold.
        session.clear();

        // DaShiJiFragment.refreshNoteList, "全部" and then one type
        List<NoteBean> pinned = dao.queryBuilder().where(NoteBeanDao.Properties.IsTop.eq(true))
                .orderDesc(NoteBeanDao.Properties.Time).list();
        // Pinned ordered by time descending gives d (5) then a (1). The complement gives b (3)
        // then c (2), and the two lists together cover all four notes.
        List<NoteBean> rest = dao.queryBuilder().where(NoteBeanDao.Properties.IsTop.notEq(true))
                .orderDesc(NoteBeanDao.Properties.Time).list();
        assertEquals(Arrays.asList("d", "a"), titles(pinned));
        assertEquals(Arrays.asList("b", "c"), titles(rest));
        // Adding a type condition narrows each list to one note: a is the only pinned 日常备忘 note,
        // and c is the only unpinned 生日节日 note.
        assertEquals(Arrays.asList("a"), titles(dao.queryBuilder().where(NoteBeanDao.Properties.IsTop.eq(true),
                NoteBeanDao.Properties.Type.eq("日常备忘")).orderDesc(NoteBeanDao.Properties.Time).list()));
        assertEquals(Arrays.asList("c"), titles(dao.queryBuilder().where(NoteBeanDao.Properties.IsTop.notEq(true),
                NoteBeanDao.Properties.Type.eq("生日节日")).orderDesc(NoteBeanDao.Properties.Time).list()));

        // DetailActivity's reload by id and SearchActivity's search
        NoteBean loaded = dao.queryBuilder().where(NoteBeanDao.Properties.Id.eq(saved.getId())).unique();
        // Each field is read back from the row that was found by the id the first insert assigned.
        assertEquals("a text", loaded.getContent());
        assertEquals("日常备忘", loaded.getType());
        assertEquals(1, loaded.getTime());
        // The type condition and the title-or-content condition must both hold. Note a is 日常备忘,
        // but neither "a" nor "a text" contains b, so only b matches.
        assertEquals(Arrays.asList("b"), titles(dao.queryBuilder().where(NoteBeanDao.Properties.Type.eq("日常备忘"))
                .whereOr(NoteBeanDao.Properties.Title.like("%b%"), NoteBeanDao.Properties.Content.like("%b%")).list()));

        // Unpinning rewrites the same row; deleting removes it
        loaded.setIsTop(false);
        // Loaded already has an id, so this replaces its row. The total stays at 4 and the pinned
        // count falls from 2 to 1.
        dao.insertOrReplace(loaded);
        assertEquals(4, dao.queryBuilder().count());
        assertEquals(1, dao.queryBuilder().where(NoteBeanDao.Properties.IsTop.eq(true)).count());
        dao.delete(loaded);
        assertEquals(3, dao.queryBuilder().count());
    }

    @Test
    public void fetalMovementSessionIsUpdatedInPlaceByStartTime() {
        TaiDongBeanDao dao = session.getTaiDongBeanDao();
        TaiDongBean current = new TaiDongBean(1704096000000L, 1704096600000L, 1704096000000L, "2024-01-01", "202401", 0, 0, 0);
        dao.insertOrReplace(current);
        current.setAllCount(3);
        current.setValidCount(2);
        current.setLastClickTime(1704096300000L);
        // Saving the same start time a second time overwrites the first row rather than adding
        // one. This is why the table holds three rows here and two after the delete below.
        dao.insertOrReplace(current);
        dao.insertOrReplace(new TaiDongBean(1704099600000L, 1704100200000L, 1704099600000L, "2024-01-01", "202401", 1, 1, 10));
        dao.insertOrReplace(new TaiDongBean(1706774400000L, 1706775000000L, 1706774400000L, "2024-02-01", "202402", 1, 1, 10));
        session.clear();

        // TaiDongFragment's day list, AllHistoryActivity's month list
        List<TaiDongBean> day = dao.queryBuilder().where(TaiDongBeanDao.Properties.Date.eq("2024-01-01"))
                .orderDesc(TaiDongBeanDao.Properties.StartTime).list();
        // Both January sessions are on the same date and are ordered by start time descending, so
        // the later-starting session comes first. The session updated above is therefore at index
        // 1, carrying the counts and last click time written on its second save.
        assertEquals(2, day.size());
        assertEquals(1704099600000L, (long) day.get(0).getStartTime());
        TaiDongBean first = day.get(1);
        assertEquals(1704096600000L, (long) first.getEndTime());
        assertEquals(1704096300000L, (long) first.getLastClickTime());
        assertEquals("202401", first.getMonth());
        assertEquals(3, first.getAllCount());
        assertEquals(2, first.getValidCount());
        // The month filter leaves out the February session, which leaves the two from the first
        // day.
        assertEquals(2, dao.queryBuilder().where(TaiDongBeanDao.Properties.Month.eq("202401"))
                .orderDesc(TaiDongBeanDao.Properties.Date).list().size());

        dao.delete(first);
        assertEquals(2, dao.queryBuilder().count());
    }

    @Test
    public void periodAndDayKeysOverwriteNotDuplicate() {
        YiMaDayBeanDao days = session.getYiMaDayBeanDao();
        days.insertOrReplace(new YiMaDayBean("2024-01-03", "", "2024-01-01"));
        // The day's key is its date, so this replaces the empty temperature rather than adding a
        // second row for that date.
        days.insertOrReplace(new YiMaDayBean("2024-01-03", "36.5", "2024-01-01"));
        YiMaBeanDao periods = session.getYiMaBeanDao();
        periods.insertOrReplace(new YiMaBean("2024-01-01", "2024-01-04", null));
        // Period rows are keyed by start time, so the later end date overwrites the earlier one.
        periods.insertOrReplace(new YiMaBean("2024-01-01", "2024-01-05", null));
        session.clear();

        // TemperatureInputDialog's lookup throws if a date has two rows
        YiMaDayBean day = days.queryBuilder().where(YiMaDayBeanDao.Properties.Time.eq("2024-01-03")).unique();
        assertEquals("36.5", day.getTiwen());
        assertEquals("2024-01-01", day.getStartTime());
        // Only one day row exists, so unique() above returned it instead of failing on two
        // matches.
        assertEquals(1, days.queryBuilder().count());
        List<YiMaBean> all = periods.queryBuilder().list();
        assertEquals(1, all.size());
        assertEquals("2024-01-05", all.get(0).getEndTime());

        // Moving a period's start: the old key is deleted, the new one saved
        periods.delete(all.get(0));
        // A new start time is a new key. Had the old row not been deleted first, two periods would
        // remain and unique() below would throw.
        periods.insertOrReplace(new YiMaBean("2024-01-02", "2024-01-05", null));
        session.clear();
        assertEquals("2024-01-02", periods.queryBuilder().unique().getStartTime());
    }

    @Test
    public void periodDayListHoldsOnlyItsOwnDays() {
        YiMaBean january = new YiMaBean("2024-01-01", "2024-01-02", null);
        january.setYiMaDayBeanList(new ArrayList<>(Arrays.asList(new YiMaDayBean("2024-01-01", "", null),
                new YiMaDayBean("2024-01-02", "36.6", null))));
        // The days are built with no period start time. The assertions below expect that, once
        // read back, each day carries its period's start time and that January's list holds none
        // of February's days.
        session.getYiMaBeanDao().insertOrReplace(january);
        YiMaBean february = new YiMaBean("2024-02-01", "2024-02-01", null);
        february.setYiMaDayBeanList(new ArrayList<>(Arrays.asList(new YiMaDayBean("2024-02-01", "", null))));
        session.getYiMaBeanDao().insertOrReplace(february);
        session.clear();

        YiMaBean loaded = session.getYiMaBeanDao().queryBuilder()
                .where(YiMaBeanDao.Properties.StartTime.eq("2024-01-01")).unique();
        List<YiMaDayBean> loadedDays = loaded.getYiMaDayBeanList();
        assertEquals(2, loadedDays.size());
        for (YiMaDayBean d : loadedDays) {
            assertEquals("2024-01-01", d.getStartTime());
            assertTrue(d.getTime().startsWith("2024-01-0"));
        }
        // A day written later is seen on the next read
        session.getYiMaDayBeanDao().insertOrReplace(new YiMaDayBean("2024-01-03", "", "2024-01-01"));
        // The same loaded object is asked again, and it must return the day saved after the first
        // read, not the two-element list fetched earlier.
        assertEquals(3, loaded.getYiMaDayBeanList().size());
    }

    @Test
    public void categoriesSeededWithoutIdGetTheirOwnRows() {
        TopBeanDao dao = session.getTopBeanDao();
        // WelcomeActivity's seeding
        for (String type : new String[]{"全部", "日常备忘", "生日节日", "账号密码"}) {
            // Each row is saved with a null id, so the table assigns a new id each time instead of
            // all four replacing one row.
            dao.insertOrReplace(new TopBean(null, type, 1L, false));
        }
        session.clear();
        List<TopBean> list = dao.queryBuilder().list();
        assertEquals(4, list.size());
        // Rows come back in insertion order, so index 1 is the second category seeded.
        assertEquals("日常备忘", list.get(1).getType());
        assertFalse(list.get(1).getTop());
        assertNotNull(list.get(1).getId());
    }

    @Test
    public void upgradeKeepsHistoryRowsAndEmptiesTheOtherTables() {
        Context context = RuntimeEnvironment.getApplication();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("old_db"), null);
        // The hand-built history table has no TRANSLATE column, and the note table holds one row.
        // The upgrade must add the column while keeping the history row, and must empty the note
        // table.
        old.execSQL("CREATE TABLE \"HISTORY_BEAN\" (\"ORIGIN\" TEXT,\"TIME\" INTEGER NOT NULL )");
        old.execSQL("INSERT INTO HISTORY_BEAN (ORIGIN, TIME) VALUES (?, ?)", new Object[]{"kept", 7L});
        old.execSQL("CREATE TABLE \"NOTE_BEAN\" (\"_id\" INTEGER PRIMARY KEY,\"TITLE\" TEXT)");
        old.execSQL("INSERT INTO NOTE_BEAN (TITLE) VALUES (?)", new Object[]{"dropped"});
        // Marking the file as schema version 1 makes the open helper run its upgrade when it opens
        // the file at a higher version.
        old.setVersion(1);
        old.close();

        SQLiteDatabase db = new DbManager.MigrationOpenHelper(context, "old_db", null).getWritableDatabase();
        try {
            DaoSession upgraded = new DaoMaster(db).newSession();
            assertEquals(0, upgraded.getNoteBeanDao().queryBuilder().count());
            // Selecting TRANSLATE only succeeds if the upgrade added it. The row carried over
            // keeps ORIGIN and TIME and gets null in the new column.
            Cursor cursor = db.rawQuery("SELECT ORIGIN, TRANSLATE, TIME FROM HISTORY_BEAN", null);
            assertTrue(cursor.moveToFirst());
            assertEquals("kept", cursor.getString(0));
            assertTrue(cursor.isNull(1));
            assertEquals(7L, cursor.getLong(2));
            assertFalse(cursor.moveToNext());
            cursor.close();
            // After the upgrade, no table named HISTORY_BEAN_TEMP is left in the temporary schema.
            Cursor temp = db.rawQuery("SELECT COUNT(*) FROM sqlite_temp_master WHERE name = ?", new String[]{"HISTORY_BEAN_TEMP"});
            assertTrue(temp.moveToFirst());
            assertEquals(0, temp.getInt(0));
            temp.close();
        } finally {
            // The database is closed in finally, so it is shut even when an assertion fails.
            db.close();
        }
    }
}
