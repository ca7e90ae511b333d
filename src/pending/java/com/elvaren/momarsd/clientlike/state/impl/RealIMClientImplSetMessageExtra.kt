/*
 * Applies a new local extra string to a looked-up message and syncs it to local storage. When the
 * lookup yields null, it reports NOT_FIND_MESSAGE_FROM_LOCAL instead, and no success callback is
 * involved on either path.
 */
package com.elvaren.momarsd.clientlike.state.impl

import com.elvaren.mobusd.client.MoMarsService
import com.elvaren.momarsd.clientlike.client.MessageManager
import com.elvaren.momarsd.clientlike.model.ErrorCode
import com.elvaren.momarsd.clientlike.model.IMError
import com.elvaren.momarsd.clientlike.model.message.Message
import com.elvaren.momarsd.momars_local_message.MomarsLocal

class RealIMClientImplSetMessageExtra(
    private val onError: ((IMError) -> Unit)?,
    private val value: String
) : (Message?) -> Unit {
    override fun invoke(message: Message?) {
        if (message != null) {
            message.localExtra = value
            // Builds one LpcSyncLocalData from the message, using its localDbId as id and its
            // object name, search string and extra, with null strings replaced by an empty string.
            MoMarsService.syncLocalMessageData(
                listOf(message).map {
                    MomarsLocal.LpcSyncLocalData.newBuilder()
                        .setId(it.localDbId)
                        .setObjectName(
                            it.content.getObjectName(it.conversationType!!) ?: ""
                        )
                        .setExtraSearch(it.content.searchString ?: "")
                        .setExtraMessage(it.extra ?: "")
                        .setExtraLocal(MessageManager.getLocalExtraString(it))
                        .build()
                }
            )
        } else {
            // onError is reached only when the lookup produced no message; the sync path never
            // calls it.
            onError?.invoke(ErrorCode.NOT_FIND_MESSAGE_FROM_LOCAL)
        }
    }
}
