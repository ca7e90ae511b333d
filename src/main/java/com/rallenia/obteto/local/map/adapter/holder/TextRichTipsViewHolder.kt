/*
 * Renders a rich tip chat message into one TextView and turns its link entries into clickable
 * spans that open pages through ZapTicket service calls. setData sets the raw text, then casts the
 * nested message content to RichTipMessage and hands it to bindMessageContentViewHolder. That
 * method takes one of two paths. HTML content with anchors goes to setClickSpan, where each href
 * is an index into the message's links. Plain content goes through its links one by one, building
 * a native route span from those that parse as JSON and a webpage span from the rest. It then
 * highlights the participant name when that participant is the current user, and passes clicks on
 * to the parent view; getMsgSummary and getSummarySpannable build summaries without touching any
 * view.
 */
package com.rallenia.obteto.local.map.adapter.holder

import android.content.Context
import android.graphics.Color
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView

import androidx.core.text.TextUtilsCompat

import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.BoundsSafeSpannableStringBuilder
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.getString
import com.rallenia.obteto.databinding.ItemFieldChatNormalTipsBinding
import com.rallenia.obteto.extend.getColorRes
import com.rallenia.obteto.local.chat.bean.LinkMessage
import com.rallenia.obteto.local.chat.bean.RichTipMessage
import com.rallenia.obteto.local.chat.bean.SafeHelpLink
import com.rallenia.obteto.local.floating.adapter.AChatHolder
import com.rallenia.obteto.local.floating.bean.SpaceChatMessage
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.news.util.Util
import com.rallenia.obteto.utils.HtmlUtils

import java.util.Locale

import org.json.JSONException
import org.json.JSONObject

import utils.UserInfoServiceManager

import zap.ZapTicket

/**
 * Holds only the item binding; all span state lives in builders created per bind, so rebinding a
 * recycled holder starts from fresh text.
 */
