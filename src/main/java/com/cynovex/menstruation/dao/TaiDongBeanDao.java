/*
 * Maps TaiDongBean objects to the TAI_DONG_BEAN table, using startTime itself as the primary key
 * rather than a separate id. bindValues writes the eight fields as parameters 1 to 8, readKey and
 * the readEntity forms read them back from cursor columns offset to offset + 7, and
 * updateKeyAfterInsert stores the inserted rowid into startTime. The three counters are primitive
 * ints in NOT NULL columns, while the timestamps and the date and month strings may be NULL.
 */
package com.cynovex.menstruation.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cynovex.menstruation.bean.TaiDongBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TAI_DONG_BEAN": one fetal-movement session, keyed by its start time in milliseconds.
 */
public class TaiDongBeanDao extends AbstractDao<TaiDongBean, Long> {

    public static final String TABLENAME = "TAI_DONG_BEAN";

    /**
     * Properties of entity TaiDongBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * StartTime is the only key property (fourth argument true), so no two rows may share a
         * startTime value.
         */
        public final static Property StartTime = new Property(0, Long.class, "startTime", true, "START_TIME");
        public final static Property EndTime = new Property(1, Long.class, "endTime", false, "END_TIME");
        public final static Property LastClickTime = new Property(2, Long.class, "lastClickTime", false, "LAST_CLICK_TIME");
        public final static Property Date = new Property(3, String.class, "date", false, "DATE");
        public final static Property Month = new Property(4, String.class, "month", false, "MONTH");
        public final static Property AllCount = new Property(5, int.class, "allCount", false, "ALL_COUNT");
        public final static Property ValidCount = new Property(6, int.class, "validCount", false, "VALID_COUNT");
        public final static Property SustainTime = new Property(7, int.class, "sustainTime", false, "SUSTAIN_TIME");
    }

    public TaiDongBeanDao(DaoConfig config) {
        super(config);
    }

    public TaiDongBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // START_TIME INTEGER PRIMARY KEY makes the start time the SQLite rowid, so a second insert
        // with the same startTime fails the primary-key constraint unless a replacing insert is
        // used.
        db.execSQL("CREATE TABLE " + constraint + "\"TAI_DONG_BEAN\" (" + //
                "\"START_TIME\" INTEGER PRIMARY KEY ," + // 0: startTime
                "\"END_TIME\" INTEGER ," + // 1: endTime
                "\"LAST_CLICK_TIME\" INTEGER ," + // 2: lastClickTime
                "\"DATE\" TEXT ," + // 3: date
                "\"MONTH\" TEXT ," + // 4: month
                "\"ALL_COUNT\" INTEGER NOT NULL ," + // 5: allCount
                "\"VALID_COUNT\" INTEGER NOT NULL ," + // 6: validCount
                "\"SUSTAIN_TIME\" INTEGER NOT NULL );"); // 7: sustainTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TAI_DONG_BEAN\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TaiDongBean entity) {
        stmt.clearBindings();

        // Binding startTime as parameter 1 makes the supplied time the rowid; if it is null,
        // SQLite generates a rowid instead.
        Long startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindLong(1, startTime);
        }

        Long endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindLong(2, endTime);
        }

        Long lastClickTime = entity.getLastClickTime();
        if (lastClickTime != null) {
            stmt.bindLong(3, lastClickTime);
        }

        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(4, date);
        }

        String month = entity.getMonth();
        if (month != null) {
            stmt.bindString(5, month);
        }
        // The counts and sustainTime are primitive ints bound every time, so they are never NULL
        // in storage.
        stmt.bindLong(6, entity.getAllCount());
        stmt.bindLong(7, entity.getValidCount());
        stmt.bindLong(8, entity.getSustainTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TaiDongBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    /**
     * The key is the START_TIME value at offset, or null if that column is NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * allCount, validCount and sustainTime are read with getInt and no null check because their
     * columns are NOT NULL.
     */
    @Override
    public TaiDongBean readEntity(Cursor cursor, int offset) {
        return new TaiDongBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // startTime
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // endTime
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // lastClickTime
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // date
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // month
            cursor.getInt(offset + 5), // allCount
            cursor.getInt(offset + 6), // validCount
            cursor.getInt(offset + 7) // sustainTime
        );
    }

    /**
     * Overwrites all eight fields of the given entity from the row at offset, startTime included.
     */
    @Override
    public void readEntity(Cursor cursor, TaiDongBean entity, int offset) {
        entity.setStartTime(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setEndTime(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setLastClickTime(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setDate(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMonth(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAllCount(cursor.getInt(offset + 5));
        entity.setValidCount(cursor.getInt(offset + 6));
        entity.setSustainTime(cursor.getInt(offset + 7));
    }

    /**
     * Because START_TIME aliases the rowid, the rowId SQLite reports equals the bound startTime;
     * for example, binding 5000 returns 5000. When startTime was null, the generated rowid is
     * written into startTime.
     */
    @Override
    protected final Long updateKeyAfterInsert(TaiDongBean entity, long rowId) {
        entity.setStartTime(rowId);
        return rowId;
    }

    /**
     * Returns startTime, or null for a null entity.
     */
    @Override
    public Long getKey(TaiDongBean entity) {
        if(entity != null) {
            return entity.getStartTime();
        } else {
            return null;
        }
    }

    /**
     * True whenever startTime is set.
     */
    @Override
    public boolean hasKey(TaiDongBean entity) {
        return entity.getStartTime() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
