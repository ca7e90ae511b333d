package com.rallenia.obteto.editor.image

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.transition.Transition
import android.transition.TransitionListenerAdapter
import android.view.MotionEvent
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.button.MaterialButton
import com.rallenia.obteto.common.api.bean.MusicItemBean
import com.rallenia.obteto.common.bean.GalleryInfo
import com.rallenia.obteto.common.event.ClosePublishActivityEvent
import com.rallenia.obteto.common.filter.ImageProcess
import com.rallenia.obteto.common.material.FilterDataItem
import com.rallenia.obteto.common.material.MaterialManager
import com.rallenia.obteto.common.service.AudioPlayObserver
import com.rallenia.obteto.common.services.FromType
import com.rallenia.obteto.common.utils.AppUtils
import com.rallenia.obteto.common.utils.FileUtils
import com.rallenia.obteto.common.view.EditAspectRatioButton
import com.rallenia.obteto.editor.R
import com.rallenia.obteto.editor.db.EditorCacheInfo
import com.rallenia.obteto.editor.db.VideoState
import com.rallenia.obteto.editor.image.adapter.ImageEditAdapter
import com.rallenia.obteto.editor.image.adapter.ImageEditItemListener
import com.rallenia.obteto.editor.image.adapter.ImageEditPreviewAdapter
import com.rallenia.obteto.editor.image.function.ImageFunctionRemoveFragment
import com.rallenia.obteto.editor.image.gesture.touch.listener.VideoScaleChangeListener
import com.rallenia.obteto.editor.image.view.NoScrollViewPager
import com.rallenia.obteto.editor.lightEditor.LightEditorFragment
import com.rallenia.obteto.editor.newLayer.LayerItemView
import com.rallenia.obteto.editor.newLayer.LayerLayout
import com.rallenia.obteto.editor.newLayer.item.ImageLayerItemView
import com.rallenia.obteto.editor.newLayer.item.TextLayerItemView
import com.rallenia.obteto.statistic.StatisticUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject
import java.io.File

class PublishPictureFragment : BaseEditPictureFragment(), ImageEditItemListener {

    companion object {
        const val KEY_EXTRA_IS_DRAFT = "isDraft"
        const val KEY_HAS_TRANSITION = "has_enter_transition"
        private const val OPEN_LIGHT_EDITOR = false
        const val SHARE_IMAGE_TRANSITION_NAME = "imageTransitionName"

        var webpEnable: Boolean = false

        private fun convert2Webp(imagePath: String): String {
            return imagePath
        }
    }

    internal var audioPlayObserver: AudioPlayObserver? = null

    private var currentSelectedMusic: MusicItemBean? = null

    private var editPreviewAdapter: ImageEditPreviewAdapter? = null

    private var imageEditAdapter: ImageEditAdapter? = null

    private var lightEditorFragment: LightEditorFragment? = null

    private var lastImageMatrix: Matrix? = null

    private var flRemove: FrameLayout? = null

    private var removeFragment: Fragment? = null

    private var layerContentLayoutUpperLevel: Boolean? = false

    private var endCount = 0


    private var firstCreate: Boolean = true

    // 判断当前图片还是视频
    private var mediaType: MEDIA_TYPE = MEDIA_TYPE.IMAGE

    internal var fromPrePage = -1


    private var hasTransition: Boolean = false

    private var hasScrolled: Boolean = false

    private var videoPath: String? = null

    private var videoCoverImagePath: String? = null

    private var videoScale: Float = 1f

    private var isFirstPlayMusic = true




    internal var userId: String? = null

    private var ivRatio: EditAspectRatioButton? = null


    private var videoDisplayRealWidth = 0f
    private var videoDisplayRealHeight = 0f

    private var musicMenuHeight: Float = 0f


    private var musicList: MutableList<MusicItemBean>? = null









    private var btnPublish: MaterialButton? = null

    private var imageOrientation: Int = 0

    private var isMusicPreparing: Boolean = false

    private var isInitMusic = false

    private val handler = Handler(Looper.getMainLooper())

