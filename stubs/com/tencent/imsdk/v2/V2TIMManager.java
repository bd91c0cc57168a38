// Stand-in for Tencent IM (com.tencent.imsdk.v2.V2TIMManager), whose served AAR needs its native
// library and a cloud service: a small in-process replacement of both. One client per process: after
// initSDK and login it joins and quits groups; a text sent to a group the client has joined, or to the
// logged-in user, is delivered to the registered listeners on the main thread (so anything in the
// process, such as the backend replacement, can push to the app through it). Callbacks also arrive on
// the main thread.
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public class V2TIMManager {
    public static final int ERR_SDK_NOT_INITIALIZED = 6013;
    public static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    public static final int ERR_NOT_IN_GROUP = 10007;

    private static final V2TIMManager INSTANCE = new V2TIMManager();

    private final List<V2TIMSimpleMsgListener> listeners = new CopyOnWriteArrayList<>();
    private final Set<String> joinedGroups = new LinkedHashSet<>();
    private final AtomicLong nextMsgId = new AtomicLong();
    private int sdkAppID;
    private String loginUser;

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public synchronized boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config) {
        this.sdkAppID = sdkAppID;
        return sdkAppID > 0;
    }

    /**
     * userSig is never checked here, while Tencent IM has its server verify it, so any user ID
     * logs in once initSDK was given a positive sdkAppID.
     */
    public synchronized void login(String userID, String userSig, V2TIMCallback callback) {
        if (sdkAppID <= 0) {
            fail(callback, ERR_SDK_NOT_INITIALIZED, "sdk not initialized");
            return;
        }
        loginUser = userID;
        succeed(callback);
    }

    public synchronized void logout(V2TIMCallback callback) {
        loginUser = null;
        joinedGroups.clear();
        succeed(callback);
    }

    public synchronized String getLoginUser() {
        return loginUser;
    }

    public synchronized void joinGroup(String groupID, String message, V2TIMCallback callback) {
        if (loginUser == null) {
            fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        joinedGroups.add(groupID);
        succeed(callback);
    }

    public synchronized void quitGroup(String groupID, V2TIMCallback callback) {
        if (!joinedGroups.remove(groupID)) {
            fail(callback, ERR_NOT_IN_GROUP, "not a member of " + groupID);
            return;
        }
        succeed(callback);
    }

    public void addSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        listeners.remove(listener);
    }

    public V2TIMMessage sendGroupTextMessage(String text, String groupID, int priority,
                                             V2TIMValueCallback<V2TIMMessage> callback) {
        V2TIMMessage message = new V2TIMMessage(String.valueOf(nextMsgId.incrementAndGet()));
        boolean member;
        String sender;
        synchronized (this) {
            member = joinedGroups.contains(groupID);
            sender = loginUser;
        }
        // Tencent IM does not hand the sender's own message to its receive listeners, but this
        // loops the text back to every listener in the process once the client has joined the
        // group. For a group not joined, listeners get nothing, yet the callback still reports
        // success.
        post(() -> {
            if (member) {
                for (V2TIMSimpleMsgListener l : listeners) {
                    l.onRecvGroupTextMessage(message.getMsgID(), groupID, new V2TIMGroupMemberInfo(sender), text);
                }
            }
            if (callback != null) callback.onSuccess(message);
        });
        return message;
    }

    public V2TIMMessage sendC2CTextMessage(String text, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        V2TIMMessage message = new V2TIMMessage(String.valueOf(nextMsgId.incrementAndGet()));
        String receiver;
        synchronized (this) {
            receiver = loginUser;
        }
        post(() -> {
            if (userID != null && userID.equals(receiver)) {
                for (V2TIMSimpleMsgListener l : listeners) {
                    l.onRecvC2CTextMessage(message.getMsgID(), new V2TIMUserInfo(receiver), text);
                }
            }
            if (callback != null) callback.onSuccess(message);
        });
        return message;
    }

    private static void succeed(V2TIMCallback callback) {
        if (callback != null) post(callback::onSuccess);
    }

    private static void fail(V2TIMCallback callback, int code, String desc) {
        if (callback != null) post(() -> callback.onError(code, desc));
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
