/*
 * Shows a single media item passed in through the fragment arguments: a photo, a non-looping
 * player for data type 1, a looping player for data type 2, or an empty page for any other type.
 * newInstance stores the bean, initParams reads it back into mediaBean, and initView picks the
 * layout by dataType. For the two player types, one CacheVideoView and its controller are created.
 * The first startPlay attaches the player, and each later start calls replay, with isFirstPlay
 * tracking which path to take. The fragment also pauses and resumes the player with its own
 * lifecycle, asks for or gives up audio focus as the player state changes, and runs downloads
 * through StatusDownload.
 */
package com.rallenia.obteto.local.post.fragment

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import com.gyf.immersionbar.ImmersionBar
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.databinding.FragmentMediaContentDetailBinding
import com.rallenia.obteto.extend.getScreenSizePair
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.post.activity.MediaContentDetailActivity
import com.rallenia.obteto.local.post.bean.ContentMediaBean
import com.rallenia.obteto.local.post.util.DkPlayerUtils
import com.rallenia.obteto.local.post.util.StatusDownload
import com.rallenia.obteto.local.post.view.StatusVideoController
import com.rallenia.obteto.local.post.view.StatusVideoPrepareView
import com.rallenia.obteto.local.storyConsume.fragment.BaseBindFragment
import com.rallenia.obteto.local.storyConsume.util.LoadResultListener
import com.rallenia.obteto.local.storyConsume.util.loadByGlide
import com.rallenia.obteto.local.widget.CacheVideoView
import com.rallenia.obteto.news.util.ToastUtils
import service.NativeAudioFocusService
import xyz.doikki.videoplayer.player.BaseVideoView

/**
 * Registers itself as the player's state listener so that playback changes drive the audio focus
 * calls.
 */
