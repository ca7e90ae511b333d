/*
 * A trimmed room record, built from constructor values or refreshed in place by parse; the group
 * chat id starts null and is set only by parse or directly.
 */
package com.rallenia.obteto.live.entity

import com.obteto.liveroom.proto.common.RoomIntoInfoOuterClass

/**
 * 精简的房间信息
 * @property roomId String
 * @property roomType Int
 * @property roomBizType Int
 * @property imGroupId String?
 * @property roomName String
 */
class SimpleRoomInfo(
    var roomId: String,
    var roomType: Int,
    var roomBizType: Int,
    var roomName: String
) {

    /**
     * 群聊id
     */
    var imGroupId: String? = null

    /**
     * Copies all five fields from roomInfo.roomInfo into this instance, overwriting the
     * constructor values.
     */
    fun parse(roomInfo: RoomIntoInfoOuterClass.RoomIntoInfo) {
        this.roomId = roomInfo.roomInfo.roomId
        this.roomType = roomInfo.roomInfo.roomType
        this.roomBizType = roomInfo.roomInfo.roomBizType
        this.imGroupId = roomInfo.roomInfo.imGroupId
        this.roomName = roomInfo.roomInfo.name
    }

    /**
     * Prefixes the default object string, the class name and hash, before the field dump.
     */
    override fun toString(): String {
        return super.toString() + "SimpleRoomInfo(\n roomId='$roomId'\n roomType=$roomType " +
                "\n roomBizType=$roomBizType \n imGroupId=$imGroupId \n roomName='$roomName'\n)"
    }
}
