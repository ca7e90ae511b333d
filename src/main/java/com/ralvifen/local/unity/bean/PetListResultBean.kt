/*
 * Wraps a page of pets and a last_id value so they can be passed through a Parcel. The list is
 * written as a count followed by each PetBean, and last_id comes last.
 */
package com.ralvifen.local.unity.bean

import android.os.Parcel
import android.os.Parcelable

data class PetListResultBean(val list: List<PetBean>,val last_id:Int) : Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    /**
     * last_id follows the list, so the reader must consume every pet, including each pet's nested
     * assets, before it reaches it.
     */
    override fun writeToParcel(dest: Parcel, flag: Int) {
        dest.writeInt(list.size)
        list.map {
            it.writeToParcel(dest, flag)
        }
        dest.writeInt(last_id)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PetListResultBean> = Creator()
    }

    class Creator : Parcelable.Creator<PetListResultBean> {
        override fun createFromParcel(parcel: Parcel): PetListResultBean {
            return PetListResultBean(
                list = parcel.readInt().let { count ->
                    ArrayList<PetBean>(count).apply {
                        // Each PetBean.CREATOR call consumes exactly what one
                        // PetBean.writeToParcel wrote, which leaves the parcel positioned at the
                        // next pet or at last_id.
                        for (i in 0 until count) {
                            add(PetBean.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                last_id = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<PetListResultBean?> {
            return arrayOfNulls(size)
        }
    }
}
