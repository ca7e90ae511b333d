/*
 * Defines the chat tab of the main bottom bar, which takes its indices and name from
 * MainTabMode.ChatIm and shows a conversation list of type NORMAL.
 */
package com.ralvifen.local.bottomTab

import androidx.annotation.Keep
import androidx.fragment.app.Fragment

import com.ralvifen.local.bottomTab.MainTabMode.ChatIm
import com.ralvifen.local.fragment.ChatFragmentNew
import com.ralvifen.local.helper.conversationlist.ConversationListType
import com.rallenia.obteto.R

import unnamed.TabItem

@Keep
class ChatTab : TabItem() {
    override fun targetIconDay(): Int = R.drawable.icon_tab_chat
    override fun targetIconSelected(): Int = R.drawable.icon_tab_chat_selected
    override fun targetIconNight(): Int = R.drawable.icon_tab_chat_night
    override fun targetIconNightSelected(): Int = R.drawable.icon_tab_chat_night_selected

    /**
     * These are read from the enum's mutable fields on each call.
     */
    override fun tabIndex(): Int = ChatIm.tabIndex
    override fun pageIndex(): Int = ChatIm.pageIndex
    override fun tabName(): String = ChatIm.tabName

    /**
     * A new ChatFragmentNew is built on every call.
     */
    override fun targetFragment(): Fragment? = ChatFragmentNew.newInstance(
        ConversationListType.NORMAL
    )


}
