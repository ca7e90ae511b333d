/*
 * Mutable record of a MomarsLocal state type, link status, error code and message.
 */
package com.elvaren.mobusd.client.entity

import com.elvaren.momarsd.momars_local_message.MomarsLocal

data class MoMarsStateReport (
    var type: MomarsLocal.MoMarsStateType,
    var status: MomarsLocal.MomarsLongLinkStatus,
    var errorCode: Int,
    var msg: String
)
