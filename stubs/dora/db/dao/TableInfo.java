// Part of the dora ORM stand-in: maps an entity class to its table. Table and column names come from
// @Table/@Column, else the class and field names in snake_case (LetterList.loginUid ->
// letter_list.login_uid); static and transient fields are skipped; @PrimaryKey marks the key.
package dora.db.dao;

import android.content.ContentValues;
import android.database.Cursor;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import keys.PrimaryKey;
import orm.Column;
import orm.Table;

public final class TableInfo {
    public final String name;
    private final List<Field> fields = new ArrayList<>();

    private TableInfo(Class<?> type) {
        Table named = type.getAnnotation(Table.class);
        name = named != null ? named.value() : snake(type.getSimpleName());
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic() || sqlType(f.getType()) == null) continue;
                f.setAccessible(true);
                fields.add(f);
            }
        }
    }

    public static TableInfo of(Class<?> type) {
        return new TableInfo(type);
    }

    static String snake(String camel) {
        return camel.replaceAll("([a-z0-9])([A-Z])", "$1_$2").toLowerCase();
    }

    private static String column(Field f) {
        Column named = f.getAnnotation(Column.class);
        return named != null ? named.value() : snake(f.getName());
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class) return "TEXT";
        if (t == int.class || t == long.class || t == short.class || t == byte.class || t == boolean.class
                || t == Integer.class || t == Long.class || t == Short.class || t == Byte.class || t == Boolean.class) return "INTEGER";
        if (t == float.class || t == double.class || t == Float.class || t == Double.class) return "REAL";
        return null;
    }

    public String createSql() {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(name).append(" (");
        List<String> keys = new ArrayList<>();
        for (int i = 0; i < fields.size(); i++) {
            Field f = fields.get(i);
            sql.append(i == 0 ? "" : ", ").append(column(f)).append(' ').append(sqlType(f.getType()));
            if (f.isAnnotationPresent(PrimaryKey.class)) keys.add(column(f));
        }
        // One or more key fields make one key: a row per distinct combination.
        if (!keys.isEmpty()) sql.append(", PRIMARY KEY (").append(String.join(", ", keys)).append(')');
        return sql.append(')').toString();
    }

    /** The WHERE clause matching the row's key fields, or null when the entity has none. */
    String keyWhere(Object row, List<String> args) throws IllegalAccessException {
        StringBuilder where = new StringBuilder();
        for (Field f : fields) {
            if (!f.isAnnotationPresent(PrimaryKey.class)) continue;
            where.append(where.length() == 0 ? "" : " AND ").append(column(f)).append(" = ?");
            Object v = f.get(row);
            args.add(v instanceof Boolean ? ((Boolean) v ? "1" : "0") : String.valueOf(v));
        }
        return where.length() == 0 ? null : where.toString();
    }

    ContentValues toValues(Object row) throws IllegalAccessException {
        ContentValues values = new ContentValues();
        for (Field f : fields) {
            Object v = f.get(row);
            String column = column(f);
            if (v == null) values.putNull(column);
            else if (v instanceof Boolean) values.put(column, (Boolean) v ? 1 : 0);
            else if (v instanceof Double || v instanceof Float) values.put(column, ((Number) v).doubleValue());
            else if (v instanceof Number) values.put(column, ((Number) v).longValue());
            else values.put(column, v.toString());
        }
        return values;
    }

    <T> T fromCursor(Cursor cursor, Class<T> type) throws ReflectiveOperationException {
        T row = type.getDeclaredConstructor().newInstance();
        for (Field f : fields) {
            int i = cursor.getColumnIndex(column(f));
            if (i < 0 || cursor.isNull(i)) continue;
            Class<?> t = f.getType();
            if (t == String.class) f.set(row, cursor.getString(i));
            else if (t == int.class || t == Integer.class) f.set(row, cursor.getInt(i));
            else if (t == long.class || t == Long.class) f.set(row, cursor.getLong(i));
            else if (t == short.class || t == Short.class) f.set(row, cursor.getShort(i));
            else if (t == byte.class || t == Byte.class) f.set(row, (byte) cursor.getInt(i));
            else if (t == boolean.class || t == Boolean.class) f.set(row, cursor.getInt(i) != 0);
            else if (t == float.class || t == Float.class) f.set(row, cursor.getFloat(i));
            else f.set(row, cursor.getDouble(i));
        }
        return row;
    }
}
