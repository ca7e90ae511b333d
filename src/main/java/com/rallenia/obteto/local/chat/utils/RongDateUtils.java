package com.rallenia.obteto.local.chat.utils;

import android.content.Context;

import com.md.imlib.model.Message;
import com.rallenia.obteto.common.utils.DateUtil;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Time labels of the chat list: the text of a message time, and whether a message shows its time
 * after the one before it.
 */
public class RongDateUtils {

    /**
     * A message shows its time when it comes more than this long after the message before it.
     */
    private static final long SHOW_TIME_INTERVAL = 3 * 60 * 1000L;

    /**
     * Ids of messages that have shown their time, so that they keep it when the list changes.
     */
    private static final Set<Integer> shownTimeIds = Collections.synchronizedSet(new HashSet<>());

    public static String formatTime(long time, Context context) {
        return DateUtil.INSTANCE.getFormattedTimeDifference(time);
    }

    public static void markTimeShown(Message message) {
        if (message != null) {
            shownTimeIds.add(message.getMessageId());
        }
    }

    public static boolean needShowTime(Message message, Message preMessage) {
        if (message == null) {
            return false;
        }
        if (shownTimeIds.contains(message.getMessageId())) {
            return true;
        }
        return preMessage == null || message.getSentTime() - preMessage.getSentTime() > SHOW_TIME_INTERVAL;
    }
}
