/*
 * Derives a conversation's notification status from its mute type and reports it through the
 * callback.
 */
package com.elvaren.improxy.compat.imlib

import com.elvaren.momarsd.clientlike.model.MuteType
import io.rong.imlib.model.Conversation

internal class NotificationStatusSuccess internal constructor(
	private val callback: RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>
) : (com.elvaren.momarsd.clientlike.model.Conversation?) -> Unit {
	override fun invoke(conversation: com.elvaren.momarsd.clientlike.model.Conversation?) {
		// A null conversation produces no callback at all; UN_MUTE gives NOTIFY and every other
		// mute type gives DO_NOT_DISTURB.
		conversation?.let {
			if (it.muteType == MuteType.UN_MUTE) {
				callback.onSuccess(Conversation.ConversationNotificationStatus.NOTIFY)
			} else {
				callback.onSuccess(Conversation.ConversationNotificationStatus.DO_NOT_DISTURB)
			}
		}
	}
}
