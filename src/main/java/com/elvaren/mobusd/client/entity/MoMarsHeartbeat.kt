/*
 * Immutable pair of request and acknowledgement timestamps for one heartbeat.
 */
package com.elvaren.mobusd.client.entity

data class MoMarsHeartbeat(val reqTimestamp: Long,
                             val ackTimestamp: Long) {
}
