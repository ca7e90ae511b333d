package com.rallenia.obteto.local.post.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Answer of a like/unlike operation; createTime is the time of the like, which the detail page
 * shows on the new entry of its like list.
 */
@Keep
class OperateLikeBean(
    @SerializedName("create_time")
    val createTime: Long? = null
)
