/*
 * Hands a conversation bean straight to the given callback, without any caching or changes.
 */
package com.rallenia.obteto.local.helper.conversationlist

import com.rallenia.obteto.local.model.ImConversationsBean

internal fun notifyCallback(
    bean: ImConversationsBean,
    callback: (ImConversationsBean) -> Unit
) {
    callback(bean)
}
