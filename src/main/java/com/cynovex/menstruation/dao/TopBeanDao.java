/*
 * Maps TopBean objects to the TOP_BEAN table: an auto-incremented id, a nullable type string, a
 * required time and a required top flag. bindValues writes them as parameters 1 to 4, and readKey
 * and both readEntity forms read cursor columns offset to offset + 3 back in the same order.
 */
package com.cynovex.menstruation.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cynovex.menstruation.bean.TopBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TOP_BEAN": the note categories, keyed by their Long id (assigned on insert).
 */
public class TopBeanDao extends AbstractDao<TopBean, Long> {

    public static final String TABLENAME = "TOP_BEAN";

    /**
     * Properties of entity TopBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Type = new Property(1, String.class, "type", false, "TYPE");
        public final static Property Time = new Property(2, long.class, "time", false, "TIME");
        /**
         * Top uses a primitive boolean, so it is always stored as 1 or 0 in a NOT NULL column and
         * is never null in Java.
         */
        public final static Property Top = new Property(3, boolean.class, "top", false, "TOP");
    }

    public TopBeanDao(DaoConfig config) {
        super(config);
    }

    public TopBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT keeps ids from ever being reused, and TIME and TOP reject NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"TOP_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TYPE\" TEXT ," + // 1: type
                "\"TIME\" INTEGER NOT NULL ," + // 2: time
                "\"TOP\" INTEGER NOT NULL );"); // 3: top
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TOP_BEAN\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TopBean entity) {
        stmt.clearBindings();

        // A null id leaves parameter 1 unbound, so SQLite assigns the next id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }
        // time and top are primitives and always bound; top is written as 1 for true and 0 for
        // false.
        stmt.bindLong(3, entity.getTime());
        stmt.bindLong(4, entity.getTop() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TopBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * type is the only nullable column besides the key. time and top are read directly, and top is
     * true for any nonzero stored value.
     */
    @Override
    public TopBean readEntity(Cursor cursor, int offset) {
        return new TopBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // type
            cursor.getLong(offset + 2), // time
            cursor.getShort(offset + 3) != 0 // top
        );
    }

    /**
     * Refresh form: overwrites all four fields of an existing entity from the row at offset.
     */
    @Override
    public void readEntity(Cursor cursor, TopBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTime(cursor.getLong(offset + 2));
        entity.setTop(cursor.getShort(offset + 3) != 0);
    }

    /**
     * Copies the rowId of the insert into id and returns it as the key; for example, rowId 3 gives
     * id 3.
     */
    @Override
    protected final Long updateKeyAfterInsert(TopBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Returns null for a null entity or for one without an id yet.
     */
    @Override
    public Long getKey(TopBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * True once id is set.
     */
    @Override
    public boolean hasKey(TopBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
