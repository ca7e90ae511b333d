/*
 * Runs a picture-and-text publishing editor. It reads image and video paths from its arguments and
 * builds a list of EditorCacheInfo pages, which PublishPagerAdapter shows in a NoScrollViewPager.
 * Gestures on the current page's LayerLayout either move and zoom the base image or start a
 * drag-to-delete flow for a layer, backed by ImageFunctionRemoveFragment. Text layers are edited
 * in EditTextActivity and the description in EditTextDialogActivity; their results go back into
 * the current layout, and refreshPublishData then copies them into editDataList. onViewCreated
 * must call initView before initData, because initData builds the adapter with the
 * videoScaleListener that initView assigns. Publishing composites every page and posts
 * PictureTextEditResultEvent with the list, while discarding posts the event with an empty list
 * and leaves the screen.
 */
package com.ralvifen.editor.image

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.text.TextUtils
import android.transition.Transition
import android.transition.TransitionListenerAdapter
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.ralvifen.camera.core.camerabase.BaseCamera
import com.ralvifen.common.anim.AnimMode
import com.ralvifen.common.api.bean.MusicItemBean
import com.ralvifen.common.api.http.SimpleHttpClient
import com.ralvifen.common.base.withAnimationMode
import com.ralvifen.common.bean.PhotoInfo
import com.ralvifen.common.event.BackToCameraEvent
import com.ralvifen.common.event.PictureTextEditResultEvent
import com.ralvifen.common.filter.ImageProcess
import com.ralvifen.common.material.FilterDataItem
import com.ralvifen.common.service.AudioPlayObserver
import com.ralvifen.common.services.FromType
import com.ralvifen.common.ui.widget.dialog.system.SystemDialog
import com.ralvifen.common.ui.widget.dialog.system.listener.OnDialogNegativeListener
import com.ralvifen.common.ui.widget.dialog.system.listener.OnDialogPositiveListener
import com.ralvifen.common.utils.AppCompatToast
import com.ralvifen.common.utils.DensityUtil
import com.ralvifen.common.utils.GsonUtils
import com.ralvifen.common.utils.animateAlphaIn
import com.ralvifen.common.utils.hideKeyboard
import com.ralvifen.common.utils.makeGone
import com.ralvifen.common.utils.makeVisible
import com.ralvifen.common.utils.orDefault
import com.ralvifen.common.utils.setOnSafeClickListener
import com.ralvifen.common.view.EditAspectRatioButton
import com.ralvifen.common.widget.LoadingDialog
import com.ralvifen.editor.R
import com.ralvifen.editor.activity.EditTextActivity
import com.ralvifen.editor.bean.EditImageBean
import com.ralvifen.editor.bean.EditTextBean
import com.ralvifen.editor.db.EditorCacheInfo
import com.ralvifen.editor.db.EditorDBHelper
import com.ralvifen.editor.db.VideoState
import com.ralvifen.editor.image.function.ImageFunctionRemoveFragment
import com.ralvifen.editor.image.view.ImageEditLayout
import com.ralvifen.editor.image.view.NoScrollViewPager
import com.ralvifen.editor.lightEditor.LightEditorFragment
import com.ralvifen.editor.newLayer.LayerLayout
import com.ralvifen.editor.newLayer.item.ImageLayerItemView
import com.ralvifen.editor.newLayer.item.TextLayerItemView
import com.ralvifen.statistic.StatisticUtils
import com.google.android.material.button.MaterialButton
import com.gyf.immersionbar.BarHide
import java.util.ArrayList
import kotlin.Unit
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.functions.Function0
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject
import unnamed.ActivityLauncher
import unnamed.CoroutineBuilders
import unnamed.CoroutineDispatchers2
import unnamed.CoroutineScopeFactory
import unnamed.ConstraintSetHelper
import unnamed.FragmentLifecycleScopes
import unnamed.IntentResultContract
import unnamed.MediaAbilityService
import unnamed.ServiceLocator
import unnamed.SystemBarStyler
import unnamed.TextCache
import unnamed.LayerItem
import unnamed.ColorAdapter
import unnamed.ColorItem
import unnamed.PublishPagerAdapter
import unnamed.VideoScaleListener
import unnamed.EditPictureCallback

class PublishTextPictureFragment : BaseEditPictureFragment(), EditPictureCallback {
    /**
     * Path of the accompanying video. When it is empty, the live-photo button click does nothing
     * and updateLiveButtonVisibility returns early; resetEditState clears it.
     */
    private var videoPath: String? = null
    /**
     * Assigned from the layout in initView; createEditInfo attaches the adapter and the
     * page-change listener to it.
     */
    var viewPager: NoScrollViewPager? = null

    /**
     * Stopped at once in finishAndExit, before the edit state is reset.
     */
    private var audioPlayObserver: AudioPlayObserver? = null

    // 用户选择的音乐实体
    private var musicItem: MusicItemBean? = null
    /**
     * Set in onCreate to the logged-in uid, or "0" when there is none. resetEditState uses it as
     * the key for removing the editor DB cache and then sets it to null.
     */
    private var userId: String? = null
    /**
     * Non-null only from showRemoveFragment until removeRemoveFragmentNow, that is, while a layer
     * is being dragged or scaled.
     */
    private var removeFragment: Fragment? = null
    /**
     * This field and the three after it are written only by videoScaleListener.onTransform.
     */
    private var scaleValue = 0f
    private var rotationValue = 0f
    private var isLayerEditing = false
    private var translationX = 0f
    private var translationY = 0f
    private var editTitle: String? = null
    private var componentType = ""
    private var beautyEnabled = false
    private var photoSize: String? = null
    private var flashMode: String? = null
    private var cameraFacing: String? = null

    /**
     * Width-to-height ratio of the edit area; for example, 0.75 gives the pager a dimension ratio
     * of "0.75:1", a 3:4 frame. initView replaces it with the argument value, and every new
     * EditorCacheInfo copies it.
     */
    private var cutRatio: Float = 0.75f
    /**
     * Index of the visible page. The pager's onPageSelected updates it, and every getCurrent*
     * lookup and refreshPublishData read it.
     */
    private var currentPosition: Int = 0
    /**
     * Set to true when EditTextActivity is launched. While it is true, onScaleEnd skips
     * restoreEditViews so the toolbar stays hidden until onEditResult sets it back to false.
     */
    private var pendingEditResult: Boolean? = false
    /**
     * Number of pages counted as composited during publishAllPages; it is reset to 0 at the start
     * of each publish.
     */
    private var compositeCount = 0
    /**
     * elapsedRealtime of the last accepted openEditTextActivity call, used for its one-second
     * debounce.
     */
    private var lastClickTime: Long = 0
    /**
     * widgetId of the text layer sent to the editor, or -1 when none is; onEditResult shows that
     * layer again and resets this field.
     */
    private var lastEditWidgetId: Int = -1
    /**
     * -1 means not read yet, and initData then takes "from_where" with a default of 0. A value of
     * 1 selects the album wording in reports and lets the transition animate the buttons in; 0
     * lets finishAndExit finish the activity.
     */
    private var fromWhere = -1 //来源（拍摄/相册）
    /**
     * One EditorCacheInfo per page. createEditInfo hands this list to the pager adapter;
     * onGalleryResult clears and refills it and then calls refresh.
     */
    private var editDataList: ArrayList<EditorCacheInfo> = ArrayList()
    private var pagerAdapter: PublishPagerAdapter? = null
    /**
     * Copy of the image matrix taken when live photo turns on; it is reapplied and cleared when
     * live photo turns off.
     */
    private var savedMatrix: Matrix? = null
    /**
     * Last statistics object built by reportFinishCard.
     */
    private var publishData: JSONObject? = null
    private var scale = 0f
    private var imagePath: String? = null
    /**
     * Main-thread handler whose pending callbacks are all removed in onDestroy.
     */
    private val mainHandler: Handler = Handler(Looper.getMainLooper())
    var sourcePathList: ArrayList<String> = ArrayList()
    /**
     * Read from the "from_type" argument in initView, with FromType.NONE as the fallback.
     */
    private var fromType = FromType.NONE.value
    /**
     * When false, updateButtonVisibility hides the text, sticker and filter controls, and
     * restoreEditViews does not bring the text and sticker controls back.
     */
    private var needsEdit: Boolean = true
    /**
     * When true, the aspect-ratio button stays hidden; every new EditorCacheInfo copies the value.
     */
    private var fixEditRatio = true
    /**
     * Read from the "isDraft" argument. The back button passes it as the back flag, and
     * finishAndExit finishes the activity only when it is false and fromWhere is 0.
     */
    private var isDraft: Boolean = false
    /**
     * While true, pan and zoom gestures on the base image are ignored, and refreshPublishData
     * stores no image matrix or translation.
     */
    private var isLivePhoto: Boolean = false
    /**
     * onScaleEnd checks it, resets it to false and stops live-photo playback.
     */
    private var isFilterApplied: Boolean = false
    private var mediaType: MEDIA_TYPE = MEDIA_TYPE.IMAGE

