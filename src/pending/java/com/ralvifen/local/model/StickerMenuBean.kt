/*
 * Gson model of a sticker menu list, in which each MenuBean carries a name, a name key, an
 * ext-info string, a menu id and a unit version.
 */
package com.ralvifen.local.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

@Keep
class StickerMenuBean {

    @SerializedName("list")
    var list: ArrayList<MenuBean>? = null

    @Keep
    class MenuBean {

        @SerializedName("menu_name")
        var menuName: String? = null

        @SerializedName("name_key")
        var nameKey: String? = null

        /**
         * Filled from the app_ext_info key, not from a key named like the property.
         */
        @SerializedName("app_ext_info")
        var configTableName: String? = null

        @SerializedName("menu_id")
        var menuId = 0

        /**
         * Defaults to -1 when menu_unit_version is missing.
         */
        @SerializedName("menu_unit_version")
        var menuUnitVersion = -1L

    }

}
