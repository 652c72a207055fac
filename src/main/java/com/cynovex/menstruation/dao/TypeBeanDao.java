/*
 * Maps TypeBean objects, each a type string and a time, to the TYPE_BEAN table, which has no
 * primary key. bindValues and the readEntity forms handle the two nullable columns, while readKey,
 * getKey and updateKeyAfterInsert all return null because there is no key to read or assign.
 */
package com.cynovex.menstruation.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cynovex.menstruation.bean.TypeBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TYPE_BEAN" (no key column).
 */
public class TypeBeanDao extends AbstractDao<TypeBean, Void> {

    public static final String TABLENAME = "TYPE_BEAN";

    /**
     * Properties of entity TypeBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Neither property is a key (fourth argument false), so no column identifies a row.
         */
        public final static Property Type = new Property(0, String.class, "type", false, "TYPE");
        public final static Property Time = new Property(1, Long.class, "time", false, "TIME");
    }

    public TypeBeanDao(DaoConfig config) {
        super(config);
    }

    public TypeBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Without a PRIMARY KEY or UNIQUE constraint, identical (type, time) rows can be stored
        // more than once. SQLite still keeps a hidden rowid, but this DAO never reads it.
        db.execSQL("CREATE TABLE " + constraint + "\"TYPE_BEAN\" (" + //
                "\"TYPE\" TEXT ," + // 0: type
                "\"TIME\" INTEGER );"); // 1: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TYPE_BEAN\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TypeBean entity) {
        // Clearing first means a null type or time is written as NULL rather than left over from
        // the previous entity.
        stmt.clearBindings();

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(1, type);
        }

        Long time = entity.getTime();
        if (time != null) {
            stmt.bindLong(2, time);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TypeBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    /**
     * No key column exists, so the key read from any row is null.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    /**
     * Column offset is type and column offset + 1 is time, each null when the stored value is
     * NULL.
     */
    @Override
    public TypeBean readEntity(Cursor cursor, int offset) {
        return new TypeBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // type
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1) // time
        );
    }

    /**
     * Overwrites both fields of an existing entity, setting them to null for NULL columns.
     */
    @Override
    public void readEntity(Cursor cursor, TypeBean entity, int offset) {
        entity.setType(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTime(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
    }

    /**
     * The rowId from the insert is discarded and the entity is left unchanged.
     */
    @Override
    protected final Void updateKeyAfterInsert(TypeBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    /**
     * Returns null for every entity.
     */
    @Override
    public Void getKey(TypeBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(TypeBean entity) {
        // No key column: rows are only inserted, never updated or deleted by key
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
