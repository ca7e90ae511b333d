/*
 * Builds the target view for content interactions by parsing the info JSON into ContentInfo and
 * choosing one of three layouts. A null, empty or unparsable payload gives a blank View. A
 * non-empty contentImg gives a Glide-loaded, centre-cropped image, with a play-button overlay when
 * contentType is "1". Any other payload gives up to three lines of contentText. Subclasses supply
 * only createActiveView, while the target side is shared here.
 */
package com.rallenia.obteto.local.chat.adapter

import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.gson.reflect.TypeToken
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.GsonUtil
import com.rallenia.obteto.extend.getColorRes
import com.rallenia.obteto.extend.getDpToPx
import com.rallenia.obteto.local.glide.GlideModule

abstract class AbsContentParentAdapter: IInteractiveAdapter {
    override fun createTargetView(context: Context, info: String?): View {
        var contentInfo: ContentInfo? = null
        // When info is null or empty, parsing is skipped. A Gson failure is only logged. Either
        // way contentInfo stays null and falls through to the blank view below.
        if (!info.isNullOrEmpty()) {
            try {
                val type = object : TypeToken<ContentInfo>() {}.type
                contentInfo = GsonUtil.gson.fromJson(info, type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        return when {
            contentInfo == null -> View(context)
            // The image branch wins over text, so a payload carrying both contentImg and
            // contentText shows only the image.
            contentInfo.contentImg.isNotEmpty() -> {
                val imageView = ImageView(context).apply {
                    layoutParams = ConstraintLayout.LayoutParams(-1, -1)
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    GlideModule.withContext(context)
                        .loadUrl(contentInfo.contentImg)
                        .placeholder(R.drawable.icon_logo)
                        .into(this)
                }

                // Content type "1" gets a play button drawn over the image
                if (contentInfo.contentType == "1") {
                    // The play icon is added after the image so it draws on top of it. Both
                    // children fill the FrameLayout, and CENTER_INSIDE keeps the icon centred
                    // without enlarging it.
                    FrameLayout(context).apply {
                        layoutParams = ConstraintLayout.LayoutParams(-1, -1)
                        addView(imageView)
                        addView(ImageView(context).apply {
                            layoutParams = ConstraintLayout.LayoutParams(-1, -1)
                            scaleType = ImageView.ScaleType.CENTER_INSIDE
                            setImageResource(R.drawable.icon_video_play_btn)
                        })
                    }
                } else imageView
            }
            else -> {
                TextView(context).apply {
                    text = contentInfo.contentText
                    setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                    setTextColor(getColorRes(R.color.color_0b0b0b_60))
                    // Long text is cut at three lines and ends with an ellipsis.
                    maxLines = 3
                    ellipsize = TextUtils.TruncateAt.END
                    // The -1 values are MATCH_PARENT, so the text fills the container minus a 6 dp
                    // margin on every side.
                    layoutParams = ConstraintLayout.LayoutParams(-1, -1).apply {
                        val margin = 6.getDpToPx()
                        setMargins(margin, margin, margin, margin)
                    }
                    gravity = Gravity.START
                }
            }
        }
    }
}
