/*
 * Wraps the location_info object and parcels it by handing the same parcel straight to
 * EventLocationInfo, adding no bytes of its own.
 */
package com.ralvifen.local.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ExtData(
    @SerializedName("location_info")
    val locationInfo: EventLocationInfo
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        locationInfo.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<ExtData> {
        override fun createFromParcel(parcel: Parcel): ExtData {
            // Reading works only because writeToParcel wrote nothing before the location data, so
            // both sides stay aligned.
            return ExtData(EventLocationInfo.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<ExtData?> {
            return arrayOfNulls(size)
        }
    }
}
