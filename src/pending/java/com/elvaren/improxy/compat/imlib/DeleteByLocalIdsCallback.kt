/*
 * Deletes a list of messages from the local database by their ids. The localDbId of each Message
 * is collected into a LongArray and passed to IMClient's deleteMessagesByDbIds. The optional
 * success and error callbacks are wrapped so that null ones do nothing.
 */
package com.elvaren.improxy.compat.imlib

import com.elvaren.momarsd.clientlike.IMClient
import com.elvaren.momarsd.clientlike.model.IMError
import com.elvaren.momarsd.clientlike.model.message.Message

class DeleteByLocalIdsCallback(
    private val onSuccess: (() -> Unit)?,
    private val onError: ((IMError) -> Unit)?
) : Function1<List<Message>, Unit> {
    override fun invoke(messages: List<Message>) {
        IMClient.getInstance().deleteMessagesByDbIds(
            messages.mapTo(ArrayList(messages.size)) { it.localDbId }.toLongArray(),
            DeleteByLocalIdsOnSuccess(onSuccess),
            DeleteByLocalIdsInnerErrorHandler(onError)
        )
    }
}
