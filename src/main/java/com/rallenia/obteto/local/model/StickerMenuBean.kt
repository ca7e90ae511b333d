/*
 * Gson model for the sticker menu list, which stays null when the payload has no "list" key.
 */
package com.rallenia.obteto.local.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class StickerMenuBean {

    @SerializedName("list")
    var list: ArrayList<MenuBean>? = null

    @Keep
    class MenuBean {

        @SerializedName("menu_name")
        var menuName: String? = null

        @SerializedName("menu_id")
        var menuId: Int = 0

        /**
         * This property is filled from the JSON key app_ext_info, not from a key matching its own
         * name.
         */
        @SerializedName("app_ext_info")
        var configTableName: String? = null

        @SerializedName("name_key")
        var nameKey: String? = null

        @SerializedName("menu_unit_version")
        var menuUnitVersion = -1L
    }
}
