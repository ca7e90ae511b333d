/*
 * Shows a media content item with an inline video preview that starts muted and looping.
 * onViewCreated builds a fresh VideoView and StatusVideoController. setVideoPlay then sizes the
 * player container, loads the thumbnail into the prepare view, routes taps to
 * MediaContentDetailActivity and starts playback through startPlay. The isFirstPlay flag is shared
 * by initVideoView, setVideoPlay and startPlay: it decides whether the player still has to be
 * attached and given its URL, or only replayed. The pause, resume, destroy and back-press
 * callbacks pass straight through to the current VideoView.
 */
package com.rallenia.obteto.local.post.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.orFalse
import com.rallenia.obteto.common.utils.refreshVisible
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.databinding.ItemLayoutContentDetailType4Binding
import com.rallenia.obteto.extend.getDpToPx
import com.rallenia.obteto.local.glide.GlideModule
import com.rallenia.obteto.local.post.activity.MediaContentDetailActivity
import com.rallenia.obteto.local.post.bean.ContentItemBean
import com.rallenia.obteto.local.post.bean.ContentMediaBean
import com.rallenia.obteto.local.post.util.DkPlayerUtils
import com.rallenia.obteto.local.post.view.StatusVideoController
import com.rallenia.obteto.local.post.view.StatusVideoPrepareView
import xyz.doikki.videoplayer.player.VideoView

