/*
 * Immutable room record that a multi-item list adapter can render, carrying its users in roomUser.
 */
package com.rallenia.obteto.local.main.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class RoomInfoBean(
    val id: Long,
    val roomId: String,
    val roomType: Int,
    val roomBizType: Int,
    val name: String,
    val nowUserNum: Int,
    val status: Int,
    val topicTemplateType: Int,
    val levelOffen: Int,
    val questionCreateMode: Int,
    val showId: String,
    val gameId: String,
    val anchorUid: String,
    val roomUser: List<RoomUserBean> = emptyList()
) : MultiItemEntity {
    /**
     * Every instance reports item type 103, so a multi-item adapter gives all rooms the same view
     * type.
     */
    override val itemType = 103
}
