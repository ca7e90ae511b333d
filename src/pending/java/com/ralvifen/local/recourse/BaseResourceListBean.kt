/*
 * Open Gson base holding a CDN domain string and an integer last id, defaulting to empty and 0.
 */
package com.ralvifen.local.recourse

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
open class BaseResourceListBean {

    @SerializedName("cdn_domain")
    var cdnDomain: String = ""

    @SerializedName("last_id")
    var lastId: Int = 0
}
