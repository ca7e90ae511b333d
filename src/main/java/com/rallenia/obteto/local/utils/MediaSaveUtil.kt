/*
 * Asks for storage permission and, once it is granted, saves a bitmap or a video file through
 * MediaSaver, then reports the outcome through an optional callback and an optional toast. Both
 * save functions pass an anonymous IPermissionResultCallback to PermissionDialogUtil and then
 * return null, so the outcome reaches the caller only through the callback. The callback gets true
 * only when MediaSaver returns a non-null result, and false when permission is denied; the toast
 * appears only on success with showToast set. clickPhotoPermission is separate and reports a click
 * on the album permission dialog.
 */
package com.rallenia.obteto.local.utils

import android.app.Activity
import android.graphics.Bitmap

import com.rallenia.obteto.R
import com.rallenia.obteto.common.YacBaseApplication
import com.rallenia.obteto.common.bean.PictureInfo
import com.rallenia.obteto.common.utils.MediaSaver
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.zheli.uitls.IPermissionResultCallback

import utils.permission.PermissionDialogUtil

/**
 *
 * @Description: 保存图片
 */
object MediaSaveUtil {


    /**
     * Sends a dialog-click event with card fixed to album_permission_popup_card and the caller's
     * action_id; no page is set.
     */
    fun clickPhotoPermission(action_id: String) {
        LocalTrack.clickDialog(
            LocalTrack.Builder().addParams("card", "album_permission_popup_card")
                .addParams("action_id", action_id).build()
        )
    }


    /**
     *保存圖片
     */
    @JvmOverloads
    fun savePicture(
        activity: Activity,
        picture: Bitmap?,
        nameType: String? = "",
        isRecycle: Boolean,
        quality: Int = 100,
        showToast: Boolean = true,
        callback: ((isSuccess: Boolean) -> Unit)? = null
    ): PictureInfo? {
        // nameType, isRecycle and quality are passed unchanged to MediaSaver; quality defaults to
        // 100.
        PermissionDialogUtil.requestStoragePermission(activity, object : IPermissionResultCallback {
            // The settings and hint dialog results are ignored; only grant or denial changes the
            // outcome.
            override fun settingDialogCallback(isShow: Boolean, isGoSetting: Boolean) {
            }

            override fun hintDialogCallback(isShow: Boolean, isAgree: Boolean) {
            }

            // The callback is told whether the save call produced a result, right after it returns.
            override fun permissionGranted() {
                // The same non-null test feeds both the callback and saved, so the reported result
                // and the toast decision always agree.
                val saved = MediaSaver.savePicture(activity, picture, nameType, isRecycle, quality
                ).also {
                    callback?.let { call ->
                        call(it != null)
                    }
                } != null
                if (showToast && saved)
                    ToastUtils.show(YacBaseApplication.context.getString(R.string.global_share_chat_toast_saved))
            }

            // Denial reports false whether or not never is set, and nothing is saved or shown.
            override fun permissionDenied(never: Boolean) {
                callback?.let { call ->
                    call(false)
                }
            }
        })
        // Returns null regardless of outcome; the PictureInfo from MediaSaver is not handed back.
        return null
    }

    /**
     *保存視頻
     */
    @JvmOverloads
    fun saveVideo(
        activity: Activity,
        pathName: String?,
        showToast: Boolean = true,
        callback: ((isSuccess: Boolean) -> Unit)? = null
    ): PictureInfo? {
        // Same permission flow as savePicture, with pathName passed to MediaSaver.saveVideo.
        PermissionDialogUtil.requestStoragePermission(activity, object : IPermissionResultCallback {
            override fun settingDialogCallback(isShow: Boolean, isGoSetting: Boolean) {
            }

            override fun hintDialogCallback(isShow: Boolean, isAgree: Boolean) {
            }

            override fun permissionGranted() {
                // The file is reported as saved and the toast shown only when this call returns a
                // result.
                val saved = MediaSaver.saveVideo(activity, pathName) != null
                // Runs before the toast, and gets false when MediaSaver returned null.
                callback?.let { call ->
                    call(saved)
                }
                if (showToast && saved)
                    ToastUtils.show(YacBaseApplication.context.getString(R.string.global_share_chat_toast_saved))
            }

            // never is ignored; the callback gets false and no toast is shown.
            override fun permissionDenied(never: Boolean) {
                callback?.let { call ->
                    call(false)
                }
            }
        })
        // As in savePicture, the caller gets null and must rely on the callback.
        return null
    }


}
