/*
 * Shows one media item, a photo, a live clip or a video, taken from a ContentMediaBean in the
 * fragment arguments, and sizes its container to the image's aspect ratio within the usable
 * screen. initArguments reads the bean, initView passes it to showContent, and showContent
 * branches on dataType to a setup routine. The live and video routines build a CacheVideoView with
 * a StatusVideoController, then call startPlay. startPlay and the setup routines share the
 * firstPlay flag: the first call attaches and starts the player, and later calls only replay it.
 * Play-state changes request or abandon audio focus, lifecycle callbacks pause, resume and release
 * the player, and a StatusDownload saves the media, cancelled on back or destroy.
 */
package com.ralvifen.local.post.fragment

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import com.ralvifen.common.utils.LogUtils
import com.ralvifen.common.utils.makeGone
import com.ralvifen.common.utils.makeVisible
import com.ralvifen.common.utils.setOnSafeClickListener
import com.ralvifen.local.MainApp
import com.ralvifen.local.post.activity.MediaContentDetailActivity
import com.ralvifen.local.post.bean.ContentMediaBean
import com.ralvifen.local.post.util.StatusDownload
import com.ralvifen.local.post.view.StatusVideoController
import com.ralvifen.local.post.view.StatusVideoPrepareView
import com.ralvifen.local.storyConsume.fragment.BaseBindFragment
import com.ralvifen.local.storyConsume.util.loadByGlide
import com.ralvifen.local.widget.CacheVideoView
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.FragmentMediaContentDetailBinding
import service.NativeAudioFocusService
import unnamed.ImageLoadListener
import unnamed.ScreenUtil
import unnamed.SystemBarUtils
import unnamed.ToastHelper
import unnamed.VideoPlaybackHelper
import xyz.doikki.videoplayer.player.BaseVideoView

/**
 * Implements the state listener so that initVideoView can register this fragment and receive the
 * player's play-state changes.
 */
