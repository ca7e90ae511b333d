/*
 * Gson maps a paint setup here: nullable background, ground and wall colour ints, plus a
 * custom-theme flag and theme URL.
 */
package com.ralvifen.local.spaceprop.bean

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class PropGoodsPaintBean {
    @SerializedName("background_color")
    var backgroundColor: Int? = null

    @SerializedName("ground_color")
    var groundColor: Int? = null

    @SerializedName("metope_color")
    var metopeColor: Int? = null

    /**
     * This JSON key is camelCase, unlike the snake_case keys around it.
     */
    @SerializedName("isHasCustomTheme")
    var isCustomTheme = false

    @SerializedName("theme_url")
    var themeUrl: String? = null
}
