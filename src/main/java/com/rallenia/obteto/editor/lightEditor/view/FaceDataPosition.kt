/*
 * Holds one face rectangle with an index and an integer gender code, and ranks two faces against
 * each other. equals and hashCode cover all three fields, and the RectF is compared by value.
 */
package com.rallenia.obteto.editor.lightEditor.view

import android.graphics.RectF
import androidx.annotation.Keep

@Keep
data class FaceDataPosition(val index: Int, val positionRect: RectF, val gender: Int) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FaceDataPosition) return false
        if (index != other.index) return false
        if (positionRect != other.positionRect) return false
        if (gender != other.gender) return false
        return true
    }

    override fun hashCode(): Int {
        var result = index.hashCode()
        result = 31 * result + positionRect.hashCode()
        result = 31 * result + gender.hashCode()
        return result
    }

    /**
     * Returns false only when other outranks this. The gender codes decide first, and within the
     * same code a rect that is strictly larger in both width and height wins. For example, this
     * with code 1 against other with code 2 gives false. Equal or only partly larger sizes return
     * true both ways, so a.priority(b) and b.priority(a) can both be true.
     */
    fun priority(other: FaceDataPosition): Boolean {
        when (other.gender) {
            2 -> {
                if (this.gender != 2 || (other.positionRect.width() > this.positionRect.width()
                                && other.positionRect.height() > this.positionRect.height())
                ) {
                    return false
                }
            }
            1 -> {
                if (this.gender == 1 && (other.positionRect.width() > this.positionRect.width()
                                && other.positionRect.height() > this.positionRect.height())
                        || this.gender == 3
                ) {
                    return false
                }
            }
            else -> {
                // Against any code other than 1 or 2, a this with code 1 or 2 wins without
                // comparing sizes.
                if (this.gender == 2 || this.gender == 1) {
                    return true
                }
                if (other.positionRect.width() > this.positionRect.width()
                        && other.positionRect.height() > this.positionRect.height()
                ) {
                    return false
                }
            }
        }
        return true
    }

    override fun toString(): String {
        return "index=${index},gender=${gender},positionRect=${positionRect.toShortString()},width=${positionRect.width()},height=${positionRect.height()}"
    }
}
