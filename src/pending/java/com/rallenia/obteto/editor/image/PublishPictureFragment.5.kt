package com.rallenia.obteto.editor.image

import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.rallenia.obteto.common.api.bean.MusicItemBean
import com.rallenia.obteto.common.bean.GalleryInfo
import com.rallenia.obteto.common.event.CloseKitActivityEvent
import com.rallenia.obteto.common.event.PublishData
import com.rallenia.obteto.common.event.PublishDataEvent
import com.rallenia.obteto.common.event.UnityPublishPicDataEvent
import com.rallenia.obteto.common.preference.LocalKitPreferences
import com.rallenia.obteto.common.service.AudioPlayObserver
import com.rallenia.obteto.common.services.FromType
import com.rallenia.obteto.common.utils.GsonUtils
import com.rallenia.obteto.common.utils.animateAlphaIn
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.common.view.EditAspectRatioButton
import com.rallenia.obteto.editor.db.EditorCacheInfo
import com.rallenia.obteto.editor.db.EditorDBHelper
import com.rallenia.obteto.editor.image.adapter.ImageEditAdapter
import com.rallenia.obteto.editor.image.adapter.ImageEditItemListener
import com.rallenia.obteto.editor.util.EditorPreferences
import com.rallenia.obteto.statistic.StatisticUtils
import com.rallenia.obteto.util.TimeTraceUtil
import com.rallenia.obteto.yac.core.zap.ZapTicket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject

class PublishPictureFragment : BaseEditPictureFragment(), ImageEditItemListener {
  companion object {
          /**
           * Returns the path unchanged, so whatever webpEnable is set to, no conversion happens
           * here.
           */
          private fun convert2Webp(imagePath: String): String {
            return imagePath
          }

          /**
           * Held in the companion, so one value is shared by every instance of this fragment for
           * the life of the process.
           */
          private var webpEnable: Boolean = false

          fun getWebpEnable() = webpEnable

          fun setWebpEnable(enable: Boolean) {
            webpEnable = enable
          }
      }

  internal var fromType = FromType.NORMAL.value
  internal var fromPrePage: Int = -1
  private lateinit var componentType: String
  private var videoPath: String? = null
  private var videoCoverImagePath: String? = null
  private var sendEventJSONData: JSONObject? = null
  private var needsEdit: Boolean = false
  private lateinit var sourceEditDataList: ArrayList<EditorCacheInfo>
  private var isFixEditRatio: Boolean = false

  internal var audioPlayObserver: AudioPlayObserver? = null
  
  internal var userId: String? = null
  private var currentSelectedMusic: MusicItemBean? = null
  private var rvEditPreview: RecyclerView? = null
  private var etDescribe: TextView? = null
  private var btnFilter: AppCompatImageView? = null
  private var btnAddText: ImageView? = null
  private var btnTapToType: TextView? = null
  private var btnAddSticker: ImageView? = null
  private var btnResetTakePic: ImageView? = null
  private var btnMusic: ImageView? = null
  private var btnPublish: MaterialButton? = null
  private var showDescribeText: Boolean = false
  private var ivRatio: EditAspectRatioButton? = null
  private var cutRatio: Float = 0f
  private var imageEditAdapter: ImageEditAdapter? = null
  private lateinit var galleryInfo: GalleryInfo

  /**
   * Sets which editing controls are visible from needsEdit, isFixEditRatio and showDescribeText.
   * The ratio button follows only galleryInfo.showCutRatio, so galleryInfo must be initialised
   * before this runs or the lateinit access throws.
   */
  private fun needEditViewState() {
    if (!needsEdit) {
      rvEditPreview?.let {
        it.makeGone()
      }
      btnFilter?.let {
        it.makeGone()
      }
      btnAddText?.let {
        it.makeGone()
      }
      btnTapToType?.let {
        it.makeGone()
      }
      btnAddSticker?.let {
        it.makeGone()
      }
    } else {
      // A fixed edit ratio hides the filter button even when editing is allowed.
      btnFilter?.visibility = if (isFixEditRatio) View.GONE else View.VISIBLE
      btnAddText?.let {
        it.makeVisible()
      }
      btnTapToType?.let {
        it.makeVisible()
      }
      btnAddSticker?.let {
        it.makeVisible()
      }
      // The preview strip and the description field take turns: the strip is hidden whenever the
      // description text is shown, and also when the ratio is fixed.
      rvEditPreview?.visibility = if (isFixEditRatio || showDescribeText) View.GONE else View.VISIBLE
      etDescribe?.visibility = if (showDescribeText) {
        View.VISIBLE
      } else {
        View.GONE
      }
    }
    ivRatio?.visibility = if (galleryInfo.showCutRatio) View.VISIBLE else View.GONE
  }

