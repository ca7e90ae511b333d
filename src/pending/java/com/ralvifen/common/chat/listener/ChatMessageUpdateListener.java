/*
 * Contract for updating stored chat messages by integer message id. It covers a received-status
 * update for voice messages and expansion and content updates for three message kinds. Those three
 * report back through CallBack.
 */
package com.ralvifen.common.chat.listener;

public interface ChatMessageUpdateListener {

    /**
     * Two-outcome callback with no payload, so onFailed carries no error detail to the caller.
     */
    public interface CallBack {
        void onSuccess();

        void onFailed();
    }

    /***
     * 更新会话的消息状态
     */
    void updateVoiceMessageReceivedStatus(int messageId);

    /**
     * 更新好友推荐消息的内容
     */
    void updateFriendRecommendMessageExpansion(int messageId, String expansion, String content, CallBack callBack);

    /**
     * 更新拍照消息的拓展属性
     */
    void updateStraitPhotographyMessageExpansion(int messageId, String expansion, String content, int state, CallBack callBack);

    /**
     * 更新地图授权消息的拓展属性
     */
    void updateMapPermissionMessageExpansion(int messageId, String expansion, String content, CallBack callBack);
}
