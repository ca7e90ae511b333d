/*
 * A VideoView that sends http and https URLs through the preloader's cacheManager and plays the
 * path it returns; empty or other URLs, or an exception during lookup, play the URL unchanged. It
 * attaches the controller to this view rather than the player container, exposes the current URL,
 * and records a play trace before each start.
 */
package com.rallenia.obteto.local.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

import com.rallenia.obteto.ftvideopreloader.cacheManager

import utils.track.ApmPoint
import utils.track.ApmTrace
import utils.track.apmTrace

import xyz.doikki.videoplayer.controller.BaseVideoController
import xyz.doikki.videoplayer.player.VideoView

class CacheVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : VideoView(
    context, attrs, defStyleAttr
) {

    private var useCache = true // 开关

    override fun setUrl(url: String?) {
        try {
            // Any URL starting with "https" also starts with "http".
            if (!useCache || url.isNullOrEmpty() || (!url.startsWith("http") && !url.startsWith("https"))) {
                super.setUrl(url);
            } else {
                val proxyUrl: String = cacheManager.getVideoPath(url);
                super.setUrl(proxyUrl);
            }
        } catch (e: Exception) {
             super.setUrl(url)
        }


    }

    /**
     * Removes the old controller from both the container and this view, then adds the new one at
     * full size on this view.
     */
    override fun setVideoController(mediaController: BaseVideoController?) {
        mPlayerContainer.removeView(mVideoController)
        removeView(mVideoController)
        mVideoController = mediaController
        if (mediaController != null) {
            mediaController.setMediaPlayer(this)
            val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            addView(mVideoController, params)
        }
    }

    fun getUrl(): String {
        return mUrl;
    }

    override fun start() {
        this.apmTrace()
        apmTrace.put("videoplay", ApmPoint("videoplay", ApmTrace.opSessionId()))
        apmTrace.trace("videoplay" ,1, ApmTrace.Builder().apply {
            cpName = "click_video_card"
        }.build())
        super.start()
    }
}
