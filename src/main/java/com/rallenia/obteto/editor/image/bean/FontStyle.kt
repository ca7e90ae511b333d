/*
 * Holds bold and italic flags as a parcelable value and converts them to an
 * android.graphics.Typeface style constant.
 */
package com.rallenia.obteto.editor.image.bean

import android.graphics.Typeface
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class FontStyle(val isBold: Boolean,val isItalic: Boolean) : Parcelable {

    /**
     * For example, bold true and italic false gives Typeface.BOLD; both false gives NORMAL.
     */
    fun toTypefaceStyle(): Int {
        return when {
            isBold && isItalic -> Typeface.BOLD_ITALIC
            isBold && !isItalic -> Typeface.BOLD
            isItalic && !isBold -> Typeface.ITALIC
            else -> Typeface.NORMAL
        }
    }
}
