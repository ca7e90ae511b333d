/*
 * Describes one share destination by name, ids, label and icon resources, plus an optional
 * watermark bitmap built from the mask name.
 */
package com.rallenia.obteto.local.share.destination

import android.graphics.Bitmap
import android.graphics.Rect
import com.rallenia.obteto.local.share.helper.getShareImHelper

data class ShareConfig(
    val platformName: String,
    val shareLinkId: Int = 1,
    val platformActionId:String,
    val shareItemName:Int,
    val imageShareIconId:Int,
    val pkgName:String,
    //需要编辑页
    val needEdit:Boolean = false,
    //水印图片
    val mask:String = ""

){


    var markBitmap : Bitmap? = null
        get() {
            // Loads once and caches while mask is set; if loading returns null, each later read
            // tries again.
            if (field == null && mask.isNotEmpty()) {
                field = getShareImHelper().getMarkBitmapFromDrawable(mask)
            }
            return field
        }

    var markRect : Rect = Rect(0, 0, 22, 22)

}
