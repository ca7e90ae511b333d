/*
 * Callback for chat input actions: text, reply, emoji, voice, photo, video, map sharing and
 * extension clicks, each passing details such as sizes, urls, lengths, emoji JSON or picker modes.
 */
package com.rallenia.obteto.local.chat.callback;

import org.json.JSONArray;

public interface RongExtensionLocalTrackCallBack {
    void onLetsBonClick();

    void onTextSend(int size, boolean isPublic);

    void onWhatsUpClick();

    /**
     * This is the only method with an empty default body, so implementers need not override it;
     * all the other methods are abstract.
     */
    default void onWhatsUpPress(int duration) {
    }

    void onTextSendReply(String content, String replyType, int size, boolean isPublic);

    void onVoiceClick();

    void onVoiceSpeakClick(String url, int audiolength);

    void onEmojiSend(String emojiGroup, JSONArray emojiJSONArray);

    void onEmojiSendReply(String content, String replyType, JSONArray emojiJSONArray, String emojiGroup);

    void onExtendClick();

    void onPhotoClick(int isCamera, String isMulti, String filterMode);

    void onShareMapClick();

    void onVideoClick(String isMulti, String filterMode);
}
