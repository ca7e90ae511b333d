/*
 * Holds one picture wall photo entry; nickname sits outside the constructor, so equals, hashCode
 * and copy ignore it.
 */
package com.ralvifen.local.spaceprop.bean

import androidx.annotation.Keep

@Keep
data class PictureWallItemMode(
    // 此处命名与服务端接口返回字段一致不可修改
    val id: String,
    val userid: String,
    val photo: String,
    val profile: String?,
    val update_at: String?,
    val notename: String?,
    val status: Int?,
) {
    var nickname: String? = null
        get() {
            // An empty or null notename falls back to the stored nickname, e.g. notename ""
            // returns nickname.
            if (notename.isNullOrEmpty()) {
                return field
            }
            return notename
        }
}
