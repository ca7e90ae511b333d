/*
 * Holds unlock data for an asset. Gson fills it from JSON through the serialized names, and it
 * moves between Android components as a Parcelable. The outer class and the nested Participants
 * class each write their fields in a fixed order and rebuild themselves by reading those fields
 * back in the same order. participantsInfo travels as a typed list of Participants.
 */
package com.ralvifen.yac.aninterface.chat.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class AssetUnlockInfo() : Parcelable {
    /**
     * Each participant parcels userId and then profile, and its CREATOR lets the outer class read
     * the typed list back.
     */
    class Participants() : Parcelable {
        @SerializedName("userId") var userId: String = ""
        @SerializedName("profile") var profile: String = ""
        constructor(parcel: Parcel) : this() {
            userId = parcel.readString().toString()
            profile = parcel.readString().toString()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(userId)
            parcel.writeString(profile)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Participants> {
            override fun createFromParcel(parcel: Parcel): Participants {
                return Participants(parcel)
            }

            override fun newArray(size: Int): Array<Participants?> {
                return arrayOfNulls(size)
            }
        }
    }

    @SerializedName("activityId") var activityId: String = ""
    @SerializedName("activitySlotId") var activitySlotId: String = ""
    @SerializedName("assetIcon") var assetIcon: String = ""
    @SerializedName("thumbnailPath") var thumbnailPath: String = ""
    @SerializedName("webUrl") var webUrl: String = ""
    /**
     * Stays 4 when the JSON leaves out this key, because Gson fills an object built by the no-arg
     * constructor.
     */
    @SerializedName("unlockPersonNum") var unlockPersonNum: Int = 4
    @SerializedName("participantsInfo") var participantsInfo: ArrayList<Participants>? = null

    /**
     * Reads must follow the exact order of writeToParcel. Swapping any two reads would shift every
     * later field, for example putting the activitySlotId text into activityId.
     */
    constructor(parcel: Parcel) : this() {
        activityId = parcel.readString().toString()
        activitySlotId = parcel.readString().toString()
        assetIcon = parcel.readString().toString()
        thumbnailPath = parcel.readString().toString()
        webUrl = parcel.readString().toString()
        // participantsInfo is parcelled last and stays null after a round trip only if it was
        // null.
        unlockPersonNum = parcel.readInt()
        participantsInfo = parcel.createTypedArrayList(Participants.CREATOR)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(activityId)
        parcel.writeString(activitySlotId)
        parcel.writeString(assetIcon)
        parcel.writeString(thumbnailPath)
        parcel.writeString(webUrl)
        parcel.writeInt(unlockPersonNum)
        parcel.writeTypedList(participantsInfo)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android calls this CREATOR to rebuild single AssetUnlockInfo objects and arrays of them from
     * a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<AssetUnlockInfo> {
        override fun createFromParcel(parcel: Parcel): AssetUnlockInfo {
            return AssetUnlockInfo(parcel)
        }

        override fun newArray(size: Int): Array<AssetUnlockInfo?> {
            return arrayOfNulls(size)
        }
    }
}
