/*
 * Shows a video post with a description. onViewCreated builds a fresh VideoView and
 * StatusVideoController, then setLivePlay sizes the player container and loads the thumbnail into
 * the prepare view. It also routes taps to MediaContentDetailActivity and starts muted playback
 * once. The firstPlay flag links these steps: initVideoView sets it to true, and the first
 * startPlayback clears it. That way later setLivePlay calls refresh the thumbnail, size and click
 * handling without attaching the player again. bindDetailContent fills only the description text.
 */
package com.ralvifen.local.post.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import com.ralvifen.common.utils.orFalse
import com.ralvifen.common.utils.refreshVisible
import com.ralvifen.common.utils.setOnSafeClickListener
import com.ralvifen.local.post.activity.MediaContentDetailActivity
import com.ralvifen.local.post.bean.ContentItemBean
import com.ralvifen.local.post.bean.ContentMediaBean
import com.ralvifen.local.post.view.StatusVideoController
import com.ralvifen.local.post.view.StatusVideoPrepareView
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.ItemLayoutContentDetailType5Binding
import unnamed.DensityUtil3
import unnamed.ImageLoader
import unnamed.VideoPlaybackHelper
import xyz.doikki.videoplayer.player.VideoView

class ContentDetailLiveFragment :
    BaseContentDetailFragment<ItemLayoutContentDetailType5Binding>() {
    override val scrollView: NestedScrollView
        get() = viewBind.root

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ItemLayoutContentDetailType5Binding {
        return ItemLayoutContentDetailType5Binding.inflate(inflater, container, false)
    }

    /**
     * Both the player and its controller stay null until initVideoView runs, and also when there
     * is no context. Every later use goes through safe calls.
     */
    private var videoView: VideoView? = null
    private var videoController: StatusVideoController? = null
    /**
     * Is true while the VideoView has not yet been added to the container and started.
     */
    private var firstPlay = true

    override fun bindDetailContent(item: ContentItemBean) {
        val mediaContent = item.contentInfo as? ContentMediaBean
        val desView = viewBind.tvDescription
        // Missing content or text shows an empty string and hides the view.
        desView.text = mediaContent?.contentText ?: ""
        desView.refreshVisible(!mediaContent?.contentText.isNullOrEmpty())
    }

    private fun initVideoView() {
        videoView = context?.let { VideoView(it) }
        firstPlay = true
        videoView?.setScreenScaleType(5)
        videoController = context?.let { StatusVideoController(it) }
        // The controller is attached first, so the prepare view added in startPlayback joins this
        // controller.
        videoView?.setVideoController(videoController)
    }

    private fun openMediaDetail(detailBean: ContentItemBean, view: View) {
        activity?.also {
            MediaContentDetailActivity.start(
                it,
                detailBean,
                0,
                view
            )
        }
    }

    /**
     * The size, thumbnail and click handling are refreshed on every call; playback starts only
     * while firstPlay is still true.
     */
    fun setLivePlay(detailBean: ContentItemBean) {
        val mediaContent = detailBean.contentInfo as? ContentMediaBean ?: return
        val videoContainer = viewBind.playerContainerLive
        val controller = viewBind.prepareView
        // iv_thumb is looked up inside the prepare view and may be absent, so it is used through
        // safe calls.
        val thumb = controller.findViewById<ImageView>(R.id.iv_thumb)
        adjustPlayerSize(
            mediaContent.imageWidth, mediaContent.imageHeight, videoContainer
        )
        thumb?.also {
            ImageLoader.with(this).load(mediaContent.imageUrl)
                .placeholder(R.drawable.icon_status_place_holder_cornerless)
                .into(thumb)
        }
        controller.setOnSafeClickListener {
            // While the thumbnail is visible it becomes the view passed to the detail screen;
            // otherwise the prepare view is passed. When thumb is missing, isVisible is null and
            // orFalse resolves it.
            if (thumb?.isVisible.orFalse()) {
                openMediaDetail(detailBean, thumb)
            } else {
                openMediaDetail(detailBean, it)
            }
        }
        if (firstPlay) {
            // Called with loop set to false, so the first playback does not repeat.
            startPlayback(mediaContent, controller, videoContainer, false)
        }
    }

    private fun startPlayback(
        contentInfo: ContentMediaBean,
        controller: StatusVideoPrepareView,
        playbackContainer: FrameLayout,
        loop: Boolean
    ) {
        videoView?.setLooping(loop)
        if (firstPlay) {
            // This order is needed: set the URL, register the prepare view with the controller,
            // attach the helper, then insert the player at index 0. At index 0 it draws beneath
            // the container's other children. Muting comes before start, so audio never plays at
            // first.
            videoView?.setUrl(contentInfo.videoUrl)
            videoController?.addControlComponent(controller, true)
            VideoPlaybackHelper.attach(videoView)
            playbackContainer.addView(videoView, 0)
            videoView?.setMute(true)
            videoView?.start()
            // Clearing the flag stops a second call from adding the same VideoView again. Adding a
            // view that already has a parent throws IllegalStateException; later calls replay
            // instead.
            firstPlay = false
        } else {
            videoView?.replay(true)
        }
    }

    /**
     * The same three boxes as for images apply to the container. A 720x1280 video gives 172 wide
     * by 230 tall. A zero dimension or a null view leaves the container unchanged.
     */
    private fun adjustPlayerSize(picWidth: Int, picHeight: Int, videoView: View?) {
        if (picWidth == 0 || picHeight == 0 || videoView == null) return
        val layoutParams = videoView.layoutParams
        if (picWidth == picHeight) {
            layoutParams.height = DensityUtil3.dp(172)
            layoutParams.width = DensityUtil3.dp(172)
        } else if (picWidth > picHeight) {
            layoutParams.height = DensityUtil3.dp(172)
            layoutParams.width = DensityUtil3.dp(230)
        } else {
            layoutParams.height = DensityUtil3.dp(230)
            layoutParams.width = DensityUtil3.dp(172)
        }
        videoView.layoutParams = layoutParams
    }

    override fun initListener() {
        super.initListener()
        viewBind.icTimeDelete.ivDelete.setOnSafeClickListener {
            // If there is no contentBean, the delete tap is ignored.
            showConfirmDeleteDialog(contentBean ?: return@setOnSafeClickListener)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must run before setLivePlay, because startPlayback uses the new player and
        // controller. It also resets firstPlay, so each new view gets its own playback start.
        initVideoView()
        contentBean?.also {
            setLivePlay(it)
        }
    }
}
