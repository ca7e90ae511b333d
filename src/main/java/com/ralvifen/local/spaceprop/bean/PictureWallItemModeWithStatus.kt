/*
 * Wraps a picture wall list with the viewer's access flag and the owner's upload level as Int
 * codes.
 */
package com.ralvifen.local.spaceprop.bean

import androidx.annotation.Keep
import java.util.ArrayList

@Keep
data class PictureWallItemModeWithStatus(
    val prop_status: Int,           // 0:无权限查看相册；1:有权限查看
    val is_have_photo: Int,         // 0:对方没有上传过相册 1:对方上传过相册，但小于3张; 2:可以访问通过3张，可以解锁
    val data: ArrayList<PictureWallItemMode>
)
