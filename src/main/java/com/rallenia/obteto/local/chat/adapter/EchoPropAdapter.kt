/*
 * Renders the active side of an echo-prop interaction as one styled TextView: a localized caption,
 * an inline 20 dp image, then the prop name, "x" and the count. The text is first built with the
 * app logo as the image. It is rebuilt with the Glide-loaded prop image once that arrives. The
 * target side comes from AbsEchoParentAdapter.
 */
package com.rallenia.obteto.local.chat.adapter

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Layout
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.reflect.TypeToken
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.GsonUtil
import com.rallenia.obteto.common.utils.getString
import com.rallenia.obteto.extend.getColorRes
import com.rallenia.obteto.extend.getDpToPx
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.glide.GlideModule

class EchoPropAdapter: AbsEchoParentAdapter() {
    /**
     * Concatenates three pieces in order. Each inner apply styles a SpannableString, then calls
     * append, which resolves to the outer SpannableStringBuilder with the styled piece as its
     * argument.
     */
    private fun assembleText(info: EchoPropInfo, drawable: Drawable) =
        SpannableStringBuilder().apply {
            // The caption is set at 14 dp in grey. The true flag makes AbsoluteSizeSpan read the
            // size as dip rather than pixels.
            SpannableString(getStrRes(R.string.content_view_contentstream_echoyou)).apply {
                setSpan(
                    ForegroundColorSpan(getColorRes(R.color.color_0b0b0b_60)),
                    0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                setSpan(
                    AbsoluteSizeSpan(14, true), 0,
                    length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                append(this)
            }

            SpannableString(" ").apply {
                // An ImageSpan sizes itself from the drawable's bounds, so they are set here. The
                // 20 dp square matches the line height used on API 28+. The single space is the
                // character the span replaces.
                drawable.setBounds(0, 0, 20.getDpToPx(), 20.getDpToPx())
                val imageSpan = ImageSpan(drawable, ImageSpan.ALIGN_BASELINE)
                setSpan(imageSpan, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(imageSpan, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                append(this)
            }

            // Shows the prop label and count. For example, a resolved name "Rose" with propNum 3
            // gives "Rosex3", drawn in the accent colour at 14 dp.
            SpannableString(
                "${MainApp.instance.getString(info.propKey)}x${info.propNum}"
            ).apply {
                setSpan(
                    ForegroundColorSpan(getColorRes(R.color.content_1_p100)),
                    0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                setSpan(
                    AbsoluteSizeSpan(14, true), 0,
                    length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                setSpan(
                    StyleSpan(Typeface.NORMAL), 0,
                    length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                append(this)
            }
        }

    override fun createActiveView(context: Context, info: String?): View {
        var echoPropInfo: EchoPropInfo? = null
        // Same parsing as the parent class: null, empty or bad info leaves echoPropInfo null and
        // yields a blank View.
        if (!info.isNullOrEmpty()) {
            try {
                val type = object : TypeToken<EchoPropInfo>() {}.type
                echoPropInfo = GsonUtil.gson.fromJson(info, type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        return when (echoPropInfo) {
            null -> View(context)
            else -> {
                TextView(context).apply {
                    // setLineHeight exists only from API 28. Older devices get a 1.4 multiplier on
                    // the default spacing instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        lineHeight = 20.getDpToPx()
                    } else {
                        setLineSpacing(0f, 1.4f)
                    }

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        breakStrategy = Layout.BREAK_STRATEGY_HIGH_QUALITY
                    }

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        hyphenationFrequency = Layout.HYPHENATION_FREQUENCY_NORMAL
                    }

                    // Show the logo until the prop image has loaded
                    val defaultDrawable = AppCompatResources
                        .getDrawable(context, R.drawable.icon_logo)!!
                    text = assembleText(echoPropInfo, defaultDrawable)

                    // When Glide delivers the prop image, the whole text is rebuilt around it. A
                    // cleared load does nothing, so the last text stays.
                    GlideModule.withContext(context)
                        .loadUrl(echoPropInfo.propImg)
                        .into(object : CustomTarget<Drawable>() {
                            override fun onResourceReady(
                                resource: Drawable,
                                transition: Transition<in Drawable>?
                            ) { text = assembleText(echoPropInfo, resource) }
                            override fun onLoadCleared(placeholder: Drawable?) {}
                        })
                }
            }
        }
    }
}
