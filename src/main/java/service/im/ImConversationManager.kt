/*
 * Tracks open conversations as a stack keyed by an integer id, through one lazily created shared
 * instance. Adding pushes an entry, the newest entry counts as current, and removing drops every
 * entry with that id, so the one beneath becomes current.
 */
package service.im

import kotlin.collections.ArrayDeque

class ImConversationManager private constructor() {

    companion object {

        val instance: ImConversationManager by lazy { ImConversationManager() }

    }

    private val conversationList: ArrayDeque<Pair<Int, ConversationInfoBean>> by lazy { ArrayDeque() }

    fun addCurrentConversation(uuid: Int, conversationBean: ConversationInfoBean?) {
        // A null bean is ignored, so nothing is pushed.
        conversationBean ?: return
        conversationList.add(Pair(uuid, conversationBean))
    }

    fun getCurrentConversation(): ConversationInfoBean? {
        if (conversationList.isEmpty()) return null
        return conversationList.last().second
    }

    fun removeConversation(uuid: Int) {
        conversationList.removeIf { it.first == uuid }
    }
}
