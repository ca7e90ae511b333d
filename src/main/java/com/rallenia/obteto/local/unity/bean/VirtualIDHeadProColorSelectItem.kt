/*
 * One color choice; -1 marks an unset value, and selected marks the pick.
 */
package com.rallenia.obteto.local.unity.bean

data class VirtualIDHeadProColorSelectItem(
    var color : Int = -1,
    var colorImage : Int = -1,
    var selected : Boolean = false
)
