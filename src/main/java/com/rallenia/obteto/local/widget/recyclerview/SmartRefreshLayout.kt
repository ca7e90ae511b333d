package com.rallenia.obteto.local.widget.recyclerview

import android.content.Context
import android.util.AttributeSet

/**
 * The pull-to-refresh container of the chat and relation lists: scwang's SmartRefreshLayout under the
 * name their layouts and fragments use.
 */
class SmartRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : com.scwang.smart.refresh.layout.SmartRefreshLayout(context, attrs)
