/*
 * Shows one status item full screen under a black status bar, picking a photo, looping video, live
 * clip, header-only, text or empty layout from the item passed in the launching intent. onCreate
 * reads the extras, builds one shared video player and controller, wires the close button, then
 * renders the item. The two video binders move that single player into their own container.
 * isFirstPlay decides whether playVideo attaches and starts the player or only replays it. The
 * lifecycle callbacks pause, resume and release the same player.
 */
package com.ralvifen.local.post.activity

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ralvifen.common.base.BaseActivity
import com.ralvifen.common.utils.LogUtils
import com.ralvifen.common.utils.ScreenUtils
import com.ralvifen.common.utils.TimeUtils
import com.ralvifen.common.utils.makeGone
import com.ralvifen.common.utils.makeVisible
import com.ralvifen.common.utils.setOnSafeClickListener
import com.ralvifen.common.utils.setRoundCorners
import com.ralvifen.local.post.bean.ContentStreamItemBean
import com.ralvifen.local.post.view.StatusVideoController
import com.ralvifen.local.post.view.StatusVideoPrepareView
import com.ralvifen.local.widget.CacheVideoView
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.ActivityStatusDetailBinding
import com.rallenia.obteto.databinding.LayoutStatusTextDescribeBinding

import com.gyf.immersionbar.ImmersionBar
import unnamed.VideoPlaybackHelper

class StatusDetailActivity : BaseActivity() {
    private var videoView: CacheVideoView? = null
    private var controller: StatusVideoController? = null
    /**
     * When true, bindStatusText hides the name, time and avatar header for every item type.
     */
    private var fromWhere: Boolean = false
    /**
     * Stays true until playVideo has first attached and started the player; after that, plays go
     * through replay instead of setting the URL again.
     */
    private var isFirstPlay = true

    private val binding by lazy {
        ActivityStatusDetailBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ImmersionBar.with(this).apply {
            statusBarColor(R.color.black)
            statusBarDarkFont(false)
            init()
        }

        // Defaults to false when the extra is absent, so the header is shown.
        fromWhere = intent.getBooleanExtra("fromWhere", false)
        // Without the item the method returns before the player exists, so videoView stays null
        // and the pause, resume and release calls below do nothing.
        val bean = intent.getParcelableExtra<ContentStreamItemBean>("mediaPath")
            ?: return
        // The player has to exist before rendering, because the video binders call playVideo at
        // once while isFirstPlay is true.
        initVideoPlayer()
        initCloseListener()
        renderStatusByType(bean)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Null-safe, so it also covers the early return in onCreate.
        videoView?.release()
    }

    override fun onPause() {
        super.onPause()
        videoView?.pause()
    }

    override fun onResume() {
        super.onResume()
        videoView?.resume()
    }

    private fun initCloseListener() {
        binding.ivClose.setOnSafeClickListener {
            finish()
        }
    }

    /**
     * Codes 0 to 4 each reveal one section: photo, live, media, header only and plain text. Any
     * other value shows the empty page and explicitly hides every section.
     */
    private fun renderStatusByType(bean: ContentStreamItemBean) {
        when (bean.itemType) {
            0 -> {
                binding.clPhoto.makeVisible()
                binding.clPhoto.setRoundCorners(ScreenUtils.dp2px(this, 16f))
                binding.layoutTypeEmptyPhoto.bindStatusText(bean, true)
                val imageHeight = bean.imageHeight
                val imageWidth = bean.imageWidth
                // Card width is the screen width less 32dp, and the photo height is scaled from
                // it.
                val width = ScreenUtils.getScreenWidth(this) - ScreenUtils.dp2px(this, 32f)
                // Keeps the source aspect ratio with integer math and falls back to 3:4 when
                // either dimension is missing or not positive. Example: width 1000 with a 600x800
                // image gives 800*1000/600 = 1333, the same as the fallback 1000*4/3.
                val height = if (imageHeight == null
                    || imageHeight <= 0
                    || imageWidth == null
                    || imageWidth <= 0) {
                    width * 4 / 3
                } else {
                    imageHeight * width / imageWidth
                }
                // With no URL nothing is loaded, but the photo card stays visible.
                bean.imageUrl?.let {
                    binding.ivStatusPhoto.loadImage(it, width, height)
                }
            }

            2 -> {
                binding.clMedia.makeVisible()
                binding.clMedia.setRoundCorners(ScreenUtils.dp2px(this, 16f))
                binding.layoutTypeEmptyMedia.bindStatusText(bean, true)
                bindMediaView(binding.clMedia, bean)
            }

            1 -> {
                binding.clLive.makeVisible()
                binding.clLive.setRoundCorners(ScreenUtils.dp2px(this, 16f))
                binding.layoutTypeEmptyLive.bindStatusText(bean, true)
                bindLiveView(binding.clLive, bean)
            }
            3 -> {
                binding.clEmptyStatus.makeVisible()
                binding.layoutTypeEmpty.bindStatusText(bean, false)

            }

            4 -> {
                binding.clText.makeVisible()
                binding.statusTextView.text = bean.stateText
                binding.layoutTypeEmptyText.bindStatusText(bean, false)
            }
            else -> {
                binding.clEmptyPage.makeVisible()
                binding.clEmptyStatus.makeGone()
                binding.clMedia.makeGone()
                binding.clLive.makeGone()
                binding.clPhoto.makeGone()
                binding.clText.makeGone()

            }
        }
    }

