package com.elvaren.momarsd.clientlike.client

import com.elvaren.momarsd.clientlike.client.annotation.Ignore
import com.elvaren.momarsd.clientlike.model.ConnectOption
import com.elvaren.momarsd.clientlike.model.ConnectionStatus
import com.elvaren.momarsd.clientlike.model.IMError

/**
 * @param onSuccess -> userId
 * @param onError -> error detail
 */
typealias ConnectionCallback = ((userId: String) -> Unit)?
typealias ConnectionErrorCallback = ((error: IMError) -> Unit)?

interface IConnectionClient {
    fun getCurrentConnectionStatus(): ConnectionStatus
    // All callbacks are optional and default to null, so a caller may connect without observing
    // the result; onDatabaseOpened reports a Boolean code separately from connection success.
    fun connect(
        connectOption: ConnectOption,
        onSuccess: ConnectionCallback = null,
        onError: ConnectionErrorCallback = null,
        onDatabaseOpened: ((code: Boolean) -> Unit)? = null
    )

    // isReceivePush defaults to true; success reports a userId, matching the connect callback
    // type.
    fun logout(
        isReceivePush: Boolean = true,
        onSuccess: ConnectionCallback = null,
        onError: ConnectionErrorCallback = null
    )

    // Listeners are passed as lambdas, so removal needs the same function instance that was added.
    fun addConnectionStatusListener(@Ignore onStatusChanged: (ConnectionStatus, Int, String?) -> Unit)
    fun removeConnectionStatusListener(@Ignore onStatusChanged: (ConnectionStatus, Int, String?) -> Unit)
}
