/*
 * Shows one edit page for a picture, a video or a live photo (a still picture with a clip), built
 * from the EditorCacheInfo passed in its arguments. onCreate reads the arguments, onCreateView
 * inflates the ImageEditLayout, and initView picks the media type, creates an ExoPlayer when there
 * is a clip, prepares it and binds the picture, matrix, layers and display ratio. The player's
 * state listener drives a zoom-and-fade between the still picture and the video surface, which
 * both share liveScaleMatrix. The host page calls the public methods to toggle the live photo,
 * mute, filter and ratio, and calls composite or createImageEditLayout to render the page to
 * files. clearData and onDestroy free the bitmaps, files and player.
 */
package com.rallenia.obteto.editor.image

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.rallenia.obteto.common.base.BaseFragment
import com.rallenia.obteto.common.event.BackToCameraEvent
import com.rallenia.obteto.common.utils.DensityUtil
import com.rallenia.obteto.common.utils.FileUtils
import com.rallenia.obteto.common.utils.ScreenUtils
import com.rallenia.obteto.common.utils.animateAlphaIn
import com.rallenia.obteto.common.utils.animateAlphaOut
import com.rallenia.obteto.common.utils.isNotNullOrEmpty
import com.rallenia.obteto.common.utils.longPressFeedbackLight
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.editor.R
import com.rallenia.obteto.editor.bean.EditImageBean
import com.rallenia.obteto.common.material.FilterDataItem
import com.rallenia.obteto.editor.db.EditorCacheInfo
import com.rallenia.obteto.editor.db.EditorLayerInfo
import com.rallenia.obteto.editor.db.PlayerViewState
import com.rallenia.obteto.editor.db.VideoState
import com.rallenia.obteto.editor.image.adapter.ImageEditItemListener
import com.rallenia.obteto.editor.image.gesture.GestureLayer
import com.rallenia.obteto.editor.image.gesture.touch.listener.VideoScaleChangeListener
import com.rallenia.obteto.editor.image.view.ImageEditLayout
import com.rallenia.obteto.editor.newLayer.LayerLayout
import com.rallenia.obteto.editor.util.EditorPreferences
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * 图片和视频编辑界面
 */
class ImageEditFragment : BaseImageEditFragment() {
    /**
     * The inflated page view, kept from onCreateView and returned to the framework.
     */
    private var rootView: View? = null
    /**
     * Set by performLongClickAction. While true, the player listener skips onPlayerPause when
     * playback pauses or ends, so the still picture does not fade back over the clip.
     */
    var isLongPressedLivePhoto = false

    /**
     * Set only in onCreate, and only when arguments exist. getImageEditItem checks isInitialized,
     * but most other members read it directly, so it must be set before they run; newInstance
     * always supplies the arguments.
     */
    private lateinit var info: EditorCacheInfo
    private var imageEditLayout: ImageEditLayout? = null
    var player: SimpleExoPlayer? = null
    /**
     * Index of this page in the host. loadImage reports the picture ratio to the host only for
     * index 0.
     */
    private var position: Int = 0
    /**
     * Becomes true only after initView has run. setUserVisibleHint composites only then, because
     * visibility hints can arrive before the view exists.
     */
    private var initialized = false
    private var onLayerListener: LayerLayout.OnLayerListener? = null
    private var imageEditItemListener: ImageEditItemListener? = null
    /**
     * Renames the generated setter on the JVM so it does not clash with the explicit
     * setVideoScaleChangeListener method declared below, which has the same erased signature.
     */
    @set:JvmName("assignVideoScaleChangeListener")
    var videoScaleChangeListener: VideoScaleChangeListener? = null
    private var videoWidth = 0
    private var videoHeight = 0
    /**
     * Main-thread handler. clearData removes every pending callback on it, including the matrix
     * restore posted by showFilterAnim.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * 32 dp in pixels. bindData subtracts it from the screen width when it sizes a fixed-ratio
     * layout.
     */
    private val margin = DensityUtil.dp2px(32f)
    /**
     * Copied into layerContentLayout.needRecalculateLayerSize as the last step of initView.
     */
    private var needCalculateSize = true
    var isClearData = false
    /**
     * Countdown shared with showFilterAnim. Each call decrements it, and only a call that leaves
     * it at 0 or below acts, so from 2 the second call is the first one to act. clearData sets it
     * back to 2.
     */
    var readyToPlayAnimCount = 2
    /**
     * Written by all three scale animators. Each update scales about the image view's centre and
     * applies the same matrix to the picture and the video surface, so the two stay aligned during
     * the fade.
     */
    private val liveScaleMatrix = Matrix()
    /**
     * Set in onPause to whether the live photo was on. onResume restarts playback only when it is
     * true, then clears it.
     */
    private var isLivePhotoPause = false

