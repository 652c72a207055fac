/*
 * Holds one lazily built greenDAO session over the SQLite database qrcode_db, created on the first
 * getDaoSession call and shared afterwards. The constructor opens the database writable through
 * MigrationOpenHelper and sets its locale before wrapping it in a DaoMaster. On a schema upgrade,
 * MigrationOpenHelper keeps the rows of each table listed in daoClasses. It copies each such table
 * into a temporary _TEMP table, drops and recreates all tables, then copies matching columns back
 * and drops the copy.
 */
package app.data;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.cynovex.menstruation.MApplication;
import com.cynovex.menstruation.dao.DaoMaster;
import com.cynovex.menstruation.dao.DaoSession;
import com.cynovex.menstruation.dao.HistoryBeanDao;
import com.github.yuweiguocn.library.greendao.MigrationHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.internal.DaoConfig;

public class DbManager {

    /**
     * Set once by getDaoSession; every caller then shares this single connection and session.
     */
    public static volatile DbManager instance;

    public SQLiteDatabase database;
    public DaoSession daoSession;

    public DbManager(){

        // MApplication.context must be set before the first getDaoSession call, because the helper
        // opens the database with it.
        MigrationOpenHelper helper = new MigrationOpenHelper(MApplication.context, "qrcode_db", null);
        // Opening writable may run the helper's onCreate or onUpgrade when the stored schema
        // version differs from DaoMaster's.
        database = helper.getWritableDatabase();
        // Sets the locale that SQLite's LOCALIZED collation uses when sorting text.
        database.setLocale(Locale.CHINESE);
        DaoMaster daoMaster = new DaoMaster(database);
        this.daoSession = daoMaster.newSession();
    }

    public static DaoSession getDaoSession() {

        // Double-checked locking; instance is volatile, so no thread sees a half-built manager.
        if (instance == null) {

            synchronized (DbManager.class) {
                if (instance == null) {
                    instance = new DbManager();
                }
            }
        }

        return instance.daoSession;
    }

    public static class MigrationOpenHelper extends DaoMaster.OpenHelper {

        public MigrationOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            // The factory argument is not passed on; null always selects the default cursor
            // factory.
            super(context, name, null);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

            // Drops and recreates every table DaoMaster knows, not only the ones listed in
            // daoClasses.
            MigrationHelper.ReCreateAllTableListener recreateListener = new MigrationHelper.ReCreateAllTableListener() {
                @Override
                public void onDropAllTables(Database db, boolean ifExists) {
                    DaoMaster.dropAllTables(db, ifExists);

                }

                @Override
                public void onCreateAllTables(Database db, boolean ifNotExists) {
                    DaoMaster.createAllTables(db, ifNotExists);
                }
            };

            // Only tables listed here keep their data; every other table comes back empty from the
            // drop-and-create step.
            Class<? extends AbstractDao<?, ?>>[] daoClasses = new Class[] {
                    HistoryBeanDao.class
            };

            // The listener stays strongly reachable as a local variable for the rest of this
            // method, so the weak reference still returns it below.
            MigrationHelper.weakListener = new WeakReference<>(recreateListener);
            db.getVersion();
            Database database = new StandardDatabase(db);

            // 将已存在的表复制到临时表
            for (int i = 0; i < daoClasses.length; i++) {
                DaoConfig daoConfig = new DaoConfig(database, daoClasses[i]);
                String tableName = daoConfig.tablename;
                // Only tables that already exist are copied; the false flag looks for regular
                // tables, and the restore loop passes true to find the temporary copy.
                if (MigrationHelper.isTableExists(database, false, tableName)) {
                    try {
                        String tempTableName = daoConfig.tablename.concat("_TEMP");
                        // Removes any leftover copy with the same name, so the CREATE below does
                        // not fail.
                        database.execSQL("DROP TABLE IF EXISTS " + tempTableName + ";");
                        // A TEMPORARY table belongs to this connection only, and so survives the
                        // drop of all regular tables below; if the copy fails, the exception is
                        // swallowed and this table's rows are not restored.
                        database.execSQL("CREATE TEMPORARY TABLE " + tempTableName + " AS SELECT * FROM `" + tableName + "`;");
                        StringBuilder builder = new StringBuilder();
                        for (String column : daoConfig.allColumns) {
                            builder.append(column);
                            builder.append(",");
                        }
                        if (builder.length() > 0) {
                            builder.deleteCharAt(builder.length() - 1);
                        }
                        builder.toString();
                    } catch (SQLException e) {
                    }
                }
            }

