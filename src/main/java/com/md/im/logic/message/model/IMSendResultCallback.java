package com.md.im.logic.message.model;

/**
 * It has a single abstract method, so a lambda can implement it.
 */
public interface IMSendResultCallback {
    /**
     * 消息发送结果回调
     * @param resultCode 结果码
     */
    void onSendResult(int resultCode);
}
