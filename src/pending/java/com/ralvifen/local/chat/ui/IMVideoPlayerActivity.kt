/*
 * Full-screen looping video player that reads a thumbnail URL, video URL, reply text, request id
 * and download flag from the Intent built by the companion start. When a video URL is present,
 * onCreate creates the player, wires the click handlers, loads the thumbnail and then starts
 * playback on a posted callback. The canPlay flag is shared state: the first startPlayback call
 * attaches and starts the view, and later calls only replay. Saving copies local file URIs into
 * the save directory or hands remote URLs to StatusDownload, and the reply button sends requests
 * through MediaAbilityService. Lifecycle callbacks pause, resume and release the player and pair
 * the audio-focus request with its abandonment.
 */
package com.ralvifen.local.chat.ui

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieDrawable
import com.bumptech.glide.Glide
import com.ralvifen.common.Const
import com.ralvifen.common.base.BaseActivity
import com.ralvifen.common.utils.FileUtil
import com.ralvifen.common.utils.LottiePathUtil
import com.ralvifen.common.utils.MediaSaver
import com.ralvifen.common.utils.RequestPermissionUtil
import com.ralvifen.common.utils.setOnSafeClickListener
import com.ralvifen.local.MainApp
import com.ralvifen.local.chat.databinding.ActivityImVideoPalyerBinding
import com.ralvifen.local.post.util.StatusDownload
import com.ralvifen.local.post.view.StatusVideoController
import com.ralvifen.local.post.view.StatusVideoPrepareView
import com.ralvifen.local.widget.CacheVideoView
import com.ralvifen.xarc.xevent.XeventManager
import com.rallenia.obteto.R
import org.greenrobot.eventbus.Subscribe
import service.NativeAudioFocusService
import java.io.File
import unnamed.ForceFinishEvent
import unnamed.MediaAbilityService
import unnamed.ServiceLocator
import unnamed.VideoPlaybackHelper
import unnamed.copyFile
import unnamed.rx3
import unnamed.w75

class IMVideoPlayerActivity : BaseActivity() {

    private var thumbUrl: String? = null
    private var videoUrl: String? = null
    private var replyText: String?=null
    private var requestId: String?=null

    private var videoView: CacheVideoView? = null
    /**
     * The field default is true, but onCreate overwrites it with the Intent extra, which falls
     * back to false when absent.
     */
    private var showDownload = true
    private val binding: ActivityImVideoPalyerBinding by lazy {
        ActivityImVideoPalyerBinding.inflate(layoutInflater)
    }
    private var mController: StatusVideoController? = null

    private val mStatusMediaDownload: StatusDownload by lazy {
        StatusDownload(supportFragmentManager)
    }

    /**
     * True until the first startPlayback attaches and starts the player; afterwards startPlayback
     * only replays, so the view is added to the container once.
     */
    private var canPlay = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        w75.D0(this).apply {
            s0(R.color.black)
            u0(false)
            M()
        }
        thumbUrl = intent.getStringExtra(KEY_VIDEO_THUMB)
        videoUrl = intent.getStringExtra(KEY_VIDEO_URL)
        replyText = intent.getStringExtra(KEY_SHOW_REPLY)
        requestId = intent.getStringExtra(KEY_REQUEST_ID)
        showDownload = intent.getBooleanExtra(KEY_SHOW_DOWNLOAD,false)

        // Without a video URL nothing is set up: videoView stays null, the buttons get no
        // handlers, and every videoView?. call below does nothing.
        if (videoUrl != null) {
            // initPlayer must run before initAndStartVideoPlay because it creates the videoView
            // that playback attaches.
            initPlayer()
            initListeners()
            initAndStartVideoPlay(binding.root, thumbUrl, videoUrl!!)
        }

