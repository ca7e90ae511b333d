package com.rallenia.obteto.live.entity

import com.obteto.liveroom.proto.common.RoomUserApplyOuterClass

/**
 * 上麦申请item
 * @property applyStatus Int
 * @property roomApply RoomUserApply
 */
class ApplyItem(var applyStatus:Int, var roomApply:RoomUserApplyOuterClass.RoomUserApply)
