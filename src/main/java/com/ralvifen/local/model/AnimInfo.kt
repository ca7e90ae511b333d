/*
 * A Parcelable Gson model that holds an asset id, an index and a nested InnerContent. The parcel
 * constructor reads the fields in exactly the order that writeToParcel writes them, with
 * InnerContent's own data inlined last.
 */
package com.ralvifen.local.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AnimInfo(
    @SerializedName("AssetId") val assetId: String,
    @SerializedName("Index") val index: Int,
    @SerializedName("inner_content") val innerContent: InnerContent
) : Parcelable {
    /**
     * The !! throws if the parcel holds null where assetId belongs.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        InnerContent.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(assetId)
        parcel.writeInt(index)
        // InnerContent is written inline rather than through writeParcelable, so reading must call
        // InnerContent.CREATOR directly, as the constructor does.
        innerContent.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AnimInfo> {
        override fun createFromParcel(parcel: Parcel): AnimInfo {
            return AnimInfo(parcel)
        }

        override fun newArray(size: Int): Array<AnimInfo?> {
            return arrayOfNulls(size)
        }
    }
}
