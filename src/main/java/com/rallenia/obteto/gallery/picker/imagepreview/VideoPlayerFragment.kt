/*
 * Plays one video page of the OpenImage preview pager. onCreate reads the item's cover and video
 * URLs, builds a CacheVideoView with its controller, and posts autoplay to run 380 ms later.
 * startPlay attaches and starts the player the first time and only replays after that, with
 * isFirstPlay shared between those paths. onDestroyView cancels any pending autoplay, releases the
 * player and abandons audio focus.
 */
package com.rallenia.obteto.gallery.picker.imagepreview

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import com.bumptech.glide.Glide
import com.flyjingfish.openimagelib.BaseImageFragment
import com.flyjingfish.openimagelib.photoview.PhotoView
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.event.ClosePicturePreview
import com.rallenia.obteto.gallery.databinding.LayoutGalleryPreviewImageViewBinding
import com.rallenia.obteto.local.post.util.DkPlayerUtils
import com.rallenia.obteto.local.post.view.StatusVideoController
import com.rallenia.obteto.local.post.view.StatusVideoPrepareView
import com.rallenia.obteto.local.widget.CacheVideoView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import service.NativeAudioFocusService
import xyz.doikki.videoplayer.player.BaseVideoView

class VideoPlayerFragment:BaseImageFragment<ProgressBar>() {

    /**
     * First touched from onCreate through initAndStartVideoPlay, so the layout is inflated there
     * and onCreateView returns that same root.
     */
    private val bind:LayoutGalleryPreviewImageViewBinding by lazy {
        LayoutGalleryPreviewImageViewBinding.inflate(layoutInflater)
    }
    override fun getItemClickableView(): View {
        return bind.playerContainer
    }

    /**
     * The photo view and the small cover both map to pvGalleryItemShow, so the base class loads
     * the cover and the full image into one view.
     */
    override fun getPhotoView(): PhotoView {
        return bind.pvGalleryItemShow
    }

    override fun getSmallCoverImageView(): PhotoView {
        return bind.pvGalleryItemShow
    }

    override fun getLoadingView(): ProgressBar {
        return bind.pbLoading

    }

    override fun hideLoading(pbLoading: ProgressBar) {
        super.hideLoading(pbLoading)
    }

    override fun showLoading(pbLoading: ProgressBar) {
        super.showLoading(pbLoading)
    }

    override fun loadImageFinish(isLoadImageSuccess: Boolean) {
    }


    private var mVideoView: CacheVideoView? = null
    private var mController: StatusVideoController? = null

    private  var videoUrl: String? = null
    private  var thumbUrl: String? = null
    private var replyUser: String? = null
    private var requestId: String? = null
    private var showDownload: Boolean = true
    /**
     * Stays true until startPlay first attaches and starts the player; after that startPlay only
     * replays.
     */
    private var isFirstPlay = true
    private var firstPlayRunnable: Runnable? = null
    /**
     * Reads the sync frame closest to time 0 with MediaMetadataRetriever; any exception during
     * setup or decoding is printed and yields null.
     */
    private fun getFirstFrame(path: String): Drawable? {
        try {
            val retriever = MediaMetadataRetriever()
            retriever.setDataSource(path)
            val bitmap = retriever.getFrameAtTime(
                0,
                MediaMetadataRetriever.OPTION_CLOSEST_SYNC
            )
            retriever.release()
            return BitmapDrawable(resources, bitmap)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null

    }

    private fun initAndStartVideoPlay(thumbUrl: String?, videoUrl: String) {
        val playerContainer = bind.playerContainer

        val prepareView = bind.prepareView
        val ivThumb = prepareView.findViewById<ImageView>(R.id.iv_thumb)
        Glide.with(this).load(thumbUrl).into(ivThumb)

        prepareView.setOnSafeClickListener {

            // A click while playing pauses and rewinds to 0 instead of only pausing; otherwise it
            // starts or replays through startPlay.
            if (mVideoView != null && mVideoView!!.isPlaying()) {
                mVideoView?.pause()
                mVideoView?.seekTo(0)
            } else {
                startPlay(videoUrl, prepareView, playerContainer)
            }
        }
        if (isFirstPlay) {
            val runnable = Runnable { startPlay(videoUrl, prepareView, playerContainer) }
            firstPlayRunnable = runnable
            // A click during the 380 ms wait starts playback first, and the runnable then falls
            // into startPlay's replay branch because isFirstPlay is already false.
            playerContainer.postDelayed(runnable, 380)
        }
    }

     private fun  initVideoView() {
        mVideoView = CacheVideoView(requireContext()).apply {
            setScreenScaleType(0)
        }
        mController = StatusVideoController(requireContext())
        mVideoView?.setVideoController(mController)
    }

    private val stateChangeListener =
        object : BaseVideoView.OnStateChangeListener {
            override fun onPlayerStateChanged(playerState: Int) {}
            override fun onPlayStateChanged(playState: Int) {
                // Loading is hidden only when the play state equals 2; every other play state and
                // all player-state changes are ignored.
                if (playState == 2) {
                    hideLoading(bind.pbLoading)
                }
            }
        }

    private fun startPlay(
        videoUrl: String, prepareView:
        StatusVideoPrepareView,
        playerContainer: FrameLayout
    ) {
        mVideoView?.setLooping(true)
        if (isFirstPlay) {
            // Audio focus is requested only on first play and abandoned in onDestroyView with the
            // same tag and mode.
            NativeAudioFocusService.instance.ship(
                "requestAudioFocus",
                "video_play",
                "AUDIOFOCUS_GAIN_EXCLUSIVE"
            )

            mVideoView?.setUrl(videoUrl)
            mController?.addControlComponent(prepareView, true)
            // Detaches the player from any earlier parent, because addView throws for a child that
            // already has one.
            DkPlayerUtils.removeViewFormParent(mVideoView)
            playerContainer.addView(
                mVideoView,
                0
            )
            mVideoView?.addOnStateChangeListener(stateChangeListener)
            mVideoView?.setMute(false)
            mVideoView?.start()
            isFirstPlay = false
        } else { //重播
            mVideoView?.replay(true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // openImageUrl comes from the base fragment; without a video URL no player is created and
        // every mVideoView call becomes a no-op.
        thumbUrl = openImageUrl?.coverImageUrl
        videoUrl = openImageUrl?.videoUrl
        if (videoUrl  != null) {
            initVideoView()
            initAndStartVideoPlay(thumbUrl, videoUrl!!)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Checked before registering because onCreateView can run again for the same fragment
        // instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        return  bind.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        // Cancels autoplay that is still pending on the container so it cannot start a player that
        // has been released.
        firstPlayRunnable?.let { bind.playerContainer.removeCallbacks(it) }
        mVideoView?.removeOnStateChangeListener(stateChangeListener)
        mVideoView?.release()
        NativeAudioFocusService.instance
            .ship("abandonAudioFocus", "video_play", "AUDIOFOCUS_GAIN_EXCLUSIVE")
    }

    override fun onResume() {
        super.onResume()
        mVideoView?.resume();
    }

    override fun onPause() {
        super.onPause();
        mVideoView?.pause();
    }
    /**
     * Any ClosePicturePreview posted on the default bus closes the preview while this fragment is
     * registered.
     */
    @Subscribe
    fun onForceFinish(event: ClosePicturePreview?) {
        close()
    }
}
