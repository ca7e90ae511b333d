package com.rallenia.obteto.editor.image

import android.media.MediaMetadataRetriever
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rallenia.obteto.common.api.bean.MusicItemBean
import com.rallenia.obteto.common.service.AudioPlayObserver
import com.rallenia.obteto.common.services.FromType
import com.rallenia.obteto.common.utils.DensityUtil
import com.rallenia.obteto.editor.R
import com.rallenia.obteto.editor.db.EditorCacheInfo
import com.rallenia.obteto.editor.db.EditorDBHelper
import com.rallenia.obteto.editor.image.adapter.ImageEditAdapter
import com.rallenia.obteto.editor.image.adapter.ImageEditItemListener
import com.rallenia.obteto.editor.image.adapter.ImageEditPreviewAdapter
import com.rallenia.obteto.editor.image.view.NoScrollViewPager
import com.rallenia.obteto.statistic.StatisticUtils
import org.json.JSONArray
import org.json.JSONObject

class PublishPictureFragment : BaseEditPictureFragment(), ImageEditItemListener {

    private var mediaType: MEDIA_TYPE = MEDIA_TYPE.IMAGE
    private var imagePath: String? = null
    private var videoPath: String? = null

    internal var userId: String? = null
    internal var fromPrePage = -1
    internal var fromType: String = FromType.NATIVE_PUBLISH.value
    private var isDraft = false
    private var isShowLivePhoto = false
    private var currentPosition = 0
    private var sourceEditDataList = ArrayList<EditorCacheInfo>()
    private var imageEditAdapter: ImageEditAdapter? = null
    private var editPreviewAdapter: ImageEditPreviewAdapter? = null
    private var editLayoutViewPage: NoScrollViewPager? = null
    private var rvEditPreview: RecyclerView? = null
    private var btnLivePhoto: ImageView? = null
    private var currentSelectedMusic: MusicItemBean? = null
    private var photoSize: String? = null
    private var isBeautyOn: Boolean = false
    private var flashlightStatus: String? = null
    private var cameraDirection: String? = null   // 前、后置摄像头
    private var btnFilter: AppCompatImageView? = null


    /**
     * 返回上一页面
     */
    private fun realBackToCamera(isClickBack: Boolean) {
        // Teardown runs before leaving: the sticker screenshot and statistics come first, then
        // playback stops and data is cleared.
        stickerFinishScreenshotToUnity()
        backToCameraStatistic(isClickBack)
        audioPlayObserver?.stopNow()
        clearData()
        // When opened straight from the camera (fromPrePage 0) and not as a draft, the activity is
        // finished; any other entry pops back.
        if (!isDraft && fromPrePage == 0) {
            activity?.finish()
        } else {
            // onBackPressed is skipped once the fragment is detached, since activity may no longer
            // belong to it.
            if (!isAdded) return
            activity?.apply {
                onBackPressed()
            }
        }
    }

    /**
     * 保存数据
     */
    private fun save() {
        // Nothing is persisted without a user, and only the native publish flow stores drafts.
        if (userId == null) {
            return
        }
        if (sourceEditDataList.isEmpty()
            || fromType != FromType.NATIVE_PUBLISH.value
        ) {
            return
        }

        // currentPosition is assumed to be a valid index; an empty list has already returned
        // above.
        val item = sourceEditDataList[currentPosition]
        // Reference equality is enough because MEDIA_TYPE values are enum constants.
        if (item.mediaType === MEDIA_TYPE.IMAGE) {
            if (item.imagePath.isNullOrEmpty()) {
                return
            }
            item.isShowLivePhoto = isShowLivePhoto
            item.layers = getCurrentImageEditLayout()?.layerContentLayout?.layerEditInfo ?: emptyArray()
            item.desc = (getCurrentImageEditLayout()?.etDesc?.text ?: "").toString().trim()
            item.fromPrePage = fromPrePage
            // Matrix values are kept only for a still image; a live photo clears matrix and
            // translation so a restore does not reuse the old pan.
            if (!isShowLivePhoto) {
                item.imageMatrixValues = getCurrentImageEditLayout()?.imageView?.currentMatrixValue
                item.imageMatrixValues?.let {
                    for (value in it) {
                    }
                }
            } else {
                item.imageMatrixValues = null
                item.translationX = null
                item.translationY = null
            }

            // The whole list is written, not only the current item, so every page's saved state is
            // replaced together.
            EditorDBHelper.save(userId!!, sourceEditDataList)
        }

        if (item.mediaType === MEDIA_TYPE.VIDEO) {
            if (item.videoPath.isNullOrEmpty()) {
                return
            }
            item.isLivePhoto = false
            item.layers = getCurrentImageEditLayout()?.layerContentLayout?.layerEditInfo
            item.desc = (getCurrentImageEditLayout()?.etDesc?.text ?: "").toString().trim()
            item.fromPrePage = fromPrePage
            item.imageMatrixValues = getCurrentImageEditLayout()?.imageView?.currentMatrixValue
            EditorDBHelper.save(userId!!, sourceEditDataList)
        }
    }

