/*
 * Describes one gallery item for an adapter: its path, optional PLogImage edit state, date, id,
 * size and flags. Two items are equal by path or by a shared non-zero id. A Parcel round trip
 * restores name, path, PLogImage, date, id, size and the placeholder flag, while the remaining
 * fields take their defaults and adapterId gets a fresh ObjectID.
 */
package com.ralvifen.common.bean

import android.os.Parcel
import android.os.Parcelable
import com.ralvifen.common.utils.ObjectID

/**
 * 图片的实体类
 * @name 图片的名字
 * @sourceImagePath 图片的路径
 * @pLogImage 图片的Log设置
 * @date 图片的修改时间
 * @adapterId 在适配器中的对齐编号
 * @isSelected 是否是选中状态
 */
class PhotoInfo(

    var name: String? = "",
    /**
     * 成片路径
     */
    var sourceImagePath: String = "",

    var pLogImage: PLogImage? = null,
    /**
     * 图片修改日期
     */
    var date: Long = 0L,
    /**
     * 图片标识
     */
    var id: Int = 0,

    var size: Long = 0,

    var isVideo: Boolean? = null,

    var isLive: Boolean = false,

    var isSelected: Boolean = false,

    var adapterId: Int = ObjectID.getId()

) : IFloatItem, Parcelable {

    /**
     * Falls back to sourceImagePath while unset, so assigning null also makes the path the
     * transition name again.
     */
    var transitionName: String? = null
        get() {
            return field ?: sourceImagePath
        }

    /**
     * Reads in writeToParcel's order; the placeholder byte is read last because isPlaceHolder is
     * set after the primary constructor runs.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString() ?: "",
        parcel.readParcelable(PLogImage::class.java.classLoader),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readLong()
    ) {
        isPlaceHolder = parcel.readByte() != 0.toByte()
    }

    override var isPlaceHolder: Boolean = false

    override fun clone(): Any {
        return super.clone()
    }

    /**
     * Paths are compared case-sensitively. With paths a.jpg and b.jpg, ids 5 and 5 make the items
     * equal, but ids 0 and 0 do not.
     */
    override fun equals(other: Any?): Boolean {
        try {
            val otherPath: String = (other as PhotoInfo).sourceImagePath
            val otherId = other.id
            return sourceImagePath.equals(otherPath, ignoreCase = false)
                    || (id != 0 && id == otherId)
        } catch (e: ClassCastException) {
            e.printStackTrace()
        }
        return super.equals(other)
    }

    override fun toString(): String {
        return "PhotoInfo-- name:$name,path:$sourceImagePath,id:$id"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(sourceImagePath)
        parcel.writeParcelable(pLogImage, flags)
        parcel.writeLong(date)
        parcel.writeInt(id)
        parcel.writeLong(size)
        parcel.writeByte(if (isPlaceHolder) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PhotoInfo> {
        override fun createFromParcel(parcel: Parcel): PhotoInfo {
            return PhotoInfo(parcel)
        }

        override fun newArray(size: Int): Array<PhotoInfo?> {
            return arrayOfNulls(size)
        }
    }
}
