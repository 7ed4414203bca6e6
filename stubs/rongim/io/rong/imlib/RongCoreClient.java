/*
 * Stand-in for Rong Cloud IM (io.rong.imlib), which no registry serves: only the members this
 * project calls. There is no IM server: the client keeps every message in the process. A sent
 * message is stored twice, once for the sender and once for the receiver (unread); the receiver's
 * copy reaches the receive listeners as soon as the receiver is the connected user, or at its next
 * connect as an offline message. The token names the user: its part before '@' is the user id.
 * A connect with another token for the user already connected is that user signing in on another
 * device: this client loses its session (KICKED_OFFLINE_BY_OTHER_CLIENT) and the other connect succeeds.
 * Callbacks and listeners run on the main thread, after the call returns.
 */
package io.rong.imlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import io.rong.imlib.listener.OnReceiveMessageWrapperListener;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.InitOption;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.ReceivedProfile;

import java.util.ArrayList;
import java.util.List;

public class RongCoreClient {

    private static final RongCoreClient INSTANCE = new RongCoreClient();

    /** One stored copy of a message, held for its owner. */
    private static final class Stored {
        final String owner;
        final Message message;
        final boolean received;
        boolean read;
        boolean delivered;

        Stored(String owner, Message message, boolean received) {
            this.owner = owner;
            this.message = message;
            this.received = received;
        }
    }

    private interface Filter {
        boolean accept(Message message);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Stored> store = new ArrayList<>();
    private final List<OnReceiveMessageWrapperListener> receiveListeners = new ArrayList<>();
    private IRongCoreListener.ConnectionStatusListener statusListener;
    private Context context;
    private String appKey;
    private String currentUserId;
    private String currentToken;
    private int nextMessageId = 1;

    public static RongCoreClient getInstance() {
        return INSTANCE;
    }

    /**
     * The option is ignored in this stub; the real client uses it, for instance to choose the
     * area's servers and the push settings.
     */
    public static void init(Context context, String appKey, InitOption option) {
        INSTANCE.context = context.getApplicationContext();
        INSTANCE.appKey = appKey;
    }

    public static void connect(String token, IRongCoreCallback.ConnectCallback callback) {
        INSTANCE.handler.post(() -> INSTANCE.doConnect(token, callback));
    }

    public static void addOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        if (!INSTANCE.receiveListeners.contains(listener)) {
            INSTANCE.receiveListeners.add(listener);
        }
    }

    public static void setConnectionStatusListener(IRongCoreListener.ConnectionStatusListener listener) {
        INSTANCE.statusListener = listener;
    }

    public void disconnect() {
        handler.post(() -> endConnection(IRongCoreListener.ConnectionStatusListener.ConnectionStatus.UNCONNECTED));
    }

    public void logout() {
        handler.post(() -> endConnection(IRongCoreListener.ConnectionStatusListener.ConnectionStatus.SIGN_OUT));
    }

    /**
     * pushContent and pushData are ignored in this stub; the real client hands them to the push
     * service for the notification an offline receiver sees.
     */
    public void sendMessage(Conversation.ConversationType type, String targetId, MessageContent content,
                            String pushContent, String pushData, IRongCoreCallback.ISendMessageCallback callback) {
        Message message = Message.obtain(targetId, type, content);
        handler.post(() -> send(message, callback));
    }

    public void sendMediaMessage(Message message, String pushContent, String pushData,
                                 IRongCoreCallback.ISendMediaMessageCallback callback) {
        handler.post(() -> send(message, callback));
    }

