// Part of the dora ORM stand-in (dora.db.DatabaseManager): hands out the DAO of an entity class.
package dora.db;

import java.util.HashMap;
import java.util.Map;

import dora.db.dao.Dao;

public class DatabaseManager {
    public static final DatabaseManager INSTANCE = new DatabaseManager();

    private final Map<Class<?>, Dao<?>> daos = new HashMap<>();

    @SuppressWarnings("unchecked")
    public synchronized <T> Dao<T> getDao(Class<T> type) {
        return (Dao<T>) daos.computeIfAbsent(type, Dao::new);
    }

    public <T> Dao<T> dao(Class<T> type) {
        return getDao(type);
    }

    public <T> Dao<T> table(Class<T> type) {
        return getDao(type);
    }
}
