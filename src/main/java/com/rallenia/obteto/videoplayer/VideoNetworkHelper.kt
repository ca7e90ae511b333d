/*
 * Wraps a broadcast receiver for the connectivity-change action and turns each broadcast into a
 * single WiFi-or-not flag for one listener. register stores the listener and registers a new
 * receiver. Each onReceive rereads the network type and forwards it. unregister removes the
 * receiver and drops the listener, so later broadcasts reach no one.
 */
package com.rallenia.obteto.videoplayer

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.NetworkUtils

class VideoNetworkHelper {

    private var receiver: NetworkReceiver? = null
    private var networkChangeListener: NetworkChangeListener? = null

    /**
     * 注册网络变化监听器
     */
    fun register(context: Context, networkChangeListener: NetworkChangeListener) {
        this.networkChangeListener = networkChangeListener
        val filter = IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
        receiver = NetworkReceiver()
        context.registerReceiver(receiver, filter)
        LogUtils.d(TAG, "Network change listener registered")
    }

    /**
     * 取消注册网络变化监听器
     */
    fun unregister(context: Context) {
        receiver?.let {
            try {
                context.unregisterReceiver(it)
                LogUtils.d(TAG, "Network change listener unregistered")
            } catch (e: Exception) {
                LogUtils.e(TAG, "Failed to unregister network receiver: ${e.message}")
            }
        }
        networkChangeListener = null
    }

    inner class NetworkReceiver : BroadcastReceiver() {
        /**
         * The intent's contents are ignored; the state is read fresh from the context.
         */
        override fun onReceive(context: Context, intent: Intent?) {
            val isWifi = isWifiNetwork(context)
            LogUtils.d(TAG, "Network changed, isWifi: $isWifi")
            networkChangeListener?.onNetworkChange(isWifi)
        }
    }

    companion object {
        private const val TAG = "VideoNetworkHelper"

        fun isWifiNetwork(context: Context): Boolean {
            // Only an exact "WIFI" result from NetworkUtils counts as WiFi; any other value,
            // including null, gives false.
            return "WIFI" == NetworkUtils.networkType(context)
        }
    }
}
