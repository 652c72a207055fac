/*
 * Maps HistoryBean rows to and from three SQLite columns through greenDAO: origin and translate as
 * nullable text, and time as a non-null integer. Writes go through bindValues, and reads through
 * the two readEntity forms, which fill a new bean or refill an existing one. Both sides use the
 * same column order as the Properties ordinals. Because the table has no key, every key hook
 * returns null or false, so rows are told apart only by their contents.
 */
package com.cynovex.menstruation.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cynovex.menstruation.bean.HistoryBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "HISTORY_BEAN" (no key column); the one table kept through a schema upgrade.
 */
public class HistoryBeanDao extends AbstractDao<HistoryBean, Void> {

    public static final String TABLENAME = "HISTORY_BEAN";

    /**
     * Properties of entity HistoryBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 2 must match the column order in createTable and the cursor offsets in
         * readEntity.
         */
        public final static Property Origin = new Property(0, String.class, "origin", false, "ORIGIN");
        public final static Property Translate = new Property(1, String.class, "translate", false, "TRANSLATE");
        public final static Property Time = new Property(2, long.class, "time", false, "TIME");
    }

    public HistoryBeanDao(DaoConfig config) {
        super(config);
    }

    public HistoryBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating an existing table is a no-op instead of an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"HISTORY_BEAN\" (" + //
                "\"ORIGIN\" TEXT ," + // 0: origin
                "\"TRANSLATE\" TEXT ," + // 1: translate
                "\"TIME\" INTEGER NOT NULL );"); // 2: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HISTORY_BEAN\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HistoryBean entity) {
        // Statements are reused across rows, so old bindings are cleared first; a null origin or
        // translate then leaves its slot unbound, which SQLite stores as NULL rather than as the
        // previous row's value.
        stmt.clearBindings();

        String origin = entity.getOrigin();
        if (origin != null) {
            stmt.bindString(1, origin);
        }

        String translate = entity.getTranslate();
        if (translate != null) {
            stmt.bindString(2, translate);
        }
        // Bind indexes are 1-based, so the third column, TIME, is slot 3, while the cursor reads
        // it at offset + 2.
        stmt.bindLong(3, entity.getTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HistoryBean entity) {
        // The raw SQLite statement is wrapped so that both statement types share the single
        // binding routine above.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, so no key is ever read from the cursor.
        return null;
    }

    @Override
    public HistoryBean readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so they are read at
        // offset, offset + 1 and offset + 2; NULL text comes back as null.
        return new HistoryBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // origin
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // translate
            cursor.getLong(offset + 2) // time
        );
    }

    @Override
    public void readEntity(Cursor cursor, HistoryBean entity, int offset) {
        // Refills an existing bean in place, using the same column offsets as the constructor
        // form.
        entity.setOrigin(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTranslate(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTime(cursor.getLong(offset + 2));
    }

    @Override
    protected final Void updateKeyAfterInsert(HistoryBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    /**
     * With no key column, every entity reports a null key.
     */
    @Override
    public Void getKey(HistoryBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(HistoryBean entity) {
        // No key column: rows are only inserted, never updated or deleted by key
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
