/*
 * Wraps an optional list of areas read from the area_list JSON key and carries it through a
 * Parcel. The Parcel constructor delegates to readAreaList, which mirrors writeToParcel. A null
 * list is written as a single 0. Otherwise the block is a 1, the size, and each item written by
 * AreaInfoModel's own writeToParcel.
 */
package com.ralvifen.local.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AreaListModel(
    @SerializedName("area_list")
    var areaList: List<AreaInfoModel>?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        readAreaList(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag, then size and the items themselves
        val areaList = areaList
        if (areaList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(areaList.size)
            for (model in areaList) {
                model.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AreaListModel> {
        override fun createFromParcel(parcel: Parcel): AreaListModel {
            return AreaListModel(parcel)
        }

        override fun newArray(size: Int): Array<AreaListModel?> {
            return arrayOfNulls(size)
        }

        /**
         * Each item is read through AreaInfoModel.CREATOR, which also consumes that item's nested
         * children, so the next item starts at the right position. For example, two areas where
         * the first has one child read as 1, 2, then the first area with its child, then the
         * second area.
         */
        private fun readAreaList(parcel: Parcel): List<AreaInfoModel>? {
            if (parcel.readInt() == 0) {
                return null
            }
            val size = parcel.readInt()
            val list = ArrayList<AreaInfoModel>(size)
            for (i in 0 until size) {
                list.add(AreaInfoModel.CREATOR.createFromParcel(parcel))
            }
            return list
        }
    }
}