    /**
     * Declared before filterItem, so this lazy delegate already exists when the filterItem
     * initializer calls getAssetFilter during construction.
     */
    private val assetFilter by lazy {
        FilterDataItem()
    }
    /**
     * Starts as the shared asset filter; setImagePath replaces it with the filter it is given,
     * which may be null.
     */
    private var filterItem: FilterDataItem? = getAssetFilter()
    /**
     * Released in onDestroy.
     */
    private val imageProcess = ImageProcess()

    private var bottomGroup: Group? = null
    private var backButton: ImageView? = null
    private var addStickerButton: ImageView? = null
    private var publishTextButton: ImageView? = null
    private var publishMusicButton: ImageView? = null
    private var publishButton: MaterialButton? = null
    private var mediaTypeButton: ImageView? = null
    private var livePhotoButton: ImageView? = null
    private var filterButton: AppCompatImageView? = null
    private var aspectRatioButton: EditAspectRatioButton? = null
    private var tapToTypeText: TextView? = null
    private var lottieView: LottieAnimationView? = null
    private var removeContainer: FrameLayout? = null
    private lateinit var videoScaleListener: VideoScaleListener
    private var lightEditorFragment: LightEditorFragment? = null

    /**
     * These three lazies keep the result of their first lookup, including null, so they must first
     * be read after the view has been created.
     */
    private val gallerySelectView by lazy {
        view?.findViewById<ImageView>(R.id.iv_select_gallery_image)
    }

    private val selectLayout by lazy {
        view?.findViewById<ConstraintLayout>(R.id.cl_select_layout)
    }

    private val colorRecyclerView by lazy {
        view?.findViewById<RecyclerView>(R.id.rv_select_color_image)
    }

    /**
     * Filled by initColorList and passed to the ColorAdapter built in initView.
     */
    private val colorItems = arrayListOf<ColorItem>()

    /**
     * Registration is deferred through this Lazy; onCreate reads galleryLauncher so that the
     * registration happens while the fragment is being created, not on the first gallery tap.
     */
    private val galleryLauncherLazy = lazy {
        registerForActivityResult(IntentResultContract()) { onGalleryResult(it) }
    }

    private val galleryLauncher: ActivityLauncher<Intent> by galleryLauncherLazy

    /**
     * Result callbacks: the text-layer editor and the description dialog.
     */
    private val editTextLauncher = registerForActivityResult(IntentResultContract()) { onEditResult(it) }
    private val textDialogLauncher = registerForActivityResult(IntentResultContract()) { onTextEditResult(it) }

    /**
     * When the shared-element enter transition ends and the page was opened from the album
     * (fromWhere 1), the main buttons fade in. onDestroy removes this listener.
     */
    private val transitionListener = object : TransitionListenerAdapter() {
        override fun onTransitionEnd(transition: Transition) {
            if (fromWhere == 1) {
                animateButtonsIn()
            }
        }
    }
    /**
     * A null LayerItem in these callbacks means the gesture hit the base image or an empty area
     * rather than a layer.
     */
    private val layerListener = object : LayerLayout.LayerEventListener {

        // Becomes true on the first move or scale event of a layer drag, which only shows the
        // remove panel. Later events forward positions to that panel, and onScaleEnd resets the
        // flag.
        private var layerSeveMove = false

        // A text layer is hidden only when openEditTextActivity accepts the request, since the
        // debounce can reject it. Any non-null layer then gets onClicked, and a tap on no layer
        // opens the editor for a new text.
        override fun onClick(gu: LayerItem?) {
            if (gu != null){
                if (gu is TextLayerItemView && openEditTextActivity(gu.editTextBean)) {
                    getCurrentEditLayout()?.layerContentLayout?.hideLayer(gu)
                }
            }
            gu?.onClicked()
            if (gu == null){
                openEditTextActivity(buildEditTextBean())
            }
        }

        // Zooms the base image around the focus point; zoom is blocked while live photo is on.
        override fun onZoom(gu: LayerItem?, scaleFactor: Float, focusX: Float, focusY: Float) {
            if (gu == null && !isLivePhoto){
                getCurrentEditLayout()?.imageView?.postScale(scaleFactor, focusX, focusY)
                refreshPublishData()
            }
        }

        // A double tap on the base image goes to the page fragment; a double tap on a layer only
        // hides the controls.
        override fun onDoubleClick(gu: LayerItem?) {
            if (gu == null){
                getCurrentEditFragment()?.onImageDoubleTap()
            }else{
                hideEditControls()
            }
        }

        // Scaling a layer follows the same two-step drag protocol as onMove: the first call shows
        // the remove panel and returns, and later calls report the start and current raw touch
        // points.
        override fun onScale(
            gu: LayerItem?,
            first: MotionEvent?,
            curr: MotionEvent?,
            focusX: Float,
            focusY: Float
        ) {
            if (gu == null) return
            hideEditControls()
            if (!layerSeveMove){
                showRemoveFragment()
                layerSeveMove = true
                return
            }
            // Decides whether the layer currently lies in the layout's wider removal zone; it is
            // false when there is no current layout.
            val isInRemoveMaxArea = getCurrentEditLayout()?.layerContentLayout?.isInRemoveArea(gu) ?: false
            // The remove panel works with View instances, so a LayerItem that is not a View is not
            // forwarded.
            if (gu !is View) return
            (removeFragment as? ImageFunctionRemoveFragment)?.onLayerDrag(
                gu,
                isInRemoveMaxArea,
                ((first?.rawX ?: 0f).toInt() to (first?.rawY ?: 0f).toInt()),
                ((curr?.rawX ?: 0f).toInt() to (curr?.rawY ?: 0f).toInt())
            )
        }

        // With no layer, the distances pan the base image unless live photo is on. With a layer,
        // the first event hides the controls and opens the remove panel, and later events report
        // raw coordinates.
        override fun onMove(gu: LayerItem?, event: MotionEvent?, distanceX: Float, distanceY: Float) {
            if (gu == null){
                if (!isLivePhoto){
                    getCurrentEditLayout()?.imageView?.postTranslate(distanceX, distanceY)
                    refreshPublishData()
                }
                return
            }
            if (!layerSeveMove){
                hideEditControls()
                showRemoveFragment()
                layerSeveMove = true
                return
            }
            val isInRemoveMaxArea = getCurrentEditLayout()?.layerContentLayout?.isInRemoveArea(gu) ?: false
            if (gu !is View) return
            (removeFragment as? ImageFunctionRemoveFragment)?.onLayerMove(
                gu, event?.rawX ?: 0f, event?.rawY ?: 0f, isInRemoveMaxArea
            )
        }

        // Runs when the finger lifts. It decides whether the dragged layer is deleted or put back,
        // tears down the remove panel, and then stores the new state.
        override fun onScaleEnd(gu: LayerItem?, event: MotionEvent) {
            if (gu is View && layerSeveMove){
                layerSeveMove = false
                val removeFragment = removeFragment as? ImageFunctionRemoveFragment
                removeFragment?.apply {
                    onTouchUp()
                    val isInRemoveMaxArea = getCurrentEditLayout()?.layerContentLayout?.isInRemoveArea(gu) ?: false
                    // The layer is kept only when it is neither over the panel's delete target nor
                    // inside the layout's removal zone; for example, a release inside the zone
                    // deletes it even away from the delete icon.
                    if (isOverDeleteArea(gu, event.rawX, event.rawY).not() && !isInRemoveMaxArea){
                        restoreRemoveView(true)
                    } else {
                        getCurrentEditLayout()?.layerContentLayout?.removeLayer(gu)
                        (gu as? ImageLayerItemView)?.let { layer ->
                            this@PublishTextPictureFragment.deleteUserImage(photoId = layer.photoId)
                        }
                    }
                    finishDrag()
                }
                // Runs after finishDrag so the panel finishes its drag handling before it is
                // removed; removeFragment is null afterwards.
                removeRemoveFragmentNow()
            }
            // When the text editor is open, the controls stay hidden until onEditResult restores
            // them.
            if (pendingEditResult != true) {
                restoreEditViews()
            }
            refreshPublishData()
            if (isFilterApplied) {
                isFilterApplied = false
                getCurrentEditFragment()?.stopLivePhoto()
            }
        }

        override fun onLayerTransform(gu: LayerItem?, f1: Float, f2: Float, f3: Float) {
        }
    }

