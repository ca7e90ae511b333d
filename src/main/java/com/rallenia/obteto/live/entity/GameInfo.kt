/*
 * Pairs a room config entry with a mutable selected flag and adapter view type.
 */
package com.rallenia.obteto.live.entity

import com.obteto.liveroom.proto.api.party.ApiRoomBaseConfig
import com.chad.library.adapter.base.entity.MultiItemEntity

class GameInfo(
    var selected: Boolean,
    val info: ApiRoomBaseConfig.PartRoomAuthInfo,
    override val itemType: Int,
) : MultiItemEntity {
}