    private val loadingDialog by lazy { LoadingDialog(activity) }

    private var cameraDirection: String? = null

    private var flashlightStatus: String? = null

    private lateinit var videoScaleChangeListener: VideoScaleChangeListener

    private var animFilter: LottieAnimationView? = null

    private var bottomSheet: Group? = null

    private var btnAddSticker: ImageView? = null

    private var btnAddText: ImageView? = null

    private var btnFilter: AppCompatImageView? = null

    private var btnLivePhoto: ImageView? = null

    private var btnMusic: ImageView? = null

    private var btnMute: ImageView? = null

    private var btnResetTakePic: ImageView? = null

    private var btnTapToType: TextView? = null

    private var currentPosition = 0

    private var editLayoutViewPage: NoScrollViewPager? = null

    private var etDescribe: TextView? = null

    private var hasClip = false

    private var imagePath: String? = null

    private var inflateViewNow = false

    private var isBeautyOn = false

    private var isDraft = false

    private var isFixEditRatio = false

    private var isLongPressedLivePhoto = false

    private var isShowLivePhoto = false

    private var lastEditTextTime = 0L

    private var photoSize: String? = null

    private var rvEditPreview: RecyclerView? = null

    private var sendEventJSONData: JSONObject? = null

    private var showDescribeText = false

    private var titleText: String? = null

    private var viewStub: ViewStub? = null

    private var currentClickTextWidgetId = -1

    private var sourePathList: ArrayList<String> = ArrayList()

    private var clipX = -1f
    private var clipY = -1f

    internal var fromType: String = FromType.NONE.value

    private var componentType: String = ""

    // Second entry of the service filter list, reset to its default strength and script
    private val assetFilter: FilterDataItem? by lazy {
        // Takes index 1 of the parsed service list and copies its backup script and script config
        // into the live fields. Any exception, including a list with fewer than two entries,
        // leaves the filter null.
        var item: FilterDataItem? = null
        try {
            item = MaterialManager.parseServiceData(MaterialManager.getServiceJson())?.get(1)
            item?.config?.strength?.default = MaterialManager.getSeekBarDefault(item)
            if (item != null) {
                item.script = item.scriptBack
            }
            if (item != null) {
                item.scriptConfig = item.scriptConfigBack
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        item
    }

    /**
     * This reads the lazy assetFilter during construction, so the service JSON is parsed as soon
     * as the fragment is created.
     */
    private var filter: FilterDataItem? = assetFilter

    private val imageProcess = ImageProcess()

    private var needsEdit = true

    private var cutRatio = 0.75f

    private var needUpload = true

    private var maxSize = 9

    private var galleryInfo: GalleryInfo = GalleryInfo(false)

    private val launchEditTextForResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onEditTextResult(result)
        }

    private val launchEditDescForResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onEditDescResult(result)
        }

    private val enterAnimListener = object : TransitionListenerAdapter() {
        override fun onTransitionEnd(transition: Transition) {
            // The top view animation plays only when entering from the preview page (fromPrePage
            // 1), after the window enter transition ends.
            if (fromPrePage == 1) { //预览页来的
                playTopViewAnimation()
            }
        }
    }

