/*
 * Callback contract that hands its implementer a list of target ID strings.
 */
package com.ralvifen.common.chat.listener

interface IWhatsUpInvalidListener {

    fun whatsUpInvalid(targetIdList: ArrayList<String>)
}
