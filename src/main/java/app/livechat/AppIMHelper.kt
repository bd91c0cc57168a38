/*
 * Joins and leaves a live-room chat group through MessageCenter, waiting until callers mark the IM
 * layer as initialized and logged in. While either flag is false, joinRoom reposts itself on the
 * main thread every five seconds. Once both are set, it joins, registers the listener and clears
 * pending retries. JoinRoomCallback records the join result and starts the user heartbeat, and
 * leaveRoom undoes all of this.
 */
package app.livechat

import android.os.Handler
import android.os.Looper
import app.user.MessageCenter
import cn.dalsano.fox.vm.HeartVM
import com.blankj.utilcode.util.LogUtils
import com.tencent.imsdk.v2.V2TIMCallback

object AppIMHelper {
    private val mainHandler: Handler = Handler(Looper.getMainLooper())
    private val retryDelayMillis = 5000L // 设置重试延迟时间，这里是5秒

    private var isInit = false
    private var isLogin = false

    fun setInitialized(b: Boolean) {
        this.isInit = b
    }

    fun setLoggedIn(b: Boolean) {
        this.isLogin = b
    }

    /**
     * 加入房间
     */
    fun joinRoom(
        liveId: String?,
        listener: MessageCenter.MessageListener?,
        onSuccess: (() -> Unit)? = null,
        onError: (() -> Unit)? = null,
        notJustCheckDocumentCode : Boolean = false
    ) {
        if (liveId.isNullOrEmpty()) return
        // Retries have no limit: they continue until setInitialized(true) and setLoggedIn(true)
        // have both been called, or until leaveRoom clears them.
        if (isInit&& isLogin) {
            LogUtils.dTag("AppIMHelper", "isInit = true isLogin = true")
            MessageCenter.getInstance().joinGroup(liveId, "", JoinRoomCallback(onSuccess, notJustCheckDocumentCode, onError ))
            listener?.apply { MessageCenter.getInstance().addMessageListener(this) }
            // Passing null removes every pending post on this handler, not only the retries for
            // this liveId.
            mainHandler.removeCallbacksAndMessages(null)
        } else {
            LogUtils.dTag("AppIMHelper", "retry JoinRoomListener")
            mainHandler.postDelayed(
                {
                    joinRoom(liveId, listener, onSuccess, onError, notJustCheckDocumentCode)
                }, retryDelayMillis
            )
        }
    }

    private var isJoinSuccess: Boolean = false

    fun setJoined(b: Boolean) {
        this.isJoinSuccess = b
    }

    fun getJoined(): Boolean {
        return this.isJoinSuccess
    }

    class JoinRoomCallback(
        private val onSuccess: (() -> Unit)?,
        private val notJustCheckDocumentCode: Boolean,
        private val onError: (() -> Unit)?) : V2TIMCallback {
        override fun onError(p0: Int, p1: String?) {
            setJoined(false)
            onError?.invoke()
            LogUtils.dTag("AppIMManager", "onError p0 = $p0 p1 = $p1")
        }

        override fun onSuccess() {
            setJoined(true)
            onSuccess?.invoke()
            // The heartbeat starts only when notJustCheckDocumentCode is false, which is its
            // default.
            if (!notJustCheckDocumentCode) {
                HeartVM.startUserTimeHeart()
            }
            LogUtils.dTag("AppIMManager", "onSuccess")
        }
    }

    /**
     * 离开房间
     */
    fun leaveRoom(liveId: String, listener: MessageCenter.MessageListener) {
        MessageCenter.getInstance().quitGroup(liveId)
        MessageCenter.getInstance().removeMessageReceivedListener(listener)
        setJoined(false)
        HeartVM.stopHeart()
        // Cancels any queued join retry so the room is not rejoined after leaving.
        mainHandler.removeCallbacksAndMessages(null)
    }
}
