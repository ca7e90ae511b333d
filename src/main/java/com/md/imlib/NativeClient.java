/*
 * Keeps a registry that maps each message content type string to a handler instance and to a
 * reflective byte[] constructor for its content class. registerMessageType fills both maps from
 * the class's MessageTag annotation. newMessageContent later builds content from raw bytes through
 * the stored constructor, and getMessageHandler returns the handler, letting an optional
 * interceptor claim a type first. The shared instance exists only after
 * NativeClientHolder.getClient has run; until then getInstance returns null.
 */
package com.md.imlib;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;

import com.md.imlib.common.DeviceUtils;
import com.md.imlib.common.SavePathUtils;
import com.md.imlib.model.MessageContent;
import com.md.message.MessageHandler;

import java.io.File;
import java.lang.reflect.Constructor;
import java.util.HashMap;

public class NativeClient {
    private Context mContext;
    private String appKey = "obteto";
    private String curUserId = "userid";
    /**
     * Keyed by the MessageTag value. Registering the same type again replaces the earlier entry
     * through HashMap.put.
     */
    private HashMap<String, MessageHandler> messageHandlerMap;
    private HashMap<String, Constructor<? extends MessageContent>> messageContentConstructorMap;

    private MessageHandlerInterceptor messageHandlerInterceptor;

    // Returns the holder's current instance; it is created through NativeClientHolder.getClient
    public static NativeClient getInstance(Context context) {
        return NativeClientHolder.client;
    }

    public MessageHandler<? extends MessageContent> getMessageHandler(String contentType) {
        // The interceptor wins for any type it claims, even a registered one. Otherwise a type
        // that was never registered yields null.
        if (messageHandlerInterceptor != null && messageHandlerInterceptor.intecept(contentType)) {
            return messageHandlerInterceptor.getMessageHandler(contentType);
        }
        return messageHandlerMap.get(contentType);
    }

    public static class NativeClientHolder {
        private static NativeClient client;
        private NativeClientHolder() {}
        @SuppressLint("StaticFieldLeak")
        public static NativeClient getClient(Context context) {
            if (client == null) {
                // The context argument matters only on the first call; later calls return the
                // existing instance whatever they pass. Storing the application context keeps the
                // static instance from holding an Activity.
                client = new NativeClient(context.getApplicationContext());
            }
            return client;
        }
    }

    public Uri obtainMediaFileSavedUri() {
        // The final path segment is whatever DeviceUtils.ShortMD5 returns for the fixed appKey and
        // curUserId pair.
        String token = DeviceUtils.ShortMD5(2, new String[]{appKey, curUserId});
        String defaultSavePath = mContext.getFilesDir().getAbsolutePath();
        // The base is SavePathUtils's configured directory when one is set, else the app's files
        // directory. For example, with nothing set the result is the files directory, a separator,
        // then the token.
        return Uri.parse(SavePathUtils.getSavePath(defaultSavePath) + File.separator + token);
    }

    public NativeClient(Context context) {
        mContext = context;
        messageHandlerMap = new HashMap<>();
        messageContentConstructorMap = new HashMap<>();
    }

    public interface MessageHandlerInterceptor {
        boolean intecept(String contentType);
        MessageHandler getMessageHandler(String contentType);
    }

    /** Decodes data as the registered content class of contentType; null when none is registered. */
    public MessageContent newMessageContent(String contentType, byte[] data) {
        Constructor<? extends MessageContent> constructor = messageContentConstructorMap.get(contentType);
        if (constructor == null) {
            return null;
        }
        try {
            // Needed because registerMessageType finds the constructor with
            // getDeclaredConstructor, so it may be private or package-private.
            constructor.setAccessible(true);
            return constructor.newInstance((Object) data);
        } catch (Exception e) {
            // Any reflective failure, including an exception thrown inside the content
            // constructor, is printed and reported as null, the same result as an unknown type.
            e.printStackTrace();
            return null;
        }
    }

    public void registerMessageType(Class<? extends MessageContent> messageTypeClazz) {
        try {
            MessageTag messageTag = messageTypeClazz.getAnnotation(MessageTag.class);

            // Classes without a MessageTag annotation are skipped without any error.
            if (messageTag != null) {
                String contentType = messageTag.value();
                Constructor<? extends MessageContent> constructor = messageTypeClazz
                        .getDeclaredConstructor(byte[].class);
                // The handler class needs a public constructor taking Context (getConstructor).
                // The content class's byte[] constructor, by contrast, may be non-public.
                Constructor<? extends MessageHandler> msgHandlerConstructor = messageTag.messageHandler()
                        .getConstructor(Context.class);
                MessageHandler<? extends MessageContent> messageHandler = msgHandlerConstructor.newInstance(mContext);
                // Both puts run only after every lookup and the handler instantiation have
                // succeeded. This keeps the two maps in step, because any failure registers
                // neither entry.
                messageHandlerMap.put(contentType, messageHandler);
                messageContentConstructorMap.put(contentType, constructor);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passing null removes the interceptor, so lookups go back to the map alone.
     */
    public void setMessageHandlerInterceptor(MessageHandlerInterceptor messageHandlerInterceptor) {
        this.messageHandlerInterceptor = messageHandlerInterceptor;
    }
}
