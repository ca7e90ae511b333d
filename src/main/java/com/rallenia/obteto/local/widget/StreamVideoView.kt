package com.rallenia.obteto.local.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import com.rallenia.obteto.databinding.LayoutStreamVideoViewBinding
import com.rallenia.obteto.local.storyConsume.util.loadByGlide
import com.tencent.liteav.txcvodplayer.renderer.TextureRenderView

/**
 * Video card of the content stream: the cover of [videoBean] with a play button, a container the
 * shared player view is put into while it plays (StreamSingleVideoManager), and a snapshot of the
 * last frame shown over the cover while the player view is away.
 */
class StreamVideoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
    }

    private val binding = LayoutStreamVideoViewBinding.inflate(LayoutInflater.from(context), this, true)

    val ivVideoCover: AppCompatImageView
        get() = binding.ivVideoCover

    val ivVideoSnapshot: AppCompatImageView
        get() = binding.ivVideoSnapshot

    private var mVideoBean: StreamVideoBean? = null

    val videoBean: StreamVideoBean?
        get() = mVideoBean

    private var onVideoClickListener: OnItemClickListener? = null

    init {
        setOnClickListener { onVideoClickListener?.onItemClick(this, 0) }
    }

    fun setVideoBean(bean: StreamVideoBean) {
        mVideoBean = bean
        hideVideoSnapshot()
        binding.ivVideoCover.loadByGlide(bean.url)
    }

    fun setOnVideoClickListener(listener: OnItemClickListener) {
        onVideoClickListener = listener
    }

    /**
     * Moves the player view into this card's video container.
     */
    fun bindVideoView(videoView: TextureRenderView) {
        if (videoView.parent == binding.layoutVideoContaner) return
        (videoView.parent as? ViewGroup)?.removeView(videoView)
        binding.layoutVideoContaner.addView(
            videoView,
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        )
    }

    fun removeVideoView(videoView: TextureRenderView) {
        binding.layoutVideoContaner.removeView(videoView)
    }

    /**
     * Shows the current frame of the player view in this card, if one is in it; returns whether a
     * snapshot is shown.
     */
    fun showVideoSnapshot(): Boolean {
        val videoView = (0 until binding.layoutVideoContaner.childCount)
            .map { binding.layoutVideoContaner.getChildAt(it) }
            .firstOrNull { it is TextureRenderView } as? TextureRenderView
        val frame = videoView?.takeIf { it.isAvailable }?.bitmap
        if (frame == null) {
            return binding.ivVideoSnapshot.visibility == View.VISIBLE
        }
        binding.ivVideoSnapshot.setImageBitmap(frame)
        binding.ivVideoSnapshot.visibility = View.VISIBLE
        binding.ivVideoSnapshot.bringToFront()
        return true
    }

    fun hideVideoSnapshot() {
        binding.ivVideoSnapshot.visibility = View.GONE
    }
}
