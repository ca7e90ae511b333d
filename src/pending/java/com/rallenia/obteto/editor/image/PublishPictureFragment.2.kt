package com.rallenia.obteto.editor.image

import android.graphics.Bitmap
import android.graphics.Matrix
import android.text.TextUtils
import android.widget.Space
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.rallenia.obteto.common.YacBaseApplication
import com.rallenia.obteto.common.api.bean.MusicItemBean
import com.rallenia.obteto.common.event.BackToCameraEvent
import com.rallenia.obteto.common.material.FilterDataItem
import com.rallenia.obteto.common.ui.widget.dialog.system.SystemDialog
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogPositiveListener
import com.rallenia.obteto.common.utils.DensityUtil
import com.rallenia.obteto.common.utils.FileUtils
import com.rallenia.obteto.common.utils.GsonUtils
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.widget.LoadingDialog
import com.rallenia.obteto.editor.R
import com.rallenia.obteto.editor.bean.EditTextBean
import com.rallenia.obteto.editor.db.EditorCacheInfo
import com.rallenia.obteto.editor.db.EditorDBHelper
import com.rallenia.obteto.editor.db.VideoState
import com.rallenia.obteto.editor.image.adapter.ImageEditAdapter
import com.rallenia.obteto.editor.image.adapter.ImageEditItemListener
import com.rallenia.obteto.editor.image.adapter.ImageEditPreviewAdapter
import com.rallenia.obteto.editor.image.view.ImageEditLayout
import com.rallenia.obteto.editor.image.view.NoScrollViewPager
import com.rallenia.obteto.editor.util.EditorPreferences
import com.rallenia.obteto.statistic.StatisticUtils
import java.io.File
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class PublishPictureFragment : BaseEditPictureFragment(), ImageEditItemListener {

    companion object {
        var webpEnable = false

        private fun convert2Webp(imagePath: String): String {
            return imagePath
        }
    }

    private var videoPath: String? = null
    private var imagePath: String? = null
    private var userId: String? = null
    private var editLayoutViewPage: NoScrollViewPager? = null
    private var imageOrientation: Int = 0
    private var imageEditAdapter: ImageEditAdapter? = null
    private var rvEditPreview: RecyclerView? = null
    private var editPreviewAdapter: ImageEditPreviewAdapter? = null
    private var firstCreate = true
    private var animFilter: LottieAnimationView? = null
    private var btnFilter: AppCompatImageView? = null
    private var videoScale = 1f
    private var currentPosition = 0
    private var isMusicPreparing = false
    private var isFirstPlayMusic = true
    private var isShowLivePhoto = false
    private val loadingDialog: LoadingDialog by lazy { LoadingDialog() }
    private val assetFilter: FilterDataItem by lazy { FilterDataItem() }
    private var currentSelectedMusic: MusicItemBean? = null
    private var isInitMusic = false
    private var lastImageMatrix: Matrix? = null
    private var needsEdit = false
    private var sourceEditDataList = arrayListOf<EditorCacheInfo>()
    private var endCount = 0

    private fun changeView() {
        val leftMargin = DensityUtil.dp2px(32f)
        val imageEditLayoutHeight = DensityUtil.getScreenHeight() * 0.88
        // This is a 3:4 row: the width after the side margin, divided by 0.75. For example, with a
        // 1080 px width and a 96 px margin, the row is 984 / 0.75 = 1312 px.
        val rowHeight = (DensityUtil.getScreenWidth() - leftMargin) / 0.75
        val toolsMargin = DensityUtil.dp2px(94f)
        val mainLayout = view?.findViewById<ConstraintLayout>(R.id.cl_editor_publish_root)
        var bottomMargin =
            (imageEditLayoutHeight - rowHeight - toolsMargin) / 2  //上下都留一半给中间
        val imageEditLayoutParams = editLayoutViewPage?.layoutParams as ConstraintLayout.LayoutParams
        val editPreviewHeight = DensityUtil.getScreenHeight() * 0.85f
        val editPreviewSpaceH = editPreviewHeight - DensityUtil.dp2px(130f)
        // When editing is needed and the 3:4 row would not fit above the preview list, the pager
        // is shrunk to the space left instead. The bottom margin is then recomputed from that
        // reduced height.
        if (editPreviewSpaceH - leftMargin < rowHeight && needsEdit) {
            (rvEditPreview?.layoutParams as ConstraintLayout.LayoutParams).also {
                it.bottomMargin = DensityUtil.dp2px(20f)
                rvEditPreview?.layoutParams = it
            }
            (editLayoutViewPage?.layoutParams as ConstraintLayout.LayoutParams).also {
                it.height = (editPreviewHeight - DensityUtil.dp2px(130f) - leftMargin).toInt()
            }
            bottomMargin = (imageEditLayoutHeight - imageEditLayoutParams.height - toolsMargin) / 2
        } else {
            imageEditLayoutParams.height =
                rowHeight.toInt()
        }
        editLayoutViewPage?.layoutParams = imageEditLayoutParams

        ///调整space 为适配后的长宽
        val spaceEdit = requireView().findViewById<Space>(R.id.space_edit)
        // Half the side margin goes on each side of the space, so the space lines up with the row
        // width, which was computed using the full margin.
        val mMargin = leftMargin / 2
        val spaceEditParams = spaceEdit.layoutParams as ConstraintLayout.LayoutParams
        // The space copies the pager's final height and width, so it has to run after the pager
        // params are set.
        spaceEditParams.height = imageEditLayoutParams.height
        spaceEditParams.width = imageEditLayoutParams.width
        spaceEditParams.setMargins(
            mMargin,
            0,
            mMargin,
            0
        )
        spaceEdit.layoutParams = spaceEditParams
        val constraintSet = ConstraintSet()
        constraintSet.p(mainLayout)
        constraintSet.t(
            R.id.fl_editor_remove,
            ConstraintSet.BOTTOM,
            0,
            ConstraintSet.BOTTOM,
            bottomMargin.toInt()
        )
        constraintSet.s(
            R.id.fl_editor_remove,
            ConstraintSet.LEFT,
            0,
            ConstraintSet.LEFT
        )
        constraintSet.s(
            R.id.fl_editor_remove,
            ConstraintSet.RIGHT,
            0,
            ConstraintSet.RIGHT
        )
        constraintSet.i(mainLayout)
    }


    /**
     * 检查并设置当前图像，如果图像已经进行过编辑则使用编辑后的图像
     *
     */
    private fun checkAndChangeImageSize() {
        // This guards against an index that is stale after a deletion. If currentPosition is out
        // of range, nothing is shown.
        if (currentPosition >= sourceEditDataList.size) return
        val mEditData = sourceEditDataList[currentPosition]
        // When both bitmaps exist, live-photo mode shows the source bitmap and path, and otherwise
        // the light-edited ones. Both use the same condition, so the image and the data path stay
        // in step.
        if (mEditData.sourceBitmap != null && mEditData.lightEditorBitmap != null) {
            val bitmap =
                if (isShowLivePhoto) mEditData.sourceBitmap else mEditData.lightEditorBitmap
            getCurrentImageEditLayout()?.setData(if (isShowLivePhoto) imagePath else mEditData.imageLightEditorPath)
            getCurrentImageEditLayout()?.imageView?.setImageBitmap(bitmap)
        } else {
            val bitmap =
                if (isShowLivePhoto && btnFilter?.isSelected == true) mEditData.sourceBitmap else null
            var mBitmap2 = if (!isShowLivePhoto && btnFilter?.isSelected == true) {
                mEditData.filterBitmap
            } else bitmap
            if (mBitmap2 != null) {
                getCurrentImageEditLayout()?.imageView?.setImageBitmap(mBitmap2)
            }
        }

    }

    private fun checkEnd(): Boolean {
        // Publishing is finished once endCount reaches the list size. An empty list counts as
        // finished straight away, because 0 >= 0.
        return endCount >= sourceEditDataList.size
    }

    private fun clearData() {
        // firstCreate is set to false, not reset, so a first-creation path cannot run again after
        // clearing.
        firstCreate = false
        imagePath = null
        videoPath = null
        imageOrientation = 0
        isFirstPlayMusic = true
        isMusicPreparing = false
        isShowLivePhoto = false
        imageEditAdapter?.clearData()
        // The cached editor record for this user is removed before userId is nulled. Changing that
        // order would leave the record behind.
        userId?.let {
            EditorDBHelper.remove(it)
        }
        userId = null
        getCurrentImageEditFragment()?.notifyVideoState(VideoState.STOP)
        getCurrentImageEditLayout()?.playerView?.makeGone()
        currentSelectedMusic = null
        isInitMusic = false
        lastImageMatrix = null
        btnFilter?.makeGone()
        animFilter?.makeGone()
        // The back-to-camera event is posted last, after all state has been cleared.
        EventBus.getDefault().post(BackToCameraEvent())
    }

    private fun clipVideoWithScale(
        videoPath: String, bitmap: Bitmap? = null,
        success: ((String) -> Unit)? = null,
        failed: ((String?) -> Unit)? = null,
        process: ((Float) -> Unit)? = null
    ) {
        // Only the first item's video size is used. An empty list returns early.
        if (sourceEditDataList.isEmpty()) return
        val mEditData = sourceEditDataList[0]
        val originalWidth = mEditData.videoOriginalWidth
        val originalHeight = mEditData.videoOriginalHeight
        // The width-to-height ratio is computed as a float. A zero height gives Infinity or NaN,
        // and then the comparison is false.
        val illegalState = originalWidth / originalHeight.toFloat() == mEditData.displayRatio
        // This returns early when the layout already uses the item's ratio, the video already has
        // that ratio, and there is no scale.
        if ((getCurrentImageEditLayout()?.disPlayStyle == mEditData.displayRatio) && illegalState && videoScale == 1f) return
        if (originalWidth / mEditData.displayRatio > originalHeight) {
            val scaledWidth = originalHeight * mEditData.displayRatio
        }
    }

    /**
     * 确认放弃编辑 统计
     */
    private fun confirmDiscardStatistic() {
        val jsonObject = JSONObject().apply {
            put("page", "PageEditPhoto")
            put("card", "back_popup_card")
            put("action_id", "confirm")
        }
        StatisticUtils.onEventStatistic("clickWidget", jsonObject)
    }

    /**
     * 删除item
     */
    private fun deleteItem(position: Int) {
        SystemDialog.create(activity!!.supportFragmentManager)
            .setTitle(resources.getString(R.string.content_shoting_edit_delete_popup_title))
            .showCancelView(false)
            .setContent(resources.getString(R.string.content_shoting_edit_delete_popup_subtitle))
            .setPositive(resources.getString(R.string.content_shoting_edit_popup_confirm))
            .setNegative(resources.getString(R.string.content_shoting_edit_popup_cancel))
            .setRequestCode(1)
            .setListener(object : OnDialogPositiveListener {
                override fun onPositiveButtonClicked(requestCode: Int) {
                    // `position` was captured when the dialog was built. It must still be a valid
                    // index when confirm is pressed, or removeAt throws.
                    sourceEditDataList.removeAt(position)
                    // Once the list is empty, adding is enabled again.
                    if (sourceEditDataList.size == 0) editPreviewAdapter?.setCanAdd(true)
                    var changePosition = position
                    // If the last item was removed, selection moves to the new last item. With an
                    // empty list it goes to 0. For example, removing index 2 of 3 selects index 1.
                    if (position == sourceEditDataList.size) {
                        changePosition =
                            if (sourceEditDataList.size > 0) sourceEditDataList.size - 1 else 0
                    }
                    selectPreviewView(changePosition)
                }
            }).show(activity)
    }

    /**
     * 编辑文字卡片统计
     */
    private fun editTextCardStatistic() {
        val jsonObject = JSONObject().apply {
            put("page", "PageEditPhoto")
            put("card", "edit_text_card")
        }
        StatisticUtils.onEventStatistic("clickWidget", jsonObject)
    }

    /**
     * 获取视频封面图片
     */
    private fun getCoverImageTempFilePath(): File {
        val dirFile =
            FileUtils.getImageExternalFilesDir(
                YacBaseApplication.context,
                "videoWithTextCoverImage_${System.currentTimeMillis()}.jpg"
            )
        return dirFile
    }

    /**
     * 获取当前图片的编辑控件
     *
     */
    private fun getCurrentImageEditFragment(): ImageEditFragment? {
        // With an empty list there is no current page, even if the adapter still holds fragments.
        if (sourceEditDataList.size <= 0) return null
        val child = imageEditAdapter?.getFragmentByPosition(currentPosition)
        return child as? ImageEditFragment
    }

    private fun getCurrentImageEditLayout(): ImageEditLayout? {
        if (sourceEditDataList.size <= 0) return null
        val child = imageEditAdapter?.getFragmentByPosition(currentPosition)
        return (child as? ImageEditFragment)?.getCurrenImageEditLayout()
    }

    /**
     * 获取上一次的文字编辑内容
     *
     */
    private fun getLastEditTextBean(): EditTextBean? {
        var editTextBean: EditTextBean? = null
        val imageEditLayout = getCurrentImageEditLayout()
        val layerLayout = imageEditLayout?.layerContentLayout
        val lastLayer = layerLayout?.lastTextLayer
        val layerBean = lastLayer?.editTextBean
        // The last text layer's bean is cloned, so changing its text or id below does not alter
        // the layer.
        if (imageEditLayout == null || layerLayout == null || lastLayer == null || layerBean == null) {
            editTextBean = null
        } else {
            editTextBean = layerBean.clone()
        }
        if (editTextBean == null) {
            // If no layer exists, the style saved as JSON in preferences is used. An empty value
            // leaves the result null.
            val lastEditTextBean = EditorPreferences.lastEditTextBean.get()
            if (!TextUtils.isEmpty(lastEditTextBean)) {
                editTextBean =
                    GsonUtils.gson.fromJson(lastEditTextBean, EditTextBean::class.java)
            }
        }
        // Only the style is reused: the text and the widget id are cleared so that a new widget is
        // created.
        editTextBean?.text = ""
        editTextBean?.widgetId = 0
        return editTextBean
    }

    /**
     * 发布数据处理
     */
    private fun PublishPictureFragment.publishDataStep(function: () -> Unit) {
        // Items in state 0 get composited here, and items in state 2 count as already finished.
        // The current item returns early and is never counted, so endCount can only reach the list
        // size if some other path counts it.
        this.sourceEditDataList.forEachIndexed { index, data ->
            if (data.compositeState == 0) {
                // The current position is skipped and keeps state 0. It is not marked 1 here.
                if (index == this.currentPosition) return@forEachIndexed
                // The item is marked 1 before its size is read. If the current layout or image
                // view is null, the item stays at 1 and is never counted, so `function` does not
                // run.
                data.compositeState = 1
                val imageHeight = getCurrentImageEditLayout()?.imageView?.height ?: return@forEachIndexed
                val imageWidth = getCurrentImageEditLayout()?.imageView?.width ?: return@forEachIndexed
                getCurrentImageEditFragment()?.createImageEditLayout(
                    true,
                    data,
                    imageWidth,
                    imageHeight
                ) {
                    // This callback counts one finished item. When the last one finishes,
                    // `function` runs.
                    publishDataDone(function)
                }
            } else if (data.compositeState == 2) {
                // Both this branch and publishDataDone can call `function` once the count reaches
                // the size. Nothing resets endCount here, so a second publish pass starts from the
                // old count.
                this.endCount++
                if (this.checkEnd()) function()
            }
        }
    }

    /**
     * 发布数据结束
     */
    private fun PublishPictureFragment.publishDataDone(function: () -> Unit) {
        this.endCount++
        if (this.checkEnd()) function()
    }

    private fun getVideoCoverImage(videoFilePath: String): String {
        return ""
    }

}
