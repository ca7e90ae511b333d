/*
 * Rebuilds an EditImageBean from a Parcel by starting from the defaults and overwriting each field
 * in the order writeToParcel wrote them.
 */
package com.ralvifen.editor.bean

import android.os.Parcel
import android.os.Parcelable

class EditImageBeanCreator: Parcelable.Creator<EditImageBean> {
    override fun createFromParcel(source: Parcel): EditImageBean {
        val mImageItemBean = EditImageBean()
        mImageItemBean.apply {
            imagePath = source.readString()
            imageResId = source.readInt()
            widgetId = source.readInt()
            topmargin = source.readInt()
            leftmargin = source.readInt()
            // The non-null assertion holds for parcels produced by writeToParcel, since photoId is
            // a non-null String when it is written.
            photoId = source.readString()!!
        }
        return mImageItemBean
    }

    override fun newArray(size: Int): Array<EditImageBean?> {
        return arrayOfNulls(size)
    }

}
