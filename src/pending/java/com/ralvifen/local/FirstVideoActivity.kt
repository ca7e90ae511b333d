/*
 * Plays a full-screen welcome video and then a looping ending clip, and shows an enter button that
 * opens the pre-login screen. Playback waits until the SurfaceView's surface exists:
 * surfaceCreated in state 0 calls switchState(1). That call builds the main player, preparing it
 * asynchronously, and the ending player, preparing it synchronously, then chains them with
 * setNextMediaPlayer. When the main player is prepared it starts, and the opening sound, delayed
 * words and a vibration pattern start with it; on completion switchState(4) reports play time,
 * abandons audio focus and shows the button. The fields state, currentPlayer and startTime are
 * shared by the lifecycle methods, the surface callback and the player listeners.
 */
package com.ralvifen.local

import android.animation.Animator
import android.annotation.SuppressLint
import android.content.Context
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Vibrator
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.ralvifen.common.base.BaseActivity
import com.ralvifen.common.utils.LottiePathUtil
import com.ralvifen.common.utils.VibratorCompat
import com.ralvifen.framework.mobile.analysis.capture.help.LogType
import com.ralvifen.local.login.PreLoginActivity
import com.rallenia.obteto.R
import service.NativeAudioFocusService
import unnamed.AppMediaPlayer
import unnamed.ClickTracker
import unnamed.EventReporter
import unnamed.LottieUtil
import unnamed.PageName
import unnamed.w75
import java.io.IOException

@PageName(pageName = "PageWelcome")
class FirstVideoActivity : BaseActivity() {

    private val mainHandler = Handler(Looper.getMainLooper())
    private lateinit var viewLoading: View
    private var mainPlayer: AppMediaPlayer? = null
    private var endingPlayer: AppMediaPlayer? = null
    /**
     * Holds the player that surfaceCreated re-attaches and onDestroy releases: the main player
     * during playback, then the ending player after onVideoCompleted.
     */
    var currentPlayer: MediaPlayer? = null

    var surfaceHolder: SurfaceHolder? = null
    /**
     * 0 until the first surface starts playback, 1 after setup and 4 at the end; surfaceCreated
     * uses 0 to decide between starting playback and re-attaching a player.
     */
    var state = 0
    /**
     * Stays 0 until the main video starts, so 0 marks "never played": onPause then skips its
     * report, and state 4 reports a play_time of 0.
     */
    private var startTime = 0L

    lateinit var playerView: SurfaceView
    private lateinit var lottieAnimatorViewIn: LottieAnimationView
    private lateinit var lottieOpenSound: LottieAnimationView
    private lateinit var lottieWords: LottieAnimationView

    lateinit var vibrator: Vibrator

