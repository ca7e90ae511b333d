/*
 * Gson-mapped pair of menu icon images for the unselected and checked states, plus cdnDomain,
 * which defaults to an empty string.
 */
package com.ralvifen.local.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class MenuIconBean {

    /*
    * 二级域名
    * */
    @SerializedName("cdn_domain")
    var cdnDomain:String = ""

    //未选中
    @SerializedName("default")
    var menuDefaultImage: String? = null

    //选中了
    @SerializedName("checked")
    var menuCheckedImage: String? = null
}
