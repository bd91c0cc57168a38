/*
 * Wraps the IM SDK singleton: it initialises the SDK, signs users in and out, joins, leaves and
 * sends to groups and users, and passes incoming text messages on to listeners. listen hooks one
 * shared receiver into the SDK. Both private and group texts go through dispatch, which reads the
 * protocol number and calls every listener. setSdkAppId initialises the SDK and, if a user is
 * already signed in to the app, logs that user in to IM. setSdkAppId, login and clear mirror the
 * IM state into AppIMHelper's flags.
 */
package app.user;

import com.blankj.utilcode.util.Utils;
import com.live.fox.data.entity.User;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMUserInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import org.json.JSONObject;

import app.livechat.AppIMHelper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's side of the IM SDK. Room and private messages are JSON texts whose "protocol" field is
 * the message type (12 balance, 26 lottery result, 33 lottery push, 41 down time, 49 game result,
 * 56/57 red packet ...); each one goes to every registered listener as (type, text).
 */
public class MessageCenter {
    public static final MessageCenter instance = new MessageCenter();

    public interface MessageListener {
        void onMessageReceived(int type, String json);
    }

    /** The listener under the name the older lottery screens use. */
    public interface OnMessageListener extends MessageListener {
        void onSocketMessage(int type, String json);

        @Override
        default void onMessageReceived(int type, String json) {
            onSocketMessage(type, json);
        }
    }

    /**
     * Copy-on-write, so listeners can add or remove themselves during dispatch without a
     * ConcurrentModificationException; a dispatch already running keeps the old snapshot.
     */
    private final List<MessageListener> listeners = new CopyOnWriteArrayList<>();
    private final V2TIMSimpleMsgListener receiver = new V2TIMSimpleMsgListener() {
        @Override
        public void onRecvC2CTextMessage(String msgID, V2TIMUserInfo sender, String text) {
            dispatch(text);
        }

        @Override
        public void onRecvGroupTextMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, String text) {
            // Group and private texts take the same path, so a listener cannot tell them apart
            // from the call.
            dispatch(text);
        }
    };

    private MessageCenter() {
    }

    public static MessageCenter getInstance() {
        return instance;
    }

    /** Starts taking messages from the IM SDK; repeated calls change nothing. */
    public void listen() {
        V2TIMManager.getInstance().addSimpleMsgListener(receiver);
    }

    /**
     * The id comes from the server's base info; a value that is not a number leaves the SDK
     * uninitialised. A user already logged in to the app is then signed in to IM.
     */
    public boolean setSdkAppId(String sdkAppId) {
        int id;
        try {
            // Surrounding spaces are trimmed first: " 42 " parses to 42, while "abc" returns false
            // before the SDK is touched. A null id is not caught and throws.
            id = Integer.parseInt(sdkAppId.trim());
        } catch (NumberFormatException e) {
            return false;
        }
        boolean ready = V2TIMManager.getInstance().initSDK(Utils.getApp(), id, new V2TIMSDKConfig());
        // The flag follows the SDK's answer, including false.
        AppIMHelper.INSTANCE.setInitialized(ready);
        User user = UserManager.getInstance().getUser();
        if (ready && user != null) {
            login(user.getUid());
        }
        return ready;
    }

    /** Signs the user in to IM; room joins wait for it (AppIMHelper retries until then). */
    public void login(long uid) {
        // The logged-in flag is set from the callback, so it keeps its old value until the SDK
        // answers.
        V2TIMManager.getInstance().login(String.valueOf(uid), "", new V2TIMCallback() {
            @Override
            public void onSuccess() {
                AppIMHelper.INSTANCE.setLoggedIn(true);
            }

            @Override
            public void onError(int code, String desc) {
                AppIMHelper.INSTANCE.setLoggedIn(false);
            }
        });
    }

    public void joinGroup(String groupId, String message, V2TIMCallback callback) {
        V2TIMManager.getInstance().joinGroup(groupId, message, callback);
    }

    public void quitGroup(String groupId) {
        // No callback is passed, so the outcome of leaving is not reported.
        V2TIMManager.getInstance().quitGroup(groupId, null);
    }

    /** A live room's chat is the IM group named by the room's live id. */
    public void leaveRoom(String liveId) {
        quitGroup(liveId);
    }

    public void sendGroupMessage(String groupId, String text, V2TIMCallback callback) {
        // The SDK's message result is reduced to a plain success or error on the given callback.
        V2TIMManager.getInstance().sendGroupTextMessage(text, groupId, 0, valueCallback(callback));
    }

    public void sendPrivateMessage(String userId, String text, V2TIMCallback callback) {
        V2TIMManager.getInstance().sendC2CTextMessage(text, userId, valueCallback(callback));
    }

    public void addMessageListener(MessageListener listener) {
        // A null listener, or one already registered, is ignored, so one listener never receives a
        // message twice.
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeMessageReceivedListener(MessageListener listener) {
        listeners.remove(listener);
    }

    /** On logout: leaves every group and the IM session. Screens remove their own listeners. */
    public void clear() {
        // Both flags are cleared at once, without waiting for the SDK's logout result.
        V2TIMManager.getInstance().logout(null);
        AppIMHelper.INSTANCE.setLoggedIn(false);
        AppIMHelper.INSTANCE.setJoined(false);
    }

    private void dispatch(String text) {
        int type;
        try {
            // Text that is not JSON or has no numeric protocol field is dropped; for
            // {"protocol":12,...} each listener gets (12, text).
            type = new JSONObject(text).getInt("protocol");
        } catch (Exception notAMessage) {
            return;
        }
        // Listeners are called in the order they were added.
        for (MessageListener listener : listeners) {
            listener.onMessageReceived(type, text);
        }
    }

    private static V2TIMValueCallback<V2TIMMessage> valueCallback(V2TIMCallback callback) {
        // A null callback is allowed, and the results are then dropped.
        return new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage message) {
                if (callback != null) callback.onSuccess();
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) callback.onError(code, desc);
            }
        };
    }
}