    /**
     * Kept as a single instance so state 4 can pass the same object to removeCallbacks and cancel
     * the words animation if the video ends or fails within 3600 ms.
     */
    private val wordsShowTask = Runnable {
        startWordsAnimation(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val systemBars = w75.D0(this)
        systemBars.s0(R.color.transparent)
        systemBars.u0(true)
        systemBars.M()
        setContentView(R.layout.act_first_video)

        viewLoading = findViewById(R.id.loadingView)
        playerView = findViewById(R.id.playerView)
        lottieAnimatorViewIn = findViewById(R.id.lottieAnimaIn)
        lottieOpenSound = findViewById(R.id.lottieOpenSound)
        lottieWords = findViewById(R.id.lottieWords)

        vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

        surfaceHolder = playerView.holder
        // Playback does not begin here; it waits for surfaceCreated, because the player needs a
        // holder to display on.
        surfaceHolder?.addCallback(surfaceCallback)
    }

    override fun onDestroy() {
        super.onDestroy()
        currentPlayer?.release()
    }

    override fun onPause() {
        super.onPause()
        // The players are muted rather than paused, and onResume restores volume 1 on both.
        cancelVibration()

        mainPlayer?.setVolume(0f, 0f)
        endingPlayer?.setVolume(0f, 0f)

        // Reports only between video start and state 4, since state 4 sends its own report; for
        // example, pausing 5000 ms after the start sends a play_time of 5000.
        if (startTime > 0 && state != 4) {
            val eventParams =
                hashMapOf<String, Any>(
                    "page" to "PageWelcome",
                    "card" to "WelcomeVideo",
                    "play_time" to (System.currentTimeMillis() - startTime),
                )
            EventReporter.report("playVideo", eventParams, LogType.ONLINE)
        }
    }

    override fun onResume() {
        super.onResume()
        mainPlayer?.setVolume(1f, 1f)
        endingPlayer?.setVolume(1f, 1f)
    }

    /**
     * 0：创建状态
     * 1：主视频
     * 4: 结束
     */
    @SuppressLint("ObsoleteSdkInt")
    fun switchState(newState: Int) {
        when (newState) {
            1 -> {
                mainPlayer = AppMediaPlayer()
                try {
                    // Audio focus is requested before the data sources are set, so a failure in
                    // the rest of this block still reaches state 4, which abandons focus.
                    NativeAudioFocusService.getInstance().dispatch(
                        "requestAudioFocus", "first_video",
                        "AUDIOFOCUS_GAIN_EXCLUSIVE"
                    )
                    // The AssetFileDescriptor overload is called only on N and later; older
                    // versions get the plain file descriptor.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        mainPlayer?.setDataSource(assets.openFd("video_first.mp4"))
                    } else {
                        mainPlayer?.setDataSource(assets.openFd("video_first.mp4").fileDescriptor)
                    }
                    mainPlayer?.setDisplay(surfaceHolder)
                    mainPlayer?.setVideoScalingMode(android.media.MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING)
                    mainPlayer?.setOnPreparedListener { onMainPrepared(this, it) }
                    mainPlayer?.setOnCompletionListener { onVideoCompleted(this, it) }
                    // A failure of prepareAsync is caught here, so the outer catch is not
                    // triggered and the ending player is still built.
                    try {
                        mainPlayer?.prepareAsync()
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                    currentPlayer = mainPlayer

                    endingPlayer = AppMediaPlayer()
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        endingPlayer?.setDataSource(assets.openFd("video_ending.mp4"))
                    } else {
                        endingPlayer?.setDataSource(assets.openFd("video_ending.mp4").fileDescriptor)
                    }
                    endingPlayer?.setVideoScalingMode(android.media.MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING)
                    // Looping keeps the ending clip repeating after the main video hands over to
                    // it.
                    endingPlayer?.isLooping = true
                    endingPlayer?.prepare()
                    // The next player must already be prepared, which is why
                    // endingPlayer.prepare() runs synchronously just before this call.
                    mainPlayer?.setNextMediaPlayer(endingPlayer)
                } catch (e: Exception) {
                    // On any setup error both players are stopped, released and nulled, so no
                    // lifecycle method touches them again; the app then skips straight to the end
                    // screen.
                    mainPlayer?.stop()
                    endingPlayer?.stop()
                    mainPlayer?.release()
                    endingPlayer?.release()
                    mainPlayer = null
                    endingPlayer = null
                    currentPlayer = null
                    switchState(4)
                    return
                }
            }

            4 -> {
                val eventParams =
                    hashMapOf<String, Any>(
                        "page" to "PageWelcome",
                        "card" to "WelcomeVideo",
                        "play_time" to (if (startTime > 0) System.currentTimeMillis() - startTime else 0L),
                    )
                // This is the final play-time report, and onPause stops reporting once state is 4.
                EventReporter.report("playVideo", eventParams, LogType.ONLINE)

                NativeAudioFocusService.getInstance().dispatch(
                    "abandonAudioFocus", "first_video",
                    ""
                )

                // Cancels the pending words task and drops the words animation, in case the video
                // ended or failed before it ran.
                lottieWords.removeCallbacks(wordsShowTask)
                lottieWords.visibility = View.GONE
                LottieUtil.release(lottieWords)

                lottieAnimatorViewIn.visibility = View.VISIBLE
                lottieAnimatorViewIn.setAnimation(LottiePathUtil.getAnimationPath("btn_in_start.json"))
                lottieAnimatorViewIn.C()
                lottieAnimatorViewIn.setOnClickListener {
                    ClickTracker.trackClick(it)
                    // finish() removes the welcome screen, so the user cannot return to it from
                    // the pre-login screen.
                    PreLoginActivity.start(this)
                    finish()
                }
            }
        }
        // The state is set after the branch runs; a failed state 1 returns early and stays 4 from
        // its nested call.
        state = newState
    }

