/*
 * Runs the publish-picture editor for a set of pictures or for one video. sourceEditDataList holds
 * one EditorCacheInfo per item and is handed both to the pager of edit pages (ImageEditAdapter)
 * and to the thumbnail strip (ImageEditPreviewAdapter), and currentPosition names the item both of
 * them show. onCreate restores a saved set from EditorDBHelper under the user id; onViewCreated
 * then runs initView (arguments, views, listeners, the video scale listener) before initData
 * (items from the argument paths, then the adapters), an order the adapter depends on. Layer
 * gestures from every page arrive in onLayerListener, which moves the picture, shows the remove
 * zone or deletes layers, and calls save() to write the whole list back for native publishes.
 * Publishing composes each item and counts completions in endCount until checkEnd;
 * publishAndFinish then either returns the paths to the gallery or builds PublishData in
 * publishToServer and routes it by fromType over EventBus or the post-preview event.
 */
package com.rallenia.obteto.editor.image

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Rect
import android.media.MediaMetadataRetriever
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.os.Vibrator
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.transition.Transition
import android.transition.TransitionListenerAdapter
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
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
import com.rallenia.obteto.common.bean.GalleryInfo
import com.rallenia.obteto.common.bean.SelectedPicEvent
import com.rallenia.obteto.common.event.BackToCameraEvent
import com.rallenia.obteto.common.event.CloseKitActivityEvent
import com.rallenia.obteto.common.event.ClosePublishActivityEvent
import com.rallenia.obteto.common.event.GalleryResultEvent
import com.rallenia.obteto.common.event.PublishData
import com.rallenia.obteto.common.event.PublishDataEvent
import com.rallenia.obteto.common.event.PublishImageData
import com.rallenia.obteto.common.event.PublishVideoData
import com.rallenia.obteto.common.event.PublishType
import com.rallenia.obteto.common.event.UnityPublishPicDataEvent
import com.rallenia.obteto.common.filter.ImageProcess
import com.rallenia.obteto.common.material.FilterDataItem
import com.rallenia.obteto.common.material.MaterialManager
import com.rallenia.obteto.common.preference.LocalKitPreferences
import com.rallenia.obteto.common.service.AudioPlayObserver
import com.rallenia.obteto.common.services.FromType
import com.rallenia.obteto.common.ui.widget.dialog.system.SystemDialog
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogNegativeListener
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogPositiveListener
import com.rallenia.obteto.common.utils.AppCompatToast
import com.rallenia.obteto.common.api.MusicAPI
import com.rallenia.obteto.common.utils.AppUtils
import com.rallenia.obteto.common.utils.DensityUtil
import com.rallenia.obteto.common.utils.FileUtils
import com.rallenia.obteto.common.utils.GsonUtils
import com.rallenia.obteto.common.utils.MediaSaver
import com.rallenia.obteto.common.utils.RecyItemTouchHelperCallback
import com.rallenia.obteto.common.utils.RequestPermissionUtil
import com.rallenia.obteto.common.utils.VibratorCompat
import com.rallenia.obteto.common.utils.animateAlphaIn
import com.rallenia.obteto.common.utils.hideKeyboard
import com.rallenia.obteto.common.utils.image.FileModifiedKey
import com.rallenia.obteto.common.utils.isNotNullOrEmpty
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.common.utils.orDefault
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
import com.rallenia.obteto.editor.databinding.LayoutEditorPublishPictureToolsBinding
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
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.util.TimeTraceUtil
import com.rallenia.obteto.yac.core.zap.ZapTicket
import com.rallenia.obteto.yac.core.zap.getZap
import java.io.File
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject




class PublishPictureFragment : BaseEditPictureFragment(), ImageEditItemListener {

    companion object {
        /**
         * Argument keys. initView and initData read the same strings as literals, so renaming one
         * of these constants does not change what is read.
         */
        const val KEY_EXTRA_IS_DRAFT = "isDraft"
        const val KEY_HAS_TRANSITION = "has_enter_transition"
        /**
         * While this is false, double-tapping the light-editor label only shows a toast. The light
         * editor fragment is built only when this is true.
         */
        private const val OPEN_LIGHT_EDITOR = false
        const val SHARE_IMAGE_TRANSITION_NAME = "imageTransitionName"

        var webpEnable: Boolean = false

        private fun convert2Webp(imagePath: String): String {
            return imagePath
        }
    }

    /**
     * stopNow is called on it before a short video is published and when the page goes back to the
     * camera, so nothing keeps playing after the page leaves.
     */
    internal var audioPlayObserver: AudioPlayObserver? = null

    /**
     * The track picked in the music sheet, or null. Every PublishData built here carries it. After
     * publishing, its id is stored as the last selected music (an empty id when null), and
     * clearData resets it.
     */
    private var currentSelectedMusic: MusicItemBean? = null

    /**
     * Both adapters are constructed with sourceEditDataList. Every add, remove or reorder of that
     * list here is followed by notifyDataSetChanged on them, either directly or through
     * selectPreviewView.
     */
    private var editPreviewAdapter: ImageEditPreviewAdapter? = null

    private var imageEditAdapter: ImageEditAdapter? = null

    /**
     * While this is non-null and added, onBackPressed clears it and reports the back press as
     * consumed, so backToCamera shows no discard dialog.
     */
    private var lightEditorFragment: LightEditorFragment? = null

    /**
     * The picture's matrix, copied when live photo turns on just before the picture is reset.
     * Switching live photo off applies the copy again and sets this back to null.
     */
    private var lastImageMatrix: Matrix? = null

    private var flRemove: FrameLayout? = null

    /**
     * Set only between showRemoveFragment and hideRemoveFragment. hideRemoveFragment dereferences
     * it with !!, so it must run only after the remove zone was shown.
     */
    private var removeFragment: Fragment? = null

    /**
     * True while the text editor launched by goEditTextActivity is open. onGestureUp keeps the
     * tool buttons hidden while it is true, and onEditTextResult sets it back to false when the
     * editor returns.
     */
    private var layerContentLayoutUpperLevel: Boolean? = false

    /**
     * Number of items whose composite has finished during one publish. getPublishData resets it to
     * 0, and checkEnd compares it with the item count.
     */
    private var endCount = 0


    private var firstCreate: Boolean = true

    // 判断当前图片还是视频
    private var mediaType: MEDIA_TYPE = MEDIA_TYPE.IMAGE

    /**
     * -1 until known; 0 when the media came from the camera, 1 when it was imported (statistics
     * report import and PageImportAlbum for 1). A set restored in onCreate sets it first, and
     * initData reads the from_where argument only while it is still -1.
     */
    internal var fromPrePage = -1


    private var hasTransition: Boolean = false

    /**
     * Whether the current compare press has already entered the long-press state. onScrollEnd of
     * the video scale listener also overwrites it.
     */
    private var hasScrolled: Boolean = false

    private var videoPath: String? = null

    private var videoCoverImagePath: String? = null

    /**
     * The last scale reported by onScaleEnd of the video scale listener; 1f means the video has
     * not been zoomed.
     */
    private var videoScale: Float = 1f

    private var isFirstPlayMusic = true




    /**
     * Key of the saved edit state in EditorDBHelper. onCreate sets it to the login uid, or to "0".
     * save() does nothing while it is null, and each publish route removes the saved state and
     * nulls this key, so later saves stop writing.
     */
    internal var userId: String? = null

    private var ivRatio: EditAspectRatioButton? = null


    /**
     * The size the video took on screen when the last scroll ended, as reported by onScrollEnd.
     */
    private var videoDisplayRealWidth = 0f
    private var videoDisplayRealHeight = 0f

    private var musicMenuHeight: Float = 0f


    /**
     * Tracks for the music sheet. It stays null until the first MusicAPI load succeeds; after that
     * the sheet opens from this list without another request.
     */
    private var musicList: MutableList<MusicItemBean>? = null









    private var btnPublish: MaterialButton? = null

    private var imageOrientation: Int = 0

    private var isMusicPreparing: Boolean = false

    private var isInitMusic = false

    /**
     * Main-thread handler. onDestroy removes all of its callbacks and messages, so delayed work
     * posted here is dropped once the fragment is destroyed.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Created on first use with requireActivity(), so the first show or dismiss must happen while
     * the fragment is attached.
     */
    private val loadingDialog by lazy { LoadingDialog(requireActivity()) }

    /**
     * Set by setImagePath. The filter sheet treats "FRONT" as the front camera, while
     * sendStatistic reports the front camera only for "FRONT_FACING".
     */
    private var cameraDirection: String? = null

    /**
     * Set by setImagePath. sendStatistic maps "auto" and "on" to their labels and maps any other
     * value, null included, to the closed label.
     */
    private var flashlightStatus: String? = null

    /**
     * Assigned in initView and passed by initData to the ImageEditAdapter, so initView must run
     * before initData or reading this lateinit throws.
     */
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

    /**
     * Index of the selected item, shared by the pager and the preview strip. Every getCurrent*
     * helper, save() and getPublishData index sourceEditDataList with it, so it must stay below
     * the list size.
     */
    private var currentPosition = 0

    private var editLayoutViewPage: NoScrollViewPager? = null

    private var etDescribe: TextView? = null

    /**
     * Chooses which files a discard deletes: the clipped paths when true, the source paths
     * otherwise.
     */
    private var hasClip = false

    private var imagePath: String? = null

    private var inflateViewNow = false

    private var isBeautyOn = false

    /**
     * Read from the isDraft argument. realBackToCamera finishes the activity only when this is
     * false and the media came from the camera; otherwise it performs a back press.
     */
    private var isDraft = false

    /**
     * Fixed cut ratio. It hides the ratio button, the filter button and the preview strip, and it
     * is copied into each new item built from the arguments.
     */
    private var isFixEditRatio = false

    /**
     * True from ACTION_DOWN to ACTION_UP of a live-photo preview press. A second DOWN while it is
     * set is ignored, and onGestureUp also ends the preview when a layer gesture finishes first.
     */
    private var isLongPressedLivePhoto = false

    /**
     * Live photo on. onLayerListener ignores pan and pinch of the picture, save() does not store
     * the matrix, checkAndChangeImageSize shows the source picture, and publishToServer sends post
     * type 1 when both video paths exist.
     */
    private var isShowLivePhoto = false

    /**
     * elapsedRealtime of the last editor launch. goEditTextActivity refuses any launch within 1000
     * ms of it.
     */
    private var lastEditTextTime = 0L

    private var photoSize: String? = null

    private var rvEditPreview: RecyclerView? = null

    /**
     * The event JSON built by sendStatistic. Every PublishData carries it, and it stays null until
     * sendStatistic has run once.
     */
    private var sendEventJSONData: JSONObject? = null

    /**
     * Shows the description field and hides the preview strip. initView forces it on for
     * UNITY_PUBLISH.
     */
    private var showDescribeText = false

    private var titleText: String? = null

    private var viewStub: ViewStub? = null

    /**
     * widgetId of the text layer being edited, which stays hidden while the editor is open; -1
     * when there is none. onEditTextResult shows that layer again whatever the result code, then
     * resets this to -1.
     */
    private var currentClickTextWidgetId = -1

    /**
     * Paths from the arguments. initImageEditPreview makes one item per entry and appends them to
     * any restored items.
     */
    private var sourePathList: ArrayList<String> = ArrayList()

    /**
     * Video scroll offsets from onScrollEnd; -1f until the first scroll ends.
     */
    private var clipX = -1f
    private var clipY = -1f

    /**
     * Chooses where a finished publish goes. Share routes open the post preview, Unity and native
     * publish post UnityPublishPicDataEvent, and other values post a gallery or publish event.
     */
    internal var fromType: String = FromType.NONE.value

    /**
     * Forwarded unchanged as componentType in the post-preview event.
     */
    private var componentType: String = ""

