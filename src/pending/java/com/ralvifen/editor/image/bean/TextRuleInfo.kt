/*
 * Carries the text styling rules: a FontStyle, a background flag, an optional stroke and an
 * optional shadow list. writeToParcel puts a 1/0 presence int before each nullable part, and a
 * size before the shadow list. TextRuleInfoCreator reads that same sequence back, so writer and
 * reader must stay in step.
 */
package com.ralvifen.editor.image.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class TextRuleInfo constructor(val fontStyle: FontStyle,
                                    val hasBackground: Boolean,
                                    val stroke: TextStrokeInfo?,
                                    val shadow: List<TextShadowInfo>?) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        fontStyle.writeToParcel(out, flags)
        out.writeInt(if (hasBackground) 1 else 0)
        if (this.stroke != null) {
            out.writeInt(1)
            this.stroke.writeToParcel(out, flags)
        } else {
            out.writeInt(0)
        }
        // For two shadows this writes 1, then 2, then two TextShadowInfo records. A null list
        // writes only 0, while an empty list writes 1, 0, so the two stay distinct after reading.
        if (this.shadow != null) {
            out.writeInt(1)
            out.writeInt(this.shadow.size)
            for (item in shadow) {
                item.writeToParcel(out, flags)
            }
        } else {
            out.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TextRuleInfo> = TextRuleInfoCreator()
    }

    class TextRuleInfoCreator : Parcelable.Creator<TextRuleInfo> {
        override fun createFromParcel(parcel: Parcel): TextRuleInfo {
            val fontStyle = FontStyle.CREATOR.createFromParcel(parcel)
            val hasBackground = parcel.readInt() != 0
            var stoke: TextStrokeInfo? = null
            // A zero flag means no stroke bytes follow, so nothing more is read and the stroke
            // stays null.
            if (parcel.readInt() != 0) {
                stoke = TextStrokeInfo.CREATOR.createFromParcel(parcel)
            }
            var shadow: List<TextShadowInfo>? = null
            if (parcel.readInt() != 0) {
                // The count written by writeToParcel sizes the list and bounds the loop, and a
                // count of 0 yields an empty, non-null list.
                val count = parcel.readInt()
                shadow = ArrayList(count)
                for (i in 0 until count) {
                    shadow.add(TextShadowInfo.CREATOR.createFromParcel(parcel))
                }
            }
            return TextRuleInfo(
                    fontStyle,
                    hasBackground,
                    stoke,
                    shadow
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<TextRuleInfo>(size)
    }

}
