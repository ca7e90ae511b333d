/*
 * Listens for connectivity change broadcasts and reports connected or disconnected to a single
 * listener. register stores the listener and registers a fresh receiver, and unregister removes
 * the receiver and drops the listener. On each broadcast the receiver queries ConnectivityManager
 * for the current state instead of reading the intent.
 */
package com.ralvifen.local.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import unnamed.NetworkState
import unnamed.NetworkStateListener

class NetworkChangeHelper {

    companion object {
        // 检查网络是否连接
        fun isNetworkConnected(context: Context): Boolean {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // Returns null when there is no active network, which gives false.
            val activeNetwork = connectivityManager.activeNetworkInfo
            return activeNetwork != null && activeNetwork.isConnected
        }
    }
    private var receiver: NetworkReceiver? = null
    private var listener: NetworkStateListener? = null

    fun register(context: Context, networkChangeListener: NetworkStateListener) {
        this.listener = networkChangeListener
        val filter = IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
        receiver = NetworkReceiver()
        context.registerReceiver(receiver, filter)
    }

    fun unregister(context: Context) {
        try {
            // An exception from unregistering, for example when the receiver is not registered, is
            // caught and printed. The receiver field keeps its old value.
            receiver?.let { context.unregisterReceiver(it) }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        listener = null
    }

    private inner class NetworkReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            // Reads the current state through the companion check, so the intent's extras are not
            // used.
            val isConnected = isNetworkConnected(context)
            listener?.onNetworkChange(
                if (isConnected) NetworkState.NetworkStateConnected else NetworkState.NetworkStateDisconnected
            )
        }
    }
}
