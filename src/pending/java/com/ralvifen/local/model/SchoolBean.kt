/*
 * Parcelable school entry with an integer id and nullable name; CREATOR rebuilds it through the
 * private parcel constructor.
 */
package com.ralvifen.local.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SchoolBean(var id: Int = 0, var name: String?) : Parcelable {

    companion object CREATOR : Parcelable.Creator<SchoolBean> {
        override fun createFromParcel(parcel: Parcel): SchoolBean {
            return SchoolBean(parcel)
        }

        override fun newArray(size: Int): Array<SchoolBean?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads the id and then the name, the same order writeToParcel writes them; swapping either
     * side would misread the parcel.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(this.id)
        parcel.writeString(this.name)
    }

    override fun describeContents(): Int {
        return 0
    }
}