    /**
     * Runs from the main player's prepared listener. It starts the video and records startTime,
     * and the open sound, the words (after 3600 ms) and the vibration are all timed from this
     * moment; the loading view hides 200 ms later.
     */
    private fun onMainPrepared(activity: FirstVideoActivity, mp: MediaPlayer?) {
        activity.viewLoading.postDelayed({ hideLoading(activity) }, 200L)
        mainPlayer?.start()
        startTime = System.currentTimeMillis()
        activity.playOpenSound()
        activity.scheduleWordsAnimation()
        activity.playVibrationPattern()
    }

    private fun hideLoading(activity: FirstVideoActivity) {
        activity.viewLoading.visibility = View.GONE
    }


    /**
     * currentPlayer moves to the ending player, which setNextMediaPlayer has already started, so a
     * recreated surface attaches the clip that is actually playing.
     */
    private fun onVideoCompleted(activity: FirstVideoActivity, mp: MediaPlayer) {
        mainPlayer?.onPlayCompleted()
        currentPlayer = endingPlayer
        switchState(4)
    }

    /**
     * The open-sound animation hides itself and releases its resources when it ends.
     */
    private fun playOpenSound() {
        lottieOpenSound.visibility = View.VISIBLE
        lottieOpenSound.setAnimation(LottiePathUtil.getAnimationPath("open_sound/open_sound.json"))
        lottieOpenSound.imageAssetsFolder = LottiePathUtil.getAnimationPath("open_sound/images")
        lottieOpenSound.C()
        lottieOpenSound.l(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                lottieOpenSound.visibility = View.GONE
                LottieUtil.release(lottieOpenSound)
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

    private fun scheduleWordsAnimation() {
        lottieWords.postDelayed(wordsShowTask, 3600L)
    }


    /**
     * Shows the words animation, then hides and releases it on end, like playOpenSound.
     */
    private fun startWordsAnimation(activity: FirstVideoActivity) {
        val words = activity.lottieWords
        words.visibility = View.VISIBLE
        words.setAnimation(LottiePathUtil.getAnimationPath("lottie_words.json"))
        words.C()
        words.l(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                activity.lottieWords.visibility = View.GONE
                LottieUtil.release(activity.lottieWords)
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

    /**
     * 播放开场震动
     */
    private fun playVibrationPattern() {
        // The whole pattern is passed in one call with -1, and onPause cancels it through
        // cancelVibration.
        vibrate(
            longArrayOf(
                8300, 26, 3274, 33, 367, 33, 167, 33, 3267, 26,
                1074, 26, 1074, 26, 1174, 26, 2974, 33, 50, 33, 50, 34, 100, 33, 50, 33, 50, 34, 2900, 13,
                20, 13, 20, 26, 20, 26, 20, 33, 20, 33, 20, 39, 20, 39, 46, 20, 46, 106, 70
            )
        )

    }

    private fun cancelVibration() {
        vibrator.cancel()
    }

    private fun vibrate(ls: LongArray) {
        VibratorCompat.vibrate(vibrator, ls, -1)
    }

    companion object {

    }


    /**
     * 去禁用返回键
     */
    override fun onBackPressed() {

    }

    /**
     * As a property initializer this object exists before onCreate runs, so addCallback receives a
     * non-null callback even though it is declared further down.
     */
    private val surfaceCallback = object : SurfaceHolder.Callback {
        override fun surfaceCreated(holder: SurfaceHolder) {
            try {
                surfaceHolder = holder
                // The first surface starts playback, posted so it runs after this callback
                // returns. A later surface, for example after returning from the background, only
                // re-attaches the current player.
                if (state == 0) {
                    playerView.post { startPlayback(this@FirstVideoActivity) }
                } else {
                    currentPlayer?.setDisplay(surfaceHolder)
                }
            } catch (ex: IOException) {
                ex.printStackTrace()
            }
        }

        override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
            // Keeps the field pointing at the latest holder for later setDisplay calls.
            surfaceHolder = holder
        }

        override fun surfaceDestroyed(holder: SurfaceHolder) {

        }

        private fun startPlayback(activity: FirstVideoActivity) {
            activity.switchState(1)
        }
    }
}
