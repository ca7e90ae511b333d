/*
 * Gson maps a menu list here, where each item has an int id and a default and checked icon string.
 */
package com.ralvifen.local.spaceprop.bean

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class PublicPropMenuBean {
    @SerializedName("menu_list")
    var menuList: List<MenuItem>? = null

    class MenuItem {
        @SerializedName("id")
        var id = 0

        /**
         * Gson reads icon_list as a single object with default and checked keys, not as an array.
         */
        @SerializedName("icon_list")
        var iconSet: IconSet? = null

        class IconSet {
            @SerializedName("default")
            var defaultIcon: String? = null

            @SerializedName("checked")
            var checkedIcon: String? = null
        }
    }
}
