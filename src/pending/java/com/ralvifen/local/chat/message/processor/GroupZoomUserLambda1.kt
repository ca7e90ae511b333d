/*
 * Callback over a group conversation response that looks for the member whose userid equals the
 * stored userId and, on a match, resets the processor's zoom state and then calls its
 * switchZoomUser.
 */
package com.ralvifen.local.chat.message.processor

import com.ralvifen.local.model.GroupConversationBean
import io.rong.imlib.model.Conversation
import unnamed.SwitchActorZoomProcessor

class GroupZoomUserLambda1(
    private val userId: String,
    private val processor: SwitchActorZoomProcessor,

    ) : (GroupConversationBean) -> Unit {
    override fun invoke(response: GroupConversationBean) {
        for (members in response.groupMembers) {
            // Matching is exact string equality, and members that do not match are skipped.
            if (userId != members.userid) {
                continue  //这不是你查的人
            }

            SwitchActorZoomProcessor.resetZoomState(processor)

            members.userid
            members.nickname
            members.profile
            Conversation.ConversationType.GROUP
            SwitchActorZoomProcessor.getZoomCallback(processor)
            processor.switchZoomUser()
            throw NullPointerException()
        }

    }
}
