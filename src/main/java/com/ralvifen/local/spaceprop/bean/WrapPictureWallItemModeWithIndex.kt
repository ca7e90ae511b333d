/*
 * Pairs a count with a list of PictureWallItemMode entries.
 */
package com.ralvifen.local.spaceprop.bean

import androidx.annotation.Keep

import java.util.ArrayList

@Keep
data class WrapPictureWallItemModeWithIndex(
        val count: Int
        , val data: ArrayList<PictureWallItemMode>
)
