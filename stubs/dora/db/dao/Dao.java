// Part of the dora ORM stand-in (dora.db.dao): insert, update, delete and query rows of one entity table, with
// every value passed to SQLite as a parameter.
package dora.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import dora.db.Orm;
import dora.db.builder.Condition;
import dora.db.builder.QueryBuilder;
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

    public boolean insert(T row) {
        return insert(java.util.Collections.singletonList(row));
    }

    /** Rewrites the row with the same key; false when the entity has no key or nothing matched. */
    public boolean update(T row) {
        try {
            List<String> args = new ArrayList<>();
            String where = table.keyWhere(row, args);
            return where != null && Orm.getDatabase().update(table.name, table.toValues(row), where,
                    args.toArray(new String[0])) > 0;
        } catch (IllegalAccessException e) {
            return false;
        }
    }

    public int delete(QueryFactory where) {
        return delete(where.toCondition());
    }

    public int delete(Condition condition) {
        return Orm.getDatabase().delete(table.name, condition.selection, condition.selectionArgs);
    }

    public List<T> query(Condition condition) {
        return query(condition, null);
    }

    public List<T> query(QueryBuilder builder) {
        return query(builder.getWhere(), builder.getOrderBy());
    }

    public List<T> queryList(QueryBuilder builder) {
        return query(builder);
    }

    /** The first matching row, or null. */
    public T queryFirst(QueryFactory where) {
        List<T> rows = query(where.toCondition());
        return rows.isEmpty() ? null : rows.get(0);
    }

    private List<T> query(Condition condition, String orderBy) {
        List<T> rows = new ArrayList<>();
        try (Cursor cursor = Orm.getDatabase().query(table.name, null, condition.selection,
                condition.selectionArgs, null, null, orderBy)) {
            while (cursor.moveToNext()) rows.add(table.fromCursor(cursor, type));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(type + " needs a no-argument constructor", e);
        }
        return rows;
    }
}
