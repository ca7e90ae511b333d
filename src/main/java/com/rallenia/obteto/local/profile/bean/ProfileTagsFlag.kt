/*
 * Pairs an update flag with a tag type; hasNewFlag checks the flag.
 */
package com.rallenia.obteto.local.profile.bean

import com.google.gson.annotations.SerializedName

/**
 * tagType is read from the menu_type key, not tag_type.
 */
data class ProfileTagsFlag (
    val flag: Int = 0,                              // 非0表示有更新
    @SerializedName("menu_type")
    val tagType: Int = 0,                           // 标签类型
)
