/*
 * Restyles one inflated card for a ShowOffInfo in one of three looks: deleted, text only (no voice
 * icon), or a loaded voice icon image. The views are reused across calls, so a setting made by one
 * branch stays until another branch overrides it. The emotion color string sets the background,
 * stroke or round backing, with a fixed fallback color when it cannot be parsed.
 */
package com.rallenia.obteto.local.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.DensityUtil
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.databinding.ShowOffInterActiveTargetBinding
import com.rallenia.obteto.extend.getColorRes
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.local.chat.adapter.ShowOffInfo
import com.rallenia.obteto.local.glide.GlideModule

class ShowOffInteractiveView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var binding: ShowOffInterActiveTargetBinding =
        ShowOffInterActiveTargetBinding.inflate(LayoutInflater.from(context), this, true)

    @SuppressLint("SetTextI18n")
    fun setShowOffInfo(showOffInfo: ShowOffInfo?) {
        // A null info is not treated as deleted: it takes the else branch, where the null
        // voiceIcon counts as empty and gives the text-only look.
        if (showOffInfo?.isDelete == 1) {
            binding.ivShowOffTarget.setBackgroundColor(getColorRes(R.color.color_0b0b0b_5))
            binding.tvShowOffText.text =
                getStrRes(R.string.content_view_contentstream_deleted)
            binding.roundIconBg.setBackgroundResource(R.mipmap.show_voice_icon2)
            binding.ivShowOffVoiceIcon.makeGone()
        } else {
            // text
            if (TextUtils.isEmpty(showOffInfo?.voiceIcon)) {
                binding.ivShowOffVoiceIcon.makeGone()
                binding.ivShowOffVoiceIcon.setBackgroundResource(R.mipmap.show_voice_icon2)
                binding.tvShowOffText.makeVisible()
                binding.roundIconBg.setBackgroundResource(R.mipmap.show_voice_icon2)
                // Color.parseColor throws on a null or malformed string such as "#12", and
                // runCatching then falls back to utility_blue_400. A value like "#FF8800" is used
                // as is.
                binding.ivShowOffTarget.setBackgroundColor(runCatching { Color.parseColor(showOffInfo?.voiceEmotionColor) }
                    .getOrElse { getColorRes(R.color.utility_blue_400) })
            } else {
                // In the icon look, the image loads into ivShowOffTarget with icon_logo on error.
                // The emotion color then goes to its 1.5dp stroke and to roundIconBg instead of to
                // a fill.
                binding.ivShowOffVoiceIcon.makeVisible()
                GlideModule.withView(this)
                    .loadUrl(showOffInfo?.voiceIcon)
                    .error(R.drawable.icon_logo)
                    .into(binding.ivShowOffTarget)
                binding.ivShowOffTarget.setStrokeWidth(DensityUtil.dp2px(1.5f))
                binding.tvShowOffText.makeGone()
                binding.ivShowOffTarget.setStrokeColor(runCatching { Color.parseColor(showOffInfo?.voiceEmotionColor) }
                    .getOrElse { getColorRes(R.color.utility_blue_400) })
                binding.roundIconBg.setBackgroundColor(runCatching { Color.parseColor(showOffInfo?.voiceEmotionColor) }
                    .getOrElse { getColorRes(R.color.utility_blue_400) })
            }
            // Runs in both non-deleted looks, so the hidden text view in the icon look still gets
            // its text. Null or empty finalText shows the only-voice placeholder.
            if (TextUtils.isEmpty(showOffInfo?.finalText)) {
                binding.tvShowOffText.text =
                    getStrRes(R.string.map_showoff_content_onlyvoice)
            } else {
                binding.tvShowOffText.text = showOffInfo?.finalText
            }
        }

    }
}
