/*
 * Carries one image's path, resource id, widget id, margins and photo id, and flattens them into a
 * Parcel for EditImageBeanCreator to rebuild.
 */
package com.ralvifen.editor.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class EditImageBean(
    var imagePath:String? = "",
    var imageResId:Int = 0,
    var widgetId:Int =-1,
    var topmargin:Int = 0,
    var leftmargin:Int = 0,
    var photoId:String=""
):Parcelable{

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EditImageBean> = EditImageBeanCreator()
    }

    override fun describeContents() = 0

    /**
     * The write order is the format: the creator reads the same six fields in this order, so both
     * sides must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(imagePath)
        dest.writeInt(imageResId)
        dest.writeInt(widgetId)
        dest.writeInt(topmargin)
        dest.writeInt(leftmargin)
        dest.writeString(photoId)
    }

}
