/*
 * Watches connectivity broadcasts and forwards each one to a listener as Available or UnAvailable.
 * register stores the listener, creates a NetworkReceiver and registers it for the connectivity
 * change action; unregister removes it and clears the listener. On every broadcast the inner
 * receiver reads the listener from the outer instance and asks NetUtils whether the network is
 * usable, rather than reading the intent. The companion isOnline offers the same check for one-off
 * use.
 */
package com.rallenia.obteto.local.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import com.md.imlib.common.NetUtils

class NetworkChangeHelper {
    /**
     * Read by the receiver on each broadcast; while null, broadcasts are dropped.
     */
    private var networkChangeListener: NetworkChangeListener? = null

    private var receiver: NetworkReceiver? = null

    /**
     * Any exception during registration is printed and swallowed, so the caller is not told when
     * registering fails.
     */
    fun register(context: Context, networkChangeListener: NetworkChangeListener) {
        try {
            this.networkChangeListener = networkChangeListener
            // The platform action broadcast when connectivity changes.
            val intentFilter = IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
            receiver = NetworkReceiver()
            context.registerReceiver(receiver, intentFilter)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Leaves the receiver alone if register never created one; errors from unregistering are
     * printed, not thrown.
     */
    fun unregister(context: Context) {
        val receiver = this.receiver
        if (receiver != null) {
            try {
                context.unregisterReceiver(receiver)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Cleared even if unregistering failed, so a receiver that is still registered stops
        // forwarding.
        this.networkChangeListener = null
    }

    inner class NetworkReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            // The intent's extras are ignored; the state comes from NetUtils at the moment of the
            // broadcast.
            val isNetworkAvailable = isOnline(context)
            networkChangeListener?.onNetworkChange(
                if (isNetworkAvailable) NetworkState.Available else NetworkState.UnAvailable
            )
        }

    }

    companion object {
        fun isOnline(context: Context): Boolean {
            return NetUtils.isNetWorkAvailable(context)
        }
    }
}