            // 删除并重建所有表
            MigrationHelper.ReCreateAllTableListener listener = null;
            WeakReference<MigrationHelper.ReCreateAllTableListener> listenerRef = MigrationHelper.weakListener;
            if (listenerRef != null) {
                listener = listenerRef.get();
            }
            if (listener != null) {
                // Drop passes ifExists true so missing tables are tolerated; create passes
                // ifNotExists false and relies on every table having just been dropped.
                listener.onDropAllTables(database, true);
                listener.onCreateAllTables(database, false);
            } else {
                // Reached only when the weak reference is empty; each listed DAO's dropTable and
                // createTable is then called through reflection.
                MigrationHelper.reflectMethod(database, "dropTable", true, daoClasses);
                MigrationHelper.reflectMethod(database, "createTable", false, daoClasses);
            }

            // 从临时表恢复数据
            for (int i = 0; i < daoClasses.length; i++) {
                String tableName = new DaoConfig(database, daoClasses[i]).tablename;
                String tempTableName = tableName.concat("_TEMP");
                // Only tables that had a temporary copy are restored; a table new in this version
                // stays empty.
                if (MigrationHelper.isTableExists(database, true, tempTableName)) {
                    try {
                        List<MigrationHelper.TableInfo> newColumns = MigrationHelper.TableInfo.getTableInfo(database, tableName);
                        List<MigrationHelper.TableInfo> oldColumns = MigrationHelper.TableInfo.getTableInfo(database, tempTableName);
                        ArrayList<String> selectColumns = new ArrayList<>(newColumns.size());
                        ArrayList<String> intoColumns = new ArrayList<>(newColumns.size());
                        for (MigrationHelper.TableInfo column : oldColumns) {
                            // For example, old columns _id and TIME with new columns _id, TIME and
                            // NOTE give both lists `_id`,`TIME`; NOTE is added below only if it is
                            // notnull.
                            if (newColumns.contains(column)) {
                                String columnName = "`" + column.name + "`";
                                intoColumns.add(columnName);
                                selectColumns.add(columnName);
                            }
                        }
                        for (MigrationHelper.TableInfo column : newColumns) {
                            // New columns flagged notnull are filled with their dfltValue, or with '' when
                            // dfltValue is null.
                            if (column.notnull && !oldColumns.contains(column)) {
                                String columnName = "`" + column.name + "`";
                                intoColumns.add(columnName);
                                // For example, a notnull NOTE column with dfltValue 0 adds '0' AS
                                // `NOTE` to the SELECT list.
                                selectColumns.add((column.dfltValue != null ? "'" + column.dfltValue + "' AS " : "'' AS ") + columnName);
                            }
                        }
                        // If no column qualifies, nothing is copied, but the temporary table is
                        // still dropped.
                        if (intoColumns.size() != 0) {
                            // REPLACE overwrites any existing row that clashes on a unique key
                            // instead of failing.
                            database.execSQL("REPLACE INTO `" + tableName + "` (" + TextUtils.join(",", intoColumns)
                                    + ") SELECT " + TextUtils.join(",", selectColumns) + " FROM " + tempTableName + ";");
                        }
                        // An SQLException anywhere in this table's restore is swallowed, and the
                        // temporary table then stays until the connection closes.
                        database.execSQL("DROP TABLE " + tempTableName);
                    } catch (SQLException e) {
                    }
                }
            }
        }
    }

}
