/*
 * Plays a bundled video asset on a GL texture view and later starts a looping background music
 * track, with a button that asks a media service to start a gallery pick. The first onResume
 * prepares both players, and later resumes rewind them instead. onSurfaceTextureAvailable gives
 * the video player a Surface. The video player's state listener schedules the delayed feedback and
 * music start on a main-thread handler, and onPause clears that handler and pauses both players.
 * onDestroy releases everything, and a CloseKitActivityEvent from the event bus finishes the
 * activity.
 */
package com.ralvifen.main.print

import android.annotation.SuppressLint
import android.graphics.SurfaceTexture
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Surface
import android.view.TextureView

import androidx.annotation.Keep

import cn.fenvobex.player.video.SimpleGLTextureView

import com.ralvifen.common.api.http.SimpleHttpClient
import com.ralvifen.common.base.BaseActivity
import com.ralvifen.common.event.CloseKitActivityEvent
import com.ralvifen.common.utils.longPressFeedback
import com.ralvifen.common.utils.setOnSafeClickListener
import com.ralvifen.main.R
import com.ralvifen.main.databinding.MainActivityNewArrivalBinding
import com.ralvifen.statistic.StatisticUtils
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

import unnamed.MediaAbilityService
import unnamed.ServiceLocator

class NewArrivalActivity : BaseActivity(), TextureView.SurfaceTextureListener {
    private val binding by lazy { MainActivityNewArrivalBinding.inflate(layoutInflater) }
    /**
     * The "from" extra is read from the intent only once, when fromSource is first accessed.
     */
    private val fromLazy = lazy {
        intent.getStringExtra("from")
    }

    private var surface: Surface? = null
    private var glTextureView: SimpleGLTextureView? = null
    /**
     * Ensures prepareMedia runs once per activity instance; later resumes rewind the already
     * prepared players.
     */
    private var mediaPrepared = false
    /**
     * Keeps the delayed feedback and music start to one scheduling per resume; onResume clears it.
     */
    private var playbackStarted = false
    private val eventReceiver = EventBusReceiver()
    private var handler = Handler(Looper.getMainLooper())
    /**
     * The video plays once without repeating and starts as soon as it is ready, because
     * playWhenReady is set here.
     */
    private val simpleExoPlayerLazy = lazy {
        ExoPlayerFactory.newSimpleInstance(applicationContext).apply {
            repeatMode = Player.REPEAT_MODE_OFF
            playWhenReady = true
        }
    }

