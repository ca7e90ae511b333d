/*
 * Maps message send states to integer codes and back.
 */
package com.elvaren.momarsd.clientlike.model.message

/**
 * 消息发送状态的封装
 */
enum class SendStatus(val value: Int) {


    /**
     * 准备发送
     */
    TO_SEND(0),
    /**
     * 发送中
     */
    SENDING(1),
    /**
     * 已发送（服务器未确认）
     */
    SENT(2),
    /**
     * 发送失败
     */
    FAILED(3),
    /**
     *  已收到确认
     */
    RECEIVED(4),
    /**
     * 用户已读
     */
    READ(5);

    companion object {

        /**
         * Scans all six constants. An unmatched code such as 9 falls back to TO_SEND rather than
         * failing.
         */
        fun valueOf(value: Int): SendStatus {
            for (item in values()) {
                if (item.value == value) {
                    return item
                }
            }
            return TO_SEND
        }
    }

}
