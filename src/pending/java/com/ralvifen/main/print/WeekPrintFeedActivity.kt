/*
 * Hosts a WeekPrintFragment full screen, built from the week number, photo packet and week label
 * that start() places in the intent extras. The activity registers a subscriber on the default
 * EventBus in onCreate and unregisters it in onDestroy. While registered, a CloseKitActivityEvent
 * finishes the activity. Key presses go to the fragment once it is added, and otherwise to the
 * default handling.
 */
package com.ralvifen.main.print

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.annotation.Keep
import com.ralvifen.common.api.bean.PhotoPacketBean
import com.ralvifen.common.base.BaseActivity
import com.ralvifen.common.event.CloseKitActivityEvent
import com.ralvifen.main.fragment.WeekPrintFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.PrintExtraKeys

class WeekPrintFeedActivity : BaseActivity() {

    private var fragment: WeekPrintFragment? = null

    private val eventBus = EventBusImpl()

    @Keep
    inner class EventBusImpl {
        fun register() {
            EventBus.getDefault().register(this)
        }

        fun unRegister() {
            EventBus.getDefault().unregister(this)
        }

        // MAIN delivery runs finish on the UI thread. The isFinishing check skips a second finish
        // if the activity is already closing.
        @Subscribe(threadMode = ThreadMode.MAIN)
        fun closeCurrentActivity(msg: CloseKitActivityEvent) {
            if (!this@WeekPrintFeedActivity.isFinishing) {
                this@WeekPrintFeedActivity.finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        eventBus.register()
        initFullScreenConfig()

        val content: PhotoPacketBean? = intent.extras?.getSerializable(PrintExtraKeys.packetKey()) as? PhotoPacketBean
        // The week defaults to 1 when the extras are missing or hold no week value.
        val week: Int = intent.extras?.getInt(PrintExtraKeys.weekKey(), 1) ?: 1
        val weekStr: String? = intent.extras?.getString(PrintExtraKeys.weekStrKey(), null)
        findViewById<View>(android.R.id.content).setBackgroundColor(Color.WHITE)
        supportFragmentManager.l().apply {
            // The fragment is kept in the field so onKeyDown can forward key events to it.
            fragment = WeekPrintFragment.newInstance(
                week,
                content,
                weekStr
            ).also { tempFragment ->
                t(android.R.id.content, tempFragment)
            }
        }.m()
    }

    override fun onDestroy() {
        super.onDestroy()
        eventBus.unRegister()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Forwarding waits until the fragment is attached. Before that, the activity's default key
        // handling applies.
        return if (fragment?.isAdded == true) {
            fragment!!.onKeyDown(keyCode, event)
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    companion object {
        fun start(context: Context, week: Int, tag: String?, packet: PhotoPacketBean?, weekStr: String?) {
            val intent = Intent(context, WeekPrintFeedActivity::class.java)
                .also {
                    // A non-Activity context has no task to start into, so Android requires
                    // FLAG_ACTIVITY_NEW_TASK here.
                    if (context !is Activity) {
                        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                }
            val bundle = Bundle()
            bundle.putInt(PrintExtraKeys.weekKey(), week)
            // Null arguments are left out of the bundle, so onCreate falls back to its defaults: a
            // null packet and a null week label.
            packet?.let { bundle.putSerializable(PrintExtraKeys.packetKey(), it) }
            tag?.let { bundle.putString(PrintExtraKeys.tagKey(), it) }
            weekStr?.let { bundle.putString(PrintExtraKeys.weekStrKey(), it) }
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
