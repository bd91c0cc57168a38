// Part of the dora stand-in (dora.cache.repository.BaseDatabaseCacheRepository): a list repository that
// shows the rows cached in the ORM's table, then loads from the network, lets the subclass adjust the
// rows, replaces the cached rows matching where() with them and publishes them.
package dora.cache.repository;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.lang.reflect.ParameterizedType;
import java.util.List;

import dora.db.DatabaseManager;
import dora.db.builder.Condition;
import dora.db.builder.QueryFactory;
import dora.db.dao.Dao;
import dora.http.ListCallback;

public abstract class BaseDatabaseCacheRepository<T> extends BaseRepository<T> {
    protected final Context context;
    private final MutableLiveData<List<T>> listLiveData = new MutableLiveData<>();
    private final boolean logPrint;

    public BaseDatabaseCacheRepository(Context context) {
        this.context = context;
        Repository info = getClass().getAnnotation(Repository.class);
        logPrint = info != null && info.isLogPrint();
    }

    /** Subclasses fetch the rows and hand them to the callback. */
    protected void onLoadFromNetwork(ListCallback<T> callback) {
    }

    /** A load runs only while this is true. */
    protected boolean checkValuesNotNull() {
        return true;
    }

    /** The rows this repository owns in the table. */
    protected Condition where() {
        return QueryFactory.Companion.create().toCondition();
    }

    protected void onInterceptData(DataSource.Type type, List<T> data) {
    }

    public LiveData<List<T>> fetchListData() {
        if (!checkValuesNotNull()) return listLiveData;
        Dao<T> dao = DatabaseManager.INSTANCE.getDao(rowType());
        List<T> cached = dao.query(where());
        onInterceptData(DataSource.Type.CACHE, cached);
        listLiveData.setValue(cached);
        onLoadFromNetwork(new ListCallback<T>() {
            @Override
            public void onSuccess(List<T> data) {
                onInterceptData(DataSource.Type.NETWORK, data);
                dao.delete(where());
                dao.insert(data);
                if (logPrint) Log.d(getClass().getSimpleName(), "network rows: " + data.size());
                listLiveData.setValue(data);
            }

            @Override
            public void onFailure(String msg) {
                if (logPrint) Log.d(getClass().getSimpleName(), "network failed: " + msg);
            }
        });
        return listLiveData;
    }

    @SuppressWarnings("unchecked")
    private Class<T> rowType() {
        return (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }
}
