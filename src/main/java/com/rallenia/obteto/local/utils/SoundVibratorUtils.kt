/*
 * Plays short notification sounds from a SoundPool and vibration patterns through static companion
 * members. Callers pass a ring-type constant, and playSound looks it up in a lazily built map from
 * ring type to SoundPool sample id. The first lookup also creates the pool and loads every sample,
 * so no setup call is needed before playing. The combined helpers play the sound first, then
 * vibrate.
 */
package com.rallenia.obteto.local.utils

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.longPressFeedback
import com.rallenia.obteto.local.MainApp

class SoundVibratorUtils {
    companion object {
        /**
         * Ring types are keys into soundIdMap; a value with no entry, such as 5, makes playSound
         * return without sound.
         */
        private const val NOTIFICATION_RING = 2

        const val MESSAGE_RING = 1  //收到消息
        const val FRIEND_INVITE = 3 //收到好友申请
        const val SEND_MESSAGE = 4  //发送消息
        const val PUSH = 6
        const val URGE = 7  //催更

        /**
         * Assigned only by initSoundPool, which runs from the soundIdMap initializer; playSound
         * reads the map before touching the pool, so the pool exists whenever play is called.
         */
        private lateinit var soundPool: SoundPool
        private lateinit var vibrator: Vibrator

        private val soundIdMap: HashMap<Int, Int> by lazy {
            initSoundPool().run {
                hashMapOf(
                    MESSAGE_RING to load(MainApp.instance, R.raw.im_new_message, 0),
                    NOTIFICATION_RING to load(MainApp.instance, R.raw.sound, 0),
                    FRIEND_INVITE to load(MainApp.instance, R.raw.friend_invite, 0),
                    SEND_MESSAGE to load(MainApp.instance, R.raw.im_send_message, 0),
                    PUSH to load(MainApp.instance, R.raw.push, 0),
                    URGE to load(MainApp.instance, R.raw.urge, 0)
                )
            }
        }

        private fun initSoundPool(): SoundPool {
            soundPool = SoundPool.Builder().apply {
                setMaxStreams(1)
                val audioAttributes = AudioAttributes.Builder().apply {
                    setLegacyStreamType(AudioManager.STREAM_SYSTEM)
                }.build()
                setAudioAttributes(audioAttributes)
            }.build()
            return soundPool
        }

        @JvmOverloads
        fun playSoundAndVibrat2(
            context: Context,
            ringType: Int,
            longArray: LongArray = longArrayOf(0, 60, 100, 60)
        ) {
            playSound(ringType)
            vibrate(context, longArray)
        }

        fun initSoundVibrator(context: Context) {
        }

        fun playSound(ringType: Int) {
            if (!soundIdMap.containsKey(ringType))
                return
            val number = soundIdMap[ringType]
            number?.let {
                soundPool.play(it, 1f, 1f, 1, 0, 1f)
            }
        }

        fun playSoundAndVibrat(context: Context, ringType: Int) {
            playSound(ringType)
            vibrate(context)
        }

        fun playSoundAndVibrate(view: View?, ringType: Int) {
            playSound(ringType)
            view?.run {
                // Feedback here comes from the view's longPressFeedback rather than the Vibrator,
                // called now and again 200 ms later on the view's queue; a null view gives sound
                // only.
                view.longPressFeedback()
                view.postDelayed({
                    view.longPressFeedback()
                }, 200)
            }
        }

        /**
         * 振动
         * @param longArray 振动与暂停交替的时长（毫秒），不循环
         */
        fun vibrate(context: Context, longArray: LongArray = longArrayOf(0, 60, 100, 60)) {
            // The default pattern {0, 60, 100, 60} means no wait, 60 ms on, 100 ms off, 60 ms on,
            // and -1 plays it once; any Throwable is caught and ignored.
            try {
                vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                //API 26之后，参数1 long[] 维持时间和暂停时间数组 -1为不重复
                vibrator.vibrate(VibrationEffect.createWaveform(longArray, -1))
            } catch (throwable: Throwable) {
            }
        }
    }
}
