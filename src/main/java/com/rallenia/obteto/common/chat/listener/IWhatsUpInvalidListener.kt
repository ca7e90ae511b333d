/*
 * Receives, in one list, the ids whose status expired or was refreshed.
 */
package com.rallenia.obteto.common.chat.listener

interface IWhatsUpInvalidListener {
    fun whatsUpInvalid(targetIdList : ArrayList<String>)
}
