package com.rallenia.obteto.local.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class MenuIconBean {
    @SerializedName("cdn_domain")
    var cdnDomain = ""

    @SerializedName("default")
    var menuDefaultImage: String? = null

    @SerializedName("checked")
    var menuCheckedImage: String? = null

}
