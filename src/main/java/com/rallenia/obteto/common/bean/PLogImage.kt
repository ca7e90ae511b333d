/*
 * Carries one image's paths, filter id, render status, rotation and integer id between Android
 * components through a Parcel. The id, as a string, is the key for the image's filter bitmap in
 * GLRenderImageCache. Changing the id therefore goes through updateBeforeNotifyDataSetChanged,
 * which moves that bitmap to the new key.
 */
package com.rallenia.obteto.common.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.rallenia.obteto.common.cache.GLRenderImageCache
import com.rallenia.obteto.common.utils.ObjectID

@Keep
data class PLogImage(val sourceImagePath: String?,
                     var modifiedImagePath: String?,
                     var filterId: String? = null,
                     var renderStatus: Int = 0,
                     var bitmapRotation: Int = 0,
                     var id: Int = ObjectID.getId()) : Parcelable {

    companion object CREATOR : Parcelable.Creator<PLogImage> {
        override fun createFromParcel(parcel: Parcel): PLogImage {
            return PLogImage(parcel)

        }

        override fun newArray(size: Int): Array<PLogImage?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads three strings and then three ints, in the same order that writeToParcel writes them.
     * Reordering either side mixes up the fields.
     */
    constructor(parcel: Parcel) : this(

        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    fun primaryKey() = "$id"

    /**
     * Gives the image a new id, moving its cached filter bitmap over to the new key.
     */
    fun updateBeforeNotifyDataSetChanged(before: (PK: String) -> Unit, after: (PK: String) -> Unit = {}) {
        val key = primaryKey()
        val glRenderImageCache = GLRenderImageCache.getFilterCache(key)
        // The old entry is taken out before the id changes, because once id is reassigned the old
        // key can no longer be rebuilt.
        GLRenderImageCache.removeFilterCache(key)
        // before gets the old key after its cache entry is already gone. after gets the new key
        // once any bitmap is stored under it.
        before(key)
        id = ObjectID.getId()
        if (glRenderImageCache != null) {
            GLRenderImageCache.putFilterBitmap(primaryKey(), glRenderImageCache)
        }
        after(primaryKey())
    }

    override fun describeContents(): Int {
        return 0
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sourceImagePath)
        parcel.writeString(modifiedImagePath)
        parcel.writeString(filterId)
        parcel.writeInt(renderStatus)
        parcel.writeInt(bitmapRotation)
        parcel.writeInt(id)
    }

}
