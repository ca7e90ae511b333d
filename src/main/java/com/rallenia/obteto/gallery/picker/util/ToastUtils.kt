/*
 * Validates picked photos and videos and shows the picker's warning toasts. Each check either
 * calls its success callback or shows a toast, never both. Every toast uses the shared round
 * layout, and most texts come from string resources via Util.f.
 */
package com.rallenia.obteto.gallery.picker.util

import android.content.Context
import android.text.TextUtils
import com.rallenia.obteto.common.utils.AppCompatToast
import com.rallenia.obteto.common.utils.MediaSaver
import com.rallenia.obteto.common.utils.format
import com.rallenia.obteto.gallery.R
import com.rallenia.obteto.news.util.Util
import java.io.File

object ToastUtils {

    fun checkPhotoValid(path: String?, context: Context, success: () -> Unit) {
        // A null or empty path fails before the file check, so the !! cannot throw. A path to a
        // file that does not exist fails too.
        if (TextUtils.isEmpty(path) || !File(path!!).exists()) {
            AppCompatToast.instance.showMsg(
                context, Util.f(R.string.gallery_photo_missing), layoutId = R.layout.layout_common_round_toast
            )
        } else {
            success()
        }
    }

    fun checkVideoTotalTime(path: String, context: Context, success: () -> Unit) {
        // A total time up to and including 120_000 passes. A time of 120_001 shows the
        // length-limit toast instead.
        if (MediaSaver.getVideoTotalTime(path) <= 120_000L) success() else {
            AppCompatToast.instance.showMsg(
                context, Util.f(R.string.message_chat_album_toast_videolimited), layoutId = R.layout.layout_common_round_toast
            )
        }
    }

    fun checkVideoValid(path: String?, context: Context, success: () -> Unit) {
        // Same rule as checkPhotoValid, but with the video-missing message.
        if (TextUtils.isEmpty(path) || !File(path!!).exists()) {
            AppCompatToast.instance.showMsg(
                context, Util.f(R.string.gallery_video_missing), layoutId = R.layout.layout_common_round_toast
            )
        } else {
            success()
        }
    }

    fun showInvalidContentToast(context: Context) {
        AppCompatToast.instance.showMsg(
            context, Util.f(R.string.global_pop_up_cupid_button_name), layoutId = R.layout.layout_common_round_toast
        )
    }

    fun showNoSupport8kToast(context: Context) {
        AppCompatToast.instance.showMsg(
            context, Util.f(R.string.content_post_album_toast_nosupport8k), layoutId = R.layout.layout_common_round_toast
        )
    }

    fun showNoSupportLargeToast(context: Context) {
        AppCompatToast.instance.showMsg(
            context, Util.f(R.string.content_post_album_toast_exceedlimit), layoutId = R.layout.layout_common_round_toast
        )
    }

    fun showOnlyTypeToast(context: Context) {
        AppCompatToast.instance.showMsg(
            context, Util.f(R.string.message_chat_album_toast_onetype), layoutId = R.layout.layout_common_round_toast
        )
    }

    /**
     * The limit is formatted with the shared format() extension before it goes into the resource's
     * format string. The default limit is 9.
     */
    fun showSizeLimitToast(context: Context, size: Int = 9) {
        AppCompatToast.instance.showMsg(
            context, String.format(context.resources.getString(R.string.content_post_toast_maxnineimgaes), size.format()), layoutId = R.layout.layout_common_round_toast
        )
    }

    /**
     * Passes the count straight into String.format, unlike showSizeLimitToast, which formats it
     * first. The default count is 1.
     */
    fun showSizeLimitVideoToast(context: Context, size: Int = 1) {
        AppCompatToast.instance.showMsg(
            context, String.format(context.resources.getString(R.string.message_chat_album_toast_videomaximum), size), layoutId = R.layout.layout_common_round_toast
        )
    }

    fun showVideoShotToast(context: Context) {
        AppCompatToast.instance.showMsg(
            context, Util.f(R.string.content_post_shoting_toast_videolength), layoutId = R.layout.layout_common_round_toast
        )
    }
}
