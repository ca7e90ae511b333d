/*
 * Edits one picture for publishing. Launch arguments build an EditorCacheInfo page, which
 * ImageEditAdapter shows in a ViewPager. That page's ImageEditLayout holds text and sticker layers
 * over a colour, texture or gallery background. Gestures from onLayerListener and
 * videoScaleChangeListener open EditTextActivity, drive the drag-to-delete overlay or move the
 * picture, and most of these paths end in save(), which copies layout state into
 * sourceEditDataList[currentPosition]. A new gallery picture replaces the list with one entry that
 * keeps the old layers. Publish composites pages through getPublishData, posts
 * PictureTextEditResultEvent and finishes the activity; discarding posts an empty result instead.
 */
package com.rallenia.obteto.editor.image

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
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
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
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
import com.google.android.material.button.MaterialButton
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.rallenia.obteto.camera.core.camerabase.BaseCamera
import com.rallenia.obteto.common.YacBaseApplication
import com.rallenia.obteto.common.anim.AnimMode
import com.rallenia.obteto.common.api.bean.MusicItemBean
import com.rallenia.obteto.common.api.http.SimpleHttpClient
import com.rallenia.obteto.common.base.BaseContext
import com.rallenia.obteto.common.base.withAnimationMode
import com.rallenia.obteto.common.bean.PhotoInfo
import com.rallenia.obteto.common.event.BackToCameraEvent
import com.rallenia.obteto.common.event.CloseKitActivityEvent
import com.rallenia.obteto.common.event.ClosePublishActivityEvent
import com.rallenia.obteto.common.event.GalleryResultEvent
import com.rallenia.obteto.common.event.PictureTextEditResultDataEvent
import com.rallenia.obteto.common.event.PictureTextEditResultEvent
import com.rallenia.obteto.common.event.PublishData
import com.rallenia.obteto.common.filter.ImageProcess
import com.rallenia.obteto.common.material.FilterDataItem
import com.rallenia.obteto.common.material.MaterialManager
import com.rallenia.obteto.common.service.AudioPlayObserver
import com.rallenia.obteto.common.services.FromType
import com.rallenia.obteto.common.ui.widget.dialog.system.SystemDialog
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogNegativeListener
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogPositiveListener
import com.rallenia.obteto.common.utils.AppCompatToast
import com.rallenia.obteto.common.utils.AppUtils
import com.rallenia.obteto.common.utils.DensityUtil
import com.rallenia.obteto.common.utils.FileUtils
import com.rallenia.obteto.common.utils.GsonUtils
import com.rallenia.obteto.common.utils.MediaSaver
import com.rallenia.obteto.common.utils.animateAlphaIn
import com.rallenia.obteto.common.utils.hideKeyboard
import com.rallenia.obteto.common.utils.image.FileModifiedKey
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.common.view.EditAspectRatioButton
import com.rallenia.obteto.common.widget.LoadingDialog
import com.rallenia.obteto.editor.R
import com.rallenia.obteto.editor.activity.EditTextActivity
import com.rallenia.obteto.editor.bean.EditImageBean
import com.rallenia.obteto.editor.bean.EditTextBean
import com.rallenia.obteto.editor.db.EditorCacheInfo
import com.rallenia.obteto.editor.db.EditorDBHelper
import com.rallenia.obteto.editor.db.VideoState
import com.rallenia.obteto.editor.image.adapter.ImageEditAdapter
import com.rallenia.obteto.editor.image.adapter.ImageEditItemListener
import com.rallenia.obteto.editor.image.adapter.ImageEditPreviewAdapter
import com.rallenia.obteto.editor.image.function.ImageFunctionRemoveFragment
import com.rallenia.obteto.editor.image.gesture.touch.listener.VideoScaleChangeListener
import com.rallenia.obteto.editor.image.view.ImageEditLayout
import com.ralvifen.local.widget.NoScrollViewPager
import com.rallenia.obteto.editor.lightEditor.LightEditorFragment
import com.rallenia.obteto.editor.newLayer.LayerItemView
import com.rallenia.obteto.editor.newLayer.LayerLayout
import com.rallenia.obteto.editor.newLayer.item.ImageLayerItemView
import com.rallenia.obteto.editor.newLayer.item.TextLayerItemView
import com.rallenia.obteto.editor.util.EditorPreferences
import com.rallenia.obteto.extend.getJSONObject
import com.rallenia.obteto.local.zap.UnityBridgeHelper
import com.rallenia.obteto.statistic.StatisticUtils
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import com.rallenia.obteto.yac.aninterface.IMediaAbilityService
import com.rallenia.obteto.yac.core.zap.ZapTicket
import com.rallenia.obteto.yac.core.zap.zap
import java.lang.reflect.Field
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONObject
import utils.BitmapUtils
import zap.XEventService

/**
 * Implements ImageEditItemListener, and passes itself to ImageEditAdapter's constructor. The pages
 * can then report sticker additions, description taps, and live-photo or filter button states back
 * here.
 */
class PublishTextPictureFragment : BaseEditPictureFragment(), ImageEditItemListener {

    private var btnResetTakePic: ImageView? = null
    private var btnAddText: ImageView? = null
    private var flRemove: FrameLayout? = null
    private var btnAddSticker: ImageView? = null
    private var btnFilter: AppCompatImageView? = null
    private var animFilter: LottieAnimationView? = null
    private var btnMusic: ImageView? = null
    private var btnPublish: MaterialButton? = null
    /**
     * Hosts the pages of imageEditAdapter. Its OnPageChangeListener keeps currentPosition in step
     * with the visible page, and every getCurrent... accessor and save() index by that position.
     */
    private var editLayoutViewPage: NoScrollViewPager? = null
    private var editPreviewAdapter: ImageEditPreviewAdapter? = null
    /**
     * Public, so other classes can reach the adapter. getCurrentImageEditFragment looks up the
     * page fragment through it by currentPosition.
     */
    var imageEditAdapter: ImageEditAdapter? = null

    // option
    private var btnLivePhoto: ImageView? = null
    private var btnMute: ImageView? = null
    private var btnTapToType: TextView? = null

    /**
     * Resolved on first read from the fragment's view. Kotlin's lazy caches the result, so a first
     * read before onCreateView would pin null for the fragment's lifetime. initData first reads it
     * after the view exists.
     */
    private val ivGallerySelect: ImageView? by lazy { view?.findViewById(R.id.iv_select_gallery_image) }
    /**
     * Re-laid-out by updateIvRatio after the container ratio changes. Like the other lazy view
     * lookups, it must first be read once the view exists.
     */
    private val clSelectLayout: ConstraintLayout? by lazy { view?.findViewById(R.id.cl_select_layout) }
    // 底部配色选择器
    private val rvColorSelector: RecyclerView? by lazy { view?.findViewById(R.id.rv_select_color_image) }

    /**
     * Backing list handed to ColorSelectAdapter. initImageBackgroundColorItem rebuilds it, putting
     * the texture entry first when a texture string is present.
     */
    private val colorSelectItems = mutableListOf<ColorSelectItem>()

    /**
     * Compared against FromType values in two places. UNITY_PUBLISH forces the description on in
     * initView. openPagePostPreview maps SHARE_TO_MOMENTS to "ShareToMoments" and every other
     * value to "ShareBon".
     */
    private var fromType: String = FromType.NONE.value
    private var componentType: String = ""
    private var bottomSheet: Group? = null
    private var ivRatio: EditAspectRatioButton? = null
    /**
     * Chooses how realBackToCamera leaves. A draft pops back through the activity's back handling
     * instead of finishing the activity.
     */
    private var isDraft: Boolean = false
    private var showDescribeText = false
    private var titleText: String? = null

