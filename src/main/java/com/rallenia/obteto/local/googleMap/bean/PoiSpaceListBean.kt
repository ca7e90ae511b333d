/*
 * Pairs the post_list array of PoiPostBean items with the next_id string.
 */
package com.rallenia.obteto.local.googleMap.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class PoiSpaceListBean(
    poiPostList: ArrayList<PoiPostBean> = arrayListOf(),
    nextId: String = ""
) {
    /**
     * Each instance gets its own new empty list by default, so JSON without post_list still yields
     * an empty list.
     */
    @SerializedName("post_list")
    var poiPostList: ArrayList<PoiPostBean> = poiPostList
        get() = field
        set(value) {
            field = value
        }

    @SerializedName("next_id")
    var nextId: String = nextId
        get() = field
        set(value) {
            field = value
        }
}
