/*
 * Shows the detail page for a media post: a cover image over a muted video preview, plus a
 * description and a delete button. onViewCreated first builds the VideoView and its controller in
 * initVideoView. It then passes the stored detail bean to setLivePlay, which sizes the player
 * container, loads the cover, wires taps to the media detail page and starts playback. The player
 * fields and isFirstPlay are shared state that onDestroyView clears, so a recreated view gets a
 * new player.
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
import com.rallenia.obteto.databinding.ItemLayoutContentDetailType5Binding
import com.rallenia.obteto.extend.getDpToPx
import com.rallenia.obteto.local.glide.GlideModule
import com.rallenia.obteto.local.post.activity.MediaContentDetailActivity
import com.rallenia.obteto.local.post.bean.ContentItemBean
import com.rallenia.obteto.local.post.bean.ContentMediaBean
import com.rallenia.obteto.local.post.util.DkPlayerUtils
import com.rallenia.obteto.local.post.view.StatusVideoController
import com.rallenia.obteto.local.post.view.StatusVideoPrepareView
import xyz.doikki.videoplayer.player.VideoView

class ContentDetailLiveFragment : BaseContentDetailFragment<ItemLayoutContentDetailType5Binding>() {

    private var mVideoView: VideoView? = null
    private var mController: StatusVideoController? = null
    /**
     * True until the player has been given its URL and attached to the container.
     */
    private var isFirstPlay: Boolean = true

    override fun createViewBind(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ItemLayoutContentDetailType5Binding {
        return ItemLayoutContentDetailType5Binding.inflate(inflater, container, false)
    }

    private fun openMediaDetail(statusItem: ContentItemBean, view: View?) {
        // Passes 0 as the position, where the multi-media page passes the tapped item's position.
        // Does nothing once the fragment has no activity.
        activity?.let { MediaContentDetailActivity.open(it, statusItem, 0, view) }
    }

    private fun startPlay(
        bean: ContentMediaBean, prepareView: StatusVideoPrepareView,
        playerContainer: FrameLayout, isVideo: Boolean
    ) {
        // Only isVideo decides looping; setLivePlay passes false, so this preview does not loop.
        if (isVideo) {
            mVideoView?.setLooping(true)
        } else {
            mVideoView?.setLooping(false)
        }
        if (isFirstPlay) {
            mVideoView?.setUrl(bean.videoUrl)
            mController?.addControlComponent(prepareView, true)
            // An Android view can have only one parent, so the VideoView is detached first;
            // addView throws if it still has one.
            DkPlayerUtils.removeViewFormParent(mVideoView)
            // Index 0 places the video beneath the children already in the container.
            playerContainer.addView(mVideoView, 0)
            mVideoView?.setMute(true)
            mVideoView?.start()
            isFirstPlay = false
        } else {
            // Replay from stop state
            mVideoView?.replay(true)
        }
    }


    private fun updateImageResource(
        width: Int,
        height: Int,
        view: View?
    ) {
        // Determine by image scale preview
        if (width != 0 && height != 0 && view != null) {
            val layoutParams: ViewGroup.LayoutParams = view.layoutParams
            if (width == height) {
                // Square
                layoutParams.height = getDpToPx(172)
                layoutParams.width = getDpToPx(172)
            } else if (width > height) {
                // Horizontal rectangle
                layoutParams.height = getDpToPx(172)
                layoutParams.width = getDpToPx(230)
            } else {
                // Vertical rectangle
                layoutParams.height = getDpToPx(230)
                layoutParams.width = getDpToPx(172)
            }
            view.layoutParams = layoutParams
        }
    }

    override fun commonSetting(item: ContentItemBean) {
        // Update copy text
        val contentText: ContentMediaBean? = item.contentInfo as? ContentMediaBean
        viewBind.tvDescription.text = contentText?.contentText ?: ""
        // Missing or empty text hides the description.
        viewBind.tvDescription.refreshVisible(!contentText?.contentText.isNullOrEmpty())
    }

    override val rootNestedScrollView: NestedScrollView get() {
        return viewBind.root
    }

    override fun initListener() {
        super.initListener()
        viewBind.icTimeDelete.ivDelete.setOnSafeClickListener {
            mDetailBean?.let { showConfirmDeleteDialog(it) }
        }
    }


    fun initVideoView() {
        // Without a context both fields stay null, and the safe calls skip every later player
        // call.
        mVideoView = context?.let { VideoView(it) }
        mVideoView?.setScreenScaleType(5)
        // 创建控制器和控制器的布局
        mController = context?.let { StatusVideoController(it) }
        mVideoView?.setVideoController(mController)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initVideoView()
        // Runs after initVideoView so that startPlay has a player to attach.
        mDetailBean?.let { setLivePlay(it) }
    }

    override fun onDestroyView() {
        mVideoView?.release()
        mVideoView = null
        mController = null
        // Resetting this makes the next view set the URL and attach its new VideoView again.
        isFirstPlay = true
        super.onDestroyView()
    }

    fun setLivePlay(detailBean: ContentItemBean) {
        // Content that is not a media bean returns early, leaving the cover and player untouched.
        val bean: ContentMediaBean = detailBean.contentInfo as? ContentMediaBean ?: return
        val playerContainer: FrameLayout = viewBind.playerContainerLive
        val prepareView: StatusVideoPrepareView = viewBind.prepareView
        // 加载封面图
        val thumb: ImageView? = prepareView.findViewById(R.id.iv_thumb)
        // 按动态宽高比自适应大小
        updateImageResource(
            bean.imageWidth,
            bean.imageHeight,
            playerContainer
        )
        thumb?.let {
            GlideModule.withFragment(this)
                .loadUrl(bean.imageUrl)
                .placeholder(R.drawable.icon_status_place_holder_cornerless)
                .into(it)
        }
        // Passes the cover as the view argument while it is visible, otherwise the tapped prepare
        // view.
        prepareView.setOnSafeClickListener { view ->
            if (thumb?.isVisible.orFalse()) {
                openMediaDetail(detailBean, thumb)
            } else {
                openMediaDetail(detailBean, view)
            }
        }
        // 开始播放
        if (isFirstPlay) {
            startPlay(bean, prepareView, playerContainer, false)
        }
    }
}
