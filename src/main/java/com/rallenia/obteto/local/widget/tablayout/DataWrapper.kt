/*
 * Links a tab's info to its custom TextView, its laid-out center, and the pixel width of its
 * number suffix.
 */
package com.rallenia.obteto.local.widget.tablayout

import android.widget.TextView
import com.rallenia.obteto.local.relation.RelationTabInfo

internal data class DataWrapper(val data: RelationTabInfo,
                       val textView: TextView,
                       var center: Float,
                       var offset: Float // 根据文本计算而来
)
