/*
 * Maps NoteBean objects to the NOTE_BEAN table using the same pattern. createTable and dropTable
 * manage the schema, bindValues writes an entity's eight fields as statement parameters, and
 * readKey and the two readEntity forms rebuild entities from cursor columns at offset + ordinal.
 * Unlike the nullable fields, time and bac are primitives and their columns are NOT NULL, so they
 * are bound and read without null checks.
 */
package com.cynovex.menstruation.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cynovex.menstruation.bean.NoteBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "NOTE_BEAN": the notes, keyed by their Long id (assigned on insert).
 */
public class NoteBeanDao extends AbstractDao<NoteBean, Long> {

    public static final String TABLENAME = "NOTE_BEAN";

    /**
     * Properties of entity NoteBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Time and Bac use primitive classes (long, int), matching their NOT NULL columns.
         */
        public final static Property Time = new Property(1, long.class, "time", false, "TIME");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Content = new Property(3, String.class, "Content", false, "CONTENT");
        public final static Property Type = new Property(4, String.class, "type", false, "TYPE");
        public final static Property TypeId = new Property(5, Long.class, "typeId", false, "TYPE_ID");
        public final static Property IsTop = new Property(6, Boolean.class, "isTop", false, "IS_TOP");
        public final static Property Bac = new Property(7, int.class, "bac", false, "BAC");
    }

    public NoteBeanDao(DaoConfig config) {
        super(config);
    }

    public NoteBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite never reuse an id, even after the row holding the largest id
        // is deleted; a null id on insert gets the next value.
        db.execSQL("CREATE TABLE " + constraint + "\"NOTE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TIME\" INTEGER NOT NULL ," + // 1: time
                "\"TITLE\" TEXT ," + // 2: title
                "\"CONTENT\" TEXT ," + // 3: Content
                "\"TYPE\" TEXT ," + // 4: type
                "\"TYPE_ID\" INTEGER ," + // 5: typeId
                "\"IS_TOP\" INTEGER ," + // 6: isTop
                "\"BAC\" INTEGER NOT NULL );"); // 7: bac
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NOTE_BEAN\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NoteBean entity) {
        stmt.clearBindings();

        // A null id leaves parameter 1 NULL so that SQLite assigns the key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // getTime returns a primitive, so the value is always bound and the NOT NULL column never
        // receives NULL from this path.
        stmt.bindLong(2, entity.getTime());

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }

        String Content = entity.getContent();
        if (Content != null) {
            stmt.bindString(4, Content);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(5, type);
        }

        Long typeId = entity.getTypeId();
        if (typeId != null) {
            stmt.bindLong(6, typeId);
        }

        // isTop is stored as 1 or 0 when set, and as NULL when null.
        Boolean isTop = entity.getIsTop();
        if (isTop != null) {
            stmt.bindLong(7, isTop ? 1L: 0L);
        }
        // bac is an int and always bound, which satisfies its NOT NULL column.
        stmt.bindLong(8, entity.getBac());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NoteBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Columns 1 and 7 are read directly, without isNull, because the schema forbids NULL there;
     * the constructor takes values in property order.
     */
    @Override
    public NoteBean readEntity(Cursor cursor, int offset) {
        return new NoteBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // time
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // Content
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // type
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // typeId
            cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0, // isTop
            cursor.getInt(offset + 7) // bac
        );
    }

    /**
     * Refreshes an existing entity from the row, overwriting all eight fields, including setting
     * nullable ones to null.
     */
    @Override
    public void readEntity(Cursor cursor, NoteBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTime(cursor.getLong(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTypeId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setIsTop(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
        entity.setBac(cursor.getInt(offset + 7));
    }

    /**
     * With AUTOINCREMENT the returned rowId is the new _id. It is stored in the entity and
     * returned; for example, rowId 12 makes getId() return 12.
     */
    @Override
    protected final Long updateKeyAfterInsert(NoteBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(NoteBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Key presence is judged by id alone.
     */
    @Override
    public boolean hasKey(NoteBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
