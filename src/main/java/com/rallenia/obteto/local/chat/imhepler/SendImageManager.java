/*
 * Turns picked images into outgoing IM image or GIF messages and uploads them one at a time.
 * sendImage, doSendImage and queueImageMessage build the content or take it ready-made, and store
 * the message as SENDING through ChatServiceManager.insertOutgoingMessage unless saving is off.
 * They then tag the message with a sendType/photoSource expansion and pass it to UploadController.
 * The controller keeps one message in flight on the shared executor and starts the next when the
 * send callback reports an error, success or interception. After a successful upload,
 * recordMediaUpload caches the remote URL under a hash of the local file's bytes, so a later send
 * of the same bytes gets that URL preset, and it may report the send to the server.
 */
package com.rallenia.obteto.local.chat.imhepler;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.collection.LruCache;

import com.google.gson.JsonObject;
import com.md.im.utils.IMUtils;
import com.md.imlib.IMClient;
import com.md.imlib.model.Conversation;
import com.md.imlib.model.Message;
import com.md.imlib.model.MessageContent;
import com.md.imlib.model.UserInfo;
import com.md.message.GIFMessage;
import com.md.message.ImageMessage;
import com.md.message.MediaMessageContent;
import com.rallenia.obteto.common.YacBaseApplication;
import com.rallenia.obteto.common.chat.ChatServiceManager;
import com.rallenia.obteto.common.chat.MessageInterceptorObjWrapper;
import com.rallenia.obteto.common.chat.listener.ISendMediaMessageCallbackWrapper;
import com.rallenia.obteto.common.net.adapter.BaseObserver;
import com.rallenia.obteto.common.utils.LogUtils;
import com.rallenia.obteto.http.NetworkManager;
import com.rallenia.obteto.local.chat.config.PictureMimeType;
import com.rallenia.obteto.local.chat.entity.LocalMedia;
import com.rallenia.obteto.local.chat.entity.PaperMessage;
import com.rallenia.obteto.local.chat.imhelpernew.convert.TypeConvert;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import utils.UserInfoServiceManager;

/**
 * 对图片进行预处理操作
 * <p>
 * 该单例管理只提供对具体发送消息的控制
 * 逻辑接口观察通过消息的扩展来观察处理
 */
public class SendImageManager {
    /**
     * Maps a file key from getFileKey, which is a hash of the local file's content, to the media
     * URL recorded after a successful upload; it holds at most 100 entries and evicts the least
     * recently used.
     */
    public final LruCache<String, Uri> uriCache = new LruCache<>(100);
    public final LruCache<String, String> digestCache = new LruCache<>(3);
    /**
     * Set once by the constructor; UploadController submits itself to this pool.
     */
    public ExecutorService executor;
    public final UploadController uploadController;

    /**
     * Holder idiom: the JVM creates the instance when getInstance first touches this class, and
     * class initialization makes that creation thread-safe without explicit locking.
     */
    public static class SingletonHolder {
        public final static SendImageManager instance = new SendImageManager();
    }

    public static SendImageManager getInstance() {
        return SendImageManager.SingletonHolder.instance;
    }

    /**
     * The executor must exist before the controller runs, because UploadController.enqueue submits
     * to it immediately when idle.
     */
    public SendImageManager() {
        executor = createExecutor();
        uploadController = new UploadController();
    }

    /**
     * Returns the existing pool if one is set. With one core thread, no upper bound and a
     * SynchronousQueue, each submit goes straight to an idle thread or to a new one, and threads
     * beyond the core one exit after 60 idle seconds.
     */
    public final ExecutorService createExecutor() {
        if (executor == null) {
            executor = new ThreadPoolExecutor(/* core thread pool size */1,
                    /* max thread pool size */Integer.MAX_VALUE,
                    /* keepAlive */60, TimeUnit.SECONDS,/* time unit for keepAlive */
                    new SynchronousQueue<Runnable>(), createThreadFactory()/* A new thread factory. */);
        }
        return executor;
    }

