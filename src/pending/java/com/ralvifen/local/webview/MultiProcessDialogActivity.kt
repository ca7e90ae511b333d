/*
 * Shows a window that takes no touch input and opens without an animation. It stays open until a
 * FinishEvent with flag true arrives over EventBus, and the back key alone does not close it. Key
 * events go to the base class and then to WebViewHandlerAction, whose listener decides whether
 * each event is consumed. The other lifecycle callbacks only log.
 */
package com.ralvifen.local.webview

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.ralvifen.common.utils.ActivityHook
import com.ralvifen.common.utils.LogUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.EventBusRegistrar
import unnamed.FinishEvent

class MultiProcessDialogActivity : AppCompatActivity() {

    companion object {
        private const val TAG = "MultiProcessDialogActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        LogUtils.d(TAG, "onCreate")

        // On Android 8.0, the orientation fix for translucent or floating windows runs before
        // super.onCreate, so it is in place before the base activity sets itself up.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && ActivityHook.isTranslucentOrFloating(this)) {
            ActivityHook.fixOrientation(this)
        }
        super.onCreate(savedInstanceState)
        // Zero for both resources turns off the enter transition.
        overridePendingTransition(0, 0)

        window?.attributes?.let {
            // FLAG_NOT_TOUCHABLE lets touches pass through to the window below. Writing the
            // attributes back reapplies the layout parameters.
            window?.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            window?.attributes = it
        }
        // Registering here is what lets onEvent receive the FinishEvent that WebViewHandlerAction
        // posts.
        EventBusRegistrar.register(this, this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: FinishEvent) {
        if (event.flag) {
            // Stops a repeated FinishEvent from calling finish a second time.
            if (isFinishing) return
            finish()
        }
    }

    override fun onStart() {
        LogUtils.d(TAG, "onStart")
        super.onStart()
    }

    override fun onResume() {
        LogUtils.d(TAG, "onResume")
        super.onResume()
    }

    override fun onPause() {
        LogUtils.d(TAG, "onPause")
        super.onPause()
    }

    override fun onStop() {
        LogUtils.d(TAG, "onStop")
        super.onStop()
    }

    override fun onDestroy() {
        LogUtils.d(TAG, "onDestroy")
        super.onDestroy()
    }

    override fun onRestart() {
        LogUtils.d(TAG, "onRestart")
        super.onRestart()
    }

    override fun onNewIntent(intent: Intent?) {
        LogUtils.d(TAG, "onNewIntent")
        super.onNewIntent(intent)
    }

    /**
     * super is not called, so the back key does not finish the activity.
     */
    override fun onBackPressed() {
        LogUtils.d(TAG, "onBackPressed")
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        LogUtils.d(TAG, "onKeyDown")
        // The base-class result is discarded and the return comes from WebViewHandlerAction, which
        // is true (consumed) when no listener is set. The key handlers below follow the same
        // pattern.
        super.onKeyDown(keyCode, event)
        return WebViewHandlerAction.instance.onKeyDown(keyCode, event)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        LogUtils.d(TAG, "onKeyUp")
        super.onKeyUp(keyCode, event)
        return WebViewHandlerAction.instance.onKeyUp(keyCode, event)
    }

    override fun onKeyLongPress(keyCode: Int, event: KeyEvent?): Boolean {
        LogUtils.d(TAG, "onKeyLongPress")
        super.onKeyLongPress(keyCode, event)
        return WebViewHandlerAction.instance.onKeyLongPress(keyCode, event)
    }

    override fun onKeyShortcut(keyCode: Int, event: KeyEvent?): Boolean {
        LogUtils.d(TAG, "onKeyShortcut")
        super.onKeyShortcut(keyCode, event)
        return WebViewHandlerAction.instance.onKeyShortcut(keyCode, event)
    }

    override fun onKeyMultiple(keyCode: Int, repeatCount: Int, event: KeyEvent?): Boolean {
        LogUtils.d(TAG, "onKeyMultiple")
        super.onKeyMultiple(keyCode, repeatCount, event)
        return WebViewHandlerAction.instance.onKeyMultiple(keyCode, repeatCount, event)
    }

}
