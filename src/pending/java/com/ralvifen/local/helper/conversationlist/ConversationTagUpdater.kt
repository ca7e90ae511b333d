/*
 * Sets the tag on the bean it receives, then publishes the bean it was built with on the
 * conversation update subject.
 */
package com.ralvifen.local.helper.conversationlist

import com.ralvifen.local.model.ImConversationsBean

class ConversationTagUpdater(private val imConversationsBean: ImConversationsBean) : (ImConversationsBean) -> Unit {

    override fun invoke(it: ImConversationsBean) {
        // relationship 字段不为 1 时打上标记
        it.tag = it.relationship != "1"
        ConversationListHandlerUtils.conversationUpdateSubject.onNext(imConversationsBean)
    }

}
