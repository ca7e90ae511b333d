/*
 * Full-screen player for a chat video. Callers start it through the companion open, which packs
 * the URLs and flags into Intent extras. onCreate reads them and, only when a video URL is
 * present, builds the player and controller, wires the close, download and reply buttons, and
 * starts playback once the container is laid out. isFirstPlay is shared by initAndStartVideoPlay
 * and startPlay: the first play attaches the view and requests audio focus, and later taps only
 * replay. Lifecycle callbacks pause, resume and release the player, and a ClosePicturePreview
 * event received through XeventManager closes the screen.
 */
package com.rallenia.obteto.local.chat.ui

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieDrawable
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.rallenia.obteto.R
import com.rallenia.obteto.common.Const
import com.rallenia.obteto.common.base.BaseActivity
import com.rallenia.obteto.common.utils.FileUtil
import com.rallenia.obteto.common.utils.LottiePathUtil
import com.rallenia.obteto.common.utils.MediaSaver
import com.rallenia.obteto.common.utils.RequestPermissionUtil
import com.rallenia.obteto.common.utils.ScreenUtils
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.event.ClosePicturePreview
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.chat.databinding.ActivityImVideoPalyerBinding
import com.rallenia.obteto.local.post.util.DkPlayerUtils
import com.rallenia.obteto.local.post.util.StatusDownload
import com.rallenia.obteto.local.post.view.StatusVideoController
import com.rallenia.obteto.local.post.view.StatusVideoPrepareView
import com.rallenia.obteto.local.widget.CacheVideoView
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.xarc.xevent.XeventManager
import com.rallenia.obteto.yac.aninterface.IMediaAbilityService
import com.rallenia.obteto.yac.core.zap.zap
import java.io.File
import org.apache.commons.io.FileUtils
import org.greenrobot.eventbus.Subscribe
import service.NativeAudioFocusService
import xyz.doikki.videoplayer.player.BaseVideoView

class IMVideoPlayerActivity : BaseActivity() {

    /**
     * Inflated on first access, which is setContentView in onCreate; every later binding read
     * reuses that same instance.
     */
    private val binding: ActivityImVideoPalyerBinding by lazy {
        ActivityImVideoPalyerBinding.inflate(layoutInflater)
    }

    /**
     * Created in initVideoView only when a video URL arrived, so it can stay null and every use
     * goes through a safe call.
     */
    private var mVideoView: CacheVideoView? = null
    private var mController: StatusVideoController? = null

    private var thumbUrl: String? = null
    private var videoUrl: String? = null
    private var replyUser: String? = null
    private var requestId: String? = null
    /**
     * Overwritten in onCreate from the extra, which defaults to false, so a missing extra hides
     * the download button.
     */
    private var showDownload = true
    /**
     * Built on first use, which is either a download tap or a back press.
     */
    private val statusDownload: StatusDownload by lazy {
        StatusDownload(supportFragmentManager)
    }

    /**
     * True until startPlay has attached the view and started it once; after that, startPlay only
     * replays.
     */
    private var isFirstPlay = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ImmersionBar.with(this)
            .statusBarColor(R.color.black)
            .statusBarDarkFont(false)
            .init()

        thumbUrl = intent.getStringExtra(THUMB_URL)
        videoUrl = intent.getStringExtra(VIDEO_URL)
        replyUser = intent.getStringExtra(REPLY_USER)
        requestId = intent.getStringExtra(REQUEST_ID)
        showDownload = intent.getBooleanExtra(SHOW_DOWNLOAD, false)

