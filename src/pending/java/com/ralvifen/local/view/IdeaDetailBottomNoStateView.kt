/*
 * Bottom bar for an idea detail page that sends its comment and camera taps to the owning
 * IdeaDetailView and hosts a ChatSendWhatsUpView. The layout is inflated in init, but child views
 * are looked up only in bind. So bind must run before applyModeStyle or any other use of
 * bottomCommon and cameraIv.
 */
package com.ralvifen.local.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.ralvifen.common.WhatUpType
import com.ralvifen.local.unity.bean.IdeaDetailDataBean
import com.rallenia.obteto.R
import io.rong.imlib.model.Conversation

class IdeaDetailBottomNoStateView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : FrameLayout(context,attrs,defStyleAttr) {

    init {
        inflate(context, R.layout.idea_bottom_nostate_view,this)
    }

    var countTime: Long = 0
        private set
    private var modeType: Int = 0

    private lateinit var detailView : IdeaDetailView

    private lateinit var bottomCommon: AppCompatTextView
    private lateinit var cameraIv: AppCompatImageView
    private var whatsUpView: ChatSendWhatsUpView? = null

    fun bind(
        ideaDetailView: IdeaDetailView,
        data: IdeaDetailDataBean
    ): IdeaDetailBottomNoStateView {
        // modeType is stored first because applyModeStyle, called below, reads it.
        this.modeType = data.modeType
        bottomCommon = findViewById(R.id.bottom_tv_idea_detail_comment_history)
        cameraIv = findViewById(R.id.bottom_iv_idea_detail_camera)
        whatsUpView = findViewById(R.id.view_what_up_main)
        bottomCommon.setOnClickListener(ideaDetailView)
        cameraIv.setOnClickListener(ideaDetailView)
        applyModeStyle()

        // The send view is configured only when the data has a userId, yet its mode is set either
        // way.
        data.userId?.let { targetUserId ->
            whatsUpView?.configure(
                targetUserId = targetUserId,
                fromPage = "PageStatusDetailFriend",
                conversationType = Conversation.ConversationType.PRIVATE,
                whatsUpType = WhatUpType.PERPETUAL,
                ""
            )
        }
        whatsUpView?.setModeType(modeType)

        detailView = ideaDetailView
        return this
    }

    fun detach() {
        clearState()
    }

    fun clearState() {
    }

    fun applyModeStyle() {
        // Only mode 4 changes the look; other modes keep the layout's default styling, and
        // resource 0 clears the camera icon's background.
        if (modeType == 4) {
            bottomCommon.setBackgroundResource(R.drawable.bg_990b0b0b_round_20_rect_1_2)
            bottomCommon.setTextColor(context.resources.getColor(R.color.color_FFFFFF_40))
            cameraIv.setImageResource(R.drawable.idea_camera_white)
            cameraIv.setBackgroundResource(0)
        }
    }

    /**
     * Delegates to release on the send view, and does nothing if the layout had no such view.
     */
    fun stopCountdown() {
        whatsUpView?.release()
    }

    fun setCanSendMsg(canSendMsg: Boolean) {
        whatsUpView?.setCanSendMsg(canSendMsg)
    }
}
