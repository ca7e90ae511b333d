/*
 * Defines the crop aspect-ratio choices for the image editor. Each AspectRatio pairs a title
 * string resource with an X:Y proportion, and the companion builds the full list in the order it
 * is offered.
 */
package com.rallenia.obteto.editor.image.bean

import android.os.Parcelable
import androidx.annotation.Keep
import com.rallenia.obteto.editor.R
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class AspectRatio(var titleResId: Int, var ratioX: Float, var ratioY: Float): Parcelable {

    companion object {
        /**
         * Returns a new, mutable list on each call. The original and free entries carry 0:0 and
         * -1:-1 instead of a real proportion, so code reading ratioX and ratioY must handle these
         * two cases before using them as a ratio.
         */
        fun getAspectRatioList(): ArrayList<AspectRatio> {
            return arrayListOf<AspectRatio>().apply {
                // 原图
                add(AspectRatio(R.string.editor_cutting_size_original, 0f, 0f))
                // 自由
                add(AspectRatio(R.string.editor_cutting_size_free, -1f, -1f))
                // 1:1
                add(AspectRatio(R.string.editor_cutting_size_1_to_1, 1f, 1f))
                // 3:4
                add(AspectRatio(R.string.editor_cutting_size_3_to_4, 3f, 4f))
                // 4:3
                add(AspectRatio(R.string.editor_cutting_size_4_to_3, 4f, 3f))
                // 3:2
                add(AspectRatio(R.string.editor_cutting_size_3_to_2, 3f, 2f))
                // 2:3
                add(AspectRatio(R.string.editor_cutting_size_2_to_3, 2f, 3f))
                // 16:9
                add(AspectRatio(R.string.editor_cutting_size_16_to_9, 16f, 9f))
                // 9:16
                add(AspectRatio(R.string.editor_cutting_size_9_to_16, 9f, 16f))
            }
        }
    }
}