    private fun addPlayerListener() {
        simpleExoPlayer.addListener(object : Player.EventListener {
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                super.onPlayerStateChanged(playWhenReady, playbackState)
                if (isFinishing) {
                    return
                }
                // With playWhenReady still true, seeking to 7000 ms after the end resumes playback
                // there, so the part from 7 s onward repeats. The new READY state schedules
                // nothing because playbackStarted is already set.
                if (playbackState == Player.STATE_ENDED) {
                    simpleExoPlayer.seekTo((1000 * 7).toLong())
                }
                if (playWhenReady && playbackState == Player.STATE_READY) {
                    if (!playbackStarted) {
                        playbackStarted = true

                        // On the first READY after a resume, longPressFeedback runs on the GL view
                        // 800 ms later and the music starts 1500 ms later. onPause cancels both if
                        // they have not yet run.
                        handler.postDelayed({
                            glTextureView?.let {
                                longPressFeedback(it)
                            }
                        }, 800)

                        handler.postDelayed({
                            musicExoPlayer.playWhenReady = true
                        }, 1500)
                    }
                }
            }
        })
    }

    /**
     * Loops the track but stays silent until the listener's delayed post sets playWhenReady.
     */
    private val musicExoPlayerLazy = lazy {
        ExoPlayerFactory.newSimpleInstance(applicationContext).apply {
            repeatMode = Player.REPEAT_MODE_ALL
            playWhenReady = false
        }
    }

    /**
     * Delegating to the Lazy holders creates each player on first use.
     */
    private val simpleExoPlayer: SimpleExoPlayer by simpleExoPlayerLazy
    private val musicExoPlayer: SimpleExoPlayer by musicExoPlayerLazy
    private val fromSource: String? by fromLazy

    @SuppressLint("SimpleDateFormat")
    private fun initView() {
        with(binding) {
            btnClose.setOnSafeClickListener {
                finish()
            }

            tvFirstGo.setOnSafeClickListener {
                reportPickClick()
                (ServiceLocator.getInstance().getService("MediaAbilityService") as MediaAbilityService?)?.startAbility(
                    "new_arrival_gallery_pick",
                    Bundle(),
                    666
                )
            }

            // Uses the time supplied by localKitListener when one is set, otherwise the device
            // clock. One day is added, so 10 March 15:00 becomes 11 March 15:00, formatted with
            // the pattern from a string resource.
            val date = SimpleHttpClient.getInstance().localKitListener?.todayTimeMillis
                ?: Date().time

            val calendar = Calendar.getInstance()
            calendar.time = Date(date)
            calendar.add(Calendar.DAY_OF_MONTH, 1)
            val formattedDate =
                SimpleDateFormat(getString(R.string.yyyy_year_mm_month_dd_day_time)).format(
                    calendar.time
                )
            tvValidityTime.text = resources.getString(R.string.main_validity_time, formattedDate)

            // Requests an OpenGL ES 2 context with 8-bit RGBA, a 16-bit depth buffer and no
            // stencil. isOpaque false lets transparent pixels show the layout behind the view.
            glTextureView = findViewById<SimpleGLTextureView?>(R.id.gl_texture_view)
            glTextureView?.surfaceTextureListener = this@NewArrivalActivity
            glTextureView?.run {
                setEGLContextClientVersion(2)
                setEGLConfigChooser(8, 8, 8, 8, 16, 0)
                isOpaque = false
            }

        }
    }

    /**
     * Sent on every resume, but only when the "from" extra was present.
     */
    private fun reportExposePage() {
        fromSource?.apply {
            val extrasJsonObject = JSONObject()
            extrasJsonObject.put("page", "PageNewReport")
            extrasJsonObject.put("previous_page", this)
            StatisticUtils.onEventStatistic("exposePage", extrasJsonObject)
        }
    }

    private fun reportPickClick() {
        val extrasJsonObject = JSONObject()
        extrasJsonObject.put("page", "PageNewReport")
        extrasJsonObject.put("card", "choose_photo_card")
        StatisticUtils.onEventStatistic("clickWidget", extrasJsonObject)
    }

    private fun prepareMedia() {
        val defaultDataSourceFactory =
            DefaultDataSourceFactory(
                applicationContext,
                Util.getUserAgent(applicationContext, applicationContext.packageName)
            )
        val mediaSource =
            ExtractorMediaSource.Factory(defaultDataSourceFactory).createMediaSource(
                Uri.parse("asset:///new_arrival_gift.mp4")
            )
        val musicSource =
            ExtractorMediaSource.Factory(defaultDataSourceFactory).createMediaSource(
                Uri.parse("asset:///new_arrival_gift_bgm.mp3")
            )
        simpleExoPlayer.prepare(mediaSource)
        musicExoPlayer.prepare(musicSource)
    }

    /**
     * setContentView must run before initView, because initView looks views up by id. The listener
     * is added here, before onResume prepares the media.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initFullScreenConfig()
        setContentView(binding.root)
        initView()
        addPlayerListener()
        EventBus.getDefault().register(eventReceiver)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(eventReceiver)
        simpleExoPlayer.release()
        simpleExoPlayer.setVideoSurface(null)
        musicExoPlayer.release()
        surface?.release()
        surface = null
    }

    /**
     * Exceptions from the GL view's pause are swallowed. Clearing the handler keeps the delayed
     * music and feedback from firing while paused.
     */
    override fun onPause() {
        super.onPause()
        try {
            glTextureView?.onPause()
        } catch (e: Throwable) {

        }
        handler.removeCallbacksAndMessages(null)
        simpleExoPlayer.playWhenReady = false
        musicExoPlayer.playWhenReady = false
    }

    /**
     * Later resumes rewind both tracks and restart only the video. The music waits for the
     * listener again, because playbackStarted was reset.
     */
    override fun onResume() {
        super.onResume()
        reportExposePage()
        playbackStarted = false

        if (!mediaPrepared) {
            mediaPrepared = true
            prepareMedia()
        } else {
            try {
                glTextureView?.onResume()
            } catch (e: Throwable) {

            }
            simpleExoPlayer.seekTo(0L)
            musicExoPlayer.seekTo(0L)
            simpleExoPlayer.playWhenReady = true
        }
    }

    /**
     * Any previous Surface is released before the new texture is wrapped, so this activity holds
     * at most one Surface.
     */
    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        this.surface?.release()
        this.surface = Surface(surface)
        simpleExoPlayer.setVideoSurface(this.surface!!)
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {

    }

    /**
     * Returning true lets the TextureView release the SurfaceTexture itself.
     */
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        this.surface?.release()
        this.surface = null
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
    }

    @Keep
    inner class EventBusReceiver {
        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onCloseKitActivityEvent(event: CloseKitActivityEvent) {
            finish()
        }
    }

    companion object {

    }
}
