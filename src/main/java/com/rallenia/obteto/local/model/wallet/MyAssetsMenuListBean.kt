/*
 * Holds the asset menu entries read from the menu_list key.
 */
package com.rallenia.obteto.local.model.wallet

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class MyAssetsMenuListBean() {
    /**
     * Stays an empty list when the key is absent.
     */
    @SerializedName("menu_list")
    val menuList: ArrayList<AssetsMenuBean> = arrayListOf()
}
