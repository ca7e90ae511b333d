/*
 * Maps a JSON response giving a user id and whether that user has paid assets or a balance.
 */
package com.ralvifen.local.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class CheckLogoffBean {

    @SerializedName("userid")
    var userId: String = ""

    @SerializedName("has_paid_assets")
    var hasPaidAssets: Boolean = false

    @SerializedName("has_balance")
    var hasBalance: Boolean = false
}
