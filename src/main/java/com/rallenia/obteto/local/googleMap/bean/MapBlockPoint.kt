package com.rallenia.obteto.local.googleMap.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One energy tile of MapBlockBean.blocks (keyed by its quad key): the points the server predicts
 * for it, and the tile x, y, z decoded from the key once the tile is ranked.
 */
@Keep
class MapBlockPoint(
    @SerializedName("predict_points")
    var predictPoints: Int = 0,
    var x: Int = 0,
    var y: Int = 0,
    var z: Int = 0
)
