/*
 * Gson-mapped user record; its fields keep "", 0L and 1 unless the JSON supplies values.
 */
package com.rallenia.obteto.local.chat.bean

import com.google.errorprone.annotations.Keep
import com.google.gson.annotations.SerializedName

@Keep
class SoulmateDNA() {

    var userid = ""

    var nickname = ""

    var profile = ""

    @SerializedName("update_at")
    var updateTime = 0L

    @SerializedName("dna_content")
    var dna = ""

    @SerializedName("is_recommend")
    var isRecommend = 1
}
