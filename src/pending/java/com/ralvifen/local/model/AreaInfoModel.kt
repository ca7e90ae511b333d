/*
 * Describes an area node with an id, parent id, name and grade, plus an optional list of child
 * areas of the same type. It is filled from JSON and passed as a Parcelable. writeToParcel writes
 * the scalar fields in a fixed order and then recurses into each child. The Parcel constructor
 * reads the fields back in that same order and rebuilds the children through readCityInfo, so the
 * whole tree is flattened depth first.
 */
package com.ralvifen.local.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class AreaInfoModel(
    var id: Int = 0,
    @SerializedName("parent_id")
    var parent_id: Int = 0,
    var name: String?,
    var grade: Int = 0,
    @SerializedName("city_info")
    var cityInfo: List<AreaInfoModel>? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        readCityInfo(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(parent_id)
        parcel.writeString(name)
        parcel.writeInt(grade)
        // Presence flag, then size and the items themselves
        val cityInfo = cityInfo
        if (cityInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(cityInfo.size)
            for (model in cityInfo) {
                model.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AreaInfoModel> {
        override fun createFromParcel(parcel: Parcel): AreaInfoModel {
            return AreaInfoModel(parcel)
        }

        override fun newArray(size: Int): Array<AreaInfoModel?> {
            return arrayOfNulls(size)
        }

        /**
         * Mirrors the child block written by writeToParcel. A 0 flag yields null; otherwise it
         * reads the count and then that many nested models. An empty list therefore comes back as
         * an empty list, not as null.
         */
        private fun readCityInfo(parcel: Parcel): List<AreaInfoModel>? {
            if (parcel.readInt() == 0) {
                return null
            }
            val size = parcel.readInt()
            val list = ArrayList<AreaInfoModel>(size)
            for (i in 0 until size) {
                list.add(createFromParcel(parcel))
            }
            return list
        }
    }
}
