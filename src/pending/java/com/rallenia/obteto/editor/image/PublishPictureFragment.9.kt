package com.rallenia.obteto.editor.image

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.rallenia.obteto.camera.core.camerabase.BaseCamera
import com.rallenia.obteto.common.api.http.SimpleHttpClient
import com.rallenia.obteto.common.bean.GalleryInfo
import com.rallenia.obteto.common.bean.SelectedPicEvent
import com.rallenia.obteto.common.filter.ImageProcess
import com.rallenia.obteto.common.material.FilterDataItem
import com.rallenia.obteto.common.services.FromType
import com.rallenia.obteto.common.utils.RecyItemTouchHelperCallback
import com.rallenia.obteto.common.utils.VibratorCompat
import com.rallenia.obteto.common.utils.isNotNullOrEmpty
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.view.EditAspectRatioButton
import com.rallenia.obteto.editor.R
import com.rallenia.obteto.editor.db.EditorCacheInfo
import com.rallenia.obteto.editor.db.EditorDBHelper
import com.rallenia.obteto.editor.db.VideoState
import com.rallenia.obteto.editor.image.adapter.ImageEditAdapter
import com.rallenia.obteto.editor.image.adapter.ImageEditItemListener
import com.rallenia.obteto.editor.image.adapter.ImageEditPreviewAdapter
import com.rallenia.obteto.editor.lightEditor.LightEditorFragment
import com.rallenia.obteto.track.LocalTrack
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PublishPictureFragment : BaseEditPictureFragment(), ImageEditItemListener {

    @SuppressLint("StaticFieldLeak")
    private var btnFilter: AppCompatImageView? = null

    @SuppressLint("StaticFieldLeak")
    private var btnLivePhoto: ImageView? = null

    @SuppressLint("StaticFieldLeak")
    private var editPreviewAdapter: ImageEditPreviewAdapter? = null

    @SuppressLint("StaticFieldLeak")
    private var imageEditAdapter: ImageEditAdapter? = null

    @SuppressLint("StaticFieldLeak")
    private var ivRatio: EditAspectRatioButton? = null

    private var isBeautyOn = false

    private var isFixEditRatio = false

    private var isShowLivePhoto = false

    @SuppressLint("StaticFieldLeak")
    private var rvEditPreview: RecyclerView? = null

    private var imagePath: String? = null
    private var videoPath: String? = null
    private var flashlightStatus: String? = null
    private var cameraDirection: String? = null
    private var photoSize: String? = null

    private var imageOrientation = 0 // 图片角度
    private var mediaType: MEDIA_TYPE = MEDIA_TYPE.IMAGE
    var fromPrePage = -1
    private val handler = Handler(Looper.getMainLooper())
    private lateinit var sourePathList: ArrayList<String>
    lateinit var fromType: String
    private var filter: FilterDataItem? = null
    private lateinit var imageProcess: ImageProcess
    private var cutRatio = 0f // 图片裁切比例
    private var maxSize = 0
    private lateinit var galleryInfo: GalleryInfo
    private lateinit var enterAnimListener: EnterAnimListener
    private var lightEditorFragment: LightEditorFragment? = null

    private var currentPosition = 0

    var userId: String? = null
    private lateinit var sourceEditDataList: java.util.ArrayList<EditorCacheInfo>
    fun initImageEditPreview() {
        sourePathList.forEach {
            val editorCacheInfo = EditorCacheInfo()
            editorCacheInfo.cutRatio = cutRatio
            editorCacheInfo.fixEditRatio = isFixEditRatio // 是否固定裁剪比例
            if (videoPath.isNotNullOrEmpty()) {
                editorCacheInfo.imagePath = it
                editorCacheInfo.videoPath = videoPath
            } else {
                editorCacheInfo.imagePath = it
            }
            editorCacheInfo.showCutRatio = galleryInfo.showCutRatio
            editorCacheInfo.fromPrePage = fromPrePage
            sourceEditDataList.add(editorCacheInfo)
        }

        // 没有图片列表也没有缓存数据时，使用当前的图片和视频路径
        if (sourePathList.size == 0 && sourceEditDataList.size == 0) {
            imagePath?.let { sourePathList.add(it) }
            val editorCacheInfo = EditorCacheInfo()
            editorCacheInfo.cutRatio = cutRatio
            editorCacheInfo.fixEditRatio = isFixEditRatio // 是否固定裁剪比例
            editorCacheInfo.videoPath = videoPath
            editorCacheInfo.imagePath = imagePath
            editorCacheInfo.fromPrePage = fromPrePage
            sourceEditDataList.add(editorCacheInfo)
        }

        //从sourceEditDataList获取选中的position
        sourceEditDataList.forEachIndexed { index, editorCacheInfo ->
            if (editorCacheInfo.isSelected) {
                currentPosition = index
            }
        }

        if (sourceEditDataList.isNotEmpty()) {
            sourceEditDataList[currentPosition].isSelected = true
        }

        editPreviewAdapter = ImageEditPreviewAdapter(sourceEditDataList)

        if (fromType == FromType.NATIVE_PUBLISH.value || galleryInfo.showEdit || fromType == FromType.NONE.value) {
            editPreviewAdapter?.maxSize = maxSize
        } else {
            editPreviewAdapter?.maxSize = 1
        }

        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        rvEditPreview?.layoutManager = linearLayoutManager

        val itemTouchHelperCallback = RecyItemTouchHelperCallback(editPreviewAdapter, true, false, true, true)
        itemTouchHelperCallback.setOnMovedListener { from, to ->
            onPreviewItemMoved(this@PublishPictureFragment, from, to)
        }
        ItemTouchHelper(itemTouchHelperCallback).attachToRecyclerView(rvEditPreview)
        rvEditPreview?.adapter = editPreviewAdapter
        editPreviewAdapter?.setOnItemClickListener(object :
            ImageEditPreviewAdapter.OnItemClickListener {
            override fun onAddPicClick() {
                goAlbum()
            }

            override fun onItemDeleteClick(position: Int) {
                deleteItem(position)
            }

            override fun onItemPreviewClick(position: Int) {
                selectPreviewView(position)
            }

            override fun onLongClick(position: Int) {
                VibratorCompat.vibrate(
                    context?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator,
                    60
                )
            }
        })

        if (sourceEditDataList.size == 1) {
            if (sourceEditDataList[0].imagePath.isNullOrEmpty()) {
                editPreviewAdapter?.canAdd = false
                editPreviewAdapter?.notifyDataSetChanged()
            }
        }

    }

    override fun livePhotoViewSelectState(isSelected: Boolean) {
        btnLivePhoto?.isSelected = isSelected
    }

    override fun livePhotoViewVisibleState(isVisible: Boolean) {
        btnLivePhoto?.visibility = if (isVisible && sourceEditDataList.size == 1) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun localTrackClickWidget(actionId: String, photoIdsStr: String) {
        if (galleryInfo.showCutRatio) {
            LocalTrack.clickWidget(LocalTrackClickWidget(action = actionId, photoId = photoIdsStr))
        }
    }

    override fun onBackPressed(): Boolean {
        if (lightEditorFragment != null && lightEditorFragment!!.isAdded) {
            lightEditorFragment!!.clearData()
            return true
        }
        return super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)

        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .transparentStatusBar()
            .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
            .statusBarDarkFont(true)
            .init()
        userId = SimpleHttpClient.instance.localKitListener?.currentLoginData?.uid ?: "0"

        if (!userId.isNullOrEmpty()) {
            EditorDBHelper.get(userId!!)?.let { list ->
                sourceEditDataList = list as ArrayList<EditorCacheInfo>
                isShowLivePhoto = sourceEditDataList.firstOrNull()?.isShowLivePhoto ?: false
                fromPrePage = sourceEditDataList.firstOrNull()?.fromPrePage ?: -1
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.layout_editor_publish_picture_fragment_new, container, false
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        handler.removeCallbacksAndMessages(null)
        if (isAdded) {
            requireActivity().window.sharedElementEnterTransition.removeListener(enterAnimListener)
        }
        getCurrentImageEditFragment()?.notifyVideoState(VideoState.DESTROY)
        imageProcess.release()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(selectedPicList: SelectedPicEvent) {
        val pathList = selectedPicList.pathList
        if (pathList != null && pathList.isNotEmpty()) {
            // 添加图片前判断是否有选择实况图片，若有，选择的图片关闭实况图片
            if (sourceEditDataList.size > 0 && sourceEditDataList[0].isLivePhoto) {
                sourceEditDataList[0].isLivePhoto = false
            }
            btnLivePhoto?.makeGone()
            val displayRatio =
                if (sourceEditDataList.size > 0) sourceEditDataList[0].displayRatio else -1f
            // 监听内部相册选图事件
            pathList.forEach {
                val editorCacheInfo = EditorCacheInfo()
                editorCacheInfo.imagePath = it // 图片path
                editorCacheInfo.displayRatio = displayRatio
                editorCacheInfo.fromPrePage = 1
                sourceEditDataList.add(editorCacheInfo)
            }
            // 通知页面刷新
            imageEditAdapter?.notifyDataSetChanged()
            editPreviewAdapter?.notifyDataSetChanged()
            selectPreviewView(sourceEditDataList.size - 1)
            rvEditPreview?.scrollToPosition(
                if (currentPosition == 8)  sourceEditDataList.size - 1
                else sourceEditDataList.size
            )
        }
    }

    override fun onResume() {
        super.onResume()
        if (mediaType == MEDIA_TYPE.IMAGE && isAdded) {
            requireActivity().window.decorView.requestApplyInsets()
        }
        onResumeStatistic()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        save()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        initData()
    }

    override fun pendingToStartAnimation() {
    }

    fun setImageEditAdapter(imageEditAdapter: ImageEditAdapter?) {
        this.imageEditAdapter = imageEditAdapter
    }

    override fun setImagePath(
        imagePath: String?, videoPath: String?, deviceOrientation: Int, filter: FilterDataItem?,
        isBeautyOn: Boolean, photoSize: String?, flashlightStatus: String?,
        cameraDirection: String?, videoWidth: Int?, videoHeight: Int?
    ) {
        if (imagePath.isNullOrBlank() && videoPath.isNullOrBlank()) return
        this.imagePath = imagePath
        this.videoPath = videoPath
        this.imageOrientation = deviceOrientation
        this.filter = filter
        this.isBeautyOn = isBeautyOn
        this.flashlightStatus = flashlightStatus
        this.cameraDirection = cameraDirection
        this.photoSize = photoSize
    }

    @SuppressLint("CheckResult")
    override fun showFilterButtonAnim(isOpen: Boolean, showGif: Boolean) {
        btnFilter ?: return
        btnFilter?.apply { makeGone() }
        val context = context ?: return
        if (showGif) {
            Glide.with(context).asGif()
                .placeholder(
                    if (isOpen) R.drawable.ic_filter_open_black else R.drawable.ic_filter_close_black
                )
                .load(if (isOpen) R.drawable.ic_filter_open_black else R.drawable.ic_filter_close_black)
                .listener(FilterButtonAnimListener())
                .skipMemoryCache(true)
                .into(btnFilter!!)
        } else {
            Glide.with(context).asBitmap()
                .placeholder(
                    if (isOpen) R.drawable.ic_filter_close_black else R.drawable.ic_filter_open_black
                )
                .load(if (isOpen) R.drawable.ic_filter_close_black else R.drawable.ic_filter_open_black)
                .skipMemoryCache(true)
                .into(btnFilter!!)
        }
    }

    override fun updateIvRatio(ratio: Float) {
        ivRatio?.visibility = if (galleryInfo.showCutRatio) {
            View.VISIBLE
        } else {
            View.GONE
        }
        var ratioStr = "3:4"
        when (ratio) {
            0.75f -> {
                ivRatio?.aspectRatio = BaseCamera.AspectRatioGroup.ratio3to4
            }
            1.0f -> {
                ivRatio?.aspectRatio = BaseCamera.AspectRatioGroup.ratio1to1
                ratioStr = "1:1"
            }
            1.3333334f -> {
                ivRatio?.aspectRatio = BaseCamera.AspectRatioGroup.ratio4to3
                ratioStr = "4:3"
            }
        }
        val clRoot = view?.findViewById<ConstraintLayout>(R.id.cl_editor_publish_root)
        val constraintSet = ConstraintSet()
        constraintSet.clone(clRoot)
        constraintSet.setDimensionRatio(R.id.cl_container, ratioStr)
        constraintSet.applyTo(clRoot)
        notifyPreviewList("displayRatio", cutRatio)
    }

    companion object {
        var webpEnable = false // 是否使用webp

        private fun convert2Webp(imagePath: String): String {
            return imagePath
        }
    }
}
