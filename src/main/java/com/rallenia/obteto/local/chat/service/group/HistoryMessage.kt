/*
 * Holds one chat history entry with sender, text, colours, version and timestamps; itemType,
 * required by MultiItemEntity, tells a multi-type list adapter which row layout to use.
 */
package com.rallenia.obteto.local.chat.service.group

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.rallenia.obteto.R

class HistoryMessage(
    val targetId: String,
    var userName: String,
    var displayName: Boolean = true,
    var content: String,
    var firstBgColor: String,
    var msgId: String,
    var msgVersion: Long,
    var receiveTime: Long,
    var sendUserId: String,//消息发送人
    var bgResource: Int = 0,//自己头像背景
    var textColor: Int = R.color.content_1_p100,//文字颜色
    var imageUrl: String = "",
    override val itemType: Int,//消息类型
) : MultiItemEntity {}
