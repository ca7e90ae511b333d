/*
 * Routes the picker's selection to its next step. postPhotoList either posts the chosen PhotoInfo
 * list as an event, opens the image editor through the media ability service, or posts the
 * selected paths and finishes the activity, optionally after a confirm dialog. galleryMode decides
 * the first case, so it must be set before the call. postVideoResultToEdit sends one video to the
 * trim screen with a fixed output path under the external cache, and postMutilePicturePickResult
 * hands the ordered selection to EventPostUtils.
 */
package com.rallenia.obteto.gallery.picker.global

import android.app.Activity
import android.content.Context
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.rallenia.obteto.common.bean.PhotoInfo
import com.rallenia.obteto.common.bean.SelectedPicEvent
import com.rallenia.obteto.common.ui.widget.dialog.system.SystemDialog
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogPositiveListener
import com.rallenia.obteto.gallery.R
import com.rallenia.obteto.gallery.picker.FixedOrderedQueue
import com.rallenia.obteto.gallery.picker.event.EventPostUtils
import com.rallenia.obteto.gallery.picker.event.GalleryPreviewFinishEvent
import com.rallenia.obteto.yac.aninterface.IMediaAbilityService
import com.rallenia.obteto.yac.core.zap.zap

import java.io.File

import org.greenrobot.eventbus.EventBus

class ResultHandler {

    /**
     * Only MODE_RECENT_PICK_WITH_RESULT changes how postPhotoList behaves; any other value follows
     * the isAddPhoto branches.
     */
    var galleryMode = GalleryConst.MODE_RECENT_PICK

    fun postPhotoList(activity: Activity,
                      preViewList: MutableList<PhotoInfo>,
                      isAddPhoto: Boolean,
                      needShowLiveDialog: Boolean,
                      fromType: String,
                      titleText: String,
                      ratio: Float = 1.0f,
                      maxSelectedSize: Int = 1
    ) {
        val pathList = ArrayList<String>()
        for (photoInfo in preViewList) {
            pathList.add(photoInfo.sourceImagePath)
        }
        // Posts the PhotoInfo objects themselves rather than paths, and skips both the editor and
        // finishing the activity.
        if (galleryMode == GalleryConst.MODE_RECENT_PICK_WITH_RESULT) {
            val event = GalleryPreviewFinishEvent(preViewList)
            EventBus.getDefault().post(event)
            return
        }
        if (!isAddPhoto) {
            // The service is looked up by name; if none is returned, the safe call does nothing,
            // so no editor opens and the activity stays open.
            val mediaAbilityService = zap.of("MediaAbilityService") as IMediaAbilityService?
            mediaAbilityService?.startActivity(
                "edit_public_picture",
                Bundle().apply {
                    putStringArrayList("image_path_key_list", pathList)
                    putString("from_type", fromType)
                    putBoolean("has_enter_transition", true)
                    putInt("from_where", 1)
                    putString("image_edit_title_text", titleText)
                    putFloat("cut_ratio", ratio)
                    putInt("key_max_size", maxSelectedSize)
                }

            )
        } else {
            if (needShowLiveDialog) {
                // The cast throws ClassCastException when the activity is not a FragmentActivity.
                val activityFormat = activity as FragmentActivity
                SystemDialog.create(activityFormat.supportFragmentManager)
                    .setTitle(
                        activityFormat.resources.getString(R.string.content_shoting_edit_live_popup_title)
                    ).showCancelView(false).setContent(
                        activityFormat.resources.getString(R.string.content_shoting_edit_live_popup_subtitle)
                    ).setPositive(
                        activityFormat.resources.getString(R.string.content_shoting_edit_popup_confirm)
                    ).setNegative(
                        activityFormat.resources.getString(R.string.content_shoting_edit_popup_cancel)
                    )
                    .setRequestCode(1)
                    .setListener(object : OnDialogPositiveListener {
                        // The paths are posted and the activity is closed only from the positive
                        // button.
                        override fun onPositiveButtonClicked(requestCode: Int) {
                            EventBus.getDefault().post(SelectedPicEvent(pathList))
                            activity.finish()
                        }
                    }).show(activity)
            } else {
                EventBus.getDefault().post(SelectedPicEvent(pathList))
                activity.finish()
            }

        }
    }

    fun postVideoResultToEdit(context: Context, info: PhotoInfo?, fromType: String, titleText: String) {
        val cacheDir = context.externalCacheDir?.absolutePath + "/videoTrimTemp"

        val file = File(cacheDir)
        // The folder is created before the null check on info, so it exists even when no video is
        // passed; mkdir creates only this last folder.
        if (!file.exists()) file.mkdir()
        val outVideoPath = "${cacheDir}/videoTrimTemp.mp4"
        // Returns without opening the trim screen when info is null.
        val path = info?.sourceImagePath ?: return

        val mediaAbilityService = zap.of("MediaAbilityService") as IMediaAbilityService?
        mediaAbilityService?.startActivity(
            "video_trim",
            Bundle().apply {
                putString("key_video_input_path", path)
                putString("from_type", fromType)
                putString("image_edit_title_text", titleText)
                putString("key_video_output_path", outVideoPath)
            }
        )
    }

    fun postMutilePicturePickResult(
        activity: FragmentActivity?,
        selectedQueue: FixedOrderedQueue<PhotoInfo>,
        requestId: String?,
        extraMap: HashMap<String, Any>?,
        from: String? = null
    ) {
        // The selection is posted before the activity is finished; a null activity only skips the
        // finishing step.
        EventPostUtils.postSelectedPicture(selectedQueue, requestId = requestId, extraMap = extraMap, from = from)
        activity?.finish()
    }
}
