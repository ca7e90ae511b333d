/*
 * Holds a guide video's title and subtitle resource ids, an int image value and a video path, and
 * carries them across Android components as a Parcelable. writeToParcel and the nested Creator
 * must keep the same field order.
 */
package com.ralvifen.local.map.bean

import android.os.Parcel
import android.os.Parcelable

class ArGuideVideoBean(private val titleRes: Int, private val subtitleRes: Int, private val imageUrl: Int, private val videoPath:String):Parcelable{
    fun getTitleRes():Int{
        return  titleRes
    }
    fun getSubtitleRes():Int{
        return  subtitleRes
    }
    fun getVideoPath():String{
        return  videoPath
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes three ints, then the string. createFromParcel reads them back in exactly this order,
     * so reordering either side shifts values into the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(titleRes)
        parcel.writeInt(subtitleRes)
        parcel.writeInt(imageUrl)
        parcel.writeString(videoPath)
    }
    class Creator : Parcelable.Creator<ArGuideVideoBean> {
        override fun createFromParcel(parcel: Parcel): ArGuideVideoBean {
            // The !! on readString() holds because videoPath is a non-null String, so
            // writeToParcel never writes a null path.
            return ArGuideVideoBean(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<ArGuideVideoBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ArGuideVideoBean> = Creator()
    }
}
