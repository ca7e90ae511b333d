/*
 * Single-selection gallery fragment that sends the chosen photo either straight to EventBus
 * subscribers or to the media service's picture editor, depending on the "cutOut" argument.
 * initParams copies fragment arguments into fields that pickPhotoList later forwards to the
 * editor. The selection queue holds one item. The loader drops images whose long side is 2.4 or
 * more times the short side, unless the all-photos switch is on. Videos go to a trim screen that
 * writes into the external cache.
 */
package com.rallenia.obteto.gallery.picker.fragments.gallery

import android.os.Bundle
import com.rallenia.obteto.common.bean.PhotoInfo
import com.rallenia.obteto.common.event.GalleryResultEvent
import com.rallenia.obteto.gallery.picker.FixedOrderedQueue
import com.rallenia.obteto.gallery.picker.global.GalleryConst
import com.rallenia.obteto.gallery.picker.util.GallerySourceLoader
import com.rallenia.obteto.yac.aninterface.IMediaAbilityService
import com.rallenia.obteto.yac.core.zap.ZapTicket
import com.rallenia.obteto.yac.core.zap.zap
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import java.io.File
import kotlin.math.max
import kotlin.math.min

class FloatingGallery : TodayPickGallery(), INomalPick {
    private var cutOut = false
    private var preViewRatio = 0f
    private var needsEdit = true
    private var needsBackground = true

    override val mode: Int get() {
        return 6
    }

    override val cameraMode: GalleryConst.CameraMode get() {
        return GalleryConst.CameraMode.NONE
    }
    
    override fun initParams() {
        cutOut = arguments?.getBoolean("cutOut") ?: false
        // Bundle.getFloat returns 0f for a missing key, so 3/4 applies only when there are no
        // arguments at all.
        preViewRatio = arguments?.getFloat("ratio") ?: 3f / 4f
        // A missing key defaults to true here; the elvis covers null arguments.
        needsEdit = arguments?.getBoolean("needsEdit", true) ?: true
        needsBackground = arguments?.getBoolean("needsBackground", true) ?: true
    }

    override val sourceLoader: GallerySourceLoader =
        GallerySourceLoader(object : GallerySourceLoader.PhotoBarrier {
            override fun getDefaultFolderName(): String {
                return resources.getString(
                    com.rallenia.obteto.gallery.R.string.content_post_album_top_recently
                )
            }

            override fun isValidData(info: PhotoInfo, width: Int, height: Int): Boolean {
                // With the all-photos switch set, every item passes without a ratio check.
                if (sourceLoader.allPhotoSwitch.get()) return true
                // An unknown or non-positive size lets the item through and avoids dividing by
                // zero.
                width.takeIf { it > 0 } ?: return true
                height.takeIf { it > 0 } ?: return true
                // Example: 1080x2592 gives exactly 2.4 and is rejected by the strict check, while
                // 1080x1920 gives about 1.78 and passes.
                val ratio =
                    max(width, height).toFloat() / min(
                        width,
                        height
                    ).toFloat()
                return (ratio < 2.4f)
            }
        })

    override fun galleryJumpToCamera() {
        val info = JSONObject()
            .put("onlyPhoto", cameraMode == GalleryConst.CameraMode.ONLY_PHOTO)
            .put("isGalleryToday", false)
            .put("from_where", 2)
        // onlyPhoto is false here because cameraMode is NONE.
        val ticket = ZapTicket("PageRouterService").withAction("openPage")
            .withServiceParams(
                JSONObject()
                    .put("routePath", "openCamera")
                    .put("params", info)
            )
        ticket.ship()
        closePreview()
    }

    override fun initSelectQueue(): FixedOrderedQueue<PhotoInfo> {
        // Keeps maxSelectedSize equal to the queue capacity of one.
        maxSelectedSize = 1
        return FixedOrderedQueue(1)
    }


    override fun pickOneVideo(info: PhotoInfo?) {
        val tempPath = "${context?.externalCacheDir?.absolutePath}/videoTrimTemp"
        val tempFile = File(tempPath)
        if (!tempFile.exists()) {
            tempFile.mkdir()
        }
        // Every trim writes to this same fixed file.
        val target = "$tempPath/videoTrimTemp.mp4"
        // Nothing happens if the info or its path is null, or if the service lookup returns null.
        info?.sourceImagePath?.let {
            zap.of<IMediaAbilityService>("MediaAbilityService")?.apply {
                val bundle = Bundle().apply {
                    putString("key_video_input_path", it)
                    putString("key_video_output_path", target)
                }
                startActivity("video_trim", bundle)
            }
        }

    }

    override fun pickPhotoList(preViewList: List<PhotoInfo>) {
        // Only the first item is used; an empty list returns without effect.
        val path = preViewList.getOrNull(0)?.sourceImagePath ?: return
        if (!cutOut) {
            val event = GalleryResultEvent(listOf(0 to path))
            val bus = EventBus.getDefault()
            bus.post(event)
        } else {
            // The editor receives the ratio and flags read in initParams.
            zap.of<IMediaAbilityService>("MediaAbilityService")?.apply {
                val bundle = Bundle().apply {
                    putInt("from_where", 2)
                    putFloat("cut_ratio", preViewRatio)
                    putBoolean("needs_edit", needsEdit)
                    putBoolean("needs_background", needsBackground)
                    putString("image_path_key", path)
                }
                startActivity("edit_public_picture", bundle)
            }
        }
    }

}
