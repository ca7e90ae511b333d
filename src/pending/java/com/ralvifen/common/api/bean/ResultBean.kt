/*
 * Generic holder for a list of T and a single T.
 */
package com.ralvifen.common.api.bean

import androidx.annotation.Keep
import java.util.ArrayList

@Keep
class ResultBean<T> {

    var list: ArrayList<T>? = null

    var one: T? = null
}