    /**
     * 滚动编辑预览列表，保持选中项在屏幕界限内显示完整
     */
    private fun scrollEditRecyclerDisplay(position: Int) {
        (rvEditPreview?.layoutManager as LinearLayoutManager?)?.let {
            val firstVisiblePosition = it.findFirstVisibleItemPosition()
            val firstVisibleView = it.findViewByPosition(firstVisiblePosition)
            val lastVisiblePosition = it.findLastVisibleItemPosition()
            val lastVisibleView = it.findViewByPosition(lastVisiblePosition)
            // Elvis binds tighter than the comparisons, so a missing first or last view counts as
            // 0, and that side then never forces a scroll.
            var needScroll = firstVisibleView?.left ?: 0 < 0
                    || lastVisibleView?.right ?: 0 > DensityUtil.getScreenWidth()
            // If the selected item is the first visible one, or the second while an edge is cut
            // off, the list scrolls so the item before it also shows.
            if (position == firstVisiblePosition || (position == firstVisiblePosition + 1 && needScroll)) {
                // At position 0 there is no earlier item to scroll to, so nothing happens.
                if (position > 0) {
                    rvEditPreview?.scrollToPosition(position - 1)
                }
            } else if (position == lastVisiblePosition || (position == lastVisiblePosition - 1 && needScroll)) {
                // If the adapter is null the limit is -1, so no scroll occurs.
                if (position < editPreviewAdapter?.itemCount ?: -1) {
                    rvEditPreview?.scrollToPosition(position + 1)
                }
            }
        }
    }

    /**
     * 设置选中预览图
     */
    private fun selectPreviewView(position: Int) {
        this.currentPosition = position
        for (i in sourceEditDataList.indices) {
            // Exactly one item is marked selected, so both adapters redraw with a single
            // highlight.
            sourceEditDataList[i].isSelected = position == i
        }
        imageEditAdapter?.notifyDataSetChanged()
        editPreviewAdapter?.notifyDataSetChanged()
        // The pager switches without animation, then the preview strip is scrolled to keep the
        // choice fully visible.
        editLayoutViewPage?.setCurrentItem(position, false)
        scrollEditRecyclerDisplay(position)
    }

