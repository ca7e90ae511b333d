/*
 * Gson-mapped holder for the JSON "list" array of strings; it is null when the key is missing.
 */
package com.ralvifen.local.map.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MapEmojiListBean(@SerializedName("list") val list: List<String>? = null)
