/*
 * A VideoView that, when cacheEnabled is set, passes the URL through cacheManager.getProxyUrl
 * before handing it to the player, and falls back to the given URL if that throws. It attaches the
 * video controller to itself rather than to the player container, and records a videoplay trace on
 * each start.
 */
package com.ralvifen.local.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.ralvifen.ftvideopreloader.cacheManager
import unnamed.TraceEvent
import utils.track.ApmTrace
import utils.track.apmTrace
import utils.track.bindApmTrace
import xyz.doikki.videoplayer.controller.BaseVideoController
import xyz.doikki.videoplayer.player.VideoView

class CacheVideoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    VideoView(context, attrs, defStyleAttr) {
    /**
     * Read on each setUrl call; it must be cleared before the URL is set for the proxy to be
     * bypassed.
     */
    @JvmField
    var cacheEnabled = true//判断是否需要缓存

    val url: String
        get() = mUrl

    override fun setUrl(url: String?) {
        try {
            if (!cacheEnabled || url == null || url.isEmpty()) {
                super.setUrl(url)
                return
            }
            if (!url.startsWith("http") || !url.startsWith("https")) {
                super.setUrl(url)
                return
            }

            super.setUrl(cacheManager.getProxyUrl(url))
        } catch (e: Exception) {
            super.setUrl(url)
        }
    }

    /**
     * The old controller is removed from both possible parents, then the new one fills this view;
     * a null controller is only removed.
     */
    override fun setVideoController(mediaController: BaseVideoController?) {
        mPlayerContainer.removeView(mVideoController)
        removeView(mVideoController)
        mVideoController = mediaController
        if (mediaController != null) {
            mediaController.setMediaPlayer(this)
            val params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            addView(mVideoController, params)
        }
    }


    override fun start() {
        // Tracing runs on every start call, before playback begins.
        this@CacheVideoView.bindApmTrace()
        apmTrace().record("videoplay", TraceEvent("videoplay", ApmTrace.currentTime()))
        apmTrace().log("videoplay", 1, ApmTrace.ExtraBuilder().apply { setFrom("click_video_card") }.build())
        super.start()
    }
}