    companion object {
        private const val EDITOR_CACHE_INFO = "editor_cache_info"
        private const val POSITION = "position"
        private const val NEED_CALCULATE_SIZE = "need_calculate_size"

        /**
         * The values go into the arguments bundle, so onCreate can read them again when the
         * fragment is recreated. needRecalculateSize defaults to true.
         */
        fun newInstance(
            info: EditorCacheInfo,
            position: Int,
            needRecalculateSize: Boolean = true
        ): ImageEditFragment {
            return ImageEditFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(EDITOR_CACHE_INFO, info)
                    putInt(POSITION, position)
                    putBoolean(NEED_CALCULATE_SIZE, needRecalculateSize)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing parcel falls back to an empty EditorCacheInfo, so info is always set
            // whenever arguments exist.
            info = it.getParcelable(EDITOR_CACHE_INFO) ?: EditorCacheInfo()
            position = it.getInt(POSITION, 0)
            needCalculateSize = it.getBoolean(NEED_CALCULATE_SIZE, true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        rootView = inflater.inflate(R.layout.fragment_image_edit, container, false)
        imageEditLayout = rootView?.findViewById(R.id.item_image_edit_layout)
        // Applies the cut ratios as soon as the layout exists, before initView binds anything
        // else.
        imageEditLayout?.setDisplayRatios(info.cutRatio,info.showCutRatio)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initialized = true
    }

    private fun initView() {
        // Must run before the player check below. For a live photo it sets isLivePhoto, which that
        // check reads.
        setupMediaType()

        // One player serves both a live photo and a video page. The null guard stops a repeated
        // initView from creating a second player.
        if ((info.isLivePhoto || isNotNullOrEmpty(info.videoPath)) && player == null) {
            player = ExoPlayerFactory.newSimpleInstance(context)
            player?.addListener(object : Player.EventListener {
                override fun onIsPlayingChanged(isPlaying: Boolean) {
                }

                override fun onPlayerError(error: ExoPlaybackException) {
                }

                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                    // When a live photo ends, playWhenReady is turned off so the clip is not
                    // played again.
                    if (playbackState == Player.STATE_ENDED) {
                        if (info.isLivePhoto) {
                            player?.playWhenReady = false
                        }
                    }

                    // READY while playing starts the zoom into the video. READY while paused, or
                    // ENDED, fades the picture back unless the clip was started by a long press.
                    // BUFFERING and IDLE are ignored.
                    if (playbackState == Player.STATE_READY || playbackState == Player.STATE_ENDED) {
                        // 视频在播放状态
                        if (playWhenReady && playbackState != Player.STATE_ENDED) {
                            imageEditLayout?.let { onPlayerStart(it) }
                        } else {
                            // 视频在暂停状态或者正常播放结束
                            // 如果是长按播放Live Photo 不执行暂停逻辑
                            if (!isLongPressedLivePhoto) {
                                imageEditLayout?.let { onPlayerPause(it, info) }
                            }
                        }
                    }
                }
            })
        }
        // Passes the listener stored by setOnLayerListener, so the host must set it before the
        // view is created; otherwise null is passed.
        imageEditLayout?.layerContentLayout?.setOnLayerListener(onLayerListener)

        // A gesture layer is built for any page with a clip, but it is attached only when there is
        // no image path (a pure video page). Live photos therefore get no pinch gesture on the
        // video.
        if (isNotNullOrEmpty(info.videoPath)) {
            // 添加缩放手势监听
            val gestureLayerListener = GestureCallback(imageEditLayout?.playerView)

            val gestureLayer = GestureLayer(requireContext(), gestureLayerListener, imageEditLayout)
            gestureLayer.setScaleChageListener(videoScaleChangeListener)
            if (TextUtils.isEmpty(info.imagePath)){
                if (!TextUtils.isEmpty(info.videoPath)){
                    imageEditLayout?.layerContentLayout?.setGestureLayer(gestureLayer)
                }
            }

        }
        // The player is attached before bindData, because bindData reaches setVideoPath, which
        // prepares the player and may start it.
        imageEditLayout?.playerView?.player = player
        bindData(imageEditLayout, info)


        imageEditLayout?.etDesc?.setOnSafeClickListener {
            imageEditItemListener?.imageEditDescOnclick()
        }
        imageEditLayout?.layerContentLayout?.needRecalculateLayerSize = needCalculateSize
    }

    /**
     * Cases: a blank image path with a video path gives VIDEO. An image path alone gives IMAGE.
     * Otherwise, when fromPrePage is 0, the page becomes an IMAGE flagged as a live photo but
     * shown as a still, and the host's live-photo button is shown. In any other case mediaType
     * keeps whatever the caller stored.
     */
    private fun setupMediaType() {
        val imagePath = info.imagePath
        val videoPath = info.videoPath
        if ((imagePath.isNullOrBlank()) && !videoPath.isNullOrBlank()) {
            info.mediaType = MEDIA_TYPE.VIDEO
            info.isShowLivePhoto = false
        } else if (!imagePath.isNullOrBlank() && videoPath.isNullOrBlank()) {
            info.mediaType = MEDIA_TYPE.IMAGE
            info.isShowLivePhoto = false
        } else if (info.fromPrePage == 0) {
            info.mediaType = MEDIA_TYPE.IMAGE
            info.isShowLivePhoto = false
            info.isLivePhoto = true
            imageEditItemListener?.livePhotoViewVisibleState(true)
        }

        // Video pages tell the host to hide the filter view.
        if (info.mediaType == MEDIA_TYPE.VIDEO) {
            imageEditItemListener?.filterViewVisibleState(false)
        }
    }

    /**
     * Order matters: the image process is initialised and the asynchronous load started first,
     * then the stored matrix, translation and layers are restored, then the display ratio is
     * chosen. Free or uncut pages use the stored displayRatio unless it is -1. A fixed 0.75 ratio
     * is used as is. Any other fixed ratio resizes the layout itself.
     */
    private fun bindData(imageEditLayout: ImageEditLayout?, info: EditorCacheInfo) {
        imageEditLayout?.let {
            info.imageProcess.initProcess()
            loadImage(it, info)
        }
        // Restores the user's earlier pan and zoom now. showFilterAnim applies it again after the
        // loaded bitmap has been shown.
        info.imageMatrixValues?.let { imageEditLayout?.imageView?.setMatrixValue(it) }
        info.translationX?.let {
            imageEditLayout?.imageView?.translationX = it
        }
        info.translationY?.let {
            imageEditLayout?.imageView?.translationY = it
        }
        imageEditLayout?.let { initLayerItem(it, 0, info) }

        val isFixEditRatio = info.isFixEditRatio
        val cutRatio = info.cutRatio
        if (!isFixEditRatio || cutRatio == -1F) {
            if (info.displayRatio != -1F)
                imageEditLayout?.setDisplayRatio(info.displayRatio)
        } else {
            if (cutRatio == 0.75f) {
                info.displayRatio = cutRatio
                imageEditLayout?.setDisplayRatio(info.displayRatio)
            } else {
                // Example: screen 1080 px, margin 96 px (32 dp at 3x), cutRatio 0.5. Width is 984
                // and height 1968. That is above 1080 / 0.75 = 1440, so height becomes 984 / 0.75
                // = 1312 and width becomes 0.5 × 1312 = 656, giving a 656×1312 layout. With
                // cutRatio 1.0 the result stays 984×984.
                var width = ScreenUtils.getScreenWidth(requireContext()) - margin
                var height = width / info.cutRatio
                // Relies on the layout sitting in a FrameLayout, whose params support the CENTER
                // gravity set below.
                val params = (imageEditLayout?.layoutParams as FrameLayout.LayoutParams)

                if (height > ScreenUtils.getScreenWidth(requireContext()) / 0.75f) {
                    height = width / 0.75f
                    width = (info.cutRatio * height).toInt()
                }

                params.width = width
                params.height = height.toInt()
                params.gravity = Gravity.CENTER
                imageEditLayout?.layoutParams = params
                info.displayRatio = info.cutRatio
                imageEditLayout?.setDisplayRatio(info.cutRatio)
            }
        }
    }

    /**
     * Rebuilds the saved layers in list order, as text or image layers. A null list adds nothing.
     */
    private fun initLayerItem(
        imageEditLayout: ImageEditLayout,
        currentItem: Int,
        info: EditorCacheInfo,
    ) {
        info.layers?.forEach { layerInfo ->
            if (layerInfo.isTextLayer) {
                addTextLayer(imageEditLayout, layerInfo)
            } else {
                addImageLayer(imageEditLayout, layerInfo)
            }
        }
    }

    /**
     * A layer whose text is null is skipped without error.
     */
    fun addTextLayer(imageEditLayout: ImageEditLayout, layerInfo: EditorLayerInfo) {
        layerInfo.text?.let { text ->
            imageEditLayout.layerContentLayout.addTextLayer(
                text,
                layerInfo.scale,
                layerInfo.rotation,
                layerInfo.translationX,
                layerInfo.translationY,
            )
        }
    }

    /**
     * A layer whose image is null is skipped without error.
     */
    fun addImageLayer(imageEditLayout: ImageEditLayout, layerInfo: EditorLayerInfo) {
        layerInfo.image?.let { image ->
            imageEditLayout.layerContentLayout.addImageLayer(
                image,
                layerInfo.scale,
                layerInfo.rotation,
                layerInfo.translationX,
                layerInfo.translationY,
            )
        }
    }

    /**
     * Adds a layer to the live page from the host's values. It does nothing before the view
     * exists.
     */
    fun addImageLayer(
        bean: EditImageBean,
        scale: Float,
        rotation: Float,
        translationX: Float,
        translationY: Float,
    ) {
        imageEditLayout?.layerContentLayout?.addImageLayer(
            bean,
            scale,
            rotation,
            translationX,
            translationY,
        )
    }
    /**
     * Forwards a pan from the host to the picture. It does nothing before the view exists.
     */
    fun postTranslate(distanceX:Float,distanceY:Float){
        imageEditLayout?.imageView?.postTranslate(distanceX,distanceY)
    }
    fun postScale(deltaScale:Float,px:Float,py:Float){
        imageEditLayout?.imageView?.postScale(deltaScale,px,py)
    }

    /**
     * Zooms from 1.0 to 1.1 over 500 ms while the picture fades out to GONE, revealing the video
     * underneath. For a 1000×800 image view the pivot is (500, 400), and the same matrix moves the
     * video surface so both scale alike.
     */
    private fun onPlayerStart(imageEditLayout: ImageEditLayout) {
        val scale = 1.1f
        ValueAnimator.ofFloat(1.0f, scale).apply {
            duration = 500
            addUpdateListener { valueAnimator ->
                val currentScale = valueAnimator.animatedValue as Float
                liveScaleMatrix.setScale(
                    currentScale,
                    currentScale,
                    imageEditLayout.imageView.width / 2f,
                    imageEditLayout.imageView.height / 2f,
                )
                imageEditLayout.imageView.setSupportMatrix(liveScaleMatrix)
                imageEditLayout.playerView.videoSurfaceView.setTransform(
                    liveScaleMatrix,
                )
            }
            start()
        }
        imageEditLayout.imageView.animateAlphaOut(
            duration = 500,
            targetVisibility = View.GONE,
            listenerAdapter = object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Hides the view explicitly once the fade has finished.
                    imageEditLayout.imageView.makeGone()
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }
            },
        )
    }

    /**
     * Acts only on IMAGE pages, that is live photos. A video page keeps its last frame when
     * paused. The fade back runs only when the picture is hidden or the player view is visible. It
     * eases the scale from 1.1 to 1.0 while the picture fades in, then replays a 1.1-to-1.0 ease
     * once the fade ends.
     */
    private fun onPlayerPause(imageEditLayout: ImageEditLayout, info: EditorCacheInfo) {
        if (info.mediaType != MEDIA_TYPE.IMAGE) return
        val imageView = imageEditLayout.imageView
        if (imageView.visibility != View.VISIBLE || imageEditLayout.playerView.visibility == View.VISIBLE) {
            val scale = 1.1f
            val animator = ValueAnimator.ofFloat(scale, scale - 0.1f).apply {
                duration = 500
                addUpdateListener { valueAnimator ->
                    val currentScale = valueAnimator.animatedValue as Float
                    liveScaleMatrix.setScale(
                        currentScale,
                        currentScale,
                        imageEditLayout.imageView.width / 2f,
                        imageEditLayout.imageView.height / 2f,
                    )
                    imageView.setSupportMatrix(liveScaleMatrix)
                    imageEditLayout.playerView.videoSurfaceView.setTransform(
                        liveScaleMatrix,
                    )
                }
                start()
            }
            imageView.animateAlphaIn(
                duration = 500,
                listenerAdapter = object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // Writes the fragment's own info rather than the parameter, marking the
                        // page as a live photo again once the still is back.
                        this@ImageEditFragment.info.isLivePhoto = true

                        // Detaches the first animator's updates so it no longer writes
                        // liveScaleMatrix alongside the second one.
                        animator.removeAllUpdateListeners()
                        val endScale = 1f
                        ValueAnimator.ofFloat(endScale + 0.1f, endScale).apply {
                            duration = 500
                            addUpdateListener { valueAnimator ->
                                val currentScale = valueAnimator.animatedValue as Float
                                liveScaleMatrix.setScale(
                                    currentScale,
                                    currentScale,
                                    imageEditLayout.imageView.width / 2f,
                                    imageEditLayout.imageView.height / 2f,
                                )
                                imageEditLayout.imageView.setSupportMatrix(liveScaleMatrix)
                                imageEditLayout.playerView.videoSurfaceView.setTransform(
                                    liveScaleMatrix,
                                )
                            }
                            start()
                        }
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationStart(animation: Animator) {
                    }
                },
            )
        }
    }

    /**
     * setVideoPath prepares the player before the picture is shown. The ratio callback reports the
     * picture ratio only for the first page and only while no display ratio has been chosen (-1).
     * Decoding runs on the IO dispatcher inside lifecycleScope, so it is cancelled if the fragment
     * is destroyed.
     */
    private fun loadImage(imageEditLayout: ImageEditLayout, info: EditorCacheInfo) {
        val imageView = imageEditLayout.imageView
        setVideoPath(imageEditLayout, info)
        showPictureEditView(imageEditLayout)
        imageEditLayout.ratioCallback { imageRatio ->
            if (position == 0 && info.displayRatio == -1f) imageEditItemListener?.updateIvRatio(imageRatio)
        }

        lifecycleScope.launch(Dispatchers.IO) {
            loadImageInto(this@ImageEditFragment, info, imageEditLayout, imageView)
        }
    }

    private fun showPictureEditView(imageEditLayout: ImageEditLayout) {
        imageEditLayout.imageView.makeVisible()
        imageEditLayout.layerContentLayout.makeVisible()
    }

    /**
     * Without a light-editor bitmap, or while the live photo is on, it posts to the image view's
     * thread. There it shows finalBitmap and marks the filter selected when the auto-filter
     * preference is on, or the source bitmap otherwise, then counts down showFilterAnim. When a
     * light-editor bitmap exists, a non-null finalBitmap replaces sourceBitmap and the image
     * process is reset and loaded with the light-editor bitmap. Both branches run when the live
     * photo is on and a light-editor bitmap exists.
     */
    internal fun showFinalBitmap(imageEditLayout: ImageEditLayout, finalBitmap: Bitmap?, info: EditorCacheInfo){
        if (info.lightEditorBitmap==null || info.isShowLivePhoto){
            imageEditLayout.imageView.post {
                if (EditorPreferences.lastAutoFilterIsOpenByPhoto.get()) {
                    imageEditLayout.imageView.setImageBitmap(finalBitmap)
                    imageEditItemListener?.filterSelectState(true)
                } else {
                    imageEditLayout.imageView.setImageBitmap(info.sourceBitmap)
                }
                showFilterAnim(imageEditLayout, info)
            }
        }
        info.lightEditorBitmap?.let { lightEditorBitmap ->
            finalBitmap?.let {
                info.sourceBitmap = finalBitmap
            }
            info.imageProcess.resetTransformAndCrop()
            info.imageProcess.loadImageView(lightEditorBitmap)
        }
    }
    /**
     * Blocks until Glide has decoded the file, so it belongs on a background thread such as the IO
     * coroutine started in loadImage. AT_MOST with 1920 uses a power-of-two sample, so a 4000×3000
     * file decodes at 1000×750. The disk cache is skipped so a rewritten file at the same path is
     * read again. Any failure returns null.
     */
    internal fun loadSourceBitmap(info: EditorCacheInfo): Bitmap?{
        var resultBitmap:Bitmap? = null
        if (!info.imagePath.isNullOrBlank() && isFileExist(info.imagePath)){
            try {
                resultBitmap = Glide.with(this@ImageEditFragment)
                    .asBitmap()
                    .load(info.imagePath)
                    .apply(
                        RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)
                            .downsample(DownsampleStrategy.AT_MOST),
                    )
                    .submit(1920, 1920)
                    .get()
            }catch (e:Exception){

            }
        }
        return resultBitmap
    }
    /**
     * Same decode as loadSourceBitmap, but there is no existence check on the path. A missing or
     * undecodable file returns null through the catch.
     */
    internal fun loadLightEditorBitmap(info: EditorCacheInfo):Bitmap?{
        var resultBitmap:Bitmap? = null
        if (!info.imageLightEditorPath.isNullOrEmpty()){
            try {
                resultBitmap = Glide.with(this@ImageEditFragment)
                    .asBitmap()
                    .load(info.imageLightEditorPath)
                    .apply(
                        RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)
                            .downsample(DownsampleStrategy.AT_MOST),
                    )
                    .submit(1920, 1920)
                    .get()
            }catch (e:Exception){

            }
        }
        return resultBitmap
    }
    /**
     * A null or blank path counts as missing.
     */
    private fun isFileExist(path:String?):Boolean{
        if (path.isNullOrBlank())return false
        return  File(path).exists()
    }

    /**
     * Acts only when the shared countdown has reached 0 or below. Because the counter is not reset
     * here, every later call also acts until clearData sets it back to 2. It restores the stored
     * matrix and asks the host to animate the filter button, passing the auto-filter preference
     * and the pop-guide preference.
     */
    private fun showFilterAnim(
        imageEditLayout: ImageEditLayout,
        info: EditorCacheInfo
    ) {
        --readyToPlayAnimCount
        if (readyToPlayAnimCount <= 0){
            // Posting defers the matrix restore to a later main-thread message, after the bitmap
            // that was just set.
            handler.post {
                info.imageMatrixValues?.let { imageEditLayout.imageView.setMatrixValue(it) }
            }
            var shouldShowGuide: Boolean =
                EditorPreferences.lastAutoFilterIsOpenByPhoto.get()
            imageEditItemListener?.showFilterButtonAnim(shouldShowGuide, EditorPreferences.isShowFilterPopGuide.get())
            }
    }

    /**
     * PAUSE and STOP both stop playback and pause the player view. RESUME restarts both. Any other
     * state does nothing.
     */
    private fun notifyPlayerViewState(state: PlayerViewState) {
        if (state == PlayerViewState.PAUSE) {
            player?.playWhenReady = false
            imageEditLayout?.playerView?.onPause()
        } else if (state == PlayerViewState.RESUME) {
            player?.playWhenReady = true
            imageEditLayout?.playerView?.onResume()
        } else if (state == PlayerViewState.STOP) {
            player?.playWhenReady = false
            imageEditLayout?.playerView?.onPause()
        }
    }

    // Written from PublishPictureFragment, the publish page that drives this page (its light editor, auto
    // repair, live-photo, mute and ratio buttons): what it reads and sets here.

    /** The page's item; null before the page has read its arguments. */
    fun getImageEditItem(): EditorCacheInfo? = if (::info.isInitialized) info else null

    /** The picture as the page shows it (filtered when the filter is on), or the one its source listener hands. */
    fun getClipBitmap(): Bitmap? = onSourceImageListener?.onSourceImage()
        ?: getImageEditItem()?.let { if (it.isFilterSelected) it.filterBitmap ?: it.sourceBitmap else it.sourceBitmap }

    /**
     * The unfiltered picture, whatever the filter switch says.
     */
    fun getOriginBitmap(): Bitmap? = getImageEditItem()?.sourceBitmap

    /**
     * Progress per function type. setLightEditorValue overwrites any earlier value for the same
     * type.
     */
    private val lightEditorValues = HashMap<Int, Int>()

    /** Keeps the light editor's value of one function (its FunctionType) for this page. */
    fun setLightEditorValue(functionType: Int, progress: Int) {
        lightEditorValues[functionType] = progress
    }

    /** The page's picture (as getClipBitmap), on the calling thread; it has no border to leave out. */
    @Suppress("UNUSED_PARAMETER")
    fun saveImgSync(needBorder: Boolean = true): Bitmap? = getClipBitmap()

    /** Shows the page's own picture again, dropping what another editor showed on it. */
    fun restoreImage() {
        imageEditLayout?.imageView?.setImageBitmap(getClipBitmap())
    }

    /** Shows and plays the page's video (a live photo's while pressed), whatever the live switch says. */
    fun showVideo() {
        imageEditLayout?.playerView?.makeVisible()
        player?.playWhenReady = true
    }

    /**
     * False before info is set.
     */
    fun isVideo(): Boolean = getImageEditItem()?.mediaType == MEDIA_TYPE.VIDEO

    /**
     * Reads NOMAL, and drops writes, before info is set. The setter only stores the value;
     * notifyVideoState is what also changes playback.
     */
    var videoState: VideoState
        get() = getImageEditItem()?.videoState ?: VideoState.NOMAL
        set(value) {
            getImageEditItem()?.videoState = value
        }

    /** Turns the live photo on or off and plays or stops it to match. */
    fun handleLivePhotoState() {
        val item = getImageEditItem() ?: return
        // The flag flips first, because showAndPlayVideo reads it to choose between the video and
        // the picture.
        item.isShowLivePhoto = !item.isShowLivePhoto
        imageEditItemListener?.livePhotoViewSelectState(item.isShowLivePhoto)
        if (item.isShowLivePhoto) showAndPlayVideo() else hideVideo()
    }

    /** Free-form crop: the edit window takes the whole page. */
    fun showFreeEditControl() {
        imageEditLayout?.setFullEditRang(true)
        imageEditLayout?.requestLayout()
    }

    /**
     * A fixed crop: the edit window leaves the free range and is laid out again at the page's display
     * ratio ([rect] is the content rect of that ratio; the ratio itself is the page's setDisplayRatio).
     */
    @Suppress("UNUSED_PARAMETER")
    fun applyEditControl(rect: android.graphics.Rect) {
        imageEditLayout?.setFullEditRang(false)
        imageEditLayout?.requestLayout()
    }

    fun getFilter(): FilterDataItem? = getImageEditItem()?.filter

    /**
     * Without a player the volume is null, so this reads false.
     */
    fun isMute(): Boolean = player?.volume == 0f

    fun mute(mute: Boolean) {
        // Switches between silence and full volume. It does nothing without a player.
        player?.volume = if (mute) 0f else 1f
    }

    /**
     * Stores the state, then applies it through changeVideoState once the view exists.
     */
    fun notifyVideoState(state: VideoState) {
        info.videoState = state
        imageEditLayout?.let { changeVideoState(it, info) }
    }

    /**
     * Swaps the shown bitmap to match the switch. If filterBitmap is null, the image view is given
     * null.
     */
    fun notifyFilterSelected(isSelected: Boolean) {
        info.isFilterSelected = isSelected
        if (info.isFilterSelected) {
            imageEditLayout?.imageView?.setImageBitmap(info.filterBitmap)
        } else {
            imageEditLayout?.imageView?.setImageBitmap(info.sourceBitmap)
        }
    }

    /**
     * Builds a progressive source from the path. With constant-bitrate seeking enabled, files
     * without a seek index can still be sought. A video page is prepared and started at once, and
     * a listener re-prepares the same source at each end, so the player returns to the start and
     * plays again while playWhenReady stays on. A live photo is only prepared; showAndPlayVideo or
     * a long press starts it.
     */
    private fun setVideoPath(imageEditLayout: ImageEditLayout, info: EditorCacheInfo) {
        val videoPath = info.videoPath
        if (videoPath.isNullOrEmpty()) return
        if (info.mediaType == MEDIA_TYPE.VIDEO) {
            info.videoPath
        }

        val dataSourceFactory =
            DefaultDataSourceFactory(
                context,
                Util.getUserAgent(context, context?.packageName),
            )
        val extractorsFactory = DefaultExtractorsFactory().setConstantBitrateSeekingEnabled(true)
        val mediaSource =
            ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory)
                .createMediaSource(Uri.parse(info.videoPath))
        if (info.mediaType == MEDIA_TYPE.VIDEO) {
            player?.prepare(mediaSource)

            showAndPlayVideo()

            player?.addListener(object : Player.EventListener {
                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                    super.onPlayerStateChanged(playWhenReady, playbackState)
                    if (playbackState == Player.STATE_ENDED) {
                        player?.prepare(mediaSource)
                    }
                }
            }
            )
        } else if (info.mediaType == MEDIA_TYPE.IMAGE) {
            player?.prepare(mediaSource)
        }
    }

    /**
     * ZOOM fills the player view and crops the clip to fit. The video plays when the live photo is
     * on or the page is not an IMAGE, and a VIDEO page also hides the host's live-photo button.
     * Otherwise only the picture is made visible. A start reaches onPlayerStart through the player
     * listener.
     */
    fun showAndPlayVideo() {
        imageEditLayout?.playerView?.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        imageEditItemListener?.livePhotoViewSelectState(info.isShowLivePhoto)
        if (info.isShowLivePhoto || info.mediaType != MEDIA_TYPE.IMAGE) {
            if (info.mediaType == MEDIA_TYPE.VIDEO) {
                imageEditItemListener?.livePhotoViewVisibleState(false)
            }
            imageEditLayout?.playerView?.makeVisible()
            player?.playWhenReady = true
        } else {
            imageEditLayout?.imageView?.makeVisible()
        }
    }

    fun performLongClickAction() {
        // 如果是动态照片， 且当前时间为0时 进行长按播放，否则不生效

        if (!info.isShowLivePhoto) return

        // A position under 1 ms means the clip is at its start; with no player this counts as 0.
        // The haptic feedback and the flag are set even when the clip is already playing, but
        // playback starts only if it is not.
        if ((player?.currentPosition ?: 0L) < 1L) {
            imageEditLayout?.layerContentLayout?.longPressFeedbackLight()
            isLongPressedLivePhoto = true
            if (player?.isPlaying == false && imageEditLayout != null) {
                showAndPlayVideo()
            }
        }
    }

    /**
     * Video pages are left alone. In the READY case, the pause reaches onPlayerPause through the
     * player listener. When the clip has already ended, the fade back is run here directly.
     */
    fun hideVideo() {
        if (info.mediaType == MEDIA_TYPE.VIDEO) return

        player?.playWhenReady = false
        if (player?.playbackState == Player.STATE_ENDED) {
            imageEditLayout?.let { onPlayerPause(it, info) }
        }
    }

    /**
     * Resets the page before returning to the camera. It cancels pending posts, clears layers and
     * description, resets and hides the player, and recycles the light-editor bitmap. For
     * fromPrePage 0 it also recycles the source and filter bitmaps and deletes the captured files.
     * Composite outputs are deleted on the IO dispatcher. It then resets the countdown and posts
     * BackToCameraEvent.
     */
    fun clearData() {
        isClearData = true
        isLivePhotoPause = false
        handler.removeCallbacksAndMessages(null)

        imageEditLayout?.layerContentLayout?.clear()
        imageEditLayout?.etDesc?.setText("")
        // stop(true) also drops the media source and position, so a later prepare starts from
        // scratch.
        player?.stop(true)
        imageEditLayout?.playerView?.makeGone()

        info.lightEditorBitmap?.recycle()
        // The field is set to null after recycle, so later reads get null rather than a recycled
        // bitmap.
        info.lightEditorBitmap = null
        if (info.fromPrePage == 0) {
            info.sourceBitmap?.recycle()
            info.sourceBitmap = null
            info.filterBitmap?.recycle()
            info.filterBitmap = null
            FileUtils.deletedFile(info.imagePath)
            FileUtils.deletedFile(info.videoPath)
        }
        // 删除合成照片与合成视频
        info.compositeCacheInfo?.let {
            lifecycleScope.launch(Dispatchers.IO) {
                FileUtils.deletedFile(info.compositeCacheInfo?.srcWebpPath)
                FileUtils.deletedFile(info.compositeCacheInfo?.finalVideoPath)
                FileUtils.deletedFile(info.compositeCacheInfo?.srcVideoPath)
                FileUtils.deletedFile(info.compositeCacheInfo?.finalVideoPath)
            }
        }
        readyToPlayAnimCount = 2
        EventBus.getDefault().post(BackToCameraEvent())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the decoder and the image process when the fragment goes away.
        player?.release()
        info.imageProcess.release()
    }

    fun setImageEditItemListener(itemListener: ImageEditItemListener) {
        this.imageEditItemListener = itemListener
    }

    /**
     * Returns early when the fragment is detached or the view bitmap cannot be taken. Otherwise it
     * hands the picture with its rect, scale and angle, the clip path, the live flag, an output
     * rect of imageWidth×imageHeight, the layers and the fromPrePage == 1 flag to
     * SingleImageTextCompositeHelper. Success switches to the main dispatcher before
     * updateCompositeCache.
     */
    fun composite(
        index: Int,
        imageEditLayout: ImageEditLayout,
        info: EditorCacheInfo,
        imageWidth: Float,
        imageHeight: Float,
        success: () -> Unit,
    ) {
        if (!isAdded) return
        val imageView = imageEditLayout.imageView
        val srcMapBitmap = imageView.getViewBitmap() ?: return
        val layerContentLayout = imageEditLayout.layerContentLayout

        val imageTextCompositeHelper = SingleImageTextCompositeHelper(requireContext())

        imageTextCompositeHelper.compositeBitmap(
            srcMapBitmap, imageView.getImageRectF(), imageView.getCurrentScale(), imageView.getCurrentAngle(), "",
            info.videoPath, info.isShowLivePhoto, RectF(0f, 0f, imageWidth, imageHeight), layerContentLayout,
            info.fromPrePage == 1, null,
            object : SingleImageTextCompositeHelper.OnImageTextCompositeListener {
                override fun onBeginComposite() {
                }

                override fun onCompositeSuccess(
                    srcImagePath: String,
                    targetImagePath: String,
                    srcVideoPath: String?,
                    targetVideoPath: String?,
                    isImageCrop: Boolean,
                ) {
                    // 注意协程作用域的绑定
                    lifecycleScope.launch(Dispatchers.Main) {
                        updateCompositeCache(
                            info,
                            srcImagePath,
                            targetImagePath,
                            srcVideoPath,
                            targetVideoPath,
                            isImageCrop,
                            imageEditLayout,
                            success,
                        )
                    }
                }
            },
        )
    }

    /**
     * Composites the live layout at the image view's current size. Before the view exists nothing
     * runs and success is never called.
     */
    fun createCurrentImageEditPic(success: () -> Unit) {
        imageEditLayout?.imageView?.height?.let { height ->
            imageEditLayout?.imageView?.width?.let { width ->
                createImageEditLayout(false, info, width, height) {
                    success()
                }
            }
        }
    }

    /**
     * With needLoad false, the live layout is composited. With needLoad true, a fresh layout is
     * inflated offscreen, bound to info, given the filter or source bitmap, measured at exactly
     * width×height at each level, laid out and drawn. Example: 1080×1440 in ARGB_8888 takes 1080 ×
     * 1440 × 4 = 6,220,800 bytes, held until the composite succeeds.
     */
    fun createImageEditLayout(
        needLoad: Boolean,
        info: EditorCacheInfo,
        width: Int,
        height: Int,
        success: () -> Unit,
    ) {
        // 离屏绘制得到的位图，合成结束后回收
        var layoutBitmap: Bitmap? = null
        val editLayout = if (needLoad) {
            val view = LayoutInflater.from(context).inflate(R.layout.fragment_image_edit, null)
            val loadedLayout = view.findViewById<ImageEditLayout>(R.id.item_image_edit_layout)
            loadedLayout?.setDisplayRatio(info.displayRatio)
            bindData(loadedLayout, info)
            if (info.isFilterSelected) {
                loadedLayout?.imageView?.setImageBitmap(info.filterBitmap)
            } else {
                loadedLayout?.imageView?.setImageBitmap(info.sourceBitmap)
            }
            view.measure(
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY),
            )
            loadedLayout.measure(
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY),
            )
            loadedLayout.layerContentLayout.measure(
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY),
            )
            loadedLayout.imageView.measure(
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY),
            )
            view.layout(0, 0, width, height)
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            // The drawing target is a mutable copy, and the first bitmap is recycled at once.
            layoutBitmap = bitmap.copy(bitmap.config, true)
            bitmap.recycle()
            view.draw(Canvas(layoutBitmap))
            loadedLayout
        } else {
            imageEditLayout
        }
        editLayout?.let {
            composite(position, it, info, width.toFloat(), height.toFloat()) {
                // The offscreen drawing is freed only after the composite reports success.
                layoutBitmap?.recycle()
                success()
            }
        }
    }

    /**
     * initView reads this once, so it must be set before the view is created.
     */
    fun setOnLayerListener(onLayerListener: LayerLayout.OnLayerListener) {
        this.onLayerListener = onLayerListener
    }

    /**
     * PLAY shows and plays. PAUSE hides the video only if it is playing. STOP resets the player.
     * DESTROY releases it. Any other state does nothing.
     */
    fun changeVideoState(imageEditLayout: ImageEditLayout, info: EditorCacheInfo) {
        if (info.videoState == VideoState.PLAY) {
            showAndPlayVideo()
        } else if (info.videoState == VideoState.PAUSE) {
            if (player?.isPlaying == true) {
                hideVideo()
            }
        } else if (info.videoState == VideoState.STOP) {
            player?.stop(true)
        } else if (info.videoState == VideoState.DESTROY) {
            player?.release()
        }
    }

    fun getCurrenImageEditLayout(): ImageEditLayout? {
        return imageEditLayout
    }

    fun setVideoScaleChangeListener(videoScaleChangeListener: VideoScaleChangeListener) {
        this.videoScaleChangeListener = videoScaleChangeListener
    }

    /**
     * The ratio is stored in info too, so onResume and bindData apply it again later.
     */
    fun setDisplayRatio(ratio: Float) {
        info.displayRatio = ratio
        imageEditLayout?.setDisplayRatio(info.displayRatio)
    }

    /**
     * Becoming visible while resumed reruns onResume, which restores the ratio and playback.
     * Becoming hidden composites a pure-image page at its image view's size with an empty
     * callback, but only after initView has run.
     */
    override fun setUserVisibleHint(visible: Boolean) {
        super.setUserVisibleHint(visible)
        if (visible && isResumed) onResume()
        if (!visible) {
            if (initialized && isNotNullOrEmpty(info.imagePath) && info.videoPath.isNullOrEmpty()) {
                imageEditLayout?.let {
                    composite(
                        position,
                        it,
                        info,
                        it.imageView.width.toFloat(),
                        it.imageView.height.toFloat(),
                    ) {

                    }
                }
            }
        }
    }

    /**
     * Only IMAGE pages remember the live state and pause here. Video pages stop in onStop.
     */
    override fun onPause() {
        super.onPause()
        if (info.mediaType == MEDIA_TYPE.IMAGE) {
            isLivePhotoPause = info.isShowLivePhoto
            notifyPlayerViewState(PlayerViewState.PAUSE)
        }
    }

    /**
     * Pages that are not user-visible return at once. When the shown ratio differs from the stored
     * one and the ratio is not fixed, both ratios are applied again. IMAGE pages resume only a
     * live photo that was on, then ask the window to dispatch its insets again. VIDEO pages always
     * resume playback.
     */
    override fun onResume() {
        super.onResume()
        if (!userVisibleHint) return
        if (imageEditLayout?.currentDisplayRatio != info.displayRatio) {
            if (!info.isFixEditRatio) {
                imageEditLayout?.setDisplayRatios(info.cutRatio,info.showCutRatio)
                imageEditLayout?.setDisplayRatio(info.displayRatio)
            }
        }
        if (info.mediaType == MEDIA_TYPE.IMAGE) {
            if (isLivePhotoPause)
                notifyPlayerViewState(PlayerViewState.RESUME)
            isLivePhotoPause = false
            if (isAdded)
                requireActivity().window.decorView.requestApplyInsets()
        }
        if (info.mediaType == MEDIA_TYPE.VIDEO) {
            notifyPlayerViewState(PlayerViewState.RESUME)
        }
    }

    override fun onStop() {
        super.onStop()
        // Stops playback for every media type.
        notifyPlayerViewState(PlayerViewState.STOP)
    }

    fun btnLivePhotoVisible(): Boolean {
        // Compares the layout's display style with the stored ratio by exact float equality.
        return imageEditLayout?.getDisPlayStyle() == info.displayRatio
    }

    fun showLayerContentLayout() {
        // Shows the layer overlay again. It does nothing before the view exists.
        imageEditLayout?.layerContentLayout?.makeVisible()
    }
}
