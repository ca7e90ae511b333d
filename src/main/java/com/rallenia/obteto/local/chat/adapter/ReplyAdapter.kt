/*
 * Builds the active view for reply events as a single styled TextView. Its text is a reply label,
 * the target's nickname in bold, then a colon and the reply text. The event's JSON info is parsed
 * into ContentInfo. When the nickname is missing, the current user's own nickname is used. Each of
 * the three segments gets its own color, size and style through createSpannable.
 */
package com.rallenia.obteto.local.chat.adapter

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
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

class ReplyAdapter : AbsContentParentAdapter() {
    override fun createActiveView(context: Context, info: String?): View {
        val contentInfo: ContentInfo? =
            if (info.isNullOrEmpty()) null else try {
                GsonUtil.gson.fromJson<ContentInfo?>(
                    info,
                    object : TypeToken<ContentInfo?>() {}.type
                )
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        return SpannableStringBuilder().apply {
            append(createSpannable(getStrRes(R.string.content_view_contentstream_reply), getColorRes(R.color.color_0b0b0b_60), 14, Typeface.NORMAL))
            // 回复自己权限下的稍微处理
            val targetNickname = contentInfo?.targetNickname
            // An empty or missing targetNickname falls back to the signed-in user's nickname.
            append(createSpannable(if (targetNickname.isNullOrEmpty()) UserInfoServiceManager.getNickName() else targetNickname, getColorRes(R.color.content_1_p100), 13, Typeface.BOLD))
            // The colon comes from PunctuationRules, which supplies the punctuation mark for
            // COLON.
            append(createSpannable(PunctuationRules.getPunctuation(PunctuationType.COLON) + (contentInfo?.commentText ?: null), getColorRes(R.color.color_0b0b0b_60), 14, Typeface.NORMAL))
        }.let {
            TextView(context)
                .apply { text = it }
        }
    }

    /**
     * Applies color, size and style spans over the whole string; colorRes is used directly as a
     * color value, and the size flag true makes textSizeDp a dp size. Example: 13 and
     * Typeface.BOLD give 13dp bold text.
     */
    private fun createSpannable(targetNickname: CharSequence, colorRes: Int, textSizeDp: Int, textStyle: Int): SpannableString {
        val spannableString = SpannableString(targetNickname)
        spannableString.setSpan(ForegroundColorSpan(colorRes), 0, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(AbsoluteSizeSpan(textSizeDp, true), 0, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(StyleSpan(textStyle), 0, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }
}
