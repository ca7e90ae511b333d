/*
 * Holds the icon resource, label and type of one "more" menu entry.
 */
package com.rallenia.obteto.live.ui.fragment

class MoreItem(
    var icon: Int,
    var text: String,
    var type: Int
)
