/*
 * Passes network available and lost events to the listeners in the public listeners list. start
 * registers either a default-network callback (API 24 and up) or a broadcast receiver (older
 * versions) and keeps a reference to it. unregister uses that reference to remove the
 * registration. It then clears the listeners and both fields, so start must come before unregister
 * for the cleanup to happen.
 */
package com.ralvifen.local.video.utils

import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.annotation.RequiresApi
import unnamed.LegacyConnectivityReceiver

class NetworkObserver(private val context: Context) {
    private var networkCallback: ConnectivityManager.NetworkCallback? = null
    private var legacyReceiver: LegacyConnectivityReceiver? = null
    val listeners: MutableList<NetworkListener> = ArrayList()

    fun unregister() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // If start was never called, this returns before the listeners are cleared.
            val cb = networkCallback ?: return
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            cm.unregisterNetworkCallback(cb)
        } else {
            val r = legacyReceiver ?: return
            // runCatching swallows the exception thrown when the receiver is not registered.
            runCatching { context.unregisterReceiver(r) }
        }
        listeners.clear()
        networkCallback = null
        legacyReceiver = null
    }

    fun start() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            registerNetworkCallback(context)
        } else {
            registerLegacyReceiver(context)
        }
    }

    @RequiresApi(Build.VERSION_CODES.N)
    private fun registerNetworkCallback(context: Context) {

        val callback = object : ConnectivityManager.NetworkCallback() {
            // ConnectivityManager calls these methods off the main thread. Posting to the main
            // looper makes listeners always run on the main thread.
            private val handler = Handler(Looper.getMainLooper())

            override fun onAvailable(network: Network) {
                handler.post {
                    listeners.forEach { it.onNetworkAvailable() }
                }
            }

            override fun onLost(network: Network) {
                handler.post {
                    listeners.forEach { it.onNetworkLost() }
                }
            }
        }
        networkCallback = callback

        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // Only tracks the system default network. onLost fires when that network goes away, and
        // onAvailable fires for each new default network.
        cm.registerDefaultNetworkCallback(callback)
    }

    @Suppress("DEPRECATION")
    private fun registerLegacyReceiver(context: Context) {
        val receiver = LegacyConnectivityReceiver(
            {
                listeners.forEach { it.onNetworkAvailable() }
            },
            {
                listeners.forEach { it.onNetworkLost() }
            }
        )
        legacyReceiver = receiver
        // The CONNECTIVITY_ACTION broadcast is deprecated, which is why the annotation suppresses
        // the warning.
        context.registerReceiver(receiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    interface NetworkListener {
        fun onNetworkAvailable()
        fun onNetworkLost()
    }
}
