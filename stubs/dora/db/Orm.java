// Stand-in for the dora ORM's entry (dora.db.Orm), not served: opens the app's SQLite database and
// creates one table per entity class; an upgrade drops and recreates the tables of entities that ask
// for it (Entity.isUpgradeRecreated, or not an Entity) and keeps the others.
package dora.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import dora.db.dao.TableInfo;
import orm.Entity;

public final class Orm {
    private static SQLiteOpenHelper helper;

    private Orm() {
    }

    public static synchronized void init(Context context, OrmConfig config) {
        helper = new SQLiteOpenHelper(context.getApplicationContext(), config.databaseName, null, config.version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                for (Class<?> table : config.tables) db.execSQL(TableInfo.of(table).createSql());
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                for (Class<?> table : config.tables) {
                    if (recreated(table)) db.execSQL("DROP TABLE IF EXISTS " + TableInfo.of(table).name);
                }
                onCreate(db);
            }
        };
    }

    private static boolean recreated(Class<?> table) {
        try {
            return !Entity.class.isAssignableFrom(table)
                    || ((Entity) table.getDeclaredConstructor().newInstance()).isUpgradeRecreated();
        } catch (ReflectiveOperationException e) {
            return true;
        }
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (helper == null) throw new IllegalStateException("Orm.init() was not called");
        return helper.getWritableDatabase();
    }
}
