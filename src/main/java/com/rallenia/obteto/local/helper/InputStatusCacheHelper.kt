/*
 * Stores, per chat, when input status was last sent and received in an MMKV domain, and allows
 * sending only after four minutes have passed.
 */
package com.rallenia.obteto.local.helper

import com.rallenia.obteto.common.utils.MMKVHelper
import com.rallenia.obteto.local.service.GlobalSettingService

class InputStatusCacheHelper {
    companion object {
        const val INPUT_STATUS_CACHE_DOMAIN = "InputStatusCache"

        const val INPUT_STATUS_CACHE_SEND = "send"

        const val INPUT_STATUS_CACHE_RECEIVE = "receive"

        private fun outFourMin(time: Long): Boolean {
            val systemTime = GlobalSettingService.getServiceTimeWhatsUp()
            // Uses GlobalSettingService time in milliseconds. A send at T gives 3.0 at T+3 min,
            // which is false, and 5.0 at T+5 min, which is true; exactly 4.0 is still false.
            return ((systemTime - time).toFloat() / (60 * 1000)) > 4
        }

        fun canSend(chatId: String) = outFourMin(getSendTime(chatId))

        fun getSendTime(chatId: String): Long {
            // -1 marks a chat that has never sent, which makes canSend true.
            return MMKVHelper.getValue("${chatId}_$INPUT_STATUS_CACHE_SEND", -1L, INPUT_STATUS_CACHE_DOMAIN)
        }

        fun getReceiveTime(chatId: String): Long {
            return MMKVHelper.getValue("${chatId}_$INPUT_STATUS_CACHE_RECEIVE", -1L, INPUT_STATUS_CACHE_DOMAIN)
        }

        fun putSendTime(chatId: String, time: Long) {
            MMKVHelper.putValue("${chatId}_$INPUT_STATUS_CACHE_SEND", time, INPUT_STATUS_CACHE_DOMAIN)
        }

        fun putReceiveTime(chatId: String, time: Long) {
            MMKVHelper.putValue("${chatId}_$INPUT_STATUS_CACHE_RECEIVE", time, INPUT_STATUS_CACHE_DOMAIN)
        }
    }
}
