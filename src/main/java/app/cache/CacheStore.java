/*
 * Stores cache entries as rows of a database table named "cache" through BaseStore, with one
 * shared instance. Rows are converted by the entity's own static parseCursorToBean and
 * getContentValues, and lookups match on the key column.
 */
package app.cache;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.List;

public class CacheStore extends BaseStore<com.lzy.okgo.cache.CacheEntity<?>> {
    private CacheStore() {
        super(new CacheDbHelper());
    }

    public static CacheStore getInstance() {
        return CacheStore.SingletonHolder.INSTANCE;
    }

    @Override
    public String getTableName() {
        return "cache";
    }

    @Override
    public com.lzy.okgo.cache.CacheEntity<?> parseCursorToBean(Cursor cursor) {
        return com.lzy.okgo.cache.CacheEntity.parseCursorToBean(cursor);
    }

    @Override
    public ContentValues getContentValues(com.lzy.okgo.cache.CacheEntity<?> cacheEntity) {
        return com.lzy.okgo.cache.CacheEntity.getContentValues(cacheEntity);
    }

    /**
     * A null key returns null without a query; otherwise it returns the first matching row, or
     * null if there is none.
     */
    public com.lzy.okgo.cache.CacheEntity<?> getByKey(String key) {
        if (key == null) return null;
        List<com.lzy.okgo.cache.CacheEntity<?>> list = query("key=?", new String[]{key});
        return list.size() > 0 ? list.get(0) : null;
    }

    public boolean containsKey(String key) {
        if (key == null) return false;
        return exists("key=?", new String[]{key});
    }

    /**
     * The key argument replaces the entity's own key before saving, and the same object is
     * returned.
     */
    public <T> com.lzy.okgo.cache.CacheEntity<T> putEntity(String key, com.lzy.okgo.cache.CacheEntity<T> CacheEntity) {
        CacheEntity.setKey(key);
        save(CacheEntity);
        return CacheEntity;
    }


    /**
     * The store and its CacheDbHelper are built only on the first getInstance call, and only once.
     */
    private static class SingletonHolder {
        private static final CacheStore INSTANCE = new CacheStore();
    }
}