class MediaContentDetailFragment : BaseBindFragment<FragmentMediaContentDetailBinding>(),
    BaseVideoView.OnStateChangeListener {

    /**
     * Stays null when the argument is missing or of another type, and initView then shows nothing.
     */
    private var mediaBean: ContentMediaBean? = null
    /**
     * Set only for the live and video types, so every use goes through a safe call.
     */
    private var videoController: StatusVideoController? = null
    private var videoView: CacheVideoView? = null
    /**
     * True until startPlay has attached the player once; it also decides whether the setup
     * routines start playback by themselves.
     */
    private var firstPlay = true

    /**
     * Lazy, so the first isDownloading check in onBackPressed or onDestroy creates the helper even
     * if nothing was downloaded.
     */
    private val statusDownload by lazy {
        StatusDownload(childFragmentManager)
    }

    override fun initArguments(bundle: Bundle?) {
        mediaBean = arguments?.getSerializable(KEY_DATA) as? ContentMediaBean
    }

    override fun initView(bundle: Bundle?) {
        mediaBean?.let {
            showContent(it)
        }
    }

    /**
     * 根据原图分辨率限制view的宽高，不能大于view的最大宽高
     */
    private fun applyImageSize(
        layoutParams: ViewGroup.LayoutParams,
        mediaBean: ContentMediaBean
    ): ViewGroup.LayoutParams {
        // Example: a 1080x2400 screen with an 80 px status bar and a 120 px navigation bar gives
        // maxHeight 2200. A 1000x3000 image computes 3240, above 2200, so it becomes 733x2200. A
        // 1200x900 image computes 810 and becomes 1080x810.
        val imageWidth = mediaBean.imageWidth
        val imageHeight = mediaBean.imageHeight
        val maxWidth = ScreenUtil.getScreenSize().first
        val maxHeight =
            ScreenUtil.getScreenSize().second - SystemBarUtils.getStatusBarHeight(this) - SystemBarUtils.getNavigationBarHeight(this)
        // With an unknown size the box falls back to full width and a 3:4 width-to-height shape,
        // for example 1080x1440.
        if (imageHeight <= 0 || imageWidth <= 0) {
            layoutParams.height = maxWidth * 4 / 3
            layoutParams.width = maxWidth
        } else {
            // Integer arithmetic, so fractional pixels are truncated.
            val imageHeightCalculate = maxWidth * imageHeight / imageWidth
            if (imageHeightCalculate > maxHeight) {
                layoutParams.height = maxHeight
                layoutParams.width = maxHeight * imageWidth / imageHeight
            } else {
                layoutParams.height = imageHeightCalculate
                layoutParams.width = maxWidth
            }
        }
        // The passed object is mutated and returned, so callers still have to assign it back to
        // the view for the new size to take effect.
        return layoutParams
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMediaContentDetailBinding {
        // Not attached here because the fragment machinery adds the returned root view itself.
        return FragmentMediaContentDetailBinding.inflate(inflater, container, false)
    }

    private fun initVideoView() {
        // Without an attached context no player is created, and every later call on videoView is
        // skipped.
        val context = context ?: return
        videoView = CacheVideoView(context)
        videoView?.setScreenScaleType(5)
        val controller = StatusVideoController(context)
        videoController = controller
        videoView?.setVideoController(controller)
        videoView?.addOnStateChangeListener(this)
    }

    private fun showContent(mediaBean: ContentMediaBean) {
        // Only the matching container is made visible; the others keep whatever visibility the
        // layout gives them.
        when (mediaBean.dataType) {
            // 图片
            0 -> {
                viewBind.clPhoto.makeVisible()
                setupPhoto(mediaBean)
            }

            // 实况
            1 -> {
                initVideoView()
                viewBind.clLive.makeVisible()
                setupLive(viewBind.clLive, mediaBean)
            }

            // 视频
            2 -> {
                initVideoView()
                viewBind.clMedia.makeVisible()
                setupVideo(viewBind.clMedia, mediaBean)
            }

            else -> {
                // For any other type, only the empty page remains shown.
                viewBind.clEmptyPage.makeVisible()
                viewBind.clMedia.makeGone()
                viewBind.clLive.makeGone()
                viewBind.clPhoto.makeGone()
            }
        }
    }

    fun onDownloadClick() {
        // A second click while a download is running is ignored, so only one download runs at a
        // time.
        val statusMediaBean = mediaBean ?: return
        if (statusDownload.isDownloading()) {
            return
        }
        statusDownload.downloadFileReal(
            statusMediaBean.dataType,
            statusMediaBean.imageUrl,
            statusMediaBean.videoUrl
        ) {
            // The completion callback shows the saved toast, using the application context.
            ToastHelper.show(MainApp.getContext().getString(R.string.mine_profile_saveqr_toast_saved))
        }
    }

    private fun setupLive(content: ConstraintLayout, mediaBean: ContentMediaBean) {
        val videoLayout =
            content.findViewById<FrameLayout>(R.id.player_container_live)
        val prepareView =
            content.findViewById<StatusVideoPrepareView>(R.id.prepare_view_live)
        // The thumbnail is looked up inside the prepare view, not the container.
        val thumbView = prepareView.findViewById<ImageView>(R.id.iv_thumb)
        val layoutParams = videoLayout.layoutParams
        applyImageSize(layoutParams, mediaBean)
        videoLayout.layoutParams = layoutParams
        loadByGlide(
            thumbView,
            mediaBean.imageUrl,
            R.drawable.icon_status_place_holder_cornerless,
            R.drawable.icon_status_place_holder_cornerless
        ) {
            addListener(object : ImageLoadListener {
                override fun onLoaded(resource: Drawable?) {
                    // After the thumbnail loads, the host activity is asked, 200 ms later, to hide
                    // its transition view. If the host is another activity, nothing happens.
                    thumbView.postDelayed({
                        (activity as? MediaContentDetailActivity)?.hideTransitionView()
                    }, 200)
                }

                // On a load failure hideTransitionView is not called from here.
                override fun onError(e: Throwable?) {
                }
            })
        }
        // A long press plays the live clip again once it has stopped. Returning false leaves the
        // event unconsumed.
        prepareView.setOnLongClickListener {
            if (videoView?.isPlaying == false) {
                startPlay(
                    mediaBean,
                    prepareView,
                    videoLayout,
                    false
                )
            }
            false
        }
        // Starts playback automatically the first time the live clip is shown.
        if (firstPlay) {
            startPlay(
                mediaBean,
                prepareView,
                videoLayout,
                false
            )
        }
    }

    private fun setupPhoto(mediaBean: ContentMediaBean) {
        val layoutParams = viewBind.ivStatusPhoto.layoutParams
        applyImageSize(layoutParams, mediaBean)
        viewBind.ivStatusPhoto.layoutParams = layoutParams
        loadByGlide(
            viewBind.ivStatusPhoto,
            mediaBean.imageUrl,
            R.drawable.icon_status_place_holder_cornerless,
            R.drawable.icon_status_place_holder_cornerless
        ) {
            addListener(object : ImageLoadListener {
                override fun onLoaded(resource: Drawable?) {
                    viewBind.ivStatusPhoto.postDelayed({
                        (activity as? MediaContentDetailActivity)?.hideTransitionView()
                    }, 200)
                }

                override fun onError(e: Throwable?) {
                }
            })
        }
    }

    private fun setupVideo(
        content: ConstraintLayout,
        mediaBean: ContentMediaBean
    ) {
        val videoLayout =
            content.findViewById<FrameLayout>(R.id.player_container)
        val prepareView = content.findViewById<StatusVideoPrepareView>(R.id.prepare_view)
        val thumbView = prepareView.findViewById<ImageView>(R.id.iv_thumb)
        val layoutParams = videoLayout.layoutParams
        applyImageSize(layoutParams, mediaBean)
        videoLayout.layoutParams = layoutParams
        loadByGlide(
            thumbView,
            mediaBean.imageUrl,
            R.drawable.icon_status_place_holder_cornerless,
            R.drawable.icon_status_place_holder_cornerless
        ) {
            addListener(object : ImageLoadListener {
                override fun onLoaded(resource: Drawable?) {
                    thumbView.postDelayed({
                        (activity as? MediaContentDetailActivity)?.hideTransitionView()
                    }, 200)
                }

                override fun onError(e: Throwable?) {
                }
            })
        }
        // A tap while playing pauses and rewinds to the start. Otherwise it starts or replays with
        // looping.
        prepareView.setOnSafeClickListener {
            if (videoView?.isPlaying == true) {
                videoView?.pause()
                videoView?.seekTo(0)
            } else {
                startPlay(
                    mediaBean,
                    prepareView,
                    videoLayout,
                    true
                )
            }
        }
        if (firstPlay) {
            startPlay(
                mediaBean,
                prepareView,
                videoLayout,
                true
            )
        }
    }

    private fun startPlay(
        statusDetailBean: ContentMediaBean,
        prepareView: StatusVideoPrepareView,
        videoLayout: FrameLayout,
        looping: Boolean
    ) {
        LogUtils.e("video", "start play video")
        // Live clips play once and videos loop.
        if (looping) {
            videoView?.setLooping(true)
        } else {
            videoView?.setLooping(false)
        }
        if (firstPlay) {
            LogUtils.e("video", "play for the first time")
            // The first start sets the URL and registers the prepare view with the controller
            // before the player is put on screen.
            videoView?.setUrl(statusDetailBean.videoUrl)
            videoController?.addControlComponent(prepareView, true)
            // The player is removed from any previous parent before being added, because a view
            // can have only one parent. Index 0 places it beneath the container's other children.
            VideoPlaybackHelper.detachFromParent(videoView)
            videoLayout.addView(videoView, 0)
            videoView?.setMute(false)
            videoView?.start()
            // Cleared so that later calls go to the replay branch and the setup routines no longer
            // start playback by themselves.
            firstPlay = false
        } else {
            LogUtils.e("video", "not the first time")
            // Later plays reuse the player and URL that are already attached.
            videoView?.replay(true)
        }
    }

    override fun onBackPressed(): Boolean {
        if (statusDownload.isDownloading()) {
            // A running download is cancelled when the user leaves with back.
            statusDownload.cancelDownload()
        }
        NativeAudioFocusService.getInstance().handleAudioFocus(
            "abandonAudioFocus",
            "content_detail_stream",
            "AUDIOFOCUS_GAIN_EXCLUSIVE"
        )
        // True only when the player reports that it handled back; with no player this is false.
        return videoView?.onBackPressed() == true
    }

    override fun onDestroy() {
        super.onDestroy()
        if (statusDownload.isDownloading()) {
            statusDownload.cancelDownload()
        }
        // The player is released when the fragment is destroyed; for the photo type there is none.
        videoView?.release()
    }

    override fun onPause() {
        super.onPause()
        // Pausing here moves the player to a new play state, which reaches onPlayStateChanged and
        // adjusts audio focus there.
        videoView?.pause()
    }

    override fun onPlayStateChanged(playState: Int) {
        // 以下状态释放音频焦点，其余状态申请音频焦点
        when (playState) {
            -1, 0, 4, 5, 8 -> {
                NativeAudioFocusService.getInstance().handleAudioFocus(
                    "abandonAudioFocus",
                    "content_detail_stream",
                    "AUDIOFOCUS_GAIN_EXCLUSIVE"
                )
            }

            else -> {
                NativeAudioFocusService.getInstance().handleAudioFocus(
                    "requestAudioFocus",
                    "content_detail_stream",
                    "AUDIOFOCUS_GAIN_EXCLUSIVE"
                )
            }
        }
        LogUtils.d(
            "Rowan",
            "MediaContentDetailActivity ===> onPlayStateChanged() called with: playState = $playState"
        )
    }

    /**
     * Player-state changes are not handled.
     */
    override fun onPlayerStateChanged(playerState: Int) {
    }

    override fun onResume() {
        super.onResume()
        // onPause 中暂停了播放，这里恢复播放
        videoView?.resume()
    }

    companion object {

        private const val KEY_DATA = "media_bean_key"

        /**
         * The bean is stored as a Serializable argument, which initArguments reads back with the
         * same key.
         */
        fun newInstance(mediaBean: ContentMediaBean): MediaContentDetailFragment {
            return MediaContentDetailFragment().apply {
                arguments = bundleOf(KEY_DATA to mediaBean)
            }
        }
    }

}
