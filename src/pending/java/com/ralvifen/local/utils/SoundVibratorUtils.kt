/*
 * Plays short bundled sounds through one shared SoundPool and runs vibration patterns. The public
 * constants are keys into soundIdMap, which maps each one to a raw resource. The pool is created,
 * and all six sounds are loaded, lazily on the first playSound call. playSoundWithVibration and
 * playSoundWithFeedback combine playback with a vibration pattern or with view haptic feedback.
 */
package com.ralvifen.local.utils

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import com.ralvifen.common.utils.longPressFeedback
import com.ralvifen.local.MainApp
import com.rallenia.obteto.R

class SoundVibratorUtils {

    companion object {

        /**
         * Assigned only inside soundIdMap's initializer, which playSound always touches before
         * playing.
         */
        private lateinit var soundPool: SoundPool
        private lateinit var vibrator : Vibrator

        /**
         * Values are map keys, not SoundPool sample ids; 5 is unassigned, and any id not listed
         * here makes playSound return silently.
         */
        const val IM_NEW_MESSAGE = 1
        const val IM_SEND_MESSAGE = 4
        const val SUCCESS_SOUND = 2
        const val INVITE = 3
        const val PUSH = 6
        const val URGE= 7

        /**
         * load is asynchronous in SoundPool, so a play made before a sample finishes loading may
         * produce no sound.
         */
        private val soundIdMap: HashMap<Int, Int> by lazy {
            // Must run before the loads below, since each load uses soundPool.
            soundPool = createSoundPool()
            hashMapOf(
                    IM_NEW_MESSAGE to soundPool.load(MainApp.getContext(), R.raw.im_new_message, 0),
                    SUCCESS_SOUND to soundPool.load(MainApp.getContext(), R.raw.sound, 0),
                    INVITE to soundPool.load(MainApp.getContext(), R.raw.friend_invite, 0),
                    IM_SEND_MESSAGE to soundPool.load(MainApp.getContext(), R.raw.im_send_message, 0),
                    PUSH to soundPool.load(MainApp.getContext(), R.raw.push, 0),
                    URGE to soundPool.load(MainApp.getContext(), R.raw.urge, 0)
            )
        }

        private fun createSoundPool(): SoundPool {
            soundPool = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                SoundPool.Builder().apply {
                    // Only one stream at a time; starting a sound while another plays lets
                    // SoundPool stop one of them.
                    setMaxStreams(1)
                    setAudioAttributes(AudioAttributes.Builder().apply {
                        // Playback follows the system stream volume.
                        setLegacyStreamType(AudioManager.STREAM_SYSTEM)
                    }.build())
                }.build()
            } else {
                // The pre-Lollipop constructor uses the same settings: 1 stream, system stream,
                // and quality 0.
                SoundPool(1, AudioManager.STREAM_SYSTEM, 0)
            }

            return soundPool
        }

        /**
         * Does nothing; sounds load on the first playSound instead.
         */
        fun prepare(context: Context) {
        }

        @Suppress("DEPRECATION")
        fun vibrate(context: Context, longArray: LongArray = longArrayOf(0, 60, 100, 60)) {
            // Swallows any exception from the system service or from the pattern, so a failed
            // vibration is silent.
            runCatching {
                // Below API 26 this uses the long-array overload; from API 26 on, the same pattern
                // is wrapped in a VibrationEffect.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                    vibrator.vibrate(longArray, -1)
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                    val vibrationEffect = VibrationEffect.createWaveform(longArray, -1)
                    vibrator.vibrate(vibrationEffect)
                }
            }
        }

        fun playSound(soundId: Int) {
            // The first call here triggers the lazy pool creation and loading, even for an unknown
            // id.
            if (!soundIdMap.containsKey(soundId)) {
                return
            }
            soundIdMap[soundId]?.also {
                // Plays at full left and right volume, with priority 1, loop 0 (once) and normal
                // rate 1.
                soundPool.play(it, 1f, 1f, 1, 0, 1f)
            }
        }

        // 播放指定id铃声，并震动
        fun playSoundWithVibration(context: Context, soundId: Int) {
            // Plays the sound, then the default vibration pattern.
            playSound(soundId)
            vibrate(context)
        }

        fun playSoundWithFeedback(v: View?, soundId: Int) {
            playSound(soundId)
            // A null view gets the sound only, without feedback.
            v?.run {
                longPressFeedback()
                // A second feedback is posted 200 ms later on the view, giving two pulses.
                postDelayed({ v.longPressFeedback() }, 200)
            }
        }
    }


}
