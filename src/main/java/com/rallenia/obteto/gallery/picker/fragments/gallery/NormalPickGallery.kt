/*
 * Gallery picker screen that reads its options from the fragment arguments, hides very elongated
 * images unless the all-photos switch is on, and sends the user's picks onward. With cutOut set,
 * the chosen paths and editing options go to the media ability service's picture editor. Otherwise
 * the paths are posted as a GalleryResultEvent on EventBus and the activity finishes. A single
 * video goes to the trim screen, and the camera button opens the camera route with the current
 * preview list. The pick methods read fields that initParams fills, so until it runs they keep
 * their declared defaults.
 */
package com.rallenia.obteto.gallery.picker.fragments.gallery

import android.os.Bundle
import android.text.TextUtils
import com.rallenia.obteto.common.bean.GalleryInfo
import com.rallenia.obteto.common.bean.PhotoInfo
import com.rallenia.obteto.common.event.GalleryResultEvent
import com.rallenia.obteto.common.event.TakePictureOrVideoEvent
import com.rallenia.obteto.common.services.FromType
import com.rallenia.obteto.gallery.R
import com.rallenia.obteto.gallery.picker.FixedOrderedQueue
import com.rallenia.obteto.gallery.picker.global.GalleryConst
import com.rallenia.obteto.gallery.picker.global.GlobalConfig
import com.rallenia.obteto.gallery.picker.util.GallerySourceLoader
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.yac.aninterface.IMediaAbilityService
import com.rallenia.obteto.yac.core.zap.zap
import com.rallenia.obteto.yac.core.zap.ZapTicket
import com.rallenia.obteto.xarc.xrouter.ResultResolver
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject
import zap.XEventService
import java.io.File

/**
 * 朋友圈选择相册图片
 */
class NormalPickGallery : TodayPickGallery(), INomalPick {

    /**
     * This value is the key initSelectQueue uses to look up this picker's option in GlobalConfig.
     */
    override val mode: Int get() {
        return 5
    }

    /**
     * cameraOnlyPhoto takes precedence over showCamera: both true gives ONLY_PHOTO, only
     * showCamera gives ALL, and neither gives NONE.
     */
    override val cameraMode: GalleryConst.CameraMode get() {
        return if (cameraOnlyPhoto) {
            GalleryConst.CameraMode.ONLY_PHOTO
        } else {
            if (showCamera) {
                GalleryConst.CameraMode.ALL
            } else {
                GalleryConst.CameraMode.NONE
            }
        }
    }

    /**
     * Also sets the inherited maxSelectedSize, so the base class and the new queue share one limit
     * taken from the option for this mode.
     */
    override fun initSelectQueue(): FixedOrderedQueue<PhotoInfo> {
        maxSelectedSize = GlobalConfig.getGalleryOption(mode).selectMaxSize
        return FixedOrderedQueue(maxSelectedSize)
    }

    /**
     * Forwarded to the editor as key_max_size. It is separate from maxSelectedSize, which caps the
     * selection queue here.
     */
    private var maxSize: Int = 9

    /**
     * cutOut chooses the editor path in pickPhotoList. The fields below are filled by initParams
     * and passed to the editor, and preViewRatio is also sent to the camera route as "ratio".
     */
    private var cutOut = false
    private var preViewRatio: Float = 0F
    private var needUpload = true

    private var ratioType = 0F
    private var needsEdit = false
    private var isFixEditRatio = false
    private var needsBackground = false
    private var showDescribeText = true

    override val sourceLoader: GallerySourceLoader = GallerySourceLoader(object : GallerySourceLoader.PhotoBarrier {
        override fun getDefaultFolderName(): String {
            return resources.getString(R.string.content_post_album_top_recently)
        }

        // With the all-photos switch off, an image is kept if either side is zero or negative, or
        // if its long side divided by its short side is below 2.4. For example, 1080x2600 gives
        // about 2.41 and is dropped, while 1080x2400 gives about 2.22 and is kept.
        override fun isValidData(info: PhotoInfo, width: Int, height: Int): Boolean {
            if (this@NormalPickGallery::sourceLoader.get().allPhotoSwitch.get()) {
                return true
            }
            // 未开启全部照片时，过滤长宽比不小于2.4的图片
            return width <= 0 || height <= 0 ||
                    !(Math.max(width, height).toFloat() / Math.min(width, height) >= 2.4F)
        }
    })

