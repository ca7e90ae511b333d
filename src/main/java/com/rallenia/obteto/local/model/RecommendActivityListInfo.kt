/*
 * Models a list of recommended activities read from JSON by Gson. Keep annotations stop code
 * shrinking from removing or renaming these classes. The outer class wraps a nullable list of
 * entries, and each entry may link to a menu id.
 */
package com.rallenia.obteto.local.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class RecommendActivityListInfo(val activity: List<RecommendActivityInfo>?) {

    /**
     * The JSON key front_color is read into fontColor, and only skuIds has a default value of
     * null.
     */
    @Keep
    class RecommendActivityInfo(
        @SerializedName("activity_id")
        val activityId: String?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("title_key")
        val titleKey: String,
        @SerializedName("intro")
        val intro: String?,
        @SerializedName("intro_key")
        val introKey: String,
        @SerializedName("front_color")
        val fontColor: String?,
        @SerializedName("background_img")
        val backgroundImg: String?,
        @SerializedName("link_type")
        val linkType: Int,
        @SerializedName("u3d_data")
        val u3dData: RecommendLinkData?,
        @SerializedName("link_url")
        val linkUrl: String?,
        @SerializedName("sku_ids")
        val skuIds: ArrayList<String>? = null
    )

    @Keep
    class RecommendLinkData(
        @SerializedName("menu_id")
        val menuId: Int?
    )

}
