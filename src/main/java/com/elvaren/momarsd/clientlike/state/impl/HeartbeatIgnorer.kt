/*
 * Heartbeat callback that discards every heartbeat it receives without acting on it.
 */
package com.elvaren.momarsd.clientlike.state.impl

import com.elvaren.mobusd.client.entity.MoMarsHeartbeat

internal object HeartbeatIgnorer : (MoMarsHeartbeat) -> Unit {
    override fun invoke(info: MoMarsHeartbeat) {
        // 心跳信息不做处理
    }
}
