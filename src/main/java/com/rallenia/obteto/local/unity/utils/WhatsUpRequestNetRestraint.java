package com.rallenia.obteto.local.unity.utils;

import com.rallenia.obteto.local.view.ChatSendWhatsUpView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

/**
 * Static registry of views waiting on a per-user countdown; views are held until the user's entry
 * is notified or cleared.
 */
public class WhatsUpRequestNetRestraint {

    /**
     * A plain ArrayList, so unlike viewMap it is not safe for concurrent use.
     */
    public final static List keyList = new ArrayList();
    public final static ConcurrentHashMap viewMap = new ConcurrentHashMap();

    public static void addView(String userId, ChatSendWhatsUpView ivImage) {
        // Creates the user's list atomically once; later calls add to the same list.
        viewMap.computeIfAbsent(userId, (Function<String, CopyOnWriteArrayList>) WhatsUpRequestNetRestraint::createViewList);
        ((CopyOnWriteArrayList) viewMap.get(userId)).add(ivImage);

    }

    public static void removeKey(String userId) {
        viewMap.remove(userId);
        keyList.remove(userId);
    }

    public static void clearAll() {
        viewMap.clear();
        keyList.clear();
    }

    public static CopyOnWriteArrayList createViewList(String userId) {
        return new CopyOnWriteArrayList();
    }

    /**
     * Every registered view is told once, then the user's views and key are dropped, so later
     * calls for that user do nothing until views are added again. The key is dropped even when no
     * view waited, so the next view for that user can request again.
     */
    public static void notifyCountDown(String userId) {
        CopyOnWriteArrayList ivImage = (CopyOnWriteArrayList) viewMap.get(userId);
        if (ivImage != null) {
            for (Object result : ivImage) {
                ((ChatSendWhatsUpView) result).getChatCountDown(userId);
            }
        }
        removeKey(userId);
    }
}
