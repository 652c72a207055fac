/*
 * Stores YiMaDayBean objects in YI_MA_DAY_BEAN, whose TEXT column TIME is both the primary key and
 * greenDAO's String key for the entity. bindValues writes time, tiwen and startTime at indexes 1
 * to 3, and readEntity reads them at offsets 0 to 2. START_TIME is a plain nullable column with no
 * foreign-key constraint in the table definition, so the database itself does not tie it to a
 * YI_MA_BEAN row.
 */
package com.cynovex.menstruation.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cynovex.menstruation.bean.YiMaDayBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "YI_MA_DAY_BEAN": one day of a period, keyed by its date ("yyyy-MM-dd"), so saving a day again
 * overwrites it.
 */
public class YiMaDayBeanDao extends AbstractDao<YiMaDayBean, String> {

    public static final String TABLENAME = "YI_MA_DAY_BEAN";

    /**
     * Properties of entity YiMaDayBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only Time carries the primary-key flag; each ordinal is its cursor offset and one less
         * than its bind index.
         */
        public final static Property Time = new Property(0, String.class, "time", true, "TIME");
        public final static Property Tiwen = new Property(1, String.class, "tiwen", false, "TIWEN");
        public final static Property StartTime = new Property(2, String.class, "startTime", false, "START_TIME");
    }

    public YiMaDayBeanDao(DaoConfig config) {
        super(config);
    }

    public YiMaDayBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // TIME is PRIMARY KEY NOT NULL, so at most one row exists per time string.
        db.execSQL("CREATE TABLE " + constraint + "\"YI_MA_DAY_BEAN\" (" + //
                "\"TIME\" TEXT PRIMARY KEY NOT NULL ," + // 0: time
                "\"TIWEN\" TEXT ," + // 1: tiwen
                "\"START_TIME\" TEXT );"); // 2: startTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"YI_MA_DAY_BEAN\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, YiMaDayBean entity) {
        // Clearing first means a null tiwen or startTime goes in as NULL rather than the previous
        // entity's value.
        stmt.clearBindings();

        String time = entity.getTime();
        if (time != null) {
            // If time is null, index 1 stays unbound and the NOT NULL key rejects the row.
            stmt.bindString(1, time);
        }

        String tiwen = entity.getTiwen();
        if (tiwen != null) {
            stmt.bindString(2, tiwen);
        }

        String startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindString(3, startTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, YiMaDayBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // No isNull check, because the key column cannot be NULL.
        return cursor.getString(offset + 0);
    }

    @Override
    public YiMaDayBean readEntity(Cursor cursor, int offset) {
        return new YiMaDayBean( //
            cursor.getString(offset + 0), // time
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // tiwen
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // startTime
        );
    }

    @Override
    public void readEntity(Cursor cursor, YiMaDayBean entity, int offset) {
        // Refreshes an existing bean in place, key included, from the same column offsets.
        entity.setTime(cursor.getString(offset + 0));
        entity.setTiwen(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setStartTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    /**
     * The key comes from the time field, so the SQLite row id is not needed and is ignored.
     */
    @Override
    protected final String updateKeyAfterInsert(YiMaDayBean entity, long rowId) {
        return entity.getTime();
    }

    @Override
    public String getKey(YiMaDayBean entity) {
        if(entity != null) {
            return entity.getTime();
        } else {
            return null;
        }
    }

    /**
     * Calls getTime without checking entity for null, unlike getKey, so callers must pass a bean.
     */
    @Override
    public boolean hasKey(YiMaDayBean entity) {
        return entity.getTime() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
