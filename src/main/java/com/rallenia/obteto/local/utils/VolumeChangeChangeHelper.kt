/*
 * Reports the current ringer mode to a single listener when a ringer-mode broadcast arrives.
 * register stores the listener and a new receiver. unregister removes that receiver and drops the
 * listener, so both calls should use the same context.
 */
package com.rallenia.obteto.local.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.net.ConnectivityManager
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.local.MainApp

class VolumeChangeChangeHelper {
    private var receiver: AudioVolumeReceiver? = null

    private var volumeChangeListener: VolumeChangeListener? = null

    inner class AudioVolumeReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {

            // The filter also matches connectivity and volume actions, but only ringer-mode
            // changes reach the listener; a null intent never matches.
            if (intent?.action.equals("android.media.RINGER_MODE_CHANGED")) {

                val state = getRingerMode()

                volumeChangeListener?.onVolumeChange(state)
            }
        }
    }

    /**
     * Returns one of the AudioManager RINGER_MODE_* values; the when block only logs it.
     */
    fun getRingerMode(): Int {
        val audio = MainApp.instance.applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        when (audio.ringerMode) {
            AudioManager.RINGER_MODE_SILENT ->
                LogUtils.i("AudioVolumeReceiver", "silent") // 静音
            AudioManager.RINGER_MODE_VIBRATE ->
                LogUtils.i("AudioVolumeReceiver", "vibrate") // 震动
            AudioManager.RINGER_MODE_NORMAL -> {
                LogUtils.i("AudioVolumeReceiver", "normal") // 有声音
            }
        }
        val ringerMode = audio.ringerMode
        return ringerMode
    }


    fun register(context: Context, onVolumeChange: VolumeChangeListener) {
        this.volumeChangeListener = onVolumeChange
        val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        filter.addAction("android.media.VOLUME_CHANGED_ACTION")
        filter.addAction("android.media.RINGER_MODE_CHANGED")
        this.receiver = AudioVolumeReceiver()
        context.registerReceiver(receiver, filter)
    }

    fun unregister(context: Context) {
        try {
            // The receiver field is not cleared, so a second unregister throws, and the catch
            // swallows that error.
            if (receiver != null) {
                context.unregisterReceiver(receiver)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        volumeChangeListener = null
    }
}
