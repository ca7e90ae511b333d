/*
 * Builds a like bubble's active view from ContentInfo parsed out of itemInfo, showing the string
 * resolved from its thumbupText in 14sp text.
 */
package com.rallenia.obteto.local.chat.adapter

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import com.google.gson.reflect.TypeToken
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.GsonUtil
import com.rallenia.obteto.extend.getColorRes
import com.rallenia.obteto.extend.getStrRes

/**
 * 聊天气泡适配器, 点赞
 */
class ThumbAdapter : AbsContentParentAdapter() {

    override fun createActiveView(context: Context, itemInfo: String?): View {
        return TextView(context).apply {
            // Parse failures are logged and treated as no info.
            val info: ContentInfo? = try {
                if (itemInfo.isNullOrEmpty()) null
                else GsonUtil.gson.fromJson<ContentInfo>(
                    itemInfo,
                    object : TypeToken<ContentInfo>() {}.type
                )
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            // The default like string is used only when the resolved string is empty; a null info,
            // thumbupText or resolved string leaves the text null, so the TextView shows nothing.
            text = info?.thumbupText?.let { getStrRes(it) }?.run {
                if (!isNullOrEmpty()) {
                    this
                } else {
                    getStrRes(R.string.content_view_contentstream_likeyou)
                }
            }
            setTextColor(getColorRes(R.color.color_0b0b0b_60))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        }
    }
}