class MediaContentDetailFragment : BaseBindFragment<FragmentMediaContentDetailBinding>(),
    BaseVideoView.OnStateChangeListener {

    companion object {

        /**
         * The key under which newInstance stores the bean and initParams reads it back; both sides
         * must use the same key.
         */
        private const val MEDIA_BEAN_KEY = "media_bean_key"

        fun newInstance(mediaBean: ContentMediaBean): MediaContentDetailFragment = MediaContentDetailFragment().apply {
            // The bean is stored in the arguments bundle, which Android keeps when it recreates
            // the fragment.
            arguments = bundleOf(Pair(MEDIA_BEAN_KEY, mediaBean))
        }
    }

    /**
     * Set only by initVideoView for data types 1 and 2, so it stays null for photos and the empty
     * page; every use goes through ?. for this reason.
     */
    private var mController: StatusVideoController? = null
    private var mVideoView: CacheVideoView? = null
    private var mediaBean: ContentMediaBean? = null
    /**
     * Stays true until the first startPlay has given the player its URL and added it to the
     * layout. While it is true, setLivePlay and setVideoPlay start playback by themselves.
     */
    private var isFirstPlay = true
    /**
     * Built on first access, which can come from onBackEvent, onDestroy or onDownloadClick.
     */
    private val statusDownload: StatusDownload by lazy {
        StatusDownload(childFragmentManager)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Does nothing when initParams found no bean, so the screen then keeps the layout's
        // default visibility.
        mediaBean?.let { initView(it) }
    }

    override fun createViewBind(inflater: LayoutInflater, container: ViewGroup?): FragmentMediaContentDetailBinding {
        return FragmentMediaContentDetailBinding.inflate(inflater, container, false)
    }


    private fun initView(statusDetailBean: ContentMediaBean) {
        // Cases 1 and 2 must call initVideoView before their setup, because startPlay works on
        // mVideoView. Any other value hides all three containers and shows the empty page.
        when (statusDetailBean.dataType) {
            0 -> {
                viewBind.clPhoto.makeVisible()
                setPhoto(statusDetailBean)
            }
            1 -> {
                initVideoView()
                viewBind.clLive.makeVisible()
                setLivePlay(viewBind.clLive, statusDetailBean)
            }
            2 -> {
                initVideoView()
                viewBind.clMedia.makeVisible()
                setVideoPlay(viewBind.clMedia, statusDetailBean)
            }
            else -> {
                viewBind.clEmptyPage.makeVisible()
                viewBind.clMedia.makeGone()
                viewBind.clLive.makeGone()
                viewBind.clPhoto.makeGone()
            }
        }
    }

    // Fits the media into the screen area between the status bar and the navigation bar,
    // keeping its aspect ratio; falls back to 3:4 when the size is unknown.
    private fun calculationLayoutParams(layoutParams: ViewGroup.LayoutParams, bean: ContentMediaBean): ViewGroup.LayoutParams {
        val imageWidth = bean.imageWidth
        val imageHeight = bean.imageHeight
        // The usable height is the screen height minus the status bar and navigation bar heights.
        val maxWidth = getScreenSizePair().first
        val maxHeight = getScreenSizePair().second
            .minus(ImmersionBar.getStatusBarHeight(this))
            .minus(ImmersionBar.getNavigationBarHeight(this))
        if (imageHeight > 0 && imageWidth > 0) {
            // Integer math. With a width of 1080, a usable height of 2130 and a 1000x2000 image,
            // realHeight is 1080*2000/1000 = 2160. That is above 2130, so the height becomes 2130
            // and the width 2130*1000/2000 = 1065.
            val realHeight = maxWidth.times(imageHeight).div(imageWidth)
            if (realHeight > maxHeight) {
                layoutParams.height = maxHeight
                layoutParams.width = maxHeight.times(imageWidth).div(imageHeight)
            } else {
                layoutParams.height = realHeight
                layoutParams.width = maxWidth
            }
        } else {
            // With no size known and a width of 1080, the height is 1080*4/3 = 1440.
            layoutParams.height = maxWidth.times(4).div(3)
            layoutParams.width = maxWidth
        }

        return layoutParams
    }

    private fun initVideoView() {
        // With no attached context, nothing is created and every later player call is skipped.
        context?.let { context ->
            mVideoView = CacheVideoView(context).apply {
                setScreenScaleType(5)
            }
            mController = StatusVideoController(context)
            mVideoView?.setVideoController(mController)
            mVideoView?.addOnStateChangeListener(this)
        }
    }


    private fun setLivePlay(container: ConstraintLayout, statusDetailBean: ContentMediaBean) {
        val layout = container.findViewById<FrameLayout>(R.id.player_container_live)
        val prepareView = container.findViewById<StatusVideoPrepareView>(R.id.prepare_view_live)
        val thumbView = prepareView.findViewById<ImageView>(R.id.iv_thumb)
        // The container is sized before the thumbnail loads, so the player and the thumbnail share
        // the same box.
        layout.layoutParams = calculationLayoutParams(layout.layoutParams, statusDetailBean)
        thumbView.loadByGlide(
            statusDetailBean.imageUrl,
            R.drawable.icon_status_place_holder_cornerless,
            R.drawable.icon_status_place_holder_cornerless
        ) {
            listener(object : com.rallenia.obteto.local.storyConsume.util.LoadResultListener {
                override fun onError(throwable: Throwable?) {
                }

                override fun onSuccess(result: Drawable?) {
                    // The activity's transition view is hidden 200 ms after the thumbnail loads.
                    // On a load error nothing runs, so this fragment does not hide it.
                    thumbView.postDelayed({
                        (activity as? MediaContentDetailActivity)?.hideTransactionView()
                    }, 200)
                }
            })
        }

        // A long press starts playback only when the player is not already playing. Returning
        // false leaves the long click unconsumed.
        prepareView.setOnLongClickListener {
            if (mVideoView?.let { !it.isPlaying } == true) {
                startPlay(statusDetailBean, prepareView, layout, false)
            }
            false
        }

        // Starts automatically with isVideo false, so this type does not loop.
        if (isFirstPlay) {
            startPlay(statusDetailBean, prepareView, layout, false)
        }
    }

    private fun setPhoto(statusDetailBean: ContentMediaBean) {
        viewBind.ivStatusPhoto.layoutParams = calculationLayoutParams(viewBind.ivStatusPhoto.layoutParams, statusDetailBean)

        viewBind.ivStatusPhoto.loadByGlide(
            statusDetailBean.imageUrl,
            R.drawable.icon_status_place_holder_cornerless,
            R.drawable.icon_status_place_holder_cornerless
        ) {
            listener(object : com.rallenia.obteto.local.storyConsume.util.LoadResultListener {
                override fun onError(throwable: Throwable?) {
                }

                override fun onSuccess(result: Drawable?) {
                    viewBind.ivStatusPhoto.postDelayed({
                        (activity as? MediaContentDetailActivity)?.hideTransactionView()
                    }, 200)
                }
            })
        }
    }

    private fun setVideoPlay(container: ConstraintLayout, statusDetailBean: ContentMediaBean) {
        val layout = container.findViewById<FrameLayout>(R.id.player_container)
        val prepareView = container.findViewById<StatusVideoPrepareView>(R.id.prepare_view)
        val thumbView = prepareView.findViewById<ImageView>(R.id.iv_thumb)
        layout.layoutParams = calculationLayoutParams(layout.layoutParams, statusDetailBean)

        thumbView.loadByGlide(
            statusDetailBean.imageUrl,
            R.drawable.icon_status_place_holder_cornerless,
            R.drawable.icon_status_place_holder_cornerless
        ) {
            listener(object : LoadResultListener {
                override fun onError(throwable: Throwable?) {
                }

                override fun onSuccess(result: Drawable?) {
                    thumbView.postDelayed({
                        (activity as? MediaContentDetailActivity)?.hideTransactionView()
                    }, 200)

                }
            })
        }

        // A tap on a playing video pauses it and seeks back to 0. Otherwise it starts playback
        // again with looping on.
        prepareView.setOnSafeClickListener {
            if (mVideoView?.let { it.isPlaying } == true) {
                mVideoView?.pause()
                mVideoView?.seekTo(0)
            } else {
                startPlay(statusDetailBean, prepareView, layout, true)
            }
        }
        if (isFirstPlay) {
            startPlay(statusDetailBean, prepareView, layout, true)
        }
    }

    private fun startPlay(
        bean: ContentMediaBean,
        prepareView: StatusVideoPrepareView,
        playerContainer: FrameLayout,
        isVideo: Boolean
    ) {
        LogUtils.e("video", "start play video")
        // Looping is set on every start, so the isVideo flag decides it each time rather than only
        // on the first play.
        if (isVideo) {
            mVideoView?.setLooping(true)
        } else {
            mVideoView?.setLooping(false)
        }
        if (isFirstPlay) {
            LogUtils.e("video", "play for the first time")
            mVideoView?.setUrl(bean.videoUrl)
            // The prepare view becomes a control component of the controller before playback
            // starts.
            mController?.addControlComponent(prepareView, true)
            // The player is detached from any earlier parent first, because an Android view may
            // have only one parent. Index 0 places it below the container's other children.
            DkPlayerUtils.removeViewFormParent(mVideoView)
            playerContainer.addView(mVideoView, 0)
            mVideoView?.setMute(false)
            mVideoView?.start()
            // Cleared only after start, so later calls take the replay branch.
            isFirstPlay = false
        } else {
            LogUtils.e("video", "not the first time")
            // This path reuses the URL and player placement set on the first play.
            mVideoView?.replay(true)
        }
    }

    override fun initParams(savedInstanceState: Bundle?) {
        // A missing bean or one of another type leaves mediaBean null.
        arguments
            ?.getSerializable(MEDIA_BEAN_KEY)
            .let { mediaBean = it as? ContentMediaBean }
    }

    override fun onBackEvent(): Boolean {
        // Cancels any running download before the screen is left.
        if (statusDownload.isDownloading) {
            statusDownload.stopDownload()
        }

        // Audio focus is given up on back whatever the player state.
        NativeAudioFocusService.instance.ship(
            "abandonAudioFocus",
            "content_detail_stream",
            "AUDIOFOCUS_GAIN_EXCLUSIVE"
        )

        // Returns the player's own back result, or false when no player exists.
        return mVideoView?.onBackPressed() ?: false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops an unfinished download before the player is released, so neither outlives the
        // fragment.
        if (statusDownload.isDownloading) {
            statusDownload.stopDownload()
        }
        // Frees the player. It is created only for data types 1 and 2 and is null otherwise.
        mVideoView?.release()
    }

    fun onDownloadClick() {
        mediaBean?.let { bean ->
            if (!statusDownload.isDownloading) {
                statusDownload.downloadStatus(bean.dataType, bean.imageUrl, bean.videoUrl) {
                    ToastUtils.show(MainApp.instance.getString(R.string.global_share_chat_toast_saved))
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Pauses with the fragment; onResume resumes it.
        mVideoView?.pause()
    }

    override fun onPlayStateChanged(playState: Int) {
        // Player states in which the audio focus is given up
        if (playState == -1 ||
            playState == 0 ||
            playState == 4 ||
            playState == 5 ||
            playState == 8
        ) {
            // These states give up focus. Every other state requests it, so each state change
            // sends exactly one of the two calls for the same stream.
            NativeAudioFocusService.instance.ship(
                "abandonAudioFocus",
                "content_detail_stream",
                "AUDIOFOCUS_GAIN_EXCLUSIVE"
            )
        } else {
            NativeAudioFocusService.instance.ship(
                "requestAudioFocus",
                "content_detail_stream",
                "AUDIOFOCUS_GAIN_EXCLUSIVE"
            )
        }
        LogUtils.d("Jordan", "MediaContentDetailActivity ===> onPlayStateChanged() called with: playState = $playState")
    }

    /**
     * Left empty; only onPlayStateChanged is used.
     */
    override fun onPlayerStateChanged(playerState: Int) {

    }

    override fun onResume() {
        super.onResume()
        // Resumes the player paused in onPause; does nothing for photos and the empty page.
        mVideoView?.resume()
    }
}
