/*
 * Rounded-corner video widget: a FrameLayout holding a cover image, a CacheVideoView and a loading
 * view, which plays one looping URL. play hands the bean to setData, which installs the outline,
 * mute flag, URL, state listener and controller; play then loads the cover, requests exclusive
 * audio focus and starts the player. Two status fields gate playback: setVideoStatus records the
 * caller's status and the lifecycle callbacks record pause or resume. If the player reaches state
 * 3 while either field blocks it, the player is paused at once. updateLocationAndCorners moves and
 * resizes the view from the bean's frame, and detaching from the window releases the player.
 */
package service.widget

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.local.glide.GlideModule
import com.rallenia.obteto.local.post.view.StatusVideoController
import com.rallenia.obteto.local.post.view.StatusVideoPrepareView
import com.rallenia.obteto.local.widget.CacheVideoView
import service.NativeAudioFocusService
import xyz.doikki.videoplayer.player.BaseVideoView

/**
 * 视频播放器
 */
class VideoPlayerView : FrameLayout, DefaultLifecycleObserver {
    /**
     * All three views are bound in every constructor, so they are set before any other method can
     * run.
     */
    private lateinit var mImgCover: AppCompatImageView
    private lateinit var mVideoView: CacheVideoView
    private lateinit var loadingView:View

    /**
     * PLAYING and STOP go into currentVideoStatus; ACTIVITY_PAUSE and ACTIVITY_RESUME go into
     * currentActivityStatus.
     */
    companion object{
        const val PLAYING = "playing"
        const val STOP  = "stop"
        const val ACTIVITY_PAUSE = "pause"
        const val ACTIVITY_RESUME = "resume"
    }

    /**
     * Starts as PLAYING, so a fresh view resumes on onResume until setVideoStatus stores something
     * else.
     */
    private var currentVideoStatus = PLAYING
    private var  currentActivityStatus = ACTIVITY_RESUME

    /**
     * Each constructor inflates the same layout, binds the same views and paints a black
     * background behind the video.
     */
    constructor(context: Context) : super(context) {
        LayoutInflater.from(context)
            .inflate(R.layout.layout_video_play_widget, this)
        mImgCover = findViewById(R.id.iv_cover)
        mVideoView = findViewById(R.id.vv_video_view)
        mVideoView.setScreenScaleType(5)
        loadingView = findViewById(R.id.video_loading)
        setBackgroundResource(R.color.black)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        LayoutInflater.from(context)
            .inflate(R.layout.layout_video_play_widget, this)
        mImgCover = findViewById(R.id.iv_cover)
        mVideoView = findViewById(R.id.vv_video_view)
        mVideoView.setScreenScaleType(5)
        loadingView = findViewById(R.id.video_loading)
        setBackgroundResource(R.color.black)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        LayoutInflater.from(context)
            .inflate(R.layout.layout_video_play_widget, this)
        mImgCover = findViewById(R.id.iv_cover)
        mVideoView = findViewById(R.id.vv_video_view)
        mVideoView.setScreenScaleType(5)
        loadingView = findViewById(R.id.video_loading)
        setBackgroundResource(R.color.black)
    }

   /**
    * Reads cornerRadius inside getOutline, so the rounded rect follows the view's current size. A
    * null radius gives square corners.
    */
   fun updateLocationAndCorners(bean: VideoPlayerWidgetBean) {
       this.outlineProvider = object : ViewOutlineProvider() {
           override fun getOutline(view: View?, outline: Outline?) {
               view ?: return
               outline?.setRoundRect(
                   0, 0, view.width, view.height, (bean.cornerRadius ?: 0).toFloat()
               )
           }
       }
       // Without clipToOutline the outline only shapes shadows; with it, the video and cover are
       // cut to the rounded rect.
       this.clipToOutline = true
       val left = bean.frame?.left?:0
       val top = bean.frame?.top?:0
       // A missing frame leaves margins at 0 and sets width and height to -1.
       val width = bean.frame?.width?:-1
       val height = bean.frame?.height?:-1
       // The view's layout params must already be FrameLayout.LayoutParams, so it needs a
       // FrameLayout parent or matching params set before this call.
       val params = this.layoutParams as LayoutParams
       // Margins and size are applied 50 ms later on the view's queue, then reassigned to
       // layoutParams so a new layout pass picks them up.
       this.postDelayed({
           params.topMargin = top
           params.leftMargin = left
           params.width = width
           params.height = height
           this.layoutParams = params
       },50)
    }

