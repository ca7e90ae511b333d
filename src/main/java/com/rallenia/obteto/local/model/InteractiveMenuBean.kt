package com.rallenia.obteto.local.model

import android.os.Parcelable
import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Menu of the chat interactive panel; icon paths are relative to cdnDomain.
 */
@Keep
class InteractiveMenuBean {

    @SerializedName("cdn_domain")
    var cdnDomain = ""

    @SerializedName("list")
    var list: ArrayList<MenuBean>? = null

    @Keep
    @Parcelize
    class MenuBean(
        @SerializedName("menu_id")
        var menuId: Int = 0,

        @SerializedName("menu_unit_version")
        var menuUnitVersion: String = "0",

        @SerializedName("menu_type")
        var menuType: Int = 0,

        @SerializedName("name_key")
        var menuNameKey: String? = null,

        @SerializedName("show_asset_name")
        var showAssetName: Boolean = false,

        @SerializedName("icon_list")
        var menuIconBean: MenuIconBean? = null,

        /**
         * Sub menus; a menu with any is shown as a nested tab pager.
         */
        @SerializedName("child_list")
        var childList: ArrayList<MenuBean> = ArrayList(),
    ) : Parcelable {

        /**
         * A menu with a default icon shows it as its tab; otherwise the tab shows its name.
         */
        fun showIcon(): Boolean = !menuIconBean?.menuDefaultImage.isNullOrEmpty()
    }

    @Keep
    @Parcelize
    class MenuIconBean(
        @SerializedName("default")
        var menuDefaultImage: String? = null,

        @SerializedName("checked")
        var menuCheckedImage: String? = null,
    ) : Parcelable
}
