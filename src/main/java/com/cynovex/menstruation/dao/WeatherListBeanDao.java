/*
 * Maps WeatherListBean objects to and from the four-column WEATHER_LIST_BEAN table for greenDAO,
 * with bindValues writing a row and readEntity reading one back at the Property ordinals. Unlike
 * the other columns, JIEQIID is NOT NULL and typed as long, so it is always bound and read without
 * a null check. The table has no key, so the key methods return null or false.
 */
package com.cynovex.menstruation.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cynovex.menstruation.bean.WeatherListBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "WEATHER_LIST_BEAN" (no key column); diffNow is worked out at run time and not stored.
 */
public class WeatherListBeanDao extends AbstractDao<WeatherListBean, Void> {

    public static final String TABLENAME = "WEATHER_LIST_BEAN";

    /**
     * Properties of entity WeatherListBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 typed as long.class; the CREATE statement marks this column NOT NULL to match.
         */
        public final static Property Jieqiid = new Property(0, long.class, "jieqiid", false, "JIEQIID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Pic = new Property(2, String.class, "pic", false, "PIC");
        public final static Property Time = new Property(3, String.class, "time", false, "TIME");
    }

    public WeatherListBeanDao(DaoConfig config) {
        super(config);
    }

    public WeatherListBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists adds IF NOT EXISTS, so an existing table is kept rather than raising an
        // error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"WEATHER_LIST_BEAN\" (" + //
                "\"JIEQIID\" INTEGER NOT NULL ," + // 0: jieqiid
                "\"NAME\" TEXT ," + // 1: name
                "\"PIC\" TEXT ," + // 2: pic
                "\"TIME\" TEXT );"); // 3: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WEATHER_LIST_BEAN\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WeatherListBean entity) {
        // Clearing first leaves any of name, pic and time that are null below as SQL NULL instead
        // of values left from the last bound entity.
        stmt.clearBindings();
        // Bound unconditionally, matching the NOT NULL JIEQIID column; every write sets index 1.
        stmt.bindLong(1, entity.getJieqiid());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String pic = entity.getPic();
        if (pic != null) {
            stmt.bindString(3, pic);
        }

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(4, time);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, WeatherListBean entity) {
        // Adapts the platform statement to the shared DatabaseStatement overload.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public WeatherListBean readEntity(Cursor cursor, int offset) {
        // Column 0 is read with getLong and no isNull check, relying on the NOT NULL constraint;
        // columns 1 to 3 map NULL to null.
        return new WeatherListBean( //
            cursor.getLong(offset + 0), // jieqiid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // pic
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // time
        );
    }

    @Override
    public void readEntity(Cursor cursor, WeatherListBean entity, int offset) {
        // Same layout as the constructor form, but writes into an existing bean, replacing all
        // four fields.
        entity.setJieqiid(cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPic(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    /**
     * No key field exists, so the row id SQLite assigns is dropped.
     */
    @Override
    protected final Void updateKeyAfterInsert(WeatherListBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(WeatherListBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(WeatherListBean entity) {
        // No key column: rows are only inserted, never updated or deleted by key
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
