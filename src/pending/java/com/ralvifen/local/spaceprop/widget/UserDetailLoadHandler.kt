/*
 * Calls host.onMembersReady at most once, and only when the conversation has at least one group
 * member.
 */
package com.ralvifen.local.spaceprop.widget

import com.ralvifen.local.model.GroupConversationBean

import unnamed.RenovationHost

class UserDetailLoadHandler(private val host: unnamed.RenovationHost) : Function1<GroupConversationBean, Unit> {
    override fun invoke(it: GroupConversationBean) {
        for (model in it.groupMembers) {
            host.onMembersReady()

            break
        }
    }
}
