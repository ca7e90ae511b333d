/*
 * Holds one face's index, rectangle and integer gender code, and ranks two faces through priority.
 * The ranking checks the other face's gender code first and falls back to comparing rectangle
 * sizes.
 */
package com.ralvifen.editor.lightEditor.view

import android.graphics.RectF
import androidx.annotation.Keep

@Keep
data class FaceDataPosition(
    val index: Int,
    val positionRect: RectF,
    val gender: Int
) {

    /**
     * Returns false only when other ranks higher. Other code 1 beats this code 3. Other code 2
     * beats every code except 2. With equal codes, or both codes outside 1 and 2, other wins only
     * if it is strictly wider and taller. For example, this code 1 at 80x80 against other code 1
     * at 100x100 gives false.
     */
    fun priority(other: FaceDataPosition): Boolean {
        when (other.gender) {
            1 -> {
                if (this.gender == 1) {
                    if (other.positionRect.width() > this.positionRect.width()
                        && other.positionRect.height() > this.positionRect.height()
                    ) {
                        return false
                    }
                } else if (this.gender == 3) {
                    return false
                }
            }
            2 -> {
                if (this.gender == 2) {
                    if (other.positionRect.width() > this.positionRect.width()
                        && other.positionRect.height() > this.positionRect.height()
                    ) {
                        return false
                    }
                } else {
                    return false
                }
            }
            else -> {
                if (this.gender == 1 || this.gender == 2) {

                } else {
                    if (other.positionRect.width() > this.positionRect.width()
                        && other.positionRect.height() > this.positionRect.height()
                    ) {
                        return false
                    }
                }

            }
        }
        return true
    }

    override fun toString(): String {

        // The width and height are printed alongside the rectangle for quick size comparison in
        // logs.
        return "index=$index,gender=$gender,positionRect=${positionRect.toShortString()},width=${positionRect.width()},height=${positionRect.height()}"
    }
}