    fun getPagerAdapter(): PublishPagerAdapter? {
        return pagerAdapter
    }

    private fun getAssetFilter(): FilterDataItem {
        return assetFilter
    }

    private fun getGallerySelectView() = gallerySelectView

    private fun getColorRecyclerView() = colorRecyclerView

    private fun getLayoutRoot(): ConstraintLayout? {
        return selectLayout
    }

    /**
     * Returns null when there are no pages or the fragment at currentPosition is not an
     * ImageEditFragment.
     */
    private fun getCurrentEditFragment(): ImageEditFragment? {
        if (editDataList.size > 0) {
            return pagerAdapter?.getFragment(currentPosition) as? ImageEditFragment
        }
        return null
    }

    /**
     * Same lookup as getCurrentEditFragment, returning that fragment's edit layout.
     */
    private fun getCurrentEditLayout(): ImageEditLayout? {
        if (editDataList.size > 0) {
            return (pagerAdapter?.getFragment(currentPosition) as? ImageEditFragment)?.getEditLayout()
        }
        return null
    }

    /**
     * Replaces the whole page list with one page for the first picked photo, keeping the layers of
     * the page at currentPosition. Empty results and cancelled picks change nothing, and the
     * gallery thumbnail view must exist because it is dereferenced with !!.
     */
    private fun onGalleryResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val photoList = result.data?.getParcelableArrayListExtra<PhotoInfo>("data")
            if (photoList != null) {
                val photoInfo = photoList.firstOrNull()
                if (photoInfo != null) {
                    Glide.with(requireContext())
                        .load(photoInfo.sourceImagePath)
                        .into(getGallerySelectView()!!)
                    val cacheInfo = EditorCacheInfo()
                    cacheInfo.cutRatio = cutRatio
                    cacheInfo.fixEditRatio = fixEditRatio
                    cacheInfo.fromPrePage = 5
                    cacheInfo.imagePath = photoInfo.sourceImagePath
                    // The layers are read before clear() below; reading them afterwards would find
                    // no page at currentPosition.
                    editDataList.getOrNull(currentPosition)?.let {
                        cacheInfo.layers = it.layers
                    }
                    // A picked photo replaces any chosen color background, so the hint color goes
                    // back to its default and the color selection is cleared.
                    tapToTypeText?.setTextColor(resources.getColor(R.color.color_0b0b0b_60))
                    editDataList.clear()
                    editDataList.add(cacheInfo)
                    (getColorRecyclerView()?.adapter as? ColorAdapter)?.clearSelection()
                    getPagerAdapter()?.refresh()
                }
            }
        }
    }

    private fun reportAutoRepairCard() {
        val d1 = JSONObject()
        d1.put("page", "PageEditPhoto")
        d1.put("card", "auto_repair_card")
        StatisticUtils.onEventStatistic("clickWidget", d1)
    }

    /**
     * With both a source and a light-edited bitmap, live photo shows the source bitmap with
     * imagePath as data, and otherwise the light-edited bitmap with its path. Without both, a
     * bitmap is set only when the filter button is selected: the source bitmap for live photo, the
     * filter bitmap otherwise. If that bitmap is null, the view is left as it is.
     */
    private fun loadCurrentBitmap() {
        if (currentPosition >= editDataList.size) return
        val imageEditInfo = editDataList[currentPosition]
        if (imageEditInfo.sourceBitmap != null && imageEditInfo.lightEditorBitmap != null) {
            val bitmap = if (isLivePhoto) imageEditInfo.sourceBitmap else imageEditInfo.lightEditorBitmap
            getCurrentEditLayout()?.setData(if (isLivePhoto) imagePath else imageEditInfo.imageLightEditorPath)
            getCurrentEditLayout()?.imageView?.setImageBitmap(bitmap)
        } else {
            var bitmap: Bitmap? = null
            if (isLivePhoto && filterButton?.isSelected == true) {
                bitmap = imageEditInfo.sourceBitmap
            }
            if (!isLivePhoto && filterButton?.isSelected == true) {
                bitmap = imageEditInfo.filterBitmap
            }
            if (bitmap != null) {
                getCurrentEditLayout()?.imageView?.setImageBitmap(bitmap)
            }
        }
    }

    // 检查是否合成结束
    private fun isCompositeDone(): Boolean {
        // True once the count reaches the page count; for example, with 3 pages it turns true on
        // the third increment.
        return (compositeCount >= editDataList.size)
    }

    /**
     * Turns the aspect into a ratio string, for example 0.75f into "0.75:1", and applies it to
     * cl_container through a cloned constraint set. It then stores the value on every page and
     * passes it to the current page fragment.
     */
    override fun applyDisplayRatio(aspect: Float) {
        aspectRatioButton?.let {
            it.visibility == View.VISIBLE
            !fixEditRatio
        }
        val ratioStr = aspect.toString() + ":1"

        //设置比例
        val rootView = view?.findViewById<ConstraintLayout>(R.id.cl_editor_publish_root)
        // The current constraints of the root are cloned first, so applyTo changes only the ratio
        // and keeps every other constraint.
        val builder = ConstraintSetHelper()
        builder.clone(rootView)
        builder.setDimensionRatio(R.id.cl_container, ratioStr)
        builder.applyTo(rootView)
        getLayoutRoot()?.requestLayout()
        putEditInfoField("displayRatio", aspect)

        // 刷新图片缩放
        getCurrentEditFragment()?.updateDisplayRatio(aspect)
    }

    /**
     * 重置编辑
     */
    private fun resetEditState() {
        // Clears the media paths and live state, releases the adapter, removes this user's editor
        // cache, and stops and hides video. It then posts BackToCameraEvent.
        imagePath = null
        videoPath = null
        isLivePhoto = false
        getPagerAdapter()?.release()
        userId?.let { EditorDBHelper.instance.removeCache(it) }
        userId = null

        getCurrentEditFragment()?.setVideoState(VideoState.STOP)
        getCurrentEditLayout()?.playerView?.makeGone()
        musicItem = null
        savedMatrix = null
        filterButton?.makeGone()
        lottieView?.makeGone()
        EventBus.getDefault().post(BackToCameraEvent())
    }

    /**
     * Pauses video, opens the editor for a new text only when a current layout exists, and always
     * sends the statistics event.
     */
    private fun onAddTextClicked() {
        getCurrentEditFragment()?.setVideoState(VideoState.PAUSE)
        if (getCurrentEditLayout() != null) {
            openEditTextActivity(buildEditTextBean())
        }
        reportEditWordCard()
    }

    private fun reportEditWordCard() {
        val obj = JSONObject()
        obj.put("page", "PageEditPhoto")
        obj.put("card", "edit_word_card")
        StatisticUtils.onEventStatistic("clickWidget", obj)
    }

    /**
     * A true flag reports "back_card"; false reports "rephotography_card".
     */
    private fun reportBackCard(z: Boolean) {
        val obj = JSONObject()
        obj.put("page", "PageEditPhoto")
        obj.put("card", if (z) "back_card" else "rephotography_card")
        StatisticUtils.onEventStatistic("clickWidget", obj)
    }

    private fun reportBackCancelCard() {
        val obj = JSONObject()
        obj.put("page", "PageEditPhoto")
        obj.put("card", "back_popup_card")
        obj.put("action_id", "cancel")
        StatisticUtils.onEventStatistic("clickWidget", obj)
    }

    /**
     * Sizes the pager and the space_edit placeholder, then places fl_editor_remove vertically.
     * Worked example with 1080x2400 px at density 3: the dp2px(32f) margin is 96, (1080 - 96) /
     * 0.75 = 1312 is the height of a 3:4 area that wide, 2400 × 0.88 = 2112, and dp2px(94f) is
     * 282. That gives frameMargin = (2112 - 1312 - 282) / 2 = 259.
     */
    private fun adjustEditorLayout() {
        viewPager?.layoutParams = (viewPager?.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            dimensionRatio = "$cutRatio:1"
        }
        val dp60 = DensityUtil.dp2px(32f)
        val screenProportion = 88.0 / 100
        val totalHeight = DensityUtil.getScreenHeight() * (screenProportion)

        val contentWidthProportion = 3.0 / 4

        val contentWidth = (DensityUtil.getScreenWidth() - dp60) / contentWidthProportion

        val rootView = view?.findViewById<ConstraintLayout>(R.id.cl_editor_publish_root)
        val dp29 = DensityUtil.dp2px(47 * 2f)
        val frameMargin = (totalHeight - contentWidth - dp29) / 2f
        // Requires the pager and the space_edit view to exist with ConstraintLayout params; the
        // non-null casts throw otherwise.
        val editFrameLayoutParams = viewPager?.layoutParams as ConstraintLayout.LayoutParams
        val spaceEditLayoutParams = requireView().findViewById<Space>(R.id.space_edit).layoutParams as ConstraintLayout.LayoutParams
        // The placeholder copies the pager's width and height params and gets half the margin
        // value on each side.
        spaceEditLayoutParams.height = editFrameLayoutParams.height
        spaceEditLayoutParams.width = editFrameLayoutParams.width
        spaceEditLayoutParams.setMargins(dp60 / 2,0,dp60 / 2,0)
        requireView().findViewById<Space>(R.id.space_edit).layoutParams = spaceEditLayoutParams
        val builder = ConstraintSetHelper()
        builder.clone(rootView)

        // The computed frameMargin is used as the margin of this connection for the remove
        // container.
        builder.connect(
            R.id.fl_editor_remove,
            4,
            0,
            4,
            frameMargin.toInt()
        )

        builder.connect(R.id.fl_editor_remove, 1, 0, 1)
        builder.connect(R.id.fl_editor_remove, 2, 0, 2)

        builder.applyTo(rootView)
    }

    /**
     * Suspends until a background coroutine has queried MediaStore images sorted by DATE_ADDED
     * newest first. It resumes with the DATA column of the first row, or null when the cursor is
     * null or empty or when a SecurityException is thrown.
     */
    private suspend fun loadLastImageFromGallery(context: Context): String? = suspendCoroutine { continuation ->
        val coroutineScope = CoroutineScopeFactory.create(CoroutineDispatchers2.background())
        CoroutineBuilders.launch(coroutineScope) {
            var lastImagePath: String? = null
            try {
                context.contentResolver.query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    arrayOf(MediaStore.Images.Media.DATA),
                    null,
                    null,
                    MediaStore.Images.Media.DATE_ADDED + " DESC"
                )?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        lastImagePath = cursor.getString(0)
                    }
                }
            } catch (e: SecurityException) {
                lastImagePath = null
            }
            continuation.resume(lastImagePath)
        }
    }

    /**
     * Built on first access; if there is no context then, null is cached and every later show or
     * dismiss does nothing.
     */
    private val loadingDialog by lazy {
        context?.let { LoadingDialog(it,true) }
    }

    fun getLoadingDialog(): LoadingDialog? = this.loadingDialog

    /**
     * Composites the current page first. In its callback, every other page in state 0 is marked 1
     * and composited at the current image view's width and height, and each page already in state
     * 2 is counted at once. success runs when compositeCount reaches the page count; pages found
     * in state 1 are not counted. For example, with 2 pages and the current one in state 2, the
     * other page's callback brings the count to 2.
     */
    fun publishAllPages(success: Function0<Unit>){
        compositeCount = 0
        val currentPageInfo = editDataList[currentPosition]
        val currentPage = getCurrentEditFragment()
        //处理当前页
        currentPage?.compositeCurrent {
            //如果没有处理过，则合成
            editDataList.forEachIndexed { index, info ->
                if (info.compositeState == 0 && index != currentPosition){
                    info.compositeState = 1
                    // All other pages are composited at the pixel size of the current page's image
                    // view, and nothing is composited when that view or layout is missing.
                    getCurrentEditLayout()?.imageView?.let { heightView ->
                        val height = heightView.height
                        getCurrentEditLayout()?.imageView?.let { widthView ->
                            val width = widthView.width
                            getCurrentEditFragment()?.compositeImage(true, info, width, height) {
                                compositeCount++
                                if (isCompositeDone()){
                                    success.invoke()
                                }
                            }
                        }
                    }
                }else if(info.compositeState == 2){
                    compositeCount++
                    if (isCompositeDone()){
                        success.invoke()
                    }
                }
            }
        }
    }

    /**
     * Builds the starting bean for a new text layer. It clones the last text layer's bean, or else
     * parses the last saved style from TextCache; the text is then cleared and widgetId set to 0,
     * which onEditResult reads as a new layer. It returns null when neither source exists.
     */
    private fun buildEditTextBean(): EditTextBean? {
        var bean = getCurrentEditLayout()?.layerContentLayout?.lastTextLayer?.editTextBean?.clone()
        if (bean == null) {
            val lastStyle = TextCache.instance.lastTextStyle().get()
            if (!TextUtils.isEmpty(lastStyle)) {
                bean = GsonUtils.gson.fromJson(lastStyle, EditTextBean::class.java)
            }
        }
        bean?.text = ""
        bean?.widgetId = 0
        return bean
    }

    /**
     * Returns false without doing anything when called within 1000 ms of the last accepted call;
     * for example, a second tap 400 ms later is rejected. Otherwise it records the widget id,
     * hides the controls and launches EditTextActivity with the layer area's on-screen rect, then
     * returns true.
     */
    fun openEditTextActivity(editTextBean: EditTextBean?): Boolean {
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return false
        lastClickTime = SystemClock.elapsedRealtime()
        lastEditWidgetId = editTextBean?.widgetId ?: -1
        getCurrentEditLayout()?.etDesc?.clearFocus()
        val viewBitmap = getCurrentEditLayout()?.imageView?.viewBitmap
        if (viewBitmap != null && !viewBitmap.isRecycled) {
            // The editor gets a mutable ARGB_8888 copy of the current view bitmap, and only when
            // that bitmap exists and has not been recycled.
            EditTextActivity.launcher.setSourceBitmap(viewBitmap.copy(Bitmap.Config.ARGB_8888, true))
        }
        hideEditControls()
        val layerRect = Rect()
        getCurrentEditLayout()?.layerContentLayout?.getGlobalVisibleRect(layerRect)
        context?.let {
            editTextLauncher.launch(EditTextActivity.launcher.createIntent(it, editTextBean, 0f, layerRect))
        }
        pendingEditResult = true
        return true
    }

    /**
     * Scans the layers saved in every page's EditorCacheInfo, not the live layout, so it reflects
     * only what refreshPublishData has stored.
     */
    private fun hasTextLayer(): Boolean {
        for (editorCacheInfo in editDataList) {
            if (editorCacheInfo.layers?.size.orDefault() > 0) {
                editorCacheInfo.layers?.forEach { info ->
                    if (info.isTextLayer) {
                        return true
                    }
                }
            }
        }
        return false
    }

    fun hasLayerContent(): Boolean {
        return getCurrentEditLayout()?.layerContentLayout?.hasLayers() ?: false
    }

    private fun dismissLoadingDialog() {
        getLoadingDialog()?.dismiss()
    }

    /**
     * Requires a non-null removeFragment, since it is dereferenced with !!. The field is cleared
     * so that the next drag creates a new panel.
     */
    private fun removeRemoveFragmentNow() {
        childFragmentManager.beginTransaction().apply {
            s(removeFragment!!)
            k()
        }
        removeFragment = null
    }

    override fun setLivePhotoButtonVisible(visible: Boolean) {
        // The button is shown only when requested and when there is exactly one page; for example,
        // visible = true with 2 pages still gives GONE.
        livePhotoButton?.visibility = if (!visible || editDataList.size != 1) View.GONE else View.VISIBLE
    }

    override fun setFilterButtonVisible(visible: Boolean) {
        filterButton?.visibility = View.GONE
    }

    override fun setMediaButtonSelected(z: Boolean) {
        livePhotoButton?.isSelected = z
    }

    override fun setFilterSelected(z: Boolean) {
        filterButton?.isSelected = z
    }

    /**
     * Returns at once when both paths are null or blank. Otherwise it stores the paths, the filter
     * and the capture settings that reportFinishCard later reports.
     */
    override fun setImagePath(
        imagePath: String?, videoPath: String?, fromWhere: Int,
        filterItem: FilterDataItem?, beautyEnabled: Boolean,
        photoSize: String?, flashMode: String?, cameraFacing: String?,
        cutRatio: Int?, editW1: Int?
    ) {
        if (imagePath.isNullOrBlank() && videoPath.isNullOrBlank()) {
            return
        }

        this.imagePath = imagePath
        this.videoPath = videoPath
        this.filterItem = filterItem
        this.beautyEnabled = beautyEnabled
        this.flashMode = flashMode
        this.cameraFacing = cameraFacing
        this.photoSize = photoSize
    }

    /**
     * Hides the toolbar controls and pauses video; the media-type button is hidden only for video.
     */
    private fun hideEditControls() {
        if (mediaType == MEDIA_TYPE.VIDEO) {
            mediaTypeButton?.makeGone()
        }
        backButton?.makeGone()
        aspectRatioButton?.makeGone()
        publishTextButton?.makeGone()
        tapToTypeText?.makeGone()
        publishMusicButton?.makeGone()
        publishButton?.makeGone()
        livePhotoButton?.makeGone()
        addStickerButton?.makeGone()
        filterButton?.makeGone()
        getCurrentEditFragment()?.setVideoState(VideoState.PAUSE)
    }

    /**
     * Resolves the image path in order: the "image_path_key_list" argument replaces sourcePathList
     * and supplies the first entry, then "image_path_key" is used only if no image path is set
     * yet. The video key is read only when videoPath is empty. A path set earlier through
     * setImagePath wins over the single-path arguments.
     */
    fun initData() {
        if (fromWhere == -1) {
            fromWhere = arguments?.getInt("from_where", 0) ?: 0
        }
        if (arguments?.containsKey("image_path_key_list") == true) {
            val iconPaths = arguments?.getStringArrayList("image_path_key_list")
            // A missing list keeps the current sourcePathList.
            sourcePathList = iconPaths ?: sourcePathList
            if (sourcePathList.size > 0 && !TextUtils.isEmpty(sourcePathList[0])) {
                imagePath = sourcePathList[0]
            }
        }

        if (imagePath.isNullOrEmpty()) {
            val path = arguments?.getString("image_path_key")
            if (TextUtils.isEmpty(path).not()) {
                path?.let { sourcePathList.add(it) }
                imagePath = path
            }
        }

        if (videoPath.isNullOrEmpty()) {
            val path = arguments?.getString("video_path_key")
            if (!TextUtils.isEmpty(path)) {
                path?.let { sourcePathList.add(it) }
                videoPath = path
            }
        }

        arguments?.getBoolean("has_enter_transition", false)

        // Must run after the paths are resolved and after initView has set videoScaleListener,
        // which the adapter needs.
        createEditInfo()

        updateButtonVisibility()

        mainLoadImage()

        // The picker comes from the MediaAbilityService found through ServiceLocator; when there
        // is no such service, the tap does nothing.
        getGallerySelectView()?.apply {
            setOnSafeClickListener {
                activity?.let {
                    (ServiceLocator.getInstance().getService("MediaAbilityService") as MediaAbilityService?)?.let {
                        val optionalArgument = Bundle()
                        optionalArgument.putBoolean("showBottomPreview", true)
                        optionalArgument.putBoolean("showDeleteIcon", false)
                        optionalArgument.putBoolean("showSelectedCount", true)
                        val requestCode = "recent_gallery_pick_with_result"
                        val service = it
                        val launcher = galleryLauncher
                        service.openGallery(requestCode, optionalArgument, launcher)
                    }
                }
            }
        }
    }

    /**
     * Runs on the main dispatcher in the fragment's lifecycle scope while the MediaStore query
     * itself runs in the background. A null path makes Glide show the error drawable, which is the
     * same icon as the placeholder.
     */
    private fun mainLoadImage() {
        val scope = FragmentLifecycleScopes.scopeOf(this)
        CoroutineBuilders.launch(scope, CoroutineDispatchers2.main()) {
            getGallerySelectView()?.let{
                Glide.with(requireContext())
                    .load(loadLastImageFromGallery(requireContext()))
                    .placeholder(R.drawable.icon_edit_select_picture)
                    .error(R.drawable.icon_edit_select_picture)
                    .into(it)
            }
        }
    }

    /**
     * Rebuilds the color list from the resource array. A black entry gets an explicit textColor of
     * -1, and every other entry uses ColorItem's default text color.
     */
    private fun initColorList() {
        colorItems.clear()
        val arrayColor = resources.getIntArray(R.array.color_edit_text_picture_bg)
        for (color in arrayColor) {
            if (color == Color.BLACK) {
                colorItems.add(ColorItem(color, textColor = -1))
            } else {
                colorItems.add(ColorItem(color))
            }
        }
    }

    // 构造EditInfo信息
    private fun createEditInfo() {
        val info = EditorCacheInfo().apply {
            cutRatio = this@PublishTextPictureFragment.cutRatio
            fixEditRatio = this@PublishTextPictureFragment.fixEditRatio
            fromPrePage = this@PublishTextPictureFragment.fromWhere
        }
        editDataList.add(info)
        val adapter = PublishPagerAdapter(childFragmentManager, editDataList, layerListener, videoScaleListener, this, false)
        pagerAdapter = adapter
        viewPager?.adapter = adapter
        viewPager?.currentItem = currentPosition
        viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                currentPosition = position
            }

            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        })
    }

    /**
     * Reads the arguments, binds the views and wires every click handler. It also assigns
     * videoScaleListener, which is lateinit, so createEditInfo would throw if it ran first.
     */
    private fun initView(view: View) {
        needsEdit = arguments?.getBoolean("needs_edit", true) ?: true
        // The 0.75f fallback applies only when there are no arguments at all.
        cutRatio = arguments?.getFloat("cut_ratio") ?: 0.75f
        isDraft = arguments?.getBoolean("isDraft", false) ?: false
        fromType = arguments?.getString("from_type", FromType.NONE.value) ?: FromType.NONE.value
        editTitle = arguments?.getString("image_edit_title_text")
        componentType = arguments?.getString("component_type") ?: ""
        arguments?.getBoolean("show_describe_text", false)
        fromType == FromType.UNITY_PUBLISH.value
        backButton = view.findViewById(R.id.iv_back)
        bottomGroup = view.findViewById(R.id.group_bottom)
        addStickerButton = view.findViewById(R.id.btn_editor_add_sticker)
        publishTextButton = view.findViewById(R.id.btn_editor_publish_picture_text)
        publishMusicButton = view.findViewById(R.id.btn_editor_publish_picture_music)
        publishButton = view.findViewById(R.id.mbtn_editor_publish_picture_publish)
        aspectRatioButton = view.findViewById(R.id.iv_ratio)
        tapToTypeText = view.findViewById(R.id.tv_tap_to_type)
        removeContainer = view.findViewById(R.id.fl_editor_remove)
        viewPager = view.findViewById(R.id.vp2_edit_pic)
        setSelectedInternal(TextCache.instance.filterSelected().get(), true)
        backButton?.setOnSafeClickListener {
            onPageSelected2(isDraft)
        }
        publishTextButton?.setOnSafeClickListener {
            onAddTextClicked()
        }
        tapToTypeText?.setOnSafeClickListener {
            onAddTextClicked()
        }
        // Compositing is asynchronous: the dialog is dismissed and the event posted only from
        // publishAllPages' success callback, while the finish report and screenshot call run
        // straight away.
        publishButton?.setOnSafeClickListener {
            if (activity != null) {
                showLoadingDialog()
                publishAllPages {
                    dismissLoadingDialog()
                    EventBus.getDefault().post(PictureTextEditResultEvent(editDataList))
                }
                reportFinishCard()
                sendFinishScreenshot()
            }
        }
        view.setOnSafeClickListener {
            hideKeyboard()
        }
        livePhotoButton?.setOnSafeClickListener {
            livePhotoButton?.let { button ->
                if (!videoPath.isNullOrEmpty()) {
                    toggleLivePhoto(button)
                }
            }
        }
        // Animates the icon for the new state, flips the selection, stores it on every page and
        // switches auto repair on the page fragment. It also shows a toast and saves the choice in
        // TextCache for next time.
        filterButton?.setOnSafeClickListener {
            setSelectedInternal(!it.isSelected, true)
            it.isSelected = !it.isSelected
            putEditInfoField("isFilterSelected", it.isSelected)
            getCurrentEditFragment()?.setAutoRepairEnabled(it.isSelected)
            AppCompatToast.getInstance().showMsg(
                requireContext(),
                if (it.isSelected) R.string.content_shoting_camera_toast_aion else R.string.content_shoting_camera_toast_aioff
            )
            TextCache.instance.filterSelected().set(it.isSelected)
            reportAutoRepairCard()
        }
        addStickerButton?.setOnSafeClickListener {
            showStickerPanel()
            reportAddStickerCard()
        }
        // An empty-area tap opens a new text only when the layout has no layers. onTransform
        // requires non-null editing and scaleFactor values because of the !! operators.
        videoScaleListener = object : VideoScaleListener {
            override fun onEmptyAreaClick() {
                if (!hasLayerContent()) {
                    openEditTextActivity(buildEditTextBean())
                }
            }

            override fun onTransform(editing: Boolean?, scaleFactor: Float?, rotation: Float, transX: Float, transY: Float) {
                isLayerEditing = editing!!
                scaleValue = scaleFactor!!
                rotationValue = rotation
                translationX = transX
                translationY = transY
            }

            override fun onScaleChanged(scaleFactor: Float?) {
                if (scaleFactor != null) {
                    scale = scaleFactor
                }
            }

            override fun onRelease() {}
        }
        aspectRatioButton?.setOnAspectRatioChangeListener { onAspectRatioChanged(it) }
        adjustEditorLayout()
        // Posted so the ratio is applied after the views are laid out.
        getColorRecyclerView()?.post { applyDisplayRatio(cutRatio) }
        initColorList()
        (getColorRecyclerView()?.layoutManager as LinearLayoutManager).orientation = LinearLayoutManager.HORIZONTAL
        getColorRecyclerView()?.let { recyclerView ->
            val colorAdapter = ColorAdapter(colorItems) { item ->
                getColorRecyclerView()?.post {
                    if (context != null) {
                        getCurrentEditLayout()?.setData(ColorDrawable(item.color))
                    }
                    tapToTypeText?.setTextColor(item.textColor)
                }
            }
            // Posted, so it runs after the adapter is attached on the next line.
            getColorRecyclerView()?.post { colorAdapter.setSelectedPosition(currentPosition) }
            recyclerView.adapter = colorAdapter
        }
    }

    /**
     * Applies the immersive system-bar style. It then reads galleryLauncher so the gallery result
     * registration happens during creation.
     */
    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        SystemBarStyler.with(this).apply {
            transparentStatusBar()
            hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
            statusBarDarkFont(true)
            init()
        }

        userId = SimpleHttpClient.getInstance().localKitListener?.currentLoginData?.uid ?: "0"
        galleryLauncher
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            R.layout.layout_editor_publish_text_picture_fragment,
            container,
            false
        )
    }

    /**
     * The transition listener is removed only while the fragment is still added, since
     * requireActivity throws otherwise. Video is then moved to DESTROY and the image processor
     * released.
     */
    override fun onDestroy() {
        super.onDestroy()
        mainHandler.removeCallbacksAndMessages(null)
        if (isAdded) requireActivity().window.sharedElementEnterTransition.removeListener(
            transitionListener
        )
        getCurrentEditFragment()?.setVideoState(VideoState.DESTROY)
        imageProcess.release()
    }

    override fun onResume() {
        super.onResume()
        // Insets are requested again only for image editing and while the fragment is attached.
        if (mediaType == MEDIA_TYPE.IMAGE && isAdded) {
            requireActivity().window.decorView.requestApplyInsets()
        }
        reportExposePage()
    }

    /**
     * initView has to run before initData; see createEditInfo.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        initData()
    }

    private fun reportLiveCard() {
        val d1 = JSONObject()
        d1.put("page", "PageEditPhoto")
        d1.put("card", "live_card")
        d1.put("action_id", if (this.isLivePhoto) "on" else "off")
        StatisticUtils.onEventStatistic("clickWidget", d1)
    }

    /**
     * Without editing, the text, sticker and filter controls are hidden. With editing, they are
     * shown, and the filter button appears only when the ratio is not fixed. The aspect-ratio
     * button follows fixEditRatio either way.
     */
    private fun updateButtonVisibility() {
        if (!needsEdit) {
            filterButton?.makeGone()
            publishTextButton?.makeGone()
            tapToTypeText?.makeGone()
            addStickerButton?.makeGone()
        } else {
            filterButton?.visibility = if (!fixEditRatio) View.VISIBLE else View.GONE
            publishTextButton?.makeVisible()
            tapToTypeText?.makeVisible()
            addStickerButton?.makeVisible()
        }
        aspectRatioButton?.visibility = if (fixEditRatio) View.GONE else View.VISIBLE
    }

    // 通过反射给所有编辑信息设置同名字段
    private fun putEditInfoField(fieldName: String, value: Any?) {
        editDataList.forEach { info ->
            val field = info.javaClass.getDeclaredField(fieldName)
            field.isAccessible = true
            field.set(info, value)
        }
    }

    private fun reportExposePage() {
        val obj = JSONObject()
        obj.put("page", "PageEditPhoto")
        // fromWhere 1 reports the album import page as the previous page; any other value reports
        // the camera page.
        obj.put("previous_page", if (fromWhere == 1) "PageImportAlbum" else "PageTakePhoto")
        StatisticUtils.onEventStatistic("exposePage", obj)
    }

    /**
     * Fades the main buttons in over 200 ms with a linear interpolator.
     */
    private fun animateButtonsIn() {
        backButton?.animateAlphaIn(duration = 200L, interpolator = LinearInterpolator())
        publishTextButton?.animateAlphaIn(duration = 200L, interpolator = LinearInterpolator())
        publishMusicButton?.animateAlphaIn(duration = 200L, interpolator = LinearInterpolator())
        publishButton?.animateAlphaIn(duration = 200L, interpolator = LinearInterpolator())
    }

    /**
     * Adds the image layer to the current layout. The "tap to type" hint is hidden whenever the
     * layout has any layer, and the page data is then refreshed.
     */
    override fun addImageLayer(editImageBean: EditImageBean, x: Float, y: Float, rotate: Float, scale: Float) {
        getCurrentEditLayout()?.layerContentLayout?.addImageLayer(editImageBean, x, y, rotate, scale)
        val hasContent = hasLayerContent()

        if (hasContent) {
            tapToTypeText?.makeGone()
        } else {
            tapToTypeText?.makeVisible()
        }
        refreshPublishData()
    }

    /**
     * Order matters: the screenshot call and the report go first, then audio stops and
     * resetEditState posts BackToCameraEvent. The activity is finished only for a non-draft coming
     * from the camera (fromWhere 0); otherwise back is pressed, and only while the fragment is
     * attached.
     */
    private fun finishAndExit(z: Boolean) {
        sendFinishScreenshot()
        reportBackCard(z)
        audioPlayObserver?.stopNow()
        resetEditState()

        if (isDraft.not() && fromWhere == 0) {
            activity?.finish()
        } else {
            if (isAdded.not()) return
            activity?.onBackPressed()
        }
    }

    /**
     * Copies the current layout's layers, trimmed description, live flag and image matrix into the
     * page at currentPosition, and only for image pages. With live photo on, the matrix and
     * translations are stored as null.
     */
    private fun refreshPublishData() {
        if (editDataList.isEmpty()) return
        val editInfo = editDataList[currentPosition]
        if (editInfo.mediaType == MEDIA_TYPE.IMAGE) {
            editInfo.isShowLivePhoto = isLivePhoto
            editInfo.layers = getCurrentEditLayout()?.layerContentLayout?.layerEditInfo ?: arrayOf()
            editInfo.desc = (getCurrentEditLayout()?.etDesc?.text ?: "").toString().trim()
            editInfo.fromPrePage = fromWhere
            if (!isLivePhoto) {
                editInfo.imageMatrixValues = getCurrentEditLayout()?.imageView?.currentMatrixValue
                editInfo.imageMatrixValues?.forEach { _ -> }
            } else {
                editInfo.imageMatrixValues = null
                editInfo.translationX = null
                editInfo.translationY = null
            }
        }
    }

    /**
     * Hides the filter button and loads its icon: with z1 true as a GIF set to play one loop,
     * otherwise as a static bitmap. The button and a context must exist. Skipping the memory cache
     * makes Glide load the resource again on each call instead of reusing a cached drawable.
     */
    override fun setSelectedInternal(z: Boolean, z1: Boolean) {
        val iv = filterButton ?: return
        iv.makeGone()
        val context = context ?: return

        val builder = if (z1) {
            Glide.with(context).asGif()
                .placeholder(if (z) R.drawable.ic_filter_open_black else R.drawable.ic_filter_close_black)
                .load(if (z) R.drawable.ic_filter_open_black else R.drawable.ic_filter_close_black)
                .listener(object : RequestListener<GifDrawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<GifDrawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false lets Glide handle the failure and the ready resource in
                        // its usual way.
                        return false
                    }

                    override fun onResourceReady(
                        resource: GifDrawable?,
                        model: Any?,
                        target: Target<GifDrawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // 切换动画只播放一次
                        resource?.setLoopCount(1)
                        return false
                    }
                })
        } else {
            Glide.with(context).asBitmap()
                .placeholder(if (z) R.drawable.ic_filter_close_black else R.drawable.ic_filter_open_black)
                .load(if (z) R.drawable.ic_filter_close_black else R.drawable.ic_filter_open_black)
        }

        builder.skipMemoryCache(true).into(iv)
    }

    /**
     * Builds and sends the finish statistics: text presence, music, live state, video bitrate,
     * frame rate, per-text-layer style arrays and capture settings. The object is also kept in
     * publishData.
     */
    private fun reportFinishCard() {
        val obj = JSONObject()
        obj.put("page", "PageEditPhoto")
        obj.put("card", "finish_card")
        if (isAdded) {
            val str = requireActivity().intent.extras?.getString("from")
            obj.put("previous_page", str ?: "")
        } else {
            obj.put("previous_page", "")
        }

        val hasText = hasTextLayer()
        obj.put("has_word", hasText)
        obj.put("has_text", !TextUtils.isEmpty(getCurrentEditLayout()?.etDesc?.text.toString()))
        obj.put("has_music", musicItem != null)
        obj.put("music_name", musicItem?.musicName)
        obj.put("live_status", if (isLivePhoto) "on" else "off")

        val videoFrameRate = videoPath?.let { path ->
            var r: MediaMetadataRetriever? = null
            try {
                r = MediaMetadataRetriever()
                r.setDataSource(path)
                val bitrateStr = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)
                // The bitrate metadata is used only when it is all digits and is divided by 1024;
                // for example, "2048000" gives 2000. Missing, non-numeric or failing metadata
                // gives 0, and the retriever is released in finally.
                bitrateStr?.takeIf { TextUtils.isDigitsOnly(it) }?.let { it.toInt() / 1024 } ?: 0
            } catch (e: Exception) {
                e.printStackTrace()
                0
            } finally {
                r?.release()
            }
        } ?: 0

        obj.put("bps", videoFrameRate)
        // The frame rate comes from the page's player format and is null when there is no player.
        obj.put("fps", getCurrentEditFragment()?.getPlayer()?.videoFormat?.frameRate)

        val wordStyle = JSONArray()
        val wordColor = JSONArray()
        val wordAlign = JSONArray()
        val wordInvert = JSONArray()
        val wordFont = JSONArray()

        // One entry per text layer in each array, except that a color entry is added only when the
        // bean has a color, so word_color can be shorter than the other arrays.
        getCurrentEditLayout()?.layerContentLayout?.textLayerList?.forEach { text ->
            text.editTextBean?.apply {
                wordStyle.put(font?.id)
                color?.apply {
                    wordColor.put(if (isCustomByUser) "color_absorb" else color)
                }
                // Gravity.CENTER and END|CENTER_VERTICAL map to center and right; every other
                // value is reported as left.
                wordAlign.put(when (align) {
                    Gravity.CENTER -> getString(R.string.align_center)
                    Gravity.END or Gravity.CENTER_VERTICAL -> getString(R.string.right_aligned)
                    else -> getString(R.string.left_aligned)
                })
                wordInvert.put(if (backgroundColorSelector == 1)
                    getString(R.string.inverse_color)
                else
                    getString(R.string.pure_color))

                wordFont.put(if (isItalic) getString(R.string.italic_letter) else getString(R.string.upright_letter))
            }
        }

        obj.put("word_style", wordStyle)
        obj.put("word_color", wordColor)
        obj.put("word_align", wordAlign)
        obj.put("word_invert", wordInvert)
        obj.put("word_font", wordFont)

        val importVideo = getString(R.string.import_video)
        val importPic = getString(R.string.import_picture)
        val takeVideo = getString(R.string.take_video)
        val takePic = getString(R.string.take_photo)
        val type = JSONArray()

        // The source is album import when fromWhere is 1 and camera capture otherwise, split into
        // video or picture by mediaType.
        if (fromWhere == 1) {
            type.put(if (mediaType == MEDIA_TYPE.VIDEO) importVideo else importPic)
        } else {
            type.put(if (mediaType == MEDIA_TYPE.VIDEO) takeVideo else takePic)
        }
        obj.put("photo_source", type)

        if (photoSize != null) {
            val photoSizeArr = JSONArray()
            photoSizeArr.put(photoSize)
            obj.put("photo_size", photoSizeArr)
        }

        val start = getString(R.string.publish_start)
        val close = getString(R.string.publish_close)
        val auto = getString(R.string.auto)
        val beautyArr = JSONArray()
        beautyArr.put(if (beautyEnabled) start else close)
        obj.put("beauty_status", beautyArr)

        val flashArr = JSONArray()
        // "auto" and "on" map to their labels, and any other value, null included, is reported as
        // off.
        flashArr.put(when (flashMode) {
            "auto" -> auto
            "on" -> start
            else -> close
        })
        obj.put("flashlight_status", flashArr)

        val frontCamera = getString(R.string.front_facing_camera)
        val rearCamera = getString(R.string.rear_camera)
        val cameraArr = JSONArray()
        cameraArr.put(
            if (cameraFacing == "FRONT_FACING") frontCamera else rearCamera)
        obj.put("camera_direction", cameraArr)

        obj.put("auto_repair", if (filterButton?.isSelected == true) "on" else "off")
        obj.put("photo_type", if (mediaType == MEDIA_TYPE.VIDEO) "video" else if (isLivePhoto) "live_photo" else "photo")
        obj.put("original_sound", "off")

        publishData = obj

        StatisticUtils.onEventStatistic("clickWidget", obj)
    }

    /**
     * With back true and a light editor that consumes the back press, nothing else happens.
     * Otherwise a non-cancelable discard dialog opens: cancelling only reports, and confirming
     * posts an empty PictureTextEditResultEvent and exits.
     */
    override fun onPageSelected2(back: Boolean) {
        if (back && onBackPressed()) {
            return
        }

        SystemDialog.create(childFragmentManager)
            .setTitle(getString(R.string.content_shoting_edit_discard_popup_title))
            .setContent(getString(R.string.content_shoting_edit_discard_popup_text))
            .setNegative(getString(R.string.content_shoting_edit_discard_popup_notnow))
            .setPositive(getString(R.string.content_shoting_edit_discard_popup_discard))
            .setCanCancelable(false)
            .showCancelView(false)
            .setRequestCode(-1)
            .setListener(object : OnDialogNegativeListener {
                override fun onNegativeButtonClicked(requestCode: Int) {
                    reportBackCancelCard()
                }
            })
            .setListener(object : OnDialogPositiveListener {
                override fun onPositiveButtonClicked(requestCode: Int) {
                    reportBackConfirmCard()
                    EventBus.getDefault().post(PictureTextEditResultEvent(listOf()))
                    finishAndExit(back)
                }
            })
            .show(activity)
    }

    private fun reportBackConfirmCard() {
        val obj = JSONObject()
        obj.put("page", "PageEditPhoto")
        obj.put("card", "back_popup_card")
        obj.put("action_id", "confirm")
        StatisticUtils.onEventStatistic("clickWidget", obj)
    }

    /**
     * Applies only when the first page is an image and a video path exists. The button is shown
     * when the page fragment reports live photo as available, there is exactly one page, and that
     * page's fromPrePage is 0.
     */
    private fun updateLiveButtonVisibility() {
        if (editDataList.isEmpty() || editDataList[0].mediaType != MEDIA_TYPE.IMAGE || videoPath.isNullOrEmpty()) {
            //only for image editor
            return
        }
        val visible = (getCurrentEditFragment()?.isLivePhotoAvailable() ?: false) && editDataList.size == 1 && editDataList[0].fromPrePage == 0
        livePhotoButton?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * The new state is the inverse of the button's selection. Turning live photo on saves a copy
     * of the matrix, made with Matrix's copy constructor, before resetMatrix and starts playback;
     * turning it off reapplies the saved matrix and stops playback. The aspect-ratio button is
     * hidden while live photo is on.
     */
    private fun toggleLivePhoto(view: ImageView) {
        this.isLivePhoto = view.isSelected.not()
        putEditInfoField("isShowLivePhoto", view.isSelected.not())
        filterButton?.visibility = View.GONE
        view.isSelected = this.isLivePhoto
        AppCompatToast.getInstance().showMsg(
            requireContext(), if (this.isLivePhoto) R.string.content_shoting_camera_toast_liveon else R.string.content_shoting_camera_toast_liveoff, 0
        )
        loadCurrentBitmap()
        if (this.isLivePhoto) {
            savedMatrix = getCurrentEditLayout()?.imageView?.imageMatrix
            savedMatrix = Matrix(savedMatrix)
            // The saved copy is also stored on every page as lastImageMatrix.
            putEditInfoField("lastImageMatrix", this.savedMatrix!!)
            getCurrentEditLayout()?.imageView?.resetMatrix()
            getCurrentEditFragment()?.startLivePhoto()
        } else {
            savedMatrix?.let { getCurrentEditLayout()?.imageView?.setImageMatrix(it) }
            savedMatrix = null
            getCurrentEditFragment()?.stopLivePhoto()
        }
        aspectRatioButton?.visibility = if (!this.isLivePhoto) View.VISIBLE else View.GONE
        refreshPublishData()
        reportLiveCard()
    }

    /**
     * Stops live-photo playback, then opens the description dialog with the current description
     * text.
     */
    override fun onEditTextRequested() {
        getCurrentEditFragment()?.stopLivePhoto()
        this.textDialogLauncher.launch(
            EditTextDialogActivity.launcher
                .createIntent(requireContext(), getCurrentEditLayout()?.etDesc?.text.toString())
        )
        reportEditTextCard()
    }

    private fun reportEditTextCard() {
        val obj = JSONObject()
        obj.put("page", "PageEditPhoto")
        obj.put("card", "edit_text_card")
        StatisticUtils.onEventStatistic("clickWidget", obj)
    }

    /**
     * Sends a "FinishScreenshot" call to StickerService with isFinish true; both its success and
     * error results are ignored.
     */
    private fun sendFinishScreenshot() {
        val postalCall = ServiceLocator.getInstance().newCall("StickerService").apply {
            method("FinishScreenshot")
            params(JSONObject().apply {
                put("isFinish", true)
            })
            onSuccess({ _ -> })
            onError({ _, _ -> })
        }
        postalCall.execute()
    }

    /**
     * Dismisses the lazily created dialog first, then shows it; both calls do nothing when the
     * dialog is null.
     */
    private fun showLoadingDialog() {
        dismissLoadingDialog()
        getLoadingDialog()?.show()
    }

    /**
     * Creates a new remove panel with a fade animation mode and puts it in fl_editor_remove; the
     * drag callbacks reach it through removeFragment.
     */
    private fun showRemoveFragment() {
        removeFragment = ImageFunctionRemoveFragment.factory.newInstance(0f, false).withAnimationMode(AnimMode.FADE_IN_OUT)
        childFragmentManager.beginTransaction().apply {
            b(R.id.fl_editor_remove, removeFragment!!)
            k()
        }
    }

    /**
     * Resumes playback and shows the toolbar again. The ratio button follows fixEditRatio, and the
     * description and text and sticker buttons return only when editing is allowed. The live
     * button is re-evaluated last.
     */
    private fun restoreEditViews() {
        getCurrentEditFragment()?.resumePlayback()
        backButton?.makeVisible()
        if (fixEditRatio) {
            aspectRatioButton?.makeGone()
        } else {
            aspectRatioButton?.makeVisible()
        }
        if (needsEdit) {
            getCurrentEditLayout()?.etDesc?.makeVisible()
            publishTextButton?.makeVisible()
            addStickerButton?.makeVisible()
        }
        publishButton?.makeVisible()
        if (mediaType == MEDIA_TYPE.VIDEO || isLivePhoto || fixEditRatio) {
            filterButton?.makeGone()
        } else {
            filterButton?.makeGone()
        }
        updateLiveButtonVisibility()
    }

    /**
     * Always restores the controls and shows again the layer hidden for editing. On RESULT_OK,
     * widgetId 0 adds a new layer only for non-empty text, and any other id updates the existing
     * layer. pendingEditResult is cleared whatever the result.
     */
    private fun onEditResult(result: ActivityResult) {
        restoreEditViews()
        getCurrentEditLayout()?.layerContentLayout?.showLayer(lastEditWidgetId)
        lastEditWidgetId = -1

        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            if (data != null) {
                val editText = data.extras?.getParcelable<EditTextBean>("text_info")
                if (editText != null) {
                    if (editText.widgetId == 0) {
                        if (!TextUtils.isEmpty(editText.text)) {
                            getCurrentEditLayout()?.layerContentLayout?.addTextLayer(editText)
                        }
                    } else {
                        getCurrentEditLayout()?.layerContentLayout?.updateTextLayer(editText)
                    }
                }
            }
            refreshPublishData()
        }
        pendingEditResult = false
    }

    /**
     * On RESULT_OK, the returned "content" becomes the description and is saved to the page data.
     */
    private fun onTextEditResult(result: ActivityResult) {
        restoreEditViews()
        if (result.resultCode == Activity.RESULT_OK) {
            val content = result.data?.extras?.getString("content")
            getCurrentEditLayout()?.etDesc?.setText(content)
            refreshPublishData()
        }
    }

    /**
     * Maps the chosen frame to a width-to-height factor: 3:4 gives 0.75, 1:1 gives 1.0, 4:3 gives
     * 1.3333334, and anything else gives -1. That factor is stored on every page and passed to the
     * page fragment.
     */
    private fun onAspectRatioChanged(frameSize: BaseCamera.FrameSize?) {
        val ratioFactor = when (frameSize) {
            BaseCamera.AspectRatio1.RATIO_3_4 -> 0.75f
            BaseCamera.AspectRatio1.RATIO_1_1 -> 1.0f
            BaseCamera.AspectRatio1.RATIO_4_3 -> 1.3333334f
            else -> -1f
        }
        putEditInfoField("displayRatio", ratioFactor)
        getCurrentEditFragment()?.updateDisplayRatio(ratioFactor)
        // Only for a single camera page that still shows the original imagePath. Live photo stays
        // possible only when the factor equals the layout's disPlayStyle; for example, choosing
        // 1.0 on a 0.75 layout hides the button and turns isLivePhoto off.
        if (fromWhere == 0 && imagePath != null && editDataList.size == 1 && imagePath == editDataList.first().imagePath) {
            livePhotoButton?.visibility = if (getCurrentEditLayout()?.disPlayStyle == ratioFactor) View.VISIBLE else View.GONE
            isLivePhoto =
                if (getCurrentEditLayout()?.disPlayStyle == ratioFactor) livePhotoButton?.isSelected ?: false else false
        }
    }

    /**
     * A back press first closes the light editor when it is added, and otherwise goes to the base
     * class.
     */
    override fun onBackPressed(): Boolean {
        val lightEditor = this.lightEditorFragment
        if (lightEditor != null && lightEditor.isAdded) {
            lightEditor.close()
            return true
        }
        return super.onBackPressed()
    }

    companion object
}
