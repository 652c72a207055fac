// Stand-in for com.github.yuweiguocn.library.greendao.MigrationHelper (GreenDaoUpgradeHelper), which the package registry does not serve.
package com.github.yuweiguocn.library.greendao;

import android.database.Cursor;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;

/**
 * Stand-in for MigrationHelper of the greenDAO upgrade helper library (com.github.yuweiguocn:GreenDaoUpgradeHelper),
 * which the package registry doesn't serve. It holds only the members that app.data.DbManager's schema upgrade calls:
 * the re-create listener and its holder, the table lookup, the per-DAO create/drop call and the column list of a table.
 */
public class MigrationHelper {

    /** Drops and re-creates every table of the schema (DaoMaster's dropAllTables/createAllTables). */
    public interface ReCreateAllTableListener {
        void onCreateAllTables(Database db, boolean ifNotExists);

        void onDropAllTables(Database db, boolean ifExists);
    }

    public static WeakReference<ReCreateAllTableListener> weakListener;

    /** Whether a table of that name exists, among the temporary tables when isTemp is set. */
    public static boolean isTableExists(Database db, boolean isTemp, String tableName) {
        String master = isTemp ? "sqlite_temp_master" : "sqlite_master";
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM " + master + " WHERE type = ? AND name = ?",
                new String[]{"table", tableName});
        try {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            cursor.close();
        }
    }

    /** Calls the static methodName(Database, boolean) of each DAO class, e.g. createTable or dropTable. */
    @SafeVarargs
    public static void reflectMethod(Database db, String methodName, boolean isExists,
            Class<? extends AbstractDao<?, ?>>... daoClasses) {
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            try {
                Method method = daoClass.getDeclaredMethod(methodName, Database.class, boolean.class);
                method.invoke(null, db, isExists);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(daoClass.getName() + "." + methodName, e);
            }
        }
    }

    /** One column of a table; two are equal when their names are. */
    public static class TableInfo {
        public String name;
        public boolean notnull;
        public String dfltValue;

        /** The columns of a table, in their order. */
        public static List<TableInfo> getTableInfo(Database db, String tableName) {
            List<TableInfo> columns = new ArrayList<>();
            Cursor cursor = db.rawQuery("SELECT * FROM pragma_table_info(?)", new String[]{tableName});
            try {
                while (cursor.moveToNext()) {
                    TableInfo info = new TableInfo();
                    info.name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                    info.notnull = cursor.getInt(cursor.getColumnIndexOrThrow("notnull")) != 0;
                    int dflt = cursor.getColumnIndexOrThrow("dflt_value");
                    info.dfltValue = cursor.isNull(dflt) ? null : cursor.getString(dflt);
                    columns.add(info);
                }
            } finally {
                cursor.close();
            }
            return columns;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof TableInfo && name != null && name.equals(((TableInfo) o).name);
        }

        @Override
        public int hashCode() {
            return name == null ? 0 : name.hashCode();
        }
    }
}
