/*
 * One selectable color entry; color and image default to -1 and the entry starts unselected.
 */
package com.ralvifen.local.unity.bean

data class VirtualIDHeadProColorSelectItem(
    var color:Int = -1,
    var colorImage: Int = -1,
    var selected:Boolean = false
)
