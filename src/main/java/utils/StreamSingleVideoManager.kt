/*
 * Autoplays one muted, looping video in a RecyclerView feed, and only on Wi-Fi. After scrolling
 * stops, or when the lifecycle resumes, it picks the visible video item whose centre is nearest
 * the list's centre. It then moves a single shared SnapshotVideoView into that item and starts or
 * resumes playback. videoView holds that render view, with the TXVodPlayer stored in its tag.
 * currentPlayStreamVideo and currentPlayUrl identify what is playing now. Progress events are
 * written to VideoSeekCache and read back when a video starts again, so playback resumes near
 * where it left off. bindAutoPlayListener wires everything up, getVideoView creates the player
 * lazily, and the lifecycle's onDestroy releases it.
 */
package utils

import android.content.Context
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.os.Bundle
import android.view.Surface
import android.view.TextureView

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.NetworkUtils
import com.rallenia.obteto.common.utils.tryCatch
import com.rallenia.obteto.local.widget.SnapshotVideoView
import com.rallenia.obteto.local.widget.StreamVideoView
import com.tencent.liteav.txcvodplayer.renderer.TextureRenderView
import com.tencent.rtmp.ITXVodPlayListener
import com.tencent.rtmp.TXLiveConstants
import com.tencent.rtmp.TXVodPlayer

import kotlin.math.abs

class StreamSingleVideoManager : ITXVodPlayListener {

    /**
     * The only render view. It and its player are created together in getVideoView and cleared
     * together in onDestroy.
     */
    private var videoView: SnapshotVideoView? = null
    private var needResumeVideo = false
    private var currentPlayStreamVideo: StreamVideoView? = null
    /**
     * Used both to spot that the same video is being restarted and as the key for cached progress.
     */
    private var currentPlayUrl: String = ""

    /**
     * Null before getVideoView first runs and after onDestroy clears videoView.
     */
    private fun getVodPlayer(): TXVodPlayer? {
        return videoView?.tag as? TXVodPlayer
    }

    private fun isWifi(context: Context): Boolean {
        return NetworkUtils.networkType(context) == "WIFI"
    }

    /**
     * Fast path for the same item with the same URL: it only resumes if paused, then seeks to the
     * cached position. That position is in milliseconds and divided by 1000, so 12500 becomes 12.5
     * s; with no cached value it seeks to 0.
     */
    private fun startVideo(streamVideoView: StreamVideoView) {
        // 相同URL的视频如果已经在播放, 直接播放后返回即可
        if (currentPlayStreamVideo == streamVideoView && currentPlayUrl == streamVideoView.videoBean?.videoUrl) {
            if (!getVodPlayer()!!.isPlaying) {
                LogUtils.i(TAG, "startVideo  check vodPlayer.resume")
                getVodPlayer()?.resume()

                val extractedSeekSecond = VideoSeekCache.getVideoProgressOnce(currentPlayUrl)
                if (extractedSeekSecond > 0) {
                    getVodPlayer()?.seek(extractedSeekSecond.toFloat() / 1000)
                } else {
                    getVodPlayer()?.seek(0F)
                }
            }
            return
        }

        val videoUrl = streamVideoView.videoBean?.videoUrl ?: return
        // Slow path: stop the old playback, move the shared view into this item, then start.
        currentPlayUrl = videoUrl

        // stop当前播放的视频
        getVodPlayer()?.stopPlay(true)

        // 获取视频播放器
        streamVideoView.bindVideoView(getVideoView(streamVideoView.context))

        // A cached position becomes the start time before startVodPlay, so playback begins there
        // instead of at zero.
        val extractedSeekSecond = VideoSeekCache.getVideoProgressOnce(currentPlayUrl)
        if (extractedSeekSecond > 0) {
            getVodPlayer()?.setStartTime(extractedSeekSecond.toFloat()/1000)
        }

        getVodPlayer()?.startVodPlay(videoUrl)

        LogUtils.i(TAG, "startVideo videoUrl:$videoUrl")

        // Set only after starting, so the next call for this item and URL takes the fast path.
        currentPlayStreamVideo = streamVideoView
    }

    /**
     * Pauses rather than stops, then detaches the shared view and hides the snapshot. Clearing
     * currentPlayStreamVideo makes the next startVideo take the full path, even for the same item.
     */
    private fun tryStopVideoByLeaveScreen() {
        if (currentPlayStreamVideo == null) return
        LogUtils.i(TAG, "tryStopVideoByLeaveScreen Call")

        getVodPlayer()?.pause()
        val presentVideoView = videoView
        if (presentVideoView != null) {
            currentPlayStreamVideo?.removeVideoView(presentVideoView)
            currentPlayStreamVideo?.hideVideoSnapshot()
        }

        currentPlayStreamVideo = null

        LogUtils.i(TAG, "tryStopVideoByLeaveScreen, vodPlayer.pause & removeVideoView")
    }

