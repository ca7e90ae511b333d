/*
 * Extends BaseResourceListBean with a dress-up page read from JSON: two item lists, integer menu
 * and lock values that default to 0, an avatar domain string, and a flag.
 */
package com.ralvifen.local.purse.model

import androidx.annotation.Keep
import com.ralvifen.local.recourse.BaseResourceListBean
import com.google.gson.annotations.SerializedName

@Keep
class DressUpAssetListBean : BaseResourceListBean() {

    /**
     * color_list and list hold the same item type and stay null when absent.
     */
    @SerializedName("color_list")
    var colorList: ArrayList<DressUpAssetItemBean>? = null

    @SerializedName("list")
    var list: ArrayList<DressUpAssetItemBean>? = null

    @SerializedName("menu_id")
    var menuId = 0

    @SerializedName("lock_type")
    var lockType = 0

    @SerializedName("user_avatar_domain")
    var userAvatarDomain: String = ""

    @SerializedName("contain_not_online")
    var containNotOnline: Boolean = false
}
