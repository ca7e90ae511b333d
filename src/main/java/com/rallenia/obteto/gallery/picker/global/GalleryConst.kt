/*
 * Holds the gallery's shared integer constants and two lookups that turn a mode number into text.
 * Picker modes and IM confirm modes are plain Ints. Callers pass a mode into getTagByMode to get a
 * reporting tag, and into getConfirmString to get the confirm button label; both lookups match
 * only on the number passed. The argument keys name the values passed between screens for the
 * selected paths and the confirm mode.
 */
package com.rallenia.obteto.gallery.picker.global

import android.content.Context

import com.rallenia.obteto.gallery.R

/**
 * Des: 内部常量
 *
 */
object GalleryConst {

    // 传参key
    const val ARGUMENT_KEY_SELECT_PATHS = "KEY_SELECTED_LIST"          // key,选中图片path
    const val ARGUMENT_KEY_CONFIRM_MODE = "key_confirm_mode"           // key, 下一步模式

    // 下一步模式
    const val IM_MODE_DEFAULT = 0   // 发送
    const val IM_MODE_CONFIRM = 1   // 确认
    const val IM_MODE_NEXT = 2      // 下一步

    // 新增
    const val MODE_NEW_ARRIVAL = 0                          // 图库新增图片
    const val MODE_TODAY_PICK = 1                           // 今日选图
    const val MODE_IM_PICK = 2                              // IM专用选图
    const val MODE_SIMPLE_PICK = 3                          // 其他需要选取图片的模式
    const val MODE_QR_PICK = 4
    const val MODE_NORMAL_PICK = 5                          // 其他模式
    const val MODE_FLOATING_PICK = 6                        // 悬浮拍等拍照时跳转相册选图（跳转下一步）
    const val MODE_FLOATING_NEW_PICK = 12                        // 悬浮拍等拍照时跳转相册选图（跳转下一步）

    const val MODE_ONLY_IMAGE_PICK = 7

    const val MODE_ONLY_VIDEO_PICK = 8                  // 仅仅选视频的模式

    const val MODE_RECENT_PICK = 9                      //最近时刻
    const val MODE_RECENT_PICK_WITH_RESULT = 11         //最近时刻传递具体结果

    const val MODE_IM_ONLY_IMAGE_PICK = 10



    /**
     * Which capture options the picker offers; NONE means the camera entry is not shown.
     */
    enum class CameraMode {
        ALL,            // 拍照、录像
        ONLY_PHOTO,     // 拍照
        NONE            // 不显示
    }

    /**
     * 根据模式返回不同的上报标识
     * @param mode Int
     * @return String
     */
    fun getTagByMode(mode: Int): String {
        // Only six modes have a tag; any other value, such as MODE_NORMAL_PICK (5) or
        // MODE_RECENT_PICK (9), yields "UNKNOWN".
        return when (mode) {
            MODE_NEW_ARRIVAL -> "NEW_ARRIVAL"
            MODE_TODAY_PICK -> "TODAY_PICK"
            MODE_IM_PICK -> "IM_PICK"
            MODE_SIMPLE_PICK -> "MODE_SIMPLE_PICK"
            MODE_QR_PICK -> "MODE_QR_PICK"
            MODE_FLOATING_PICK -> "FLOATING_PICK"
            else -> "UNKNOWN"
        }
    }


    /**
     * 确定 不同模式显示不同文案
     * @param mode
     * @param enable
     */
    fun getConfirmString(context: Context, mode: Int, enable: Boolean, size: Int): String {

        // A count is appended only from two selections up: size 1 with IM_MODE_CONFIRM gives just
        // the OK label, while size 3 gives the OK label followed by " (3)".
        return if (size < 2) {
            when (mode) {
                GalleryConst.IM_MODE_CONFIRM -> {
                    context.getString(R.string.global_operate_general_ok)
                }
                GalleryConst.IM_MODE_NEXT -> {
                    context.getString(R.string.global_operate_general_all_nextstep)
                }
                GalleryConst.MODE_QR_PICK -> {
                    context.getString(R.string.relationship_addfriend_scanqr_albums_option)
                }
                else -> {
                    context.getString(R.string.global_share_chat_popup_button_share)
                }
            }
        } else {
            when (mode) {
                GalleryConst.IM_MODE_CONFIRM -> {
                    "${context.getString(R.string.global_operate_general_ok)} (${size})"
                }
                GalleryConst.IM_MODE_NEXT -> {
                    "${context.getString(R.string.global_operate_general_all_nextstep)} (${size})"
                }
                // The QR label never carries a count, whatever size is.
                GalleryConst.MODE_QR_PICK -> {
                    context.getString(R.string.relationship_addfriend_scanqr_albums_option)
                }
                else -> {
                    // Gives the same shape as the other branches, the share label followed by the
                    // count in parentheses, but builds it through String.format.
                    String.format("${context.getString(R.string.global_share_chat_popup_button_share)} (%s)", size.toString())
                }
            }
        }
    }

}
