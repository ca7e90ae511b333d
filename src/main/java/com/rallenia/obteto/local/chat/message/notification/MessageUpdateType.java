/*
 * Parses a JSON payload into MessageUpdate and reports whether its type is exactly "newapply"; a
 * null parse result or a missing type gives false.
 */
package com.rallenia.obteto.local.chat.message.notification;

import com.rallenia.obteto.local.chat.entity.MessageUpdate;
import com.rallenia.obteto.xarc.xbase.utils.GsonUtils;

public class MessageUpdateType {
    public static boolean isNewApply(String content) {
        MessageUpdate msgUpdate = GsonUtils.getINSTANCE().fromJson(content, MessageUpdate.class);
        if (msgUpdate != null && msgUpdate.getType() != null) {
            return msgUpdate.getType().equals("newapply");
        }
        return false;
    }
}
