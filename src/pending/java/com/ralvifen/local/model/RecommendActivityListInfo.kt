/*
 * Models a Gson-parsed list of recommended activities. Each has a title, intro, their keys, a
 * color and a background image, plus link fields: a linkType, an optional u3dData carrying a menu
 * id, a linkUrl and optional sku ids.
 */
package com.ralvifen.local.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

@Keep
class RecommendActivityListInfo(
        val activity: List<RecommendActivityInfo>?
) {
    /**
     * Of all these parameters, only skuIds has a default, which is null.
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

    /**
     * Only menuId is mapped here, and it may be null.
     */
    @Keep
    class RecommendLinkData(
            @SerializedName("menu_id")
            val menuId: Int?
    )
}
