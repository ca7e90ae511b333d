/*
 * Relays connection state changes to the connection listener held by SelfIMClientProxyImpl,
 * converting the status with toRongConnectionStatus. When no listener is set, it returns before
 * converting.
 */
package com.elvaren.improxy.compat.imlib

import com.elvaren.improxy.compat.imlib.common.toRongConnectionStatus
import com.elvaren.momarsd.clientlike.model.ConnectionStatus

object ConnectionStatusChanged:(status: ConnectionStatus, userId: Int?, errorMessage:String?)->Unit{
    override fun invoke(status: ConnectionStatus, userId: Int?, errorMessage: String?) {
        SelfIMClientProxyImpl.connectionListener ?: return
        val connectStatus = status.toRongConnectionStatus()
        SelfIMClientProxyImpl.connectionListener?.onChanged(connectStatus)
    }
}
