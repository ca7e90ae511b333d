/*
 * Holds one text shadow and parcels it as the opaque and angle ints followed by the dx, dy and
 * radius floats. The creator reads these back in the same order.
 */
package com.ralvifen.editor.image.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class TextShadowInfo constructor(val opaque: Int,
                                      val angle: Int,
                                      val dx: Float,
                                      val dy: Float,
                                      val radius: Float) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * TextRuleInfo writes shadows back to back, so createFromParcel must read exactly these five
     * values in this order to reach the next record.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(opaque)
        out.writeInt(angle)
        out.writeFloat(dx)
        out.writeFloat(dy)
        out.writeFloat(radius)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TextShadowInfo> = TextShadowInfoCreator()
    }

    class TextShadowInfoCreator : Parcelable.Creator<TextShadowInfo> {
        override fun createFromParcel(parcel: Parcel): TextShadowInfo {
            val opaque = parcel.readInt()
            val angle = parcel.readInt()
            val dx = parcel.readFloat()
            val dy = parcel.readFloat()
            val radius = parcel.readFloat()
            return TextShadowInfo(
                    opaque,
                    angle,
                    dx,
                    dy,
                    radius
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<TextShadowInfo>(size)
    }

}
