/*
 * Renders the active side of a comment interaction as a 14 dp grey TextView holding commentText.
 * The target side comes from AbsContentParentAdapter.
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

class CommentAdapter: AbsContentParentAdapter() {
    override fun createActiveView(context: Context, info: String?): View {
        return TextView(context).apply {
            var contentInfo: ContentInfo? = null
            // If info is null, empty or fails to parse, contentInfo stays null and the TextView is
            // still returned, with no text.
            if (!info.isNullOrEmpty()) {
                try {
                    val type = object : TypeToken<ContentInfo>() {}.type
                    contentInfo = GsonUtil.gson.fromJson(info, type)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            text = contentInfo?.commentText
            setTextColor(getColorRes(R.color.color_0b0b0b_60))
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        }
    }
}
