/*
 * Reads and clears a boolean "isBlocked" flag kept as a JSON object in a message's extra string.
 * An empty, missing or unparseable extra counts as not blocked, and clearing only rewrites
 * messages that already carry the flag.
 */
package com.rallenia.obteto.local.chat.manager;

import android.text.TextUtils;

import com.md.imlib.model.Message;

import org.json.JSONObject;

public class BlockMessageManager {

    public static boolean isMessageBlocked(Message message) {
        String extra = message.getExtra();
        if (!TextUtils.isEmpty(extra)) {
            try {
                JSONObject jsonObject = new JSONObject(extra);
                // optBoolean gives false when the key is absent.
                return jsonObject.optBoolean("isBlocked");
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    public static void clearBlocked(Message message) {
        try {
            if (!TextUtils.isEmpty(message.getExtra())) {
                JSONObject jsonObject = new JSONObject(message.getExtra());
                if (jsonObject.has("isBlocked")) {
                    jsonObject.put("isBlocked", false);
                    message.setExtra(jsonObject.toString());
                }
            }
        } catch (Exception e) {
            // Failures are only printed, and the message keeps its old extra.
            e.printStackTrace();
        }
    }
}
