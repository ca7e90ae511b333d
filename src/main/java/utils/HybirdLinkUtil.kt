/*
 * Turns HTML text into a spannable where each link becomes a coloured, non-underlined and
 * optionally bold clickable run. Both setTextViewHTML overloads end in the content-based one,
 * which parses the HTML, adds replacement spans for each URLSpan through setSpanStyle and strips
 * the original. A click hands the link's url to the caller's callback or, when none is given, to
 * defaultClickSpan, which opens the screen mapped to that url.
 */
package utils

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.text.Html
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.BoundsSafeSpannableStringBuilder
import com.rallenia.obteto.local.helper.IntentAction
import com.rallenia.obteto.local.helper.ProtocolUrlHelper
import com.rallenia.obteto.utils.HtmlUtils
import org.json.JSONObject

object HybirdLinkUtil {
    fun setTextViewHTML(
        strId: Int,
        highLightColor: Int = R.color.content_view_comment_user_name_text_color,
        context: Context,
        agreementClick: ((protocolUrl: String) -> Unit)? = null
    ): BoundsSafeSpannableStringBuilder {
        // Resolves the string resource and always passes boldHighLight as false.
        val text: String = context.getString(strId)
        return setTextViewHTML(text, context, highLightColor, false, agreementClick)
    }

    fun setTextViewHTML(
        content: String,
        context: Context,
        highLightColor: Int = R.color.content_view_comment_user_name_text_color,
        boldHighLight: Boolean = false,
        agreementClick: ((protocolUrl: String) -> Unit)? = null
    ): BoundsSafeSpannableStringBuilder {
        /*1.处理内容换行格式统一*/
        val text: Spanned = HtmlUtils.fromHtml(content, Html.FROM_HTML_MODE_LEGACY);
        val spannableString = BoundsSafeSpannableStringBuilder(text);
        //2.所有URLSpan部分作不同内容展示
        val spans = spannableString.getSpans(0, text.length, URLSpan::class.java)
        spans?.forEach { spans ->
            val start = text.getSpanStart(spans)
            val end = text.getSpanEnd(spans)
            val flags = text.getSpanFlags(spans)
            val url = spans.url
            setSpanStyle(
                context,
                spannableString,
                highLightColor,
                start,
                end,
                boldHighLight,
                url,
                flags,
                agreementClick ?: { url: String -> defaultClickSpan(context, url) }
            )
            // Removing the URLSpan leaves the new ClickableSpan as the only click target and
            // drawing rule over that range.
            spannableString.removeSpan(spans)
        }
        return spannableString;
    }

    private fun defaultClickSpan(context: Context, tag: String) {
        // Does nothing unless the url is a key in agreementMap and its action carries data; each
        // data key becomes a string extra on an Intent for the action's target.
        val intentAction: IntentAction? = ProtocolUrlHelper.agreementMap[tag]

        if (intentAction != null) {
            val data: JSONObject? = intentAction.data
            if (data != null) {
                val intent = Intent(context, intentAction.target)
                data.keys().forEach {
                    intent.putExtra(it, data.getString(it))
                }
                // The new-task flag lets the start succeed when context is not an Activity.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
            }
        }
    }

    private fun setSpanStyle(
        context: Context,
        contentText: BoundsSafeSpannableStringBuilder, highLightColor: Int, startIndex: Int,
        endIndex: Int, boldHighLight: Boolean, protocolUrl: String, flags: Int,
        spanClick: ((protocolUrl: String) -> Unit)? = null
    ) {
        // The colour is resolved from the resource id at draw time, and the original span flags
        // are reused so both spans cover the range the removed link did.
        contentText.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    spanClick?.invoke(protocolUrl)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                    ds.color = ContextCompat.getColor(context, highLightColor)
                }
            }, startIndex, endIndex, flags
        )

        contentText.setSpan(
            StyleSpan(
                if (boldHighLight) {
                    Typeface.BOLD
                } else {
                    Typeface.NORMAL
                }
            ),
            startIndex, endIndex,
            flags
        )
    }
}
