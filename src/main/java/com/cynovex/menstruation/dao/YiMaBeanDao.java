/*
 * Stores YiMaBean objects in YI_MA_BEAN, a two-column table whose TEXT column START_TIME is the
 * primary key and also greenDAO's String key for the entity. bindValues writes startTime and
 * endTime at indexes 1 and 2, and readEntity reads them back at offsets 0 and 1. readKey reads
 * column 0 and the other key methods use the startTime field, never the SQLite row id.
 */
package com.cynovex.menstruation.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cynovex.menstruation.bean.YiMaBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "YI_MA_BEAN": one period, keyed by its start date ("yyyy-MM-dd").
 * Its days are the YI_MA_DAY_BEAN rows whose START_TIME is that date.
 */
public class YiMaBeanDao extends AbstractDao<YiMaBean, String> {

    public static final String TABLENAME = "YI_MA_BEAN";

    /**
     * Properties of entity YiMaBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag marks startTime as the primary key; endTime is an ordinary nullable
         * column.
         */
        public final static Property StartTime = new Property(0, String.class, "startTime", true, "START_TIME");
        public final static Property EndTime = new Property(1, String.class, "endTime", false, "END_TIME");
    }

    public YiMaBeanDao(DaoConfig config) {
        super(config);
    }

    public YiMaBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // PRIMARY KEY NOT NULL makes a second plain insert with the same START_TIME fail with a
        // constraint error unless the insert replaces the existing row.
        db.execSQL("CREATE TABLE " + constraint + "\"YI_MA_BEAN\" (" + //
                "\"START_TIME\" TEXT PRIMARY KEY NOT NULL ," + // 0: startTime
                "\"END_TIME\" TEXT );"); // 1: endTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"YI_MA_BEAN\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, YiMaBean entity) {
        stmt.clearBindings();

        String startTime = entity.getStartTime();
        // A null startTime leaves index 1 unbound, so the NOT NULL key column rejects the insert.
        if (startTime != null) {
            stmt.bindString(1, startTime);
        }

        String endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindString(2, endTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, YiMaBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the key without an isNull check, since START_TIME cannot be NULL.
        return cursor.getString(offset + 0);
    }

    @Override
    public YiMaBean readEntity(Cursor cursor, int offset) {
        return new YiMaBean( //
            cursor.getString(offset + 0), // startTime
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // endTime
            null // yiMaDayBeanList, loaded by getYiMaDayBeanList()
        );
    }

    @Override
    public void readEntity(Cursor cursor, YiMaBean entity, int offset) {
        entity.setStartTime(cursor.getString(offset + 0));
        entity.setEndTime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    /**
     * The key is the text start time, not the row id, so rowId is ignored and the entity's own
     * startTime is returned.
     */
    @Override
    protected final String updateKeyAfterInsert(YiMaBean entity, long rowId) {
        return entity.getStartTime();
    }

    /**
     * Tolerates a null entity by returning null; hasKey below has no such guard and needs a
     * non-null entity.
     */
    @Override
    public String getKey(YiMaBean entity) {
        if(entity != null) {
            return entity.getStartTime();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(YiMaBean entity) {
        return entity.getStartTime() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