        // Registration lets onForceFinish receive ForceFinishEvent; onDestroy unregisters it.
        XeventManager.getInstance().register3(this)
    }

    private fun initListeners() {
        binding.ivClose.setOnSafeClickListener { finish() }
        binding.ivDownload.setOnSafeClickListener {
            videoUrl?.let {

                val storagePermissions = RequestPermissionUtil.STORAGE_WRITE_READ_PERMISSIONS
                // A grant runs the first lambda, which prepares the directory and then copies or
                // downloads; a denial only shows the save-failed toast.
                RequestPermissionUtil.requestPermission(this@IMVideoPlayerActivity,
                    storagePermissions,
                    {
                        val saveDir = File(
                            Const.getSavePictureRootPath(),
                            Const.getSaveDir()
                        )
                        // File.mkdir creates only the last directory level, so the root path must
                        // already exist.
                        if (!saveDir.exists()) {
                            saveDir.mkdir()
                        }
                        mStatusMediaDownload.setSavePath(saveDir.absolutePath)

                        // Local URIs are copied directly; anything else, such as an https URL,
                        // goes through StatusDownload, whose completion callback shows the saved
                        // toast.
                        if(isLocalUri(it)){
                            copyAndSaveVideo(it,saveDir)
                        }else{
                            mStatusMediaDownload.startDownload(2,null,videoUrl){
                                rx3.b(getString(R.string.mine_profile_saveqr_toast_saved))
                            }
                        }
                    },
                    {
                        rx3.b(getString(R.string.message_chat_ablum_toast_savefailed))
                    })

            }
        }

        binding.layoutReply.setOnSafeClickListener {
            sendMediaRequest()
        }
    }

    private fun copyAndSaveVideo(
        srcUri: String,
        saveDir: File
    ) {
        if(srcUri.startsWith("file:///")){
            // strip "file://" and keep the leading slash of the absolute path
            val filePath = srcUri.substring(7)
            val file = File(filePath)
            ensureFileExists(file)

            FileUtil.deleteFile(saveDir.absolutePath)
            val dstFile = File(saveDir.absolutePath,file.name)
            ensureFileExists(dstFile)
            try {
                // If the source already sits at the destination path, nothing is copied and the
                // saved toast is shown directly.
                if(file.absolutePath ==dstFile.absolutePath ){
                    rx3.b(getString(R.string.mine_profile_saveqr_toast_saved))
                }else{
                    file.copyFile(dstFile)
                    MediaSaver.saveVideo(MainApp.getContext(),dstFile.absolutePath)
                    rx3.b(getString(R.string.mine_profile_saveqr_toast_saved))
                }
            } catch (e: Exception) {

            }
        }
    }

    private fun ensureFileExists(file: File) {
        // Creates the file and its parent directories when the path is missing or names something
        // other than a regular file, such as a directory.
        if(!file.exists()||!file.isFile){
            FileUtil.createNewFileAndParentDir(file)
        }
    }

    private fun isLocalUri(uri: String): Boolean {
        var isLocal = false
        if (!TextUtils.isEmpty(uri)) {
            val parse = Uri.parse(uri)
            if (parse.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE ||
                parse.scheme == ContentResolver.SCHEME_FILE ||
                parse.scheme == "rawresource"
            ) {
                isLocal = true
            }
        }
        return isLocal
    }

    private fun sendMediaRequest() {

        // sendType 2 travels as extra_map in each bundle sent below.
        val mediaAttributeMap = hashMapOf(
            "sendType" to 2,
        )
        // Each send looks the service up by name and is skipped silently if no service is
        // registered; the second bundle also carries the reply text under from.
        val serviceMedia =
            ServiceLocator.getInstance().getService("MediaAbilityService") as MediaAbilityService?
        serviceMedia?.send("single_shot", Bundle().apply {
            putString("requestId", requestId)
            putSerializable("extra_map", mediaAttributeMap)
        })

        val service =ServiceLocator.getInstance()
            .getService("MediaAbilityService")as MediaAbilityService?
        service?.send("single_shot", Bundle().apply {
            putString("from", replyText)
            putString("requestId", requestId)
            putSerializable("extra_map", mediaAttributeMap)
        })

    }
    private fun initAndStartVideoPlay(
        binding: ConstraintLayout,
        picUrl: String?,
        videoUrl: String
    ) {

        // Views are found through the root layout passed in as binding, which shadows the
        // activity's binding property.
        val playerContainer = binding.findViewById<FrameLayout>(R.id.player_container)
        val thumbCover = binding.findViewById<StatusVideoPrepareView>(R.id.prepare_view)
        val thumb = thumbCover.findViewById<ImageView>(R.id.iv_thumb)
        Glide.with(this@IMVideoPlayerActivity)
            .load(picUrl)
            .placeholder(R.drawable.icon_status_place_holder_cornerless)
            .into(thumb)

        // Tapping the cover toggles: while playing it pauses and rewinds to 0; otherwise it calls
        // startPlayback, which replays after the first run.
        thumbCover.setOnSafeClickListener {
            if (videoView?.isPlaying == true) {
                videoView?.pause()
                videoView?.seekTo(0)
            } else {
                startPlayback(videoUrl, thumbCover, playerContainer)
            }
        }

        if (canPlay) {
            // Posting defers the first start until after onCreate returns, when the main thread
            // handles the queued callback.
            playerContainer.post { startPlayback(videoUrl, thumbCover, playerContainer) }
        }
    }

    private fun initPlayer() {

        videoView = CacheVideoView(this)
        videoView?.setScreenScaleType(0)
        mController = StatusVideoController(this)
        videoView?.setVideoController(mController)
        // The download button is hidden unless the launcher passed canDownload as true.
        if(showDownload ==false){
            binding.ivDownload.visibility = View.GONE
        }
        // The reply layout and its endlessly restarting Lottie animation appear only for a
        // non-null, non-empty reply text.
        if(replyText!=null&&replyText!!.isNotEmpty()){
            binding.replyAnimation.apply {
                imageAssetsFolder = LottiePathUtil.getAnimationPath("kits/images")
                setAnimation(LottiePathUtil.getAnimationPath("kits/lottie_camera_eye.json"))
                repeatCount = LottieDrawable.INFINITE
                repeatMode = LottieDrawable.RESTART
                playAnimation()
            }
            binding.layoutReply.visibility = View.VISIBLE
        }

    }

    private fun startPlayback(
        videoUrl: String,
        thumbCover: StatusVideoPrepareView,
        playerContainer: FrameLayout
    ) {

        // Looping is set on every call, before either branch runs.
        videoView?.setLooping(true)

        if (canPlay) {
            // Exclusive audio focus is requested here under the tag video_play and abandoned with
            // the same tag in onDestroy.
            NativeAudioFocusService.getInstance().dispatch("requestAudioFocus", "video_play","AUDIOFOCUS_GAIN_EXCLUSIVE");
            videoView?.setUrl(videoUrl)
            mController?.addControlComponent(thumbCover, true)
            VideoPlaybackHelper.setup(videoView)
            // Index 0 places the video view beneath the container's other children.
            playerContainer.addView(videoView, 0)

            videoView?.isMute = false
            videoView?.start()
            canPlay=false
        } else {
            videoView?.replay(true)
        }
    }

    override fun onBackPressed() {

        // An active save download is cancelled before back handling continues.
        if (mStatusMediaDownload.isDownloading) {
            mStatusMediaDownload.cancelDownload()
        }

        // If the player consumes the back press, the activity stays open, although the download
        // has already been cancelled.
        if (videoView?.onBackPressed() == true) {
            return
        } else super.onBackPressed()
    }


    override fun onPause() {
        super.onPause()
        // Pause and resume follow the activity lifecycle, so the loop stops while the screen is
        // not in the foreground.
        videoView?.pause()
    }

    override fun onResume() {
        super.onResume()
        videoView?.resume()
    }

    @Subscribe
    fun onForceFinish(event: ForceFinishEvent?) {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        XeventManager.getInstance().unregister2(this)
        // Releasing the player and abandoning focus end the session begun in startPlayback.
        videoView?.release()
        NativeAudioFocusService.getInstance().dispatch("abandonAudioFocus", "video_play","AUDIOFOCUS_GAIN_EXCLUSIVE");
    }

    companion object {

        private const val KEY_VIDEO_THUMB = "thumb_url"
        private const val KEY_VIDEO_URL = "video_url"
        private const val KEY_SHOW_DOWNLOAD = "show_download"
        private const val KEY_SHOW_REPLY = "show_reply"
        private const val KEY_REQUEST_ID = "request_id"

        /**
         * Builds the Intent that onCreate reads; thumbUrl and videoUrl are non-null here, while
         * the reply text and request id may be null.
         */
        fun start(
            context: Context,
            thumbUrl: String,
            videoUrl: String,
            canDownload: Boolean,
            replyFrom: String?,
            requestId: String?
        ) {
            val intent = Intent(context, IMVideoPlayerActivity::class.java).apply {
                putExtra(KEY_VIDEO_THUMB, thumbUrl)
                putExtra(KEY_VIDEO_URL, videoUrl)
                putExtra(KEY_SHOW_DOWNLOAD, canDownload)
                putExtra(KEY_SHOW_REPLY, replyFrom)
                putExtra(KEY_REQUEST_ID, requestId)
            }
            context.startActivity(intent)
        }
    }
}
