/*
 * Builds the active part of a comment bubble: the JSON in itemInfo is parsed into ShowOffInfo and
 * its commentText is shown in a 14sp TextView, while the target view comes from
 * ShowOffParentAdapter.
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

/**
 * 聊天气泡适配器, 评论
 */
class ShowOffCommentAdapter : ShowOffParentAdapter() {

    override fun createActiveView(
        context: Context,
        itemInfo: String?,
    ): View {
        return TextView(context).apply {
            // Null, empty or malformed JSON all give a null info, so the view is still built with
            // no text instead of throwing.
            val info: ShowOffInfo? = try {
                if (itemInfo.isNullOrEmpty()) null
                else GsonUtil.gson.fromJson<ShowOffInfo>(
                    itemInfo,
                    object : TypeToken<ShowOffInfo>() {}.type
                )
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            text = info?.commentText
            setTextColor(getColorRes(R.color.color_0b0b0b_60))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        }
    }
}