    private val onLayerListener = object : LayerLayout.OnLayerListener {
        private var isShow = false

        // Tapping a text layer hides it only when the text editor actually opened. Tapping an
        // empty area opens the editor for new text, but only when no layers exist yet.
        override fun onClick(layerItemView: LayerItemView?) {
            if (layerItemView != null) {
                if (layerItemView is TextLayerItemView && goEditTextActivity(layerItemView.editTextBean)) {
                    currentImageEditLayout?.layerContentLayout?.hideItemLayer(layerItemView)
                }
            }
            layerItemView?.onClick()
            if (layerItemView == null && !hasLayerItem()) {
                goEditTextActivity(lastEditTextBean)
            }
        }

        override fun onDoubleTranslate(
            layerItemView: LayerItemView?,
            e1: MotionEvent?,
            e2: MotionEvent?,
            distanceX: Float,
            distanceY: Float
        ) {
            if (layerItemView == null) {
                return
            }
            hideViewExceptImage()
            // The first drag event on a layer only shows the remove area and sets isShow. The
            // scale animation starts with the next event, so the first event never triggers
            // deletion.
            if (!isShow) {
                showRemoveFragment()
                isShow = true
                return
            }
            // Boundary checking is done before the View cast so both the in-region test and the
            // off-canvas test can delete the layer.
            val itemOutOfBoundary =
                currentImageEditLayout?.layerContentLayout?.itemOutOfBoundary(layerItemView) ?: false
            if (layerItemView !is View) {
                return
            }
            (removeFragment as? ImageFunctionRemoveFragment)?.onDoubleTabScaleAnimation(
                layerItemView,
                itemOutOfBoundary,
                (e1?.rawX ?: 0f).toInt() to (e1?.rawY ?: 0f).toInt(),
                (e2?.rawX ?: 0f).toInt() to (e2?.rawY ?: 0f).toInt()
            )
        }

        override fun onGestureUp(layerItemView: LayerItemView?, event: MotionEvent) {
            if (layerItemView is View && isShow) {
                isShow = false
                (removeFragment as? ImageFunctionRemoveFragment)?.let { removeFunctionFragment ->
                    removeFunctionFragment.removeAllAnimator()
                    val itemOutOfBoundary =
                        currentImageEditLayout?.layerContentLayout?.itemOutOfBoundary(layerItemView) ?: false
                    // A layer is deleted when it is released inside the remove region or outside
                    // the canvas; otherwise it springs back with the reset animation.
                    if (!removeFunctionFragment.isInRemoveRegion(layerItemView, event.rawX, event.rawY)
                        && !itemOutOfBoundary
                    ) {
                        removeFunctionFragment.resetScaleAnimation(true)
                    } else {
                        currentImageEditLayout?.layerContentLayout?.removeItemLayer(layerItemView)
                        (layerItemView as? ImageLayerItemView)?.let {
                            pressDeleteStickerStatistic(photoId = it.photoId)
                        }
                    }
                    removeFunctionFragment.hideRemoveView()
                }
                hideRemoveFragment()
            }
            // The surrounding controls come back only when the layer content is not raised above
            // them. save() runs on every gesture-up, even when nothing moved.
            if (layerContentLayoutUpperLevel != true) {
                showViewExceptImage()
            }
            save()
            if (isLongPressedLivePhoto) {
                isLongPressedLivePhoto = false
                currentImageEditFragment?.hideVideo()
            }
        }

        override fun onLongPress(layerItemView: LayerItemView?) {
            if (layerItemView == null) {
                currentImageEditFragment?.performLongClickAction()
            } else {
                hideViewExceptImage()
            }
        }

        override fun onRotate(layerItemView: LayerItemView?, deltaAngle: Float, px: Float, py: Float) {
        }

        override fun onScale(layerItemView: LayerItemView?, deltaScale: Float, px: Float, py: Float) {
            // Pinch and pan on an empty area move the base image, except while the live photo is
            // shown, so the video preview keeps its restored framing.
            if (layerItemView == null && !isShowLivePhoto) {
                currentImageEditLayout?.imageView?.postScale(deltaScale, px, py)
                save()
            }
        }

        override fun onTranslate(
            layerItemView: LayerItemView?,
            event: MotionEvent?,
            distanceX: Float,
            distanceY: Float
        ) {
            // Panning with no layer under the finger moves the image and returns early, so the
            // remove area only appears when dragging a layer.
            if (layerItemView == null) {
                if (!isShowLivePhoto) {
                    currentImageEditLayout?.imageView?.postTranslate(distanceX, distanceY)
                    save()
                }
                return
            }
            if (!isShow) {
                hideViewExceptImage()
                showRemoveFragment()
                isShow = true
                return
            }
            val itemOutOfBoundary =
                currentImageEditLayout?.layerContentLayout?.itemOutOfBoundary(layerItemView) ?: false
            if (layerItemView !is View) {
                return
            }
            (removeFragment as? ImageFunctionRemoveFragment)?.onScaleAnimation(
                layerItemView,
                event?.rawX ?: 0f,
                event?.rawY ?: 0f,
                itemOutOfBoundary
            )
        }
    }

