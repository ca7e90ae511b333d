/*
 * Shows one friend-matching suggestion as a card filled in by setData. setData copies a suggest
 * result into the inflated views and builds the description as styled text with a leading icon and
 * a tinted prefix. The bound user's uid is kept in a field, which both the avatar click and
 * outside readers of friendIdValue use. The card can be bound again, because setData clears the
 * tag row and resets the gender icon before filling them.
 */
package com.rallenia.obteto.local.chat.ui.soulmate.widget

import android.annotation.SuppressLint
import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.obteto.qupid.question.proto.api.ApiQupidQuestionResult
import com.bumptech.glide.Glide
import com.rallenia.obteto.common.utils.SpUtil
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.extend.getColorRes
import com.rallenia.obteto.extend.getDpToPx
import com.rallenia.obteto.local.chat.R
import com.rallenia.obteto.local.chat.databinding.SoulmateFriendMatchingCardBinding
import com.rallenia.obteto.local.widget.refresh.util.SmartUtil

import service.routePath.openPage

class SoulmateFriendMatchingCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.cardViewStyle
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated without a parent, so the root's XML layout attributes are dropped and init adds it
     * with this FrameLayout's default params.
     */
    private val binding = SoulmateFriendMatchingCardBinding.inflate(LayoutInflater.from(context))

    init {
        addView(binding.root)
    }

    /**
     * Holds the uid of the last bound suggestion. It is empty until setData runs.
     */
    private var friendId = ""

    val friendIdValue get() = friendId

    /**
     * 创建富文本描述，带推荐图标
     */
    private fun createDescriptionText(recommendation: String): SpannableStringBuilder {
        // The icon is drawn as a 22dp square, converted to pixels here.
        val iconSize = SmartUtil.dp2px(22f)

        // 获取推荐图标 drawable
        val iconDrawable = ContextCompat.getDrawable(
            SpUtil.context,
            com.rallenia.obteto.R.drawable.soulmate_friend_matching_recommendation
        )

        // 设置图标大小
        iconDrawable?.setBounds(0, 0, iconSize, iconSize)

        // 创建 ImageSpan
        val imageSpan = ImageSpan(iconDrawable!!, ImageSpan.ALIGN_CENTER)

        // 构建完整文本
        val spannableBuilder = SpannableStringBuilder()

        // This single space is the placeholder character, index 0 to 1, that the ImageSpan draws
        // the icon over.
        spannableBuilder.append(" ")
        spannableBuilder.setSpan(
            imageSpan,
            0,
            1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // The range 1 to 8 covers exactly the seven characters of "Qupid: " after the placeholder,
        // so only this prefix is tinted and the recommendation keeps the view's own text color.
        spannableBuilder.append("Qupid: ")
        spannableBuilder.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(SpUtil.context, com.rallenia.obteto.R.color.content_4_p40)),
            1,
            8,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannableBuilder.append(recommendation)

        return spannableBuilder
    }

    @SuppressLint("SetTextI18n")
    fun setData(suggestResult: ApiQupidQuestionResult.SuggestResultOrBuilder) {

        // Stored in the field rather than captured, so the click below and friendIdValue see the
        // latest binding.
        friendId = suggestResult.uid
        binding.tvName.text = suggestResult.nickName

        // 使用富文本设置描述，带推荐图标
        binding.tvDesc.text = createDescriptionText(suggestResult.recommendation)

        // A matchRate of 87 shows as "87%".
        binding.matchingValue.text = suggestResult.matchRate.toString() + "%"

        Glide.with(binding.ivAvatar.context)
            .load(suggestResult.avatar)
            .placeholder(com.rallenia.obteto.yac.common.R.drawable.image_placeholder)
            .into(binding.ivAvatar)
        // The handler reads friendId only when tapped, so it opens the profile of whichever user
        // was bound last.
        binding.ivAvatar.setOnSafeClickListener {
            openPage("profile_page") {
                put("userid", friendId)
            }
        }
        // Cleared first, so rebinding the card does not stack these tags on top of the previous
        // result's tags.
        binding.llTags.removeAllViews()

        // Each tag becomes a 12sp chip with 10dp horizontal and 4dp vertical padding and an 8dp
        // gap after it. An empty tag list leaves the row blank.
        suggestResult.tagsList.forEach {
            val textView = TextView(context).apply {
                text = it
                setTextColor(getColorRes(com.rallenia.obteto.R.color.content_1_p100))
                textSize = 12f
                background =
                    ContextCompat.getDrawable(context, com.rallenia.obteto.R.drawable.bg_0b0b0b_05_corner_16_stroke_0)
                setPadding(getDpToPx(10), getDpToPx(4), getDpToPx(10), getDpToPx(4))
                layoutParams =
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        marginEnd = getDpToPx(8)
                    }
            }
            binding.llTags.addView(textView)
        }

        // Hidden by default. Gender 1 shows the man icon, 2 shows the female icon, and any other
        // value leaves it gone.
        binding.sex.visibility = GONE
        if (suggestResult.gender == 1 || suggestResult.gender == 2) {
            binding.sex.visibility = VISIBLE

            if (suggestResult.gender == 1) {
                binding.sex.setImageResource(R.drawable.soulmate_friend_matching_man)
            } else {
                binding.sex.setImageResource(R.drawable.soulmate_friend_matching_female)
            }
        }
    }
}
