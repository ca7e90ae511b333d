/*
 * Gallery picker screen that reads its options from the fragment arguments and sends each kind of
 * pick to another page. initParams fills the private flags and inherited fields before the pick
 * methods read them. A chosen photo list goes to the "edit_public_picture" activity and a single
 * video goes to "video_trim", both through the MediaAbilityService looked up with zap. The camera
 * entry is opened through PageRouterService via ZapTicket. In this class all three exits end with
 * closePreview().
 */
package com.rallenia.obteto.gallery.picker.fragments.gallery

import android.os.Bundle
import com.rallenia.obteto.common.bean.PhotoInfo
import com.rallenia.obteto.common.services.FromType
import com.rallenia.obteto.gallery.R
import com.rallenia.obteto.gallery.picker.FixedOrderedQueue
import com.rallenia.obteto.gallery.picker.global.GalleryConst
import com.rallenia.obteto.gallery.picker.global.GlobalConfig
import com.rallenia.obteto.gallery.picker.util.GallerySourceLoader
import com.rallenia.obteto.yac.aninterface.IMediaAbilityService
import com.rallenia.obteto.yac.core.zap.zap
import com.rallenia.obteto.yac.core.zap.ZapTicket
import java.io.File
import org.json.JSONObject

open class RecentPickGallery : TodayPickGallery(), INomalPick {

    private var needsEdit = false

    private var needsBackground = false

    private var isFixEditRatio = false

    private var ratioType: Float = 0f

    private var cutOut = false

    // 裁剪比例
    private var preViewRatio = 0f

    private var showDescribeText = true

    /**
     * Used as the key into GlobalConfig.getGalleryOption in initSelectQueue, so it decides the
     * selection limit; subclasses override it to get different options.
     */
    override val mode: Int get() {
        return 9
    }

    override val sourceLoader: GallerySourceLoader = GallerySourceLoader(object : GallerySourceLoader.PhotoBarrier {

        override fun getDefaultFolderName(): String {
            return resources.getString(R.string.content_post_album_top_recently)
        }

        // Keeps a photo when allPhotoSwitch is set, when either dimension is zero or negative
        // (which also skips the division), or when its long side divided by its short side is
        // under 2.4. Example: 1080x1920 gives 1.78 and passes, while 1000x3000 gives 3.0 and is
        // dropped.
        override fun isValidData(info: PhotoInfo, width: Int, height: Int): Boolean {
            return sourceLoader.allPhotoSwitch.get() || width <= 0 || height <= 0 || Math.max(width, height).toFloat() / Math.min(width, height) < 2.4f
        }
    })

    override fun initParams() {
        // Runs after super.initParams(), so any value the parent gives showCamera, fromType,
        // titleText or showSelectedCount is replaced here.
        super.initParams()
        cutOut = arguments?.getBoolean("cutOut") ?: false
        // Bundle.getFloat returns 0f for a missing key, so 0.75f applies only when arguments is
        // null. The Boolean reads without an explicit default, such as show_describe_text, work
        // the same way and yield false for a missing key.
        preViewRatio = arguments?.getFloat("ratio") ?: 0.75f
        needsEdit = arguments?.getBoolean("needsEdit", true) ?: true
        needsBackground = arguments?.getBoolean("needsBackground", true) ?: true
        isFixEditRatio = arguments?.getBoolean("isFixEditRatio", false) ?: false
        ratioType = arguments?.getFloat("ratioType", 0.75f) ?: 0.75f
        showCamera = arguments?.getBoolean("showCamera") ?: false
        fromType = arguments?.getString("from_type", FromType.NONE.value) ?: FromType.NONE.value
        titleText = arguments?.getString("image_edit_title_text")
        showSelectedCount = arguments?.getBoolean("showSelectedCount") ?: false
        showDescribeText = arguments?.getBoolean("show_describe_text") ?: true
    }

    override fun initSelectQueue(): FixedOrderedQueue<PhotoInfo> {
        // Sets the inherited maxSelectedSize as a side effect and uses it as the queue capacity.
        maxSelectedSize = GlobalConfig.getGalleryOption(mode).selectMaxSize
        return FixedOrderedQueue(maxSelectedSize)
    }

    override fun galleryJumpToCamera() {
        // If titleText or texture is null, org.json's put removes that key, so the camera page
        // sees it as absent.
        val params = JSONObject()
            .put("onlyPhoto", fromType == FromType.UNITY_PUBLISH.value || cameraMode == GalleryConst.CameraMode.ONLY_PHOTO)
            .put("isGalleryToday", false)
            .put("from_type", fromType)
            .put("from_where", if (cameraOnlyPhoto) 2 else 5)
            .put("image_edit_title_text", titleText)
            .put("cameraOnlyPhoto", cameraOnlyPhoto)
            .put("showCamera", true)
            .put("texture", arguments?.getString("texture"))

        ZapTicket("PageRouterService")
            .withAction("openPage")
            .withServiceParams(JSONObject()
                .put("routePath", "openCamera")
                .put("params", params))
            .ship()
        closePreview()
    }

    /**
     * Launches nothing when the photo, its path or the MediaAbilityService is null, but still
     * closes the preview; every trim writes to the same videoTrimTemp.mp4 path.
     */
    override fun pickOneVideo(onePhotoInfo: PhotoInfo?) {
        val videoOutPutPath = "${context?.externalCacheDir?.absolutePath}/videoTrimTemp"
        val folder = File(videoOutPutPath)
        if (!folder.exists()) {
            folder.mkdir()
        }
        val outFilePath = "$videoOutPutPath/videoTrimTemp.mp4"
        onePhotoInfo?.sourceImagePath?.let {
            val mediaService = zap.of("MediaAbilityService") as IMediaAbilityService? ?: return@let null
            with(Bundle()) {
                putString("key_video_input_path", it)
                putString("key_video_output_path", outFilePath)
                putString("from_type", fromType)
                putString("image_edit_title_text", titleText)
                mediaService.startActivity("video_trim", this)
            }
        }
        closePreview()
    }

    override fun pickPhotoList(preViewList: List<PhotoInfo>) {
        // Only the first entry is sent to the editor; an empty list throws
        // IndexOutOfBoundsException before anything else runs.
        val photoInfo = preViewList[0]
        val sourceImagePath = photoInfo.sourceImagePath
        val mediaService = zap.of("MediaAbilityService") as IMediaAbilityService?
        if (mediaService != null) {
            with(Bundle()) {
                putInt("from_where", 5)
                putString("image_path_key", sourceImagePath)
                putBoolean("needs_edit", needsEdit)
                putBoolean("needs_background", needsBackground)
                putBoolean("isFixEditRatio", isFixEditRatio)
                putFloat("ratioType", ratioType)
                putFloat("cut_ratio", preViewRatio)
                putString("from_type", fromType)
                putString("image_edit_title_text", titleText)
                putBoolean("show_describe_text", showDescribeText)
                mediaService.startActivity("edit_public_picture", this)
            }
        }
        closePreview()
    }

    /**
     * Derived from the showCamera argument: true gives ALL, otherwise NONE.
     */
    override val cameraMode get() = if (showCamera) GalleryConst.CameraMode.ALL else GalleryConst.CameraMode.NONE

}
