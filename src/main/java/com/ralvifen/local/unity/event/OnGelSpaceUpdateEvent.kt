/*
 * Holds two nullable JSON strings; a secondary constructor can also set two flags, which otherwise
 * default to false.
 */
package com.ralvifen.local.unity.event

import androidx.annotation.Keep

@Keep
data class OnGelSpaceUpdateEvent(
    val initSpritesJson: String?,
    val updateModelJson: String?,
) {

    constructor(
        initSpritesJson: String?,
        updateModelJson: String?,
        isUpdateSprites: Boolean,
        isCache: Boolean = false
    ) : this(initSpritesJson, updateModelJson) {
        this.isUpdateSprites = isUpdateSprites
        this.isCache = isCache
    }

    /**
     * These flags are body properties, so equals, hashCode, toString and copy ignore them, and
     * copies get false.
     */
    var isUpdateSprites: Boolean = false
    var isCache: Boolean = false

}
