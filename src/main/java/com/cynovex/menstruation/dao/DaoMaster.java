/*
 * Ties the ten entity DAOs to one database at schema version 2. It creates or drops all their
 * tables, registers each DAO class so its config is collected, and hands those configs to each new
 * DaoSession. OpenHelper creates the tables when a database file is first made, and DevOpenHelper
 * rebuilds them from scratch on a version change. A DAO added to the schema must appear in
 * createAllTables, dropAllTables and the constructor, or its table or its session DAO will be
 * absent.
 */
package com.cynovex.menstruation.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 2): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    /**
     * The open helpers compare this with the version stored in the database file; raising it sends
     * an existing file through onUpgrade.
     */
    public static final int SCHEMA_VERSION = 2;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists false, each create fails on a table that already exists, so callers
        // pass true when tables may already be present.
        HistoryBeanDao.createTable(db, ifNotExists);
        ListBeanDao.createTable(db, ifNotExists);
        NoteBeanDao.createTable(db, ifNotExists);
        TaiDongBeanDao.createTable(db, ifNotExists);
        TopBeanDao.createTable(db, ifNotExists);
        TypeBeanDao.createTable(db, ifNotExists);
        WeatherBeanDao.createTable(db, ifNotExists);
        WeatherListBeanDao.createTable(db, ifNotExists);
        YiMaBeanDao.createTable(db, ifNotExists);
        YiMaDayBeanDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        HistoryBeanDao.dropTable(db, ifExists);
        ListBeanDao.dropTable(db, ifExists);
        NoteBeanDao.dropTable(db, ifExists);
        TaiDongBeanDao.dropTable(db, ifExists);
        TopBeanDao.dropTable(db, ifExists);
        TypeBeanDao.dropTable(db, ifExists);
        WeatherBeanDao.dropTable(db, ifExists);
        WeatherListBeanDao.dropTable(db, ifExists);
        YiMaBeanDao.dropTable(db, ifExists);
        YiMaDayBeanDao.dropTable(db, ifExists);
    }
    
    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // Opens the file writable through DevOpenHelper, so if the file holds an older schema
        // version, its onUpgrade wipes the data.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        return new DaoMaster(db).newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the platform database in greenDAO's Database interface and delegates to the other
        // constructor.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // registerDaoClass reads each DAO's table and property metadata into daoConfigMap;
        // DaoSession looks up every config there, so leaving a class out here makes session setup
        // fail.
        registerDaoClass(HistoryBeanDao.class);
        registerDaoClass(ListBeanDao.class);
        registerDaoClass(NoteBeanDao.class);
        registerDaoClass(TaiDongBeanDao.class);
        registerDaoClass(TopBeanDao.class);
        registerDaoClass(TypeBeanDao.class);
        registerDaoClass(WeatherBeanDao.class);
        registerDaoClass(WeatherListBeanDao.class);
        registerDaoClass(YiMaBeanDao.class);
        registerDaoClass(YiMaDayBeanDao.class);
    }
    
    @Override
    public DaoSession newSession() {
        // Session scope caches loaded entities by key inside the new session.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // Runs only when the file is newly created, when no tables exist yet, so ifNotExists
            // can be false.
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Drops every table before recreating it, so all stored records are lost on any
            // version change. The app opens its database through DbManager's migrating helper.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
