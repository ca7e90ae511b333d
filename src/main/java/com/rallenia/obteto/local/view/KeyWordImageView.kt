/*
 * Shows one keyword item in one of two modes: a tilted photo card when an image URL is given, or
 * else a text keyword chip. All three constructors run initView, which inflates the layout into
 * this FrameLayout and binds the two included sub-layouts. setData must come after construction;
 * it makes one sub-layout visible and hides the other. Background colors come from a hex string
 * through getVoiceColor, which falls back to a fixed color.
 */
package com.rallenia.obteto.local.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.ChatListBoopKwItemBinding
import com.rallenia.obteto.databinding.ChatListBoopPhotoItemBinding
import com.rallenia.obteto.databinding.KeywordImageBinding
import com.rallenia.obteto.extend.getDpToPx
import com.rallenia.obteto.local.glide.GlideModule

class KeyWordImageView : FrameLayout {
    private lateinit var binding: KeywordImageBinding
    private lateinit var chatListPhotoBinding: ChatListBoopPhotoItemBinding
    private lateinit var chatListkwItemBinding: ChatListBoopKwItemBinding
    /**
     * Picked once when the view is created, so repeated setData calls on this instance keep the
     * same tilt; the values are degrees passed to rotation.
     */
    private val randomRotation = listOf(-6, -3, 3, 6).random() // 随机选择一个角度

    /**
     * Color.parseColor throws IllegalArgumentException for a string it can't parse, such as
     * "blue-ish"; that case and an empty string both give the fallback color, so callers never see
     * the exception.
     */
    private fun getVoiceColor(color: String): Int {
        return try {
            Color.parseColor(color.ifEmpty {
                "#59FFA9"
            })
        } catch (err: IllegalArgumentException) {
            Color.parseColor("#59FFA9")
        }
    }

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(
        context, attrs
    ) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        initView()
    }

    /**
     * attachToRoot is true, so the inflated layout becomes this view's child; each include root is
     * then bound to its own binding class to reach its children as typed fields.
     */
    private fun initView() {
        binding = KeywordImageBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        chatListkwItemBinding = ChatListBoopKwItemBinding.bind(binding.kwTextContainerInclude.root)
        chatListPhotoBinding = ChatListBoopPhotoItemBinding.bind(binding.photoContainerInclude.root)
    }

    private fun showTextKeywords(
        keyWord: String, wordBgColor: String, imageUrl: String, wordBgUrl: String
    ) {
        // Showing one sub-layout and hiding the other lets a view that was in photo mode switch
        // back cleanly.
        chatListkwItemBinding.root.isVisible = true
        chatListPhotoBinding.root.isGone = true
        val kwText = chatListkwItemBinding.kwText
        // getDpToPx turns dp into pixels, so these are pixel values, e.g. 11 dp on a 3x screen
        // gives 33.
        kwText.textSize = getDpToPx(11).toFloat()
        kwText.strokeWidth = getDpToPx(8).toFloat()
        kwText.keywordText = keyWord
        // With an empty color the chip keeps whatever background it already had rather than taking
        // the fallback.
        if (wordBgColor.isNotEmpty()) {
            kwText.keywordBgColor = getVoiceColor(wordBgColor)
            chatListkwItemBinding.voiceIcon.setBackgroundColor(getVoiceColor(wordBgColor))
        }
        kwText.floatAnimatorPlay = false

    }

    private fun showVoiceImage(
        keyWord: String, wordBgColor: String, imageUrl: String, wordBgUrl: String
    ) {
        chatListkwItemBinding.root.isGone = true
        chatListPhotoBinding.root.isVisible = true
        // Applies this instance's fixed tilt to the photo card.
        chatListPhotoBinding.root.rotation = randomRotation.toFloat()
        // 创建一个新的 Drawable 用于设置文本图片和语音图标的背景颜色
        val tempDrawable =
            ContextCompat.getDrawable(context, R.drawable.bg_0b0b0b_10_round_3)?.mutate() as? GradientDrawable

        // mutate() stops the drawable sharing state with other uses of the same resource, so
        // setColor recolors only this copy; if the resource isn't a GradientDrawable the cast
        // gives null and both backgrounds below are cleared.
        if (wordBgColor.isNotEmpty()) {
            chatListPhotoBinding.root.setBackgroundColor(getVoiceColor(wordBgColor))
            tempDrawable?.setColor(getVoiceColor(wordBgColor))
        }

        // 设置临时背景给文本图片和语音图标
        chatListPhotoBinding.ivMsgImageBg.background = tempDrawable
        chatListPhotoBinding.phoneVoiceIcon.background = tempDrawable

        // 加载图片
        val builder = GlideModule
            .withContext(context)
            .loadUrl(imageUrl)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.drawable.icon_logo)
            .error(R.drawable.icon_logo)
        // Glide loads asynchronously into the image view, showing the logo while loading and on
        // failure; DiskCacheStrategy.ALL keeps both the source and the transformed image on disk.
        builder.into(chatListPhotoBinding.ivMsgImage)
    }

    fun setData(
        keyWord: String,
        wordBgColor: String,
        imageUrl: String,
        wordBgUrl: String
    ) {
        if (imageUrl.isNotEmpty()) {
            showVoiceImage(keyWord, wordBgColor, imageUrl, wordBgUrl)
        } else {
            showTextKeywords(keyWord, wordBgColor, imageUrl, wordBgUrl)
        }

    }
}
