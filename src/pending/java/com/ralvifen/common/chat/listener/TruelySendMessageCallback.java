package com.ralvifen.common.chat.listener;

import com.elvaren.improxy.compat.imlib.IRongCallback;
import com.elvaren.improxy.compat.imlib.RongIMClient;

import io.rong.imlib.model.Message;

/**
 * Adds an onError overload that also carries a failure message text.
 */
public interface TruelySendMessageCallback extends IRongCallback.ISendMessageCallback {

    /**
     * 发送消息失败回调.
     *
     * @param message 发送失败的消息实体.
     * @param code 发送失败的错误码，用来识别点错误原因.
     * @param msg 失败提醒
     */
    void onError(Message message, RongIMClient.ErrorCode code, String msg);
}
