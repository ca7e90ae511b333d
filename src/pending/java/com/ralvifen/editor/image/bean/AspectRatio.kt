/*
 * Describes a crop aspect ratio as a string resource for its label plus X and Y ratio parts, and
 * can be passed through a Parcel. getPresets builds the preset ratios in a fixed order. Original
 * uses 0/0 and Free uses -1/-1 instead of a real ratio.
 */
package com.ralvifen.editor.image.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.ralvifen.editor.R

@Keep
data class AspectRatio(var titleResId: Int, var ratioX: Float, var ratioY: Float): Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AspectRatio> = AspectRatioCreator()

        /**
         * Returns a new list on each call, so a caller can change it without affecting other
         * callers. The order matters: the comment below says new presets go only at the end, so
         * existing positions stay the same.
         */
        fun getPresets(): ArrayList<AspectRatio> {
            val presets = ArrayList<AspectRatio>()
            //该顺序不要随意改，若需新增，请在最后面加
            presets.add(AspectRatio(R.string.editor_cutting_size_original, 0f, 0f))
            presets.add(AspectRatio(R.string.editor_cutting_size_free, -1f, -1f))
            presets.add(AspectRatio(R.string.editor_cutting_size_1_to_1, 1f, 1f))
            presets.add(AspectRatio(R.string.editor_cutting_size_3_to_4, 3f, 4f))
            presets.add(AspectRatio(R.string.editor_cutting_size_4_to_3, 4f, 3f))
            presets.add(AspectRatio(R.string.editor_cutting_size_3_to_2, 3f, 2f))
            presets.add(AspectRatio(R.string.editor_cutting_size_2_to_3, 2f, 3f))
            presets.add(AspectRatio(R.string.editor_cutting_size_16_to_9, 16f, 9f))
            presets.add(AspectRatio(R.string.editor_cutting_size_9_to_16, 9f, 16f))
            return presets
        }
    }

    private class AspectRatioCreator : Parcelable.Creator<AspectRatio> {
        override fun createFromParcel(parcel: Parcel): AspectRatio {
            // Fields are read in the same order that writeToParcel writes them: an int, then two
            // floats.
            val titleResId = parcel.readInt()
            val ratioX = parcel.readFloat()
            val ratioY = parcel.readFloat()
            return AspectRatio(titleResId, ratioX, ratioY)
        }

        override fun newArray(size: Int): Array<AspectRatio?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(titleResId)
        parcel.writeFloat(ratioX)
        parcel.writeFloat(ratioY)
    }
}
