package com.rallenia.obteto.local.chat.conversation.utils

/**
 * 会话页共用的状态
 */
class Constants {
    companion object {
        /**
         * 刚从输入框发出大字消息，消息列表首次绑定时读取并清除
         */
        private var sendBigText = false

        fun isSendBigText(): Boolean = sendBigText

        fun setSendBigText(send: Boolean) {
            sendBigText = send
        }
    }
}
