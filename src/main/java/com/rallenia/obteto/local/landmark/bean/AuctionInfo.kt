/*
 * Holds auction values that Gson fills from the JSON keys named in each @SerializedName, and
 * passes them between Android components as a Parcelable. writeToParcel stores six scalar fields
 * in a fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that
 * same order. auctionPartakeInfo is not written, so a copy rebuilt from a Parcel has it null.
 */
package com.rallenia.obteto.local.landmark.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AuctionInfo(

    @SerializedName("start_end")
    var startEnd: Long? = null,
    @SerializedName("start_price")
    var startPrice: Long? = null,
    @SerializedName("offer_count")
    var offerCount: Int? = 0,        //出价数量
    @SerializedName("offer_count_limit")
    var offerCountLimit: Int? = 0,   //当前可出价数量
    @SerializedName("auction_epoch")
    var auctionEpoch: Long? = null,   //一次拍卖持续时间

    @SerializedName("auction_occupy_duration")
    var auctionOccupyDuration: Long? = null,   //持续占领时间

    @SerializedName("auction_partake_info")
    var auctionPartakeInfo: AuctionPartakeInfo? = null
) : Parcelable {
    /**
     * Reads must follow writeToParcel's order exactly. Each readValue gives a boxed value or null,
     * and as? turns a value of another type into null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Int::class.java.classLoader) as? Long,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Long::class.java.classLoader) as? Long,

        ) {
    }

    /**
     * writeValue keeps a null field null when it is read back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(startEnd)
        parcel.writeValue(startPrice)
        parcel.writeValue(offerCount)
        parcel.writeValue(offerCountLimit)
        parcel.writeValue(auctionEpoch)
        parcel.writeValue(auctionOccupyDuration)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AuctionInfo> {
        override fun createFromParcel(parcel: Parcel): AuctionInfo {
            return AuctionInfo(parcel)
        }

        override fun newArray(size: Int): Array<AuctionInfo?> {
            return arrayOfNulls(size)
        }
    }
}
