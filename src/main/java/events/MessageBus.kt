/*
 * Keeps one MutableLiveData per key, created on the first request and shared by every later caller
 * of that key.
 */
package events

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * Named channels inside the app: a value posted on a channel reaches the channel's observers on
 * the main thread. The game screens post the game a player picks from their menu on "SelectGame".
 */
object MessageBus {
    private val channels = HashMap<String, MutableLiveData<Any?>>()

    @JvmStatic
    fun get(key: String): Channel<Any?> = channel(key)

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun <T> channel(key: String): Channel<T> = Channel(channels.getOrPut(key) { MutableLiveData() } as MutableLiveData<T>)

    class Channel<T>(private val data: MutableLiveData<T>) {
        // Callable from any thread; values posted faster than the main thread runs collapse to the
        // latest, and a new observer receives the last posted value.
        fun post(value: T) = data.postValue(value)

        fun observe(owner: LifecycleOwner, observer: Observer<T>) = data.observe(owner, observer)

        fun observeForever(observer: Observer<T>) = data.observeForever(observer)
    }
}
