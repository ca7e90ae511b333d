/*
 * Gson model for one menu's page of dress-up items. It adds item and color lists, the menu id and
 * display flags to the base resource list.
 */
package com.rallenia.obteto.local.purse.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.rallenia.obteto.local.recourse.BaseResourceListBean

/**
 * Description: 属性列表bean
 */
@Keep
class DressUpAssetListBean : BaseResourceListBean() {
    /**
     * Null when the JSON has no "list" key.
     */
    @SerializedName("list")
    var list: ArrayList<DressUpAssetItemBean>? = null

    @SerializedName("menu_id")
    var menuId: Int = 0

    /**
     * Color choices use the same item type as regular list entries.
     */
    @SerializedName("color_list")
    var colorList: ArrayList<DressUpAssetItemBean>? = null

    // true时 右上角展示小锁；点击展示白板dialog
    @SerializedName("contain_not_online")
    var containNotOnline: Boolean = false

    // 用户自建形象资源使用的cdn 域名
    @SerializedName("user_avatar_domain")
    var userAvatarDomain: String = ""

    // 滚动中：=1（滚动中不展示小锁）  非滚动：0
    @SerializedName("lock_type")
    var lockType: Int = 0
}
