/*
 * Describes one conversation page's data: who the target is, how they display, the latest message,
 * feature switches, theme and UI mode, server error details and unread count. Only targetId,
 * nickname and numberCount must be given. Every other field has a default. All fields are
 * read-only except notDisturb, so other changes need a new instance, such as one made by copy.
 */
package com.rallenia.obteto.local.chat.ui.bean

import androidx.annotation.Keep
import com.md.imlib.model.Conversation
import com.rallenia.obteto.common.chat.ThemeMode
import com.rallenia.obteto.local.chat.conversation.extension.theme.ImUIMode
import com.rallenia.obteto.local.model.UserStateBean

@Keep
data class SpacePageModel(
    val targetId: String,
    val nickname: String,
    val numberCount: String,
    val isOfficial: Boolean = false,
    val profile: String? = null,// 头像
    val profiles: List<String>? = null,
    val isOpenCamera: Boolean = false,
    val isCloseMiddlePage: Boolean = false,
    val latestMessageId: Int? = null,// 最新消息id
    val latestMessageSendTime: Long? = null,
    val latestMessageName: String? = null,
    val pageSource: String = "",
    val imUISwitch: Boolean = false,//im界面ab开关
    val voiceSiwtch: Boolean = false,//语音开关
    var notDisturb: Boolean = false,//免打扰状态
    val openPanelInputMode: String? = null,
    val imThemeMode: ThemeMode = ThemeMode.IM,
    val imUiMode: ImUIMode = ImUIMode.NotEmpty,
    val serverErrorCode: Int = 0,
    val serverErrorMsg: String = "",
    val targetUserState: UserStateBean? = null,//聊天对象的状态
    val unreadImCount: Int = 0,//未读消息数量
    val conversactionType: Conversation.ConversationType = Conversation.ConversationType.PRIVATE,
    val isReportMode: Boolean = false,
    val reportTemplate:String = ""
)