    private var sendEventJSONData: JSONObject? = null
    private fun sendStatistic() {
        val jsonObject = JSONObject()
        jsonObject.put("page", "PageEditPhoto")    //所在的当前页面id
        jsonObject.put("card", "finish_card")   //点击控件的当前页面id

        if (isAdded) {
            jsonObject.put("previous_page", requireActivity().intent.extras?.getString("from") ?: "")  //上一页面来源
        } else {
            jsonObject.put("previous_page", "")
        }
        jsonObject.put("has_word", hasAddText())   //是否添加图片文字
        // toString on a null text gives the string "null", which is not empty, so a missing layout
        // reports has_text as true.
        jsonObject.put("has_text", !TextUtils.isEmpty(getCurrentImageEditLayout()?.etDesc?.text.toString()))    //是否添加文本
        jsonObject.put("has_music", currentSelectedMusic != null)   //是否添加音乐
        jsonObject.put("music_name", currentSelectedMusic?.musicName)  // 添加音乐的名字

        //现场的on/off状态
        jsonObject.put("live_status", if (isShowLivePhoto) "on" else "off")
        //bps = 视频码率/1024
        var bps = 0
        // Bitrate is read from the video file only when a video path exists; otherwise bps stays
        // 0.
        videoPath?.let {
            var mmdr: MediaMetadataRetriever? = null
            try {
                mmdr = MediaMetadataRetriever()
                mmdr.setDataSource(it)
                val bit_rate = mmdr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)
                if (bit_rate != null) {
                    // Non-numeric metadata is ignored rather than parsed, leaving bps at 0.
                    if (TextUtils.isDigitsOnly(bit_rate)) {
                        // The bitrate metadata is in bits per second, so dividing by 1024 reports
                        // roughly kbps, e.g. 8192000 becomes 8000.
                        bps = bit_rate.toInt() / 1024
                    }
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            } finally {
                // The retriever is released in finally so the native resources are freed even when
                // setDataSource throws.
                mmdr?.release()
            }
        }
        jsonObject.put("bps", bps)                          //视频码率
        jsonObject.put("fps", getCurrentImageEditFragment()?.player?.videoFormat?.frameRate)   //录制的帧率
        val wordStyle = JSONArray()
        val wordColor = JSONArray()
        val wordAlign = JSONArray()
        val wordInvert = JSONArray()
        val wordFont = JSONArray()

        // Each text layer adds one entry to every word array, so entries with the same index
        // describe the same layer.
        getCurrentImageEditLayout()?.layerContentLayout?.textLayerList?.forEach {
            val infoBean = it.editTextBean
            infoBean?.let {
                wordStyle.put(it.font?.id)
                it.color?.let { color ->
                    wordColor.put(if (color.isCustomByUser) "color_absorb" else color.color)
                }
                wordAlign.put(when (it.align) {
                    Gravity.CENTER -> getString(R.string.align_center)
                    // Only the exact END or CENTER_VERTICAL combination counts as right aligned;
                    // any other gravity is reported as left aligned.
                    Gravity.END or Gravity.CENTER_VERTICAL -> getString(R.string.right_aligned)
                    else -> getString(R.string.left_aligned)
                })
                wordInvert.put(if (it.backgroundColorSelector == 1) getString(R.string.inverse_color) else getString(R.string.pure_color))
                wordFont.put(getString(if (it.isItalic) R.string.italic_letter else R.string.upright_letter))
            }
        }

        //样式的ID
        jsonObject.put("word_style", wordStyle)
        //颜色的取值，如果是吸色，则返回 color_absorb ，否则返回颜色值
        jsonObject.put("word_color", wordColor)
        //对齐方式的取值，左对齐 left_aligned ，居中对齐 align_center ，右对齐right_aligned
        jsonObject.put("word_align", wordAlign)
        //是否反色，纯色 pure_color ， 反色 inverse_color
        jsonObject.put("word_invert", wordInvert)
        //是否斜体  直立 upright_letter ，斜体 italic_letter
        jsonObject.put("word_font", wordFont)

        //图片的来源（拍摄[导入]图片/拍摄[导入]视频）
        val shootVideo = getString(R.string.import_video)
        val importPicture = getString(R.string.import_picture)
        val videoCapture = getString(R.string.take_video)
        val imageCapture = getString(R.string.take_photo)

        val photoSource = JSONArray()
        photoSource.put(
            if (fromPrePage == 1) {
                if (mediaType == MEDIA_TYPE.VIDEO) shootVideo else importPicture
            } else if (mediaType == MEDIA_TYPE.VIDEO) videoCapture else imageCapture
        )
        jsonObject.put("photo_source", photoSource)

        photoSize?.let { photoSize ->
            val photoSize_ = JSONArray()
            photoSize_.put(photoSize)
            jsonObject.put("photo_size", photoSize_)
        }
        //美颜的开关
        val beautyOpen = getString(R.string.publish_start)
        val beautyClose = getString(R.string.publish_close)
        val beautyAuto = getString(R.string.auto)
        val beautyStatus = JSONArray()
        beautyStatus.put(if (isBeautyOn) beautyOpen else beautyClose)
        jsonObject.put("beauty_status", beautyStatus)
        //闪光灯模式, 开启,关闭（自动）
        val flashlightStatus = JSONArray()
        // The beauty on/off/auto labels are reused for the flashlight state; any value besides
        // "auto" and "on", including null, is reported as off.
        flashlightStatus.put(when (this.flashlightStatus) {
            "auto" -> beautyAuto
            "on" -> beautyOpen
            else -> beautyClose
        })
        jsonObject.put("flashlight_status", flashlightStatus)
        //拍摄方向：前置后置 (前置、后置)
        val frontFace = getString(R.string.front_facing_camera)
        val behindCamera = getString(R.string.rear_camera)
        val cameraDirection = JSONArray()
        // Only the exact "FRONT_FACING" value maps to front; null or anything else counts as rear.
        cameraDirection.put(if (this.cameraDirection == "FRONT_FACING") frontFace else behindCamera)
        jsonObject.put("camera_direction", cameraDirection)
        //自动修复开关
        jsonObject.put("auto_repair", if (btnFilter?.isSelected == true) "on" else "off")
        //type，上传的数据类型， live_photo/video/photo
        jsonObject.put("photo_type", if (mediaType == MEDIA_TYPE.VIDEO) "video" else if (isShowLivePhoto) "live_photo" else "photo")
        //原声开关， on/off
        jsonObject.put("original_sound", "off")

        // The payload is kept after sending so it can be read later.
        sendEventJSONData = jsonObject
        StatisticUtils.onEventStatistic("clickWidget",jsonObject)
    }

    private fun showLivePhotoSwitchVisible() {
        if (sourceEditDataList.isNullOrEmpty()) {
            return
        }
        // The live photo switch is only considered when the first item is an image that also has a
        // video path.
        if (sourceEditDataList[0].mediaType === MEDIA_TYPE.IMAGE && videoPath?.isNotEmpty() == true) {
            if (btnLivePhoto != null) {
                var visible = false
                if (getCurrentImageEditFragment()?.btnLivePhotoVisible() == true) {
                    // Even when the fragment allows it, the switch shows only for a single item
                    // that came straight from the camera.
                    visible = sourceEditDataList.size == 1 &&
                            sourceEditDataList[0].fromPrePage == 0
                }
                btnLivePhoto!!.visibility = if (visible) View.VISIBLE else View.GONE
            }
        }
    }

    private fun showLoadingDialog() {
        // Any open dialog is hidden first, so repeated calls never stack two dialogs.
        hideLoadingDialog()
        getLoadingDialog()?.show()
    }

    internal var audioPlayObserver: AudioPlayObserver? = null
}
