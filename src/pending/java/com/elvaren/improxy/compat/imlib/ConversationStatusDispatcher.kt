/*
 * Packs a conversation status change into a ConversationStatusUpdate and hands it to
 * runOnMainThread, so the listener is not called directly from this invoke.
 */
package com.elvaren.improxy.compat.imlib

import com.elvaren.momarsd.clientlike.client.proxy.runOnMainThread
import com.elvaren.momarsd.clientlike.model.ConversationType
import com.elvaren.momarsd.clientlike.model.MuteType

object ConversationStatusDispatcher: (conversationType: ConversationType, targetId: String, muteStatus: MuteType?, isTop: Boolean?) -> Unit{

    override fun invoke(conversationType: ConversationType, targetId: String, muteStatus: MuteType?, isTop: Boolean?) {
        ConversationStatusUpdate(conversationType, targetId, muteStatus, isTop)
            .runOnMainThread()
    }

}
