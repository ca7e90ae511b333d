/*
 * Describes one entry that Gson reads from the poi_space_id, title, image, is_pinned and
 * is_creator keys, plus a local selected flag.
 */
package com.rallenia.obteto.local.googleMap.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class PoiCoverBean(
    poiSpaceId: String = "",
    title: String = "",
    image: String = "",
    isPinned: Boolean = false,
    isCreator: Boolean = false
) {
    @SerializedName("poi_space_id")
    var poiSpaceId: String = poiSpaceId
        get() = field
        set(value) {
            field = value
        }

    @SerializedName("title")
    var title: String = title
        get() = field
        set(value) {
            field = value
        }

    @SerializedName("image")
    var image: String = image
        get() = field
        set(value) {
            field = value
        }

    @SerializedName("is_pinned")
    var isPinned: Boolean = isPinned
        get() = field
        set(value) {
            field = value
        }

    @SerializedName("is_creator")
    var isCreator: Boolean = isCreator
        get() = field
        set(value) {
            field = value
        }

    /**
     * This field has no SerializedName, so Gson reads and writes it under its field name. It
     * starts false on every new instance, including those Gson builds through the all-default
     * constructor.
     */
    var selected = false
}
