/*
 * Holds the values a chat page is built from: the target's id and display fields, details of the
 * latest message, UI and theme modes, error code and message from IM calls, and report options.
 * Every field except the first three has a default, so callers can pass only those three.
 */
package com.ralvifen.local.chat.ui.bean

import androidx.annotation.Keep
import com.ralvifen.common.chat.ThemeMode
import com.ralvifen.local.chat.conversation.extension.theme.ImUIMode
import com.ralvifen.local.model.UserStateBean
import io.rong.imlib.model.Conversation

@Keep
data class SpacePageModel(
    val targetId: String,
    val nickname: String,
    val numberCount: String,
    val isOfficial: Boolean = false,
    val profile: String? = null,
    val isOpenCamera: Boolean = false,
    val isCloseMiddlePage: Boolean = false,
    val latestMessageId: Int? = null,
    val latestMessageSendTime: Long? = null,
    val latestMessageName: String? = null,
    val pageSource: String = "",
    val imUISwitch: Boolean = false,
    val voiceSiwtch: Boolean = false,
    var notDisturb: Boolean = false,
    val openPanelInputMode: String? = null,
    val imThemeMode: ThemeMode = ThemeMode.IM,
    val imUiMode: ImUIMode = ImUIMode.NotEmpty,
    val serverErrorCode: Int = 0,      //IM相关接口错误码
    val serverErrorMsg: String = "",   //IM相关接口错误信息
    val targetUserState: UserStateBean? = null,
    val unreadImCount : Int = 0,
    val conversactionType: Conversation.ConversationType = Conversation.ConversationType.PRIVATE,
    val isReportMode: Boolean = false,
    val reportTemplate: String = ""
)
