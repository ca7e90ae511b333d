/*
 * Holds one landmark's seat data, which Gson reads from snake_case JSON keys. It can also pass
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor must handle
 * the six fields in the same order, because a Parcel stores values by position rather than by
 * name.
 */
package com.rallenia.obteto.local.landmark.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SeatBean(
    @SerializedName("icon_url")
    var iconUrl: String? = null,
    @SerializedName("name_key")
    var nameKey: String? = null,
    @SerializedName("landmark_id")
    var landmarkId: String? = null,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("badge_url")
    var badgeUrl:String? = null,
    @SerializedName("seat_list")
    var seatList: MutableList<Seat>? = null
) : Parcelable {
    /**
     * Reads the five strings in the order writeToParcel wrote them, then reads the list with
     * Seat's class loader. A null seatList comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readArrayList(Seat::class.java.classLoader) as? MutableList<Seat>
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(iconUrl)
        parcel.writeString(nameKey)
        parcel.writeString(landmarkId)
        parcel.writeString(type)
        parcel.writeString(badgeUrl)
        // Must remain the last write, because the constructor reads the list last.
        parcel.writeList(seatList)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SeatBean> {
        override fun createFromParcel(parcel: Parcel): SeatBean {
            return SeatBean(parcel)
        }

        override fun newArray(size: Int): Array<SeatBean?> {
            return arrayOfNulls(size)
        }
    }
}
