/*
 * Maps ListBean objects to rows of the LIST_BEAN SQLite table for the greenDAO AbstractDao base
 * class, which drives inserts, updates, loads and queries through the hooks defined here.
 * createTable and dropTable manage the schema, bindValues turns an entity into statement
 * parameters for writes, and readKey and both readEntity forms turn cursor rows back into
 * entities. All four places must list the twenty columns in one order: property ordinal n is
 * column n of the table, cursor column offset + n, and bind parameter n + 1. Every column except
 * the key may hold NULL, which maps to a null Java field in both directions.
 */
package com.cynovex.menstruation.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cynovex.menstruation.bean.ListBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LIST_BEAN", keyed by its Long id.
 */
public class ListBeanDao extends AbstractDao<ListBean, Long> {

    /**
     * Table name for raw SQL; it must match the quoted name used in createTable, dropTable and the
     * column list.
     */
    public static final String TABLENAME = "LIST_BEAN";

    /**
     * Properties of entity ListBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives its ordinal, Java type, field name, whether it is the primary key,
         * and its column name; Id is the only key and is stored in the column _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Year = new Property(1, Integer.class, "year", false, "YEAR");
        public final static Property Month = new Property(2, Integer.class, "month", false, "MONTH");
        public final static Property Year_cn = new Property(3, String.class, "year_cn", false, "YEAR_CN");
        public final static Property Date = new Property(4, Integer.class, "date", false, "DATE");
        public final static Property Yearday = new Property(5, Integer.class, "yearday", false, "YEARDAY");
        public final static Property Lunar_date = new Property(6, Integer.class, "lunar_date", false, "LUNAR_DATE");
        public final static Property Week = new Property(7, Integer.class, "week", false, "WEEK");
        public final static Property Holiday = new Property(8, Integer.class, "holiday", false, "HOLIDAY");
        public final static Property Date_cn = new Property(9, String.class, "date_cn", false, "DATE_CN");
        public final static Property Yearday_cn = new Property(10, String.class, "yearday_cn", false, "YEARDAY_CN");
        public final static Property Lunar_date_cn = new Property(11, String.class, "lunar_date_cn", false, "LUNAR_DATE_CN");
        public final static Property Week_cn = new Property(12, String.class, "week_cn", false, "WEEK_CN");
        public final static Property Holiday_cn = new Property(13, String.class, "holiday_cn", false, "HOLIDAY_CN");
        public final static Property Time = new Property(14, Long.class, "time", false, "TIME");
        /**
         * Is_top and CountDown are Boolean in Java but INTEGER in the table, where they hold 1 or
         * 0.
         */
        public final static Property Is_top = new Property(15, Boolean.class, "is_top", false, "IS_TOP");
        public final static Property Type = new Property(16, String.class, "type", false, "TYPE");
        public final static Property Remark = new Property(17, String.class, "remark", false, "REMARK");
        public final static Property PointDate = new Property(18, Integer.class, "pointDate", false, "POINT_DATE");
        public final static Property CountDown = new Property(19, Boolean.class, "countDown", false, "COUNT_DOWN");
    }

    /**
     * Builds the DAO from the table configuration alone, without a session.
     */
    public ListBeanDao(DaoConfig config) {
        super(config);
    }

    /**
     * Same as above, but also ties the DAO to the DaoSession that owns it.
     */
    public ListBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY without AUTOINCREMENT, so SQLite treats it as the rowid. A
        // null id gets a fresh rowid on insert, and ids freed by deleting the highest rows can be
        // handed out again. No column is NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"LIST_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"YEAR\" INTEGER ," + // 1: year
                "\"MONTH\" INTEGER ," + // 2: month
                "\"YEAR_CN\" TEXT ," + // 3: year_cn
                "\"DATE\" INTEGER ," + // 4: date
                "\"YEARDAY\" INTEGER ," + // 5: yearday
                "\"LUNAR_DATE\" INTEGER ," + // 6: lunar_date
                "\"WEEK\" INTEGER ," + // 7: week
                "\"HOLIDAY\" INTEGER ," + // 8: holiday
                "\"DATE_CN\" TEXT ," + // 9: date_cn
                "\"YEARDAY_CN\" TEXT ," + // 10: yearday_cn
                "\"LUNAR_DATE_CN\" TEXT ," + // 11: lunar_date_cn
                "\"WEEK_CN\" TEXT ," + // 12: week_cn
                "\"HOLIDAY_CN\" TEXT ," + // 13: holiday_cn
                "\"TIME\" INTEGER ," + // 14: time
                "\"IS_TOP\" INTEGER ," + // 15: is_top
                "\"TYPE\" TEXT ," + // 16: type
                "\"REMARK\" TEXT ," + // 17: remark
                "\"POINT_DATE\" INTEGER ," + // 18: pointDate
                "\"COUNT_DOWN\" INTEGER );"); // 19: countDown
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS so that dropping an absent table does not raise an SQLite error.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LIST_BEAN\"");
    }

    /**
     * Fills a prepared INSERT or UPDATE statement from the entity. Parameter k carries property
     * ordinal k - 1; for example, year (ordinal 1) goes to parameter 2.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ListBean entity) {
        // A prepared statement may be reused for several entities, so earlier bindings are cleared
        // first. A null field is then left unbound, which SQLite writes as NULL, instead of
        // keeping the previous entity's value.
        stmt.clearBindings();

        // A null id leaves parameter 1 NULL, letting SQLite choose the rowid on insert;
        // updateKeyAfterInsert later copies it back into the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Integer year = entity.getYear();
        if (year != null) {
            stmt.bindLong(2, year);
        }

        Integer month = entity.getMonth();
        if (month != null) {
            stmt.bindLong(3, month);
        }

        String year_cn = entity.getYear_cn();
        if (year_cn != null) {
            stmt.bindString(4, year_cn);
        }

        Integer date = entity.getDate();
        if (date != null) {
            stmt.bindLong(5, date);
        }

        Integer yearday = entity.getYearday();
        if (yearday != null) {
            stmt.bindLong(6, yearday);
        }

        Integer lunar_date = entity.getLunar_date();
        if (lunar_date != null) {
            stmt.bindLong(7, lunar_date);
        }

        Integer week = entity.getWeek();
        if (week != null) {
            stmt.bindLong(8, week);
        }

        Integer holiday = entity.getHoliday();
        if (holiday != null) {
            stmt.bindLong(9, holiday);
        }

        String date_cn = entity.getDate_cn();
        if (date_cn != null) {
            stmt.bindString(10, date_cn);
        }

        String yearday_cn = entity.getYearday_cn();
        if (yearday_cn != null) {
            stmt.bindString(11, yearday_cn);
        }

        String lunar_date_cn = entity.getLunar_date_cn();
        if (lunar_date_cn != null) {
            stmt.bindString(12, lunar_date_cn);
        }

        String week_cn = entity.getWeek_cn();
        if (week_cn != null) {
            stmt.bindString(13, week_cn);
        }

        String holiday_cn = entity.getHoliday_cn();
        if (holiday_cn != null) {
            stmt.bindString(14, holiday_cn);
        }

        Long time = entity.getTime();
        if (time != null) {
            stmt.bindLong(15, time);
        }

        // Booleans are written as 1 for true and 0 for false, while null stays NULL, so the column
        // has three states.
        Boolean is_top = entity.getIs_top();
        if (is_top != null) {
            stmt.bindLong(16, is_top ? 1L: 0L);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(17, type);
        }

        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(18, remark);
        }

        Integer pointDate = entity.getPointDate();
        if (pointDate != null) {
            stmt.bindLong(19, pointDate);
        }

        Boolean countDown = entity.getCountDown();
        if (countDown != null) {
            stmt.bindLong(20, countDown ? 1L: 0L);
        }
    }

    /**
     * Adapter for the raw Android statement type: it wraps the statement and delegates, so both
     * overloads bind identically.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ListBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    /**
     * Reads only the key column at offset and returns null for a NULL _id. Offset lets the row
     * start partway through a wider cursor, such as one from a join.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Builds a new ListBean from twenty consecutive cursor columns starting at offset, passing
     * constructor arguments in property order. Each NULL column becomes a null field, so the
     * constructor's parameter order must stay in step with the Properties ordinals.
     */
    @Override
    public ListBean readEntity(Cursor cursor, int offset) {
        // is_top and countDown are read as short and compared with 0, so any nonzero stored
        // integer, not just 1, yields true.
        return new ListBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // year
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // month
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // year_cn
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // date
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // yearday
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // lunar_date
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // week
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // holiday
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // date_cn
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // yearday_cn
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // lunar_date_cn
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // week_cn
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // holiday_cn
            cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14), // time
            cursor.isNull(offset + 15) ? null : cursor.getShort(offset + 15) != 0, // is_top
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // type
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // remark
            cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18), // pointDate
            cursor.isNull(offset + 19) ? null : cursor.getShort(offset + 19) != 0 // countDown
        );
    }

    /**
     * Overwrites every field of an existing entity from the row at offset, setting fields to null
     * where the column is NULL, so nothing of the entity's earlier state survives.
     */
    @Override
    public void readEntity(Cursor cursor, ListBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setYear(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setMonth(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setYear_cn(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDate(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setYearday(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setLunar_date(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setWeek(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setHoliday(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setDate_cn(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setYearday_cn(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setLunar_date_cn(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setWeek_cn(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setHoliday_cn(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setTime(cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14));
        entity.setIs_top(cursor.isNull(offset + 15) ? null : cursor.getShort(offset + 15) != 0);
        entity.setType(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setRemark(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setPointDate(cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18));
        entity.setCountDown(cursor.isNull(offset + 19) ? null : cursor.getShort(offset + 19) != 0);
    }

    /**
     * After an insert SQLite returns the new rowid. Since _id aliases the rowid, that number is
     * the key, and it is written into the entity and returned; for example, rowId 57 gives id 57.
     */
    @Override
    protected final Long updateKeyAfterInsert(ListBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Returns null both for a null entity and for one whose id has not been set yet.
     */
    @Override
    public Long getKey(ListBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * True once id is set, either by the caller or by updateKeyAfterInsert.
     */
    @Override
    public boolean hasKey(ListBean entity) {
        return entity.getId() != null;
    }

    /**
     * Reports that entity objects can be changed in place, as updateKeyAfterInsert and the
     * three-argument readEntity do through setters.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
