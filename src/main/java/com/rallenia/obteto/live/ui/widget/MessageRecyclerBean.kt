/*
 * Represents one line of chat text, where msgType carries an ARGB color int rather than a category
 * code. The factories build plain or highlighted text, or HTML with a bold name prefix for one's
 * own and received messages.
 */
package com.rallenia.obteto.live.ui.widget

import android.graphics.Color
import android.text.TextUtils
import com.md.imlib.model.Message
import com.rallenia.obteto.extend.getColor
import com.rallenia.obteto.live.R

data class MessageRecyclerBean (
    val msgId:String = "",
    val msgText:String,
    val msgType:Int = 0,
    val message: Message? = null) {

    companion object {

        /**
         * These color ints are computed once, when the companion object is first initialized.
         */
        val TYPE_SYSTEM = getColor(R.color.white_80)
        val TYPE_NORMAL = getColor(R.color.white_60)
        val TYPE_HIGH = Color.parseColor("#C3FFD0")

        fun obtain(text:String) : MessageRecyclerBean {
            return MessageRecyclerBean(msgText = text, msgType = TYPE_NORMAL)
        }

        fun obtainHigh(text:String) : MessageRecyclerBean {
            return MessageRecyclerBean(msgText = text, msgType = TYPE_HIGH)
        }

        /**
         * Name and text are HTML-escaped, so markup typed by a user shows literally. Your own name
         * is tinted #C3FFD0, the same color as TYPE_HIGH, and the result must be rendered as HTML.
         */
        fun obtainMineSend(msgId: String, name: String, text: String) : MessageRecyclerBean {
            return MessageRecyclerBean(msgId = msgId,
                msgText = "<b><font color='#C3FFD0' font-weigth='500' >${TextUtils.htmlEncode(name)}: </font></b>${TextUtils.htmlEncode(text)}",
                msgType = TYPE_NORMAL)
        }

        /**
         * Same as obtainMineSend, except the name is white.
         */
        fun obtainReceived(msgId: String, name: String, text: String) : MessageRecyclerBean {
            return MessageRecyclerBean(msgId = msgId,
                msgText = "<b><font color='#FFFFFF' font-weigth='500'>${TextUtils.htmlEncode(name)}: </font></b>${TextUtils.htmlEncode(text)}",
                msgType = TYPE_NORMAL)
        }
    }

}
