/*
 * Holds a single stroke width and parcels it as one float. TextRuleInfo writes it only after a
 * presence flag of 1.
 */
package com.ralvifen.editor.image.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class TextStrokeInfo constructor(val width: Float) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeFloat(width)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TextStrokeInfo> = TextStrokeInfoCreator()
    }

    class TextStrokeInfoCreator : Parcelable.Creator<TextStrokeInfo> {
        /**
         * Reading exactly the one float written leaves the parcel at the next field of the
         * enclosing TextRuleInfo.
         */
        override fun createFromParcel(parcel: Parcel): TextStrokeInfo {
            val width = parcel.readFloat()
            return TextStrokeInfo(width)
        }

        override fun newArray(size: Int) = arrayOfNulls<TextStrokeInfo>(size)
    }
}