class TextRichTipsViewHolder(private val binding: ItemFieldChatNormalTipsBinding) :
    AChatHolder<SpaceChatMessage>(binding.root) {

    /**
     * The cast of message content to RichTipMessage throws ClassCastException for any other
     * content type; when data.message is null only the plain content is shown.
     */
    override fun setData(data: SpaceChatMessage) {
        binding.tvTips.text=data.content
        data.message?.let {
            binding.root.visibility=View.VISIBLE
            bindMessageContentViewHolder(
                it.content as RichTipMessage,
                data
            )
        }

    }
    /**
     * 处理h5链接
     *
     * @param link
     * @param spanStr
     */
    private fun handlerH5Link(link: SafeHelpLink, spanStr: BoundsSafeSpannableStringBuilder) {
        // 检查 startIndex 和 endIndex 的范围是否合法
        if (link.startIndex < 0 || link.startIndex > link.endIndex
            || link.startIndex >= spanStr.length || link.endIndex > spanStr.length
        ) {
            return // 如果索引不合法，直接返回
        }
        // The check above lets endIndex equal spanStr.length, so startIndex 3 and endIndex 10 on
        // 10 characters spans the last seven; equal start and end pass and give an empty span.
        spanStr.setSpan(
            object : NoUnderlineClickableSpan() {
                override fun onClick(widget: View) {
                    try {
                        // A tap ships a "push" action to the "webpage" service with the link as
                        // url and linkTitle as title; any failure is only printed.
                        val webParams = JSONObject()
                        webParams.put("url", link.link)
                        webParams.put("title", link.linkTitle)
                        ZapTicket("webpage")
                            .withAction("push")
                            .withServiceParams(webParams)
                            .ship()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }, link.startIndex, link.endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The colour span covers the same range as the click span, so the set colour is drawn over
        // NoUnderlineClickableSpan's link colour.
        if (link.color != null) {
            spanStr.setSpan(
                ForegroundColorSpan(Color.parseColor(link.color)),
                link.startIndex, link.endIndex,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
    }

    /**
     * 处理native链接
     *
     * @param message
     * @param linkJson
     * @param link
     * @param spanStr
     */
    private fun handlerNativeLink(
        message: LinkMessage,
        linkJson: JSONObject,
        link: SafeHelpLink,
        spanStr: BoundsSafeSpannableStringBuilder
    ) {
        // Both content and title must be non-empty, because the span is placed by searching for
        // the title rather than by startIndex and endIndex.
        if (TextUtils.isEmpty(message.content)) {
            return
        }
        if (TextUtils.isEmpty(link.linkTitle)) {
            return
        }
        // Only the first occurrence is linked, e.g. content "Tap Help now" with title "Help" gives
        // indexOf 4 and end 8; this matches spanStr because the caller builds it from the same
        // message.content.
        val indexOf = message.content.indexOf(link.linkTitle)
        val end = indexOf + link.linkTitle.length
        // end is computed before this check but is used only when the title was found.
        if (indexOf == -1) {
            return
        }
        spanStr.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    try {
                        // The parsed link JSON is routed by jumpFromPageRouteService, which
                        // accepts either an "action" object or a top-level "path".
                        jumpFromPageRouteService(linkJson)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun updateDrawState(ds: TextPaint) {
                    // As with the ForegroundColorSpan below, a native link without a color keeps
                    // the paint's color.
                    if (link.color != null) ds.color = Color.parseColor(link.color)
                    // Native links are underlined, unlike H5 links, which use
                    // NoUnderlineClickableSpan.
                    ds.isUnderlineText = true
                }
            }, indexOf, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        if (link.color != null) {
            spanStr.setSpan(
                ForegroundColorSpan(Color.parseColor(link.color)),
                indexOf, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
    }

    /**
     * Called first by every anchor span's onClick in setClickSpan, before the link is dispatched;
     * its body is empty.
     */
    fun onClickSpan() {}
    /**
     * 跳转到vip页面
     */
    private fun jumpToVipPage(benefitCode: String?) {
        // Runs inside the whitelist callback, so the VIP navigation or the toast happens only
        // after checkVipWhiteList answers.
        UserInfoServiceManager.checkVipWhiteList { isVipWhite ->
            if (isVipWhite) {
                var params = JSONObject()
                try {
                    params.put("previousPage", "SafeHelpMessage")
                    params.put("benefitType", benefitCode)
                } catch (e: JSONException) {
                    // A JSONException from the two puts is rethrown unchecked rather than printed,
                    // unlike the other handlers here.
                    throw RuntimeException(e)
                }
                // Users with vipType above zero go to the VIP center, and all other whitelisted
                // users go to the purchase page, both with the same params.
                if (UserInfoServiceManager.vipType() > 0) {
                    ZapTicket("purse_service")
                        .withAction("openVipCenterPage")
                        .withServiceParams(params)
                        .ship()
                } else {
                    ZapTicket("purse_service")
                        .withAction("vip_purchase_page")
                        .withServiceParams(params)
                        .ship()
                }
            } else {
                ToastUtils.show(Util.f(R.string.bondeeplus_click_icon_area_not_supported))
            }
        }
    }

    /**
     * Subclasses supply only onClick; drawing uses the paint's link colour without underline, as
     * handlerH5Link needs.
     */
    abstract class NoUnderlineClickableSpan : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            ds.color = ds.linkColor // 使用默认链接颜色
            ds.isUnderlineText = false // 不显示下划线
        }
    }


    /**
     * message.content is first resolved through getString and then parsed as HTML, so anchors come
     * from the resolved text.
     */
    private fun setClickSpan(textView: TextView, message: LinkMessage):SpannableStringBuilder {
        val s = getString(textView.context,message.content)
        val links = message.links
        val currentOrder: CharSequence =
            HtmlUtils.fromHtml(s, Html.FROM_HTML_MODE_LEGACY)
        val msp = BoundsSafeSpannableStringBuilder(currentOrder)
        for (span in msp.getSpans(0, currentOrder.length, URLSpan::class.java)) {
            val start = msp.getSpanStart(span)
            val end = msp.getSpanEnd(span)
            val flags = msp.getSpanFlags(span)
            val url: String = span.getURL()
            // Each href must be a decimal index into message.links, e.g. <a href="1">Help</a>
            // links to links[1]; a non-numeric href makes toInt throw NumberFormatException.
            val index = url.toInt()
            val span2: ClickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    onClickSpan()
                    // An index past the end of links makes the tap do nothing beyond onClickSpan.
                    if (links.size > index) {
                        dispatchAction(links.get(index))
                    }
                }

                override fun updateDrawState(ds: TextPaint) {
                    if (links.size > index) {
                        // Color.parseColor throws IllegalArgumentException on a malformed color; a
                        // link without a color keeps the paint's color.
                        if (links.get(index).color != null) ds.color = Color.parseColor(links.get(index).color)
                        ds.setUnderlineText(false)
                    }
                }
            }
            // The replacement keeps the anchor's range but uses EXCLUSIVE_EXCLUSIVE flags instead
            // of the original flags.
            msp.setSpan(span2, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Removing the URLSpan keeps LinkMovementMethod from also opening the numeric href as
            // a URL.
            msp.removeSpan(span)
        }
        // The text is set here and the builder returned so the caller can add the participant
        // highlight to the same spans.
        textView.text = msp
        textView.setMovementMethod(LinkMovementMethod.getInstance())
        return msp
    }

    /**
     * 绑定操作人/条目的viewholder
     *
     * @param message
     * @param data
     */
    fun bindMessageContentViewHolder(message: RichTipMessage, data: SpaceChatMessage) {
        val tvTips = binding.tvTips
        val contentBg = itemBackgroundValue
        tvTips.setBackgroundResource(contentBg)
        val itemView = binding.root
        //兼容阿拉伯
        val directionality =
            TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault())
        // RTL locales get end alignment; other locales leave the alignment as it is.
        if (directionality == View.LAYOUT_DIRECTION_RTL) {
            tvTips.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_END)
        }
        // The tag holds the message id of the item currently bound to this view.
        itemView.tag = data.message?.messageId
        var builder: SpannableStringBuilder
        if (message.links != null && message.links.size > 0) {
            var currentStr = message.content
            //链接里面多个_ 加入翻译逻辑,然后判断一下如果翻译长度 >=4 走多语言
            val split = message.content.split("_").dropLastWhile { it.isEmpty() }
            if (split.size >= 4) {
                currentStr  = getString(
                    tvTips.context,
                    message.content
                )
                if (currentStr.isEmpty()) {
                    currentStr = message.content
                }
            }
            // Only the resolved text decides the path, but setClickSpan resolves message.content
            // again by itself.
            if (currentStr.contains("href") && currentStr.contains("</a>")) {
                builder = setClickSpan(tvTips, message)
            } else {
                // Spans here are placed on the raw content, so link indices and titles refer to
                // the untranslated text.
                builder = BoundsSafeSpannableStringBuilder(message.content)
                for (link in message.links) {
                    try {
                        // A link that parses as JSON is a native route; anything else throws
                        // JSONException and becomes a webpage link.
                        val linkJson = JSONObject(link.link)
                        handlerNativeLink(message, linkJson, link, builder)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        handlerH5Link(link, builder)
                    }
                }
                tvTips.text = builder
                tvTips.movementMethod = LinkMovementMethod.getInstance()
            }
        } else {
            // Without links the text is plain, and the builder exists only so the highlight step
            // below has something to span.
            tvTips.text=message.content
            builder = BoundsSafeSpannableStringBuilder(message.content)
        }

        // A null participantsId is passed as an empty string.
        if (UserInfoServiceManager.isSelf(message.participantsId ?: "")) {
            val content = tvTips.getText().toString()
            // The name is searched in the displayed text, which in every branch holds the same
            // characters as builder, e.g. "Ana joined" puts "Ana" at 0 to 3.
            val i = content.indexOf(message.participantsName)
            if (i != -1) {
                try {
                    builder.setSpan(
                        ForegroundColorSpan(getColorRes(R.color.color_C3FFD0)), i,
                        i + message.participantsName.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Resetting the text is required because the span was added to the builder after
                // it was shown.
                tvTips.text = builder
            }
        }

        // Clicks on the item are passed to the parent, so the list container handles taps outside
        // link spans.
        itemView.setOnClickListener { v: View ->
            if (v.parent is View) {
                (v.parent as View).performClick()
            }
        }
        // Long clicks return the parent's result, or false when the parent is not a View.
        itemView.setOnLongClickListener { v: View ->
            if (v.parent is View) {
                return@setOnLongClickListener (v.parent as View).performLongClick()
            }
            false
        }
    }
    /**
     * 通过page_router调跳转
     *
     * @param paramsJson
     */
    fun jumpFromPageRouteService(paramsJson: JSONObject) {
        // With an "action" object, its "path" and "params" (or an empty object) open a page
        // through PageRouterService, with previousPage set to "SafeHelpMessage".
        val actionJson = paramsJson.optJSONObject("action")
        var routePath: String? = ""
        if (actionJson != null) {
            routePath = actionJson.optString("path", "")
            try {
                var params = actionJson.optJSONObject("params")
                if (null == params) {
                    params = JSONObject()
                }
                params.put("previousPage", "SafeHelpMessage")
                val json = JSONObject()
                json.put("routePath", routePath)
                json.put("params", params)
                ZapTicket("PageRouterService")
                    .withAction("openPage")
                    .withServiceParams(json)
                    .ship()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // Without "action", only the path "vip_determine_page" does anything; it reads
            // parameters.benefitType, defaulting to "", for jumpToVipPage.
            routePath = paramsJson.optString("path", "")
            if (routePath.length > 0) {
                if ("vip_determine_page" == routePath) {
                    val parameters = paramsJson.optJSONObject("parameters")
                    var benefitCode = ""
                    if (parameters != null) {
                        benefitCode = parameters.optString("benefitType", "")
                    }
                    jumpToVipPage(benefitCode)
                }
            }
        }
    }

    /**
     * 通过page_router调跳转
     *
     * @param safeHelpLink
     */
    fun dispatchAction(safeHelpLink: SafeHelpLink){
        // Unlike the native route, the link JSON's own "path" and "params" are used directly, and
        // linkTitle is added as centerTitle, e.g. {"path":"p"} with title "Help" opens p with
        // params previousPage and centerTitle "Help".
        val linkCopy = safeHelpLink.link
        try {
            var routePath: String
            val linkJson = JSONObject(linkCopy)
            routePath = linkJson.optString("path", "")
            var params = linkJson.optJSONObject("params")
            if (params == null) {
                params = JSONObject()
            }
            params.put("previousPage", "SafeHelpMessage")
            params.put("centerTitle", safeHelpLink.linkTitle)
            val json = JSONObject()
            json.put("routePath", routePath)
            json.put("params", params)
            ZapTicket("PageRouterService")
                .withAction("openPage")
                .withServiceParams(json)
                .ship()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }



    /**
     * 获取summary
     *
     * @param safeHelpMessage
     * @return
     */
    fun getMsgSummary(context: Context, safeHelpMessage: LinkMessage): CharSequence {
        // A non-empty title is preferred over content; the text is then resolved through getString
        // and parsed as HTML once more, so anchors in the resolved text are kept.
        var summary: String

        val title = safeHelpMessage.title
        val content = safeHelpMessage.content
        // Only when both are null does this return empty; one null with the other present reaches
        // the HTML parsing.
        if (title == null && content == null) {
            return ""
        }
        summary =
            (if (TextUtils.isEmpty(title)) HtmlUtils.fromHtml(
                content,
                Html.FROM_HTML_MODE_LEGACY
            ) else Html.fromHtml(
                title, Html.FROM_HTML_MODE_LEGACY
            )).toString()
        summary = getString(context, summary)
        val link = safeHelpMessage.links
        val currentOrder: CharSequence =
            HtmlUtils.fromHtml(summary, Html.FROM_HTML_MODE_LEGACY)
        val msp = BoundsSafeSpannableStringBuilder(currentOrder)
        for (span in msp.getSpans(0, currentOrder.length, URLSpan::class.java)) {
            val start = msp.getSpanStart(span)
            val end = msp.getSpanEnd(span)
            val flags = msp.getSpanFlags(span)
            val url: String = span.getURL()
            val index = url.toInt()
            // The summary's anchor spans draw in the link's colour but do nothing when tapped.
            val span2: ClickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {

                }

                override fun updateDrawState(ds: TextPaint) {
                    if (link.size > index) {
                        ds.color = Color.parseColor(link.get(index).color)
                        ds.setUnderlineText(false)
                    }
                }
            }
            // Here the original anchor flags are kept, unlike setClickSpan.
            msp.setSpan(span2, start, end, flags)
            msp.removeSpan(span)
        }
        return msp
    }

    /**
     * 获取SpannableString类型的summary
     *
     * @param message
     * @return
     */
    fun getSummarySpannable(context: Context, message: LinkMessage?): Spannable {
        // A null or empty message gives the emoji_not_processed string; otherwise newlines become
        // spaces and the text is cut to 100 characters, e.g. 150 characters keep the first 100.
        val str: BoundsSafeSpannableStringBuilder
        if (message == null || TextUtils.isEmpty(message.content)) {
            str = BoundsSafeSpannableStringBuilder(context.getString(R.string.emoji_not_processed))
        } else {
            var summary = message.content.replace("\n", " ")
            if (summary.length > 100) {
                summary = summary.substring(0, 100)
            }
            LogUtils.d("--->", "getSummarySpannable: " + summary)
            str = BoundsSafeSpannableStringBuilder(summary)
        }
        return str
    }
}
