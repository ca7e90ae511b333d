/*
 * Holds an auction's state, filled by Gson from snake_case JSON keys, and sends it between Android
 * components as a Parcelable. writeToParcel and AuctionInfoCreator.createFromParcel must agree
 * field by field on order and encoding. CREATOR exposes that creator under the static name the
 * framework looks up.
 */
package com.ralvifen.local.googleMap.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class AuctionInfo(
    @SerializedName("auction_epoch")
    var auctionEpoch: String? = null,
    @SerializedName("offer_count")
    var offerCount: Int? = null,
    @SerializedName("offer_count_limit")
    var offerCountLimit: Int? = null,
    @SerializedName("start_end")
    var startEnd: Long? = null,
    @SerializedName("start_price")
    var startPrice: Int? = null,
    @SerializedName("end_at")
    val endAt: Long = 0,
    @SerializedName("max_price")
    val maxPrice: Int = 0,
    @SerializedName("start_at")
    val startAt: Long = 0,
    @SerializedName("auction_occupy_duration")
    var auctionOccupyDuration: Int? = null,
    @SerializedName("auction_partake_info")
    var auctionPartakeInfo: String? = null,
    @SerializedName("current_offer_highest_price")
    var currentOfferHighestPrice: Int? = null,
    @SerializedName("current_offer_highest_user_id")
    var currentOfferHighestUserId: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Fields go out in constructor order. A field added or moved here must change the same way in
     * createFromParcel, or every later value is read from the wrong offset.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(auctionEpoch)
        // Nullable numbers get a flag int first: offerCount = 5 writes 1 then 5, while null writes
        // only 0, and the !! runs only after the null check.
        if (offerCount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(offerCount!!)
        }
        if (offerCountLimit == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(offerCountLimit!!)
        }
        if (startEnd == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(startEnd!!)
        }
        if (startPrice == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(startPrice!!)
        }
        // endAt, maxPrice and startAt are non-null with default 0, so they are written without a
        // flag and read back directly.
        out.writeLong(endAt)
        out.writeInt(maxPrice)
        out.writeLong(startAt)
        if (auctionOccupyDuration == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(auctionOccupyDuration!!)
        }
        // Strings need no flag because Parcel.writeString accepts null and readString returns it.
        out.writeString(auctionPartakeInfo)
        if (currentOfferHighestPrice == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(currentOfferHighestPrice!!)
        }
        out.writeString(currentOfferHighestUserId)
    }

    class AuctionInfoCreator : Parcelable.Creator<AuctionInfo> {
        override fun createFromParcel(parcel: Parcel): AuctionInfo {
            // Kotlin evaluates arguments left to right, so each flag readInt is consumed just
            // before the value it guards. A flag of 0 yields null without reading a value.
            return AuctionInfo(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readLong(),
                    parcel.readInt(),
                    parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AuctionInfo?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AuctionInfo> = AuctionInfoCreator()
    }
}
