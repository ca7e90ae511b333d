/*
 * A compound view that inflates one layout holding two button containers and a Lottie animation
 * view, then switches between a photo-reply state and a replied state. initViews runs from init,
 * so the lateinit fields are assigned before either show method can be called. Each show method
 * makes one container visible and sets the other to GONE.
 */
package com.rallenia.obteto.local.chat.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.rallenia.obteto.common.utils.LottiePathUtil
import com.rallenia.obteto.local.chat.R
import com.rallenia.obteto.local.view.RecycleLottieAnimatorView

class WhatUpPhotoReplyBtnView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private lateinit var photoReplyBtnContainer: LinearLayout
    private lateinit var repliedBtnContainer: LinearLayout
    private lateinit var rlaLottie: RecycleLottieAnimatorView

    init {
        initViews()
    }

    private fun initViews() {
        inflate(context, R.layout.view_photo_play_btn, this)
        photoReplyBtnContainer = findViewById(R.id.photo_reply_btn_container)
        repliedBtnContainer = findViewById(R.id.replied_btn_container)
        rlaLottie = findViewById(R.id.rla_lottie)
        // Both the animation file and its image folder are resolved through LottiePathUtil; this
        // class loads the animation but never starts playback.
        rlaLottie.setAnimation(LottiePathUtil.getAnimationPath("whatsup/rc_photo_replay_with_arrow.json"))
        rlaLottie.setImageAssetsFolder(LottiePathUtil.getAnimationPath("whatsup/images"))
    }

    fun showPhotoReplyBtn() {
        photoReplyBtnContainer.visibility = View.VISIBLE
        repliedBtnContainer.visibility = View.GONE
    }

    fun showRepliedBtn() {
        photoReplyBtnContainer.visibility = View.GONE
        repliedBtnContainer.visibility = View.VISIBLE
    }
}