  /**
   * 通过反射修改所有编辑数据的指定字段并刷新预览
   */
  private fun notifyPreviewList(fieldName: String, any: Any?) {
    // Sets the named field on every cached edit item, then refreshes the list once at the end.
    // getDeclaredField looks only at the runtime class itself, so a field declared in a superclass
    // throws NoSuchFieldException, and a value whose type does not match the field throws
    // IllegalArgumentException.
    sourceEditDataList.forEach {
      val field = it::class.java.getDeclaredField(fieldName)
      field.isAccessible = true
      // Changes the item in place, so the adapter has to be told afterwards or the preview keeps
      // the old values.
      field.set(it, any)
    }
    imageEditAdapter?.notifyDataSetChanged()
  }

  private fun onResumeStatistic() {
    val params = JSONObject().apply {
      put("page", "PageEditPhoto")
      put("previous_page", if (fromPrePage == 1) "PageImportAlbum" else "PageTakePhoto")
    }
    StatisticUtils.onEventStatistic("exposePage",params)
  }

  private fun openPagePostPreview(data: PublishData) {
    val imageModels = JSONArray()
    data.images?.forEach {
      imageModels.put(JSONObject().apply {
        put("compositedImagePath", it.containTextFile)
        put("imageWidth", it.imageWidth)
        put("imageHeight", it.imageHeight)
        put("originImagePath", it.rawFile)
      })
    }
    val videoModels = JSONArray()
    data.videos?.forEach {
      videoModels.put(JSONObject().apply {
        put("compositedVideoPath", it.containTextVideo)
        put("videoWidth", it.videoWidth)
        put("videoHeight", it.videoHeight)
        put("originVideoPath", it.rawVideo)
        put("duration", it.duration)
        put("previewImagePath", it.coverImage)
      })
    }
    val eventData = JSONObject().apply {
      put("imageModels", imageModels)
      put("videoModels", videoModels)
    // If etDescribe is null, toString on the null text gives the string "null" rather than an
    // empty title.
    put("titleText", etDescribe?.text.toString())
      put("componentType", componentType)
      put("previousPage", arguments?.getString("previousPage"))
      put(
        "fromType",
        if (fromType == FromType.SHARE_TO_MOMENTS.value) "ShareToMoments" else "ShareBon"
      )
    }
    val params = JSONObject().apply {
      put("name", "kOpenPagePostPreviewNotification")
      put("body", eventData)
    }
    ZapTicket("xevent")
      .withAction("postEvent")
      .withServiceParams(params)
      .ship()
  }

  private fun playTopViewAnimation() {
    btnResetTakePic?.let {
      it.animateAlphaIn(duration = 200L, interpolator = LinearInterpolator())
    }
    btnAddText?.let {
      it.animateAlphaIn(duration = 200L, interpolator = LinearInterpolator())
    }
    btnMusic?.let {
      it.animateAlphaIn(duration = 200L, interpolator = LinearInterpolator())
    }
    btnPublish?.let {
      it.animateAlphaIn(duration = 200L, interpolator = LinearInterpolator())
    }
  }

