package com.rallenia.obteto.local.chat.conversation.extension

import android.content.Context
import com.rallenia.obteto.local.chat.conversation.extension.component.emoticon.IEmoticonTab

/**
 * A module that adds to the chat input extension; it is set up once with the app key when the IM
 * layer starts.
 */
interface IExtensionModule {
    fun onInit(context: Context, appKey: String?)

    /** The emoticon tabs this module adds to the panel; null or empty when it adds none. */
    val emoticonTabs: List<IEmoticonTab>?
}
