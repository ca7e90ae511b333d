/*
 * Callback that receives a list of local messages for a recall and marks the recalled message id
 * as withdrawn in the MoMars service. It chooses user or server withdrawal by selfRecall, then
 * hands the result to RecallStatusCallback, or to RecallFailedLogger on failure.
 */
package com.elvaren.momarsd.clientlike.state.impl

import com.elvaren.mobusd.client.MoMarsService
import com.elvaren.momarsd.clientlike.model.message.Message
import com.elvaren.momarsd.clientlike.model.message.RecallMessage
import com.elvaren.momarsd.momars_local_message.MomarsLocal

internal class RecallStatusUpdater(
	private val recallMessage: RecallMessage,
	private val message: Message,
) : (List<MomarsLocal.LpcMessage>) -> Unit {
	override fun invoke(messages: List<MomarsLocal.LpcMessage>) {
		MoMarsService.setMessageStatus(
			listOf(recallMessage.recallMsgId),
			if (recallMessage.selfRecall) {
				MomarsLocal.LpcMessageStatus.LpcMessageStatus_User_Withdraw
			} else {
				MomarsLocal.LpcMessageStatus.LpcMessageStatus_Server_Withdraw
			},
			RecallStatusCallback(
				messages = messages,
				message = message,
				recallMessage = recallMessage,
			),
			RecallFailedLogger,
		)
	}
}
