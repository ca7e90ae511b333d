/*
 * Carries one asset's item and prop identifiers and two integer business fields across Android
 * Parcel boundaries. writeToParcel writes the four fields in a fixed order, and CREATOR reads them
 * back in that same order.
 */
package com.ralvifen.local.unity.bean

import android.os.Parcel
import android.os.Parcelable

data class AssetInfoBean(
        val item_id: String,
        val prop_id: String,
        val biz_id: Int,
        val biz_type: Int) : Parcelable {

    /**
     * The write order here must match the read order in createFromParcel, or values land in the
     * wrong properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(item_id)
        parcel.writeString(prop_id)
        parcel.writeInt(biz_id)
        parcel.writeInt(biz_type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AssetInfoBean> {
        override fun createFromParcel(parcel: Parcel): AssetInfoBean {
            // Both strings are asserted non-null, so a parcel holding a null string throws here
            // instead of building a bean.
            return AssetInfoBean(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt())
        }

        override fun newArray(size: Int): Array<AssetInfoBean?> {
            return arrayOfNulls(size)
        }
    }
}
