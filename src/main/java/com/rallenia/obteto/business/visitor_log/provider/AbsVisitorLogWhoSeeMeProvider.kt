/*
 * Turns a LookmeInfo visitor record into the display pieces of a "who saw me" row: a styled
 * one-line CharSequence and a recommendation-reason string. The class is abstract and declares no
 * layout or view type, so concrete item providers extending it supply those and can call both
 * helpers while binding. The relation part of the text depends on the viewer's VIP status, read on
 * every call, so the same record can render differently for VIP and non-VIP users.
 */
package com.rallenia.obteto.business.visitor_log.provider

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import com.obteto.visitor.proto.common.LookmeInfoOuterClass.LookmeInfo
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.rallenia.obteto.business.R
import com.rallenia.obteto.business.visitor_log.VisitorDataWrapper
import com.rallenia.obteto.common.YacBaseApplication
import com.rallenia.obteto.extend.getColorRes
import com.rallenia.obteto.extend.getDpToPx
import com.rallenia.obteto.extend.getDrawable
import com.rallenia.obteto.extend.getStrRes
import java.text.SimpleDateFormat
import kotlin.random.Random
import utils.UserInfoServiceManager

abstract class AbsVisitorLogWhoSeeMeProvider :
    BaseItemProvider<VisitorDataWrapper<LookmeInfo>>() {

    /**
     * In this class, traits is checked against USER_FIELD_ONLINE and recommend against the first
     * three PLATFORM_REASON codes. PLATFORM_REASON_INFORMATION_MATCH goes to the else branch of
     * assemblePlatformReason, as any unknown code does.
     */
    companion object {
        const val USER_RELATION_MUTIL_VISIT = 1
        const val USER_RELATION_VISIT_DATE = 2
        const val USER_FIELD_ONLINE = 1
        const val USER_FIELD_LABEL = 2
        const val PLATFORM_REASON_SAME_WAVELENGTH = 1
        const val PLATFORM_REASON_FLOATING_WANDERING = 2
        const val PLATFORM_REASON_BANBANGO_PLAY = 3
        const val PLATFORM_REASON_INFORMATION_MATCH = 4
    }

    val simpleDateFormat = SimpleDateFormat(
        "HH:mm",
        YacBaseApplication.context.resources.configuration.locales[0]
    )

    /**
     * 组装在线状态和FieldLabel以及最近来访
     */
    fun assembleFieldAndRelationText(info: LookmeInfo?): CharSequence {
        // A null record gives an empty string, not an empty builder.
        if (info == null) return ""
        val result = SpannableStringBuilder()
        //是否在线的显示
        val online = info.traits
        if (online == USER_FIELD_ONLINE) {
            // append returns the same builder, so onlineIconStart is result itself. At this point
            // it holds only the one space, so the span covers 0 to 1 and the icon stands in for
            // that space. If the drawable is null, a plain space stays.
            val onlineIconStart = result.append(SpannableString(" "))
            getDrawable(R.drawable.icon_visitor_log_shape_online_icon)?.let {
                // Bounds must be set before the ImageSpan can draw the icon; it is 12dp wide and
                // 10dp tall.
                it.setBounds(0, 0, getDpToPx(12), getDpToPx(10))
                val imageSpan = ImageSpan(it, ImageSpan.ALIGN_BASELINE)
                onlineIconStart.setSpan(imageSpan, 0, onlineIconStart.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        //最近来访fieldLabel
        val fieldLabelContent = info.traitsTipsList.firstOrNull() ?: ""
        val spannableString = SpannableString(fieldLabelContent)
        spannableString.setSpan(
            ForegroundColorSpan(getColorRes(R.color.content_brand_on_white)),
            0, spannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The true flag makes 12 a dip size, not pixels.
        spannableString.setSpan(
            AbsoluteSizeSpan(12, true),
            0, spannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        result.append(spannableString)

        //来访关联标签
        val displayRecommend = UserInfoServiceManager.isVip()
        // VIP viewers see the first recommend tip and others the first interaction tip; either
        // falls back to "" when its list is empty.
        val displayRelation = if (displayRecommend) {
            //VIP展示的推荐关联程度字段
            info.recommendTipsList.firstOrNull() ?: ""
        } else {
            //非VIP展示的互动关系
            info.interactionTipsList.firstOrNull() ?: ""
        }


        //最近来访和关联标签的分割符·
        if (fieldLabelContent.isNotEmpty() && displayRelation.isNotEmpty()) {
            val spaStrMid = SpannableString(" · ")
            spaStrMid.setSpan(
                ForegroundColorSpan(getColorRes(R.color.content_5_p20)),
                0, spaStrMid.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spaStrMid.setSpan(
                AbsoluteSizeSpan(12, true),
                0, spaStrMid.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            result.append(spaStrMid)
        }

        if (displayRelation.isNotEmpty()) {
            val spannableString2 = SpannableString(displayRelation)
            spannableString2.setSpan(
                ForegroundColorSpan(getColorRes(R.color.content_4_p40)),
                0, spannableString2.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString2.setSpan(
                AbsoluteSizeSpan(12, true),
                0, spannableString2.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            result.append(spannableString2)
        }
        return result
    }

    /**
     * 推荐缘由
     */
    fun assemblePlatformReason(info: LookmeInfo?): String {
        // A null info makes recommend null, which goes to the else branch.
        val recommend = info?.recommend
        return when (recommend) {
            PLATFORM_REASON_SAME_WAVELENGTH -> getStrRes(R.string.mine_personalspace_visitrecordpage_title_post)
            PLATFORM_REASON_FLOATING_WANDERING -> getStrRes(R.string.mine_personalspace_visitrecordpage_title_floating)
            PLATFORM_REASON_BANBANGO_PLAY -> getStrRes(R.string.mine_personalspace_visitrecordpage_title_bonbongo)
            else -> {
                // For codes other than 1 to 3 (including 4 and null), the first recommend tip is
                // used. If there is none, a random Int from 90 to 98 is used instead, because the
                // upper bound is exclusive. Either value becomes the single format argument.
                val str = info?.recommendTipsList?.firstOrNull() ?: Random.nextInt(90, 99)
                String.format(getStrRes(R.string.mine_personalspace_visitrecordpage_title_match), str)

            }
        }
    }
}
