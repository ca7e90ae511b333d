/*
 * Holds one pet's string attributes and its list of asset entries, and carries them through an
 * Android Parcel. writeToParcel writes eight strings, a count and then each asset entry.
 * Creator.createFromParcel reads them back in that same order, so the two methods must be changed
 * together.
 */
package com.ralvifen.local.unity.bean

import android.os.Parcel
import android.os.Parcelable

data class PetBean(
    val asset_id: String,
    val name: String,
    val thumb_url: String,
    val file_name: String,
    val file_json: String,
    val tag_name: String,
    val particle: String,
    val animations: String,
    val asset_list: List<AssetInfoBean>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here is the wire format. Reordering or adding a write without matching the read
     * in createFromParcel shifts every later read onto the wrong value.
     */
    override fun writeToParcel(dest: Parcel, flag: Int) {
        dest.writeString(asset_id)
        dest.writeString(name)
        dest.writeString(thumb_url)
        dest.writeString(file_name)
        dest.writeString(file_json)
        dest.writeString(tag_name)
        dest.writeString(particle)
        dest.writeString(animations)
        // The count tells the reader how many entries follow. For example, two assets write 2 and
        // then two entries, and a count of 0 reads back as an empty list.
        dest.writeInt(asset_list.size)
        asset_list.map {
            it.writeToParcel(dest, flag)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PetBean> = Creator()
    }

    class Creator : Parcelable.Creator<PetBean> {
        override fun createFromParcel(parcel: Parcel): PetBean {
            // Each readString()!! throws NullPointerException if a null string comes back.
            return PetBean(
                asset_id = parcel.readString()!!,
                name = parcel.readString()!!,
                thumb_url = parcel.readString()!!,
                file_name = parcel.readString()!!,
                file_json = parcel.readString()!!,
                tag_name = parcel.readString()!!,
                particle = parcel.readString()!!,
                animations = parcel.readString()!!,
                asset_list = parcel.readInt().let { count ->
                    ArrayList<AssetInfoBean>(count).apply {
                        for (i in 0 until count) {
                            add(AssetInfoBean.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<PetBean?> {
            return arrayOfNulls(size)
        }
    }
}
