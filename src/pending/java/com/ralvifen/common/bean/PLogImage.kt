/*
 * Holds one image's source and edited paths, filter id, render status, rotation and an int id, and
 * moves them through Android Parcels. The id, as a string, is the key for this image's filter
 * bitmap in GLRenderImageCache. updateBeforeNotifyDataSetChanged swaps in a fresh id and carries
 * the cached bitmap over to the new key, so list items can be told apart by primaryKey after a
 * change.
 */
package com.ralvifen.common.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.ralvifen.common.cache.GLRenderImageCache
import com.ralvifen.common.utils.ObjectID

/**
 * @sourceImagePath 原图地址
 * @modifiedImagePath 修改之后的图片地址
 * @filterId 滤镜叠加编号
 * @renderStatus 修改状态
 * @bitmapRotation 原图角度
 */
@Keep
data class PLogImage(
    val sourceImagePath: String?,
    var modifiedImagePath: String?,
    var filterId: String? = null,
    var renderStatus: Int = 0,
    var bitmapRotation: Int = 0,
    var id: Int = ObjectID.getId()
) : Parcelable {
    /**
     * Reads in writeToParcel's order, three strings then three ints; a change to either side must
     * be mirrored in the other.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    fun primaryKey(): String {
        return id.toString()
    }

    /**
     * Takes the bitmap under the old key and drops that entry, calls before with the old key,
     * draws a new id, stores the bitmap under the new key only if one was cached, then calls after
     * with the new key.
     */
    fun updateBeforeNotifyDataSetChanged(
        before: (String) -> Unit,
        after: (String) -> Unit = {}
    ) {
        val oldId = primaryKey()
        val selectColorBitmap = GLRenderImageCache.getFilterCache(oldId)
        //先移除旧的图片，再更新ID
        GLRenderImageCache.removeFilterCache(oldId)
        before(oldId)
        id = ObjectID.getId()
        //填充新的图片
        selectColorBitmap?.let { GLRenderImageCache.putFilterBitmap(primaryKey(), it) }
        after(primaryKey())
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sourceImagePath)
        parcel.writeString(modifiedImagePath)
        parcel.writeString(filterId)
        parcel.writeInt(renderStatus)
        parcel.writeInt(bitmapRotation)
        parcel.writeInt(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PLogImage> {
        override fun createFromParcel(parcel: Parcel): PLogImage {
            return PLogImage(parcel)
        }

        override fun newArray(size: Int): Array<PLogImage?> {
            return arrayOfNulls(size)
        }
    }
}
