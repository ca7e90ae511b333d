/*
 * Holds face corner and centre coordinates as float arrays in a value type.
 */
package com.rallenia.obteto.editor.lightEditor

data class FaceSelectData(
    val cornersArray: FloatArray,
    val centerArray: FloatArray
) {
    // Arrays are compared by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as FaceSelectData
        if (!cornersArray.contentEquals(other.cornersArray)) return false
        return centerArray.contentEquals(other.centerArray)
    }

    override fun hashCode(): Int {
        // Combines the two content hashes with a multiplier of 31, so equal contents give equal
        // hashes, matching equals.
        return cornersArray.contentHashCode() * 31 + centerArray.contentHashCode()
    }
}
