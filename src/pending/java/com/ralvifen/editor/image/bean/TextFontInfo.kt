/*
 * Holds one text-font choice: an id, two FontModel entries, two image strings, a local flag and a
 * TextRuleInfo. writeToParcel writes these fields in a fixed order, and TextFontInfoCreator reads
 * them back in exactly that order. Both hand the nested FontModel and TextRuleInfo parts to those
 * types' own writeToParcel and CREATOR, so the write and read sequences must change together.
 */
package com.ralvifen.editor.image.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class TextFontInfo constructor(val id: String,
                                    val zhFont: FontModel,
                                    val enFont: FontModel,
                                    val normalImage: String,
                                    val selectedImage: String,
                                    val isLocal: Boolean = false,
                                    val textRule: TextRuleInfo) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TextFontInfo> = TextFontInfoCreator()
    }

    class TextFontInfoCreator : Parcelable.Creator<TextFontInfo> {
        override fun createFromParcel(parcel: Parcel): TextFontInfo {
            // Each read must match writeToParcel step for step. The !! makes a null string in the
            // parcel throw a NullPointerException.
            val id = parcel.readString()!!
            val zhFont = FontModel.CREATOR.createFromParcel(parcel)
            val enFont = FontModel.CREATOR.createFromParcel(parcel)
            val normalImage = parcel.readString()!!
            val selectedImage = parcel.readString()!!
            // Any nonzero int reads as true, which matches the 1/0 written for isLocal.
            val isLocal = parcel.readInt() != 0
            val textRule = TextRuleInfo.CREATOR.createFromParcel(parcel)
            return TextFontInfo(
                    id,
                    zhFont,
                    enFont,
                    normalImage,
                    selectedImage,
                    isLocal,
                    textRule
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<TextFontInfo>(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        zhFont.writeToParcel(out, flags)
        enFont.writeToParcel(out, flags)
        out.writeString(normalImage)
        out.writeString(selectedImage)
        out.writeInt(if (isLocal) 1 else 0)
        textRule.writeToParcel(out, flags)
    }

    /**
     * The new object gets the same values, but the FontModel and TextRuleInfo objects are shared
     * with the original, not copied.
     */
    fun clone() = TextFontInfo(
            id,
            zhFont,
            enFont,
            normalImage,
            selectedImage,
            isLocal,
            textRule
    )
}