    private var sourceEditDataList: ArrayList<EditorCacheInfo> = ArrayList()


    private fun addText() {
        currentImageEditFragment?.notifyVideoState(VideoState.PAUSE)
        if (currentImageEditLayout != null) {
            goEditTextActivity(lastEditTextBean)
        }
        addTextStatistic()
    }

    private fun addTextStatistic() {
        val jsonObject = JSONObject()
        jsonObject.put("page", "PageEditPhoto")
        jsonObject.put("card", "edit_word_card")
        StatisticUtils.onEventStatistic("clickWidget", jsonObject)
    }

    private fun autoRepairStatistic() {
        val jsonObject = JSONObject()
        jsonObject.put("page", "PageEditPhoto")
        jsonObject.put("card", "auto_repair_card")
        StatisticUtils.onEventStatistic("clickWidget", jsonObject)
    }

    private fun backToAppMainActivity() {
        val activity = activity
        // Only the demo application closes here: it deletes the recorded video when coming from
        // page 0, then posts the close event before finishing the activity.
        if (activity != null && AppUtils.isDemoApplication(activity)) {
            if (fromPrePage == 0) {
                FileUtils.deletedFile(videoPath)
            }
            EventBus.getDefault().post(ClosePublishActivityEvent())
            this.activity?.finish()
        }
    }

    private fun backToCameraStatistic(backPressed: Boolean) {
        val jsonObject = JSONObject()
        jsonObject.put("page", "PageEditPhoto")
        jsonObject.put("card", if (backPressed) "back_card" else "rephotography_card")
        StatisticUtils.onEventStatistic("clickWidget", jsonObject)
    }

    private fun cancelDiscardStatistic() {
        val jsonObject = JSONObject()
        jsonObject.put("page", "PageEditPhoto")
        jsonObject.put("card", "back_popup_card")
        jsonObject.put("action_id", "cancel")
        StatisticUtils.onEventStatistic("clickWidget", jsonObject)
    }


    override fun onViewCreated() {
        initPhotoViewDisplay()
    }

    private fun parseArguments() {
        val jsonStr = AppUtils.decodeStringParameter(arguments)
        // An empty or unparsable argument string finishes the host activity, because the editor
        // cannot work without its JSON parameters.
        if (TextUtils.isEmpty(jsonStr)) {
            requireActivity().finish()
            return
        }

        val jsonObj = try {
            JSONObject(jsonStr)
        } catch (e: JSONException) {
            null
        }

        if (jsonObj == null) {
            requireActivity().finish()
            return
        }
    }



    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private fun setupEnterAnimation() {
        requireActivity().window.enterTransition.addListener(enterAnimListener)
    }

    private fun initTopViewVisible() {
    }

    private fun initStateText() {
        var valueState = 0
        // Maps the origin page to the initial state of the dialog: page 0 gives 1, page 1 gives 2,
        // and any other value gives 0.
        if (fromPrePage == 0) {
            valueState = 1
        } else if (fromPrePage == 1) {
            valueState = 2
        }
        mViewBinding?.tvState?.setOnClickListener {
            // activity!! throws if the fragment is detached when the state label is clicked.
            EditVideoStateDialog(activity!!, { text, state ->
                mViewBinding?.tvState?.text = text
                mViewBinding?.tvState?.tag = state
            }, valueState).show()
        }


    }


