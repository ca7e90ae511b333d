/*
 * Configures the today-style picker so that a confirmed pick always goes to the editing action,
 * along with the caller's source tag and editor title. readArguments stores the crop and edit
 * flags, fromType, imageEditTitle and showSelectedCount. openCamera, trimVideo and
 * finishWithSelection then forward fromType, and imageEditTitle when it is set, to the camera
 * route, "video_trim" and "edit_public_picture", and each of them ends with
 * schedulePreviewRefresh. The album filter drops images with an aspect ratio of 2.2 or more unless
 * allPhotoSwitch is on.
 */
package com.ralvifen.gallery.picker.fragments.gallery

import android.os.Bundle
import com.ralvifen.common.bean.PhotoInfo
import com.ralvifen.common.services.FromType
import com.ralvifen.gallery.R
import com.ralvifen.gallery.picker.FixedOrderedQueue
import com.ralvifen.gallery.picker.global.GalleryConst
import com.ralvifen.gallery.picker.util.GallerySourceLoader
import org.json.JSONObject
import unnamed.CameraManager
import unnamed.ChatServiceCall
import unnamed.MediaAbilityService
import unnamed.ServiceLocator
import java.io.File

open class RecentPickGallery : TodayPickGallery() {

    /**
     * These edit settings are read only by finishWithSelection, which copies them into the editor
     * Bundle.
     */
    private var ratio: Float = 0F
    private var needsEdit: Boolean = false
    private var needsBackground: Boolean = false
    private var isFixEditRatio: Boolean = false
    private var ratioType: Float = 0F

    override val sourceType: Int
        get() = 9

    override fun openCamera() {
        val params = JSONObject()
            .put(
                "onlyPhoto",
                fromType == FromType.UNITY_PUBLISH.value || cameraMode == GalleryConst.CameraMode.ONLY_PHOTO
            )
            .put("isGalleryToday", false)
            .put("from_type", fromType)
            .put("from_where", 5)
            .put("image_edit_title_text", imageEditTitle)
        val serviceCall = ChatServiceCall("PageRouterService")
        serviceCall.setMethod("openPage")
        serviceCall.setParams(
            JSONObject()
                .put("routePath", "openCamera")
                .put("params", params)
        )
        serviceCall.send()
        schedulePreviewRefresh()
    }

    override fun readArguments() {
        arguments?.getBoolean("cutOut")
        // Without a default, a missing "ratio" key yields 0f, and the 0.75f fallback covers only
        // null arguments. ratioType is different, because its key default is also 0.75f.
        ratio = arguments?.getFloat("ratio") ?: 0.75f
        needsEdit = arguments?.getBoolean("needsEdit", true) ?: true
        needsBackground =
            arguments?.getBoolean("needsBackground", true) ?: true
        isFixEditRatio =
            arguments?.getBoolean("isFixEditRatio", false) ?: false
        ratioType = arguments?.getFloat("ratioType", 0.75f) ?: 0.75f
        isShowCamera = arguments?.getBoolean("showCamera") ?: false
        // getString with a default returns FromType.NONE.value for a missing key, and the elvis
        // covers null arguments.
        fromType = arguments?.getString("from_type", FromType.NONE.value) ?: FromType.NONE.value
        // If this stays null, JSONObject.put leaves the key out of the camera params, while the
        // Bundles below store null.
        imageEditTitle = arguments?.getString("image_edit_title_text")
        showSelectedCount = arguments?.getBoolean("showSelectedCount") ?: false
    }

    override fun createSelectedQueue(): FixedOrderedQueue<PhotoInfo> {
        // This also sets maxSelectCount, so it matches the queue capacity taken from the select
        // limit for sourceType 9.
        maxSelectCount = CameraManager.forSourceType(sourceType).getSelectLimit()
        return FixedOrderedQueue(maxSelectCount)
    }

    override fun trimVideo(data: PhotoInfo?) {
        // mkdir creates only the last directory level, and the fixed output name means every trim
        // reuses one file.
        var videoTrimTempDirectory =
            "${this.context?.externalCacheDir?.absolutePath}/videoTrimTemp"
        var fileDir = File(videoTrimTempDirectory)
        if (!fileDir.exists()) {
            fileDir.mkdir()
        }
        videoTrimTempDirectory += "/videoTrimTemp.mp4"
        // Nothing is sent when data, its path or the service is missing, but the refresh still
        // runs.
        data?.sourceImagePath?.let {
            val mediaAbilityService =
                ServiceLocator.getInstance().getService("MediaAbilityService") as MediaAbilityService?
            if (mediaAbilityService != null) {
                val bundle = Bundle().apply {
                    putString("key_video_input_path", it)
                    putString("key_video_output_path", videoTrimTempDirectory)
                    putString("from_type", fromType)
                    putString("image_edit_title_text", imageEditTitle)
                }
                mediaAbilityService.performAction("video_trim", bundle)
            }
        }
        schedulePreviewRefresh()
    }

    override fun finishWithSelection(preViewList: List<PhotoInfo>) {
        // Only the first item is used, and an empty list throws IndexOutOfBoundsException. There
        // is no cut-out branch here, so the image goes to the editor whenever the service exists,
        // and the activity is not finished.
        val pickPath = preViewList[0].sourceImagePath
        val mediaAbilityService =
            ServiceLocator.getInstance().getService("MediaAbilityService") as MediaAbilityService?
        if (mediaAbilityService != null) {
            val bundle = Bundle().apply {
                putInt("from_where", 5)
                putString("image_path_key", pickPath)
                putBoolean("needs_edit", needsEdit)
                putBoolean("needs_background", needsBackground)
                putBoolean("isFixEditRatio", isFixEditRatio)
                putFloat("ratioType", ratioType)
                putFloat("cut_ratio", ratio)
                putString("from_type", fromType)
                putString("image_edit_title_text", imageEditTitle)
            }
            mediaAbilityService.performAction("edit_public_picture", bundle)
        }
        schedulePreviewRefresh()
    }

    override val sourceLoader: GallerySourceLoader = GallerySourceLoader(object : GallerySourceLoader.AlbumProvider {
        // Very long images are left out unless all photos are switched on
        override fun accept(photoInfo: PhotoInfo, width: Int, height: Int): Boolean {
            // sourceLoader is read when accept runs, after the property has been assigned.
            if (sourceLoader.allPhotoSwitch.get()){
                return true
            }
            // Items with a missing or zero size give no usable ratio, so they are kept.
            if (width <= 0 || height <= 0){
                return true
            }
            val max = Math.max(width, height)
            val min = Math.min(width, height)
            // For example, 1080x2400 gives about 2.22 and is dropped, while 1920x1080 gives about
            // 1.78 and is kept.
            val ratio = max.toFloat() / min
            return ratio < 2.2f
        }

        override val albumTitle: String get() = resources.getString(R.string.content_shoting_album_top_recently)
    })

    /**
     * The mode follows the "showCamera" argument read in readArguments.
     */
    override val cameraMode: GalleryConst.CameraMode
        get() = if (isShowCamera) GalleryConst.CameraMode.ALL else GalleryConst.CameraMode.NONE
}
