/*
 * Builds the active part of a reply bubble as one TextView whose text joins three styled runs: the
 * reply label, the current user's nickname from UserInfoServiceManager, and a colon followed by
 * the parsed commentText. createSpannable styles each run separately before it is appended, and
 * the target view comes from ShowOffParentAdapter.
 */
package com.rallenia.obteto.local.chat.adapter

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import com.google.gson.reflect.TypeToken
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.GsonUtil
import com.rallenia.obteto.extend.getColorRes
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.formatter.PunctuationRules
import com.rallenia.obteto.formatter.PunctuationType
import utils.UserInfoServiceManager

/**
 * 聊天气泡适配器, 回复
 */
class ShowOffReplyAdapter : ShowOffParentAdapter() {

    /**
     * Wraps source in a SpannableString and applies color, size and style over its full length;
     * the exclusive flags keep each span from growing onto text appended after it in the builder.
     */
    private fun createSpannable(
        source: CharSequence,
        color: Int,
        textSize: Int,
        style: Int,
    ): SpannableString {
        return SpannableString(source).apply {
            setSpan(
                ForegroundColorSpan(color),
                0, length,
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The true flag makes textSize a dip value, so the 14 and 13 passed in below scale
            // with screen density rather than being raw pixels.
            setSpan(
                AbsoluteSizeSpan(textSize, true),
                0, length,
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                StyleSpan(style),
                0, length,
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    override fun createActiveView(
        context: Context,
        itemInfo: String?,
    ): View {
        // Bad or missing itemInfo gives a null info rather than an exception.
        val info: ShowOffInfo? = try {
            if (itemInfo.isNullOrEmpty()) null
            else GsonUtil.gson.fromJson<ShowOffInfo>(
                itemInfo,
                object : TypeToken<ShowOffInfo>() {}.type
            )
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        val content = SpannableStringBuilder()
        content.append(
            createSpannable(
                source = getStrRes(R.string.content_view_contentstream_reply),
                color = getColorRes(R.color.color_0b0b0b_60),
                textSize = 14,
                style = Typeface.NORMAL
            )
        )
        // The nickname run is 13 and bold against the 14 regular runs around it, so it stands out
        // from the label and the comment.
        content.append(
            createSpannable(
                source = UserInfoServiceManager.nickName,
                color = getColorRes(R.color.content_1_p100),
                textSize = 13,
                style = Typeface.BOLD
            )
        )
        content.append(
            createSpannable(
                source = "${PunctuationRules.format(PunctuationType.COLON)}${info?.commentText}",
                color = getColorRes(R.color.color_0b0b0b_60),
                textSize = 14,
                style = Typeface.NORMAL
            )
        )
        return TextView(context).apply {
            text = content
        }
    }
}