    override fun initParams() {
        // Bundle.getBoolean without a default returns false for a missing key, so the `?: false`
        // and `?: true` fallbacks apply only when arguments is null. For example,
        // show_describe_text ends up false if the bundle exists but lacks that key.
        showCamera = arguments?.getBoolean("showCamera") ?: false
        cameraOnlyPhoto = arguments?.getBoolean("onlyPhoto") ?: false
        cutOut = arguments?.getBoolean("cutOut") ?: false
        // Likewise, a missing "ratio" key yields 0 from getFloat, and 3/4 is used only when there
        // are no arguments at all.
        preViewRatio = arguments?.getFloat("ratio") ?: 3 / 4F
        needsEdit = arguments?.getBoolean("needsEdit", true) ?: true
        needsBackground = arguments?.getBoolean("needsBackground", true) ?: true
        isFixEditRatio = arguments?.getBoolean("isFixEditRatio", false) ?: false
        ratioType = arguments?.getFloat("ratioType", 3 / 4F) ?: 3 / 4F
        showDescribeText = arguments?.getBoolean("show_describe_text") ?: true
        needUpload = arguments?.getBoolean("needUpload", true) ?: true
        maxSize = arguments?.getInt("key_max_size", 9) ?: 9
        arguments?.getBoolean("displayPictureEntrance", true)
        arguments?.getString("texture", "")
        // Falls back to GalleryInfo(false) when arguments are null or the stored value is not a
        // GalleryInfo. showEdit then relabels the preview button.
        galleryInfo = arguments?.get("galleryInfo") as? GalleryInfo ?: GalleryInfo(false)
        if (galleryInfo?.showEdit == true) {
            btnPreview?.text = getString(R.string.global_operate_general_edit)
        }
    }

    /**
     * Creates a folder under the external cache and passes the same output file name on every
     * call. The preview is closed and the activity finished even when the item has no source path.
     */
    override fun pickOneVideo(photoInfo: PhotoInfo?) {
        val path = context?.externalCacheDir?.absolutePath + "/videoTrimTemp"
        val pathFile = File(path)
        if (!pathFile.exists()) {
            pathFile.mkdir()
        }
        val outputPath = "$path/videoTrimTemp.mp4"
        photoInfo?.sourceImagePath?.let {
            zap.of<IMediaAbilityService>("MediaAbilityService")?.startActivity("video_trim", Bundle().apply {
                putString("key_video_input_path", it)
                putString("key_video_output_path", outputPath)
            })
        }
        closePreview()
        requireActivity().finish()
    }

    /**
     * Expects a non-empty list, because the first item's path is the single image used in every
     * branch.
     */
    override fun pickPhotoList(photoInfoList: List<PhotoInfo>) {
        val src = photoInfoList[0].sourceImagePath

        // In this branch the editor gets the first path as image_path_key and all paths, in order,
        // as image_path_key_list. Only the preview is closed here and the activity stays open.
        if (cutOut) {
            zap.of<IMediaAbilityService>("MediaAbilityService")?.startActivity("edit_public_picture", Bundle().apply {
                putString("image_path_key", src)
                putInt("from_where", 2)
                putFloat("cut_ratio", preViewRatio)
                putBoolean("needs_edit", needsEdit)
                putBoolean("needs_background", needsBackground)
                putBoolean("isFixEditRatio", isFixEditRatio)
                putFloat("ratioType", ratioType)
                putBoolean("show_describe_text", showDescribeText)
                putBoolean("needUpload", needUpload)
                putString("from_type", arguments?.getString("from_type", ""))
                putStringArrayList("image_path_key_list", ArrayList<String>().apply {
                    photoInfoList.forEach { photoInfo ->
                        this.add(photoInfo.sourceImagePath)
                    }
                })
                putInt("key_max_size", maxSize);
                putString("texture", arguments?.getString("texture", ""))
                putParcelable("galleryInfo", galleryInfo)
            })
            closePreview()
        } else {
            // With texture "isEdit", every path is posted, indexed by position. For picks a, b, c
            // this gives [(0,a),(1,b),(2,c)]; the other branch posts only [(0,a)].
            if (TextUtils.equals(arguments?.getString("texture", ""),"isEdit")){
                val pickIndependentList: ArrayList<Pair<Int, String>> =
                    ArrayList<Pair<Int, String>>(photoInfoList.size)
                for ((index, value) in photoInfoList.withIndex()) {
                    pickIndependentList.add(Pair(index, value.sourceImagePath))
                }
                //将结果通过event返回
                EventBus.getDefault().post(
                    GalleryResultEvent(
                        pickIndependentList
                    )
                )
            }else {
                val pickIndependentList: List<Pair<Int, String>> =
                    listOf(Pair(0, src))
                //将结果通过event返回
                EventBus.getDefault().post(GalleryResultEvent(pickIndependentList))
            }
            closePreview()
            activity?.finish()
        }
    }

