// Part of the dora ORM stand-in (dora.db.dao): insert, delete and query rows of one entity table, with
// every value passed to SQLite as a parameter.
package dora.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import dora.db.Orm;
import dora.db.builder.Condition;
import dora.db.builder.QueryFactory;

public class Dao<T> {
    private final Class<T> type;
    private final TableInfo table;

    public Dao(Class<T> type) {
        this.type = type;
        this.table = TableInfo.of(type);
    }

    public boolean insert(List<T> rows) {
        SQLiteDatabase db = Orm.getDatabase();
        db.beginTransaction();
        try {
            for (T row : rows) db.insertWithOnConflict(table.name, null, table.toValues(row), SQLiteDatabase.CONFLICT_REPLACE);
            db.setTransactionSuccessful();
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            db.endTransaction();
        }
    }

    public int delete(QueryFactory where) {
        return delete(where.toCondition());
    }

    public int delete(Condition condition) {
        return Orm.getDatabase().delete(table.name, condition.selection, condition.selectionArgs);
    }

    public List<T> query(Condition condition) {
        List<T> rows = new ArrayList<>();
        try (Cursor cursor = Orm.getDatabase().query(table.name, null, condition.selection,
                condition.selectionArgs, null, null, null)) {
            while (cursor.moveToNext()) rows.add(table.fromCursor(cursor, type));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(type + " needs a no-argument constructor", e);
        }
        return rows;
    }
}
