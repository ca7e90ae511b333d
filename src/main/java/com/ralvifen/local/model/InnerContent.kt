/*
 * Wraps one content string that Gson reads by key and that a Parcel carries as a single string.
 */
package com.ralvifen.local.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class InnerContent(@SerializedName("content")
    val content: String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(content)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Parcelable lookup finds it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<InnerContent> = object : Parcelable.Creator<InnerContent> {
            override fun createFromParcel(source: Parcel): InnerContent {
                // Reads back the one string that writeToParcel wrote; the !! throws if that string
                // was null.
                return InnerContent(source.readString()!!)
            }

            override fun newArray(size: Int): Array<InnerContent?> {
                return arrayOfNulls(size)
            }
        }
    }
}