    /**
     * Hashes the stream at uri with MD5 and SHA-1 in a single pass, because gdis wraps dis and
     * every read updates both digests. The result is lowercase hex MD5, a dash, then hex SHA-1,
     * which is 32 + 1 + 40 = 73 characters. Returns null when the resolver gives no stream or
     * anything is thrown.
     */
    public final String computeFileKey(Context context, Uri uri) {
        InputStream input = null;
        BufferedInputStream bis = null;
        DigestInputStream dis = null;
        DigestInputStream gdis = null;
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            MessageDigest gmd5 = MessageDigest.getInstance("SHA-1");
            input = context.getContentResolver().openInputStream(uri);
            if (input == null) {
                return null;
            }
            bis = new BufferedInputStream(input);
            dis = new DigestInputStream(bis, md5);
            gdis = new DigestInputStream(dis, gmd5);
            // Reading to end of stream is what feeds both digests; the buffered bytes themselves
            // are thrown away.
            byte[] buffer = new byte[1024];
            while (gdis.read(buffer) != -1) {
            }
            MessageDigest digest = dis.getMessageDigest();
            MessageDigest gdigest = gdis.getMessageDigest();
            byte[] digestResult = digest.digest();
            byte[] gdigestResult = gdigest.digest();
            StringBuilder sb = new StringBuilder();
            StringBuilder gsb = new StringBuilder();
            for (byte b : digestResult) {
                // Masking with 0xFF makes the byte unsigned before formatting, so byte -5 becomes
                // 251 and prints as "fb"; %02x keeps the leading zero, so 10 prints as "0a".
                sb.append(String.format("%02x", b & 0xFF));
            }
            for (byte b : gdigestResult) {
                gsb.append(String.format("%02x", b & 0xFF));
            }
            return sb.append("-").append(gsb).toString();
        } catch (Throwable ignore) {
            return null;
        } finally {
            // An IOException from any close is only printed, and the value already returned by the
            // try block stands.
            try {
                if (gdis != null) {
                    gdis.close();
                }
                if (dis != null) {
                    dis.close();
                }
                if (bis != null) {
                    bis.close();
                }
                if (input != null) {
                    input.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns null unless the content is media with a local path. Saved messages, meaning id not
     * 0, check digestCache first and store a newly computed non-empty key. Messages with id 0 are
     * hashed again on every call.
     */
    public final String getFileKey(final Message message) {
        if (!(message.getContent() instanceof MediaMessageContent)) {
            return null;
        }
        if (((MediaMessageContent) message.getContent()).getLocalPath() == null) {
            return null;
        }
        if (message.getMessageId() != 0) {
            String cachedKey = digestCache.get(message.getMessageId() + ((MediaMessageContent) message.getContent())
                    .getLocalPath().toString());
            if (!TextUtils.isEmpty(cachedKey)) {
                return cachedKey;
            }
        }
        String fileKey = computeFileKey(YacBaseApplication.context, ((MediaMessageContent) message.getContent())
                .getLocalPath());
        if (message.getMessageId() != 0 && !TextUtils.isEmpty(fileKey)) {
            digestCache.put(message.getMessageId() + ((MediaMessageContent) message.getContent())
                    .getLocalPath().toString(), fileKey);
        }
        return fileKey;
    }

    /**
     * 把已经序列化的的消息载体转化为MessageContent
     *
     */
    public MessageContent parseImageContent(String messageContentStr) {
        // Accepts serialized content as JSON, and "mThumUri" takes precedence over "filePath".
        // Returns null for empty input, for malformed JSON after printing the stack trace, or when
        // neither key is present.
        MessageContent messageContent = null;
        if (!TextUtils.isEmpty(messageContentStr)) {
            try {
                JSONObject messageContentJobj = new JSONObject(messageContentStr);
                if (messageContentJobj.has("mThumUri")) {
                    messageContent = ImageMessage.obtain(toUri(messageContentJobj.optString("mThumUri")),
                            messageContentJobj.optBoolean("isFull", true));
                } else if (messageContentJobj.has("filePath")) {
                    String filePath = messageContentJobj.optString("filePath");
                    if (filePath.startsWith("https://") || filePath.startsWith("http://")) {
                        messageContent = ImageMessage.obtain();
                        ((ImageMessage) messageContent).setRemoteUri(Uri.parse(filePath));
                        ((ImageMessage) messageContent).setThumUri(Uri.parse(filePath));
                    } else {
                        messageContent = ImageMessage.obtain(toUri(messageContentJobj.optString("filePath")), true);
                    }
                }
                if (messageContent != null) {
                    messageContent.setExtra(messageContentJobj.optString("extra"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return messageContent;
    }

    /**
     * A GIF mime type yields a GIFMessage, and isFull is not used for it; every other type yields
     * an ImageMessage carrying the isFull flag.
     */
    public final MessageContent buildImageContent(boolean isFull, String imageMimeType, Uri imgUri) {
        if (PictureMimeType.isGif(imageMimeType)) {
            return GIFMessage.obtain(imgUri);
        }
        return ImageMessage.obtain(imgUri, isFull);
    }

    public MessageContent parsePaperContent(String messageContentStr) {
        // Builds a PaperMessage whose local path and thumbnail are the same URI from toUri. Empty
        // input, malformed JSON or a missing "filePath" give null.
        MessageContent messageContent = null;
        if (!TextUtils.isEmpty(messageContentStr)) {
            try {
                JSONObject messageContentJobj = new JSONObject(messageContentStr);
                if (messageContentJobj.has("filePath")) {
                    PaperMessage paperMessage = new PaperMessage();
                    paperMessage.setLocalPath(toUri(messageContentJobj.optString("filePath")));
                    paperMessage.setThumUri(paperMessage.getLocalUri());
                    messageContent = paperMessage;
                }
                if (messageContent != null) {
                    // getString throws when "extra" is missing, and the empty catch swallows the
                    // exception. Because messageContent was already assigned, the PaperMessage is
                    // still returned, only without an extra.
                    messageContent.setExtra(messageContentJobj.getString("extra"));
                }
            } catch (JSONException e) {
            }
        }
        return messageContent;
    }

    @NonNull
    public final Uri toUri(@NonNull String uriPath) {
        if (!uriPath.startsWith("content://") && !uriPath.startsWith("file://")) {
            uriPath = "file://" + uriPath;
        }
        return Uri.parse(uriPath);
    }

    /**
     * Null when the message yields no file key, or when no upload URL was recorded for that key by
     * recordMediaUpload.
     */
    public final Uri getCachedUriForMessage(Message message) {
        String key = getFileKey(message);
        return key == null ? null : uriCache.get(key);
    }

    /**
     * Does nothing when no file key can be derived, for example for content without a local path
     * or a file that cannot be opened.
     */
    public final void putCachedUri(Message message, Uri mediaUrl) {
        String key = getFileKey(message);
        if (key != null) {
            uriCache.put(key, mediaUrl);
        }
    }


    /**
     * 给上传功能代码提供用户图片消息发送
     * 处理逻辑
     * 1.无论是否需要用户发送成功或者失败 都先对消息进行存库
     * 2.对消息进行发送状态标识
     * 3.对消息进行扩展
     * 4.通过发送队列机制，顺序请求图片上传
     *
     * @param fullImage        是否发送全图
     * @param updateNeedReplay 是否更新服务器回执
     */
    public void sendImage(Conversation.ConversationType conversationType, String targetId, @NonNull LocalMedia localMedia,
                          boolean fullImage, int sourceType, boolean updateNeedReplay, IMClient.ResultCallback resultCallback) {
        // Always saves to the database, so the message goes through the full status flow described
        // on doSendImage.
        doSendImage(conversationType, targetId, localMedia, fullImage, true,
                sourceType, updateNeedReplay, resultCallback);
    }

    /**
     * 对于存库的数据
     * 走全部流程
     * 对于不需要存库的流程
     * 会漏掉消息的状态流动
     */
    public void doSendImage(Conversation.ConversationType conversationType, String targetId, @NonNull LocalMedia localMedia, boolean fullImage,
                     boolean saveToDb, int sourceType, boolean updateNeedReplay, IMClient.ResultCallback resultCallback) {
        // With no path nothing is sent and resultCallback is not called; the same silent return
        // happens when URI parsing fails below.
        if (localMedia.getRealPath() == null) return;
        String mimeType = localMedia.getMimeType();
        String realPath = localMedia.getRealPath();
        if (!realPath.startsWith("content://") && !realPath.startsWith("file://")) {
            realPath = "file://" + realPath;
        }
        Uri imgUri;
        try {
            imgUri = Uri.parse(realPath);
        } catch (Exception e) {
            return;
        }
        MessageContent messageContent = buildImageContent(fullImage, mimeType, imgUri);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode reads width and height without allocating pixels; if the file
        // cannot be decoded, outWidth and outHeight are set to -1 and are sent that way.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imgUri.getPath(), options);
        // The extra JSON travels with the content, for example
        // {"w":1080,"h":1920,"photoSource":1,"sendType":4,"updateMessageToReplied":true}.
        JsonObject imgMessageExpansion = new JsonObject();
        imgMessageExpansion.addProperty("w", options.outWidth);
        imgMessageExpansion.addProperty("h", options.outHeight);
        imgMessageExpansion.addProperty("photoSource", sourceType);
        imgMessageExpansion.addProperty("sendType", 4);
        imgMessageExpansion.addProperty("updateMessageToReplied", updateNeedReplay);
        messageContent.setExtra(imgMessageExpansion.toString());
        Message message = new Message();
        if (!saveToDb) {
            message.setUId(IMUtils.getMID());
        }
        message.setSaveToDB(saveToDb);
        message.setConversationType(conversationType);
        message.setTargetId(targetId);
        message.setContent(messageContent);

        message.setSenderUserId(UserInfoServiceManager.INSTANCE.getUserId());
        //设置消息的发送者
        message.setObjectName(new TypeConvert().getTagNameFromMessageContent(messageContent));
        MessageInterceptorObjWrapper Wrapper = MessageInterceptorObjWrapper.Companion.obtain(message);
        UserInfo userInfo = new UserInfo(UserInfoServiceManager.INSTANCE.getUserId(), UserInfoServiceManager.INSTANCE.getNickName(), null);
        message.getContent().setUserInfo(userInfo);//设置消息的发送者信息
        // If the interceptor claims the message, it is neither stored nor uploaded, and
        // resultCallback is never called.
        if (ChatServiceManager.getInstance().getMessageInterceptor().interceptImageMessage(Wrapper)) {
            return;
        }
        // In this branch insertOutgoingMessage receives only the content, with SENDING status; the
        // Message built above is used here only for the interceptor check.
        if (message.isSaveToDB()) {
            ChatServiceManager.getInstance().insertOutgoingMessage(conversationType, targetId,
                    Message.SentStatus.SENDING, messageContent,
                    new IMClient.ResultCallback<Message>() {
                        @Override
                        public void onSuccess(Message msg) {
                            // The caller hears about the stored message before the upload is
                            // queued. The expansion then gets string copies of sendType and
                            // photoSource, such as {"sendType":"4","photoSource":"1"}, and
                            // recordMediaUpload later tests photoSource against "1".
                            if (resultCallback != null) {
                                resultCallback.onSuccess(msg);
                            }
                            msg.setCanIncludeExpansion(true);
                            HashMap<String, String> map1 = new HashMap<>();
                            map1.put("sendType", String.valueOf(4));
                            map1.put("photoSource", String.valueOf(sourceType));
                            msg.setExpansion(map1);
                            uploadController.enqueue(msg);
                        }

                        @Override
                        public void onError(IMClient.ErrorCode code) {
                            if (resultCallback != null) {
                                resultCallback.onError(code);
                            }
                        }
                    });
        } else {
            // Without a database row, the built message itself is passed to the callback and
            // queued at once.
            if (resultCallback != null) {
                resultCallback.onSuccess(message);
            }
            message.setCanIncludeExpansion(true);
            HashMap<String, String> map1 = new HashMap<>();
            map1.put("sendType", String.valueOf(4));
            map1.put("photoSource", String.valueOf(sourceType));
            message.setExpansion(map1);
            uploadController.enqueue(message);
        }
    }

    /**
     * 使用制造好的图片消息{@link ImageMessage} 和
     * {@link GIFMessage}
     * 发送用户图片{@link ImageMessage} or {@link GIFMessage}
     *
     */
    public void queueImageMessage(Message message,
                                  IMClient.ResultCallback resultCallback) {
        // Stores an already built image or GIF message and queues it, without the interceptor or
        // the extra building done by doSendImage. photoSource is read from the content's extra
        // JSON: optInt gives 0 when the key is absent, and a null or malformed extra is logged and
        // also gives 0.
        Conversation.ConversationType conversationType = message.getConversationType();
        String targetId = message.getTargetId();
        MessageContent messageContent = message.getContent();
        String exback = messageContent.getExtra();
        int sourceType;
        try {
            JSONObject jsonObject = new JSONObject(exback);
            sourceType = jsonObject.optInt("photoSource");
        } catch (Exception e) {
            LogUtils.e("send image", e.getMessage());
            sourceType = 0;
        }
        // Copied into a final local because the anonymous callback captures it.
        final int finalSourceType = sourceType;
        ChatServiceManager.getInstance().insertOutgoingMessage(conversationType, targetId,
                Message.SentStatus.SENDING, messageContent,
                new IMClient.ResultCallback<Message>() {
                    @Override
                    public void onSuccess(Message msg) {
                        if (resultCallback != null) {
                            resultCallback.onSuccess(msg);
                        }
                        msg.setCanIncludeExpansion(true);
                        HashMap<String, String> map1 = new HashMap<>();
                        map1.put("sendType", String.valueOf(4));
                        map1.put("photoSource", String.valueOf(finalSourceType));
                        msg.setExpansion(map1);
                        uploadController.enqueue(msg);
                    }

                    @Override
                    public void onError(IMClient.ErrorCode code) {
                        if (resultCallback != null) {
                            resultCallback.onError(code);
                        }
                    }
                });
    }

    /**
     * Every pool thread gets the same fixed name and is created as non-daemon.
     */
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
     * Single-flight queue: currentMessage stays set from the start of a send until dequeueNext
     * replaces or clears it, and both fields change only under the queue lock. enqueue starts work
     * only when idle; otherwise the message waits, so uploads run in arrival order.
     */
    public class UploadController implements Runnable {
        public final List<Message> queue = new ArrayList<>();
        public Message currentMessage;

        public void enqueue(Message msg) {
            synchronized (queue) {
                queue.add(msg);
                if (currentMessage == null) {
                    currentMessage = queue.remove(0);
                    executor.submit(this);
                }
            }
        }

        /**
         * Called from the send callbacks; it takes the oldest waiting message, or clears
         * currentMessage so that the next enqueue starts work itself.
         */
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
            // Presets the media URL from uriCache when the same file content was uploaded before;
            // when there is no cached entry, the URL is set to null.
            Uri cachedPath = getCachedUriForMessage(currentMessage);
            ((MediaMessageContent) currentMessage.getContent()).setMediaUrl(cachedPath);
            ChatServiceManager.getInstance().sendMediaMessage(currentMessage, "image", null, new ISendMediaMessageCallbackWrapper() {
                @Override
                public void onAttached(Message message) {
                }

                @Override
                public void onError(Message message, IMClient.ErrorCode errorCode) {
                    dequeueNext();
                }

                @Override
                public void onSuccess(Message message) {
                    // The success is recorded before advancing, so the URL is already cached when
                    // the next queued message looks it up.
                    recordMediaUpload(message);
                    dequeueNext();
                }

                @Override
                public void onProgress(Message message, int i) {
                }

                @Override
                public void onCanceled(Message message) {
                }

                @Override
                public void onIntercepted(Message message) {
                    dequeueNext();
                }
            });
        }
    }

    /**
     * Caches the uploaded media URL under the message's file key. Only when the expansion has
     * photoSource "1" does it report the send to the server, using type 2 for group conversations
     * and 1 for any other. A group target "g7" with an empty UId sends {type:2,
     * conversation_id:"g7", msg_id:"UNKNOWN"}. The report's outcome is ignored, and any exception
     * is printed and dropped.
     */
    public final void recordMediaUpload(Message msg) {
        try {
            if (msg.getContent() instanceof MediaMessageContent) {
                putCachedUri(msg, ((MediaMessageContent) msg.getContent()).getMediaUrl());
            }
            if (msg.getExpansion() != null) {
                if (msg.getExpansion().containsKey("photoSource") && msg.getExpansion().get("photoSource").equals("1")) {
                    Map<String, Object> paramsMap = new HashMap<>();
                    if (msg.getConversationType() == Conversation.ConversationType.GROUP) {
                        paramsMap.put("type", 2);
                    } else {
                        paramsMap.put("type", 1);
                    }
                    paramsMap.put("conversation_id", !TextUtils.isEmpty(msg.getTargetId()) ? msg.getTargetId() : "");
                    paramsMap.put("msg_id", !TextUtils.isEmpty(msg.getUId()) ? msg.getUId() : "UNKNOWN");
                    NetworkManager.reportImageMessageSent(paramsMap, true, new BaseObserver<String>() {
                        @Override
                        public void onSuccess(String response) {

                        }

                        @Override
                        public void onFailure(String msg) {

                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
