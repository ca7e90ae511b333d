/*
 * Gson-mapped holder for a list of UserInteractiveBean entries and the value serialized as
 * last_id.
 */
package com.ralvifen.local.chat.bean

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class UserInteractiveListBean(
    @SerializedName("last_id")
    var lastId: String? = null,
    var list: ArrayList<UserInteractiveBean>? = null
)
