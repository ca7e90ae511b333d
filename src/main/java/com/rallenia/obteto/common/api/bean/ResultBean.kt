/*
 * Generic holder for either a list of T or a single T; either may be null.
 */
package com.rallenia.obteto.common.api.bean

import androidx.annotation.Keep

@Keep
class ResultBean<T> {

    var list: ArrayList<T>? = null

    var one : T? = null
}
