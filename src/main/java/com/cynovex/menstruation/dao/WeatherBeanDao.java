/*
 * Maps WeatherBean objects to and from the nine-column WEATHER_BEAN table for greenDAO's
 * AbstractDao, which calls bindValues when it writes a row and readEntity when it turns a cursor
 * row back into an object. Column order is fixed in three places that must agree: the Property
 * ordinals, the CREATE TABLE column list and the bind indexes, each of which is its ordinal plus
 * one. readEntity reads each column at offset plus its ordinal. Every column is nullable, so a
 * null field is left unbound and stored as SQL NULL, and a NULL column comes back as null. With no
 * key column, the key methods all return null or false.
 */
package com.cynovex.menstruation.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cynovex.menstruation.bean.WeatherBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "WEATHER_BEAN" (no key column).
 */
public class WeatherBeanDao extends AbstractDao<WeatherBean, Void> {

    /**
     * Table name exposed to callers; the CREATE and DROP statements below repeat it as a quoted
     * literal rather than reading this field.
     */
    public static final String TABLENAME = "WEATHER_BEAN";

    /**
     * Properties of entity WeatherBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes its ordinal, Java type, field name, primary-key flag and column
         * name; the ordinal is the cursor offset readEntity adds and one less than the bind index.
         * Every flag here is false, matching a table with no key.
         */
        public final static Property Jieqiid = new Property(0, Integer.class, "jieqiid", false, "JIEQIID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Date = new Property(2, String.class, "date", false, "DATE");
        public final static Property Jianjie = new Property(3, String.class, "jianjie", false, "JIANJIE");
        public final static Property Youlai = new Property(4, String.class, "youlai", false, "YOULAI");
        public final static Property Xisu = new Property(5, String.class, "xisu", false, "XISU");
        public final static Property Yangsheng = new Property(6, String.class, "yangsheng", false, "YANGSHENG");
        public final static Property Pic = new Property(7, String.class, "pic", false, "PIC");
        public final static Property Time = new Property(8, String.class, "time", false, "TIME");
    }

    public WeatherBeanDao(DaoConfig config) {
        super(config);
    }

    public WeatherBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"WEATHER_BEAN\" (" + //
                "\"JIEQIID\" INTEGER ," + // 0: jieqiid
                "\"NAME\" TEXT ," + // 1: name
                "\"DATE\" TEXT ," + // 2: date
                "\"JIANJIE\" TEXT ," + // 3: jianjie
                "\"YOULAI\" TEXT ," + // 4: youlai
                "\"XISU\" TEXT ," + // 5: xisu
                "\"YANGSHENG\" TEXT ," + // 6: yangsheng
                "\"PIC\" TEXT ," + // 7: pic
                "\"TIME\" TEXT );"); // 8: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WEATHER_BEAN\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WeatherBean entity) {
        // A reused statement may still hold values from the previous entity; clearing first makes
        // every field skipped below go in as NULL rather than a stale value.
        stmt.clearBindings();

        Integer jieqiid = entity.getJieqiid();
        if (jieqiid != null) {
            // The Integer unboxes and widens to long, so a jieqiid of 24 is bound as 24 into the
            // INTEGER column at index 1.
            stmt.bindLong(1, jieqiid);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(3, date);
        }

        String jianjie = entity.getJianjie();
        if (jianjie != null) {
            stmt.bindString(4, jianjie);
        }

        String youlai = entity.getYoulai();
        if (youlai != null) {
            stmt.bindString(5, youlai);
        }

        String xisu = entity.getXisu();
        if (xisu != null) {
            stmt.bindString(6, xisu);
        }

        String yangsheng = entity.getYangsheng();
        if (yangsheng != null) {
            stmt.bindString(7, yangsheng);
        }

        String pic = entity.getPic();
        if (pic != null) {
            stmt.bindString(8, pic);
        }

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(9, time);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, WeatherBean entity) {
        // Wraps the platform statement so both overloads share one binding path.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public WeatherBean readEntity(Cursor cursor, int offset) {
        // Reads nine columns starting at offset, which lets the entity's columns begin later in a
        // wider cursor; each isNull check turns a NULL column into a null field, so nulls survive
        // a round trip through bindValues.
        return new WeatherBean( //
            cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0), // jieqiid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // date
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // jianjie
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // youlai
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // xisu
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // yangsheng
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // pic
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // time
        );
    }

    @Override
    public void readEntity(Cursor cursor, WeatherBean entity, int offset) {
        // Fills an existing bean in place with the same offsets and null handling as the
        // constructor form, overwriting all nine fields.
        entity.setJieqiid(cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDate(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setJianjie(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setYoulai(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setXisu(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setYangsheng(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPic(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTime(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
    }

    /**
     * There is no key field to copy the SQLite row id into, so rowId is ignored.
     */
    @Override
    protected final Void updateKeyAfterInsert(WeatherBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    /**
     * There is no key to return, so every entity yields null.
     */
    @Override
    public Void getKey(WeatherBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(WeatherBean entity) {
        // No key column: rows are only inserted, never updated or deleted by key
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
