/*
 * Turns message text plus a list of SafeHelpLink entries into a CharSequence with colored,
 * clickable link ranges, and sends clicks to a page router. getLinkRichText picks one of two
 * builders: HTML anchors whose href is an index into links, or plain text where each link carries
 * its own startIndex and endIndex. A click ends in dispatchAction or jumpFromPageRouteService.
 * Each of these builds a JSON with routePath and params, with previousPage added, and ships a
 * ZapTicket to "PageRouterService" with action "openPage". The object keeps no state between
 * calls.
 */
package com.rallenia.obteto.local.map.adapter.holder

import android.graphics.Color
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan
import android.view.View
import com.rallenia.obteto.local.chat.bean.SafeHelpLink
import org.json.JSONObject
import zap.ZapTicket

object RichTextHelper {

    /**
     * 将含有 <a href="index"> 的字符串转为支持点击的 SpannableStringBuilder
     * @param links 链接信息列表
     * @param htmlText 含有 href 标签的字符串
     * @return 处理后的 SpannableStringBuilder
     */
    private fun getHtmlLinkRichText(links: List<SafeHelpLink>, htmlText: String): CharSequence {
        val spanned = Html.fromHtml(htmlText, Html.FROM_HTML_MODE_LEGACY)
        // The parsed result is copied into a SpannableStringBuilder so that the spans on it can be
        // replaced.
        val spannable = SpannableStringBuilder(spanned)
        val urlSpans = spannable.getSpans(0, spanned.length, URLSpan::class.java)

        for (span in urlSpans) {
            val start = spannable.getSpanStart(span)
            val end = spannable.getSpanEnd(span)
            val flags = spannable.getSpanFlags(span)
            val url = span.url // "index"

            // The href is read as a position in links. For example, href="1" with two links refers
            // to links[1], while href="x" gives -1. With -1 the span is still replaced, but clicks
            // do nothing and the paint is left unchanged.
            val linkIndex = url.toIntOrNull() ?: -1

            // The new span reuses the old span's start, end and flags, so it covers exactly the
            // anchor text.
            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    if (linkIndex >= 0 && linkIndex < links.size) {
                        dispatchAction(links[linkIndex])
                    }
                }

                override fun updateDrawState(ds: TextPaint) {
                    if (linkIndex >= 0 && linkIndex < links.size) {
                        try {
                            // parseColor throws on a malformed or missing color string, so the
                            // fixed blue is used instead.
                            ds.color = Color.parseColor(links[linkIndex].color)
                        } catch (e: Exception) {
                            ds.color = Color.parseColor("#2196F3")
                        }
                        ds.isUnderlineText = false
                    }
                }
            }, start, end, flags)
            // Removing the URLSpan stops its own click handling and styling from also applying to
            // the range.
            spannable.removeSpan(span)
        }
        return spannable
    }

    /**
     * 将带有普通文本，并且含有 links 数组指示要处理的文本范围，
     * 并处理 startIndex 和 endIndex 格式的链接。
     * @param links 链接信息列表
     * @param content 混合了文本的字符串
     * @return 处理后的 SpannableStringBuilder
     */
    private fun getSpanLinkRichText(links: List<SafeHelpLink>, content: String): CharSequence {
        val spannable = SpannableStringBuilder(content)

        for (linkInfo in links) {
            val start = linkInfo.startIndex
            val end = linkInfo.endIndex

            // 简单的越界检查
            if (start >= 0 && end > start && end <= content.length) {
                // Out-of-range entries are skipped, because setSpan would throw on them. For
                // example, with content of length 10, the range 2..10 is accepted, while 2..11 and
                // 5..5 are not.
                spannable.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        try {
                            val json = JSONObject(linkInfo.link)
                            // The top-level path or routePath key only decides whether the call is
                            // made. The route that is opened comes from the nested "action"
                            // object.
                            if (json.has("path") || json.has("routePath")) {
                                jumpFromPageRouteService(json)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        try {
                            ds.color = Color.parseColor(linkInfo.color)
                        } catch (e: Exception) {
                            ds.color = Color.parseColor("#2196F3")
                        }
                        ds.isUnderlineText = false
                    }
                }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                try {
                    // A second, color-only span is added with INCLUSIVE_INCLUSIVE flags, so text
                    // inserted at either edge of the range also takes the color.
                    spannable.setSpan(ForegroundColorSpan(Color.parseColor(linkInfo.color)), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                } catch (e: Exception) {
                    spannable.setSpan(ForegroundColorSpan(Color.parseColor("#2196F3")), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                }
            }
        }
        return spannable
    }

    /**
     * The method does nothing when "action" is absent. A missing path becomes "" and missing
     * params become an empty object.
     */
    internal fun jumpFromPageRouteService(paramsJson: JSONObject) {
        // 提取 action 对象
        val actionObj = paramsJson.optJSONObject("action")
        if (actionObj != null) {
            var path = actionObj.optString("path", "")
            var innerParams = actionObj.optJSONObject("params")
            if (innerParams == null) {
                innerParams = JSONObject()
            }

            try {
                // 添加 previousPage
                val extraObj = innerParams
                // put overwrites any previousPage already present in the params.
                extraObj.put("previousPage", "SafeHelpMessage")

                // 组装 ZapTicket 参数
                val serviceParams = JSONObject()
                serviceParams.put("routePath", path)
                serviceParams.put("params", extraObj)

                // ZapTicket 调用
                ZapTicket("PageRouterService")
                    .withAction("openPage")
                    .withServiceParams(serviceParams)
                    .ship()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 执行界面跳转
     */
    fun dispatchAction(safeHelpLink: SafeHelpLink) {
        val ret = safeHelpLink.link
        try {
            // Malformed JSON throws here and is only printed by the catch, so no navigation
            // happens.
            val json = JSONObject(ret)

            // 提取
            var path = json.optString("path", "")
            // The path falls back to routePath when path is missing or empty. For example,
            // {"routePath":"/a"} routes to "/a".
            if (TextUtils.isEmpty(path)) {
                path = json.optString("routePath", "")
            }

            var innerParams = json.optJSONObject("params")
            if (innerParams == null) {
                innerParams = JSONObject()
            }

            // 注入额外的上下文参数
            innerParams.put("previousPage", "SafeHelpMessage")
            // These keys overwrite any entries of the same name in the link's own params.
            innerParams.put("centerTitle", safeHelpLink.linkTitle)
            innerParams.put("targetId", safeHelpLink.targetId)

            // 组装 ZapTicket 参数
            val serviceParams = JSONObject()
            serviceParams.put("routePath", path)
            serviceParams.put("params", innerParams)

            // 调用 ZapTicket 进行跳转
            ZapTicket("PageRouterService")
                .withAction("openPage")
                .withServiceParams(serviceParams)
                .ship()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 将带有各种格式的字符串转为支持点击的 SpannableStringBuilder
     * @param links 链接信息列表
     * @param rawText 混合了文本的字符串
     * @return 处理后的 SpannableStringBuilder
     */
    fun getLinkRichText(links: List<SafeHelpLink>?, rawText: String): CharSequence {
        // With no links, the text is returned as it is, so any markup in it stays literal.
        if (links.isNullOrEmpty()) {
            return rawText
        }

        // The HTML builder is chosen only when both substrings appear. For example, text
        // containing <a href="0">help</a> goes there, while plain text uses the index ranges.
        return if (rawText.contains("href") && rawText.contains("</a>")) {
            getHtmlLinkRichText(links, rawText)
        } else {
            getSpanLinkRichText(links, rawText)
        }
    }
}
