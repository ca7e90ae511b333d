/*
 * Configures the today-style picker for a single pick that is either returned at once or handed to
 * an editing action. readArguments fills the crop and edit flags, and finishWithSelection uses
 * isCutOut to choose between posting a GalleryResultEvent and closing the activity, or sending the
 * image to "edit_public_picture" through MediaAbilityService. The camera opens through a
 * PageRouterService call and video trimming goes through "video_trim". Each of openCamera,
 * trimVideo and finishWithSelection calls schedulePreviewRefresh.
 */
package com.ralvifen.gallery.picker.fragments.gallery

import android.os.Bundle
import com.ralvifen.common.bean.PhotoInfo
import com.ralvifen.common.event.GalleryResultEvent
import com.ralvifen.gallery.R
import com.ralvifen.gallery.picker.FixedOrderedQueue
import com.ralvifen.gallery.picker.global.GalleryConst
import com.ralvifen.gallery.picker.util.GallerySourceLoader
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import unnamed.CameraManager
import unnamed.ChatServiceCall
import unnamed.MediaAbilityService
import unnamed.ServiceLocator
import java.io.File

class NormalPickGallery : TodayPickGallery() {

    /**
     * When false, finishWithSelection posts the picked path as a result instead of opening the
     * editor.
     */
    private var isCutOut: Boolean = false
    private var needsEdit: Boolean = false
    private var needsBackground: Boolean = false
    private var isFixEditRatio: Boolean = false
    /**
     * ratio and ratioType, like the three flags above, are read only in finishWithSelection, which
     * forwards them to the editor.
     */
    private var ratioType: Float = 0F
    private var ratio: Float = 0F

    override val sourceType: Int
        get() = 5

    override fun openCamera() {
        // onlyPhoto is true only when cameraMode is ONLY_PHOTO, and the getter at the end of this
        // class yields only ALL or NONE, depending on isShowCamera.
        val params = JSONObject()
            .put("onlyPhoto", cameraMode == GalleryConst.CameraMode.ONLY_PHOTO)
            .put("isGalleryToday", false)
            .put("from_where", 2)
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
        // Bundle.getBoolean and getFloat without a default give false or 0f for a missing key, so
        // the elvis fallbacks apply only when arguments itself is null. A Bundle that lacks
        // "ratio" yields 0f, not 0.75f.
        isShowCamera = arguments?.getBoolean("showCamera") ?: false
        isCutOut = arguments?.getBoolean("cutOut") ?: false
        ratio = arguments?.getFloat("ratio") ?: 0.75f
        // needsEdit and needsBackground end up true both for a missing key and for null arguments.
        needsEdit = arguments?.getBoolean("needsEdit", true) ?: true
        needsBackground =
            arguments?.getBoolean("needsBackground", true) ?: true
        isFixEditRatio =
            arguments?.getBoolean("isFixEditRatio", false) ?: false
        ratioType = arguments?.getFloat("ratioType", 0.75f) ?: 0.75f
    }

    override fun createSelectedQueue(): FixedOrderedQueue<PhotoInfo> {
        // This also sets maxSelectCount, which keeps it equal to the queue capacity, since both
        // come from the select limit for sourceType 5.
        maxSelectCount = CameraManager.forSourceType(sourceType).getSelectLimit()
        return FixedOrderedQueue(maxSelectCount)
    }

    override fun trimVideo(data: PhotoInfo?) {
        // mkdir makes only the last directory level. The output file name is fixed, so every trim
        // writes to the same path.
        var videoTrimTempDirectory =
            "${this.context?.externalCacheDir?.absolutePath}/videoTrimTemp"
        var fileDir = File(videoTrimTempDirectory)
        if (!fileDir.exists()) {
            fileDir.mkdir()
        }
        videoTrimTempDirectory += "/videoTrimTemp.mp4"
        // Nothing is sent when data, its path or the service is missing, but the refresh below
        // still runs.
        data?.sourceImagePath?.let {
            val mediaAbilityService =
                ServiceLocator.getInstance().getService("MediaAbilityService") as MediaAbilityService?
            if (mediaAbilityService != null) {
                val bundle = Bundle().apply {
                    putString("key_video_input_path", it)
                    putString(
                        "key_video_output_path",
                        videoTrimTempDirectory
                    )
                }
                mediaAbilityService.performAction("video_trim", bundle)
            }
        }
        schedulePreviewRefresh()
    }

    override fun finishWithSelection(preViewList: List<PhotoInfo>) {
        // Only the first item is used, and an empty list throws IndexOutOfBoundsException.
        val pickPath = preViewList[0].sourceImagePath
        if (!isCutOut) {
            // The event pairs index 0 with the path, and the activity finishes right after, so no
            // editor is opened.
            EventBus.getDefault()
                .post(GalleryResultEvent(listOf(Pair(0, pickPath))))
            schedulePreviewRefresh()
            activity?.finish()
            return
        }
        // In cut-out mode the image goes to the editor with the crop ratio and flags from
        // readArguments, and the activity is not finished here.
        val mediaAbilityService =
            ServiceLocator.getInstance().getService("MediaAbilityService") as MediaAbilityService?
        if (mediaAbilityService != null) {
            val bundle = Bundle().apply {
                putString("image_path_key", pickPath)
                putInt("from_where", 2)
                putFloat("cut_ratio", ratio)
                putBoolean("needs_edit", needsEdit)
                putBoolean("needs_background", needsBackground)
                putBoolean("isFixEditRatio", isFixEditRatio)
                putFloat("ratioType", ratioType)
            }
            mediaAbilityService.performAction("edit_public_picture", bundle)
        }
        schedulePreviewRefresh()
    }

    override val sourceLoader: GallerySourceLoader = GallerySourceLoader(object : GallerySourceLoader.AlbumProvider {
        // Very long images are left out unless all photos are switched on
        override fun accept(photoInfo: PhotoInfo, width: Int, height: Int): Boolean {
            // sourceLoader is read when accept runs, not when this object is built, so the
            // property is already assigned by then.
            if (sourceLoader.allPhotoSwitch.get()){
                return true
            }
            // Items with a missing or zero size give no usable ratio, so they are kept rather than
            // measured.
            if (width <= 0 || height <= 0){
                return true
            }
            val max = Math.max(width, height)
            val min = Math.min(width, height)
            // Orientation does not matter here: 1080x2400 gives about 2.22 and is dropped, while
            // 1080x1920 gives about 1.78 and is kept.
            val ratio = max.toFloat() / min
            return ratio < 2.2f
        }

        override val albumTitle: String get() = resources.getString(R.string.content_shoting_album_top_recently)
    })

    /**
     * isShowCamera from readArguments switches between all camera modes and none.
     */
    override val cameraMode: GalleryConst.CameraMode
        get() = if (isShowCamera) GalleryConst.CameraMode.ALL else GalleryConst.CameraMode.NONE
}
