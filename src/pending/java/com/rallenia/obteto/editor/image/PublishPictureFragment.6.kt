package com.rallenia.obteto.editor.image

import android.graphics.BitmapFactory
import android.text.TextUtils
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.lifecycleScope
import com.rallenia.obteto.common.api.bean.MusicItemBean
import com.rallenia.obteto.common.base.BaseContext
import com.rallenia.obteto.common.event.CloseKitActivityEvent
import com.rallenia.obteto.common.event.PublishData
import com.rallenia.obteto.common.event.PublishDataEvent
import com.rallenia.obteto.common.event.PublishImageData
import com.rallenia.obteto.common.event.PublishVideoData
import com.rallenia.obteto.common.event.UnityPublishPicDataEvent
import com.rallenia.obteto.common.preference.LocalKitPreferences
import com.rallenia.obteto.common.services.FromType
import com.rallenia.obteto.common.utils.AppUtils
import com.rallenia.obteto.common.utils.GsonUtils
import com.rallenia.obteto.common.utils.MediaSaver
import com.rallenia.obteto.editor.db.EditorCacheInfo
import com.rallenia.obteto.editor.db.EditorDBHelper
import com.rallenia.obteto.editor.image.adapter.ImageEditItemListener
import com.rallenia.obteto.editor.util.EditorPreferences
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class PublishPictureFragment : BaseEditPictureFragment(), ImageEditItemListener {
    private var btnFilter: AppCompatImageView? = null

    private var etDescribe: TextView? = null
    private var currentSelectedMusic: MusicItemBean? = null

    private var isShowLivePhoto = false
    private var sendEventJSONData: JSONObject? = null
    internal var userId: String? = null
    /**
     * 0 普通拍摄； 1：从本地导入
     * */
    internal var fromPrePage = -1
    internal lateinit var fromType: String

    /**
     * 上个页面选的相册比例
     * */
    private var cutRatio = 0f

    /**
     * 首次进入编辑页的图片集合
     * */
    private lateinit var sourceEditDataList: ArrayList<EditorCacheInfo>

    /**
     * 短视频校验成功调用的方法
     */
    private fun publishShortVideoSuccess(
        publishData: PublishData,
        isFromGallery: Boolean,
        callback: () -> Unit,
    ) {
        //隐藏loading框
        if (!BaseContext.isInitialed()) {
            hideLoadingDialog()
            callback()
            return
        }

        // Saving to the gallery and writing preferences run on IO; if the lifecycle scope is
        // cancelled first, the dialog is not hidden and the callback never runs.
        lifecycleScope.launch(Dispatchers.IO) {
            // 在Demo场景下, 保存编辑后视频到相册
            activity?.let {
                if (AppUtils.isDemoApplication(it) && !isFromGallery) {
                    val data = publishData.videos?.firstOrNull()
                    data?.rawVideo?.let { rawVideo ->
                        MediaSaver.insertVideoToCollection(
                            BaseContext.getContext(),
                            rawVideo
                        )
                    }
                }
            }
            // The chosen music id is stored even when no music was picked, as an empty string, so
            // the next session starts with no preselection rather than a stale one.
            EditorPreferences.lastSelectedMusicId.set(
                publishData.music?.id.orEmpty()
            )
            // The loading dialog and the callback touch views and finish the activity, so they run
            // back on the main thread after the IO work.
            withContext(Dispatchers.Main) {
                hideLoadingDialog()
                callback()
            }
        }
    }

    /**
     * 校验成功调用的方法
     */
    private fun publishSuccess(
        publishData: PublishData,
        isFromGallery: Boolean,
        isImageCrop: Boolean,
        callback: () -> Unit,
    ) {
        //隐藏loading框
        if (!BaseContext.isInitialed()) {
            hideLoadingDialog()
            callback()
            return
        }

        lifecycleScope.launch(Dispatchers.IO) {
            // 在Demo场景下, 保存编辑后图片到相册
            activity?.let {
                if (AppUtils.isDemoApplication(it) && !isFromGallery) {
                    val data = publishData.videos?.firstOrNull()
                    MediaSaver.savePicture(
                        BaseContext.getContext(),
                        BitmapFactory.decodeFile(publishData.images!![0].rawFile),
                        isBellyPicture = true
                    )
                    data?.rawVideo?.let { rawVideo ->
                        MediaSaver.insertVideoToCollection(
                            BaseContext.getContext(),
                            rawVideo
                        )
                    }
                }
            }
            EditorPreferences.lastSelectedMusicId.set(
                publishData.music?.id.orEmpty()
            )
            withContext(Dispatchers.Main) {
                hideLoadingDialog()
                callback()
            }
        }
    }

    /**
     * 发布出库
     * */
    private fun publishToServer() {
        // Nothing to publish without a first edit entry; the rest of this method indexes element 0
        // freely.
        if (sourceEditDataList.isEmpty()) return

        val editorCacheInfo = sourceEditDataList[0]
        val images = arrayListOf<PublishImageData>()
        var publishVideo: PublishVideoData? = null


        // Live Photo is published only when both the source and final video paths exist; otherwise
        // it falls back to plain images even if Live Photo is shown.
        if (isShowLivePhoto &&
            !editorCacheInfo.compositeCacheInfo?.srcVideoPath.isNullOrEmpty() &&
            !editorCacheInfo.compositeCacheInfo?.finalVideoPath.isNullOrEmpty()
        ) {
            // Player dimensions and duration fall back to 0 when no player or format is available
            // yet, so the video is still published with unknown size.
            val videoWidth: Int = getCurrentImageEditFragment()?.player?.videoFormat?.width ?: 0
            val videoHeight: Int = getCurrentImageEditFragment()?.player?.videoFormat?.height ?: 0
            val videoDuration: Long = getCurrentImageEditFragment()?.player?.duration ?: 0L
            publishVideo = PublishVideoData(
                editorCacheInfo.compositeCacheInfo?.srcVideoPath ?: "",
                editorCacheInfo.compositeCacheInfo?.finalVideoPath ?: "",
                videoWidth,
                videoHeight,
                videoDuration,
                editorCacheInfo.compositeCacheInfo?.finalImagePath ?: "",
                null,
                true
            )
            //需要将webp的封面也传下去

            images.add(
                PublishImageData(
                    editorCacheInfo.compositeCacheInfo?.srcWebpPath ?: "",
                    editorCacheInfo.compositeCacheInfo?.finalImagePath.orEmpty(),
                    videoWidth,
                    videoHeight,
                    editorCacheInfo.compositeCacheInfo?.photoIds
                )
            )
        } else {
            // Every entry goes through the bounds-only decode, one fresh Options per image, so the
            // reported width and height match that file and no bitmap memory is allocated.
            var options: BitmapFactory.Options
            sourceEditDataList.forEach { editInfo ->
                editInfo.compositeCacheInfo?.let { editData ->
                    options = BitmapFactory.Options()
                    options.inJustDecodeBounds = true
                    //因为要获取到图片的宽高,所以必须将图片解码回来
                    BitmapFactory.decodeFile(editData.finalImagePath, options)
                    (editData.srcWebpPath?.let { srcWebp ->
                        editData.finalImagePath?.let { finalPath ->
                            PublishImageData(
                                srcWebp,
                                finalPath,
                                options.outWidth,
                                options.outHeight,
                                editData.photoIds
                            )
                        }
                    })?.let { images.add(it) }
                }
            }
        }

        // 编辑发布的类型：0为普通图片；1为Live Photo；2为短视频；3为图片拼图;
        val postType = when {
            // Live Photo wins over collage: several images with Live Photo shown still give type
            // 1.
            isShowLivePhoto -> 1//livephoto
            // More than one edit entry means a collage, type 3; a single entry is a plain picture,
            // type 0.
            sourceEditDataList.size > 1 -> 3//图片拼图
            else -> 0//普通图片发布
        }

        // fromPrePage == 1 marks the post as imported from the local gallery; the default -1 and 0
        // both count as shot.
        val data = PublishData(
            sendEventJSONData,
            postType,
            fromPrePage == 1,
            LocalKitPreferences.packetId,
            this@PublishPictureFragment.getCurrentImageEditLayout()?.etDesc?.text.toString().trim(),
            currentSelectedMusic,
            images,
            publishVideo?.let {
                // The video list is null, not empty, when there is no Live Photo video.
                arrayListOf(
                    it
                )
            },
            null,
            JSONObject().apply {
                //自动修复
                put("auto_repair", if (btnFilter?.isSelected == true) "on" else "off")
                //照片来源
                put("photo_source", if (fromPrePage == 1) "import" else "shoot")
                //文字水印
                put("text_watermark", hasAddText())
                //美颜状态
                put("beauty_status", arguments?.getString("beauty_status", "off"))
            }.toString()
        )
        // 缓存文字tab的最后样式
        getCurrentImageEditLayout()?.layerContentLayout?.lastTextLayer?.editTextBean?.let { textBean ->
            if (!TextUtils.isEmpty(textBean.text)) {
                // Only a text layer with non-empty text is remembered, so clearing the text does
                // not overwrite the last saved style.
                EditorPreferences.lastEditTextBean.set(
                    GsonUtils.gson.toJson(textBean)
                )
            }
        }
        // isImageCrop is passed through but publishSuccess does not read it.
        publishSuccess(
            publishData = data,
            isFromGallery = fromPrePage == 1,
            isImageCrop = editorCacheInfo.compositeCacheInfo?.isImageCrop ?: false
        ) {
            //发布成功后显示的页面
            when (this@PublishPictureFragment.fromType) {
                // Sharing opens the post preview first, then clears the cached outfit for this
                // user and closes the kit activities.
                FromType.SHARE_TO_MOMENTS.value, FromType.SHARE_BON.value -> {
                    openPagePostPreview(data)
                    //清空搭配
                    userId?.let {
                        // userId is cleared after removal so a repeated callback does not remove
                        // the cache twice.
                        EditorDBHelper.remove(it)
                        userId = null
                    }
                    EventBus.getDefault().post(CloseKitActivityEvent())
                    activity?.finish()
                }

                // Unity and native publish hand the data back through an event with the describe
                // text and the crop ratio chosen on the previous page.
                FromType.UNITY_PUBLISH.value, FromType.NATIVE_PUBLISH.value -> {
                    EventBus.getDefault().post(
                        UnityPublishPicDataEvent(
                            true,
                            etDescribe?.text.toString(),
                            data,
                            cutRatio
                        )
                    )
                    //清空搭配
                    userId?.let {
                        EditorDBHelper.remove(it)
                        userId = null
                    }
                    EventBus.getDefault().post(CloseKitActivityEvent())

                    activity?.finish()
                }

                else -> {
                    // Any other source broadcasts the publish data and returns to the main
                    // activity instead of finishing this one.
                    EventBus.getDefault().post(PublishDataEvent(data))
                    //清空搭配
                    userId?.let {
                        EditorDBHelper.remove(it)
                        userId = null
                    }
                    backToAppMainActivity()
                }
            }
        }
    }

}