    /**
     * Sizes the live player like the photo, shows the thumbnail, and plays without looping. The
     * first bind auto-starts playback.
     */
    private fun bindLiveView(container: ConstraintLayout, bean: ContentStreamItemBean) {
        val playContainer = container.findViewById<FrameLayout>(R.id.player_container_live)
        val liveView = container.findViewById<StatusVideoPrepareView>(R.id.prepare_view_live)
        val thumb = liveView.findViewById<ImageView>(R.id.iv_thumb)
        val width = ScreenUtils.getScreenWidth(this) - ScreenUtils.dp2px(this, 32f)
        val imageHeight = bean.imageHeight
        val imageWidth = bean.imageWidth
        val height = if (imageHeight == null
            || imageHeight <= 0
            || imageWidth == null
            || imageWidth <= 0) {
            width * 4 / 3
        } else {
            imageHeight * width / imageWidth
        }
        // The container is sized before the player is added, so the video view fills the computed
        // box.
        val lp = playContainer.layoutParams
        lp.height = height
        lp.width = width
        playContainer.layoutParams = lp
        Glide.with(this)
            .load(bean.imageUrl)
            .placeholder(R.mipmap.placeholder_icon)
            .into(thumb)
        // A long press restarts the clip only when the player exists and is stopped. Returning
        // false leaves the long click unconsumed.
        liveView.setOnLongClickListener {
            if (videoView != null && videoView?.isPlaying == false) {
                playVideo(bean, liveView, playContainer, false)
            }
            false
        }
        if (isFirstPlay) {
            playVideo(bean, liveView, playContainer, false)
        }
    }

    /**
     * Same sizing and thumbnail as the live view, but playback loops and a tap toggles it.
     */
    private fun bindMediaView(container: ConstraintLayout, bean: ContentStreamItemBean) {
        val playContainer = container.findViewById<FrameLayout>(R.id.player_container)
        val prepareView = container.findViewById<StatusVideoPrepareView>(R.id.prepare_view)
        val thumb = prepareView.findViewById<ImageView>(R.id.iv_thumb)
        val width = ScreenUtils.getScreenWidth(this) - ScreenUtils.dp2px(this, 32f)
        val imageHeight = bean.imageHeight
        val imageWidth = bean.imageWidth
        val height = if (imageHeight == null
            || imageHeight <= 0
            || imageWidth == null
            || imageWidth <= 0) {
            width * 4 / 3
        } else {
            imageHeight * width / imageWidth
        }
        val lp = playContainer.layoutParams
        lp.height = height
        lp.width = width
        playContainer.layoutParams = lp
        Glide.with(this)
            .load(bean.imageUrl)
            .placeholder(R.mipmap.placeholder_icon)
            .into(thumb)
        // Tapping during playback pauses and rewinds to the start. Otherwise it plays: the first
        // call attaches the player, later calls replay it.
        prepareView.setOnSafeClickListener {
            if (videoView?.isPlaying == true) {
                videoView?.pause()
                videoView?.seekTo(0)
            } else {
                playVideo(bean, prepareView, playContainer, true)
            }
        }
        if (isFirstPlay) {
            playVideo(bean, prepareView, playContainer, true)
        }
    }

    private fun initVideoPlayer() {
        // One player and controller are shared by whichever section the item type selects.
        videoView = CacheVideoView(this)
        videoView?.setScreenScaleType(5)
        controller = StatusVideoController(this)
        videoView?.setVideoController(controller)
    }

    /**
     * Looping is set on every call, before both the first start and each replay.
     */
    private fun playVideo(bean: ContentStreamItemBean, prepareView: StatusVideoPrepareView, playContainer: FrameLayout, looping: Boolean) {
        LogUtils.e("video", "start play video")
        if (looping) {
            videoView?.setLooping(true)
        } else {
            videoView?.setLooping(false)
        }
        // The first call sets the URL, registers the prepare view with the controller and moves
        // the player into the container. Later calls reuse that setup.
        if (isFirstPlay) {
            LogUtils.e("video", "play for the first time")
            videoView?.setUrl(bean.videoUrl)
            controller?.addControlComponent(prepareView, true)
            // Android views can have only one parent, so the player is detached before addView.
            // Index 0 places it beneath the container's other children.
            VideoPlaybackHelper.removeViewFromParent(videoView)
            playContainer.addView(videoView, 0)
            videoView?.start()
            // Cleared only after start, so every later call takes the replay branch.
            isFirstPlay = false
        } else {
            LogUtils.e("video", "not the first time")
            videoView?.replay(true)
        }

    }

    /**
     * Fills one header layout. isMedia picks the mask drawable behind the text for photo, video
     * and live cards, and a transparent background for the header-only and text layouts.
     */
    private fun LayoutStatusTextDescribeBinding.bindStatusText(
        bean: ContentStreamItemBean,
        isMedia: Boolean
    ) {
        if (fromWhere) {
            clStateTextRoot.makeGone()
        } else {
            clStateTextRoot.makeVisible()
            clStateTextRoot.setBackgroundResource(
                if (isMedia) R.drawable.icon_video_state_mask 
                else R.color.transparent
            )
            tvStatusName.run {
                text = bean.name
                setTextColor(getColor(R.color.white))
            }
            ivStatusTime.run {
                // A null createAt leaves the time text empty. Otherwise the value is formatted as
                // year-month-day hours:minutes.
                text = bean.createAt?.toLong()?.let {
                    TimeUtils.long2Str(it, "yyyy-MM-dd HH:mm")
                }
                setTextColor(getColor(R.color.white_70))
            }
            // Loads the avatar centre-cropped, with a placeholder icon until it arrives.
            Glide.with(this@StatusDetailActivity)
                .load(bean.stateProfile)
                .apply(
                    RequestOptions()
                        .placeholder(R.drawable.icon_status_placeholder)
                        .centerCrop()
                )
                .into(ivStatusIcon)
            // The more and mood icons are always hidden on this screen.
            ivStatusMore.makeGone()
            ivStatusMood.makeGone()
        }
    }

    companion object
}