    // Second entry of the service filter list, reset to its default strength and script
    private val assetFilter: FilterDataItem? by lazy {
        var item: FilterDataItem? = null
        try {
            // Any exception, including a service list with fewer than two entries or unparsable
            // JSON, is printed and leaves the filter null. Copying script and scriptConfig from
            // their backups returns the entry to its stored state before use.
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
     * The initial filter. setImagePath replaces it with the filter the camera used.
     */
    private var filter: FilterDataItem? = assetFilter

    /**
     * Released in onDestroy.
     */
    private val imageProcess = ImageProcess()

    /**
     * False hides the preview strip and the filter, text and sticker buttons. changeView also
     * checks it to decide whether the pager shrinks on short screens.
     */
    private var needsEdit = true

    /**
     * Crop ratio as width over height (0.75 is 3:4). It is stored on each new item and sent with
     * Unity publishes. onRatioSelected overwrites it, using -1f for free and for the ratios it
     * does not map.
     */
    private var cutRatio = 0.75f

    /**
     * When false, pressing publish on pictures only shows a toast and composes nothing.
     */
    private var needUpload = true

    /**
     * Upper bound on items. The picker is asked for maxSize minus the current count, e.g. 9 − 4 =
     * 5 more.
     */
    private var maxSize = 9

    private var galleryInfo: GalleryInfo = GalleryInfo(false)

    /**
     * Both launchers are registered as property initializers, during construction, which AndroidX
     * requires to happen before the fragment is started.
     */
    private val launchEditTextForResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onEditTextResult(result)
        }

    private val launchEditDescForResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onEditDescResult(result)
        }

    /**
     * Fades the top tools in after the window's enter transition, but only when the page came from
     * import (fromPrePage 1).
     */
    private val enterAnimListener = object : TransitionListenerAdapter() {
        override fun onTransitionEnd(transition: Transition) {
            if (fromPrePage == 1) { //预览页来的
                playTopViewAnimation()
            }
        }
    }

    /**
     * Receives gestures from the LayerLayout of every page. A null layerItemView means the gesture
     * hit the picture rather than a layer; then pan and pinch move the image and save. A drag on a
     * layer shows the remove zone and ends in onGestureUp, which either deletes the layer or
     * springs it back.
     */
    private val onLayerListener = object : LayerLayout.OnLayerListener {
        // Whether the remove zone is up for the current drag. The first translate only shows the
        // zone and returns; later translates animate the layer against it.
        private var isShow = false

        override fun onClick(layerItemView: LayerItemView?) {
            if (layerItemView != null) {
                // A text layer opens the editor and stays hidden while it is edited. When the
                // debounce refuses the launch, the layer stays visible.
                if (layerItemView is TextLayerItemView && goEditTextActivity(layerItemView.editTextBean)) {
                    getCurrentImageEditLayout()?.layerContentLayout?.hideItemLayer(layerItemView)
                }
            }
            layerItemView?.onClick()
            // A tap on empty space when the page has no layers at all opens the editor in the last
            // style, for a new text layer.
            if (layerItemView == null && !hasLayerItem()) {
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
            // Same remove-zone sequence as onTranslate, driven by the raw positions of both events
            // (0 when an event is null).
            if (layerItemView == null) {
                return
            }
            hideViewExceptImage()
            if (!isShow) {
                showRemoveFragment()
                isShow = true
                return
            }
            val itemOutOfBoundary =
                getCurrentImageEditLayout()?.layerContentLayout?.itemOutOfBoundary(layerItemView) ?: false
            // The animation needs the layer as a View; any other implementation gets no remove
            // feedback.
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
            // Deletes the layer when it is released inside the remove region or has left the
            // layout's bounds; otherwise the layer animates back to its full scale.
            if (layerItemView is View && isShow) {
                isShow = false
                (removeFragment as? ImageFunctionRemoveFragment)?.let { removeFunctionFragment ->
                    removeFunctionFragment.removeAllAnimator()
                    val itemOutOfBoundary =
                        getCurrentImageEditLayout()?.layerContentLayout?.itemOutOfBoundary(layerItemView) ?: false
                    if (!removeFunctionFragment.isInRemoveRegion(layerItemView, event.rawX, event.rawY)
                        && !itemOutOfBoundary
                    ) {
                        removeFunctionFragment.resetScaleAnimation(true)
                    } else {
                        getCurrentImageEditLayout()?.layerContentLayout?.removeItemLayer(layerItemView)
                        (layerItemView as? ImageLayerItemView)?.let {
                            pressDeleteStickerStatistic(photoId = it.photoId)
                        }
                    }
                    removeFunctionFragment.hideRemoveView()
                }
                hideRemoveFragment()
            }
            // The tools stay hidden while the text editor is on top; the editor's result restores
            // them.
            if (layerContentLayoutUpperLevel != true) {
                showViewExceptImage()
            }
            // Every gesture end saves the state, so position, scale and deletions survive.
            save()
            // Ends a live-photo preview that a layer gesture interrupted.
            if (isLongPressedLivePhoto) {
                isLongPressedLivePhoto = false
                getCurrentImageEditFragment()?.hideVideo()
            }
        }

        override fun onLongPress(layerItemView: LayerItemView?) {
            // A long press on the picture is handed to the page. On a layer it only hides the
            // tools, and onGestureUp restores them.
            if (layerItemView == null) {
                getCurrentImageEditFragment()?.performLongClickAction()
            } else {
                hideViewExceptImage()
            }
        }

        override fun onRotate(layerItemView: LayerItemView?, deltaAngle: Float, px: Float, py: Float) {
        }

        override fun onScale(layerItemView: LayerItemView?, deltaScale: Float, px: Float, py: Float) {
            // A pinch on the picture zooms it around (px, py), except in live-photo mode.
            if (layerItemView == null && !isShowLivePhoto) {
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
            // Pans the picture, except in live-photo mode, and returns before any remove-zone
            // logic.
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

    /**
     * All items of the edit set, one EditorCacheInfo each. onCreate may replace it with the
     * restored list before the adapters are built. After that it is only changed in place, so both
     * adapters keep seeing it.
     */
    private var sourceEditDataList: ArrayList<EditorCacheInfo> = ArrayList()

    // The two results below are written from their callers, as PublishTextPictureFragment handles
    // the same launches: a text typed adds a text layer (or updates the tapped one), a description
    // goes to the page's description; either is saved.
    private fun onEditTextResult(result: ActivityResult) {
        getCurrentImageEditLayout()?.layerContentLayout?.showItemLayer(currentClickTextWidgetId)
        currentClickTextWidgetId = -1
        if (result.resultCode == Activity.RESULT_OK) {
            // A widgetId of 0 marks a new layer, and getLastEditTextBean always sets 0. An empty
            // new text adds nothing; a non-zero id is passed to updateTextLayer as it is.
            result.data?.extras?.getParcelable<EditTextBean>("text_info")?.let { textBean ->
                if (textBean.widgetId == 0) {
                    if (!TextUtils.isEmpty(textBean.text)) {
                        getCurrentImageEditLayout()?.layerContentLayout?.addTextLayer(textBean)
                    }
                } else {
                    getCurrentImageEditLayout()?.layerContentLayout?.updateTextLayer(textBean)
                }
            }
            save()
        }
        // The tools return and the upper-level flag clears on every result, whether OK or
        // cancelled.
        showViewExceptImage()
        layerContentLayoutUpperLevel = false
    }

    private fun onEditDescResult(result: ActivityResult) {
        // Only an OK result replaces the page's description; the tools come back either way.
        showViewExceptImage()
        if (result.resultCode == Activity.RESULT_OK) {
            getCurrentImageEditLayout()?.etDesc?.text = result.data?.extras?.getString("content")
            save()
        }
    }

    // Written from its one caller, the preview strip's drag: the strip's callback has already moved
    // the item in the list it shares with the pages, so the pages follow and the moved item stays
    // selected.
    private fun onPreviewItemMoved(to: Int) {
        // The pager shares the list, so a full refresh lets its pages follow the new order.
        imageEditAdapter?.notifyDataSetChanged()
        selectPreviewView(to)
    }


    private fun addText() {
        // Pauses the page's video first. The editor opens only when a page exists, but the
        // statistic is sent on every tap.
        getCurrentImageEditFragment()?.notifyVideoState(VideoState.PAUSE)
        if (getCurrentImageEditLayout() != null) {
            goEditTextActivity(getLastEditTextBean())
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
        // Acts only in the demo application. It deletes the recorded video when the media came
        // from the camera, closes the publish activity by event and finishes this one.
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
        // back_card when triggered by back, rephotography_card for the retake path.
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

    /**
     * Hook of the base class; it only sets the ratio button's visibility.
     */
    override fun onViewCreated() {
        initPhotoViewDisplay()
    }

    private fun parseArguments() {
        val jsonStr = AppUtils.decodeStringParameter(arguments)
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
        if (fromPrePage == 0) {
            valueState = 1
        } else if (fromPrePage == 1) {
            valueState = 2
        }
        mViewBinding?.tvState?.setOnClickListener {
            EditVideoStateDialog(activity!!, { text, state ->
                mViewBinding?.tvState?.text = text
                mViewBinding?.tvState?.tag = state
            }, valueState).show()
        }


    }


    private fun initClick() {
        mViewBinding?.apply {
            lightEditorText.onDoubleTabClick {
                val imageEditFragment = getCurrentImageEditFragment() ?: return@onDoubleTabClick
                if (imageEditAdapter?.imageEditCount != 1) return@onDoubleTabClick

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
                            parentFragmentManager.beginTransaction()
                                .replace(R.id.light_editor_container, it, it.TAG)
                                .commitAllowingStateLoss()
                        }
                    }
                }

            }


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
                // A live-photo send state discards without deleting files; otherwise the clipped
                // or the source paths are deleted.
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

                // Video items that are not in the plain send state ask first. In both branches the
                // repair starts 3 seconds after the scan animation begins.
                if (mediaType == MEDIA_TYPE.VIDEO && state != VIDEO_STATE_SEND) {
                    showMediaTypeEmptyDialog(
                        activity,
                        if (editItem?.videoState == VIDEO_STATE_LIVE) "liveList" else "videolist"
                    ) {

                        showScanAnimation(it as ImageView, isFilter = false)
                        handler.postDelayed({
                            (it as? ImageView)?.clearAnimation()
                            val path = autoRepair()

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
                            }

                        }, 3000)
                        autoRepairStatistic()
                    }

                } else {
                    showScanAnimation(it as ImageView, isFilter = false)

                    handler.postDelayed({
                        (it as? ImageView)?.clearAnimation()
                        val path = autoRepair()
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
                    when (p1!!.action) {
                        // DOWN hides the repaired overlay so the original shows; UP or CANCEL
                        // shows the overlay again with the item's stored repair bitmap.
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
                                        view.setImageBitmap(imageEditAdapter?.currentImageEditFragment?.getImageEditItem()?.autoRepairBitmap)
                                    }
                                }
                            }
                            hasScrolled = false
                            endLongPressState()
                            (p0 as? ImageView)?.setImageResource(R.drawable.icon_publish_fix)
                        }
                    }
                    return true
                }
            })


