package service.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.md.imlib.model.Conversation
import com.rallenia.obteto.common.WhatUpType
import com.rallenia.obteto.databinding.LayoutChatInputBoxWidgetBinding
import org.json.JSONObject
import zap.ZapTicket

/**
 * 聊天输入框: the What's Up sender for one user, with a message row that opens the private chat
 * with that user.
 */
class ChatInputBoxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutChatInputBoxWidgetBinding.inflate(LayoutInflater.from(context), this, true)
    private var targetUserId = ""
    private var targetUserName = ""
    private var targetUserProfile = ""

    init {
        binding.llMessage.setOnClickListener {
            // Nothing opens before a user is set.
            if (targetUserId.isEmpty()) return@setOnClickListener
            ZapTicket("ChatService")
                .withAction("open_conversation")
                .withServiceParams(
                    JSONObject()
                        .put("userId", targetUserId)
                        .put("nickname", targetUserName)
                        .put("profile", targetUserProfile)
                        .put("isOfficial", false)
                )
                .ship()
        }
    }

    fun setUserInfo(targetUserId: String, targetUserName: String, targetUserProfile: String) {
        this.targetUserId = targetUserId
        this.targetUserName = targetUserName
        this.targetUserProfile = targetUserProfile
        binding.whatUpOther.initData(
            targetUserId, "PageChatInputBox", Conversation.ConversationType.PRIVATE,
            WhatUpType.PERPETUAL, targetUserName
        )
    }
}
