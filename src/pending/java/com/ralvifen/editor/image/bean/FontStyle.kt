/*
 * Holds bold and italic flags and maps them to an android.graphics.Typeface style constant. It
 * parcels the two flags as two ints.
 */
package com.ralvifen.editor.image.bean

import android.graphics.Typeface
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class FontStyle(val isBold: Boolean, val isItalic: Boolean) : Parcelable {

    /**
     * Each of the four flag combinations maps to one constant. For example, isBold=true with
     * isItalic=false gives Typeface.BOLD, and neither flag gives NORMAL.
     */
    fun toTypefaceStyle(): Int {
        if (isBold && isItalic) {
            //粗体＋斜体
            return Typeface.BOLD_ITALIC
        } else if (isBold && !isItalic) {
            //粗体
            return Typeface.BOLD
        } else if (isItalic && !isBold) {
            //斜体
            return Typeface.ITALIC
        } else {
            //正常体
            return Typeface.NORMAL
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FontStyle> = FontStyleCreator()
    }

    private class FontStyleCreator : Parcelable.Creator<FontStyle> {
        override fun createFromParcel(parcel: Parcel): FontStyle {
            // Reads bold first, then italic, matching writeToParcel. Any nonzero int counts as
            // true.
            return FontStyle(
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<FontStyle?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans go into the Parcel as the ints 1 or 0.
        parcel.writeInt(if (isBold) 1 else 0)
        parcel.writeInt(if (isItalic) 1 else 0)
    }
}
