package com.rallenia.obteto.local.chat.conversation.utils

import android.content.Context
import com.rallenia.obteto.common.utils.MMKVHelper

/**
 * The last height the soft keyboard showed at, kept across launches so boards opened in its place
 * take the same height.
 */
object SoftKeyboardUtil {
    private const val KEY_SOFT_KEYBOARD_HEIGHT = "soft_keyboard_height"

    @JvmStatic
    fun setSoftKeyBoardHeight(height: Int, context: Context?) {
        if (height > 0) {
            MMKVHelper.putValue(KEY_SOFT_KEYBOARD_HEIGHT, height)
        }
    }

    @JvmStatic
    @JvmOverloads
    fun getSoftKeyboardHeight(context: Context? = null): Int =
        MMKVHelper.getValue(KEY_SOFT_KEYBOARD_HEIGHT, 0)
}
