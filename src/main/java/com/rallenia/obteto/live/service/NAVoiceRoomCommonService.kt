/*
 * Fans each protobuf action out to every registered IPbService handler, each receiving the same
 * action, bytes and resolver. Handlers are kept in a companion-level CopyOnWriteArrayList, so they
 * can be added or removed while onAction is iterating.
 */
package com.rallenia.obteto.live.service

import com.google.protobuf.InvalidProtocolBufferException
import com.rallenia.obteto.common.services.BasePBService
import com.rallenia.obteto.common.services.IPbService
import com.rallenia.obteto.xarc.xrouter.ResultResolver
import org.json.JSONException
import java.util.concurrent.CopyOnWriteArrayList

class NAVoiceRoomCommonService : BasePBService() {
    companion object {
        const val SERVICE_NAME = "NAVoiceRoomCommonService"
        /**
         * Shared by all instances. Duplicates are kept, so a handler added twice runs twice, and
         * remove drops only one occurrence.
         */
        private val actionHandler = CopyOnWriteArrayList<IPbService>()

        fun addActionHandler(handler: IPbService) {
            actionHandler.add(handler)
        }

        fun removeActionHandler(handler: IPbService) {
            actionHandler.remove(handler)
        }
    }

    @Throws(InvalidProtocolBufferException::class, JSONException::class)
    override fun onAction(action: String, data: ByteArray, resolver: ResultResolver) {
        // Iterates a snapshot of the list. With no handlers, the resolver is never called.
        actionHandler.forEach { handle ->
            handle.onAction(action, data, resolver)
        }
    }

}