    fun autoPlayVideo(recyclerView: RecyclerView?) {
        recyclerView ?: return

        // Off Wi-Fi, nothing is started or stopped.
        if (!isWifi(recyclerView.context)) return

        LogUtils.i(TAG, "autoPlayVideo, view: $recyclerView")

        var bestCandidate: StreamVideoView? = null
        var nearestDistance = Float.MAX_VALUE
        val childCount = recyclerView.childCount

        // RecyclerView 的中间位置
        val recyclerViewLocation = IntArray(2)
        recyclerView.getLocationOnScreen(recyclerViewLocation)
        // Screen coordinates, the same space getLocationOnScreen uses for each video below.
        val middleY = recyclerViewLocation[1] + recyclerView.height / 2f

        // These bounds are overwritten by getGlobalVisibleRect inside the condition, so both rects
        // are compared in global coordinates.
        val recyclerViewRect = Rect(0, 0, recyclerView.width, recyclerView.height)

        // 循环子view判断当前展示给用户的视频页面
        for (i in 0 until childCount) {
            val childView = recyclerView.getChildAt(i)
            val videoLayout = childView?.findViewById<StreamVideoView>(R.id.layoutVideo) ?: continue
            val videoRect = Rect()

            // 1. 视频 view 在屏幕上可见
            // 2. 视频 view 和 recyclerView 有交集
            // 3. 视频 view 可见高度不小于自身高度的一半
            if (videoLayout.getGlobalVisibleRect(videoRect)
                && recyclerView.getGlobalVisibleRect(recyclerViewRect)
                && Rect.intersects(recyclerViewRect, videoRect) && videoRect.height() >= videoLayout.height/2) {

                val videoLocation = IntArray(2)
                videoLayout.getLocationOnScreen(videoLocation)
                val videoMiddleY = videoLocation[1] + videoLayout.height / 2f
                // Example: list top at 200 with height 1000 gives middleY 700; a video at 500 with
                // height 300 has its middle at 650, so its distance is 50.
                val distanceToMiddle = abs(videoMiddleY - middleY)

                // 找到距离中间位置最近的视频
                if (distanceToMiddle < nearestDistance) {
                    bestCandidate = videoLayout
                    nearestDistance = distanceToMiddle
                }
            }
        }

        LogUtils.i(TAG, "autoPlayVideo, bestCandidate find:${bestCandidate != null}")

        if (bestCandidate == null) {
            // 没有视频展示给用户, 停止视频播放
            tryStopVideoByLeaveScreen()
        } else {
            // 找到视频展示给用户, 开始视频播放
            startVideo(bestCandidate)
        }
    }

    /**
     * If the view has no lifecycle owner yet, findViewTreeLifecycleOwner returns null and only the
     * scroll listener is attached.
     */
    fun bindAutoPlayListener(recyclerView: RecyclerView) {
        val lifecycle = recyclerView.findViewTreeLifecycleOwner()?.lifecycle
        lifecycle?.addObserver(object : DefaultLifecycleObserver {

            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                autoPlayVideo(recyclerView)
            }

            // Pausing keeps currentPlayStreamVideo, so onResume's autoPlayVideo takes startVideo's
            // fast path and resumes the same item.
            override fun onPause(owner: LifecycleOwner) {
                super.onPause(owner)
                getVodPlayer()?.pause()
            }

            // The listener is detached before stopping; clearing videoView makes the next
            // getVideoView build a new view and player.
            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                getVodPlayer()?.setVodListener(null)
                getVodPlayer()?.stopPlay(true)
                videoView = null
            }
        })

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    autoPlayVideo(recyclerView)
                }
            }
        })
    }

    /**
     * Repeated calls return the same instance; the player is created muted, looping and in
     * fill-screen mode, with this class receiving its events.
     */
    fun getVideoView(context: Context): TextureRenderView {
        if (videoView == null) {
            videoView = SnapshotVideoView(context)
            val vodPlayer = TXVodPlayer(context)
            vodPlayer.setPlayerView(videoView)
            vodPlayer.setMute(true)
            vodPlayer.setLoop(true)
            vodPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN)
            vodPlayer.setVodListener(this)

            videoView?.setSurfaceTextureListener(object : TextureView.SurfaceTextureListener {
                override fun onSurfaceTextureAvailable(
                    surface: SurfaceTexture,
                    width: Int,
                    height: Int
                ) {
                    // The player renders into a Surface that wraps the texture once the texture
                    // exists.
                    vodPlayer.setSurface(Surface(surface))
                    LogUtils.i(TAG, "SurfaceTexture: onSurfaceTextureAvailable, $surface")
                }

                override fun onSurfaceTextureSizeChanged(
                    surface: SurfaceTexture,
                    width: Int,
                    height: Int
                ) {
                    LogUtils.i(TAG, "SurfaceTexture: onSurfaceTextureSizeChanged, $surface")
                }

                // Returning true lets the TextureView release the SurfaceTexture itself.
                override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                    return true
                }

                override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {

                }
            })

            // The tag is how getVodPlayer finds the player later.
            videoView?.tag = vodPlayer
        }
        return videoView!!
    }

    override fun onPlayEvent(vodPlayer: TXVodPlayer?, event: Int, bundle: Bundle?) {
        LogUtils.i("${TAG}_PLAY_EVENT", "onPlayEvent: $event")
        // === 隐藏视频截图 ===
        if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
            // On the first frame, the render view is brought in front of its siblings and the
            // owning item's snapshot is hidden.
            val parent = videoView?.parent
            parent?.bringChildToFront(videoView)

            val findVodPlayer = videoView?.findStreamVideoView()
            findVodPlayer?.hideVideoSnapshot()
        }

        if (event == TXLiveConstants.PLAY_EVT_PLAY_PROGRESS) {
            tryCatch {
                bundle ?: return@tryCatch
                val progress = bundle.getInt("EVT_PLAY_PROGRESS", 0)
                val progressPosition = bundle.getInt("EVT_PLAY_PROGRESS_MS", 0)
                val duration = bundle.getInt("EVT_PLAY_DURATION", 0)

                // The position is stored in milliseconds under the current URL; startVideo reads
                // it back when the video starts again.
                VideoSeekCache.cacheVideoProgress(currentPlayUrl, progressPosition)

                LogUtils.i("${TAG}_PLAY_EVENT", "onPlayEvent: PLAY_EVT_PLAY_PROGRESS -> $progress / $duration")
            }
        }

    }

    override fun onNetStatus(vodPlayer: TXVodPlayer?, params: Bundle?) {
    }

    companion object {
        const val TAG = "StreamSingleVideoManager"
    }
}
