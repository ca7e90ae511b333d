/*
 * Holds one seat record that Gson fills from JSON, mapping snake_case keys through
 * @SerializedName, and lets it pass between Android components as a Parcelable. writeToParcel
 * writes the fields in a fixed order. CREATOR rebuilds a Seat through the Parcel constructor,
 * which reads them back in that same order. The nested AuctionInfo, OccupyInfo and SeizeInfo
 * values travel as Parcelables of their own.
 */
package com.rallenia.obteto.local.landmark.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Seat(
    @SerializedName("auction_info")
    var auctionInfo: AuctionInfo? = null,
    @SerializedName("geo_anchor_asl")
    var geoAnchorAsl: String? = null,
    @SerializedName("geo_anchor_lat")
    var geoAnchorLat: String? = null,
    @SerializedName("geo_anchor_lon")
    var geoAnchorLon: String? = null,
    @SerializedName("seat_id")
    var seatId: String? = null,
    @SerializedName("occupy_info")
    var occupyInfo: OccupyInfo? = null,
    @SerializedName("occupy_type")
    var occupyType: Int? = null,
    var posture: String? = null,
    var scala: Int? = null,
    @SerializedName("seat_version")
    var seatVersion: Int? = null,
    @SerializedName("seize_info")
    var seizeInfo: SeizeInfo? = null
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them. The nullable Ints come through
     * readValue so a written null stays null, and as? Int turns any non-Int value into null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(AuctionInfo::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(OccupyInfo::class.java.classLoader),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readParcelable(SeizeInfo::class.java.classLoader)
    ) {
    }

    /**
     * Adding, removing or reordering a write here without the same change in the Parcel
     * constructor shifts every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(auctionInfo, flags)
        parcel.writeString(geoAnchorAsl)
        parcel.writeString(geoAnchorLat)
        parcel.writeString(geoAnchorLon)
        parcel.writeString(seatId)
        parcel.writeParcelable(occupyInfo, flags)
        // writeValue is used instead of writeInt because it can record a null Int.
        parcel.writeValue(occupyType)
        parcel.writeString(posture)
        parcel.writeValue(scala)
        parcel.writeValue(seatVersion)
        parcel.writeParcelable(seizeInfo, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the static CREATOR field that this named companion produces.
     */
    companion object CREATOR : Parcelable.Creator<Seat> {
        override fun createFromParcel(parcel: Parcel): Seat {
            return Seat(parcel)
        }

        override fun newArray(size: Int): Array<Seat?> {
            return arrayOfNulls(size)
        }
    }
}
