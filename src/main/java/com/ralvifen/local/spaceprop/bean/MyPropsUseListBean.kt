/*
 * Maps the JSON data object to PropUseInfoBean values keyed by string.
 */
package com.ralvifen.local.spaceprop.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class MyPropsUseListBean{
        @SerializedName("data")
        var data: Map<String, PropUseInfoBean>? = null
}
