/*
 * Holds one Bon's server fields and can be passed as a Parcelable. ctype and contentType decide
 * its type and which image it uses, the buzz fields describe an attached buzz, and extData is kept
 * as a raw JSON string.
 */
package com.rallenia.obteto.local.googleMap.bean

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import com.rallenia.obteto.common.utils.tryGet

import kotlinx.parcelize.Parcelize

import org.json.JSONObject

@Keep
@Parcelize
class MapBonItem(
    @SerializedName("item_id")
    var itemId: String? = null,
    @SerializedName("ctype")
    var ctype: Int? = null,

    @SerializedName("content_type")
    var contentType: Int? = null,
    @SerializedName("create_time")
    var createTime: String? = null,
    @SerializedName("prop_image_url")
    var propImageUrl: String? = null,
    @SerializedName("state_image_url")
    var stateImageUrl: String? = null,
    @SerializedName("bon_image_url")
    var bonImageUrl: String? = null,

    @SerializedName("buzz_id")
    var buzzId: String? = null,

    @SerializedName("buzz_data")
    var buzzData: String? = null,

    @SerializedName("ext_data")
    var extData: String? = null

) : Parcelable {

    fun getBuzzUrl(): String? {
        return buzzData?.let {
            if (it.isNotEmpty()) {
                // optString returns an empty string when image_url is missing, so the result can
                // be empty rather than null.
                tryGet { JSONObject(buzzData ?: "").optString("image_url") }
            } else {
                null
            }
        }
    }

    fun hasBuzz(): Boolean {
        val buzzId = buzzId
        // Returns false for a null or empty buzzId.
        return if (buzzId != null && buzzId.isNotEmpty()) {
            true
        } else false
    }


}
