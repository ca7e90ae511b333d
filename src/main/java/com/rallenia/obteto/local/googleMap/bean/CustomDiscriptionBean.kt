/*
 * Holds one custom description that Gson reads from the "text" key.
 */
package com.rallenia.obteto.local.googleMap.bean

import com.google.errorprone.annotations.Keep
import com.google.gson.annotations.SerializedName

@Keep
class CustomDiscriptionBean {
    @SerializedName("text")
    val text: String = ""
}
