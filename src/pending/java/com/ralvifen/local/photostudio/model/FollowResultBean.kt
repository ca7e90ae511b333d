/*
 * Gson-mapped result of adding a friend, carrying two relation status ints. It implements
 * Parcelable by hand so it can travel in Android bundles and intents.
 */
package com.ralvifen.local.photostudio.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * 添加好友结果
 */
data class FollowResultBean(
    @SerializedName("relation_status")
    val relationStatus: Int = 0,
    @SerializedName("be_relation_status")
    val beRelationStatus: Int = 0
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Writes relationStatus, then beRelationStatus. createFromParcel reads them back in this same
     * order into the constructor, so the two methods must change together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(relationStatus)
        out.writeInt(beRelationStatus)
    }

    class Creator : Parcelable.Creator<FollowResultBean> {
        override fun createFromParcel(parcel: Parcel): FollowResultBean {
            return FollowResultBean(parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<FollowResultBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FollowResultBean> = Creator()
    }


}
