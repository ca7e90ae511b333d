/*
 * Holds the asset menu entries that Gson maps from the JSON key menu_list.
 */
package com.ralvifen.local.model.wallet

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

@Keep
class MyAssetsMenuListBean {
    @SerializedName("menu_list")
    val menuList= ArrayList<AssetsMenuBean>()
}
