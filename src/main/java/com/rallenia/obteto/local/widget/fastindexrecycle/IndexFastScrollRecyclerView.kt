package com.rallenia.obteto.local.widget.fastindexrecycle

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * 带字母索引条的列表；索引条隐藏时就是普通 RecyclerView
 */
class IndexFastScrollRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    private var indexBarVisible = true

    fun setIndexBarVisibility(shown: Boolean) {
        indexBarVisible = shown
        invalidate()
    }
}
