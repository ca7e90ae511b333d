package com.rallenia.obteto.local.chat.imhelpernew.receive

import com.md.imlib.model.Message

/**
 * Callback for the result of a soulmate check; refreshUI and isExpired tell the receiver what to do
 * with the message, which may be null.
 */
interface SoulmateCheckListener{
    fun onCheckSuccess(message:Message?,refreshUI:Boolean,isExpired:Boolean)
}
