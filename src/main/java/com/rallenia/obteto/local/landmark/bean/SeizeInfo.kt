/*
 * Carries a seize price and a protection duration that Gson reads from JSON. It passes both
 * between Android components as a Parcelable, and the two values are written and read in the same
 * order.
 */
package com.rallenia.obteto.local.landmark.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SeizeInfo(
    @SerializedName("seize_price")
    var seizePrice: Int? = null,
    @SerializedName("seize_protect_duration")
    var seizeProtectDuration: Int? = null
) : Parcelable {
    /**
     * readValue keeps null apart from zero. An absent price or duration therefore stays null after
     * the round trip and does not become 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(seizePrice)
        parcel.writeValue(seizeProtectDuration)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SeizeInfo> {
        override fun createFromParcel(parcel: Parcel): SeizeInfo {
            return SeizeInfo(parcel)
        }

        override fun newArray(size: Int): Array<SeizeInfo?> {
            return arrayOfNulls(size)
        }
    }
}
