/*
 * Carries an asset unlock record that Gson fills from JSON under the @SerializedName keys and that
 * Android can pass between components as a Parcelable. The outer class and its nested Participants
 * each write their fields in a fixed order. Each Parcel constructor reads them back in that same
 * order, and the outer class embeds the participant list through the nested CREATOR.
 */
package com.rallenia.obteto.yac.aninterface.chat.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class AssetUnlockInfo() : Parcelable {
    @SerializedName("participantsInfo")
    var participantsInfo: ArrayList<Participants>? = null

    @SerializedName("activityId")
    var activityId: String = ""

    @SerializedName("activitySlotId")
    var activitySlotId: String = ""

    @SerializedName("assetIcon")
    var assetIcon: String = ""

    @SerializedName("thumbnailPath")
    var thumbnailPath: String = ""

    @SerializedName("webUrl")
    var webUrl: String = ""

    /**
     * Gson can build this class through its no-arg constructor, so a JSON payload without this key
     * keeps 4 here.
     */
    @SerializedName("unlockPersonNum")
    var unlockPersonNum: Int = 4

    /**
     * Reads must follow the same sequence as writeToParcel: five strings, the int, then the
     * participant list.
     */
    constructor(parcel: Parcel) : this() {
        activityId = parcel.readString().toString()
        activitySlotId = parcel.readString().toString()
        assetIcon = parcel.readString().toString()
        thumbnailPath = parcel.readString().toString()
        webUrl = parcel.readString().toString()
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
        // participantsInfo goes last, so any new field has to be added after it on both sides to
        // keep the order matched.
        parcel.writeTypedList(participantsInfo)
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcels as two strings, userId then profile, and its Parcel constructor must read them back
     * in that same order.
     */
    class Participants() : Parcelable {
        @SerializedName("userId")
        var userId: String = ""

        @SerializedName("profile")
        var profile: String = ""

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

    /**
     * Android looks up this companion by its CREATOR name to rebuild instances and arrays from a
     * parcel.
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
