/*
 * Tracks whether the app process is in the foreground and whether a network is available, and
 * passes each change to registered callbacks. init stores the application context once, then
 * attaches a process lifecycle observer and a connectivity receiver; later init calls do nothing.
 * ON_START becomes true and ON_STOP becomes false. Each connectivity broadcast triggers a fresh
 * availability check. Both kinds of event are dispatched inside imWorker blocks.
 */
package com.elvaren.momarsd.clientlike

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.elvaren.momarsd.clientlike.client.proxy.imWorker
import com.elvaren.momarsd.clientlike.utils.LogUtils
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.util.concurrent.CopyOnWriteArrayList

private typealias FA = (isForeground: Boolean) -> Unit

private typealias FB = (available: Boolean) -> Unit

private const val TAG = "AppStatusService"

/**
 * 监听app处于前后台状态变化，监听网络状态变化
 */
object AppStatusService {

    private lateinit var applicationContext: Context
    /**
     * Copy-on-write lists let a listener be added or removed while a dispatch loop runs; that loop
     * keeps iterating the snapshot it started with.
     */
    private val appStatusListeners: MutableList<FA> = CopyOnWriteArrayList()
    private val networkStatusListeners: MutableList<FB> = CopyOnWriteArrayList()

    private fun initAppBackgroundListener(context: Application) {
        LogUtils.d(TAG, "initAppBackgroundListener")
        // Observers are added to the process lifecycle from the main thread, so the registration
        // is launched on MainScope and may finish after init returns.
        MainScope().launch {
            ProcessLifecycleOwner.get().lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    LogUtils.d(TAG, "app state changed:" + event)
                    imWorker {
                        // A newly added observer is first brought up to the current lifecycle
                        // state, so if the app is already started the listeners get true soon
                        // after init; events other than ON_START and ON_STOP are dropped.
                        when(event){
                            Lifecycle.Event.ON_START -> {
                                appStatusListeners.forEach { it(true) }
                            }
                            Lifecycle.Event.ON_STOP -> {
                                appStatusListeners.forEach { it(false) }
                            }
                            else -> {}
                        }
                    }
                }
            })
        }
    }

    private fun initInternal() {
        initAppBackgroundListener(applicationContext as Application)
        initNetworkListener(applicationContext as Application)
    }

    fun addAppStatusListener(listener: FA) {
        appStatusListeners.add(listener)
    }
    fun removeAppStatusListener(listener: FA) {
        appStatusListeners.remove(listener)
    }

    private var networkReceiverRegistered = false
    private fun initNetworkListener(application: Application) {
        registerNetworkChangeReceiver(application)
    }

    private val networkReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            imWorker { 
                // The intent is not read; availability is queried anew for each broadcast, so
                // every listener gets the same value for one broadcast.
                val isAvailable = isAvailable(context)
                networkStatusListeners.forEach { it(isAvailable) }
            }
        }
    }

    /**
     * 注册网络变动监听
     */
    private fun registerNetworkChangeReceiver(context: Application) {
        if (networkReceiverRegistered) {
            return
        }
        val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        context.registerReceiver(networkReceiver, filter)
        networkReceiverRegistered = true
    }

    private fun unregisterNetworkChangeReceiver(context: Application) {
        if (!networkReceiverRegistered) {
            return
        }
        context.unregisterReceiver(networkReceiver)
        networkReceiverRegistered = false
    }

    fun  addNetworkStatusListener(listener: FB) {
        networkStatusListeners.add(listener)
    }

    fun removeNetworkStatusListener(listener: FB) {
        networkStatusListeners.remove(listener)
    }

    // 检测网络是否可用
    fun isAvailable(context: Context): Boolean {
        // Example: with no active network the info is null and the result is false; an active
        // network that is not yet connected also gives false.
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = cm.activeNetworkInfo
        return info != null && info.isConnected
    }

    fun init(context: Context) {
        // The first caller's context wins; later calls return without registering anything again.
        if (!this::applicationContext.isInitialized) {
            applicationContext = context.applicationContext
            initInternal()
        }
    }
}