        // Without a video URL no player is built and no button gets a listener, not even close;
        // only the event registration below still runs.
        if (videoUrl != null) {
            initVideoView()
            initListener()
            initAndStartVideoPlay(binding.root, thumbUrl, videoUrl!!)
        }
        XeventManager.INSTANCE.register(this)
    }

    private fun initListener() {
        binding.ivClose.setOnSafeClickListener {
            finish()
        }

        // Asks for storage permission, makes sure the save folder exists, then either copies a
        // local file or hands the remote URL to StatusDownload, which shows the saved toast
        // through its callback. A denial shows the save-failed toast.
        binding.ivDownload.setOnSafeClickListener {
            videoUrl?.also { url ->
                RequestPermissionUtil.requestPermission(this,
                    RequestPermissionUtil.STORAGE_WRITE_READ_PERMISSIONS,
                    permissionGranted = {
                        val savePath = File(Const.savePictureRootPath, Const.getSaveDir())
                        if (!savePath.exists()) {
                            // mkdir creates only the last path level, so this relies on
                            // Const.savePictureRootPath already existing.
                            savePath.mkdir()
                        }

                        statusDownload.apply {
                            setDownLoadDir(savePath.absolutePath)
                            if (isLocalDataSource(url)) {
                                copyFileToAlbum(url, savePath)
                            } else {
                                downloadStatus(
                                    2,
                                    null,
                                    videoUrl
                                ) {
                                    ToastUtils.show(getString(R.string.global_share_chat_toast_saved))
                                }

                            }
                        }

                    }, permissionDenied = {
                        ToastUtils.show(getString(R.string.global_toast_content_savefailed))
                    })
            }

        }

        binding.layoutReply.setOnSafeClickListener {
            openStraightCamera()
        }

    }

    private fun isLocalDataSource(url: String): Boolean {
        if (TextUtils.isEmpty(url)) {
            return false
        }
        val uri = Uri.parse(url)
        return "android.resource" == uri.scheme
                || "file" == uri.scheme
                || "rawresource" == uri.scheme
    }

    private fun copyFileToAlbum(url: String, rootPath: File) {
        if (!url.startsWith("file:///")) return
        val fileName = url.substring(7)
        val srcFile = File(fileName)
        // Makes sure both source and target exist as files before the copy runs.
        createNewFileAndParentDir(srcFile)
        val finalFile = File(rootPath.absolutePath, srcFile.name)
        createNewFileAndParentDir(finalFile)
        try {
            // When the video already sits in the save folder, the copy onto itself is skipped and
            // success is reported straight away.
            if (srcFile.absolutePath == finalFile.absolutePath) {
                ToastUtils.show(getString(R.string.global_share_chat_toast_saved))
                return
            }
            // After the copy, MediaSaver registers the file for the gallery; an exception from
            // either step is swallowed, so a failure shows no toast.
            FileUtils.copyFile(srcFile, finalFile)
            MediaSaver.saveVideo(MainApp.getInstance(), finalFile.absolutePath)
            ToastUtils.show(getString(R.string.global_share_chat_toast_saved))
        } catch (_: Exception) {
        }

    }

    private fun createNewFileAndParentDir(customFile: File) {
        // An existing regular file is left untouched; anything else goes to FileUtil, which
        // creates it along with its parent folders.
        if (customFile.exists() && customFile.isFile) {
            return
        }
        FileUtil.createNewFileAndParentDir(customFile)
    }

    // Fits the drawable's aspect ratio into the screen area between the status bar and the navigation bar.
    private fun calculationLayoutParams(layoutParams: ViewGroup.LayoutParams, drawable: Drawable): ViewGroup.LayoutParams {
        // The passed params object is changed in place and returned.
        var targetLayoutParams = layoutParams
        val intrinsicWidth = drawable.intrinsicWidth
        val intrinsicHeight = drawable.intrinsicHeight
        val screenW = ScreenUtils.getScreenWidth(this)
        val screenH = ScreenUtils.getScreenHeight(this) - ImmersionBar.getStatusBarHeight(this) - ImmersionBar.getNavigationBarHeight(this)
        if (intrinsicHeight > 0 && intrinsicWidth > 0) {
            // Width is fitted first: on a 1080-wide screen a 1080x1920 drawable needs 1920 px of
            // height, which is kept when the usable height is at least that.
            val finalHeight = screenW * intrinsicHeight / intrinsicWidth
            if (finalHeight > screenH) {
                // Too tall, so height is fitted instead: with 1800 px usable, width = 1800 * 1080
                // / 1920 = 1012 after integer division.
                targetLayoutParams.height = screenH
                targetLayoutParams.width = screenH * intrinsicWidth / intrinsicHeight
            } else {
                targetLayoutParams.height = finalHeight
                targetLayoutParams.width = screenW
            }
        } else {
            // Unknown size falls back to a 3:4 portrait box, e.g. 1080 wide by 1440 tall.
            targetLayoutParams.height = screenW * 4 / 3
            targetLayoutParams.width = screenW
        }
        return targetLayoutParams
    }

    private fun initVideoView() {
        mVideoView = CacheVideoView(this)
        mVideoView?.setScreenScaleType(BaseVideoView.SCREEN_SCALE_DEFAULT)
        mController = StatusVideoController(this)
        mVideoView?.setVideoController(mController)

        if (!showDownload) {
            binding.ivDownload.visibility = View.GONE
        }

        // The reply entry and its looping camera animation appear only for a non-empty replyUser;
        // null or empty leaves them hidden.
        replyUser?.let {
            if (it.isNotEmpty()) {
                binding.lottieReply.apply {
                    setImageAssetsFolder(LottiePathUtil.getAnimationPath("kits/images"))
                    setAnimation(LottiePathUtil.getAnimationPath("kits/lottie_camera_eye.json"))
                    repeatCount = LottieDrawable.INFINITE
                    repeatMode = LottieDrawable.RESTART
                    playAnimation()
                }
                binding.layoutReply.visibility = View.VISIBLE
            }
        }

    }

    private fun initAndStartVideoPlay(
        it: ConstraintLayout,
        thumbUrl: String?,
        videoUrl: String
    ) {
        val playerContainer = it.findViewById<FrameLayout>(R.id.player_container)
        val prepareView: StatusVideoPrepareView = it.findViewById(R.id.prepare_view)
        val placeHolderImage = prepareView.findViewById<ImageView>(R.id.iv_thumb)
        Glide.with(this).load(thumbUrl)
            .placeholder(R.drawable.icon_status_place_holder_cornerless)
            .into(placeHolderImage)
        // Tapping the prepare view while playing pauses and rewinds to the start; otherwise it
        // starts or replays through startPlay.
        prepareView.setOnSafeClickListener {
            if (mVideoView?.isPlaying == true) {
                mVideoView?.pause()
                mVideoView?.seekTo(0L)
            } else {
                startPlay(videoUrl, prepareView, playerContainer)
            }
        }

        if (isFirstPlay) {
            // post delays the first start until the container has been attached and laid out.
            playerContainer.post {
                startPlay(videoUrl, prepareView, playerContainer)
            }
        }

    }

    /**
     * Hands the reply target and request id to the media service's "single_shot" screen; if zap
     * finds no service, the safe call does nothing.
     */
    private fun openStraightCamera() {
        val extraMap = hashMapOf<String, Any>()
        extraMap["sendType"] = 2
        zap.of<IMediaAbilityService>("MediaAbilityService")?.startActivity(
            "single_shot",
            Bundle().apply {
                putString("from", replyUser)
                putString("requestId", requestId)
                putSerializable("extra_map", extraMap)
            })
    }

    private fun startPlay(videoUrl: String, prepareView: StatusVideoPrepareView, playerContainer: FrameLayout) {
        mVideoView?.setLooping(true)
        // The first play requests exclusive audio focus, sets the URL, registers the prepare view
        // as a controller component and attaches the player.
        if (isFirstPlay) {
            NativeAudioFocusService.instance.ship("requestAudioFocus", "video_play", "AUDIOFOCUS_GAIN_EXCLUSIVE")
            mVideoView?.setUrl(videoUrl)
            mController?.addControlComponent(prepareView, true)
            // Removes the player from any earlier parent, since a view can have only one parent,
            // then adds it at index 0 so it draws under the container's later children.
            DkPlayerUtils.removeViewFormParent(mVideoView)
            playerContainer.addView(mVideoView, 0)
            mVideoView?.setMute(false)
            mVideoView?.start()
            isFirstPlay = false
        } else {
            mVideoView?.replay(true)
        }
    }

    override fun onBackPressed() {
        // Stops an active download before the screen is left.
        if (statusDownload.isDownloading) {
            statusDownload.stopDownload()
        }
        // If the player consumes the back press, the activity stays open.
        if (mVideoView?.onBackPressed() == true) return
        super.onBackPressed()
    }

    /**
     * Releases the player and abandons the focus that startPlay requested; the abandon call is
     * sent even when playback never began.
     */
    override fun onDestroy() {
        super.onDestroy()
        XeventManager.INSTANCE.unRegister(this)
        mVideoView?.release()
        NativeAudioFocusService.instance.ship("abandonAudioFocus", "video_play", "AUDIOFOCUS_GAIN_EXCLUSIVE")
    }

    override fun onPause() {
        super.onPause()
        mVideoView?.pause()
    }

    override fun onResume() {
        super.onResume()
        mVideoView?.resume()
    }

    /**
     * Delivered to this instance because onCreate registers it with XeventManager; it closes the
     * screen whatever the event's content.
     */
    @Subscribe
    fun onForceFinish(event: ClosePicturePreview?) {
        finish()
    }

    companion object {
        private const val THUMB_URL = "thumb_url"
        private const val VIDEO_URL = "video_url"
        /**
         * The key text differs from the constant's name, but open and onCreate both go through
         * this constant, so they stay in step.
         */
        private const val REPLY_USER = "show_reply"
        private const val REQUEST_ID = "request_id"
        private const val SHOW_DOWNLOAD = "show_download"

        /**
         * The extra keys are private, so this is how other screens launch the player; leaving
         * replyUser null keeps the reply entry hidden.
         */
        fun open(
            context: Context,
            thumbUrl: String,
            videoUrl: String,
            showDownload: Boolean,
            replyUser: String? = null,
            requestId: String? = null,
        ) {
            val intent = Intent(context, IMVideoPlayerActivity::class.java)
            intent.putExtra(THUMB_URL, thumbUrl)
            intent.putExtra(VIDEO_URL, videoUrl)
            intent.putExtra(SHOW_DOWNLOAD, showDownload)
            intent.putExtra(REPLY_USER, replyUser)
            intent.putExtra(REQUEST_ID, requestId)
            context.startActivity(intent)
        }
    }

}