    /** The conversation's messages older than oldestMessageId (all when it is 0 or less), newest first. */
    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId,
                                   int count, IRongCoreCallback.ResultCallback<List<Message>> callback) {
        handler.post(() -> history(type, targetId, count, callback,
                m -> oldestMessageId <= 0 || m.getMessageId() < oldestMessageId));
    }

    /** The conversation's messages sent before dataTime (all when it is 0 or less), newest first. */
    public void getRemoteHistoryMessages(Conversation.ConversationType type, String targetId, long dataTime,
                                         int count, IRongCoreCallback.ResultCallback<List<Message>> callback) {
        // This stub reads the same in-process store as getHistoryMessages, whereas the real client
        // fetches these messages from the server.
        handler.post(() -> history(type, targetId, count, callback,
                m -> dataTime <= 0 || m.getSentTime() < dataTime));
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId,
                                          IRongCoreCallback.ResultCallback<Boolean> callback) {
        handler.post(() -> {
            if (currentUserId == null) {
                callback.onError(IRongCoreEnum.CoreErrorCode.NOT_CONNECTED);
                return;
            }
            for (Stored stored : store) {
                if (stored.received && inConversation(stored, type, targetId)) {
                    stored.read = true;
                }
            }
            callback.onSuccess(true);
        });
    }

    private void doConnect(String token, IRongCoreCallback.ConnectCallback callback) {
        if (context == null || TextUtils.isEmpty(appKey)) {
            callback.onError(IRongCoreEnum.ConnectionErrorCode.APP_NOT_INITIALIZED);
            return;
        }
        String userId = token == null ? "" : token.split("@", 2)[0];
        if (userId.isEmpty()) {
            callback.onError(IRongCoreEnum.ConnectionErrorCode.TOKEN_INCORRECT);
            return;
        }
        if (userId.equals(currentUserId) && !token.equals(currentToken)) {
            endConnection(IRongCoreListener.ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT);
            callback.onSuccess(userId);
            return;
        }
        notifyStatus(IRongCoreListener.ConnectionStatusListener.ConnectionStatus.CONNECTING);
        currentUserId = userId;
        currentToken = token;
        callback.onDatabaseOpened(IRongCoreEnum.DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
        notifyStatus(IRongCoreListener.ConnectionStatusListener.ConnectionStatus.CONNECTED);
        callback.onSuccess(userId);

        List<Stored> waiting = new ArrayList<>();
        for (Stored stored : store) {
            if (stored.received && !stored.delivered && stored.owner.equals(userId)) {
                waiting.add(stored);
            }
        }
        for (int i = 0; i < waiting.size(); i++) {
            deliver(waiting.get(i), waiting.size() - 1 - i, true);
        }
    }

    private void endConnection(IRongCoreListener.ConnectionStatusListener.ConnectionStatus status) {
        if (currentUserId != null) {
            currentUserId = null;
            notifyStatus(status);
        }
    }

    private void send(Message message, IRongCoreCallback.ISendMessageCallback callback) {
        if (currentUserId == null) {
            callback.onError(message, IRongCoreEnum.CoreErrorCode.NOT_CONNECTED);
            return;
        }
        String targetId = message.getTargetId();
        if (TextUtils.isEmpty(targetId) || message.getContent() == null || message.getConversationType() == null) {
            callback.onError(message, IRongCoreEnum.CoreErrorCode.PARAMETER_ERROR);
            return;
        }
        message.setSenderUserId(currentUserId);
        message.setSentTime(System.currentTimeMillis());
        message.setMessageId(nextMessageId++);
        store.add(new Stored(currentUserId, message, false));
        callback.onAttached(message);
        // Progress is reported once, at 100, because this stub uploads nothing; the real client
        // reports progress while it uploads the media file.
        if (callback instanceof IRongCoreCallback.ISendMediaMessageCallback) {
            ((IRongCoreCallback.ISendMediaMessageCallback) callback).onProgress(message, 100);
        }

        Message copy = Message.obtain(currentUserId, message.getConversationType(), message.getContent());
        copy.setSenderUserId(currentUserId);
        copy.setSentTime(message.getSentTime());
        copy.setMessageId(nextMessageId++);
        Stored incoming = new Stored(targetId, copy, true);
        store.add(incoming);
        callback.onSuccess(message);

        if (targetId.equals(currentUserId)) {
            deliver(incoming, 0, false);
        }
    }

    private void deliver(Stored stored, int left, boolean offline) {
        stored.delivered = true;
        for (OnReceiveMessageWrapperListener listener : new ArrayList<>(receiveListeners)) {
            listener.onReceivedMessage(stored.message, new ReceivedProfile(left, offline));
        }
    }

    private void history(Conversation.ConversationType type, String targetId, int count,
                         IRongCoreCallback.ResultCallback<List<Message>> callback, Filter filter) {
        if (currentUserId == null) {
            callback.onError(IRongCoreEnum.CoreErrorCode.NOT_CONNECTED);
            return;
        }
        List<Message> result = new ArrayList<>();
        for (int i = store.size() - 1; i >= 0 && result.size() < count; i--) {
            Stored stored = store.get(i);
            if (inConversation(stored, type, targetId) && filter.accept(stored.message)) {
                result.add(stored.message);
            }
        }
        callback.onSuccess(result);
    }

    private boolean inConversation(Stored stored, Conversation.ConversationType type, String targetId) {
        return stored.owner.equals(currentUserId)
                && stored.message.getConversationType() == type
                && stored.message.getTargetId().equals(targetId);
    }

    private void notifyStatus(IRongCoreListener.ConnectionStatusListener.ConnectionStatus status) {
        if (statusListener != null) {
            statusListener.onChanged(status);
        }
    }
}
