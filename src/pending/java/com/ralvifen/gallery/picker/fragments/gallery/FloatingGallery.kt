/*
 * Single-selection gallery. Its loader drops very elongated images, and its selection queue holds
 * one item. On finish, the chosen path is either posted as a GalleryResultEvent or sent to
 * MediaAbilityService for cut-out editing, with options read from the fragment arguments. The
 * camera is opened through a routed chat-service call, and videos are trimmed into a fixed file in
 * external cache.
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
import unnamed.ChatServiceCall
import unnamed.MediaAbilityService
import unnamed.ServiceLocator
import java.io.File

class FloatingGallery : TodayPickGallery() {
    private var cutOut = false
    private var ratio = 0f
    private var needsEdit = false
    private var needsBackground = false

    /**
     * Example: a 1000x2400 image gives 2400/1000 = 2.4, which is 2.2 or more, so it is dropped
     * unless allPhotoSwitch is set. A 1000x2000 image gives 2.0 and is kept. Unknown sizes of zero
     * or less are always kept.
     */
    override val sourceLoader: GallerySourceLoader = GallerySourceLoader(object : GallerySourceLoader.AlbumProvider {
        override fun getAlbumTitle(): String = resources.getString(R.string.content_shoting_album_top_recently)

        // Rejects images with an aspect ratio of 2.2 or more unless the loader's switch is set
        override fun isValidData(info: PhotoInfo, width: Int, height: Int): Boolean =
            (this@FloatingGallery::sourceLoader).get().allPhotoSwitch.get() || width <= 0 || height <= 0 || (width.coerceAtLeast(height).toFloat() / width.coerceAtMost(height) < 2.2f)
    })

    override val sourceType: Int
        get() = 6

    override val cameraMode: GalleryConst.CameraMode
        get() = GalleryConst.CameraMode.NONE

    /**
     * cameraMode is NONE here, so onlyPhoto is always false. After the page route is executed, a
     * preview refresh is scheduled.
     */
    override fun openCamera() {
        val jsonParams = JSONObject().put("onlyPhoto", cameraMode == GalleryConst.CameraMode.ONLY_PHOTO)
            .put("isGalleryToday", false)
            .put("from_where", 2)
        val method = ChatServiceCall("PageRouterService").apply {
            setMethodName("openPage")
            setParams(JSONObject()
                .put("routePath", "openCamera")
                .put("params", jsonParams)
            )
        }
        method.execute()
        schedulePreviewRefresh()
    }

    override fun readArguments() {
        cutOut = arguments?.getBoolean("cutOut") ?: false
        // 0.75 applies only when there are no arguments. A bundle without "ratio" gives 0f.
        ratio = arguments?.getFloat("ratio") ?: 0.75f
        needsEdit = arguments?.getBoolean("needsEdit", true) ?: true
        needsBackground = arguments?.getBoolean("needsBackground", true) ?: true
    }

    override fun createSelectedQueue(): FixedOrderedQueue<PhotoInfo> {
        // Also caps maxSelectCount at 1 to match the queue capacity.
        maxSelectCount = 1
        return FixedOrderedQueue(1)
    }

    /**
     * An empty list or a missing path returns without any result. Without cut-out, the path is
     * posted with index 0. Otherwise it is sent for editing, or dropped if the service is absent.
     */
    override fun finishWithSelection(preViewList: MutableList<PhotoInfo>) {
        val selection = preViewList.getOrNull(0)
        val path = selection?.sourceImagePath ?: return
        if (!cutOut) {
            EventBus.getDefault().post(GalleryResultEvent(listOf(Pair(0, path))))
            return
        }
        val service = ServiceLocator.getInstance().getService("MediaAbilityService") as MediaAbilityService? ?: return
        val params = Bundle().apply {
            putInt("from_where", 2)
            putFloat("cut_ratio", ratio)
            putBoolean("needs_edit", needsEdit)
            putBoolean("needs_background", needsBackground)
            putString("image_path_key", path)
        }
        service.performAction("edit_public_picture", params)
    }

    override fun trimVideo(info: PhotoInfo?) {
        // Every trim writes to the same output file, so the next trim overwrites the previous
        // result. The directory is created even when the input path is null.
        val videoPath = "${context?.externalCacheDir?.absolutePath}/videoTrimTemp"
        val videoDir = File(videoPath)
        if (!videoDir.exists()) {
            videoDir.mkdir()
        }
        val videoOutputPath = "$videoPath/videoTrimTemp.mp4"
        val videoInputPath = info?.sourceImagePath ?: return
        val mediaAbilityService = ServiceLocator.getInstance().getService("MediaAbilityService") as MediaAbilityService? ?: return
        val params = Bundle().apply {
            putString("key_video_input_path", videoInputPath)
            putString("key_video_output_path", videoOutputPath)
        }
        mediaAbilityService.performAction("video_trim", params)
    }
}
