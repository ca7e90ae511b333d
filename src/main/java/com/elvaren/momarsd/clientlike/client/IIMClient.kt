package com.elvaren.momarsd.clientlike.client

import android.app.Application
import com.elvaren.momarsd.clientlike.model.InitOption

/**
 * Single facade combining message, config, conversation and connection clients.
 */
interface IIMClient : IMessageClient, IConfigClient, IConversationClient, IConnectionClient {
    fun getCurrentUserId(): String
    /**
     * Needs the Application context rather than an Activity context.
     */
    fun init(context: Application, initOption: InitOption)
}
