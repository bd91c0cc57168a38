/*
 * Opens the cache database file through the application context and creates its single table the
 * first time the file is made; the schema stays at version 1.
 */
package app.cache;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.blankj.utilcode.util.Utils;

/** The cache database: one "cache" table of OkGo cache rows (key, expiry, serialised data). */
class CacheDbHelper extends SQLiteOpenHelper {
    CacheDbHelper() {
        super(Utils.getApp(), "okgo_cache.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Making key the primary key is what lets BaseStore.save replace an entry that has the
        // same key.
        db.execSQL("CREATE TABLE cache (key TEXT PRIMARY KEY, localExpire INTEGER, data BLOB)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
