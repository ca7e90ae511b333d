/*
 * Holds the last_id and cdn_domain values of a list response, mapped by Gson; open for
 * subclassing.
 */
package com.rallenia.obteto.local.recourse

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
open class BaseResourceListBean {

    @SerializedName("last_id")
    var lastId = 0
    @SerializedName("cdn_domain")
    var cdnDomain = ""
}
