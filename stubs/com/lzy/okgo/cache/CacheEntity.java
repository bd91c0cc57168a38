// Stand-in for OkGo 3's cache row (com.lzy.okgo.cache.CacheEntity): key, expiry and a serialised value,
// with the cursor/ContentValues mapping that the app's cache table uses.
package com.lzy.okgo.cache;

import android.content.ContentValues;
import android.database.Cursor;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class CacheEntity<T> implements Serializable {
    private static final String KEY = "key";
    private static final String LOCAL_EXPIRE = "localExpire";
    private static final String DATA = "data";

    private String key;
    private long localExpire;
    private T data;

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Only key, expiry and data are written and read, whereas the library's cache row also stores
     * the response headers, serialised, in a head column.
     */
    public static ContentValues getContentValues(CacheEntity<?> entity) {
        ContentValues values = new ContentValues();
        values.put(KEY, entity.key);
        values.put(LOCAL_EXPIRE, entity.localExpire);
        try (ByteArrayOutputStream bytes = new ByteArrayOutputStream();
             ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(entity.data);
            out.flush();
            values.put(DATA, bytes.toByteArray());
        } catch (Exception e) {
            values.putNull(DATA);
        }
        return values;
    }

    @SuppressWarnings("unchecked")
    public static <T> CacheEntity<T> parseCursorToBean(Cursor cursor) {
        CacheEntity<T> entity = new CacheEntity<>();
        entity.key = cursor.getString(cursor.getColumnIndexOrThrow(KEY));
        entity.localExpire = cursor.getLong(cursor.getColumnIndexOrThrow(LOCAL_EXPIRE));
        byte[] blob = cursor.getBlob(cursor.getColumnIndexOrThrow(DATA));
        if (blob != null) {
            try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(blob))) {
                entity.data = (T) in.readObject();
            } catch (Exception e) {
                entity.data = null;
            }
        }
        return entity;
    }
}