    private fun initClick() {
        mViewBinding?.apply {
            lightEditorText.onDoubleTabClick {
                val imageEditFragment = currentImageEditFragment ?: return@onDoubleTabClick
                // The light editor opens only when there is exactly one edit item; with several
                // images the double tap does nothing.
                if (imageEditAdapter?.imageEditCount != 1) return@onDoubleTabClick

                // OPEN_LIGHT_EDITOR is a constant false, so only the "temporarily closed" toast is
                // reachable here.
                if (!OPEN_LIGHT_EDITOR) {
                    Toast.makeText(
                        activity,
                        "The function is temporarily closed, please look forward to it.",
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    if (imageEditFragment.isVideo()) {
                        Toast.makeText(
                            activity,
                            "The light modification function does not support video temporarily.",
                            Toast.LENGTH_LONG
                        ).show()
                        return@onDoubleTabClick
                    }


                    val bitmap = imageEditFragment.getClipBitmap()
                    val imageBean = imageEditFragment.getImageEditItem()?.imageBean
                    imagePath?.let {
                        if (imageBean != null) {
                            PublishVideoManager.injectActivity(imageBean.activity)
                        }

                        lightEditorFragment = LightEditorFragment().apply {
                            this.setVideoScaleChangeListener(videoScaleChangeListener)
                            onSourceImageListener =
                                object : LightEditorFragment.OnSourceImageListener {
                                    override fun onSourceImage(): Bitmap? {
                                        return imageEditFragment.getOriginBitmap()
                                    }
                                }
                            // The two fragments read each other's source bitmaps: the light editor
                            // reads the original from the edit fragment, and the edit fragment
                            // reads the clipped result from lightEditorImageEdit.
                            imageEditFragment.onSourceImageListener =
                                object : BaseImageEditFragment.OnSourceImageListener {
                                    override fun onSourceImage(): Bitmap? {
                                        return lightEditorImageEdit.getClipBitmap()
                                    }
                                }
                            setLightEditorListener(object : LightEditorFragment.LightEditorListener {

                                override fun onEditValueChanged(@LightEditorFragment.FunctionType functionType: Int, progress: Int) {
                                    imageEditFragment.setLightEditorValue(functionType, progress)
                                }

                                override fun onEditValueCache(pathList: List<String>) {
                                    imageEditFragment.getImageEditItem()?.lightEditorCachePathList =
                                        pathList
                                }

                                override fun onEditSourceBitmapValue(bitmap: Bitmap) {
                                }
                            })

                            setClipBitmap(imageEditFragment.getClipBitmap())
                            if (imageBean != null) {
                                this.setLightEditorResultListener(imageBean.resultCallback)
                                this.isVideo = imageBean.isVideo
                            } else {
                                this.isVideo = false
                            }
                        }
                        lightEditorContainer.beVisibleIf(true)
                        lightEditorImageEdit.setImage(
                            imageEditFragment.saveImgSync(needBorder = false),
                            bitmap,
                            imageEditFragment.isVideo()
                        )
                        lightEditorImageEdit.imageEditFragment?.videoScaleChangeListener =
                            videoScaleChangeListener
                        lightEditorFragment?.let {
                            // commitAllowingStateLoss lets the transaction go through even after
                            // state has been saved; the fragment can then be lost if the activity
                            // is recreated.
                            parentFragmentManager.beginTransaction()
                                .replace(R.id.light_editor_container, it, it.TAG)
                                .commitAllowingStateLoss()
                        }
                    }
                }

            }


            // Cancel hides the container, removes the light editor fragment and restores the
            // current image, which throws away the light edits.
            lightEditorCancel.setOnClickListener {
                lightEditorContainer.beInVisibleIf(true)
                lightEditorFragment?.let {
                    parentFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
                }
                imageEditAdapter?.currentImageEditFragment?.restoreImage()
            }

            btnRuler.setOnClickListener {
                rulerFragment?.toggleFunctionVisible()
            }

            ivBack.setOnClickListener {
                goBack()
                backToCameraStatistic(true)
            }

            btnCancel.setOnClickListener {
                // In the send state no paths are passed to the discard dialog. Otherwise it gets
                // the clipped paths when a clip was made, or else the source paths.
                if (videoState == VIDEO_STATE_SEND) {
                    showDiscardDialog(null,activity)
                } else {
                    showDiscardDialog(if (hasClip) {
                        getTripImagePathList()
                    } else {
                        getSourceImagePathList()
                    },activity)
                }
                backToCameraStatistic(false)
            }



            btnAddText.setOnClickListener {

                commonAnimator(it)
                addText()
                savePictureStatistic("5")
            }


            btnPublish.setOnClickListener {
                publishClick()
            }


            //显示 智能修复
            btnAutoRepair.setOnClickListener {
                val editItem = imageEditAdapter?.currentImageEditFragment?.getImageEditItem()

                val state = editItem?.videoState ?: VIDEO_STATE_SEND

                // For video that is not in the send state, the repair only runs after the user
                // accepts the media-type dialog; it asks for "liveList" when the item is live and
                // "videolist" otherwise.
                if (mediaType == MEDIA_TYPE.VIDEO && state != VIDEO_STATE_SEND) {
                    showMediaTypeEmptyDialog(
                        activity,
                        if (editItem?.videoState == VIDEO_STATE_LIVE) "liveList" else "videolist"
                    ) {

                        showScanAnimation(it as ImageView, isFilter = false)
                        // The scan animation plays for 3000 ms before autoRepair() runs, so the
                        // repair always starts after the animation and never while it is still
                        // showing.
                        handler.postDelayed({
                            (it as? ImageView)?.clearAnimation()
                            val path = autoRepair()

                            // Decoding runs on Dispatchers.IO and the result is applied back on
                            // Dispatchers.Main, because the RepairTransformImageView children of
                            // photoView may only be touched on the main thread.
                            MainScope().launch {
                                withContext(Dispatchers.IO) {
                                    val bitmap = AppUtils.getBitmapFromUri(
                                        requireContext(),
                                        FileUtils.file2Uri(
                                            requireContext(),
                                            File(path)
                                        ).toString()
                                    )  //获取修复图
                                    withContext(Dispatchers.Main) {
                                        // A recycled bitmap cannot be drawn, so it gets an error
                                        // dialog and no repair state is stored; a null decode
                                        // result is skipped silently.
                                        bitmap?.also { createBitmap ->
                                            if (createBitmap.isRecycled) {
                                                handler.post {
                                                    showRecycledErrorDialog(activity)
                                                }
                                            } else {
                                                (parentFragmentManager
                                                    .findFragmentByTag("imageFragment") as? PublishImageEditFragment)?.also { imageFragment ->
                                                    for (i in 0 until imageFragment.mViewBinding?.photoView?.childCount!!) {
                                                        val view =
                                                            imageFragment.mViewBinding?.photoView!!.getChildAt(
                                                                i
                                                            )
                                                        if (view is RepairTransformImageView) {
                                                            view.setImageBitmap(createBitmap)
                                                            view.apply {
                                                                this.isOnlyShow = true  //显示
                                                                this.isClickable = false
                                                            }
                                                        }
                                                    }
                                                }
                                                // The same bitmap is kept for publishing and stored
                                                // on the current edit item, so the press-and-hold
                                                // preview can restore it later and repaired marks
                                                // the item as already processed.
                                                publishRepairBitmap = createBitmap //给发布存储
                                                //存储状态
                                                imageEditAdapter?.currentImageEditFragment?.getImageEditItem()?.autoRepairBitmap =
                                                    createBitmap
                                                imageEditAdapter?.currentImageEditFragment?.getImageEditItem()?.repaired =
                                                    true
                                                mViewBinding?.btnBefore?.beVisibleIf(true)
                                            }
                                        }
                                    }

                                }
                            }

                        }, 3000)
                        autoRepairStatistic()
                    }

                } else {
                    showScanAnimation(it as ImageView, isFilter = false)

                    handler.postDelayed({
                        (it as? ImageView)?.clearAnimation()
                        val path = autoRepair()
                        // The repaired bitmap is decoded off the main thread by a global-scope
                        // coroutine, so it is not cancelled with the fragment and may call
                        // requireContext() after the fragment is detached.
                        GlobalScope.launch {
                            val bitmap = AppUtils.getBitmapFromUri(
                                requireContext(),
                                FileUtils.file2Uri(requireContext(), File(path)).toString()
                            )  //获取修复图 

                            withContext(Dispatchers.Main) {
                                bitmap?.also { createBitmap ->
                                    if (createBitmap.isRecycled) {
                                        handler.post {
                                            showRecycledErrorDialog(activity)
                                        }
                                    } else {
                                        (parentFragmentManager
                                            .findFragmentByTag("imageFragment") as? PublishImageEditFragment)?.also { imageFragment ->
                                            for (i in 0 until imageFragment.mViewBinding?.photoView?.childCount!!) {
                                                val view =
                                                    imageFragment.mViewBinding?.photoView!!.getChildAt(
                                                        i
                                                    )
                                                if (view is RepairTransformImageView) {
                                                    view.setImageBitmap(createBitmap)
                                                    view.apply {
                                                        this.isOnlyShow = true  //显示
                                                        this.isClickable = false

                                                    }
                                                }
                                            }
                                        }

                                        publishRepairBitmap = createBitmap //给发布存储
                                        //存储状态
                                        imageEditAdapter?.currentImageEditFragment?.getImageEditItem()?.autoRepairBitmap =
                                            createBitmap
                                        imageEditAdapter?.currentImageEditFragment?.getImageEditItem()?.repaired =
                                            true
                                        mViewBinding?.btnBefore?.beVisibleIf(true)
                                    }
                                }
                            }
                        }
                    }, 3000)

                    autoRepairStatistic()
                }

            }


            //按住 显示 原图
            btnBefore.setOnTouchListener(object : View.OnTouchListener {
                @SuppressLint("ClickableViewAccessibility")
                override fun onTouch(p0: View?, p1: MotionEvent?): Boolean {
                    // Press and hold shows the original image: ACTION_DOWN hides the repaired
                    // overlay, and UP or CANCEL shows it again. CANCEL is handled too, so the
                    // overlay comes back even when the gesture is taken over.
                    when (p1!!.action) {
                        MotionEvent.ACTION_DOWN -> {
                            //隐藏修复图
                            (parentFragmentManager.findFragmentByTag("imageFragment") as? PublishImageEditFragment)?.also { imageFragment ->
                                for (i in 0 until imageFragment.mViewBinding?.photoView?.childCount!!) {
                                    val view =
                                        imageFragment.mViewBinding?.photoView!!.getChildAt(i)
                                    if (view is RepairTransformImageView) {
                                        view.isOnlyShow = false  //按住 显示原图
                                    }
                                }
                            }
                            ivRatio?.visibility = View.INVISIBLE
                            hasScrolled = false
                            beLongPressState()
                            (p0 as? ImageView)?.setImageResource(R.drawable.icon_publish_fix_press)
                        }
                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                            //显示 修复图
                            ivRatio?.visibility = View.VISIBLE
                            (parentFragmentManager.findFragmentByTag("imageFragment") as? PublishImageEditFragment)?.also { imageFragment ->
                                for (i in 0 until imageFragment.mViewBinding?.photoView?.childCount!!) {
                                    val view =
                                        imageFragment.mViewBinding?.photoView!!.getChildAt(i)
                                    if (view is RepairTransformImageView) {
                                        view.isOnlyShow = true
                                        // The overlay gets its bitmap back from the current edit
                                        // item on release, so after a page change it shows that
                                        // page's repair result and not a stale one.
                                        view.setImageBitmap(imageEditAdapter?.currentImageEditFragment?.getImageEditItem()?.autoRepairBitmap)
                                    }
                                }
                            }
                            hasScrolled = false
                            endLongPressState()
                            (p0 as? ImageView)?.setImageResource(R.drawable.icon_publish_fix)
                        }
                    }
                    // Returning true consumes the whole gesture, so this view receives the UP or
                    // CANCEL that restores the overlay.
                    return true
                }
            })


            btnFilter.setOnClickListener {

                // With OPEN_EDIT_IMAGE the filter comes from the current edit fragment; without
                // it, the filter is the one held by this fragment.
                val filter: FilterDataItem? = if (OPEN_EDIT_IMAGE) {
                    imageEditAdapter?.currentImageEditFragment?.getFilter()
                } else {
                    this@PublishPictureFragment.filter
                }

                // The publish filter sheet opens when the filter button is already in its "on"
                // colour or the chosen filter is an asset filter. Otherwise the plain filter sheet
                // opens and the selection is recorded in statistics.
                if (btnFilter.trackColor == FILTER_COLOR_ON || filter?.isAssert == true) {
                    showPublishFilterBottomSheet(
                        currentFragment()?.getFilter(),
                        needsEdit,
                        cameraDirection == "FRONT"
                    )
                } else {
                    selectFilterStatistic()
                    showFilterBottomSheet(
                        currentFragment()?.getFilter(),
                        needsEdit,
                        cameraDirection == "FRONT"
                    )
                }
            }

            btnMusic.onDoubleTabClick {
                showPublishMusicBottomSheet()
            }
            btnMusic.setOnClickListener {
                showPublishMusicBottomSheet()
            }

            btnMute.setOnClickListener {
                // This throws if there is no current fragment, because isMute() is forced non-null
                // with !!.
                mute(!currentFragment()?.isMute()!!)
            }

            //修复icon发光的animator
            animFilter?.setOnTouchListener { p0, p1 ->
                if (p1?.action == MotionEvent.ACTION_DOWN || p1?.action == MotionEvent.ACTION_MOVE) {
                    //隐藏 修复图
                    ivRatio?.visibility = View.INVISIBLE

                    (parentFragmentManager.findFragmentByTag("imageFragment") as? PublishImageEditFragment)?.also { imageFragment ->
                        for (i in 0 until imageFragment.mViewBinding?.photoView?.childCount!!) {
                            val view =
                                imageFragment.mViewBinding?.photoView!!.getChildAt(i)
                            if (view is RepairTransformImageView) {
                                view.isOnlyShow = false
                            }
                        }
                    }
                    // hasScrolled makes beLongPressState() run once per press, even though DOWN
                    // and every MOVE event come through here.
                    if (!hasScrolled) {
                        hasScrolled = true
                        beLongPressState()
                    }
                } else if (p1?.action == MotionEvent.ACTION_UP || p1?.action == MotionEvent.ACTION_CANCEL) {
                    //显示 修复图
                    ivRatio?.visibility = View.VISIBLE
                    (parentFragmentManager.findFragmentByTag("imageFragment") as? PublishImageEditFragment)?.also { imageFragment ->
                        for (i in 0 until imageFragment.mViewBinding?.photoView?.childCount!!) {
                            val view =
                                imageFragment.mViewBinding?.photoView!!.getChildAt(i)
                            if (view is RepairTransformImageView) {
                                view.isOnlyShow = true
                            }
                        }
                    }
                    hasScrolled = false
                    endLongPressState()
                }

                true
            }


            editLayoutViewPage?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageScrollStateChanged(state: Int) {

                }

                override fun onPageSelected(newPosition: Int) {
                    // When the page changes, the shared videoState is pushed to the newly selected
                    // edit fragment, so every page follows the same play or pause state.
                    currentPosition = newPosition
                    val currentImageEditFragment = imageEditAdapter?.currentImageEditFragment
                    currentImageEditFragment?.videoState = videoState
                    currentImageEditFragment?.notifyVideoState(videoState)
                }
            })








            // 原比例
            mViewBinding?.btnLivePhoto?.setOnTouchListener { v, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // The flag ignores a repeated DOWN while a press is active, so restore()
                        // and showVideo() run once per press; MOVE events are also ignored when no
                        // press started here.
                        if (isLongPressedLivePhoto) {
                            return@setOnTouchListener true
                        }
                        isLongPressedLivePhoto = true
                        ivRatio?.visibility = View.INVISIBLE
                        currentImageEditLayout?.restore()
                        currentImageEditFragment?.showVideo()
                    }
                    MotionEvent.ACTION_MOVE -> {
                        if (!isLongPressedLivePhoto) {
                            return@setOnTouchListener true
                        }
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        // Releasing hides the video again and brings back the ratio button that
                        // was hidden when the press began.
                        isLongPressedLivePhoto = false
                        ivRatio?.visibility = View.VISIBLE
                        currentImageEditFragment?.hideVideo()
                    }
                }
                true
            }


        }


    }

}
