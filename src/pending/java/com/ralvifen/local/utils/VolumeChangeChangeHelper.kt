/*
 * Listens for ringer-mode broadcasts and passes the current ringer mode to a VolumeChangeListener.
 * register keeps the receiver and the context it was registered on, so a later call can unregister
 * the earlier receiver before adding a new one. The filter also includes connectivity and
 * volume-changed actions, but onReceive calls the listener only when the ringer mode changes.
 * getRingerMode logs the mode and returns it.
 */
package com.ralvifen.local.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.net.ConnectivityManager
import com.ralvifen.common.utils.LogUtils
import com.ralvifen.local.MainApp
import unnamed.VolumeChangeListener

class VolumeChangeChangeHelper {

    inner class AudioVolumeReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent?) {
            val action = intent?.action
            // 铃声模式发生变化时才执行
            if (action == AudioManager.RINGER_MODE_CHANGED_ACTION) {
                val ringerMode = getRingerMode()

                volumeChangeListener?.onVolumeChange(ringerMode)
            }
        }
    }

    private var receiver: AudioVolumeReceiver? = null

    private var volumeChangeListener: VolumeChangeListener? = null

    /**
     * Kept so that unregistering uses the same context that registered the receiver.
     */
    private var registeredContext: Context? = null

    /**
     * Calling this again replaces the listener and the receiver; the earlier receiver is
     * unregistered first.
     */
    fun register(context: Context, onVolumeChange: VolumeChangeListener) {
        receiver?.let { registeredContext?.unregisterReceiver(it) }
        volumeChangeListener = onVolumeChange
        val filter =
            IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION).apply {
                addAction("android.media.VOLUME_CHANGED_ACTION")
                addAction(AudioManager.RINGER_MODE_CHANGED_ACTION)
            }
        receiver = AudioVolumeReceiver()
        // Registration on the application context keeps the receiver alive until register is
        // called again, not just for the caller's lifetime.
        registeredContext = context.applicationContext
        registeredContext?.registerReceiver(receiver, filter)
    }

    /**
     * 获取铃声模式
     */
    fun getRingerMode(): Int {
        val mAudioManager =
            MainApp.getStartTime().applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // This branch only logs the mode. Values other than these three are not logged but are
        // still returned.
        when (mAudioManager.ringerMode) {
            AudioManager.RINGER_MODE_SILENT -> {
                //静音
                LogUtils.i("AudioVolumeReceiver", "silent")
            }
            AudioManager.RINGER_MODE_VIBRATE -> {
                //震动
                LogUtils.i("AudioVolumeReceiver", "vibrate")
            }
            AudioManager.RINGER_MODE_NORMAL -> {
                //正常
                LogUtils.i("AudioVolumeReceiver", "normal")
            }
        }
        // Reads ringerMode again, so the returned value can differ from the logged one if the mode
        // changes between the two reads.
        return mAudioManager.ringerMode
    }

}
