/*
 * Passes the bean unchanged to the optional callback; with a null callback nothing happens.
 */
package com.ralvifen.local.helper.conversationlist

import com.rallenia.obteto.local.model.ImConversationsBean

fun requestChatListWithTagFailure(
    callback: ((list: ImConversationsBean) -> Unit)?,
    imConversationsBean: ImConversationsBean,
) {
    callback?.invoke(imConversationsBean)
}