            btnFilter.setOnClickListener {

                val filter: FilterDataItem? = if (OPEN_EDIT_IMAGE) {
                    imageEditAdapter?.currentImageEditFragment?.getFilter()
                } else {
                    this@PublishPictureFragment.filter
                }

                if (btnFilter.trackColor == FILTER_COLOR_ON || filter?.assetsStorage == true) {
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

                // The newly selected page takes over the fragment-wide video state.
                override fun onPageSelected(newPosition: Int) {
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
                        // Only the first DOWN starts a preview; the flag also lets MOVE events of
                        // a press that never started be ignored.
                        if (isLongPressedLivePhoto) {
                            return@setOnTouchListener true
                        }
                        isLongPressedLivePhoto = true
                        ivRatio?.visibility = View.INVISIBLE
                        getCurrentImageEditLayout()?.restore()
                        getCurrentImageEditFragment()?.showVideo()
                    }
                    MotionEvent.ACTION_MOVE -> {
                        if (!isLongPressedLivePhoto) {
                            return@setOnTouchListener true
                        }
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        isLongPressedLivePhoto = false
                        ivRatio?.visibility = View.VISIBLE
                        getCurrentImageEditFragment()?.hideVideo()
                    }
                }
                true
            }


        }


    }



    private fun changeView() {
        // Sizes the pager to a 3:4 row across the screen width and anchors the remove zone.
        // Example at density 3 on 1080×2340: leftMargin 96, rowHeight (1080−96)/0.75 = 1312,
        // editPreviewSpaceH 1989−390 = 1599. Since 1599−96 = 1503 is not below 1312, the pager is
        // 1312 high and bottomMargin = (2059.2−1312−282)/2 ≈ 388.6.
        val leftMargin = DensityUtil.dp2px(32f)
        val imageEditLayoutHeight = DensityUtil.getScreenHeight() * 0.88
        val rowHeight = (DensityUtil.getScreenWidth() - leftMargin) / 0.75
        val toolsMargin = DensityUtil.dp2px(94f)
        val mainLayout = view?.findViewById<ConstraintLayout>(R.id.cl_editor_publish_root)
        var bottomMargin =
            (imageEditLayoutHeight - rowHeight - toolsMargin) / 2  //上下都留一半给中间
        val imageEditLayoutParams = editLayoutViewPage?.layoutParams as ConstraintLayout.LayoutParams
        val editPreviewHeight = DensityUtil.getScreenHeight() * 0.85f
        val editPreviewSpaceH = editPreviewHeight - DensityUtil.dp2px(130f)
        // On short screens, where the free height minus the margin cannot fit a full row and
        // editing is on, the strip gets a 20dp bottom margin, the pager takes the free height, and
        // bottomMargin is recomputed from that height.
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
        // The space mirrors the pager's size, with half the side margin on each side.
        val mMargin = leftMargin / 2
        val spaceEditParams = spaceEdit.layoutParams as ConstraintLayout.LayoutParams
        spaceEditParams.height = imageEditLayoutParams.height
        spaceEditParams.width = imageEditLayoutParams.width
        spaceEditParams.setMargins(
            mMargin,
            0,
            mMargin,
            0
        )
        spaceEdit.layoutParams = spaceEditParams
        // The remove zone's container spans the full width and sits bottomMargin above the
        // parent's bottom.
        val constraintSet = ConstraintSet()
        constraintSet.clone(mainLayout)
        constraintSet.connect(
            R.id.fl_editor_remove,
            ConstraintSet.BOTTOM,
            0,
            ConstraintSet.BOTTOM,
            bottomMargin.toInt()
        )
        constraintSet.connect(
            R.id.fl_editor_remove,
            ConstraintSet.LEFT,
            0,
            ConstraintSet.LEFT
        )
        constraintSet.connect(
            R.id.fl_editor_remove,
            ConstraintSet.RIGHT,
            0,
            ConstraintSet.RIGHT
        )
        constraintSet.applyTo(mainLayout)
    }

    /**
     * 检查并设置当前图像，如果图像已经进行过编辑则使用编辑后的图像
     *
     */
    private fun checkAndChangeImageSize() {
        // Returns at once when currentPosition is out of range.
        if (currentPosition >= sourceEditDataList.size) return
        val mEditData = sourceEditDataList[currentPosition]
        // When a light-edited version exists, live mode shows the source bitmap and path and
        // normal mode the light-edited ones. Otherwise, and only while the filter button is
        // selected, normal mode shows the filtered bitmap and live mode the source bitmap; nothing
        // changes when that bitmap is null.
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
        // True once every item has reported, e.g. endCount 3 for 3 items.
        return endCount >= sourceEditDataList.size
    }

    private fun clearData() {
        // Resets page state after a discard: the saved state is removed from the database, the
        // page's video stops and BackToCameraEvent is posted.
        firstCreate = false
        imagePath = null
        videoPath = null
        imageOrientation = 0
        isFirstPlayMusic = true
        isMusicPreparing = false
        isShowLivePhoto = false
        imageEditAdapter?.clearData()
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
        EventBus.getDefault().post(BackToCameraEvent())
    }

    private fun clipVideoWithScale(
        videoPath: String, bitmap: Bitmap? = null,
        success: ((String) -> Unit)? = null,
        failed: ((String?) -> Unit)? = null,
        process: ((Float) -> Unit)? = null
    ) {
        if (sourceEditDataList.isEmpty()) return
        val mEditData = sourceEditDataList[0]
        val originalWidth = mEditData.videoOriginalWidth
        val originalHeight = mEditData.videoOriginalHeight
        val illegalState = originalWidth / originalHeight.toFloat() == mEditData.displayRatio
        if ((getCurrentImageEditLayout()?.getDisPlayStyle() == mEditData.displayRatio) && illegalState && videoScale == 1f) return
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
                    // The item is removed only on confirm. Example with 3 items: deleting index 2
                    // leaves 2, the index then equals the new size, and selection moves to 1.
                    // Deleting the only item sets canAdd and selects 0. selectPreviewView then
                    // refreshes both adapters.
                    sourceEditDataList.removeAt(position)
                    if (sourceEditDataList.size == 0) editPreviewAdapter?.canAdd = true
                    var changePosition = position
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
        // Null when there are no items; otherwise the pager page at currentPosition, or null when
        // that page is not created or is not an ImageEditFragment.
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
        // The last text layer's bean is cloned, so blanking its text and id below leaves that
        // layer untouched. Without such a layer, the style saved at the last publish is parsed
        // from preferences. The result always has empty text and widgetId 0, so it opens the
        // editor for a new layer in the last style; it is null when neither source exists.
        var editTextBean: EditTextBean? = null
        val imageEditLayout = getCurrentImageEditLayout()
        val layerLayout = imageEditLayout?.layerContentLayout
        val lastLayer = layerLayout?.getLastTextLayer()
        val layerBean = lastLayer?.editTextBean
        if (imageEditLayout == null || layerLayout == null || lastLayer == null || layerBean == null) {
            editTextBean = null
        } else {
            editTextBean = layerBean.clone()
        }
        if (editTextBean == null) {
            val lastEditTextBean = EditorPreferences.lastEditTextBean.get()
            if (!TextUtils.isEmpty(lastEditTextBean)) {
                editTextBean =
                    GsonUtils.gson.fromJson(lastEditTextBean, EditTextBean::class.java)
            }
        }
        editTextBean?.text = ""
        editTextBean?.widgetId = 0
        return editTextBean
    }

    /**
     * 发布数据处理
     */
    private fun PublishPictureFragment.publishDataStep(function: () -> Unit) {
        // Composes every other unfinished item and counts the finished ones. Items in
        // compositeState 0, except the current one that getPublishData composes, are marked 1 and
        // composed through the current page at its image size, each reporting through
        // publishDataDone. State 2 items count at once, and state 1 items are skipped. Example: 3
        // items, current 0, all in state 0: the current item reports, items 1 and 2 report later,
        // endCount reaches 3 and function runs.
        this.sourceEditDataList.forEachIndexed { index, data ->
            if (data.compositeState == 0) {
                if (index == this.currentPosition) return@forEachIndexed
                data.compositeState = 1
                val imageHeight = getCurrentImageEditLayout()?.imageView?.height ?: return@forEachIndexed
                val imageWidth = getCurrentImageEditLayout()?.imageView?.width ?: return@forEachIndexed
                getCurrentImageEditFragment()?.createImageEditLayout(
                    true,
                    data,
                    imageWidth,
                    imageHeight
                ) {
                    publishDataDone(function)
                }
            } else if (data.compositeState == 2) {
                this.endCount++
                if (this.checkEnd()) function()
            }
        }
    }

    /**
     * 发布数据结束
     */
    private fun PublishPictureFragment.publishDataDone(function: () -> Unit) {
        // Each completion adds one, and the completion that reaches the item count runs function.
        this.endCount++
        if (this.checkEnd()) function()
    }

    private fun getVideoCoverImage(videoFilePath: String): String {
        return ""
    }

    // Routes to the system photo picker so more pictures can be added to the current edit set
    private fun openSystemPhotoPicker() {
        // Asks the page router to open the system picker for photos only, with no camera tile, in
        // add mode.
        val ticket = ZapTicket("PageRouterService").withAction("openPage")
        val request = JSONObject()
        request.put("routePath", "callSystemPhotoAbility")
        val params = JSONObject()
        params.put("key_max_size", 9 - sourceEditDataList.size)
        params.put("fromWhere", fromPrePage)
        params.put("isGalleryToday", true)
        params.put("onlyPhoto", true)
        params.put("showCamera", false)
        params.put("addPhoto", true)
        // JSONObject.put replaces the earlier key_max_size, so the limit sent is maxSize minus the
        // item count.
        params.put("key_max_size", maxSize - sourceEditDataList.size)
        // The picker is told to warn about live photos when the first item is one.
        val needShowLiveDialog = if (sourceEditDataList.size > 0) {
            sourceEditDataList.firstOrNull()?.isLivePhoto ?: false
        } else {
            false
        }
        params.put("needShowLiveDialog", needShowLiveDialog)
        params.put("texture", "isEdit")
        params.put("cutOut", true)
        params.put("galleryInfo", galleryInfo)
        request.put("params", params)
        ticket.withServiceParams(request).ship()
    }

    private fun hasAddText(): Boolean {
        // True when any item of the set, not only the current page, holds a text layer. It feeds
        // text_watermark and has_word.
        for (info in sourceEditDataList) {
            if (info.layers?.size.orDefault() > 0) {
                info.layers?.forEach {
                    if (it.isTextLayer) {
                        return true
                    }
                }
            }
        }
        return false
    }

    fun hideLoadingDialog() {
        loadingDialog.dismiss()
    }

    private fun hideRemoveFragment() {
        // commitAllowingStateLoss lets the removal go through even after the state has been saved.
        childFragmentManager.beginTransaction().remove(removeFragment!!).commitAllowingStateLoss()
        removeFragment = null
    }

    private fun hideViewExceptImage() {
        // Hides every tool around the picture and pauses the page's video. showViewExceptImage
        // undoes this, so the two are called in pairs.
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
        rvEditPreview?.makeGone()
        etDescribe?.makeGone()
        getCurrentImageEditFragment()?.notifyVideoState(VideoState.PAUSE)
    }

    private fun initData() {
        // Paths are resolved in this order: image_path_key_list first, whose first non-empty entry
        // becomes imagePath; then image_path_key when no image path was found; then
        // video_path_key.
        if (fromPrePage == -1) {
            fromPrePage = arguments?.getInt("from_where", 0) ?: 0
        }

        if (arguments?.containsKey("image_path_key_list") == true) {
            sourePathList = arguments?.getStringArrayList("image_path_key_list")
                ?: sourePathList
            if (sourePathList.size > 0) {
                val imagePath = sourePathList[0]
                if (!TextUtils.isEmpty(imagePath)) {
                    this.imagePath = imagePath
                }
            }
        }
        if (imagePath.isNullOrEmpty()) {
            val path: String? = arguments?.getString("image_path_key")
            if (!TextUtils.isEmpty(path)) {
                path?.let { sourePathList.add(it) }
                imagePath = path
            }
        }

        // A video path becomes an item of its own only when no image path exists; otherwise it is
        // attached to the image items.
        if (videoPath.isNullOrEmpty()) {
            val path: String? = arguments?.getString("video_path_key")
            if (!TextUtils.isEmpty(path)) {
                if (sourePathList.isEmpty()) path?.let { sourePathList.add(it) }
                videoPath = path
            }
        }

        if (titleText.isNotNullOrEmpty()) {
            etDescribe?.text = titleText
        }

        hasTransition =
            arguments?.getBoolean("has_enter_transition", false) ?: false

        // The items must exist before the pager. initImageEditPreview builds them and picks
        // currentPosition, which initImageEditLayout uses as the pager's first item.
        initImageEditPreview()
        initImageEditLayout()
        needEditViewState()

    }

    private fun initImageEditLayout() {
        // The adapter holds the shared list, the layer listener, the video scale listener assigned
        // in initView, and this fragment as its item listener.
        imageEditAdapter = ImageEditAdapter(
            childFragmentManager,
            sourceEditDataList,
            onLayerListener,
            videoScaleChangeListener,
            this@PublishPictureFragment
        )
        editLayoutViewPage?.setNoScroll(false)
        editLayoutViewPage?.adapter = imageEditAdapter
        // Pages within 8 of the current one stay created, so with at most nine items every page
        // keeps its state.
        editLayoutViewPage?.offscreenPageLimit = 8
        editLayoutViewPage?.currentItem = currentPosition
        editLayoutViewPage?.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // Swiping to a page selects its thumbnail. The setCurrentItem call back to the
                // same page inside selectPreviewView does not select anything anew.
                currentPosition = position
                selectPreviewView(position)
            }
        })
    }

    private fun initView(view: View) {
        val arg = arguments
        needsEdit = arg?.getBoolean("needs_edit", true) ?: true
        // Bundle.getFloat returns 0 for a missing cut_ratio, so the 0.75 fallback applies only
        // when there are no arguments at all.
        cutRatio =
            arg?.getFloat("cut_ratio") ?: 0.75f
        isFixEditRatio = arg?.getBoolean("isFixEditRatio", false) ?: false
        isDraft = arg?.getBoolean("isDraft", false) ?: false
        fromType =
            arg?.getString("from_type", FromType.NONE.value)
                ?: FromType.NONE.value

        titleText = arg?.getString("image_edit_title_text")
        componentType = arg?.getString("component_type") ?: ""
        needUpload = arg?.getBoolean("needUpload", true) ?: true
        // A missing key_max_size, or missing arguments, falls back to 9.
        maxSize = arg?.getInt("key_max_size", 9) ?: 9
        showDescribeText = arg?.getBoolean("show_describe_text", false) ?: false

        if (fromType == FromType.UNITY_PUBLISH.value) {
            showDescribeText = true
        }

        galleryInfo = arg?.getParcelable<GalleryInfo>("galleryInfo") ?: GalleryInfo(false)

        btnResetTakePic = view.findViewById(R.id.iv_back)
        bottomSheet = view.findViewById(R.id.group_bottom)
        btnAddSticker = view.findViewById(R.id.btn_editor_add_sticker)
        btnAddText = view.findViewById(R.id.btn_editor_publish_picture_text)
        btnMusic = view.findViewById(R.id.btn_editor_publish_picture_music)
        btnPublish = view.findViewById(R.id.mbtn_editor_publish_picture_publish)
        // The filter and live-photo buttons were bound by no line (only the other generation's mViewBinding named
        // them), so their listeners below were never set: bound here from the same layout.
        btnFilter = view.findViewById(R.id.btn_editor_publish_filter)
        btnLivePhoto = view.findViewById(R.id.btn_editor_publish_live)
        ivRatio = view.findViewById(R.id.iv_ratio)
        btnTapToType = view.findViewById(R.id.tv_tap_to_type)
        flRemove = view.findViewById(R.id.fl_editor_remove)
        rvEditPreview = view.findViewById(R.id.rv_edit_pic_preview)
        editLayoutViewPage = view.findViewById<NoScrollViewPager>(R.id.vp2_edit_pic)
        etDescribe = view.findViewById(R.id.et_describe)
        etDescribe?.movementMethod = ScrollingMovementMethod.getInstance()
        // Sets the filter icon from the saved auto-filter state; the call also hides the button.
        showFilterButtonAnim(EditorPreferences.lastAutoFilterIsOpenByPhoto.get(), true)

        // snapshot
        UnityBridgeHelper.invokeUnityService(
            "SnapshotService",
            "CreatePublishSnapshot",
            ""
        ) { code: String?, message: String?, _: String?, obj: Any? ->
            if (code == "200" && obj is String) {
                // Only a "200" code with a String result keeps the snapshot path; anything else is
                // logged.
                snapshotPath = obj
            } else {
                YLogKit.d("invokeUnityService getSnapshot: unSuccess $message $obj")
            }
        }


        // The back-arrow view opens the album picker here.
        btnResetTakePic?.setOnSafeClickListener {
            //选图
            goAlbum()
            localTrackClickWidget("select_photo",null)
        }

        btnAddText?.setOnSafeClickListener {
            addText()
            localTrackClickWidget("text")
        }

        btnTapToType?.setOnSafeClickListener {
            addText()
        }

        btnPublish?.setOnSafeClickListener {
            onEnsureClick(it)
            localTrackClickWidget("next",null)
        }

        //底部空白处点击事件
        view.setOnSafeClickListener {
            // The first tap on blank space in each fragment instance creates an action source and
            // sends one ClickWidget page event. Every tap also closes the left drawer when it is
            // open.
            if (!hasActionWithoutLocalTrackAttr) {
                actionSource =
                    AppTrackUtil.createTrackActionSource("image_operate")
                editorRoutePageId?.let {
                    CommonPageLocalTrackUtils.sendPage(it, "ClickWidget", null)
                }
                hasActionWithoutLocalTrackAttr = true
            }
            if (leftDrawer.isOpened) {
                leftDrawer.close()
            }
        }

        btnLivePhoto?.setOnSafeClickListener {
            // The page decides how its own live-photo state changes.
            imageEditAdapter?.getEditFragment(currentPosition)?.handleLivePhotoState()
        }

        // Mended: the music button was bound (findViewById) but given no listener here; its sheet was opened only
        // in the mViewBinding lines, which no layout inflates. Wired as those lines wire it.
        btnMusic?.setOnClickListener {
            showPublishMusicBottomSheet()
        }

        btnFilter?.setOnSafeClickListener {
            // After the first use, the button toggles the saved photo auto-filter state and, 2
            // seconds later, tells the engine whether auto filter is on for photo or video. The
            // first use shows AutoFilterDialog instead. hasFirstAutoFilter belongs to this
            // instance, so a new page shows the dialog again.
            if (hasFirstAutoFilter) {
                lastAutoFilterIsOpenByPhoto = !lastAutoFilterIsOpenByPhoto
                YLogKit.i("firstAutoFilter")
                this@PublishPictureFragment.showFilterButtonAnim(
                    lastAutoFilterIsOpenByPhoto,
                    false
                )

                lightTime(coreEngineComponentId) {
                    val ticket = ZapTicket("AppCoreEngineService")
                        .withAction("AppCore")
                        .buildAppCoreEngineStrOrigin(
                            coreEngineComponentId,
                            "CoreEngine",
                            "ChangeAutoFilterState",
                            (lastAutoFilterIsOpenByPhoto || lastAutoFilterIsOpenByVideo).toString()
                        )
                    MainHandlerKit.postDelayToMainThread(2000) {
                        ticket.ship()
                    }
                }


            } else {
                autoFilterDialog =
                    AutoFilterDialog.newInstance(lastAutoFilterIsOpenByPhoto).apply {
                        onTurnedOn = {
                            lastAutoFilterIsOpenByPhoto = true
                            YLogKit.i("showAutoFilterDialog")
                            this@PublishPictureFragment.showFilterButtonAnim(
                                lastAutoFilterIsOpenByPhoto,
                                false

                            )

                            autoFilterDialog = null
                            if (hasFilterByHand()) {
                                // Turning auto filter on after a filter was chosen by hand shows a
                                // notice that the hand-picked filter is closed.
                                showFilterHasBeenClosedDialog()
                            }

                            lightTime(coreEngineComponentId) {
                                val ticket = ZapTicket("AppCoreEngineService")
                                    .withAction("AppCore")
                                    .buildAppCoreEngineStrOrigin(
                                        coreEngineComponentId,
                                        "CoreEngine",
                                        "ChangeAutoFilterState",
                                        (lastAutoFilterIsOpenByPhoto || lastAutoFilterIsOpenByVideo).toString()
                                    )

                                MainHandlerKit.postDelayToMainThread(2000) {
                                    ticket.ship()
                                }
                            }

                        }
                        onDismissCallback = {
                            autoFilterDialog = null
                        }
                    }
                // The dialog shows only while the fragment is attached, but the first-use flag is
                // set either way.
                if (isAdded) {
                    showDialogFragment(autoFilterDialog!!)
                    sendMultiPage("AutoLightingPopUpFirst", null)
                }
                hasFirstAutoFilter = true
            }
        }

        btnAddSticker?.setOnSafeClickListener {
            onStickerClick(it)
            localTrackClickWidget("sticker",null)
        }

        // Must be assigned before initData builds the ImageEditAdapter.
        videoScaleChangeListener = object : VideoScaleChangeListener {
            override fun onClick() {
                if (!hasLayerItem()) {
                    goEditTextActivity(getLastEditTextBean())
                }
            }

            override fun onScaleBegin() {
            }

            override fun onScaleEnd(scale: Float?) {
                scale?.let {
                    videoScale = it
                }
            }

            override fun onScrollEnd(
                scrolled: Boolean?,
                scrollX: Float?,
                scrollY: Float,
                displayVideoRealWidth: Float,
                displayVideoRealHeight: Float
            ) {
                // scrolled and scrollX must not be null; a null value throws here.
                hasScrolled = scrolled!!
                clipX = scrollX!!
                clipY = scrollY
                videoDisplayRealWidth = displayVideoRealWidth
                videoDisplayRealHeight = displayVideoRealHeight
            }
        }

        ivRatio?.setOnAspectRatioChangeListener { ratio ->
            // The chosen ratio must also reach the cut ratio the publish crops to, the preview list and the
            // page (onRatioSelected); the lines below only record it and set the page's edit control.
            onRatioSelected(ratio)
            // Ratio flags: 16:9→0, 9:16→1, 4:3→2, 3:4→3, 1:1→4. Any other ratio keeps the previous
            // flag.
            if (ratio == BaseCamera.AspectRatioGroup.ratio4to3) {
                ratioFalgType = 2
            } else if (ratio == BaseCamera.AspectRatioGroup.ratio16to9) {
                ratioFalgType = 0
            } else if (ratio == BaseCamera.AspectRatioGroup.ratio3to4) {
                ratioFalgType = 3
            } else if (ratio == BaseCamera.AspectRatioGroup.ratio9to16) {
                ratioFalgType = 1
            } else if (ratio == BaseCamera.AspectRatioGroup.ratio1to1) {
                ratioFalgType = 4
            }

            // Any ratio not listed, free included, is reported as 1_1.
            sendMultiPage(
                "ClickWidget",
                "aspectRatio2",
                "aspectRatio_gear",
                when (ratio) {
                    BaseCamera.AspectRatioGroup.ratio4to3 -> "4_3"
                    BaseCamera.AspectRatioGroup.ratio16to9 -> "16_9"
                    BaseCamera.AspectRatioGroup.ratio3to4 -> "3_4"
                    BaseCamera.AspectRatioGroup.ratio9to16 -> "9_16"
                    else -> "1_1"
                }
            )
            sendMultiPage("PageOperate")

            // The edit control is fitted to the largest rect of the ratio inside the page; the
            // free ratio gets the free control instead.
            val info = getContentRect(ratio)
            if (ratio == BaseCamera.AspectRatio.RATIO_FREE) {
                selectRatio = IEditorContract.AspectRatio.FREE
                imageEditAdapter?.getEditFragment(currentPosition)?.showFreeEditControl()
            } else {
                selectRatio = ratio
                imageEditAdapter?.getEditFragment(currentPosition)?.applyEditControl(info)
            }
        }

        etDescribe?.setOnClickListener {
            onDescribeClick(it)
        }
        // Runs after all views are bound, since it sizes the pager, the strip and the remove
        // container.
        changeView()

        //图片裁剪 曝光
        if (galleryInfo.showCutRatio) {
            LocalTrack.exposePage(
                LocalTrack.Builder().setPage("PagePostPictureEdit").addParams(
                    "post_type",
                    "image"
                ).build()
            )
        }



    }

    private fun liveCardStatistic() {
        // Reads isShowLivePhoto after the toggle, so it reports the new state.
        val params = JSONObject()
        params.put("page", "PageEditPhoto")
        params.put("card", "live_card")
        params.put("action_id", if (isShowLivePhoto) "on" else "off")
        StatisticUtils.onEventStatistic("clickWidget", params)
    }

    private fun onLivePhotoClick(view: View) {
        btnLivePhoto?.let {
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
        // Flips the filter selection in this order: the icon is drawn for the new state before the
        // flip, every item's isFilterSelected field is set by reflection, the page is told, a
        // toast confirms, and the choice is saved as the photo auto-filter preference.
        showFilterButtonAnim(!view.isSelected, true)
        view.isSelected = !view.isSelected
        notifyPreviewList("isFilterSelected", view.isSelected)
        getCurrentImageEditFragment()?.notifyFilterSelected(view.isSelected)
        AppCompatToast.instance
            .showMsg(
                requireContext(),
                if (view.isSelected) R.string.content_shoting_camera_toast_aion else R.string.content_shoting_camera_toast_aioff
            )
        EditorPreferences.lastAutoFilterIsOpenByPhoto.set(view.isSelected)
        autoRepairStatistic()
    }

    private fun onStickerClick(view: View) {
        showStickerItemDialog()
        addStickerClickStatistic()
        localTrackClickWidget("paster")
    }

    private fun onRatioSelected(ratio: BaseCamera.AspectRatio) {
        // Only 3:4, 1:1 and 4:3 map to numbers; free, 16:9 and 9:16 give -1f. The value becomes
        // cutRatio and every item's displayRatio.
        val displayRatio = when (ratio) {
            BaseCamera.AspectRatioGroup.ratio3to4 -> 0.75f
            BaseCamera.AspectRatioGroup.ratio1to1 -> 1.0f
            BaseCamera.AspectRatioGroup.ratio4to3 -> 1.3333334f
            else -> -1f
        }
        cutRatio = displayRatio
        notifyPreviewList("displayRatio", displayRatio)
        getCurrentImageEditFragment()?.setDisplayRatio(displayRatio)
        // Applies only to a single camera item that still shows the original picture. The
        // live-photo button shows when the page's display style equals the new ratio, and live
        // mode keeps the button's selection only in that case.
        if (fromPrePage == 0 && imagePath != null && sourceEditDataList.size == 1 && imagePath == sourceEditDataList.first().imagePath) {
            btnLivePhoto?.isVisible = if (getCurrentImageEditLayout()?.getDisPlayStyle() == displayRatio) {
                true
            } else {
                false
            }
            isShowLivePhoto =
                if (getCurrentImageEditLayout()?.getDisPlayStyle() == displayRatio) {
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
                Handler(Looper.getMainLooper()).post {
                    loadPublishImage(it, publishImagePath)
                }
            }
        }

    }

    private fun onDescribeClick(view: View) {
        // Edits the description in a translucent dialog seeded with the current text; the callback
        // writes the result back.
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
                // A single video item publishes as a short video, taking its path from the item
                // when none was set. Anything else composes all items behind a loading dialog and
                // then publishes; with needUpload off only a toast shows.
                if (sourceEditDataList.size == 1 && sourceEditDataList[0].mediaType == MEDIA_TYPE.VIDEO) {
                    if (videoPath.isNullOrEmpty()) {
                        videoPath = sourceEditDataList[0].videoPath
                    }
                    publishShortVideo(videoPath)
                } else {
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
                // Tracking, statistics and the Unity screenshot end run right away, before
                // composition finishes. Sticker ids are joined without empty ones, e.g. p1,
                // (empty), p2 → "p1,p2".
                val pasters =
                    getCurrentImageEditLayout()?.layerContentLayout?.getLayerEditInfo()?.mapNotNull { it.image?.photoId }
                        ?.filter { it.isNotEmpty() }?.joinToString(",") ?: ""
                localTrackClickWidget("ensure", pasters)
                sendStatistic()
                stickerFinishScreenshotToUnity()
            }

        }

    }

    private fun publishAndFinish() {
        // Four publish routes go to publishToServer; any other fromType hands the composited paths
        // back to the gallery.
        if (fromType != FromType.UNITY_PUBLISH.value && fromType != FromType.NATIVE_PUBLISH.value && fromType != FromType.SHARE_BON.value && fromType != FromType.SHARE_TO_MOMENTS.value) {
            if (sourceEditDataList.size > 0) {
                sourceEditDataList[0].apply {
                    // In every pair the first value is 0 and the second is the final path ("" when
                    // missing). Quick pick sends no replace flag and no source pairs. Otherwise
                    // the replace flag comes from galleryInfo and each source path is paired with
                    // its final path.
                    if (galleryInfo.isQuickPick) {
                        EventBus.getDefault()
                            .post(GalleryResultEvent(sourceEditDataList.map {
                                Pair(0, it.compositeCacheInfo?.finalImagePath ?: "")
                            },
                                etDescribe?.text.toString(),
                                true,
                                false,
                                false,
                                emptyList()))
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
                // Then the saved state is dropped and the kit activity is closed. All of this
                // happens only when at least one item exists.
                hideLoadingDialog()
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

  private fun needEditViewState() {
    // With editing off, the editing tools are hidden. With it on, the filter button shows unless
    // the ratio is fixed, the strip hides for a fixed ratio or a description page, and the
    // description field follows showDescribeText. The ratio button follows showCutRatio in both
    // cases.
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
    sourceEditDataList.forEach {
      // getDeclaredField looks the field up by name on the item's runtime class only. Renaming
      // that property, or moving it to a superclass, throws NoSuchFieldException here. The value
      // must also fit the field's type (a Float for displayRatio), or set throws.
      val field = it::class.java.getDeclaredField(fieldName)
      field.isAccessible = true
      field.set(it, any)
    }
    imageEditAdapter?.notifyDataSetChanged()
  }

  private fun onResumeStatistic() {
    val params = JSONObject().apply {
      put("page", "PageEditPhoto")
      // The previous page is the import album for fromPrePage 1 and the camera otherwise.
      put("previous_page", if (fromPrePage == 1) "PageImportAlbum" else "PageTakePhoto")
    }
    StatisticUtils.onEventStatistic("exposePage",params)
  }

  private fun openPagePostPreview(data: PublishData) {
    // Sends one JSON model per image and per video, then the description, component, previous page
    // and a share type (ShareToMoments for moments, ShareBon for every other fromType), as a
    // kOpenPagePostPreviewNotification event.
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
    // Fades the top tools in over 200 ms at a constant speed.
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
    // Publishes a short video after composition, as post type 2 with no image or video entries,
    // the description and the music. Share routes open the post preview. Only UNITY_PUBLISH posts
    // UnityPublishPicDataEvent here; every other type, native publish included, posts
    // PublishDataEvent and then leaves through backToAppMainActivity. Every route drops the saved
    // state.
    audioPlayObserver?.stopNow()
    if (!videoPath.isNullOrEmpty() && !videoTextPath.isNullOrEmpty()) {
      videoCoverImagePath = getVideoCoverImage(videoTextPath)
    }
    val fromGallery = fromPrePage == 1
    val packetId = LocalKitPreferences.getPacketId()
    val describe = getCurrentImageEditLayout()?.etDesc?.text.toString().trim()
    val selectedMusic = currentSelectedMusic
    val stickerInfoList = arrayListOf<PublishImageData>()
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
      stickerInfoList, null, PublishType.FROM_TAKE_PICTURE, metaJson
    )

    // A non-empty last text layer becomes the style that getLastEditTextBean offers next time.
    getCurrentImageEditLayout()?.layerContentLayout?.getLastTextLayer()?.editTextBean?.let {
      if (!TextUtils.isEmpty(it.text)) {
        EditorPreferences.lastEditTextBean.set(GsonUtils.gson.toJson(it))
      }
    }

    publishShortVideoSuccess(publishData, fromGallery) {
      when (fromType) {
        FromType.SHARE_TO_MOMENTS.value, FromType.SHARE_BON.value -> {
          openPagePostPreview(publishData)
          userId?.let {
            EditorDBHelper.remove(it)
            userId = null
          }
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
    // Needs a layer layout and a non-blank path. The text layers are drawn into one bitmap, and a
    // null bitmap ends with the loading dialog hidden. Otherwise the video is clipped with that
    // bitmap, which is recycled on success and on failure. A success stores the result path and
    // continues on the main thread.
    if (getCurrentImageEditLayout()?.layerContentLayout == null || mVideoPath.isNullOrBlank()) {
      return
    }

    showLoadingDialog()
    TimeTraceUtil.instance.traceStart()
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
        TimeTraceUtil.instance.traceEnd("clip and sticker")
        videoPath = resultPath
        lifecycleScope.launch(Dispatchers.Main) {
          publishShortVideoResult(resultPath, mVideoPath)
        }
      },{
        stickerBitmap.recycle()
        hideLoadingDialog()
      })
    }
  }

  private fun publishShortVideoOld(mVideoPath: String?) {
    if (getCurrentImageEditLayout()?.layerContentLayout == null || mVideoPath.isNullOrBlank()) {
      return
    }
    showLoadingDialog()
    clipVideoWithScale(mVideoPath, null, { resultPath: String ->
      TimeTraceUtil.instance.traceEnd(" clipVideoWithScale ")
      videoPath = resultPath
      try {
        SingleImageTextCompositeHelper(requireContext()).compositeVideoAndText(
          resultPath,
          getCurrentImageEditLayout()?.layerContentLayout!!,
          false,
          fromPrePage == 1, PublishPictureFragmentShortVideoOldListener(this@PublishPictureFragment)
        )
      } catch (e: Exception) {
      }
    },{
      hideLoadingDialog()
    })
  }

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
            // Without BaseContext initialised, nothing is saved and callback runs synchronously.
            hideLoadingDialog()
            callback()
            return
        }

        // On IO: the demo app saves the raw video of an edit that did not come from the gallery,
        // and the music id is stored ("" for none). Then, on the main thread, the dialog hides and
        // callback runs.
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

        // Same sequence as publishShortVideoSuccess, except that the demo app also saves the first
        // image's raw file. images must hold at least one entry here, since images!![0] throws
        // otherwise.
        lifecycleScope.launch(Dispatchers.IO) {
            // 在Demo场景下, 保存编辑后图片到相册
            activity?.let {
                if (AppUtils.isDemoApplication(it) && !isFromGallery) {
                    val data = publishData.videos?.firstOrNull()
                    MediaSaver.savePicture(
                        BaseContext.getContext(),
                        BitmapFactory.decodeFile(publishData.images!![0].rawFile),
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
        // Nothing is published for an empty set.
        if (sourceEditDataList.isEmpty()) return

        val editorCacheInfo = sourceEditDataList[0]
        val images = arrayListOf<PublishImageData>()
        var publishVideo: PublishVideoData? = null


        // Live photo needs the mode on and both the source and the final video of the first item.
        // Size and duration come from the page's player (0 when unknown), and the final image
        // serves both as the video's cover and as the single image entry.
        if (isShowLivePhoto &&
            !editorCacheInfo.compositeCacheInfo?.srcVideoPath.isNullOrEmpty() &&
            !editorCacheInfo.compositeCacheInfo?.finalVideoPath.isNullOrEmpty()
        ) {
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
            var options: BitmapFactory.Options
            // Otherwise there is one image per item, decoding bounds only to learn the final
            // image's width and height. Items that lack a source WebP or a final path are left
            // out.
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
            // Live photo wins over the item count: e.g. 3 plain items give 3, and one plain item
            // gives 0.
            isShowLivePhoto -> 1//livephoto
            sourceEditDataList.size > 1 -> 3//图片拼图
            else -> 0//普通图片发布
        }

        // The metadata string records auto repair from the filter button's selection, the photo
        // source, whether any item has text, and the beauty status argument ("off" when absent).
        val data = PublishData(
            sendEventJSONData,
            postType,
            fromPrePage == 1,
            LocalKitPreferences.getPacketId(),
            this@PublishPictureFragment.getCurrentImageEditLayout()?.etDesc?.text.toString().trim(),
            currentSelectedMusic,
            images,
            publishVideo?.let {
                arrayListOf(
                    it
                )
            },
            PublishType.FROM_TAKE_PICTURE,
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
        getCurrentImageEditLayout()?.layerContentLayout?.getLastTextLayer()?.editTextBean?.let { textBean ->
            if (!TextUtils.isEmpty(textBean.text)) {
                EditorPreferences.lastEditTextBean.set(
                    GsonUtils.gson.toJson(textBean)
                )
            }
        }
        // Routes after the saves. Share types open the post preview. Unity and native publish post
        // UnityPublishPicDataEvent with the description and cutRatio. Others post PublishDataEvent
        // and leave through backToAppMainActivity. Each route drops the saved state.
        publishSuccess(
            publishData = data,
            isFromGallery = fromPrePage == 1,
            isImageCrop = editorCacheInfo.compositeCacheInfo?.isImageCrop ?: false
        ) {
            //发布成功后显示的页面
            when (this@PublishPictureFragment.fromType) {
                FromType.SHARE_TO_MOMENTS.value, FromType.SHARE_BON.value -> {
                    openPagePostPreview(data)
                    //清空搭配
                    userId?.let {
                        EditorDBHelper.remove(it)
                        userId = null
                    }
                    EventBus.getDefault().post(CloseKitActivityEvent())
                    activity?.finish()
                }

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

    /**
     * 返回上一页面
     */
    private fun realBackToCamera(isClickBack: Boolean) {
        // Order: Unity screenshot end, statistic, audio stop, then clearData removes the saved
        // state and posts BackToCameraEvent before the page leaves.
        stickerFinishScreenshotToUnity()
        backToCameraStatistic(isClickBack)
        audioPlayObserver?.stopNow()
        clearData()
        // A camera page that is not a draft finishes the activity. Drafts and imports go back one
        // step, and only while attached.
        if (!isDraft && fromPrePage == 0) {
            activity?.finish()
        } else {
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
        // Writes only for native publish with a user id and at least one item. The whole list is
        // saved, but only the current item is refreshed first.
        if (userId == null) {
            return
        }
        if (sourceEditDataList.isEmpty()
            || fromType != FromType.NATIVE_PUBLISH.value
        ) {
            return
        }

        val item = sourceEditDataList[currentPosition]
        // An image item needs a path. In live mode the matrix and translation are cleared, so a
        // restore starts from the reset picture.
        if (item.mediaType === MEDIA_TYPE.IMAGE) {
            if (item.imagePath.isNullOrEmpty()) {
                return
            }
            item.isShowLivePhoto = isShowLivePhoto
            // An image item without a layer layout saves an empty array.
            item.layers = getCurrentImageEditLayout()?.layerContentLayout?.getLayerEditInfo() ?: emptyArray()
            item.desc = (getCurrentImageEditLayout()?.etDesc?.text ?: "").toString().trim()
            item.fromPrePage = fromPrePage
            if (!isShowLivePhoto) {
                item.imageMatrixValues = getCurrentImageEditLayout()?.imageView?.getCurrentMatrixValue()
                item.imageMatrixValues?.let {
                    for (value in it) {
                    }
                }
            } else {
                item.imageMatrixValues = null
                item.translationX = null
                item.translationY = null
            }

            EditorDBHelper.save(userId!!, sourceEditDataList)
        }

        // A video item needs a video path. It is stored as not live and keeps its layers,
        // description, origin and matrix.
        if (item.mediaType === MEDIA_TYPE.VIDEO) {
            if (item.videoPath.isNullOrEmpty()) {
                return
            }
            item.isLivePhoto = false
            item.layers = getCurrentImageEditLayout()?.layerContentLayout?.getLayerEditInfo()
            item.desc = (getCurrentImageEditLayout()?.etDesc?.text ?: "").toString().trim()
            item.fromPrePage = fromPrePage
            item.imageMatrixValues = getCurrentImageEditLayout()?.imageView?.getCurrentMatrixValue()
            EditorDBHelper.save(userId!!, sourceEditDataList)
        }
    }

    /**
     * 滚动编辑预览列表，保持选中项在屏幕界限内显示完整
     */
    private fun scrollEditRecyclerDisplay(position: Int) {
        (rvEditPreview?.layoutManager as LinearLayoutManager?)?.let {
            // needScroll is true when the first visible thumbnail is cut off at the left or the
            // last one passes the screen's right edge.
            val firstVisiblePosition = it.findFirstVisibleItemPosition()
            val firstVisibleView = it.findViewByPosition(firstVisiblePosition)
            val lastVisiblePosition = it.findLastVisibleItemPosition()
            val lastVisibleView = it.findViewByPosition(lastVisiblePosition)
            var needScroll = firstVisibleView?.left ?: 0 < 0
                    || lastVisibleView?.right ?: 0 > DensityUtil.getScreenWidth()
            // Selecting the first visible thumbnail, or the second one when the row is cut off,
            // scrolls one back so a neighbour shows: e.g. with 2–5 visible, selecting 2 calls
            // scrollToPosition(1). The mirror case at the right end scrolls one forward.
            if (position == firstVisiblePosition || (position == firstVisiblePosition + 1 && needScroll)) {
                if (position > 0) {
                    rvEditPreview?.scrollToPosition(position - 1)
                }
            } else if (position == lastVisiblePosition || (position == lastVisiblePosition - 1 && needScroll)) {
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
        // Exactly one item is marked selected. Both adapters refresh, the pager jumps without
        // animation and the strip keeps the thumbnail in view.
        this.currentPosition = position
        for (i in sourceEditDataList.indices) {
            sourceEditDataList[i].isSelected = position == i
        }
        imageEditAdapter?.notifyDataSetChanged()
        editPreviewAdapter?.notifyDataSetChanged()
        editLayoutViewPage?.setCurrentItem(position, false)
        scrollEditRecyclerDisplay(position)
    }

    private fun sendStatistic() {
        val jsonObject = JSONObject()
        jsonObject.put("page", "PageEditPhoto")    //所在的当前页面id
        jsonObject.put("card", "finish_card")   //点击控件的当前页面id

        if (isAdded) {
            // The previous page is the activity intent's from extra, or empty when it is missing
            // or the fragment is detached.
            jsonObject.put("previous_page", requireActivity().intent.extras?.getString("from") ?: "")  //上一页面来源
        } else {
            jsonObject.put("previous_page", "")
        }
        jsonObject.put("has_word", hasAddText())   //是否添加图片文字
        jsonObject.put("has_text", !TextUtils.isEmpty(getCurrentImageEditLayout()?.etDesc?.text.toString()))    //是否添加文本
        jsonObject.put("has_music", currentSelectedMusic != null)   //是否添加音乐
        jsonObject.put("music_name", currentSelectedMusic?.musicName)  // 添加音乐的名字

        //现场的on/off状态
        jsonObject.put("live_status", if (isShowLivePhoto) "on" else "off")
        //bps = 视频码率/1024
        var bps = 0
        // bps is the bitrate divided by 1024, e.g. "8000000" → 7812. A non-numeric or missing
        // value leaves 0, and the retriever is released in finally.
        videoPath?.let {
            var mmdr: MediaMetadataRetriever? = null
            try {
                mmdr = MediaMetadataRetriever()
                mmdr.setDataSource(it)
                val bit_rate = mmdr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)
                if (bit_rate != null) {
                    if (TextUtils.isDigitsOnly(bit_rate)) {
                        bps = bit_rate.toInt() / 1024
                    }
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            } finally {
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

        // Adds one entry per text layer of the current page to word_style, word_align, word_invert
        // and word_font. word_color skips layers with no color, so its indexes may not line up
        // with the others. A user-picked color reports color_absorb.
        getCurrentImageEditLayout()?.layerContentLayout?.getTextLayerList()?.forEach {
            val infoBean = it.editTextBean
            infoBean?.let {
                wordStyle.put(it.font?.id)
                it.color?.let { color ->
                    wordColor.put(if (color.isCustomByUser) "color_absorb" else color.color)
                }
                // Gravity.CENTER counts as centered, END|CENTER_VERTICAL as right aligned, and
                // every other value as left aligned.
                wordAlign.put(when (it.align) {
                    Gravity.CENTER -> getString(R.string.align_center)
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
        // Imports report an imported video or picture, camera shots a recorded video or photo,
        // chosen by mediaType.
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
        cameraDirection.put(if (this.cameraDirection == "FRONT_FACING") frontFace else behindCamera)
        jsonObject.put("camera_direction", cameraDirection)
        //自动修复开关
        jsonObject.put("auto_repair", if (btnFilter?.isSelected == true) "on" else "off")
        //type，上传的数据类型， live_photo/video/photo
        jsonObject.put("photo_type", if (mediaType == MEDIA_TYPE.VIDEO) "video" else if (isShowLivePhoto) "live_photo" else "photo")
        //原声开关， on/off
        jsonObject.put("original_sound", "off")

        // Kept for publishing: every PublishData carries this same object as its event data.
        sendEventJSONData = jsonObject
        StatisticUtils.onEventStatistic("clickWidget",jsonObject)
    }

    private fun showLivePhotoSwitchVisible() {
        // Only an image first item with a video path can toggle live photo. The button shows when
        // the page allows it and the set is a single camera item, and is gone otherwise. In other
        // cases the button is left as it is.
        if (sourceEditDataList.isNullOrEmpty()) {
            return
        }
        if (sourceEditDataList[0].mediaType === MEDIA_TYPE.IMAGE && videoPath?.isNotEmpty() == true) {
            if (btnLivePhoto != null) {
                var visible = false
                if (getCurrentImageEditFragment()?.btnLivePhotoVisible() == true) {
                    visible = sourceEditDataList.size == 1 &&
                            sourceEditDataList[0].fromPrePage == 0
                }
                btnLivePhoto!!.visibility = if (visible) View.VISIBLE else View.GONE
            }
        }
    }

    private fun showLoadingDialog() {
        // Dismisses before showing, so a call while the dialog is already up shows it anew.
        hideLoadingDialog()
        loadingDialog.show()
    }

    private fun showRemoveFragment() {
        // A fresh remove fragment that fades in and out, placed in fl_editor_remove at the
        // position changeView set.
        removeFragment = ImageFunctionRemoveFragment.newFragmentWithMargin(0f, false)
            .withAnimationMode(AnimMode.FADE_IN_OUT)
        childFragmentManager.beginTransaction()
            .add(R.id.fl_editor_remove, removeFragment!!).commitAllowingStateLoss()
    }

    private fun showViewExceptImage() {
        // Brings the layer layout back, then the tools the mode allows. The ratio button shows
        // only without a fixed ratio and when the gallery asked for it; the strip, the description
        // and the text and sticker buttons show only when editing; showLivePhotoSwitchVisible
        // decides the live-photo switch.
        getCurrentImageEditFragment()?.showLayerContentLayout()
        btnResetTakePic?.makeVisible()
        if (isFixEditRatio) {
            ivRatio?.makeGone()
        } else {
            ivRatio?.isVisible = galleryInfo.showCutRatio
        }
        if (needsEdit) {
            rvEditPreview?.isVisible = !isFixEditRatio && !showDescribeText
            getCurrentImageEditLayout()?.etDesc?.makeVisible()
            btnAddText?.makeVisible()
            btnAddSticker?.makeVisible()
        }
        if (showDescribeText) {
            etDescribe?.makeVisible()
        }
        btnPublish?.makeVisible()
        // The filter button stays hidden in every mode
        if (mediaType == MEDIA_TYPE.VIDEO || isShowLivePhoto || isFixEditRatio) {
            btnFilter?.makeGone()
        } else {
            btnFilter?.makeGone()
        }
        showLivePhotoSwitchVisible()
    }

    private fun stickerFinishScreenshotToUnity() {
        // Tells the Unity sticker service that the screenshot is finished; both result and loss
        // are ignored.
        val params = JSONObject()
        params.put("isFinish", true)

        getZap().ticket("StickerService")
            .withAction("FinishScreenshot")
            .withServiceParams(params)
            .onResult {}
            .onLost {}
            .ship()
    }

    private fun switchLivePhotoSatus(view: ImageView) {
        // Order matters: the new state is set on the fragment and on every item first, because
        // checkAndChangeImageSize reads it to choose the bitmap.
        isShowLivePhoto = !view.isSelected
        notifyPreviewList("isShowLivePhoto", !view.isSelected)
        btnFilter?.isVisible = false
        view.isSelected = isShowLivePhoto
        AppCompatToast.instance
            .showMsg(
                requireContext(),
                if (isShowLivePhoto) R.string.content_shoting_camera_toast_liveon else R.string.content_shoting_camera_toast_liveoff,
                0
            )
        checkAndChangeImageSize()
        // Turning on copies the current matrix before resetting the picture and playing the video.
        // Turning off applies the copy again and hides the video.
        if (isShowLivePhoto) {
            val matrix = Matrix(getCurrentImageEditLayout()?.imageView?.getImageMatrix())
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
        // No pictures can be added while live photo is on, and the state is saved with the new
        // setting.
        editPreviewAdapter?.canAdd = !isShowLivePhoto
        ivRatio?.isVisible = galleryInfo.showCutRatio
        editPreviewAdapter?.notifyDataSetChanged()
        save()
        liveCardStatistic()
    }

    override fun addImageLayer(
        bean: EditImageBean,
        scale: Float,
        rotation: Float,
        translationX: Float,
        translationY: Float
    ) {
        // Adds the sticker to the current page and saves the state.
        getCurrentImageEditLayout()?.layerContentLayout?.addImageLayer(
            bean,
            scale,
            rotation,
            translationX,
            translationY
        )
        save()
    }

    override fun backToCamera(backPressed: Boolean) {
        // A back press that the base handling consumes, such as with the light editor open, stops
        // here. Anything else asks before discarding, and only confirm leaves through
        // realBackToCamera.
        if (backPressed && onBackPressed()) {
            return
        }

        SystemDialog.create(childFragmentManager)
            .setTitle(getString(R.string.content_shoting_edit_discard_popup_title))
            .setContent(getString(R.string.content_shoting_edit_discard_popup_text))
            .setNegative(getString(R.string.global_popupbutton_general_center_think))
            .setPositive(getString(R.string.content_shoting_edit_discard_popup_forgo))
            .setCanCancelable(false)
            .showCancelView(false)
            .setRequestCode(-1)
            .setListener(object : OnDialogNegativeListener {
                override fun onNegativeButtonClicked(requestCode: Int) {
                    cancelDiscardStatistic()
                }
            })
            .setListener(object : OnDialogPositiveListener {
                override fun onPositiveButtonClicked(requestCode: Int) {
                    confirmDiscardStatistic()
                    realBackToCamera(backPressed)
                }
            })
            .show(activity)
    }

    override fun filterSelectState(isSelected: Boolean) {
        btnFilter?.setSelected(isSelected)
    }

    override fun filterViewVisibleState(isVisible: Boolean) {
        // The filter button is always kept hidden, whatever is requested
        btnFilter?.isVisible = false
    }

    fun getPublishData(success: () -> Unit) {
        // Needs a valid currentPosition. The current item is composed through its page. If that
        // leaves it outside state 2, it reports here; otherwise publishDataStep counts it among
        // the finished items. Either way it is counted once.
        endCount = 0
        val mediaItemEdit = sourceEditDataList[currentPosition]
        getCurrentImageEditFragment()?.createCurrentImageEditPic {
            if (mediaItemEdit.compositeState != 2) publishDataDone(success)
            publishDataStep(success)
        }
    }

    fun goAlbum() {
        // Permission comes first: the picker opens only when storage permission is granted, and a
        // denial does nothing. The context is cast to Activity, which holds for a fragment hosted
        // in an activity.
        galleryInfo.fromPage = "PageEditPhoto"
        RequestPermissionUtil.requestPermission(
            context as Activity,
            RequestPermissionUtil.STORAGE_PERMISSIONS,
            { openSystemPhotoPicker() },
            permissionDenied = {}
        )
    }

    fun goEditTextActivity(args: EditTextBean?): Boolean {
        // Debounced: after a launch at 5000 ms, a call at 5600 ms returns false and changes
        // nothing. A call that passes records the widget id, copies the picture as the editor's
        // color source, hides the tools, passes the layer layout's on-screen rect and returns
        // true.
        val now = SystemClock.elapsedRealtime()
        if (now - lastEditTextTime < 1000) {
            return false
        }
        lastEditTextTime = SystemClock.elapsedRealtime()
        currentClickTextWidgetId = args?.widgetId ?: -1
        getCurrentImageEditLayout()?.etDesc?.clearFocus()
        getCurrentImageEditLayout()?.imageView?.getViewBitmap()?.let {
            if (!it.isRecycled) {
                EditTextActivity.sColorBitmap = it.copy(Bitmap.Config.ARGB_8888, true)
            }
        }
        hideViewExceptImage()
        val viewLocation = Rect()
        getCurrentImageEditLayout()?.layerContentLayout?.getGlobalVisibleRect(viewLocation)
        if (isAdded)
            getContext()?.let {
                launchEditTextForResult.launch(
                    EditTextActivity.getIntent(it, args, 0f, viewLocation)
                )
            }
        layerContentLayoutUpperLevel = true
        return true
    }

    override fun imageEditDescOnclick() {
        // Stops the page's video and opens the description editor with the current text;
        // onEditDescResult takes the answer.
        getCurrentImageEditFragment()?.hideVideo()
        launchEditDescForResult.launch(EditTextDialogActivity.getIntent(requireContext(), getCurrentImageEditLayout()?.etDesc?.text.toString()))
        editTextCardStatistic()
    }

    fun hasLayerItem(): Boolean {
        return getCurrentImageEditLayout()?.layerContentLayout?.hasLayerItem() ?: false
    }

    fun initImageEditPreview() {
        // Each argument path becomes an item carrying the cut ratio, the fixed-ratio flag, the
        // ratio-button flag and the origin. With a video path, every item also gets that video.
        sourePathList.forEach {
            val editorCacheInfo = EditorCacheInfo()
            editorCacheInfo.cutRatio = cutRatio
            editorCacheInfo.isFixEditRatio = isFixEditRatio // 是否固定裁剪比例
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
            // With no paths and no restored items, one item is built from imagePath and videoPath,
            // which may give a video-only item.
            imagePath?.let { sourePathList.add(it) }
            val editorCacheInfo = EditorCacheInfo()
            editorCacheInfo.cutRatio = cutRatio
            editorCacheInfo.isFixEditRatio = isFixEditRatio // 是否固定裁剪比例
            editorCacheInfo.videoPath = videoPath
            editorCacheInfo.imagePath = imagePath
            editorCacheInfo.fromPrePage = fromPrePage
            sourceEditDataList.add(editorCacheInfo)
        }

        //从sourceEditDataList获取选中的position
        sourceEditDataList.forEachIndexed { index, editorCacheInfo ->
            if (editorCacheInfo.isSelected) {
                // A restored set keeps its selection; when several items are flagged, the last one
                // wins.
                currentPosition = index
            }
        }

        if (sourceEditDataList.isNotEmpty()) {
            sourceEditDataList[currentPosition].isSelected = true
        }

        editPreviewAdapter = ImageEditPreviewAdapter(sourceEditDataList)

        // Native publish, an editable gallery flow or no source allow up to maxSize items; any
        // other fromType allows 1.
        if (fromType == FromType.NATIVE_PUBLISH.value || galleryInfo.showEdit || fromType == FromType.NONE.value) {
            editPreviewAdapter?.maxSize = maxSize
        } else {
            editPreviewAdapter?.maxSize = 1
        }

        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        rvEditPreview?.layoutManager = linearLayoutManager

        // Enables drag reordering in the strip. The callback moves the item in the shared list,
        // and onPreviewItemMoved refreshes the pages.
        val itemTouchHelperCallback = RecyItemTouchHelperCallback(editPreviewAdapter, true, false, true, true)
        itemTouchHelperCallback.setOnMovedListener { from, to ->
            onPreviewItemMoved(to)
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
                // A long press on a thumbnail vibrates for 60 ms.
                VibratorCompat.vibrate(
                    context?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator,
                    60
                )
            }
        })

        // A single item without an image path is video only, so adding pictures is switched off.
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
        // Shown only when the page asks for it and the set has exactly one item.
        btnLivePhoto?.visibility = if (isVisible && sourceEditDataList.size == 1) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun localTrackClickWidget(actionId: String, photoIdsStr: String? = null) {
        // Tracks only on pages opened with a cut ratio; a null id list is sent as "".
        if (galleryInfo.showCutRatio) {
            LocalTrack.clickWidget { localTrackClickWidgetParams(actionId, photoIdsStr ?: "") }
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
        // Registered here and unregistered in onDestroy, so SelectedPicEvent is received for the
        // whole lifetime of the fragment.
        EventBus.getDefault().register(this)

        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .transparentStatusBar()
            .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
            .statusBarDarkFont(true)
            .init()
        // Falls back to "0" when no one is logged in, so userId is never empty after this line and
        // the saved-state lookup always runs.
        userId = SimpleHttpClient.instance.localKitListener?.getCurrentLoginData()?.uid ?: "0"

        if (!userId.isNullOrEmpty()) {
            // A restored set replaces the item list before any view exists. Live state and origin
            // come from its first item, with -1 as the origin when there is none.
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
        // Drops pending delayed work, stops the page's video for good and releases the image
        // processor.
        handler.removeCallbacksAndMessages(null)
        if (isAdded) {
            requireActivity().window.sharedElementEnterTransition.removeListener(enterAnimListener)
        }
        getCurrentImageEditFragment()?.notifyVideoState(VideoState.DESTROY)
        imageProcess.release()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(selectedPicList: SelectedPicEvent) {
        // Runs on the main thread. New picks end live-photo mode on the first item and hide its
        // switch. Each pick becomes an imported item that inherits the first item's displayRatio
        // (-1f when the set was empty).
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
            // The newest item is selected. The strip scrolls to index size, the slot after the
            // last item, or to the last index when the ninth item is selected: e.g. adding 2 to 3
            // items selects 4 and scrolls to 5.
            selectPreviewView(sourceEditDataList.size - 1)
            rvEditPreview?.scrollToPosition(
                if (currentPosition == 8)  sourceEditDataList.size - 1
                else sourceEditDataList.size
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Image pages ask the window to apply insets again on every resume.
        if (mediaType == MEDIA_TYPE.IMAGE && isAdded) {
            requireActivity().window.decorView.requestApplyInsets()
        }
        onResumeStatistic()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the state whenever the fragment's state is saved.
        save()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // initView must come before initData: it reads the arguments and assigns the video scale
        // listener that initData's adapter needs.
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        initData()
    }

    override fun pendingToStartAnimation() {
    }

    fun setImageEditAdapter(imageEditAdapter: ImageEditAdapter?) {
        // Replaces the adapter reference that every getCurrent* helper reads; the pager keeps the
        // adapter it was given.
        this.imageEditAdapter = imageEditAdapter
    }

    override fun setImagePath(
        imagePath: String?, videoPath: String?, deviceOrientation: Int, filter: FilterDataItem?,
        isBeautyOn: Boolean, photoSize: String?, flashlightStatus: String?,
        cameraDirection: String?, videoWidth: Int?, videoHeight: Int?
    ) {
        // Ignored when both paths are blank. Stores the camera result's paths and settings; items
        // that already exist are not rebuilt here.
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
        // Always hides the button before loading its icon. The GIF form goes through the request
        // listener, and both forms skip the memory cache, so the drawable is decoded anew each
        // time.
        btnFilter ?: return
        btnFilter?.apply { makeGone() }
        val context = context ?: return
        if (showGif) {
            Glide.with(context).asGif()
                .placeholder(
                    if (isOpen) R.drawable.ic_filter_open_black else R.drawable.ic_filter_close_black
                )
                .load(if (isOpen) R.drawable.ic_filter_open_black else R.drawable.ic_filter_close_black)
                .listener(PublishPictureFragmentShowFilterButtonAnimRequestListener())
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
        // Only 0.75, 1.0 and 1.3333334 map to a ratio; any other value keeps the current button
        // ratio and "3:4". The container's dimension ratio follows, e.g. 1.0 → "1:1". Every item's
        // displayRatio is then set to cutRatio, not to the ratio passed in.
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

    // ---- Written from this class's callers: members its lines use that no file of either tree holds. ----

    /** Views of the page's tools and its light editor (layout_editor_publish_picture_tools); not inflated by this page. */
    private var mViewBinding: LayoutEditorPublishPictureToolsBinding? = null

    private val OPEN_EDIT_IMAGE = true
    private val FILTER_COLOR_ON = Color.WHITE

    /** Send as is (no playback state) or as a live photo (playing). */
    private val VIDEO_STATE_SEND = VideoState.NOMAL
    private val VIDEO_STATE_LIVE = VideoState.PLAY

    /** The play state every page follows (onPageSelected hands it to the new page). */
    private var videoState: VideoState = VideoState.NOMAL

    /**
     * Backed by the saved preference, so every read and write goes through EditorPreferences and
     * lasts beyond this page.
     */
    private var lastAutoFilterIsOpenByPhoto: Boolean
        get() = EditorPreferences.lastAutoFilterIsOpenByPhoto.get()
        set(value) = EditorPreferences.lastAutoFilterIsOpenByPhoto.set(value)

    private var lastAutoFilterIsOpenByVideo: Boolean = false
    private var hasFirstAutoFilter: Boolean = false
    private var autoFilterDialog: AutoFilterDialog? = null
    /**
     * Non-empty, so lightTime runs its block.
     */
    private var coreEngineComponentId: String = "PublishPicture"
    private var ratioFalgType: Int = -1
    private var selectRatio: BaseCamera.AspectRatio? = null
    private var snapshotPath: String? = null
    private var actionSource: String? = null
    private var hasActionWithoutLocalTrackAttr = false
    private var editorRoutePageId: String? = "PageEditPhoto"
    private val leftDrawer = EditorLeftDrawer()
    private var publishRepairBitmap: Bitmap? = null
    private var rulerFragment: RulerFragment? = null
    /**
     * Set by the filter sheet; turning auto filter on shows its notice only when this is true.
     */
    private var filterChosenByHand = false

    /** The ratio button shows only where the gallery asked for a cut ratio. */
    private fun initPhotoViewDisplay() {
        ivRatio?.visibility = if (galleryInfo.showCutRatio) View.VISIBLE else View.GONE
    }

    /** Runs [block] for the engine component [componentId]; the engine takes the call at once. */
    private fun lightTime(componentId: String, block: () -> Unit) {
        // An empty id skips block.
        if (componentId.isNotEmpty()) block()
    }

    /** The largest rect of [ratio] inside the current page's layout; the whole layout for the free ratio. */
    private fun getContentRect(ratio: BaseCamera.AspectRatio): Rect {
        val layout = getCurrentImageEditLayout()
        val w = layout?.width ?: 0
        val h = layout?.height ?: 0
        val r = ratio.ratio
        // A zero size or a NaN ratio returns the whole layout. Example: 1080×1440 with ratio 1.0
        // gives 0.75 < 1, so ch = 1080 and top = (1440−1080)/2 = 180 → Rect(0, 180, 1080, 1260).
        if (w == 0 || h == 0 || r.isNaN()) return Rect(0, 0, w, h)
        return if (w / h.toFloat() > r) {
            val cw = (h * r).toInt()
            Rect((w - cw) / 2, 0, (w - cw) / 2 + cw, h)
        } else {
            val ch = (w / r).toInt()
            Rect(0, (h - ch) / 2, w, (h - ch) / 2 + ch)
        }
    }

    /** One event of this page: its name, then the card, action and value when given. */
    private fun sendMultiPage(event: String, card: String? = null, actionId: String? = null, value: String? = null) {
        val json = JSONObject()
        json.put("page", "PageEditPhoto")
        card?.let { json.put("card", it) }
        actionId?.let { json.put("action_id", it) }
        value?.let { json.put("value", it) }
        StatisticUtils.onEventStatistic(event, json)
    }

    /** The repair's scan: the button glows until the repair is done (the caller clears it). */
    private fun showScanAnimation(view: ImageView, isFilter: Boolean) {
        // Alpha pulses between 1 and 0.3, reversing forever: 300 ms for the filter, 600 ms
        // otherwise. Only clearAnimation stops it.
        view.startAnimation(android.view.animation.AlphaAnimation(1f, 0.3f).apply {
            duration = if (isFilter) 300L else 600L
            repeatMode = android.view.animation.Animation.REVERSE
            repeatCount = android.view.animation.Animation.INFINITE
        })
    }

    /** Saves the current page's picture as the repaired one and hands back its file's path. */
    private fun autoRepair(): String {
        // The file name carries the current time. Without a clip bitmap nothing is written, but
        // the path is still returned.
        val file = File(requireContext().cacheDir, "auto_repair_${System.currentTimeMillis()}.jpg")
        getCurrentImageEditFragment()?.getClipBitmap()?.let { FileUtils.saveBitmap(file, it) }
        return file.absolutePath
    }

    private fun showRecycledErrorDialog(activity: Activity?) {
        // Shows a toast, or nothing when there is no activity.
        activity ?: return
        AppCompatToast.instance.showMsg(activity, R.string.publish_picture_recycled_error)
    }

    /** The discard question; discarding deletes [paths] (the picked or clipped files) and goes back. */
    private fun showDiscardDialog(paths: List<String>?, activity: Activity?) {
        activity ?: return
        android.app.AlertDialog.Builder(activity)
            .setMessage(R.string.content_shoting_edit_discard_popup_text)
            .setNegativeButton(R.string.global_popupbutton_general_center_think) { _, _ -> cancelDiscardStatistic() }
            .setPositiveButton(R.string.content_shoting_edit_discard_popup_forgo) { _, _ ->
                confirmDiscardStatistic()
                // Null paths delete nothing. Then the page goes back through realBackToCamera with
                // false, as the retake path does.
                paths?.forEach { FileUtils.deletedFile(it) }
                realBackToCamera(false)
            }
            .show()
    }

    /** Asks before acting on a video page ([listName]: the kind of list it came from); [onConfirm] on yes. */
    private fun showMediaTypeEmptyDialog(activity: Activity?, listName: String, onConfirm: () -> Unit) {
        activity ?: return
        android.app.AlertDialog.Builder(activity)
            .setMessage(activity.getString(R.string.publish_picture_media_type_empty) + " ($listName)")
            .setNegativeButton(android.R.string.cancel, null)
            .setPositiveButton(android.R.string.ok) { _, _ -> onConfirm() }
            .show()
    }

    /** While a compare press lasts only the picture shows. */
    private fun beLongPressState() {
        hideViewExceptImage()
    }

    private fun endLongPressState() {
        // Undoes beLongPressState.
        showViewExceptImage()
    }

    private fun publishClick() {
        // Publishes only when the publish button is bound; otherwise nothing happens.
        btnPublish?.let { onEnsureClick(it) }
    }

    private fun goBack() {
        // Behaves as a back press: the base handling first, then the discard dialog.
        backToCamera(true)
    }

    /** The tap's small bounce on a tool button. */
    private fun commonAnimator(view: View) {
        // Shrinks to 90% over 80 ms, then grows back over another 80 ms.
        view.animate().scaleX(0.9f).scaleY(0.9f).setDuration(80L).withEndAction {
            view.animate().scaleX(1f).scaleY(1f).setDuration(80L).start()
        }.start()
    }

    private fun savePictureStatistic(actionId: String) {
        val jsonObject = JSONObject()
        jsonObject.put("page", "PageEditPhoto")
        jsonObject.put("card", "save_picture_card")
        jsonObject.put("action_id", actionId)
        StatisticUtils.onEventStatistic("clickWidget", jsonObject)
    }

    private fun selectFilterStatistic() {
        val jsonObject = JSONObject()
        jsonObject.put("page", "PageEditPhoto")
        jsonObject.put("card", "select_filter_card")
        StatisticUtils.onEventStatistic("clickWidget", jsonObject)
    }

    /** The filter choice of the publish page: turns the current page's filter on or off (no sheet stands in the tree). */
    @Suppress("UNUSED_PARAMETER")
    private fun showPublishFilterBottomSheet(filter: FilterDataItem?, needsEdit: Boolean, isFront: Boolean) {
        // Marks the filter as chosen by hand before toggling it, so a later auto-filter turn-on
        // shows its notice.
        filterChosenByHand = true
        btnFilter?.let { onFilterClick(it) }
    }

    private fun showFilterBottomSheet(filter: FilterDataItem?, needsEdit: Boolean, isFront: Boolean) {
        // Same behaviour as the publish sheet.
        showPublishFilterBottomSheet(filter, needsEdit, isFront)
    }

    /**
     * The music sheet (written from its callers): A's MusicDialogFragment over the tracks of MusicAPI.getMusicList,
     * loaded once; the track picked (null when music is switched off) is the page's currentSelectedMusic, which
     * publishing sends on.
     */
    private fun showPublishMusicBottomSheet() {
        // The first call only fetches: a success stores the list and reopens the sheet if the
        // fragment is still attached, and a failure shows the message as a toast. Later calls open
        // the sheet at once, with the current track preselected.
        val list = musicList ?: run {
            MusicAPI().getMusicList({ bean ->
                musicList = bean?.list?.toMutableList()
                isInitMusic = true
                if (isAdded && musicList != null) showPublishMusicBottomSheet()
            }, { msg ->
                if (isAdded) AppCompatToast.instance.showMsg(requireContext(), msg)
            })
            return
        }
        showDialogFragment(MusicDialogFragment.newInstance(list, currentSelectedMusic,
            object : MusicDialogFragment.OnChangeMusicListener {
                override fun onChange(musicItemBean: MusicItemBean?, isOpen: Boolean?) {
                    // The pick, null when music is switched off, becomes the track that publishing
                    // sends; dismiss changes nothing.
                    currentSelectedMusic = musicItemBean
                }

                override fun dismiss() {
                }
            }))
    }

    private fun hasFilterByHand(): Boolean = filterChosenByHand

    private fun showFilterHasBeenClosedDialog() {
        AppCompatToast.instance.showMsg(requireContext(), R.string.publish_picture_filter_has_been_closed)
    }

    private fun showDialogFragment(dialog: androidx.fragment.app.DialogFragment) {
        // Shown in the child fragment manager, tagged with the dialog's class name.
        dialog.show(childFragmentManager, dialog.javaClass.simpleName)
    }

    /** The files the pages were clipped to. */
    private fun getTripImagePathList(): List<String> =
        sourceEditDataList.mapNotNull { it.imageLightEditorPath ?: it.imagePath }

    /** The files the pages were made from. */
    private fun getSourceImagePathList(): List<String> = sourceEditDataList.mapNotNull { it.imagePath }

    private fun currentFragment(): ImageEditFragment? = getCurrentImageEditFragment()

    private fun mute(mute: Boolean) {
        // Mutes the page's player and mirrors the state on the mute button.
        currentFragment()?.mute(mute)
        btnMute?.isSelected = mute
    }
}
