/*
 * Parcelable action entry parsed by Gson. Its AnimInfo list is flattened into the parcel as a
 * count followed by each element. The parcel constructor rebuilds the list first and then reads
 * the scalar fields in the order writeToParcel wrote them.
 */
package com.ralvifen.local.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class EventAction(
    @SerializedName("anim_info")
    val animInfo: List<AnimInfo>,
    @SerializedName("asset_id")
    val assetId: String,
    @SerializedName("index")
    val index: Int,
    @SerializedName("show_name")
    val showName: String,
    @SerializedName("show_name_key")
    val showNameKey: String,
    @SerializedName("state_image_url")
    val stateImageUrl: String,
    @SerializedName("thumb_path")
    val thumbPath: String
): Parcelable{
    constructor(parcel: Parcel) : this(
        mutableListOf<AnimInfo>().apply {
            // The count written first says how many AnimInfo records follow; for example, 2 means
            // two createFromParcel calls before assetId is read.
            val size = parcel.readInt()
            repeat(size) {
                add(AnimInfo.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size must come before the elements so the reader knows where the list ends; any
        // change in field order would misalign every later read.
        parcel.writeInt(animInfo.size)
        animInfo.forEach {
            it.writeToParcel(parcel,flags)
        }
        parcel.writeString(assetId)
        parcel.writeInt(index)
        parcel.writeString(showName)
        parcel.writeString(showNameKey)
        parcel.writeString(stateImageUrl)
        parcel.writeString(thumbPath)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives Android the static field it looks up to unparcel.
     */
    companion object CREATOR : Parcelable.Creator<EventAction> {
        override fun createFromParcel(parcel: Parcel): EventAction {
            return EventAction(parcel)
        }

        override fun newArray(size: Int): Array<EventAction?> {
            return arrayOfNulls(size)
        }
    }
}
