/*
 * Builds the active part of a like bubble: a fixed string resource in a 14sp TextView, with
 * itemInfo ignored and the target view taken from ShowOffParentAdapter.
 */
package com.rallenia.obteto.local.chat.adapter

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import com.rallenia.obteto.R
import com.rallenia.obteto.extend.getColorRes
import com.rallenia.obteto.extend.getStrRes

/**
 * 聊天气泡适配器, 点赞
 */
class ShowOffThumbUpAdapter : ShowOffParentAdapter() {

    override fun createActiveView(
        context: Context,
        itemInfo: String?,
    ): View {
        return TextView(context).apply {
            text = getStrRes(R.string.content_view_contentstream_likeyou)
            setTextColor(getColorRes(R.color.color_0b0b0b_60))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        }
    }
}
