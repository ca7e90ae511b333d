package com.rallenia.obteto.local.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.rallenia.obteto.databinding.LayoutStreamVideoViewBinding

/**
 * 信息流里的视频卡片：显示封面和播放按钮，自动播放时由 StreamSingleVideoManager 把共享的
 * [SnapshotVideoView] 放进视频容器；播放器离开时用最后一帧截图盖住，首帧出来后再隐藏截图。
 */
class StreamVideoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
    }

    private val binding = LayoutStreamVideoViewBinding.inflate(LayoutInflater.from(context), this, true)

    var videoBean: StreamVideoBean? = null
        private set

    fun setVideoBean(bean: StreamVideoBean) {
        videoBean = bean
        hideVideoSnapshot()
        Glide.with(binding.ivVideoCover).load(bean.url).into(binding.ivVideoCover)
    }

    fun setOnVideoClickListener(listener: OnItemClickListener) {
        setOnClickListener { listener.onItemClick(it, 0) }
    }

    fun bindVideoView(videoView: View) {
        if (videoView.parent == binding.layoutVideoContaner) return
        (videoView.parent as? ViewGroup)?.removeView(videoView)
        binding.layoutVideoContaner.addView(
            videoView,
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        )
    }

    fun removeVideoView(videoView: View) {
        binding.layoutVideoContaner.removeView(videoView)
    }

    /** 用视频当前画面盖住视频区域 */
    fun showVideoSnapshot() {
        val videoView = (0 until binding.layoutVideoContaner.childCount)
            .map { binding.layoutVideoContaner.getChildAt(it) }
            .firstOrNull { it is SnapshotVideoView } as? SnapshotVideoView
        val bitmap = videoView?.bitmap ?: return
        binding.ivVideoSnapshot.setImageBitmap(bitmap)
        binding.ivVideoSnapshot.visibility = View.VISIBLE
        binding.ivVideoSnapshot.bringToFront()
    }

    fun hideVideoSnapshot() {
        binding.ivVideoSnapshot.visibility = View.GONE
        binding.ivVideoSnapshot.setImageDrawable(null)
    }
}
