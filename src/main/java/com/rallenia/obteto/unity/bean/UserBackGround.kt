/*
 * Mutable holder of three string fields, each starting empty.
 */
package com.rallenia.obteto.unity.bean

import androidx.annotation.Keep

@Keep
class UserBackGround {
    var uid = ""
    var color = ""
    var specifiedName = ""

}