    /**
     * Opens the editor with the path as video_path_key and upload off, then posts a sticky
     * TakePictureOrVideoEvent so an EventBus subscriber that registers afterwards still receives
     * it. Nothing happens when the fragment has no activity.
     */
    private fun openPublishPage(sourceImagePath: String?) {
        val list = ArrayList<String>()
        if (sourceImagePath != null && sourceImagePath.isNotBlank()) {
            list.add(0, sourceImagePath)
        }
        if (activity != null) {
            zap.of<IMediaAbilityService>("MediaAbilityService")?.startActivity("edit_public_picture", Bundle().apply {
                putInt("from_where", 2)
                putString("from_type", FromType.NONE.value)
                putString("image_edit_title_text", titleText)
                putString("beauty_status", "on")
                putBoolean("needUpload", false)
                putString("video_path_key", sourceImagePath)
            })
            EventBus.getDefault().postSticky(
                TakePictureOrVideoEvent("", sourceImagePath, 0, null, false, null, null, null)
            )
        }
    }

    /**
     * 跳转相机页
     */
    override fun galleryJumpToCamera() {
        // Quick-pick mode records a "camera" click before routing.
        if (galleryInfo?.isQuickPick == true) {
            clickCheck("camera")
        }
        val resource = JSONArray()
        preViewList.forEach {
            resource.put(it.sourceImagePath)
        }
        // Updates the inherited fromType, falling back to FromType.NONE when the argument is
        // absent.
        fromType = arguments?.getString("from_type", FromType.NONE.value) ?: FromType.NONE.value
        val routeParams = JSONObject()
        // "onlyPhoto" is put twice, and JSONObject keeps the later value. The camera therefore
        // gets true when from_type is UNITY_PUBLISH or the camera mode is ONLY_PHOTO.
        routeParams.put("onlyPhoto", cameraMode == GalleryConst.CameraMode.ONLY_PHOTO)
            .put("isGalleryToday", false)
            .put("from_where", 2)
            .put("onlyPhoto", fromType == FromType.UNITY_PUBLISH.value || cameraMode == GalleryConst.CameraMode.ONLY_PHOTO)
            .put("cameraOnlyPhoto", cameraOnlyPhoto)
            .put("ratio", preViewRatio)
            .put("image_path_key_list", resource)
            .put("from_type", fromType)
            .put("texture", arguments?.getString("texture", ""))
            .put("galleryInfo", galleryInfo)
        // Asks PageRouterService to open the "openCamera" route, with routeParams nested under
        // "params".
        ZapTicket("PageRouterService")
            .withAction("openPage")
            .withServiceParams(JSONObject()
                .put("routePath", "openCamera")
                .put("params", routeParams)
            )
            .ship()
        closePreview()
        // Broadcasts EventClosePostPublishQuickAlbum. Both result callbacks are left empty, so
        // success and failure are handled the same way.
        XEventService().onAction("", "postEvent", JSONObject().apply {
            this.put("name", "EventClosePostPublishQuickAlbum")
            this.put("body", "ClosePostPublishQuickAlbum")
        }, JSONObject(), object : ResultResolver {
            override fun fail(code: Int, msg: String?, tips: String?) {
            }

            override fun success(result: Any?) {
            }
        })
    }

    /**
     * Logs a click on PageEditPost's post_card, with the given action id.
     */
    override fun clickCheck(actionId: String) {
        LocalTrack.clickWidget {
            LocalTrack.Builder()
                .setPage("PageEditPost")
                .setCard("post_card")
                .addParams("action_id", actionId).build()
        }
    }
}
