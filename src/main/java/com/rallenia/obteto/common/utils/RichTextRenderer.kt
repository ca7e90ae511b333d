/*
 * Turns an HTML string into styled text on a TextView. Inline images come from a caller-supplied
 * resolver, and each link span can be swapped for a clickable span that reports taps to a callback
 * and draws with its own color, underline and bold. render drives the order: buildSpanned parses
 * with HtmlCompat and sizes the images, replaceUrlSpans rewrites the links, then the text and a
 * link movement method are installed. Exceptions from the image resolver, the link style provider
 * and the tap callback are logged or replaced with defaults instead of escaping.
 */
package com.rallenia.obteto.common.utils

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.MainThread
import androidx.core.text.HtmlCompat
import com.pribezo.gpuimage.Size
import unnamed.StyleSpanFactory
import kotlin.math.roundToInt

object RichTextRenderer {

    /**
     * Drawing rules for one link; a null colorInt leaves the paint's current color in place.
     */
    data class LinkStyle(
        val colorInt: Int? = null,
        val underline: Boolean = false,
        val bold: Boolean = false
    )

    /**
     * Callbacks and switches for one render call; the defaults resolve no images, ignore taps, use
     * a plain LinkStyle, replace links and clear the tap highlight.
     */
    data class Options(
        val imageResolver: (context: Context, source: String) -> Drawable? = { _, _ -> null },
        val onLinkClick: (url: String) -> Unit = {},
        val linkStyleProvider: (url: String) -> LinkStyle = { LinkStyle() },
        val replaceUrlSpan: Boolean = true,
        val highlightTransparent: Boolean = true,
        val defaultImageSizeDp: Size = Size()
    )

    @MainThread
    fun render(
        textView: TextView,
        htmlText: String,
        options: Options = Options()
    ) {
        var spanned = buildSpanned(textView, htmlText, options)
        if (options.replaceUrlSpan) {
            spanned = replaceUrlSpans(spanned, options)
        }
        if (options.highlightTransparent) {
            // Removes the colored background a TextView paints behind a pressed link.
            textView.highlightColor = Color.TRANSPARENT
        }
        textView.text = spanned
        // Without a movement method ClickableSpan.onClick is never delivered, so the links would
        // not respond to taps.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun buildSpanned(
        textView: TextView,
        htmlText: String,
        options: Options
    ): Spanned {
        val getter = Html.ImageGetter { source ->
            var drawable: Drawable? = null
            try {
                drawable = options.imageResolver(textView.context, source)
                if (drawable != null) {
                    // Bounds already set by the resolver are kept. Only an empty rect gets the
                    // default size, because the image span draws at the drawable's bounds and
                    // would otherwise take up no space.
                    if (drawable.bounds.isEmpty) {
                        drawable.setBounds(
                            0, 0,
                            dp(options.defaultImageSizeDp.width, textView.context),
                            dp(options.defaultImageSizeDp.height, textView.context)
                        )
                    }
                } else {
                    LogUtils.w(TAG, "No drawable resolved for source=$source")
                }
            } catch (e: Exception) {
                // A failing resolver yields null for this source, so one bad image does not stop
                // the parse.
                LogUtils.e(TAG, "Resolve image error for source=$source, msg=${e.message}")
                drawable = null
            }
            drawable
        }
        return HtmlCompat.fromHtml(
            htmlText,
            HtmlCompat.FROM_HTML_MODE_LEGACY,
            getter,
            null
        )
    }

    private fun replaceUrlSpans(spanned: Spanned, options: Options): Spanned {
        val ssb = BoundsSafeSpannableStringBuilder(spanned)
        val spans = ssb.getSpans(0, ssb.length, URLSpan::class.java)
        for (span in spans) {
            val start = ssb.getSpanStart(span)
            val end = ssb.getSpanEnd(span)
            val flags = ssb.getSpanFlags(span)
            val url = span.url
            // A throwing provider falls back to the default style rather than aborting the loop
            // over the remaining links.
            val style = try { options.linkStyleProvider(url) } catch (_: Throwable) { LinkStyle() }
            // Uses the URLSpan's own start, end and flags, so the clickable range matches the
            // parsed link exactly.
            ssb.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    try {
                        options.onLinkClick(url)
                    } catch (e: Exception) {
                        LogUtils.e(TAG, "onLinkClick error, url=$url, msg=${e.message}")
                    }
                }
                override fun updateDrawState(ds: TextPaint) {
                    style.colorInt?.let { ds.color = it }
                    ds.isUnderlineText = style.underline
                }
            }, start, end, flags)
            if (style.bold) {
                // From API level 33 the bold span comes from StyleSpanFactory; older levels use
                // the plain bold StyleSpan.
                val bold = if (Build.VERSION.SDK_INT >= 33) {
                    StyleSpanFactory.createStyleSpan(Typeface.BOLD, 600)
                } else {
                    StyleSpan(Typeface.BOLD)
                }
                ssb.setSpan(bold, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            // Removing the URLSpan after its replacement is set leaves the new span as the only
            // clickable one on this range.
            ssb.removeSpan(span)
        }
        return ssb
    }

    private fun dp(dpValue: Int, context: Context): Int {
        val scale = context.resources.displayMetrics.density
        // Converts dp to pixels by screen density; for example, 24 dp at density 2.75 gives 66 px.
        return (dpValue * scale).roundToInt()
    }

    private const val TAG = "RichTextRenderer"
}
