/*
 * Groups app events into one SessionEventsState per AccessTokenAppIdPair, creating states on
 * demand and summing their accumulated counts. Every public method is synchronized on the
 * instance, so single events and batches of persisted events are added without racing lookups or
 * counts.
 */
package app.analytics

import com.facebook.FacebookSdk
import com.facebook.appevents.AccessTokenAppIdPair
import com.facebook.appevents.AppEvent
import com.facebook.appevents.AppEventsLogger
import com.facebook.appevents.PersistedEvents
import com.facebook.internal.a_2

import java.util.HashMap

class SessionStateMap {
    private val stateMap =
        HashMap<AccessTokenAppIdPair, SessionEventsState>()

    @Synchronized
    fun addEvent(
        accessTokenAppIdPair: AccessTokenAppIdPair,
        event: AppEvent
    ) {
        val state =
            getOrCreateState(accessTokenAppIdPair)

        // A null state means no attribution identifiers were found, so the event is dropped
        // without any error.
        state?.run {
            addEvent(event)
        }
    }

    @Synchronized
    fun addPersistedEvents(events: PersistedEvents?) {
        if (events == null) {
            return
        }

        // Persisted events are merged key by key, and a key whose state cannot be created loses
        // all its events.
        for ((accessTokenAppIdPair, eventsForKey) in events.entrySet()) {
            val state = getOrCreateState(accessTokenAppIdPair)

            if (state != null) {
                for (event in eventsForKey) {
                    state.addEvent(event)
                }
            }
        }
    }

    @Synchronized
    fun getState(accessTokenAppIdPair: AccessTokenAppIdPair): SessionEventsState? {
        return stateMap[accessTokenAppIdPair]
    }

    @Synchronized
    fun getAccessTokenAppIdPairs(): Set<AccessTokenAppIdPair> {
        // Returns the map's key view rather than a snapshot.
        return stateMap.keys
    }

    @Synchronized
    fun getEventCount(): Int {
        var res = 0
        for (value in stateMap.values) {
            res += value.getAccumulatedEventCount()
        }
        return res
    }

    @Synchronized
    private fun getOrCreateState(
        accessTokenAppIdPair: AccessTokenAppIdPair
    ): SessionEventsState? {
        var state = stateMap[accessTokenAppIdPair]

        if (state == null) {
            val context = FacebookSdk.getApplicationContext()
            val attributionIdentifiers =
                a_2.f.e(context)
            // A new state is built only when the identifiers come back non-null; otherwise nothing
            // is stored and callers get null.
            if (attributionIdentifiers != null) {
                state = SessionEventsState(
                    attributionIdentifiers,
                    AppEventsLogger.b.b(context)
                )
            }
        }
        if (state == null) {
            return null
        }
        stateMap[accessTokenAppIdPair] = state
        return state
    }
}
