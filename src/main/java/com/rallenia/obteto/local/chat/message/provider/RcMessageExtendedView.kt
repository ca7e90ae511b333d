/*
 * Shows a message's source info as one text line with tappable links and an optional icon.
 * setSourceInfo resolves the display text and picks one of two link paths. Text with anchor markup
 * goes through setClickSpan, where each anchor's href is a numeric index into the links list.
 * Other text gets a span per link: links whose link string parses as JSON become route spans found
 * by searching for their title, and the rest become web page spans placed by their stored start
 * and end indices. Taps end in ZapTicket requests built by dispatchAction,
 * jumpFromPageRouteService or jumpToVipPage. applyTheme records the mode and rebuilds the text
 * from the stored sourceInfo, because link colors depend on the mode.
 */
package com.rallenia.obteto.local.chat.message.provider

import android.content.Context
import android.graphics.Color
import android.text.Spanned
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import com.md.im.eh.proto.ObtetoImExt.Link
import com.md.im.eh.proto.ObtetoImExt.SourceInfo
import com.rallenia.obteto.common.theme.Mode
import com.rallenia.obteto.common.theme.Themeable
import com.rallenia.obteto.common.utils.BoundsSafeSpannableStringBuilder
import com.rallenia.obteto.common.utils.getString
import com.rallenia.obteto.extend.getColorRes
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.chat.R
import com.rallenia.obteto.local.chat.message.provider.LinkMessageItemProvider.NoUnderlineClickableSpan
import com.rallenia.obteto.local.storyConsume.util.loadByGlide
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.news.util.Util
import com.rallenia.obteto.utils.HtmlUtils

import org.json.JSONException
import org.json.JSONObject

import utils.UserInfoServiceManager

import zap.ZapTicket

/**
 * 文件名:          RcMessageExtendedView
 * 功能描述:         公客消息样式
 */

class RcMessageExtendedView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), Themeable {

    /**
     * Hidden when the source has no icon string or when a non-URL icon name matches no drawable.
     */
    private val icon: ImageView
    /**
     * The TextView that receives all content and link spans; applyTheme also recolors it.
     */
    private val cardFromTag: TextView
    /**
     * Read when setClickSpan's spans draw; stays LIGHT until applyTheme is called.
     */
    private var mode = Mode.LIGHT
    /**
     * Kept so applyTheme can rebuild the text after a theme change.
     */
    private var sourceInfo: SourceInfo? = null

    /**
     * Prefers the literal link text and falls back to getString on the text key when that is
     * empty. The result is the search string in handlerNativeLink, the title sent for web pages
     * and the centerTitle sent by dispatchAction.
     */
    private fun getLinkTitle(link: Link): String {
        return if (TextUtils.isEmpty(link.getLinkText()))
            getString(MainApp.instance, link.getLinkTextKey()
        ) else link.getLinkText()!!
    }

