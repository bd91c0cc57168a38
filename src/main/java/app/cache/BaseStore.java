/*
 * Gives subclasses generic reads and writes over one SQLite table. They supply the table name and
 * the two mappings between a row and a bean, and query, exists and save use them through the
 * shared open helper. Every call asks the helper for the database, which opens it on first use.
 */
package app.cache;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/** A table of beans: subclasses name the table and map rows to beans and back. */
public abstract class BaseStore<T> {
    private final SQLiteOpenHelper helper;

    protected BaseStore(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    public abstract String getTableName();

    public abstract T parseCursorToBean(Cursor cursor);

    public abstract ContentValues getContentValues(T bean);

    /**
     * selection and selectionArgs become the WHERE clause and its ? values, and a null selection
     * matches every row with all columns. No match gives an empty list, never null.
     */
    public List<T> query(String selection, String[] selectionArgs) {
        List<T> list = new ArrayList<>();
        // try-with-resources closes the cursor even if parseCursorToBean throws.
        try (Cursor cursor = helper.getReadableDatabase().query(getTableName(), null, selection, selectionArgs, null, null, null)) {
            while (cursor.moveToNext()) {
                list.add(parseCursorToBean(cursor));
            }
        }
        return list;
    }

    public boolean exists(String selection, String[] selectionArgs) {
        try (Cursor cursor = helper.getReadableDatabase().query(getTableName(), null, selection, selectionArgs, null, null, null)) {
            // Any count above zero is true.
            return cursor.getCount() > 0;
        }
    }

    /** Inserts the bean, replacing the row with the same primary key. */
    public void save(T bean) {
        // The replace keys on the table's primary or unique columns; a failed insert is not
        // reported to the caller.
        helper.getWritableDatabase().insertWithOnConflict(getTableName(), null, getContentValues(bean), SQLiteDatabase.CONFLICT_REPLACE);
    }
}
