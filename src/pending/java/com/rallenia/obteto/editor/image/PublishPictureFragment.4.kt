package com.rallenia.obteto.editor.image

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.rallenia.obteto.camera.core.camerabase.BaseCamera
import com.rallenia.obteto.common.bean.GalleryInfo
import com.rallenia.obteto.common.event.CloseKitActivityEvent
import com.rallenia.obteto.common.event.GalleryResultEvent
import com.rallenia.obteto.common.services.FromType
import com.rallenia.obteto.common.utils.AppCompatToast
import com.rallenia.obteto.common.utils.hideKeyboard
import com.rallenia.obteto.common.utils.image.FileModifiedKey
import com.rallenia.obteto.common.widget.LoadingDialog
import com.rallenia.obteto.editor.R
import com.rallenia.obteto.editor.bean.EditTextBean
import com.rallenia.obteto.editor.db.EditorCacheInfo
import com.rallenia.obteto.editor.db.EditorDBHelper
import com.rallenia.obteto.editor.image.adapter.ImageEditItemListener
import com.rallenia.obteto.editor.util.EditorPreferences
import com.rallenia.obteto.extend.getJSONObject
import com.rallenia.obteto.statistic.StatisticUtils
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class PublishPictureFragment : BaseEditPictureFragment(), ImageEditItemListener {

    private var imagePath: String? = null

    private var videoPath: String? = null

    private var sourceEditDataList: ArrayList<EditorCacheInfo> = ArrayList()
    private var userId: String? = null
    var galleryInfo: GalleryInfo = GalleryInfo()

    private var isDraft = false

    var fromPrePage = -1
    private var currentClickTextWidgetId = -1
    var fromType: String = ""
    var cutRatio: Float = -1F

    //是否需要上传
    private var needUpload: Boolean = false
    private var layerContentLayoutUpperLevel: Boolean? = null

    var isShowLivePhoto = false

    private var btnAddSticker: ImageView? = null
    private var btnLivePhoto: ImageView? = null
    private var etDescribe: TextView? = null

    companion object {
        var webpEnable = false

        //暂不转换，直接返回原路径
        private fun convert2Webp(imagePath: String): String {
            return imagePath
        }
    }

    private fun liveCardStatistic() {
        val params = JSONObject()
        params.put("page", "PageEditPhoto")
        params.put("card", "live_card")
        params.put("action_id", if (isShowLivePhoto) "on" else "off")
        StatisticUtils.onEventStatistic("clickWidget", params)
    }

    private fun onLivePhotoClick(view: View) {
        btnLivePhoto?.let {
            // Without a video path there is no live photo to switch, so the click is ignored.
            if (videoPath == null || videoPath.isNullOrEmpty()) {
                return
            }
            switchLivePhotoSatus(it)
        }
    }

    private fun onHideKeyboardClick(view: View) {
        hideKeyboard()
    }

    private fun onFilterClick(view: View) {
        // The animation receives the state the button is about to take, before isSelected is
        // flipped.
        showFilterButtonAnim(!view.isSelected, true)
        view.isSelected = !view.isSelected
        notifyPreviewList("isFilterSelected", view.isSelected)
        getCurrentImageEditFragment()?.notifyFilterSelected(view.isSelected)
        AppCompatToast.getInstance()
            .showMsg(
                requireContext(),
                if (view.isSelected) R.string.content_shoting_camera_toast_aion else R.string.content_shoting_camera_toast_aioff
            )
        // The filter choice is remembered so later photo edits open with the same auto filter
        // state.
        EditorPreferences.lastAutoFilterIsOpenByPhoto.set(view.isSelected)
        autoRepairStatistic()
    }

    private fun onStickerClick(view: View) {
        showStickerItemDialog()
        addStickerClickStatistic()
        localTrackClickWidget("paster")
    }

    private fun onRatioSelected(ratio: BaseCamera.AspectRatio) {
        // Ratios are width over height, e.g. 3:4 gives 0.75 and 4:3 gives 4/3, about 1.3333334;
        // any other ratio maps to -1, the same value cutRatio starts with.
        val displayRatio = when (ratio) {
            BaseCamera.AspectRatioGroup.ratio3to4 -> 0.75f
            BaseCamera.AspectRatioGroup.ratio1to1 -> 1.0f
            BaseCamera.AspectRatioGroup.ratio4to3 -> 1.3333334f
            else -> -1f
        }
        cutRatio = displayRatio
        notifyPreviewList("displayRatio", displayRatio)
        getCurrentImageEditFragment()?.setDisplayRatio(displayRatio)
        // Live photo is offered only when the fragment was opened with fromPrePage 0 and shows
        // exactly one source item whose path is the current imagePath; any other case leaves
        // btnLivePhoto and isShowLivePhoto as they were.
        if (fromPrePage == 0 && imagePath != null && sourceEditDataList.size == 1 && imagePath == sourceEditDataList.first().imagePath) {
            // The live photo button stays visible only while the chosen ratio equals the layout's
            // disPlayStyle, so cropping to another ratio hides it.
            btnLivePhoto?.isVisible = if (getCurrentImageEditLayout()?.disPlayStyle == displayRatio) {
                true
            } else {
                false
            }
            // Live photo stays on only if the ratio still matches and the button was selected; a
            // different ratio forces it off.
            isShowLivePhoto =
                if (getCurrentImageEditLayout()?.disPlayStyle == displayRatio) {
                    btnLivePhoto?.isSelected ?: false
                } else {
                    false
                }
        }
        localTrackClickWidget("clip")
    }

    private fun onPublishImageResult(code: String, msg: String, action: String, params: Any?) {
        params?.getJSONObject()?.run {
            val publishImagePath = getString("publish_image")
            btnAddSticker?.let {
                // The result callback may arrive off the main thread, so the Glide load is posted
                // to the main looper before it touches the view.
                Handler(Looper.getMainLooper()).post {
                    loadPublishImage(it, publishImagePath)
                }
            }
        }

    }

    private fun onDescribeClick(view: View) {
        val describeDialog =
            InputDilaog(this, android.R.style.Theme_Translucent_NoTitleBar, etDescribe?.text.toString()) { string ->
                etDescribe?.text = string
            }
        describeDialog.show()
    }


    private fun onBackClick(view: View) {
        backToCamera(isDraft)
    }


    private fun loadPublishImage(view: ImageView, publishImagePath: String?) {
        Glide.with(view.context)
            .load(publishImagePath)
            .signature(FileModifiedKey(publishImagePath!!))
            .error(R.drawable.ic_edit_add_sticker)
            .into(view)
    }

    private fun onEnsureClick(view: View) {
        this@PublishPictureFragment.apply {
            activity?.run {
                // A single video item is published as a short video and skips the image upload
                // path; its video path falls back to the source item's when none was set.
                if (sourceEditDataList.size == 1 && sourceEditDataList[0].mediaType == MEDIA_TYPE.VIDEO) {
                    if (videoPath.isNullOrEmpty()) {
                        videoPath = sourceEditDataList[0].videoPath
                    }
                    publishShortVideo(videoPath)
                } else {
                    // Only when needUpload is set is publish data gathered behind the loading
                    // dialog; otherwise nothing is published and only a toast is shown.
                    if (needUpload) {
                        showLoadingDialog()
                        getPublishData {
                            publishAndFinish()
                        }
                    } else {
                        Toast.makeText(
                            requireContext(), "upload to untiy", Toast.LENGTH_SHORT
                        ).show()
                    }
                }
                // Collects the non-empty photo ids of sticker layers as a comma-separated list, or
                // an empty string when there are none.
                val pasters =
                    getCurrentImageEditLayout()?.layerContentLayout?.layerEditInfo?.mapNotNull { it.image?.photoId }
                        ?.filter { it.isNotEmpty() }?.joinToString(",") ?: ""
                localTrackClickWidget("ensure", pasters)
                sendStatistic()
                stickerFinishScreenshotToUnity()
            }

        }

    }

    private fun publishAndFinish() {
        // Sources other than the publish and share types return the composed images to the caller
        // by event; those four types go to publishToServer instead.
        if (fromType != FromType.UNITY_PUBLISH.value && fromType != FromType.NATIVE_PUBLISH.value && fromType != FromType.SHARE_BON.value && fromType != FromType.SHARE_TO_MOMENTS.value) {
            // With an empty source list nothing is posted and the loading dialog, cache entry and
            // activity are left as they are.
            if (sourceEditDataList.size > 0) {
                sourceEditDataList[0].apply {
                    // A quick pick sends no original-to-final path pairs; the normal gallery
                    // result also carries each source path paired with its final image so the
                    // caller can replace them.
                    if (galleryInfo.isQuickPick) {
                        EventBus.getDefault()
                            .post(GalleryResultEvent(sourceEditDataList.map {
                                Pair(0, it.compositeCacheInfo?.finalImagePath ?: "")
                            },
                                etDescribe?.text.toString(),
                                true,
                                false,
                                false,
                                null))
                    } else {
                        EventBus.getDefault()
                            .post(GalleryResultEvent(sourceEditDataList.map {
                                Pair(0, it.compositeCacheInfo?.finalImagePath ?: "")
                            },
                                etDescribe?.text.toString(),
                                false,
                                galleryInfo.isReplace,
                                false,
                                sourceEditDataList.map {
                                    Pair(it.imagePath
                                        ?: "", it.compositeCacheInfo?.finalImagePath ?: "")
                                }))
                    }
                }
                hideLoadingDialog()
                // The cached editor state for this user is removed only after the result has been
                // posted.
                userId?.apply { EditorDBHelper.remove(this) }
                EventBus.getDefault().post(
                    CloseKitActivityEvent()
                )
                activity?.finish()
            }
        } else {
            publishToServer()
        }
    }

    /**
     * Lazy and tied to context, so it is null if first used while the fragment is detached.
     */
    private val loadingDialog by lazy { context?.let { LoadingDialog(it, true) } }

    private val launchEditTextForResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // The layer being edited was hidden while the text editor was open, so it is shown again
        // whatever the result, and the id is reset to -1.
        showViewExceptImage()
        getCurrentImageEditLayout()?.layerContentLayout?.showItemLayer(currentClickTextWidgetId)
        currentClickTextWidgetId = -1
        if (it?.resultCode == Activity.RESULT_OK) {
            (it?.data?.extras?.getParcelable<EditTextBean>("text_info"))?.run {
                // A widgetId of 0 marks a new text layer, which is added only if its text is
                // non-empty; any other id updates the existing layer.
                if (widgetId == 0) {
                    if (!TextUtils.isEmpty(text)) {
                        getCurrentImageEditLayout()?.layerContentLayout?.addTextLayer(this)
                    }
                } else {
                    getCurrentImageEditLayout()?.layerContentLayout?.updateTextLayer(this)
                }
            }
            // State is saved only on RESULT_OK; a cancelled edit leaves the layers as they were.
            save()
        }
        layerContentLayoutUpperLevel = false
    }

    private val launchEditDescForResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        showViewExceptImage()
        if (it?.resultCode == Activity.RESULT_OK) {
            val content = it.data?.extras?.getString("content")
            getCurrentImageEditLayout()?.etDesc?.text = content
            save()
        }
    }
}
