/*
 * Maps the audio type strings accepted by requests to Android focus gain values, looked up in
 * NativeAudioFocusService when a request arrives.
 */
@file:JvmName("NativeAudioFocusServiceKt")

package service

import android.media.AudioManager

internal val audioFocusMapping: HashMap<String, Int> by lazy {
    HashMap<String, Int>().apply {
        put(AUDIOFOCUS_GAIN_EXCLUSIVE, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
        // With AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK = 3 and AUDIOFOCUS_GAIN = 1, 3 or 1 is 3, so
        // both duck types request 3; the video type maps to 0.
        put(AUDIOFOCUS_GAIN_DUCK, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK or AudioManager.AUDIOFOCUS_GAIN)
        put(AUDIOFOCUS_GAIN_DUCK_FREE, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK or AudioManager.AUDIOFOCUS_GAIN)
        put(AUDIOFOCUS_GAIN_RECORD, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
        put(AUDIOFOCUS_GAIN_VIDEO, 0)
    }
}

const val AUDIOFOCUS_GAIN_EXCLUSIVE = "AUDIOFOCUS_GAIN_EXCLUSIVE"
const val AUDIOFOCUS_GAIN_DUCK = "AUDIOFOCUS_GAIN_DUCK"
const val AUDIOFOCUS_GAIN_DUCK_FREE = "AUDIOFOCUS_GAIN_DUCK_FREE"
const val AUDIOFOCUS_GAIN_RECORD = "AUDIOFOCUS_GAIN_RECORD"

const val AUDIOFOCUS_GAIN_VIDEO = "AUDIOFOCUS_GAIN_VIDEO"
