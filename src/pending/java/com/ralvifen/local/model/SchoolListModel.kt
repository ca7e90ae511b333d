/*
 * Gson-mapped wrapper for a nullable school list that is also Parcelable. writeToParcel writes a
 * presence flag, then the count and each SchoolBean in order. CREATOR reads the same layout back
 * and hands each entry to SchoolBean's creator.
 */
package com.ralvifen.local.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SchoolListModel(
    @SerializedName("school_list")
    var schoolList: List<SchoolBean>?) : Parcelable {

    companion object CREATOR : Parcelable.Creator<SchoolListModel> {
        override fun createFromParcel(parcel: Parcel): SchoolListModel {
            val schoolListModel = SchoolListModel(arrayListOf())
            // A flag of 0 yields a null list. Any other flag is followed by a count, so a written
            // list of two schools reads as 1, then 2, then two beans.
            schoolListModel.schoolList = when(parcel.readInt()){
                0 -> null
                else -> arrayListOf<SchoolBean>().apply {
                    val size = parcel.readInt()
                    repeat(size){
                        add(SchoolBean.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            return schoolListModel
        }

        override fun newArray(size: Int): Array<SchoolListModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        when (schoolList) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(schoolList!!.size)
                schoolList!!.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
