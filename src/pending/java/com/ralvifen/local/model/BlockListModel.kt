/*
 * Holds a page of blocked users: two deprecated fields, total and loadMore, plus the list itself,
 * and carries them through a Parcel. writeToParcel emits a flag-and-value pair for each field. The
 * Parcel constructor consumes those pairs in the same order and hands each list item to
 * BlockFriendModel.CREATOR.
 */
package com.ralvifen.local.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BlockListModel(
    @Deprecated("do not use this field")
    var total: Int?,
    @Deprecated("do not use this field")
    @SerializedName("load_more")
    var loadMore: Boolean?,
    @SerializedName("list")
    var list: List<BlockFriendModel>?
) : Parcelable {
    /**
     * Kotlin evaluates these arguments left to right, so each flag read is followed by its value
     * read. For example, total 7 and loadMore null are written as 1, 7, 0 and read back as 7 and
     * null.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        readBlockList(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable value is preceded by a presence flag
        val total = total
        if (total == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(total)
        }
        val loadMore = loadMore
        if (loadMore == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The boolean is stored as 1 or 0, and the constructor turns any nonzero value back
            // into true.
            parcel.writeInt(if (loadMore) 1 else 0)
        }
        val list = list
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (model in list) {
                model.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BlockListModel> {
        override fun createFromParcel(parcel: Parcel): BlockListModel {
            return BlockListModel(parcel)
        }

        override fun newArray(size: Int): Array<BlockListModel?> {
            return arrayOfNulls(size)
        }

        private fun readBlockList(parcel: Parcel): List<BlockFriendModel>? {
            if (parcel.readInt() == 0) {
                return null
            }
            val size = parcel.readInt()
            val list = ArrayList<BlockFriendModel>(size)
            for (i in 0 until size) {
                list.add(BlockFriendModel.CREATOR.createFromParcel(parcel))
            }
            return list
        }
    }
}