class ContentDetailVideoFragment : BaseContentDetailFragment<ItemLayoutContentDetailType4Binding>() {
    override fun createViewBind(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ItemLayoutContentDetailType4Binding {
        return ItemLayoutContentDetailType4Binding.inflate(inflater, container, false)
    }

    override val rootNestedScrollView: NestedScrollView get() {
        return viewBind.root
    }

    override fun commonSetting(item: ContentItemBean) {
        val mediaContentBean = item.contentInfo as? ContentMediaBean
        viewBind.tvDescription.text = mediaContentBean?.contentText.orEmpty()
        // Visibility comes from the same contentText value as the text, so a null or empty
        // description hides the view instead of showing a blank line.
        viewBind.tvDescription.refreshVisible(!mediaContentBean?.contentText.isNullOrEmpty())
    }

    override fun initListener() {
        super.initListener()
        viewBind.icTimeDelete.ivDelete.setOnSafeClickListener {
            // Tapping delete does nothing until mDetailBean is set.
            mDetailBean?.let { contentDetailBean ->
                showConfirmDeleteDialog(contentDetailBean)
            }
        }
    }
    // Controller
    private var mController: StatusVideoController? = null

    // VideoView
    private var mVideoView: VideoView? = null

    private var isFirstPlay = true
    fun initVideoView() {
        // The old player is released before it is replaced. isFirstPlay is reset so the next
        // startPlay attaches the new view and sets its URL instead of calling replay on a player
        // that has no source.
        mVideoView?.release()
        isFirstPlay = true
        // Without a context, both the player and the controller stay null and every later safe
        // call on them is skipped.
        mVideoView = context?.let { VideoView(it) }
        mVideoView?.setScreenScaleType(VideoView.SCREEN_SCALE_CENTER_CROP)
        mController = context?.let { StatusVideoController(it) }
        mVideoView?.setVideoController(mController)
    }

    override fun isBackPressed(): Boolean {
        // Returns false when the VideoView reports that it handled the back press itself, and true
        // otherwise.
        if (mVideoView?.onBackPressed() == true) {
            return false
        }
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        mVideoView?.let {
            it.release()
        }
    }

    override fun onPause() {
        super.onPause()
        mVideoView?.let {
            it.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        mVideoView?.let {
            it.resume()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The player has to exist before setVideoPlay runs, because startPlay works on mVideoView
        // and mController.
        initVideoView()
        mDetailBean?.let { in4type ->
            setVideoPlay(in4type)
        }
    }
    private fun updateImageResource(width: Int, height: Int, videoView: View?) {
        // Zero dimensions or a missing view leave the current layout size unchanged.
        if (width == 0 || height == 0 || videoView == null) return
        val layoutParams = videoView.layoutParams as ViewGroup.LayoutParams
        // Only the orientation matters. For example, 1920x1080 is wider than tall and gives 230dp
        // wide by 172dp high. 1080x1920 gives 172dp by 230dp, and equal sides give a 172dp square.
        if (width == height) {// 1 : 1
            layoutParams.height = 172.getDpToPx()
            layoutParams.width = 172.getDpToPx()
        } else if (width > height) {
            layoutParams.height = 172.getDpToPx()
            layoutParams.width = 230.getDpToPx()
        } else {
            layoutParams.height = 230.getDpToPx()
            layoutParams.width = 172.getDpToPx()
        }
        // Assigning the params back makes the view request a new layout with the changed size.
        videoView.layoutParams = layoutParams
    }

    private fun startPlay(mediaBean: ContentMediaBean, prepareView: StatusVideoPrepareView, mPlayerContainer: FrameLayout, isVideo: Boolean) {
        if (isVideo) {
            mVideoView?.setLooping(true)
        } else {
            mVideoView?.setLooping(false)
        }
        // On the first start, the URL is set and the prepare view is registered with the
        // controller. The player is then detached from any earlier parent, since a view can have
        // only one, and inserted at index 0 so it draws beneath the container's other children.
        if (isFirstPlay) {
            mVideoView?.setUrl(mediaBean.videoUrl)
            mController?.addControlComponent(prepareView, true)
            DkPlayerUtils.removeViewFormParent(mVideoView)
            mPlayerContainer.addView(mVideoView, 0)
            mVideoView?.setMute(true)
            mVideoView?.start()
            isFirstPlay = false
        } else {
            // Later starts reuse the player that is already attached and replay it instead of
            // adding it again.
            mVideoView?.replay(true)
        }
    }

    private fun openMediaDetail(statusItem: ContentItemBean, view: View?) {
        activity?.let {
            // The tapped view is passed along with the item when the detail screen opens.
            MediaContentDetailActivity.open(it, statusItem, 0, view)
        }
    }
    fun setVideoPlay(detailBean: ContentItemBean) {
        // Content that is not a ContentMediaBean returns before any view is touched.
        val mediaBean = detailBean.contentInfo as? ContentMediaBean ?: return
        val mPlayerContainer = viewBind.playerContainerVideo
        val prepareView = viewBind.prepareView
        updateImageResource(mediaBean.imageWidth, mediaBean.imageHeight, mPlayerContainer)
        val ivThumb = prepareView.findViewById<ImageView>(R.id.iv_thumb)
        ivThumb?.apply {
            GlideModule.withFragment(this@ContentDetailVideoFragment)
                .loadUrl(mediaBean.imageUrl).placeholder(R.drawable.icon_status_place_holder_cornerless).into(this)
        }
        prepareView.setOnSafeClickListener {
            // The thumbnail is passed as the source view while it is visible, and the prepare view
            // itself once it is hidden.
            if (ivThumb?.isVisible.orFalse()) {
                openMediaDetail(detailBean, ivThumb)
            } else {
                openMediaDetail(detailBean, it)
            }
        }
        // Playback starts only on the first call after initVideoView. Repeated calls only refresh
        // the thumbnail, the size and the click handler.
        if (isFirstPlay) {
            startPlay(mediaBean, prepareView,mPlayerContainer, true)
        }
    }

    /**
     * Same thumbnail and click wiring as setVideoPlay, but it does not size the container or start
     * the player.
     */
    private fun setLivePlay(detailBean: ContentItemBean) {
        val mediaBean = detailBean.contentInfo as? ContentMediaBean ?: return
        val prepareView = viewBind.prepareView
        val ivThumb = prepareView.findViewById<ImageView>(R.id.iv_thumb)
        ivThumb?.apply {
            GlideModule.withFragment(this@ContentDetailVideoFragment)
                .loadUrl(mediaBean.imageUrl).placeholder(R.drawable.icon_status_place_holder_cornerless).into(this)
        }
        prepareView.setOnSafeClickListener {
            if (ivThumb?.isVisible.orFalse()) {
                openMediaDetail(detailBean, ivThumb)
            } else {
                openMediaDetail(detailBean, it)
            }
        }
    }
}