  internal fun publishShortVideToServer(videoPath: String?, videoTextPath: String?) {
    audioPlayObserver?.stopNow()
    // The cover image is only rebuilt when both paths are present; otherwise the earlier
    // videoCoverImagePath is kept.
    if (!videoPath.isNullOrEmpty() && !videoTextPath.isNullOrEmpty()) {
      videoCoverImagePath = getVideoCoverImage(videoTextPath)
    }
    val fromGallery = fromPrePage == 1
    val packetId = LocalKitPreferences.packetId
    // Same case here: a missing layout gives "null" for describe, not an empty string.
    val describe = getCurrentImageEditLayout()?.etDesc?.text.toString().trim()
    val selectedMusic = currentSelectedMusic
    // Stays empty here, so no sticker entries are ever passed into PublishData from this method.
    val stickerInfoList = arrayListOf<StickerInfo>()
    val event = sendEventJSONData

    val metaJson = JSONObject().apply {
      put("photo_source", if (fromPrePage == 1) "import" else "shoot")
      put("text_watermark", hasAddText())
      put("beauty_status", arguments?.getString("beauty_status", "off"))
    }.toString()
    val publishData = PublishData(
      event,
      2,
      fromGallery,
      packetId,
      describe,
       selectedMusic,
      stickerInfoList, null, null, metaJson
    )

    // Saves the last text layer only when it has text, so an empty layer does not overwrite the
    // saved style.
    getCurrentImageEditLayout()?.layerContentLayout?.lastTextLayer?.editTextBean?.let {
      if (!TextUtils.isEmpty(it.text)) {
        EditorPreferences.lastEditTextBean.set(GsonUtils.gson.toJson(it))
      }
    }

    // Every branch removes the cached editor entry for userId and clears userId, so a draft that
    // has been published is not restored later.
    publishShortVideoSuccess(publishData, fromGallery) {
      when (fromType) {
        FromType.SHARE_TO_MOMENTS.value, FromType.SHARE_BON.value -> {
          openPagePostPreview(publishData)
          userId?.let {
            EditorDBHelper.remove(it)
            userId = null
          }
          // Posted before finish so other kit screens close along with this one.
          EventBus.getDefault().post(CloseKitActivityEvent())
          activity?.finish()
        }

        FromType.UNITY_PUBLISH.value -> {
          val unityPublishPicDataEvent = UnityPublishPicDataEvent(
            true,
            etDescribe?.text.toString(),
            publishData,
            cutRatio
          )
          EventBus.getDefault().post(unityPublishPicDataEvent)
          userId?.let {
            EditorDBHelper.remove(it)
            userId = null
          }
          EventBus.getDefault().post(CloseKitActivityEvent())
          activity?.finish()
        }
        else -> {
          // Default path: the data goes out only through the event bus and the user is sent back
          // to the main activity, with no preview page opened.
          EventBus.getDefault().post(PublishDataEvent(publishData))
          userId?.let {
            EditorDBHelper.remove(it)
            userId = null
          }
          backToAppMainActivity()
        }
      }
    }
  }

  private fun publishShortVideo(mVideoPath: String?) {
    // Returns quietly with no loading dialog when there is no layer content or no video path.
    if (getCurrentImageEditLayout()?.layerContentLayout == null || mVideoPath.isNullOrBlank()) {
      return
    }

    showLoadingDialog()
    TimeTraceUtil.getInstance().traceStart()
    val draftStickerHelper = SingleImageTextCompositeHelper(requireContext())
    // 合成文字图层位图
    draftStickerHelper.composeLayerBitmap(
      getCurrentImageEditLayout()?.layerContentLayout
    ) { stickerBitmap: Bitmap? ->
      if (stickerBitmap == null) {
        hideLoadingDialog()
        return@composeLayerBitmap
      }
      clipVideoWithScale(mVideoPath, stickerBitmap, { resultPath: String ->
        stickerBitmap.recycle()
        TimeTraceUtil.getInstance().traceEnd("clip and sticker")
        videoPath = resultPath
        // The clip callback may run off the main thread, so the publish task is started on Main
        // and tied to the fragment's lifecycle.
        lifecycleScope.launch(Dispatchers.Main) {
          publishShortVideoTask(this@PublishPictureFragment,resultPath,mVideoPath)
        }
      },{
        stickerBitmap.recycle()
        hideLoadingDialog()
      })
    }
  }

  /**
   * Unlike publishShortVideo, the text is composited after the clip step, and the sticker bitmap
   * passed in is null.
   */
  private fun publishShortVideoOld(mVideoPath: String?) {
    if (getCurrentImageEditLayout()?.layerContentLayout == null || mVideoPath.isNullOrBlank()) {
      return
    }
    showLoadingDialog()
    clipVideoWithScale(mVideoPath, null, { resultPath: String ->
      TimeTraceUtil.getInstance().traceEnd(" clipVideoWithScale ")
      videoPath = resultPath
      try {
        SingleImageTextCompositeHelper(requireContext()).compositeVideoAndText(
          resultPath,
          getCurrentImageEditLayout()?.layerContentLayout!!,
          false,
          fromPrePage == 1, publishShortVideoOldCallback(this)
        )
      } catch (e: Exception) {
      }
    },{
      hideLoadingDialog()
    })
  }

}