    /**
     * Places spans at the link's own indices, truncated to Int. For example, start 2 and end 6 on
     * a 10-character text span characters 2 to 5. With end 12, or with start greater than end,
     * nothing is added.
     */
    private fun handlerH5Link(link: Link, spanStr: BoundsSafeSpannableStringBuilder) {
        if (link.getStartIndex() in 0.0f..link.getEndIndex() &&
            link.getEndIndex() <= spanStr.length &&
            link.getStartIndex() < spanStr.length
        ) {
            // The click sends the url and resolved title to the "webpage" service with action
            // "push". Any exception is printed and swallowed, so a failed tap does nothing.
            spanStr.setSpan(object : NoUnderlineClickableSpan() {
                override fun onClick(widget: View) {
                    try {
                        val json = JSONObject()
                        json.put("url", link.getLink())
                        json.put("title", getLinkTitle(link))
                        ZapTicket("webpage")
                            .withAction("push")
                            .withServiceParams(json)
                            .ship()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }, link.getStartIndex().toInt(), link.getEndIndex().toInt(), SPAN_EXCLUSIVE_EXCLUSIVE)

            // Color.parseColor throws on a malformed string; such a color is skipped and no color
            // span is added.
            if(!TextUtils.isEmpty(link.getColor())){
                link.getColor()?.let {
                    try {
                        val style = ForegroundColorSpan(Color.parseColor(link.getColor()))
                        spanStr.setSpan(style, link.getStartIndex().toInt(), link.getEndIndex().toInt(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    } catch (e: IllegalArgumentException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Used for links whose link string parsed as JSON. The click passes that JSON to
     * jumpFromPageRouteService.
     */
    private fun handlerNativeLink(
        message: SourceInfo,
        linkJson: JSONObject,
        link: Link,
        spanStr: BoundsSafeSpannableStringBuilder
    ) {

        // Positions are found by searching the displayed content for the link title, so a title missing
        // from the content (indexOf gives -1) leaves the text without a span.
        if (TextUtils.isEmpty(message.getContent())) return
        if (TextUtils.isEmpty(getLinkTitle(link))) return

        // Only the first occurrence counts: content "Tap Help now" with title "Help" gives start 4
        // and end 8.
        val startIndex = getContent(message).indexOf(getLinkTitle(link))
        val endIndex = startIndex + getLinkTitle(link).length
        if (startIndex == -1) return
        spanStr.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                try {
                    jumpFromPageRouteService(linkJson)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // A missing color falls back to the paint's link color; an unparsable one becomes
            // transparent through parseColorSafe.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = if (TextUtils.isEmpty(link.getColor())) ds.linkColor else link.getColor().parseColorSafe()

                ds.isUnderlineText = true
            }
        }, startIndex, endIndex, SPAN_EXCLUSIVE_EXCLUSIVE)
        // A second color span covers the same range, so the color shows without depending on
        // updateDrawState alone.
        if (!TextUtils.isEmpty(link.getColor())) {
            spanStr.setSpan(
                ForegroundColorSpan(link.getColor().parseColorSafe()),
                startIndex,
                endIndex,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
    }

    // 跳转Vip页, 先判断Vip白名单
    private fun jumpToVipPage(benefitType: String) {
        // 判断vip白名单
        UserInfoServiceManager.checkVipWhiteList { hasVipPermission ->
            if (hasVipPermission) {
                // 已是vip --> 会员中心页, 否则 --> vip开通页, 均携带来源参数
                val extraParams = JSONObject().apply {
                    try {
                        put("previousPage", "SafeHelpMessage")
                        put("benefitType", benefitType)
                    } catch (e: JSONException) {
                        // A JSON failure here is rethrown as a RuntimeException inside the
                        // whitelist callback instead of being swallowed.
                        throw RuntimeException(e)
                    }
                }
                if (UserInfoServiceManager.vipType() > 0) {
                    ZapTicket("purse_service")
                        .withAction("openVipCenterPage").withServiceParams(extraParams).ship()
                } else {
                    ZapTicket("purse_service")
                        .withAction("vip_purchase_page").withServiceParams(extraParams).ship()
                }
            } else {
                // 不满足条件时弹toast提示
                ToastUtils.show(Util.f(R.string.bondeeplus_click_icon_area_not_supported))
            }
        }
    }

    /**
     * Parses the content as HTML and swaps every URLSpan for a ClickableSpan with the same start,
     * end and flags. The href is read as an index into the links list, so href "1" maps to
     * linksList[1].
     */
    private fun setClickSpan(textView: TextView, message: SourceInfo) {
        var content = getString(textView.context, getContent(message))
        val linksList: List<Link> = message.getLinksList()
        val html = HtmlUtils.fromHtml(content, 0)
        val spanStr = BoundsSafeSpannableStringBuilder(html)
        val urlArray = spanStr.getSpans(0, html.length, URLSpan::class.java)
        for (spanItem in urlArray) {
            val spanStartIndex = spanStr.getSpanStart(spanItem)
            val spanEndIndex = spanStr.getSpanEnd(spanItem)
            val spanFlags = spanStr.getSpanFlags(spanItem)
            val urlAddress = spanItem.url
            // 链接地址为 links 列表中的下标
            val linkIndex = urlAddress?.toIntOrNull() ?: linksList.size

            val clickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    if (linksList.size > linkIndex) {
                        dispatchAction(linksList[linkIndex])
                    }
                }

                override fun updateDrawState(ds: TextPaint) {
                    if (linksList.size > linkIndex) {
                        // In light mode the link's own color is used (the paint's link color if
                        // missing); every other mode uses a fixed theme color.
                        val linkColor = linksList[linkIndex].getColor()
                        ds.color = if (mode != Mode.LIGHT) getColorRes(R.color.utility_link_250)
                            else if (TextUtils.isEmpty(linkColor)) ds.linkColor else linkColor.parseColorSafe()
                        ds.isUnderlineText = false
                    }
                }
            }
            spanStr.setSpan(clickableSpan, spanStartIndex, spanEndIndex, spanFlags)
            // Removing the URLSpan leaves only the ClickableSpan to handle the tap.
            spanStr.removeSpan(spanItem)
        }
        textView.text = spanStr
        // LinkMovementMethod is needed for ClickableSpans to receive taps at all.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Runs after the property initializers above, so mode and sourceInfo already hold defaults.
     * The layout is inflated and attached to this view before the two child views are looked up.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.rc_message_extended_item, this, true)
        cardFromTag = findViewById(R.id.rc_tv_extended_content)
        icon = findViewById(R.id.icon)
        orientation = HORIZONTAL
    }

    /**
     * Plain text only; a later setSourceInfo or applyTheme overwrites it.
     */
    fun setText(text: String) {
        cardFromTag.text = text
    }

    fun setTextColor(@ColorRes colorResId: Int) {
        cardFromTag.setTextColor(ContextCompat.getColor(context, colorResId))
    }

    /**
     * Looks the target up from rootView, the top of the hierarchy this view is attached to, not
     * just from this view.
     */
    fun setBackgroundDrawable(@DrawableRes drawableResId: Int) {
        val extendedLl = rootView.findViewById<View>(R.id.rc_cl_extended_content)
        extendedLl.background = ContextCompat.getDrawable(context, drawableResId)
    }

    /**
     * DARK selects the dark text color and night background, and every other mode selects the
     * light pair. setSourceInfo then rebuilds the spans, because their draw colors depend on the
     * stored mode.
     */
    override fun applyTheme(mode: Mode) {
        super.applyTheme(mode)
        this.mode = mode
        this.setTextColor(if (mode == Mode.DARK) R.color.content_1_p100 else R.color.content_1_inverse_p100)
        this.setBackgroundDrawable(if (mode == Mode.DARK) R.drawable.bg_msg_source_night else R.drawable.bg_msg_source_light)
        setSourceInfo(sourceInfo)
    }

    /**
     * The link string must be JSON. For example, {"path":"","routePath":"help/faq"} opens route
     * "help/faq" with previousPage and centerTitle added to its params. A non-JSON string throws,
     * is printed, and nothing is sent.
     */
    fun dispatchAction(safeHelpLink: Link) {
        val link = safeHelpLink.getLink()
        try {
            val linkJson = JSONObject(link)
            var routePath = linkJson.optString("path", "")

            if (TextUtils.isEmpty(routePath)) { // "path" 为空时回退到 "routePath"
                routePath = linkJson.optString("routePath", "")
            }
            // The params object taken from linkJson is changed in place; when it is absent a new
            // one is used.
            val params = linkJson.optJSONObject("params") ?: JSONObject()
            params.put("previousPage", "SafeHelpMessage")
            params.put("centerTitle", getLinkTitle(safeHelpLink))

            val pageJson = JSONObject().apply {
                put("routePath", routePath)
                put("params", params)
            }

            ZapTicket("PageRouterService")
                .withAction("openPage")
                .withServiceParams(pageJson)
                .ship()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A non-empty content key wins over the raw content; either value goes through getString.
     */
    fun getContent(sourceInfo: SourceInfo): String {
        return if (TextUtils.isEmpty(sourceInfo.getContentKey())) getString(
            MainApp.instance,
            sourceInfo.getContent()
        ) else getString(MainApp.instance, sourceInfo.getContentKey())
    }

    /**
     * 根据参数跳转: 有 "action" 时经 PageRouterService 打开页面, 否则处理 vip 页面跳转
     *
     * @param paramsJson 跳转参数
     */
    fun jumpFromPageRouteService(paramsJson: JSONObject) {
        // An "action" object opens its path through PageRouterService. Without one, only the
        // top-level path "vip_determine_page" does anything, and other paths are ignored.
        val jsonObject = paramsJson.optJSONObject("action")
        val routePath: String
        if (jsonObject != null) {
            routePath = jsonObject.optString("path", "")
            var params: JSONObject? = jsonObject.optJSONObject("params")
            try {
                if (params == null) {
                    params = JSONObject()
                }
                params.put("previousPage", "SafeHelpMessage")

                val pageJson = JSONObject().apply {
                    put("routePath", routePath)
                    put("params", params)
                }

                ZapTicket("PageRouterService")
                    .withAction("openPage")
                    .withServiceParams(pageJson)
                    .ship()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            routePath = paramsJson.optString("path", "")
            if (routePath.isNotEmpty()) {
                when (routePath) {
                    "vip_determine_page" -> {
                        val parameters = paramsJson.optJSONObject("parameters")
                        // benefitType is empty when "parameters" or its key is missing.
                        val benefitType = parameters?.optString("benefitType", "") ?: ""
                        jumpToVipPage(benefitType)
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Passing null stores null and leaves the text and icon as they were.
     */
    fun setSourceInfo(sourceInfo: SourceInfo?) {
        this.sourceInfo = sourceInfo
        sourceInfo?.let {
            if (it.getLinksList() != null && it.getLinksList().size > 0) {
                var tempContent = getContent(it)
                val mContent = it.getContent()
                val segments = mContent.split("_".toRegex()).dropLastWhile { segment -> segment.isEmpty() }.toTypedArray()
                if (segments.size >= 4) {
                    tempContent = getContent(it)
                }
                // A plain substring check: both "href" and "</a>" must appear for the HTML path.
                if (tempContent.contains("href") && tempContent.contains("</a>")) {
                    setClickSpan(
                        cardFromTag, it
                    )
                } else {
                    val spanStr = BoundsSafeSpannableStringBuilder(getContent(it))

                    // Each link is tried as JSON first. A parse failure sends it to the
                    // index-based web handler instead, so one bad link does not stop the rest.
                    it.getLinksList().forEach { link ->
                        try {
                            val linkJson = JSONObject(link.getLink())
                            handlerNativeLink(it, linkJson, link, spanStr)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            handlerH5Link(link, spanStr)
                        }
                    }
                    cardFromTag.text = spanStr
                    cardFromTag.movementMethod = LinkMovementMethod.getInstance()
                }
            } else {
                cardFromTag.text = getContent(it)
            }
            // An icon starting with "http" is loaded by Glide, and any other value is looked up as
            // a drawable name.
            if (it.getIcon().length > 0) {
                if (it.getIcon().startsWith("http")) {
                    icon.visibility = VISIBLE
                    icon.loadByGlide(it.getIcon())
                } else {
                    val mipmapId = context.resources.getIdentifier(
                        it.getIcon(), "drawable", context.packageName
                    )
                    // getIdentifier returns 0 when no drawable has that name, so the icon is
                    // hidden.
                    if (mipmapId != 0) {
                        icon.visibility = VISIBLE
                        icon.setImageResource(mipmapId)
                    } else {
                        icon.visibility = GONE
                    }
                }
            } else {
                icon.visibility = GONE
            }
        }
    }
}

/** 解析颜色, 为空或格式错误时返回透明色 */
private fun String?.parseColorSafe(): Int {
    return try {
        // Routing null through the exception gives null and malformed strings the same fallback
        // color.
        if (this == null) throw Exception()
        Color.parseColor(this)
    } catch (e: Exception) {
        Color.parseColor("#00000000")
    }
}
