/*
 * Keyword with a count and an optional preformatted user-count string, turned into display text by
 * getNumber.
 */
package com.rallenia.obteto.local.googleMap.bean

import android.text.TextUtils
import com.google.errorprone.annotations.Keep
import com.google.gson.annotations.SerializedName
import com.rallenia.obteto.common.utils.formatLimit

@Keep
class KeywordsCountBean(
    @SerializedName("num")
    val num: Int,
    @SerializedName("keyword")
    val keyword: String,
    @SerializedName("user_count_str")
    var userCountStr: String = ""
) {
    /**
     * Returns userCountStr when it is neither null nor empty; otherwise formats num with
     * formatLimit, using 999 and "+".
     */
    fun getNumber(): String {
        return if (TextUtils.isEmpty(userCountStr)) formatLimit(num, 999, "+")
        else userCountStr
    }
}
