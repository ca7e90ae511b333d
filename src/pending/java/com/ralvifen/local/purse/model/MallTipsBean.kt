/*
 * Holds a list of string ids read from the JSON key ids.
 */
package com.ralvifen.local.purse.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class MallTipsBean {
    @SerializedName("ids")
    var ids: ArrayList<String>? = null
}
