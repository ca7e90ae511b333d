/*
 * Parses text as HTML into a Spanned, turning each newline into a <br/> so line breaks survive;
 * null content yields an empty Spanned.
 */
package com.rallenia.obteto.utils

import android.text.Html
import android.text.Spanned

/**
 * html文本工具类
 */
class HtmlUtils {
    companion object {
        @JvmStatic
        fun fromHtml(content: String?) = fromHtml(content, 0)

        @JvmStatic
        fun fromHtml(content: String?, flags: Int): Spanned {
            if (content == null) return Html.fromHtml("")
            return Html.fromHtml(content.replace("\n", "<br/>"), flags)
        }
    }
}
