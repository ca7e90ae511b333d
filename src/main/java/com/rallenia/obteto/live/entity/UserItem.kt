/*
 * Holds one row of a multi-type list, which is a title, a room user or a no-more-data footer,
 * chosen by type. Both follow checks compare a status with 1 on the wrapped user and return false
 * when roomUser is null.
 */
package com.rallenia.obteto.live.entity

import com.obteto.liveroom.proto.common.RoomUserOuterClass
import com.chad.library.adapter.base.entity.MultiItemEntity

data class UserItem(
    var roomUser: RoomUserOuterClass.RoomUser? = null,
    var type: Int,
    var title: String = "",
    var isBff: Boolean = false,
    var buttonText: String = "",
    var buttonEnable: Boolean = true,
    var showAnthor: Boolean = false,
    var displayButton: Boolean = true,
    var titleMarginTop: Int = 0
) : MultiItemEntity {

    companion object{
        const val TYPE_TITLE = 0
        const val TYPE_USER = 1
        const val TYPE_NO_MORE_DATA = 2
    }

    /**
     * The adapter reads this to pick a layout, so type should be one of the three constants.
     */
    override val itemType: Int
        get() = type

    /**
     * 是否被关注了
     */
    fun isFollowed(): Boolean = roomUser?.followedStatus == 1

    /**
     * 是否用户正在关注某人
     */
    fun isFollowing(): Boolean = roomUser?.followStatus == 1

}