    // local data
    private var hasTransition = false
    private var userId: String? = null
    private var videoPath: String? = null
    private var imagePath: String? = null
    private var videoCoverImagePath: String? = null
    /**
     * Written only by onScrollEnd of videoScaleChangeListener, together with the height below,
     * using the displayed video size it reports.
     */
    private var videoDisplayRealWidth: Float = 0f
    private var videoDisplayRealHeight: Float = 0f
    private var photoSize: String? = null
    private var currentSelectedMusic: MusicItemBean? = null
    private var musicList: List<MusicItemBean>? = null
    private var imageOrientation = 0
    /**
     * Set by setImagePath. sendStatistic maps "auto" and "on" to their labels and any other value,
     * null included, to the off label.
     */
    private var flashlightStatus: String? = null
    private var cameraDirection: String? = null
    private var isShowLivePhoto = false
    private var isLongPressedLivePhoto = false
    /**
     * Image matrix captured when the live photo is switched on, so switching it off can restore
     * the user's pan and zoom. It is set back to null after the restore.
     */
    private var lastImageMatrix: Matrix? = null
    /**
     * Gate for pinch-scaling the background picture in onScale. It is set true when a gallery
     * picture replaces the page and false when a background colour or texture is chosen.
     */
    private var isScale = false
    private var isBeautyOn = false
    private var audioPlayObserver: AudioPlayObserver? = null
    /**
     * Index of the visible page into sourceEditDataList and imageEditAdapter. It starts at 0 and
     * only onPageSelected moves it.
     */
    private var currentPosition = 0
    private var isMusicPreparing = false
    private var isInitMusic = false
    private var hasClip = false
    private var hasScrolled = false
    /**
     * Number of pages whose composite has finished during one getPublishData run. It is reset to 0
     * at the start of each run and compared by checkEnd.
     */
    private var endCount = 0
    /**
     * elapsedRealtime of the last EditTextActivity launch. goEditTextActivity uses it to drop
     * launches less than 1000 ms apart.
     */
    private var lastEditTextTime = 0L
    /**
     * Holds the properties of the last finish_card event built by sendStatistic.
     */
    private var sendEventJSONData: JSONObject? = null
    /**
     * True from goEditTextActivity until the text editor's result returns. While it is true,
     * onGestureUp leaves the controls hidden instead of restoring them.
     */
    private var layerContentLayoutUpperLevel: Boolean? = false
    private var lightEditorFragment: LightEditorFragment? = null
    private var removeFragment: Fragment? = null
    /**
     * Must be assigned in initView before initImageEditLayout passes it to ImageEditAdapter.
     * onViewCreated calls initView first; reading it earlier would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var videoScaleChangeListener: VideoScaleChangeListener

    /**
     * registerForActivityResult must run no later than onCreate, so onCreate reads this lazy
     * property once. A first touch later, such as from a click, would throw IllegalStateException.
     */
    private val galleryLauncher by lazy {
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Only the first PhotoInfo in the "data" extra is used. A missing extra or an
                // empty list leaves the page as it was.
                result.data?.getParcelableArrayListExtra<PhotoInfo>("data")?.firstOrNull()?.let { photoInfo ->
                    val editorCacheInfo = EditorCacheInfo()
                    editorCacheInfo.cutRatio = cutRatio
                    editorCacheInfo.isFixEditRatio = isFixEditRatio
                    // fromPrePage 5 tags the entry as a replacement picture until save() copies
                    // the fragment's own fromPrePage into it.
                    editorCacheInfo.fromPrePage = 5
                    editorCacheInfo.imagePath = photoInfo.sourceImagePath
                    // Layers of the page being replaced are copied over, so text and stickers stay
                    // on top of the new picture.
                    sourceEditDataList.getOrNull(currentPosition)?.let { source ->
                        editorCacheInfo.layers = source.layers
                    }
                    // Resets the tap-to-type hint to its default colour, replacing any textColor a
                    // background swatch had applied.
                    btnTapToType?.setTextColor(resources.getColor(R.color.color_0b0b0b_60))
                    // The list is cleared and refilled in place. notifyDataSetChanged then
                    // rebuilds the pager from the single new entry.
                    sourceEditDataList.clear()
                    sourceEditDataList.add(editorCacheInfo)
                    (rvColorSelector?.adapter as? ColorSelectAdapter)?.clearSelected()
                    // A gallery picture may be pinch-scaled, unlike a colour or texture background
                    // (see onScale).
                    isScale = true
                    imageEditAdapter?.notifyDataSetChanged()
                }
            }
        }
    }

    companion object {
        const val KEY_EXTRA_IS_DRAFT: String = "isDraft"

        const val KEY_HAS_TRANSITION: String = "has_enter_transition"

        private const val OPEN_LIGHT_EDITOR = false

        const val SHARE_IMAGE_TRANSITION_NAME: String = "imageTransitionName"
    }

    private var firstCreate = true
    private var mediaType: MEDIA_TYPE = MEDIA_TYPE.IMAGE

    // 0: camera, 1: gallery, -1: default
    private var fromPrePage = -1
    /**
     * widgetId of the text layer that is hidden while EditTextActivity edits it. The result
     * callback shows that layer again and resets this to -1.
     */
    private var currentClickTextWidgetId = -1
    /**
     * Last zoom reported by onScaleEnd. clipVideoWithScale treats 1.0 as not zoomed.
     */
    private var videoScale: Float = 1.0f
    private var isFirstPlayMusic = true
    /**
     * Main-looper handler whose pending callbacks and messages onDestroy drops.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Built on first use, and only if a context exists at that moment. A null first result is
     * cached, after which show and dismiss do nothing.
     */
    private val loadingDialog: LoadingDialog? by lazy {
        context?.let { LoadingDialog(it, true) }
    }

    /**
     * Paths taken from launch arguments. The image list entries come first; initData then appends
     * any single image path and the video path.
     */
    private var sourePathList: ArrayList<String> = arrayListOf()

    /**
     * clipX and clipY stay at -1 until onScrollEnd reports the clip offset of a scrolled video.
     */
    private var clipX: Float = -1f

    private var clipY: Float = -1f

    /**
     * Reports the live-photo toggle. switchLivePhotoSatus calls it after isShowLivePhoto already
     * holds the new state, so switching on reports "on".
     */
    private fun liveCardStatistic() {
        val properties = JSONObject()
        properties.put(
            "page",
            "PageEditPhoto"
        )
        properties.put("card", "live_card")
        properties.put("action_id", if (isShowLivePhoto) "on" else "off")
        StatisticUtils.onEventStatistic(
            "clickWidget",
            properties
        )
    }

    /**
     * The click reporters below all use event "clickWidget" on page "PageEditPhoto". They differ
     * only in card and, for the popup and live cards, action_id.
     */
    private fun addTextStatistic() {
        val properties = JSONObject()
        properties.put(
            "page",
            "PageEditPhoto"
        )
        properties.put("card", "edit_word_card")

        StatisticUtils.onEventStatistic(
            "clickWidget",
            properties
        )
    }

    private fun editTextCardStatistic() {
        val properties = JSONObject()
        properties.put(
            "page",
            "PageEditPhoto"
        )
        properties.put("card", "edit_text_card")
        StatisticUtils.onEventStatistic(
            "clickWidget",
            properties
        )
    }

    /**
     * isPressBack picks "back_card" for the back path and "rephotography_card" for the retake
     * button.
     */
    private fun backToCameraStatistic(isPressBack: Boolean) {
        val properties = JSONObject()
        properties.put(
            "page",
            "PageEditPhoto"
        )
        val card: String = if (isPressBack) {
            "back_card"
        } else {
            "rephotography_card"
        }
        properties.put("card", card)
        StatisticUtils.onEventStatistic(
            "clickWidget",
            properties
        )
    }

    /**
     * Sent from the discard dialog's negative button. confirmDiscardStatistic is the positive
     * button's counterpart.
     */
    private fun cancelDiscardStatistic() {
        val properties = JSONObject()
        properties.put(
            "page",
            "PageEditPhoto"
        )
        properties.put("card", "back_popup_card")
        properties.put("action_id", "cancel")
        StatisticUtils.onEventStatistic(
            "clickWidget",
            properties
        )
    }

    private fun confirmDiscardStatistic() {
        val properties = JSONObject()
        properties.put(
            "page",
            "PageEditPhoto"
        )
        properties.put("card", "back_popup_card")
        properties.put("action_id", "confirm")
        StatisticUtils.onEventStatistic(
            "clickWidget",
            properties
        )
    }

    /**
     * Sent after the filter toggle, once the new state has been stored in preferences.
     */
    private fun autoRepairStatistic() {
        val properties = JSONObject()
        properties.put(
            "page",
            "PageEditPhoto"
        )
        properties.put("card", "auto_repair_card")
        StatisticUtils.onEventStatistic(
            "clickWidget",
            properties
        )
    }

    /**
     * Reads launch arguments into fields, binds views, and sets the click, gesture and ratio
     * listeners. It must run before initData, because initImageEditLayout passes
     * videoScaleChangeListener to the adapter.
     */
    private fun initView(v: View) {
        needsEdit = arguments?.getBoolean("needs_edit", true) ?: true
        // Bundle.getFloat returns 0f for a missing key. The 0.75f fallback therefore applies only
        // when arguments itself is null.
        cutRatio = arguments?.getFloat("cut_ratio") ?: 0.75f
        imageTextureBase64 = arguments?.getString("texture") ?: ""
        isDraft = arguments?.getBoolean(KEY_EXTRA_IS_DRAFT, false) ?: false
        fromType = arguments?.getString(
            "from_type",
            FromType.NONE.value
        ) ?: FromType.NONE.value
        titleText = arguments?.getString("image_edit_title_text")
        componentType = arguments?.getString("component_type") ?: ""
        showDescribeText = arguments?.getBoolean("show_describe_text", false) ?: false

        // A UNITY_PUBLISH source forces the description on, whatever the argument said.
        if (fromType == FromType.UNITY_PUBLISH.value) {
            showDescribeText = true
        }
        btnResetTakePic = v.findViewById(R.id.iv_back)
        bottomSheet = v.findViewById(R.id.group_bottom)
        btnAddSticker = v.findViewById(R.id.btn_editor_add_sticker)
        btnAddText = v.findViewById(R.id.btn_editor_publish_picture_text)
        btnMusic = v.findViewById(R.id.btn_editor_publish_picture_music)
        btnPublish = v.findViewById(R.id.mbtn_editor_publish_picture_publish)
        ivRatio = v.findViewById(R.id.iv_ratio)
        btnTapToType = v.findViewById(R.id.tv_tap_to_type)
        flRemove = v.findViewById(R.id.fl_editor_remove)
        editLayoutViewPage = v.findViewById(R.id.vp2_edit_pic)

        // The stored auto-filter choice picks the open or closed button artwork before any user
        // action.
        val lastAutoFilterIsOpen = EditorPreferences.lastAutoFilterIsOpenByPhoto.get()
        showFilterButtonAnim(lastAutoFilterIsOpen, true)

        // Asks the Unity SnapshotService for a publish snapshot. When the reply body parses as
        // JSON, its publish_image path becomes the sticker button icon, with the default sticker
        // drawable shown on load error.
        UnityBridgeHelper.invokeUnityService(
            "SnapshotService", "CreatePublishSnapshot",
            ""
        ) { _, _, _, body ->
            body?.getJSONObject()?.run {
                val publishImage = this.getString("publish_image")
                btnAddSticker?.let { img ->
                    Handler(Looper.getMainLooper()).post {
                        Glide.with(img.context)
                            .load(publishImage)
                            .signature(FileModifiedKey(publishImage))
                            .error(R.drawable.ic_edit_add_sticker)
                            .into(img)
                    }
                }
            }
        }

        btnResetTakePic?.setOnSafeClickListener {
            backToCamera(isDraft)
        }

        btnAddText?.setOnSafeClickListener {
            addText()
        }

        btnTapToType?.setOnSafeClickListener {
            addText()
        }

        // Publish keeps the loading dialog up until getPublishData's callback. That callback
        // reports page 0's composite, drops the stored draft for userId, posts
        // CloseKitActivityEvent and finishes the activity.
        btnPublish?.setOnSafeClickListener {
            if (activity != null) {
                showLoadingDialog()
                getPublishData {
                    if (sourceEditDataList.size > 0) {
                        val info = sourceEditDataList[0]
                        val finalImagePath = info.compositeCacheInfo?.finalImagePath ?: ""
                        // isEmpty is true when the page has neither a picture path nor layers.
                        // Example: a plain colour background (the colour handler sets imagePath to
                        // null) with no text or stickers added.
                        val isEmpty = info.imagePath.isNullOrEmpty() && info.layers.isNullOrEmpty()
                        val imageEvent = PictureTextEditResultEvent(
                            listOf(PictureTextEditResultDataEvent(0, finalImagePath, cutRatio, isEmpty))
                        )
                        EventBus.getDefault().post(imageEvent)
                        hideLoadingDialog()
                        userId?.let { EditorDBHelper.remove(it) }
                        EventBus.getDefault().post(CloseKitActivityEvent())
                        activity?.finish()
                    }
                }
                // These two calls run as soon as getPublishData returns, without waiting for its
                // success callback.
                sendStatistic()
                stickerFinishScreenshotToUnity()
            }

        }

        // Tapping the root view closes the soft keyboard.
        v.setOnSafeClickListener {
            hideKeyboard()
        }

        btnLivePhoto?.setOnSafeClickListener {
            btnLivePhoto?.let { imageView ->
                if (!videoPath.isNullOrEmpty()) {
                    // Live toggling needs a video path; without one the tap does nothing.
                    switchLivePhotoSatus(imageView)
                }
            }
        }

        btnFilter?.setOnSafeClickListener {
            // The artwork gets !isSelected before the flip, so it already shows the new state. The
            // lines after the flip read the new isSelected.
            showFilterButtonAnim(!it.isSelected, true)
            it.isSelected = !it.isSelected
            // The new state is written to every page through reflection, pushed to the visible
            // page's fragment, and stored as the default for the next session.
            notifyPreviewList("isFilterSelected", it.isSelected)
            getCurrentImageEditFragment()?.notifyFilterSelected(it.isSelected)

            // 显示toast
            AppCompatToast.instance.showMsg(
                requireContext(),
                if (it.isSelected) R.string.content_shoting_camera_toast_aion
                else R.string.content_shoting_camera_toast_aioff
            )

            EditorPreferences.lastAutoFilterIsOpenByPhoto.set(it.isSelected)

            autoRepairStatistic()
        }

        btnAddSticker?.setOnSafeClickListener {
            showStickerItemDialog()
            addStickerClickStatistic()
        }

        videoScaleChangeListener = object : VideoScaleChangeListener {
            override fun onClick() {
                // A tap on the video opens the text editor only while the page has no layers. With
                // layers present, taps go through onLayerListener.
                if (!hasLayerItem()) {
                    goEditTextActivity(getLastEditTextBean())
                }
            }

            override fun onScaleBegin() {
            }

            override fun onScaleEnd(it: Float?) {
                if (it != null) {
                    videoScale = it
                }
            }

            // Records whether the video was scrolled, its new clip offsets and its displayed size.
            override fun onScrollEnd(
                isScroll: Boolean?,
                newClipX: Float?,
                newClipY: Float,
                displayVideoRealWidth: Float,
                displayVideoRealHeight: Float
            ) {
                hasScrolled = isScroll!!
                clipX = newClipX!!
                clipY = newClipY
                videoDisplayRealWidth = displayVideoRealWidth
                videoDisplayRealHeight = displayVideoRealHeight
            }
        }
        // Maps the chosen aspect to width over height: 3:4 gives 0.75, 1:1 gives 1, 4:3 gives
        // 1.333…, and anything else -1. The value goes to cutRatio, to every page's displayRatio
        // and to the current fragment.
        ivRatio?.setOnAspectRatioChangeListener { aspectRatio ->
            val ratio = when (aspectRatio) {
                BaseCamera.AspectRatioGroup.ratio3to4 -> 0.75f
                BaseCamera.AspectRatioGroup.ratio1to1 -> 1f
                BaseCamera.AspectRatioGroup.ratio4to3 -> 4f / 3
                else -> -1f
            }

            cutRatio = ratio
            notifyPreviewList("displayRatio", ratio)
            val fragment = getCurrentImageEditFragment()
            fragment?.setDisplayRatio(ratio)
            // Only a single camera shot still showing its original picture gets live-photo
            // handling. The switch shows, and keeps its selection, only when the layout's display
            // style equals the new ratio. Example: a 0.75 shot switched to 1 hides the switch and
            // turns live off.
            if (fromPrePage == 0 && imagePath != null && sourceEditDataList.size == 1 && imagePath == sourceEditDataList.first().imagePath) {
                btnLivePhoto?.isVisible = (getCurrentImageEditLayout()?.getDisPlayStyle() == ratio)
                isShowLivePhoto = if (getCurrentImageEditLayout()?.getDisPlayStyle() == ratio) {
                    btnLivePhoto?.isSelected ?: false
                } else {
                    false
                }
            }
        }
        // changeView sizes the pager now. updateIvRatio is posted, so it runs after the next
        // layout pass.
        changeView()
        rvColorSelector?.post {
            updateIvRatio(cutRatio)
        }

        // 初始化图片背景颜色选择
        initImageBackgroundColorItem()

        // 初始化底部选择器
        (rvColorSelector?.layoutManager as LinearLayoutManager).orientation = LinearLayoutManager.HORIZONTAL

        // The cast above requires the XML to set a LinearLayoutManager, which is made horizontal
        // before this adapter is attached. Once laid out, the adapter selects index
        // currentPosition, which is 0 here. That selects the texture entry if present, otherwise
        // the first palette colour.
        rvColorSelector?.adapter = ColorSelectAdapter(colorSelectItems) { selectItem ->
            rvColorSelector?.post {
                // Without a texture, a colour item gives a plain ColorDrawable; with one, it tints
                // the texture. The texture item shows the texture untouched. Afterwards the hint
                // takes the item's text colour, and page 0's imagePath is cleared so the chosen
                // background takes the place of any picture.
                context?.let {
                    // Colour and texture backgrounds are not pinch-scaled (see onScale).
                    isScale = false
                    if (selectItem.isColorButtons) {
                        if (imageTextureBase64.isEmpty() || imageTextureBase64 == "null") {
                            // 没有背景纹理时使用纯色背景
                            val colorDrawable = ColorDrawable(selectItem.color)
                            getCurrentImageEditLayout()?.setData(colorDrawable)
                        } else {
                            // 有背景纹理时对纹理着色
                            val baseBitmap =
                                BitmapUtils.getFileDrawable(imageTextureBase64) ?: return@let
                            getCurrentImageEditLayout()?.setCustomTintData(baseBitmap, selectItem.color)
                        }
                    } else {
                        // 使用原始背景纹理
                        val bitmap = BitmapUtils.getFileDrawable(imageTextureBase64) ?: return@let
                        // If the texture cannot be decoded, return@let skips the layout update.
                        // The hint colour and the cleared imagePath that follow still apply.
                        getCurrentImageEditLayout()?.setCustomData(bitmap)
                    }
                }

                // 修改按钮文字颜色
                btnTapToType?.setTextColor(selectItem.textColor)
                // 清除图片路径，以当前背景为准
                sourceEditDataList.first().imagePath = null
            }
        }.also { adapter ->
            rvColorSelector?.post { adapter.selectColor(currentPosition) }
        }
    }

    /**
     * 初始化底部背景配色item
     */
    private fun initImageBackgroundColorItem() {
        // Rebuilds the swatch list. With a texture, a preselected texture entry comes first, then
        // one entry per colour of R.array.color_edit_text_picture_bg; black swatches get a white
        // unselected border. Example: a texture plus five colours gives six items, with index 0
        // selected.
        colorSelectItems.clear()
        if (!TextUtils.isEmpty(imageTextureBase64) && imageTextureBase64 != "null") {
            colorSelectItems.add(ColorSelectItem(isSelect = true, isColorButtons = false))
        }
        val colors = resources.getIntArray(R.array.color_edit_text_picture_bg)
        colors.forEach { color ->
            if (color == Color.BLACK) {
                colorSelectItems.add(ColorSelectItem(color = color, unSelectBorderColor = R.color.white))
            } else {
                colorSelectItems.add(ColorSelectItem(color = color))
            }
        }
    }

    /**
     * Picks a style for a new text layer: a clone of the newest text layer's bean. When no text
     * layer exists, it falls back to the bean stored as JSON in preferences; with neither, the
     * result is null.
     */
    private fun getLastEditTextBean(): EditTextBean? {
        var editTextBean: EditTextBean? = getCurrentImageEditLayout()?.layerContentLayout?.getLastTextLayer()?.editTextBean?.clone()
        if (editTextBean == null) {
            val lastEditTextBean = EditorPreferences.lastEditTextBean.get()
            if (!TextUtils.isEmpty(lastEditTextBean)) {
                editTextBean = GsonUtils.gson.fromJson(lastEditTextBean, EditTextBean::class.java)
            }
        }
        // Clearing the text and setting widgetId to 0 turns the style into a new layer. The editor
        // result adds layers whose widgetId is 0 and updates all others.
        editTextBean?.text = ""
        editTextBean?.widgetId = 0
        return editTextBean
    }

    private fun clipVideoWithScale(
        videoPath: String?,
        baseBitmap: Bitmap? = null,
        success: ((String) -> Unit)? = null,
        failed: ((String) -> Unit)? = null,
        process: ((Float) -> Unit)? = null
    ) {
        if (sourceEditDataList.isEmpty()) return
        val info = sourceEditDataList[0]

        val originWidth = info.videoOriginalWidth
        val originHeight = info.videoOriginalHeight
        // Returns early when the source aspect equals the page's displayRatio, the layout shows
        // that ratio, and no zoom was applied. Example: a 1080×1440 video (0.75) on a 0.75 page at
        // scale 1.0.
        if (originWidth.toFloat() / originHeight.toFloat() == info.displayRatio && getCurrentImageEditLayout()?.getDisPlayStyle() == info.displayRatio && videoScale == 1.0f) {
            return
        }
        if (originWidth.toFloat() / info.displayRatio > originHeight.toFloat()) {
            info.displayRatio
        }
    }

    /**
     * Lays out the editing area. The pager fills the width at a cutRatio:1 aspect, and a Space
     * mirrors its layout params with side margins. The remove area is pinned to the parent bottom
     * and centred horizontally.
     */
    private fun changeView() {
        editLayoutViewPage?.let {
            it.layoutParams = (it.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                width = ConstraintLayout.LayoutParams.MATCH_PARENT
                // A cutRatio of 0.75 gives "0.75:1", that is width to height 3:4.
                dimensionRatio = cutRatio.toString() + ":1"
            }
        }
        val margin = DensityUtil.dp2px(32f)
        val screenHeight = DensityUtil.getScreenHeight()
        // The offset is half of: 88% of the screen height, minus a 3:4 layout as wide as the
        // screen less 32 dp, minus 94 dp of bars. Example at density 3 on 1080×2400: margin 96,
        // layout 984×1312, available 2112, bars 282, remaining 518, offset 259 px.
        val availableHeight = screenHeight * 0.88
        val layoutWidth = DensityUtil.getScreenWidth() - margin
        val layoutHeight = layoutWidth / 0.75
        val layout = view?.findViewById<ConstraintLayout>(R.id.cl_editor_publish_root)
        val topBottomHeight = DensityUtil.dp2px(94f) // 顶部底部高度
        val remainingHeight = availableHeight - layoutHeight - topBottomHeight
        val verticalGuidelineBottomOffset = (remainingHeight / 2).toInt()

        // Copies layout-param sizes, not measured ones. Width is MATCH_PARENT from the block
        // above; height is whatever the XML set.
        val space = editLayoutViewPage?.layoutParams as ConstraintLayout.LayoutParams

        // 获取 Space 控件的布局参数
        val spaceView = requireView().findViewById<Space>(R.id.space_edit)
        val spaceParams =
            (spaceView.layoutParams as ConstraintLayout.LayoutParams)
                .apply {
                    // 将 Space 的尺寸设置为中间容器的尺寸
                    height = space.height
                    width = space.width
                    setMargins(
                        margin / 2,
                        0,
                        margin / 2,
                        0
                    )
                }

        // 应用布局参数到 Space 控件
        spaceView.layoutParams = spaceParams

        layout?.let {
            val constraintSet = ConstraintSet()
            // clone copies the current constraints, so applying the set changes only the remove
            // area's bottom, left and right links.
            constraintSet.clone(it)

            constraintSet.connect(
                R.id.fl_editor_remove,
                ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM,
                verticalGuidelineBottomOffset
            )

            constraintSet.connect(R.id.fl_editor_remove, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
            constraintSet.connect(R.id.fl_editor_remove, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)

            // 应用所有修改
            constraintSet.applyTo(it)
        }
    }

    /**
     * Pauses any video before the text editor opens. The editor launches only when a page layout
     * exists, but the click is reported either way.
     */
    private fun addText() {
        getCurrentImageEditFragment()?.notifyVideoState(VideoState.PAUSE)
        if (getCurrentImageEditLayout() != null) {
            goEditTextActivity(getLastEditTextBean())
        }
        addTextStatistic()
    }

    /**
     * Hides every control except the picture while a layer is dragged or text is edited, and
     * pauses video. showViewExceptImage undoes it.
     */
    private fun hideViewExceptImage() {
        if (mediaType == MEDIA_TYPE.VIDEO) {
            btnMute?.makeGone()
        }
        btnResetTakePic?.makeGone()
        ivRatio?.makeGone()
        btnAddText?.makeGone()
        btnTapToType?.makeGone()
        btnMusic?.makeGone()
        btnPublish?.makeGone()
        btnLivePhoto?.makeGone()
        btnAddSticker?.makeGone()
        btnFilter?.makeGone()
        getCurrentImageEditFragment()?.notifyVideoState(VideoState.PAUSE)
    }

    /**
     * Restores the controls after editing. The ratio and filter buttons stay hidden, and text
     * controls return only when editing is allowed. The tap-to-type hint returns only while the
     * page has no layers.
     */
    private fun showViewExceptImage() {
        getCurrentImageEditFragment()?.showLayerContentLayout()
        btnResetTakePic?.makeVisible()
        ivRatio?.makeGone()
        if (needsEdit) {
            getCurrentImageEditLayout()?.etDesc?.makeVisible()
            btnAddText?.makeVisible()
            btnAddSticker?.makeVisible()

            if (!hasLayerItem()) {
                btnTapToType?.makeVisible()
            } else {
                btnTapToType?.makeGone()
            }
        }
        btnPublish?.makeVisible()
        btnFilter?.makeGone()
        showLivePhotoSwitchVisible()
    }

    private fun showLivePhotoSwitchVisible() {
        if (sourceEditDataList.isEmpty()) return
        // Acts only on an image page that has a companion video. The switch is shown for a single
        // page taken by the camera (fromPrePage 0), and only when the fragment allows it.
        if (sourceEditDataList[0].mediaType == MEDIA_TYPE.IMAGE && !videoPath.isNullOrEmpty()) {
            btnLivePhoto?.visibility =
                if ((getCurrentImageEditFragment()?.btnLivePhotoVisible() ?: false) &&
                    sourceEditDataList.size == 1 && sourceEditDataList[0].fromPrePage == 0
                ) View.VISIBLE else View.GONE
        }
    }

    private fun showLoadingDialog() {
        // Dismissing first means repeated calls show one dialog rather than stacking shows.
        hideLoadingDialog()
        loadingDialog?.show()
    }

    internal fun hideLoadingDialog() {
        loadingDialog?.dismiss()
    }

    private fun showRemoveFragment() {
        // commitAllowingStateLoss lets the overlay change go through even after the activity saved
        // its state, where commit would throw.
        removeFragment = ImageFunctionRemoveFragment.newFragmentWithMargin(0f, false)
            .withAnimationMode(AnimMode.FADE_IN_OUT)
        childFragmentManager.beginTransaction()
            .add(R.id.fl_editor_remove, removeFragment!!)
            .commitAllowingStateLoss()
    }

    /**
     * Needs the removeFragment set by showRemoveFragment. onLayerListener calls this only while
     * its isShow flag says the overlay is up.
     */
    private fun hideRemoveFragment() {
        childFragmentManager.beginTransaction()
            .remove(removeFragment!!)
            .commitAllowingStateLoss()
        removeFragment = null
    }

    /**
     * With backPressed set, an open light editor consumes the back press first. Otherwise a
     * non-cancellable discard dialog asks for confirmation.
     */
    override fun backToCamera(backPressed: Boolean) {
        if (backPressed) {
            if (onBackPressed()) {
                return
            }
        }
        SystemDialog.create(childFragmentManager)
            .setTitle(getString(R.string.content_shoting_edit_discard_popup_title))
            .setContent(getString(R.string.content_shoting_edit_discard_popup_text))
            .setNegative(getString(R.string.global_popupbutton_general_center_think))
            .setPositive(getString(R.string.content_shoting_edit_discard_popup_forgo))
            .setCanCancelable(false)
            .showCancelView(false).setRequestCode(-1)
            .setListener(object : OnDialogNegativeListener {
                // Keeping the edit reports cancel and posts NAPhotoBackNotification with isClose
                // true.
                override fun onNegativeButtonClicked(requestCode: Int) {
                    cancelDiscardStatistic()
                    val data = JSONObject().apply {
                        put("isClose", true)
                    }
                    val event = XBaseEvent("NAPhotoBackNotification", data.toString())
                    XEventService.postEvent(event)
                }
            }).setListener(object : OnDialogPositiveListener {
                // Discarding reports confirm and posts an empty PictureTextEditResultEvent, so
                // listeners receive no pictures. It then leaves and posts NAPhotoBackNotification
                // with isClose false.
                override fun onPositiveButtonClicked(requestCode: Int) {
                    confirmDiscardStatistic()
                    val imageEvent = PictureTextEditResultEvent(listOf())
                    EventBus.getDefault().post(imageEvent)
                    realBackToCamera(backPressed)
                    val data = JSONObject().apply {
                        put("isClose", false)
                    }
                    val event = XBaseEvent("NAPhotoBackNotification", data.toString())
                    XEventService.postEvent(event)
                }
            }).show(activity)
    }

    /**
     * Tells Unity the sticker screenshot is finished, reports the exit, stops music and clears
     * state before leaving. Drafts and non-camera sources go back through the activity; a camera
     * shot finishes it.
     */
    private fun realBackToCamera(isPressBack: Boolean) {
        stickerFinishScreenshotToUnity()
        backToCameraStatistic(isPressBack)
        audioPlayObserver?.stopNow()
        clearData()
        if (isDraft || fromPrePage != 0) {
            if (!isAdded) return
            (activity as? ComponentActivity)?.onBackPressed()
        } else {
            activity?.finish()
        }
    }

    /**
     * Acts only in the demo application. There it deletes the video file when the source was the
     * camera, posts ClosePublishActivityEvent and finishes the activity.
     */
    private fun backToAppMainActivity() {
        activity?.let {
            if (AppUtils.isDemoApplication(it)) {
                if (fromPrePage == 0) {
                    FileUtils.deletedFile(videoPath)
                }
                EventBus.getDefault().post(ClosePublishActivityEvent())
                activity?.finish()
            }
        }
    }

    /**
     * Undoes onCreate's EventBus registration and drops pending handler work. It removes the
     * enter-transition listener while still attached, destroys the page video and releases
     * imageProcess.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        handler.removeCallbacksAndMessages(null)
        if (isAdded) {
            requireActivity().window?.sharedElementEnterTransition?.removeListener(enterAnimListener)
        }
        getCurrentImageEditFragment()?.notifyVideoState(VideoState.DESTROY)
        imageProcess.release()
    }

    /**
     * Resets per-edit state before returning to the camera: paths, music and live flags, the
     * adapter's pages and the stored draft for userId. BackToCameraEvent is posted last, after the
     * video has been stopped.
     */
    private fun clearData() {
        firstCreate = false
        imagePath = null
        videoPath = null
        imageOrientation = 0
        isFirstPlayMusic = true
        isMusicPreparing = false
        isShowLivePhoto = false
        imageEditAdapter?.clearData()
        userId?.run { EditorDBHelper.remove(this) }
        userId = null
        getCurrentImageEditFragment()?.notifyVideoState(VideoState.STOP)
        getCurrentImageEditLayout()?.playerView?.makeGone()
        currentSelectedMusic = null
        isInitMusic = false
        lastImageMatrix = null
        btnFilter?.makeGone()
        animFilter?.makeGone()

        EventBus.getDefault().post(BackToCameraEvent())
    }

    /**
     * Returns null when no pages exist or the fragment at currentPosition is not an
     * ImageEditFragment. Callers chain with ?., so an empty editor turns their work into no-ops.
     */
    private fun getCurrentImageEditFragment(): ImageEditFragment? {
        if (sourceEditDataList.size > 0) {
            return imageEditAdapter?.getFragmentByPosition(currentPosition) as? ImageEditFragment
        }
        return null
    }

    /**
     * Same lookup as above, one level further down to the page's ImageEditLayout.
     */
    private fun getCurrentImageEditLayout(): ImageEditLayout? {
        if (sourceEditDataList.size > 0) {
            return (imageEditAdapter?.getFragmentByPosition(currentPosition) as? ImageEditFragment)
                ?.getCurrenImageEditLayout()
        }
        return null
    }

    /**
     * The millisecond timestamp in the file name keeps successive cover files apart.
     */
    private fun getCoverImageTempFilePath() = FileUtils.getImageExternalFilesDir(
        YacBaseApplication.getContext(),
        "videoWithTextCoverImage_" + System.currentTimeMillis() + ".jpg"
    )

    /**
     * Suspends until an IO coroutine has read the MediaStore DATA column of the newest image by
     * DATE_ADDED. No rows, a null cursor or a SecurityException resume with null.
     */
    private suspend fun getLastImageFromGallery(context: Context): String? = suspendCoroutine { continuation ->
        CoroutineScope(Dispatchers.IO).launch {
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
                        lastImagePath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA))
                    }
                }
            } catch (e: SecurityException) {
                lastImagePath = null
            }
            continuation.resume(lastImagePath)
        }
    }

    /**
     * Runs when EditTextActivity returns, and shows the hidden text layer again whatever the
     * result. On RESULT_OK, widgetId 0 adds a new layer (only when the text is non-empty), and any
     * other id updates the existing layer.
     */
    private val launchEditTextForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            getCurrentImageEditLayout()?.layerContentLayout?.showItemLayer(currentClickTextWidgetId)
            currentClickTextWidgetId = -1
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.extras?.let { bundle ->
                    bundle.getParcelable<EditTextBean>("text_info")?.let { textBean ->
                        if (textBean.widgetId == 0) {
                            if (!TextUtils.isEmpty(textBean.text)) {
                                getCurrentImageEditLayout()?.layerContentLayout?.addTextLayer(textBean)
                            }
                        } else {
                            getCurrentImageEditLayout()?.layerContentLayout?.updateTextLayer(textBean)
                        }
                    }
                }
                // Saved before the controls return, so sourceEditDataList holds the new layers.
                save()
            }
            // Controls come back on cancel too. layerContentLayoutUpperLevel is then reset, so
            // later gestures restore the controls again.
            showViewExceptImage()
            // 重置回上下文
            layerContentLayoutUpperLevel = false
        }

    /**
     * Returns from the description editor. Controls come back first; on RESULT_OK the "content"
     * extra becomes the description text and is saved.
     */
    private val launchEditDescForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            showViewExceptImage()
            if (result.resultCode == Activity.RESULT_OK) {
                val content = result.data?.extras?.getString("content")

                getCurrentImageEditLayout()?.etDesc?.text = content
                save()
            }
        }

    private val enterAnimListener = object : TransitionListenerAdapter() {
        override fun onTransitionEnd(transition: Transition) {
            // After the shared-element enter transition, the top buttons fade in only for a
            // gallery source (fromPrePage 1).
            if (fromPrePage == 1) {
                playTopViewAnimation()
            }
        }
    }

    private val onLayerListener = object : LayerLayout.OnLayerListener {
        // True while the remove overlay is up for the current drag. The first drag event on a
        // layer sets it, and gesture up clears it.
        private var isShow = false

        override fun onClick(layerItemView: LayerItemView?) {
            layerItemView?.let {
                // A text layer is hidden only when the editor actually launched. A debounced tap
                // returns false and leaves it visible.
                if (it is TextLayerItemView && goEditTextActivity(it.editTextBean)) {
                    getCurrentImageEditLayout()?.layerContentLayout?.hideItemLayer(it)
                }
            }
            // Every tapped layer also gets its own onClick. A tap on empty space (null) starts a
            // new text layer.
            layerItemView?.onClick()
            if (layerItemView == null) {
                goEditTextActivity(getLastEditTextBean())
            }
        }

        override fun onDoubleTranslate(
            layerItemView: LayerItemView?,
            e1: MotionEvent?,
            e2: MotionEvent?,
            distanceX: Float,
            distanceY: Float
        ) {
            // Two-finger drags on empty space are ignored. On a layer, the first event only hides
            // the controls and raises the overlay; later events animate the layer against the
            // remove area.
            if (layerItemView == null) return
            hideViewExceptImage()
            if (!isShow) {
                showRemoveFragment()
                isShow = true
                return
            }
            val itemOutOfBoundary =
                getCurrentImageEditLayout()?.layerContentLayout?.itemOutOfBoundary(layerItemView) ?: false
            // The animation API takes a View, so layers that are not Views are skipped.
            if (layerItemView !is View) return
            (removeFragment as? ImageFunctionRemoveFragment)?.onDoubleTabScaleAnimation(
                layerItemView,
                itemOutOfBoundary,
                (e1?.rawX ?: 0f).toInt() to (e1?.rawY ?: 0f).toInt(),
                (e2?.rawX ?: 0f).toInt() to (e2?.rawY ?: 0f).toInt()
            )
        }

        override fun onGestureUp(layerItemView: LayerItemView?, event: MotionEvent) {
            // On release after a drag with the overlay up, the layer is deleted when it ends
            // inside the remove area or outside the layout bounds. Sticker deletions are reported
            // by photoId. Otherwise the layer springs back, and the overlay is removed in both
            // cases.
            if (layerItemView is View && isShow) {
                isShow = false
                (removeFragment as? ImageFunctionRemoveFragment)?.let { removeView ->
                    removeView.removeAllAnimator()
                    val itemOutOfBoundary =
                        getCurrentImageEditLayout()?.layerContentLayout?.itemOutOfBoundary(layerItemView) ?: false
                    if (!removeView.isInRemoveRegion(layerItemView, event.rawX, event.rawY) && !itemOutOfBoundary) {
                        removeView.resetScaleAnimation(true)
                    } else {
                        getCurrentImageEditLayout()?.layerContentLayout?.removeItemLayer(layerItemView)
                        (layerItemView as? ImageLayerItemView)?.let {
                            pressDeleteStickerStatistic(photoId = it.photoId)
                        }
                    }
                    removeView.hideRemoveView()
                }
                hideRemoveFragment()
            }
            // Controls stay hidden while the text editor is open. save runs after every gesture
            // release.
            if (layerContentLayoutUpperLevel != true) {
                showViewExceptImage()
            }
            save()
            // Ends a long-press live preview by hiding its video.
            if (isLongPressedLivePhoto) {
                isLongPressedLivePhoto = false
                getCurrentImageEditFragment()?.hideVideo()
            }
        }

        override fun onLongPress(layerItemView: LayerItemView?) {
            // Long-pressing empty space triggers the page fragment's own long-click action.
            // Long-pressing a layer hides the controls ahead of a drag.
            if (layerItemView == null) {
                getCurrentImageEditFragment()?.performLongClickAction()
            } else {
                hideViewExceptImage()
            }
        }

        override fun onRotate(layerItemView: LayerItemView?, deltaAngle: Float, px: Float, py: Float) {
        }

        override fun onScale(layerItemView: LayerItemView?, deltaScale: Float, px: Float, py: Float) {
            // A pinch on empty space scales the picture only when live is off and isScale allows
            // it. The new matrix is saved at each step.
            if (layerItemView == null && !isShowLivePhoto && isScale) {
                getCurrentImageEditLayout()?.imageView?.postScale(deltaScale, px, py)
                save()
            }
        }

        override fun onTranslate(
            layerItemView: LayerItemView?,
            event: MotionEvent?,
            distanceX: Float,
            distanceY: Float
        ) {
            // A one-finger drag on empty space pans the picture unless live is on. On a layer, the
            // first event hides the controls and raises the overlay, and later events move the
            // layer against the remove area.
            if (layerItemView == null) {
                if (!isShowLivePhoto) {
                    getCurrentImageEditLayout()?.imageView?.postTranslate(distanceX, distanceY)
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
                getCurrentImageEditLayout()?.layerContentLayout?.itemOutOfBoundary(layerItemView) ?: false
            if (layerItemView !is View) return
            (removeFragment as? ImageFunctionRemoveFragment)?.onScaleAnimation(
                layerItemView,
                event?.rawX ?: 0f,
                event?.rawY ?: 0f,
                itemOutOfBoundary
            )
        }
    }

    /**
     * One entry per page, indexed by currentPosition. Replacing entries here must be followed by
     * imageEditAdapter.notifyDataSetChanged for the pager to show them.
     */
    private var sourceEditDataList: ArrayList<EditorCacheInfo> = arrayListOf()

    /**
     * Takes entry 1 of MaterialManager's parsed service data and gives its strength the slider
     * default. It then swaps script and scriptConfig for their back variants. Any exception,
     * including a list shorter than two entries, is printed and leaves null.
     */
    private val assetFilter by lazy {
        var filterItem: FilterDataItem? = null
        try {
            val json = MaterialManager.run {
                parseServiceData(getServiceJson())
            }
            if (json != null) {
                filterItem = json[1]
            }
            filterItem?.let { item ->
                item.config?.strength?.`default` = MaterialManager.getSeekBarDefault(item)
            }
            filterItem?.script = filterItem?.scriptBack
            filterItem?.scriptConfig = filterItem?.scriptConfigBack
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        filterItem
    }

    /**
     * Reading assetFilter here makes the lazy block run during construction. setImagePath can
     * replace the value later.
     */
    private var filter: FilterDataItem? = assetFilter

    /**
     * Released in onDestroy.
     */
    private val imageProcess = ImageProcess()

    /**
     * Read from "needs_edit" with a default of true. False hides the text, sticker and filter
     * controls.
     */
    private var needsEdit = true

    /**
     * Copied into each new page. While it is true, needEditViewState hides the filter button.
     */
    private var isFixEditRatio = true

    /**
     * Width over height of the crop, 0.75 for 3:4. It is read from "cut_ratio" and changed by the
     * ratio picker and the ratio listener.
     */
    private var cutRatio = 0.75f

    /**
     * Passed to BitmapUtils.getFileDrawable for the texture background. An empty string or the
     * text "null" means no texture.
     */
    private var imageTextureBase64: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Makes the status bar transparent with dark icons and hides the navigation bar while this
        // fragment is shown.
        ImmersionBar.with(this).transparentStatusBar().fitsSystemWindows(true)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).statusBarDarkFont(true).init()
        // userId keys the stored editor draft. It is "0" when no login data is available.
        userId =
                SimpleHttpClient.instance.localKitListener?.getCurrentLoginData()?.uid ?: "0"
        // 提前注册图库结果回调
        galleryLauncher
        // Pairs with the unregister in onDestroy, and lets onSelectedPicture receive
        // GalleryResultEvent.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.layout_editor_publish_text_picture_fragment, container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must come before initData; see videoScaleChangeListener.
        initView(view)
        initData()
    }

    private fun initData() {
        if (fromPrePage == -1) {
            // Read only while the field is still -1, from "from_where", with 0 (camera) when the
            // key is absent.
            fromPrePage = arguments?.getInt("from_where", 0) ?: 0
        }

        // Image path order: the first entry of "image_path_key_list", else "image_path_key";
        // "video_path_key" is read in addition. Example: list ["a.jpg"] plus video "v.mp4" gives
        // imagePath "a.jpg", videoPath "v.mp4" and sourePathList ["a.jpg", "v.mp4"].
        if (arguments?.containsKey("image_path_key_list") == true) {
            sourePathList = arguments?.getStringArrayList("image_path_key_list") ?: sourePathList
            if (sourePathList.size > 0) {
                val firstImagePath = sourePathList[0]
                if (!TextUtils.isEmpty(firstImagePath)) {
                    imagePath = firstImagePath
                }
            }
        }
        if (imagePath.isNullOrEmpty()) {
            val fetchImagePath: String? =
                    arguments?.getString("image_path_key")
            if (!TextUtils.isEmpty(fetchImagePath)) {
                fetchImagePath?.run {
                    sourePathList.add(fetchImagePath)
                }
                imagePath = fetchImagePath
            }
        }
        if (videoPath.isNullOrEmpty()) {
            val fetchVideoPath = arguments?.getString("video_path_key")
            if (!TextUtils.isEmpty(fetchVideoPath)) {
                if (fetchVideoPath != null) {
                    sourePathList.add(fetchVideoPath)
                }
                videoPath = fetchVideoPath
            }
        }

        hasTransition = arguments?.getBoolean(KEY_HAS_TRANSITION, false) ?: false

        // The page is built before needEditViewState sets button visibility.
        initImageEditLayout()
        needEditViewState()

        // Opens a photo-only picker with preview and a camera entry, passing the texture string
        // along. The result comes back through galleryLauncher; with no MediaAbilityService
        // registered, the tap does nothing.
        ivGallerySelect?.setOnSafeClickListener {
            if (activity != null) {
                val mediaAbilityService =
                        (zap.of("MediaAbilityService") as IMediaAbilityService?)
                if (mediaAbilityService != null) {
                    mediaAbilityService.startActivityForResult(
                            "recent_gallery_pick_with_result", Bundle().apply {
                        putBoolean("showBottomPreview", true)
                        putBoolean("showDeleteIcon", false)
                        putBoolean("showSelectedCount", true)
                        putBoolean("onlyPhoto", true)
                        putBoolean("showCamera", true)
                        putString("texture", imageTextureBase64)
                    }, galleryLauncher
                    )
                }
            }
        }
    }

    /**
     * Creates the single starting page from the current cutRatio, isFixEditRatio and fromPrePage.
     * It hands sourceEditDataList, both gesture listeners and this fragment to the adapter.
     */
    private fun initImageEditLayout() {
        // viewPage data
        val editorCacheInfo = EditorCacheInfo()
        editorCacheInfo.cutRatio = cutRatio
        editorCacheInfo.isFixEditRatio = isFixEditRatio
        editorCacheInfo.fromPrePage = fromPrePage
        sourceEditDataList.add(editorCacheInfo)

        val adapter = ImageEditAdapter(
            childFragmentManager,
            sourceEditDataList,
            onLayerListener,
            videoScaleChangeListener,
            this,
            false
        )
        imageEditAdapter = adapter
        editLayoutViewPage?.adapter = adapter
        editLayoutViewPage?.currentItem = currentPosition
        editLayoutViewPage?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                currentPosition = position
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    /**
     * When needsEdit is false, the text, sticker and filter controls are hidden. When true, text
     * and sticker controls show, and the filter shows only when the ratio is not fixed. The ratio
     * picker is hidden in both cases.
     */
    private fun needEditViewState() {
        if (!needsEdit) {
            btnFilter?.makeGone()
            btnAddText?.makeGone()
            btnTapToType?.makeGone()
            btnAddSticker?.makeGone()
        } else {
            btnFilter?.isVisible = !isFixEditRatio
            btnAddText?.makeVisible()
            btnTapToType?.makeVisible()
            btnAddSticker?.makeVisible()
        }
        ivRatio?.visibility = View.GONE
    }

    // 通过反射把同一字段值同步到所有页面数据
    private fun notifyPreviewList(name: String, value: Any) {
        for (info in sourceEditDataList) {
            // Sets the named field on every page through reflection. getDeclaredField searches
            // only EditorCacheInfo's own class and throws NoSuchFieldException for an unknown
            // name. set throws when the value's type does not fit the field. Callers pass
            // isFilterSelected, displayRatio, isShowLivePhoto and lastImageMatrix.
            val declaredField: Field = info.javaClass.getDeclaredField(name)
            declaredField.isAccessible = true
            declaredField.set(info, value)
        }
    }

    private fun checkEnd(): Boolean {
        // True once every page has counted. Example: 2 pages need endCount 2.
        return endCount >= sourceEditDataList.size
    }

    /**
     * Composites the current page first. Each other page still in state 0 is marked 1 and
     * composited; each completion, and each page already in state 2, adds one to endCount. success
     * fires when all pages have counted. The current page can only count through the state-2
     * branch. Example: page 0 current at state 2 and page 1 at state 0 give a count of 1 after the
     * loop; page 1's callback makes it 2 and calls success.
     */
    fun getPublishData(success: () -> Unit) {
        endCount = 0
        val currentInfo = sourceEditDataList[currentPosition]
        getCurrentImageEditFragment()?.createCurrentImageEditPic {
            sourceEditDataList.forEachIndexed { index, info ->
                if (info.compositeState == 0 && index != currentPosition) {
                    info.compositeState = 1
                    // Other pages are rendered at the current page's image view width and height.
                    getCurrentImageEditLayout()?.imageView?.height?.let { height ->
                        getCurrentImageEditLayout()?.imageView?.width?.let { width ->
                            getCurrentImageEditFragment()?.createImageEditLayout(true, info, width, height) {
                                endCount++
                                if (checkEnd()) {
                                    success()
                                }
                            }
                        }
                    }
                } else if (info.compositeState == 2) {
                    endCount++
                    if (checkEnd()) {
                        success()
                    }
                }
            }
        }
    }

    /**
     * Without BaseContext initialised, the dialog closes and the callback runs at once. Otherwise,
     * on IO, the demo application saves the first image and inserts the first video for
     * non-gallery sources. The chosen music id is stored, empty when none, and back on the main
     * thread the dialog closes and the callback runs.
     */
    private fun publishSuccess(
        publishData: PublishData,
        isFromGallery: Boolean,
        isImageCrop: Boolean,
        callback: () -> Unit
    ) {
        if (!BaseContext.isInitialed()) {
            hideLoadingDialog()
            callback.invoke()
            return
        }
        lifecycleScope.launch(Dispatchers.IO) {
            activity?.let {
                if (AppUtils.isDemoApplication(it) && !isFromGallery) {
                    val videoData = publishData.videos?.takeIf { videos -> videos.isNotEmpty() }?.first()
                    MediaSaver.savePicture(
                        BaseContext.getContext(),
                        BitmapFactory.decodeFile(publishData.images!![0].rawFile),
                        null,
                        true
                    )
                    videoData?.rawVideo?.let { rawVideo ->
                        MediaSaver.insertVideoToCollection(BaseContext.getContext(), rawVideo)
                    }
                }
            }
            EditorPreferences.lastSelectedMusicId.set(publishData.music?.id ?: "")
            withContext(Dispatchers.Main) {
                hideLoadingDialog()
                callback.invoke()
            }
        }
    }

    /**
     * Builds image and video model arrays from PublishData. It ships them through the xevent
     * service as kOpenPagePostPreviewNotification, with an empty titleText.
     */
    private fun openPagePostPreview(data: PublishData) {
        val imageModels = JSONArray()
        data.images?.forEach { image ->
            val item = JSONObject()
            item.put("compositedImagePath", image.containTextFile)
            item.put("imageWidth", image.imageWidth)
            item.put("imageHeight", image.imageHeight)
            item.put("originImagePath", image.rawFile)
            imageModels.put(item)
        }
        val videoModels = JSONArray()
        data.videos?.forEach { video ->
            val item = JSONObject()
            item.put("compositedVideoPath", video.containTextVideo)
            item.put("videoWidth", video.videoWidth)
            item.put("videoHeight", video.videoHeight)
            item.put("originVideoPath", video.rawVideo)
            item.put("duration", video.duration)
            item.put("previewImagePath", video.coverImage)
            videoModels.put(item)
        }
        val body = JSONObject()
        body.put("imageModels", imageModels)
        body.put("videoModels", videoModels)
        body.put("titleText", "")
        body.put("componentType", componentType)
        // A null previousPage argument leaves the key out, since JSONObject.put with null removes
        // it.
        body.put("previousPage", arguments?.getString("previousPage"))
        body.put(
            "fromType",
            if (fromType == FromType.SHARE_TO_MOMENTS.value) "ShareToMoments" else "ShareBon"
        )
        val params = JSONObject()
        params.put("name", "kOpenPagePostPreviewNotification")
        params.put("body", body)
        ZapTicket("xevent").withAction("postEvent").withServiceParams(params).ship()
    }

    /**
     * Fades the back, text, music and publish buttons in over 200 ms at a constant rate.
     */
    private fun playTopViewAnimation() {
        btnResetTakePic?.animateAlphaIn(duration = 200L, interpolator = LinearInterpolator())
        btnAddText?.animateAlphaIn(duration = 200L, interpolator = LinearInterpolator())
        btnMusic?.animateAlphaIn(duration = 200L, interpolator = LinearInterpolator())
        btnPublish?.animateAlphaIn(duration = 200L, interpolator = LinearInterpolator())
    }

    /**
     * Copies the current page's editing state into its EditorCacheInfo, for image pages only: live
     * flag, layers, trimmed description and source. With live off the image matrix is stored. With
     * live on, matrix and translations are nulled, so the page is restored without pan or zoom.
     */
    private fun save() {
        if (sourceEditDataList.isNotEmpty()) {
            val info = sourceEditDataList[currentPosition]
            if (info.mediaType == MEDIA_TYPE.IMAGE) {
                info.isShowLivePhoto = isShowLivePhoto
                info.layers = getCurrentImageEditLayout()?.layerContentLayout?.getLayerEditInfo() ?: emptyArray()
                info.desc = (getCurrentImageEditLayout()?.etDesc?.text ?: "").toString().trim()
                info.fromPrePage = fromPrePage
                if (!isShowLivePhoto) {
                    info.imageMatrixValues = getCurrentImageEditLayout()?.imageView?.getCurrentMatrixValue()
                    info.imageMatrixValues?.forEach { _ ->
                    }
                } else {
                    info.imageMatrixValues = null
                    info.translationX = null
                    info.translationY = null
                }
            }
        }
    }

    /**
     * Builds the finish_card event, sends it, and keeps the properties in sendEventJSONData.
     */
    private fun sendStatistic() {
        val properties = JSONObject()
        properties.put("page", "PageEditPhoto")
        properties.put("card", "finish_card")
        if (isAdded) {
            properties.put("previous_page", requireActivity().intent.extras?.getString("from") ?: "")
        } else {
            properties.put("previous_page", "")
        }
        properties.put("has_word", hasAddText())
        properties.put("has_text", !TextUtils.isEmpty(getCurrentImageEditLayout()?.etDesc?.text.toString()))
        properties.put("has_music", currentSelectedMusic != null)
        // JSONObject.put with a null value removes the key, so music_name and fps are left out
        // when absent.
        properties.put("music_name", currentSelectedMusic?.musicName)
        properties.put("live_status", if (isShowLivePhoto) "on" else "off")

        var bitrate = 0
        videoPath?.let { path ->
            var retriever: MediaMetadataRetriever? = null
            try {
                retriever = MediaMetadataRetriever()
                retriever.setDataSource(path)
                // Bitrate metadata is in bits per second and is divided by 1024; 8,000,000 gives
                // 7812. Missing or non-numeric values keep 0. The retriever is released in
                // finally, even after an exception.
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)
                    ?.takeIf { TextUtils.isDigitsOnly(it) }
                    ?.let { bitrate = it.toInt() / 1024 }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                retriever?.release()
            }
        }
        properties.put("bps", bitrate)
        properties.put("fps", getCurrentImageEditFragment()?.player?.videoFormat?.frameRate)

        val wordStyle = JSONArray()
        val wordColor = JSONArray()
        val wordAlign = JSONArray()
        val wordInvert = JSONArray()
        val wordFont = JSONArray()
        // Each text layer with a bean adds one entry to each array in layer order, except
        // word_color, which skips beans without a colour. User-picked colours are reported as
        // "color_absorb".
        getCurrentImageEditLayout()?.layerContentLayout?.getTextLayerList()?.forEach { textLayer ->
            textLayer.editTextBean?.let { bean ->
                wordStyle.put(bean.font?.id)
                bean.color?.let { color ->
                    wordColor.put(if (color.isCustomByUser) "color_absorb" else color.color)
                }
                // Only exactly Gravity.CENTER and END|CENTER_VERTICAL are told apart; every other
                // value counts as left-aligned.
                wordAlign.put(
                    when (bean.align) {
                        Gravity.CENTER -> getString(R.string.align_center)
                        Gravity.END or Gravity.CENTER_VERTICAL -> getString(R.string.right_aligned)
                        else -> getString(R.string.left_aligned)
                    }
                )
                wordInvert.put(
                    if (bean.backgroundColorSelector == 1) getString(R.string.inverse_color)
                    else getString(R.string.pure_color)
                )
                wordFont.put(getString(if (bean.isItalic) R.string.italic_letter else R.string.upright_letter))
            }
        }
        properties.put("word_style", wordStyle)
        properties.put("word_color", wordColor)
        properties.put("word_align", wordAlign)
        properties.put("word_invert", wordInvert)
        properties.put("word_font", wordFont)

        val importVideo = getString(R.string.import_video)
        val importPicture = getString(R.string.import_picture)
        val takeVideo = getString(R.string.take_video)
        val takePhoto = getString(R.string.take_photo)
        // A gallery source (fromPrePage 1) gives the import labels and any other source the take
        // labels, choosing video or picture by mediaType.
        val photoSource = if (fromPrePage == 1) {
            if (mediaType == MEDIA_TYPE.VIDEO) importVideo else importPicture
        } else if (mediaType == MEDIA_TYPE.VIDEO) {
            takeVideo
        } else {
            takePhoto
        }
        properties.put("photo_source", JSONArray().apply { put(photoSource) })
        if (photoSize != null) {
            properties.put("photo_size", JSONArray().apply { put(photoSize) })
        }

        val statusOn = getString(R.string.publish_start)
        val statusOff = getString(R.string.publish_close)
        val statusAuto = getString(R.string.auto)
        properties.put("beauty_status", JSONArray().apply { put(if (isBeautyOn) statusOn else statusOff) })
        val flashStatus = when (flashlightStatus) {
            "auto" -> statusAuto
            "on" -> statusOn
            else -> statusOff
        }
        properties.put("flashlight_status", JSONArray().apply { put(flashStatus) })

        val frontCamera = getString(R.string.front_facing_camera)
        val rearCamera = getString(R.string.rear_camera)
        // Any direction other than "FRONT_FACING", null included, is reported as the rear camera.
        properties.put(
            "camera_direction",
            JSONArray().apply { put(if (cameraDirection != "FRONT_FACING") rearCamera else frontCamera) }
        )
        properties.put("auto_repair", if (btnFilter?.isSelected == true) "on" else "off")
        properties.put(
            "photo_type",
            if (mediaType == MEDIA_TYPE.VIDEO) "video" else if (isShowLivePhoto) "live_photo" else "photo"
        )
        properties.put("original_sound", "off")
        sendEventJSONData = properties
        StatisticUtils.onEventStatistic("clickWidget", properties)
    }

    /**
     * Reads the layers stored by save() on every page, not the live layout, and returns true at
     * the first text layer found.
     */
    private fun hasAddText(): Boolean {
        sourceEditDataList.forEachIndexed { _, info ->
            if ((info.layers?.size ?: 0) > 0) {
                info.layers?.forEach { layer ->
                    if (layer.isTextLayer) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * The new state is the inverse of the button's current selection. Turning live on copies the
     * image matrix (also onto every page), resets the view and plays the video. Turning it off
     * restores that matrix and hides the video. The state is then saved and reported.
     */
    private fun switchLivePhotoSatus(it: ImageView) {
        isShowLivePhoto = !it.isSelected
        notifyPreviewList("isShowLivePhoto", !it.isSelected)
        btnFilter?.isVisible = false
        it.isSelected = isShowLivePhoto

        // 显示toast
        AppCompatToast.instance.showMsg(
            requireContext(),
            if (isShowLivePhoto) R.string.content_shoting_camera_toast_liveon
            else R.string.content_shoting_camera_toast_liveoff,
            0
        )

        checkAndChangeImageSize()

        if (isShowLivePhoto) {
            val matrix = Matrix(getCurrentImageEditLayout()?.imageView?.imageMatrix)
            lastImageMatrix = matrix
            notifyPreviewList("lastImageMatrix", matrix)
            getCurrentImageEditLayout()?.imageView?.resetMatrix()
            getCurrentImageEditFragment()?.showAndPlayVideo()
        } else {
            lastImageMatrix?.let {
                getCurrentImageEditLayout()?.imageView?.setImageMatrix(it)
            }
            lastImageMatrix = null
            getCurrentImageEditFragment()?.hideVideo()
        }
        ivRatio?.visibility = View.GONE
        save()
        liveCardStatistic()
    }

    /**
     * With both source and light-editor bitmaps, live picks the source and its original path,
     * otherwise the light-edited ones. Without them, an active filter gives the source bitmap for
     * live and the filtered one otherwise. With the filter off, the view is left alone.
     */
    private fun checkAndChangeImageSize() {
        if (currentPosition >= sourceEditDataList.size) {
            return
        }
        val info = sourceEditDataList[currentPosition]
        if (info.sourceBitmap != null && info.lightEditorBitmap != null) {
            val bitmap = when (isShowLivePhoto) {
                true -> info.sourceBitmap
                else -> info.lightEditorBitmap
            }
            getCurrentImageEditLayout()?.setData(if (isShowLivePhoto) imagePath else info.imageLightEditorPath)
            getCurrentImageEditLayout()?.imageView?.setImageBitmap(bitmap)
            return
        }

        val bitmap = when {
            isShowLivePhoto && btnFilter?.isSelected == true -> info.sourceBitmap
            !isShowLivePhoto && btnFilter?.isSelected == true -> info.filterBitmap
            else -> null
        }
        if (bitmap != null) {
            getCurrentImageEditLayout()?.imageView?.setImageBitmap(bitmap)
        }
    }

    override fun onResume() {
        super.onResume()
        if (mediaType == MEDIA_TYPE.IMAGE && isAdded) {
            // For image pages, asks the window to dispatch insets again on resume. The exposure
            // event is sent on every resume.
            requireActivity().window.decorView.requestApplyInsets()
        }
        onResumeStatistic()
    }

    /**
     * previous_page is "PageImportAlbum" for a gallery source and "PageTakePhoto" for every other
     * value.
     */
    private fun onResumeStatistic() {
        val properties = JSONObject()
        properties.put(
            "page",
            "PageEditPhoto"
        )
        properties.put(
            "previous_page",
            if (fromPrePage == 1) "PageImportAlbum" else "PageTakePhoto"
        )
        StatisticUtils.onEventStatistic(
            "exposePage",
            properties
        )
    }

    override fun setImagePath(
        imagePath: String?,
        videoPath: String?,
        deviceOrientation: Int,
        filter: FilterDataItem?,
        isBeautyOn: Boolean,
        photoSize: String?,
        flashlightStatus: String?,
        cameraDirection: String?,
        videoWidth: Int?,
        videoHeight: Int?
    ) {
        // A call with both paths null or blank changes nothing. Otherwise every capture detail
        // overwrites its field, including a null path.
        if (!imagePath.isNullOrBlank() || !videoPath.isNullOrBlank()) {
            this.imagePath = imagePath
            this.videoPath = videoPath
            this.imageOrientation = deviceOrientation
            this.filter = filter
            this.isBeautyOn = isBeautyOn
            this.flashlightStatus = flashlightStatus
            this.cameraDirection = cameraDirection
            this.photoSize = photoSize
        }
    }

    override fun pendingToStartAnimation() {
    }

    /**
     * Receives gallery picks on the main thread. Each selected item replaces the whole list with
     * one entry built from its second value, carrying the current page's layers, so only the last
     * item remains. Example: picking three pictures leaves the third.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectedPicture(even: GalleryResultEvent) {
        JSONArray()
        even.let {
            it.selectedList.forEach { item ->
                val editorCacheInfo = EditorCacheInfo()
                editorCacheInfo.cutRatio = cutRatio
                editorCacheInfo.isFixEditRatio = isFixEditRatio
                editorCacheInfo.fromPrePage = 5

                editorCacheInfo.imagePath = item.second
                sourceEditDataList.getOrNull(currentPosition)?.let { source ->
                    editorCacheInfo.layers = source.layers
                }

                btnTapToType?.setTextColor(resources.getColor(R.color.color_0b0b0b_60))

                sourceEditDataList.clear()
                sourceEditDataList.add(editorCacheInfo)
                rvColorSelector?.run {
                    val adapter = rvColorSelector?.adapter as? ColorSelectAdapter
                    adapter?.clearSelected()
                }
                isScale = true
                imageEditAdapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Tells the Unity StickerService that screenshotting is finished; both the result and lost
     * handlers are empty.
     */
    private fun stickerFinishScreenshotToUnity() {
        val data = JSONObject().apply {
            put("isFinish", true)
        }
        zap.ticket("StickerService")
            .withAction("FinishScreenshot").withServiceParams(data).onResult {
            }.onLost {
            }.ship()
    }

    /**
     * Returns false without launching when the previous launch was under 1000 ms ago. Otherwise it
     * records the widget id to show again later and copies the current view into
     * EditTextActivity.sColorBitmap as a mutable ARGB_8888 bitmap. It then hides the controls and
     * passes the layer area's screen rectangle to the editor.
     */
    fun goEditTextActivity(args: EditTextBean?): Boolean {
        if (SystemClock.elapsedRealtime() - lastEditTextTime < 1000L) {
            return false
        }
        lastEditTextTime = SystemClock.elapsedRealtime()
        currentClickTextWidgetId = args?.widgetId ?: -1
        getCurrentImageEditLayout()?.etDesc?.clearFocus()
        val viewBitmap = getCurrentImageEditLayout()?.imageView?.getViewBitmap()
        if (viewBitmap != null && !viewBitmap.isRecycled) {
            EditTextActivity.sColorBitmap = viewBitmap.copy(Bitmap.Config.ARGB_8888, true)
        }
        hideViewExceptImage()
        val rect = Rect()
        getCurrentImageEditLayout()?.layerContentLayout?.getGlobalVisibleRect(rect)
        context?.let {
            launchEditTextForResult.launch(EditTextActivity.getIntent(it, args, 0f, rect))
        }
        // Read by onGestureUp, and reset by the editor's result callback.
        layerContentLayoutUpperLevel = true
        return true
    }

    fun hasLayerItem(): Boolean {
        // False when there is no current layout.
        return getCurrentImageEditLayout()?.layerContentLayout?.hasLayerItem() ?: false
    }

    /**
     * Hides any live video, then opens EditTextDialogActivity with the current description. The
     * result lands in launchEditDescForResult.
     */
    override fun imageEditDescOnclick() {
        getCurrentImageEditFragment()?.hideVideo()
        launchEditDescForResult.launch(
            EditTextDialogActivity.getIntent(
                requireContext(),
                getCurrentImageEditLayout()?.etDesc?.text.toString()
            )
        )
        editTextCardStatistic()
    }

    override fun addImageLayer(
        bean: EditImageBean,
        scale: Float,
        rotation: Float,
        translationX: Float,
        translationY: Float
    ) {
        getCurrentImageEditLayout()?.layerContentLayout?.addImageLayer(
            bean,
            scale,
            rotation,
            translationX,
            translationY
        )
        // The tap-to-type hint is hidden once the layout holds any layer, and the new layer is
        // saved.
        if (!hasLayerItem()) {
            btnTapToType?.makeVisible()
        } else {
            btnTapToType?.makeGone()
        }
        save()
    }

    override fun livePhotoViewVisibleState(isVisible: Boolean) {
        // The switch is shown only when the page asks for it and exactly one page exists.
        btnLivePhoto?.visibility =
                if (!isVisible || sourceEditDataList.size != 1) View.GONE else View.VISIBLE
    }

    override fun livePhotoViewSelectState(isSelected: Boolean) {
        btnLivePhoto?.isSelected = isSelected
    }

    override fun filterSelectState(isSelected: Boolean) {
        btnFilter?.isSelected = isSelected
    }

    override fun filterViewVisibleState(isVisible: Boolean) {
        btnFilter?.visibility = View.GONE
    }

    /**
     * Hides the button first, then loads artwork into it. With showGif, the open or closed
     * drawable matching isOpen loads as a GIF; otherwise the opposite drawable loads as a bitmap.
     * The memory cache is skipped, and the listener returns false, so Glide still sets the result
     * on the view.
     */
    override fun showFilterButtonAnim(isOpen: Boolean, showGif: Boolean) {
        val btnFilter = btnFilter ?: return
        btnFilter.makeGone()
        val context = context ?: return
        if (showGif) {
            Glide.with(context)
                .asGif()
                .placeholder(
                    if (isOpen) R.drawable.ic_filter_open_black
                    else R.drawable.ic_filter_close_black
                )
                .load(
                    if (isOpen) R.drawable.ic_filter_open_black
                    else R.drawable.ic_filter_close_black
                ).listener(object : RequestListener<GifDrawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<GifDrawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }

                    override fun onResourceReady(
                        resource: GifDrawable,
                        model: Any,
                        target: Target<GifDrawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }
                })
                .skipMemoryCache(true)
                .into(btnFilter)
        } else {
            Glide.with(context)
                .asBitmap()
                .placeholder(
                    if (isOpen) R.drawable.ic_filter_close_black
                    else R.drawable.ic_filter_open_black
                )
                .load(
                    if (isOpen) R.drawable.ic_filter_close_black
                    else R.drawable.ic_filter_open_black
                ).skipMemoryCache(true)
                .into(btnFilter)
        }
    }

    override fun onBackPressed(): Boolean {
        // Back is consumed while the light editor fragment is added, and its data is cleared.
        // Otherwise the base class decides.
        if (lightEditorFragment != null && lightEditorFragment?.isAdded == true) {
            lightEditorFragment?.clearData()
            return true
        }
        return super.onBackPressed()
    }

    /**
     * Applies the ratio to cl_container through a cloned ConstraintSet, for example 1.0 gives
     * "1.0:1", and re-lays out the select layout. It stores the ratio on every page and in the
     * current fragment. Nothing happens before the view exists.
     */
    override fun updateIvRatio(ratio: Float) {
        ivRatio?.visibility = View.GONE
        val computeRatio = ratio.toString() + ":1"
        val layout = view?.findViewById<ConstraintLayout>(R.id.cl_editor_publish_root)
        layout?.run {
            val constraintSet = ConstraintSet()
            constraintSet.clone(this)
            constraintSet.setDimensionRatio(R.id.cl_container, computeRatio)
            constraintSet.applyTo(this)
            clSelectLayout?.requestLayout()
            notifyPreviewList("displayRatio", ratio)
            getCurrentImageEditFragment()?.setDisplayRatio(ratio)
        }
    }

}
