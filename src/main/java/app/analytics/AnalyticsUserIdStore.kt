/*
 * Caches a user id read from the default shared preferences, loading it at most once. Reading
 * userId loads it synchronously on first access, while prefetch queues the same load on the
 * analytics executor. A volatile loaded flag lets later calls skip loading, and a read-write lock
 * keeps readers from seeing the id while it is being loaded.
 */
package app.analytics

import android.preference.PreferenceManager
import com.facebook.FacebookSdk
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.withLock

object AnalyticsUserIdStore {
    private val TAG: String = AnalyticsUserIdStore::class.java.simpleName

    private var cachedUserId: String? = null

    private val reentrantLock = ReentrantReadWriteLock()

    @Volatile
    private var loaded = false

    @JvmStatic
    val userId: String?
        get() {
            if (!loaded) {
                loadFromPrefs()
            }
            reentrantLock.readLock().withLock {
                return cachedUserId
            }
        }

    // Reads the stored user id once; checked again under the write lock
    private fun loadFromPrefs() {
        if (loaded) {
            return
        }

        reentrantLock.writeLock().withLock {
            if (loaded) {
                return
            }

            val prefs = PreferenceManager.getDefaultSharedPreferences(
                FacebookSdk.getApplicationContext()
            )
            cachedUserId = prefs.getString(
                "com.facebook.appevents.AnalyticsUserIDStore.userID", null
            )
            // Set inside the write lock only after the id is stored, so any caller that sees true
            // also finds cachedUserId already filled.
            loaded = true
        }
    }

    @JvmStatic
    fun prefetch() {
        if (loaded) {
            return
        }

        AppEventsLoggerImpl.getAnalyticsExecutor().execute(Runnable { this.prefetchTask() })
    }

    private fun prefetchTask() {
        loadFromPrefs()
    }
}
