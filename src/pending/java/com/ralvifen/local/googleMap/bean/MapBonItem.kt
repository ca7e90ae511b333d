/*
 * Holds one map item's JSON fields as mapped by Gson and carries them as a Parcelable, on their
 * own or nested inside MapBonBean's parcel. Nullable ints are parceled as a presence flag followed
 * by the value, so the reader and writer must agree on field order. The buzz helpers read buzzData
 * as a JSON string to pull out an image URL.
 */
package com.ralvifen.local.googleMap.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.ralvifen.common.utils.tryGet
import com.google.gson.annotations.SerializedName
import org.json.JSONObject

@Keep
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

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MapBonItem> = object : Parcelable.Creator<MapBonItem> {
            // Kotlin evaluates arguments left to right, so each read follows writeToParcel's
            // order; for ctype and contentType the first read is the flag, and the value is read
            // only when the flag is non-zero.
            override fun createFromParcel(parcel: Parcel) = MapBonItem(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<MapBonItem>(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(itemId)
        // Writes 0 for null, or 1 followed by the value, matching the two reads in
        // createFromParcel.
        if (ctype == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(ctype!!)
        }

        if (contentType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(contentType!!)
        }

        // The seven strings follow in constructor parameter order.
        parcel.writeString(createTime)
        parcel.writeString(propImageUrl)
        parcel.writeString(stateImageUrl)
        parcel.writeString(bonImageUrl)
        parcel.writeString(buzzId)
        parcel.writeString(buzzData)
        parcel.writeString(extData)
    }

    fun hasBuzz(): Boolean {
        // An empty buzzId counts as no buzz.
        return !buzzId.isNullOrEmpty()
    }

    fun getBuzzUrl(): String? {
        val buzzData = buzzData
        if (buzzData.isNullOrEmpty()) return null
        return tryGet {
            // A missing image_url key yields an empty string rather than null.
            JSONObject(buzzData).optString("image_url")
        }
    }

}