    private fun setData(bean: VideoPlayerWidgetBean) {
        this.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View?, outline: Outline?) {
                view ?: return
                outline?.setRoundRect(0, 0, view.width, view.height, (bean.cornerRadius ?: 0).toFloat())
            }
        }
        this.clipToOutline = true
        // Looping means the player does not stop at the end of the clip; pause, release or
        // detaching stops it.
        mVideoView.setLooping(true)
        // A null isMuted plays with sound.
        mVideoView.setMute(bean.isMuted ?: false)
        mVideoView.setUrl(bean.videoUrl)
        mVideoView.setOnStateChangeListener(object  : BaseVideoView.OnStateChangeListener{
            override fun onPlayStateChanged(playState: Int) {
                // 3 hides the cover; 1 and 6 show the loading view; other states hide it
                when (playState) {
                    3 -> {
                        makeGone(mImgCover)
                        // A player that becomes ready after the host paused, or after
                        // setVideoStatus(STOP), is paused here instead of playing on; the cover
                        // stays hidden.
                        if (currentVideoStatus == STOP ||  currentActivityStatus == ACTIVITY_PAUSE) {
                            mVideoView.pause()
                            return
                        }
                    }
                    1, 6 -> makeVisible(loadingView)
                    else -> makeGone(loadingView)
                }
            }

            override fun onPlayerStateChanged(playerState: Int) {

            }

        })
        val videoPlayerController = StatusVideoController(context)
        videoPlayerController.config(StatusVideoPrepareView.Config(bean.coverImageUrl ?: "", false, true, 8, true))
        mVideoView.setVideoController(videoPlayerController)
    }

    fun play(bean: VideoPlayerWidgetBean) {
        // A null or empty videoUrl skips everything: no cover load, no audio focus request and no
        // start.
        if (!bean.videoUrl.isNullOrEmpty()) {
            setData(bean)
            // The cover bypasses both Glide's memory and disk caches, so each play call fetches it
            // again.
            GlideModule.withContext(context)
                .loadUrl(bean.coverImageUrl)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(mImgCover)

            // Focus is requested before start, under the id video_play.
            NativeAudioFocusService.instance.ship(
                action = "requestAudioFocus",
                id = "video_play",
                type = "AUDIOFOCUS_GAIN_EXCLUSIVE"
            )
            mVideoView.start()
        }
    }

    fun resume(){
        mVideoView.resume()
    }

    fun pause(){
        mVideoView.pause()
    }

    fun release(){
        mVideoView.release()
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    /**
     * Resumes only when the stored video status is PLAYING, so a widget set to STOP stays paused
     * when the host comes back.
     */
    override fun onResume(owner: LifecycleOwner) {
        this.currentActivityStatus = ACTIVITY_RESUME
        if(currentVideoStatus == PLAYING) resume()
    }

    override fun onPause(owner: LifecycleOwner) {
        // Pauses whatever the video status, and the stored pause blocks a late state-3 callback
        // from playing.
        this.currentActivityStatus = ACTIVITY_PAUSE
        pause()
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    // 监听当前view是否Detached
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Leaving the window releases the player, so a reattached view needs play again.
        mVideoView.release()
    }

    /**
     * 设置播放器状态
     */
    fun setVideoStatus(status:String){
        // Only stores the value. It takes effect at the next onResume or state-3 callback, not at
        // once.
        currentVideoStatus = status
    }

}
