/*
 * Builds the target view for echo interactions from an EchoPropInfo payload. Null, empty or
 * unparsable info gives a blank View. An empty keyword list shows a placeholder image. Otherwise
 * each keyword and its emotion become a KeywordPlaceBean, shown in a KeywordGroup in their
 * original order.
 */
package com.rallenia.obteto.local.chat.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.google.gson.reflect.TypeToken
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.GsonUtil
import com.rallenia.obteto.local.googleMap.bean.KeywordPlaceBean
import com.rallenia.obteto.local.widget.KeywordGroup

abstract class AbsEchoParentAdapter: IInteractiveAdapter {
    override fun createTargetView(context: Context, info: String?): View {
        var echoPropInfo: EchoPropInfo? = null
        if (!info.isNullOrEmpty()) {
            try {
                val type = object : TypeToken<EchoPropInfo>() {}.type
                echoPropInfo = GsonUtil.gson.fromJson(info, type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        return when {
            echoPropInfo == null -> View(context)
            // The placeholder keeps its intrinsic size (CENTER) inside a match-parent frame, so it
            // sits in the middle without scaling.
            echoPropInfo.keywords.isEmpty() -> {
                ImageView(context).apply {
                    setImageResource(R.drawable.icon_keyword_empty)
                    scaleType = ImageView.ScaleType.CENTER
                    layoutParams = ViewGroup.LayoutParams(-1, -1)
                }
            }
            else -> {
                KeywordGroup(context).apply {
                    // The mapped beans are wrapped in an ArrayList before being passed to
                    // setKeywords.
                    setKeywords(ArrayList(echoPropInfo.keywords.map {
                        KeywordPlaceBean(it.keyword, emotion = it.emotion)
                    }))
                }
            }
        }
    }
}
