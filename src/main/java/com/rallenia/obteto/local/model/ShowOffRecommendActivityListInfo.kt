/*
 * Gson-mapped list of recommended activity banners. Each entry carries its texts, banner type,
 * background and font color, link target and a show limit, under JSON keys named by
 * SerializedName.
 */
package com.rallenia.obteto.local.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Kept from shrinking so Gson can still reach the class and its fields by reflection. activity
 * stays null when the JSON has no such key.
 */
@Keep
class ShowOffRecommendActivityListInfo(
    var activity: List<ShowOffRecommendActivityInfo>?
) {
    /**
     * type, linkType and showLimitNum are plain Ints, so they read as 0 when their keys are
     * absent.
     */
    @Keep
    class ShowOffRecommendActivityInfo(
        @SerializedName("recommend_id")
        val activityId: String?,
        @SerializedName("title_text")
        val title: String?,
        @SerializedName("intro_text")
        val intro: String?,
        @SerializedName("button_text")
        val button: String,
        @SerializedName("banner_show_type")
        val type: Int,
        @SerializedName("background_img")
        val backgroundImg: String?,
        @SerializedName("font_color")
        val fontColor: String?,
        @SerializedName("link_type")
        val linkType: Int,
        @SerializedName("link_url")
        val linkUrl: String?,
        @SerializedName("show_limit_num")
        val showLimitNum: Int,
        @SerializedName("link_path")
        val linkPath: String?,
        @SerializedName("link_params")
        val linkParams: LinkParams? = null
    )
}
