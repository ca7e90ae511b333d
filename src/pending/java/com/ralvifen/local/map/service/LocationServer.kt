/*
 * Runs a foreground service that keeps a location tracker running and changes its update interval
 * from a bit set of state flags. On creation it posts a notification, registers for app lifecycle
 * callbacks and starts the tracker at a 6000 ms base interval. Background and foreground callbacks
 * set or clear bit 1, and each change looks up the combined state in the interval table. The
 * notification is kept in the companion object so that later start commands can post it again.
 */
package com.ralvifen.local.map.service

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder

import com.ralvifen.common.utils.PendingIntentUtil
import com.ralvifen.local.MainNewActivity
import com.ralvifen.local.service.AppLifecycleService
import com.ralvifen.local.service.getLifecycleService
import com.rallenia.obteto.R

import java.util.ArrayList

import unnamed.LocationTracker
import unnamed.TrackerListener
import unnamed.q6

class LocationServer : Service(), TrackerListener, AppLifecycleService.LifecycleListener {

    init {
        ArrayList<Any>()
    }

    private var tracker: LocationTracker? = null

    private var state: Int = 0

    // update interval in ms for each combination of state bits
    private val stateIntervals: HashMap<Int, Long> = hashMapOf(
            0 to 3 * 60 * 1000L,
            1 to 3 * 60 * 1000L,
            3 to 2 * 1000L,
            7 to 2 * 1000L,
            2 to 2 * 1000L,
            6 to 2 * 1000L,
            4 to 3 * 1000 * 60L,
            5 to 10 * 1000 * 60L
    )

    private fun addState(i: Int) {
        // OR sets the given bits and keeps the others, so state 4 plus bit 1 gives 5, which maps
        // to ten minutes.
        this.state = i or this.state
        this.updateInterval()
    }

    private fun removeState(i: Int) {
        // AND with the inverted mask clears only the given bits, so state 5 minus bit 1 falls back
        // to 4.
        this.state = i.inv().and(this.state)
        this.updateInterval()
    }

    private fun updateInterval() {
        // A state with no table entry, such as 8, gets 6000 ms, the same as the base interval set
        // in onCreate.
        val l = this.stateIntervals.getOrDefault(this.state, 6000L)
        // Before onCreate or after onDestroy the tracker is null, so state changes are recorded
        // but no interval is applied.
        this.tracker?.setInterval(l ?: return)
    }

    override fun onBackground() {
        this.addState(1)
    }

    override fun onForeground() {
        this.removeState(1)
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        val notification = this.createNotification()
        foregroundNotification = notification
        // The notification id 120 must stay the same as the one used in onStartCommand.
        startForeground(120, notification)

        getLifecycleService().addListener(this)

        // The tracker is built only after the lifecycle listener is registered, and state changes
        // before this point apply once later changes occur.
        val tracker = LocationTracker(this, false)
        tracker.setListener(this)
        tracker.setBaseInterval(6000L)
        tracker.start()
        this.tracker = tracker
    }

    override fun onDestroy() {
        super.onDestroy()
        // The tracker is stopped before its reference is dropped so that updateInterval no longer
        // reaches it.
        this.tracker?.stop()
        this.tracker = null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // This posts the notification stored in onCreate again; START_STICKY asks the system to
        // restart the service after it is killed.
        foregroundNotification?.let { startForeground(120, it) }
        return START_STICKY
    }

    @SuppressLint("ObsoleteSdkInt", "UnspecifiedImmutableFlag")
    private fun createNotification(): Notification {
        val nid: String
        val str = "LocationServerNotification"
        val notificationManager = this.getSystemService("notification") as NotificationManager
        if (Build.VERSION.SDK_INT >= 26) {
            // 8.0 requirement
            val ss = this.getString(R.string.target_service)
            val notificationChannel = NotificationChannel(str, ss, NotificationManager.IMPORTANCE_HIGH)
            notificationChannel.description = this.getString(R.string.jelly_location_share_friends)
            notificationChannel.enableLights(false)
            notificationManager.createNotificationChannel(notificationChannel)
        }
        // foreground notification that opens MainNewActivity
        val intent = Intent(this, MainNewActivity::class.java)
        val activity = PendingIntent.getActivity(this, 1, intent, PendingIntentUtil.getFLagNormal())
        nid = str
        // The channel id built above is passed here so the notification is posted on the channel
        // created for API 26 and later.
        val builder = q6.e(this, nid)
        builder.C(R.mipmap.logo)
        builder.q(this.getString(R.string.jelly))
        builder.j(false)
        builder.y(true)
        builder.z(2)
        builder.p(this.getString(R.string.share_friend_status))
        builder.o(activity)
        val notification = builder.c()
        return notification
    }

    companion object {
        private val className = LocationServer::class.java.simpleName
        private var foregroundNotification: Notification? = null

        private var serviceIntent: Intent? = null

        fun rememberIntent(intent: Intent?) {
            serviceIntent = intent
        }
    }
}
