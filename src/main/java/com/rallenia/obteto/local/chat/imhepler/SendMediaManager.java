/*
 * Sends short video (sight) messages through the same store-then-upload path that images use.
 * sendMedia builds a SightMessage from a local URI, attaches a JSON extra, runs the interceptor
 * and inserts the message as SENDING. sendSightMessage does the insert for a message that is
 * already built. Both then add a sendType/photoSource expansion and hand the stored message to
 * UploadController. The controller sends one message at a time on the executor, refreshes its
 * status to SENDING on attach or FAILED on error, and moves to the next message on cancel, error
 * or success.
 */
package com.rallenia.obteto.local.chat.imhepler;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.md.common.FileUtils;
import com.md.im.MDLog;
import com.md.imlib.ICallback;
import com.md.imlib.IMClient;
import com.md.imlib.model.Conversation;
import com.md.imlib.model.Message;
import com.md.imlib.model.MessageContent;
import com.md.message.SightMessage;
import com.rallenia.obteto.common.chat.ChatServiceManager;
import com.rallenia.obteto.common.chat.MessageInterceptorObjWrapper;
import com.rallenia.obteto.common.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class SendMediaManager {
    public static final String TAG = "SendMediaManager";
    /**
     * Created by the constructor; UploadController submits itself to this pool.
     */
    public ExecutorService executor;
    public final UploadController uploadController;

    /**
     * Holder idiom: the instance is created when getInstance first touches this class.
     */
    public static class SingletonHolder {
        public static SendMediaManager instance = new SendMediaManager();
    }

    public static SendMediaManager getInstance() {
        return SingletonHolder.instance;
    }

    public SendMediaManager() {
        executor = createExecutor();
        uploadController = new UploadController();
    }

    /**
     * Returns the existing pool if one is set. Otherwise it builds one core thread with an
     * unbounded maximum and a SynchronousQueue, so each submit goes to an idle thread or a new
     * one, and extra threads exit after 60 idle seconds.
     */
    public final ExecutorService createExecutor() {
        if(executor == null) {
            executor = new ThreadPoolExecutor(/* core thread pool size */1,
                    /* max thread pool size */Integer.MAX_VALUE,
                    /* keepAlive */60, TimeUnit.SECONDS,/* time unit for keepAlive */
                    new SynchronousQueue<Runnable>(), createThreadFactory()/* A new thread factory. */);
        }

        return executor;
    }
    /**
     * Does nothing, and never calls resultCallback, unless the content is a SightMessage.
     * resultCallback is called without a null check, so callers must pass one. photoSource comes
     * from the extra JSON and falls back to 0 when the key is absent or the extra is null or
     * malformed.
     */
    public void sendSightMessage(Message message,
                                 IMClient.ResultCallback resultCallback){
        MessageContent messageContent = message.getContent();
        if (messageContent instanceof SightMessage) {
            SightMessage sightMessage = (SightMessage) messageContent;

            Conversation.ConversationType conversationType = message.getConversationType();
            String targetId = message.getTargetId();
            MessageContent content = messageContent;
            String exback = content.getExtra();
            int sourceType;
            try {
                JSONObject jsonObject = new JSONObject(exback);
                sourceType = jsonObject.optInt("photoSource");
            } catch (Exception e) {
                LogUtils.e(TAG, e.getMessage());
                sourceType = 0;
            }
            final int finalSourceType = sourceType;
            // Stored with SENDING status; only after a successful insert is the expansion attached
            // and the message queued, so photoSource 2 gives {"sendType":"4","photoSource":"2"}.
            ChatServiceManager.getInstance().insertOutgoingMessage(conversationType, targetId,
                    Message.SentStatus.SENDING, sightMessage,
                    new IMClient.ResultCallback<Message>() {
                        @Override
                        public void onSuccess(Message msg) {
                            resultCallback.onSuccess(msg);
                            msg.setCanIncludeExpansion(true);
                            HashMap<String, String> map1 = new HashMap<>();
                            map1.put("sendType", String.valueOf(4));
                            map1.put("photoSource", String.valueOf(finalSourceType));
                            msg.setExpansion(map1);
                            uploadController.enqueue(msg);
                        }

                        @Override
                        public void onError(IMClient.ErrorCode code) {
                            resultCallback.onError(code);
                        }
                    });
        }
    }
    /**
     * Returns silently, without calling resultCallback, when the URI string is empty or FileUtils
     * reports that no file exists. A non-null resultCallback is required once the insert
     * completes.
     */
    public void sendMedia(Context context,
                          Conversation.ConversationType conversationType, String targetId, Uri localPath, long sightDuration, int sourceType, IMClient.ResultCallback resultCallback) {
        MDLog.d(TAG, "sendMedia: " + localPath
                + ",conversationType = " + conversationType
                + ",targetId = " + targetId
                + ",duration = " + sightDuration
                + ",sourceType = " + sourceType);
        if(TextUtils.isEmpty(localPath.toString())){
            return;
        }

        if (!FileUtils.isFileExistsWithUri(context,localPath)) {
            return;
        }

        // The cast applies to sightDuration before the division, so the value must fit in an int;
        // integer division then drops the remainder, so 15500 becomes 15.
        MessageContent messageContent = SightMessage.obtain(context, localPath, (int) sightDuration / 1000);
        // The extra JSON looks like {"photoSource":1,"sendType":4}.
        JsonObject sightMessageExpansion = new JsonObject();
        sightMessageExpansion.addProperty("photoSource", sourceType);
        sightMessageExpansion.addProperty("sendType", 4);
        messageContent.setExtra(sightMessageExpansion.toString());

        Message message = new Message();
        message.setConversationType(conversationType);
        message.setTargetId(targetId);
        message.setContent(messageContent);

        // The image interceptor also screens sight messages; if it claims one, nothing is stored
        // or queued and resultCallback is not called.
        MessageInterceptorObjWrapper Wrapper = MessageInterceptorObjWrapper.Companion.obtain(message);
        if (ChatServiceManager.getInstance().getMessageInterceptor().interceptImageMessage(Wrapper)) {
            return;
        }
        ChatServiceManager.getInstance().insertOutgoingMessage(conversationType, targetId,
                Message.SentStatus.SENDING, messageContent,
                new IMClient.ResultCallback<Message>() {
                    @Override
                    public void onSuccess(Message msg) {
                        resultCallback.onSuccess(msg);
                        msg.setCanIncludeExpansion(true);
                        HashMap<String, String> map1 = new HashMap<>();
                        map1.put("sendType", String.valueOf(4));
                        map1.put("photoSource", String.valueOf(sourceType));
                        msg.setExpansion(map1);
                        uploadController.enqueue(msg);
                    }

                    @Override
                    public void onError(IMClient.ErrorCode code) {
                        resultCallback.onError(code);
                    }
                });

    }

    public final ThreadFactory createThreadFactory() {
        return new ThreadFactory() {
            @Override
            public Thread newThread(final Runnable runnable) {
                Thread result = new Thread(runnable, "Rong SendMediaManager");
                result.setDaemon(false);
                return result;
            }
        };
    }

    /**
     * Single-flight queue; onError, onSuccess and onCanceled advance it to the next
     * waiting message.
     */
    public class UploadController implements Runnable {
        /**
         * Messages wait here in arrival order. currentMessage is set while a send is in flight,
         * and both fields change only under the queue lock.
         */
        public final List<Message> queue = new ArrayList<>();
        public Message currentMessage;

        /**
         * Starts a send only when no message is current; otherwise the message waits until
         * dequeueNext reaches it.
         */
        public void enqueue(Message msg) {
            synchronized (queue) {
                queue.add(msg);
                if (currentMessage == null) {
                    currentMessage = queue.remove(0);
                    executor.submit(this);
                }
            }
        }

        public final void dequeueNext() {
            synchronized (queue) {
                if (queue.size() > 0) {
                    currentMessage = queue.remove(0);
                    executor.submit(this);
                } else {
                    currentMessage = null;
                }
            }
        }

        @Override
        public void run() {
            MessageContent content = currentMessage.getContent();
            if(content != null){
                boolean destruct = content.isDestruct();
            }
            // Status changes are written to currentMessage and pushed with refreshMessage; null is
            // passed where the image path passes "image".
            ChatServiceManager.getInstance().sendMediaMessage(currentMessage, null, null, new ICallback.ISendMediaMessageCallback() {
                @Override
                public void onAttached(Message message) {
                    // On attach, the message is marked SENDING again and refreshed.
                    currentMessage.setSentStatus(Message.SentStatus.SENDING);
                    ChatServiceManager.getInstance().refreshMessage(currentMessage);
                }

                @Override
                public void onCanceled(Message message) {
                    dequeueNext();
                }

                @Override
                public void onProgress(Message message, int i) {
                }

                @Override
                public void onError(Message message, IMClient.ErrorCode errorCode) {
                    // The FAILED status is set and refreshed before advancing, because dequeueNext
                    // replaces currentMessage.
                    currentMessage.setSentStatus(Message.SentStatus.FAILED);
                    ChatServiceManager.getInstance().refreshMessage(currentMessage);
                    dequeueNext();
                }

                @Override
                public void onSuccess(Message message) {
                    dequeueNext();
                }
            });
        }
    }
}
