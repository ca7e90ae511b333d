/*
 * Provides the video texture surface inside a StreamVideoView and switches that container's cover
 * image as the surface attaches and detaches. On attach it moves to the front and, one message
 * later, hides the cover of a direct StreamVideoView parent. On detach, if its tag holds a
 * TXVodPlayer that is still playing and a parent remains, it finds the nearest StreamVideoView
 * ancestor and shows the cover again.
 */
package com.rallenia.obteto.local.widget

import android.content.Context
import android.util.AttributeSet
import com.rallenia.obteto.common.utils.LogUtils
import com.tencent.liteav.txcvodplayer.renderer.TextureRenderView
import com.tencent.rtmp.TXVodPlayer

class SnapshotVideoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : TextureRenderView(context, attrs) {

    /**
     * 找到该snapshotView的parent
     */
    fun findStreamVideoView(): StreamVideoView? {
        var parent = this.parent
        while (parent != null) {
            if (parent is StreamVideoView) {
                return parent
            }
            parent = parent.parent
        }
        return null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        LogUtils.i("StreamSingleVideoManager", "SnapshotVideoView: onAttachedToWindow,  $this")
        parent?.bringChildToFront(this)
        // Posting defers the hide until attach has finished; only a direct StreamVideoView parent
        // is checked here, unlike the ancestor walk used on detach.
        post {
            (parent as? StreamVideoView)?.hideVideoSnapshot()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        LogUtils.i("StreamSingleVideoManager", "SnapshotVideoView: onDetachedFromWindow, $this")
        // The player is read from the view's tag; without a TXVodPlayer there, detach does nothing
        // more.
        val player = tag as? TXVodPlayer ?: return

        // 如果SnapshotView的父容器还在，并且txVodPlayer在播放，那么显示封面图
        if (player.isPlaying && parent != null) {
            findStreamVideoView()?.showVideoSnapshot()
        }
    }
}
