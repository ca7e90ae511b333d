/*
 * Shows a window with no transition animation that lets touches pass through, so it can receive
 * key events and hand each one to WebViewHandlerAction for the remote listener. It registers with
 * EventBus on creation. When WebViewHandlerAction.closeMultiProcessActivity posts a
 * RemoteProcessInvisibleEvent with true, onEvent finishes the activity on the main thread.
 */
package com.rallenia.obteto.local.webview

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.rallenia.obteto.common.utils.ActivityHook
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.extend.registerEventBusWithLifecycle
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MultiProcessDialogActivity : AppCompatActivity() {

    /**
     * Super is not called, so the back key only logs and never closes the activity; it closes only
     * through onEvent.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        LogUtils.d(TAG, "onBackPressed")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        LogUtils.d(TAG, "onCreate")
        // 修复8.0透明悬浮页面窗口兼容
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            // The orientation fix runs only on API 26 exactly and only for translucent or floating
            // activities, and it happens before super.onCreate.
            if (ActivityHook.isTranslucentOrFloating(this)) {
                ActivityHook.fixOrientation(this)
            }
        }
        super.onCreate(savedInstanceState)
        // Zero for both transition resources means the activity appears with no animation.
        overridePendingTransition(0, 0)
        window?.attributes?.let {
            // With FLAG_NOT_TOUCHABLE the window gets no touch events, so taps reach whatever lies
            // behind it; nothing changes when attributes is null.
            window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            window?.attributes = it
        }
        registerEventBusWithLifecycle(this)
    }

    override fun onDestroy() {
        LogUtils.d(TAG, "onDestroy")
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RemoteProcessInvisibleEvent) {
        // An event with false is ignored, and the isFinishing check keeps a repeated true event
        // from calling finish twice.
        if (event.isInvisible) {
            if (isFinishing) return
            finish()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        LogUtils.d(TAG, "onKeyDown")
        // Super runs but its result is dropped. The returned value comes from
        // WebViewHandlerAction, which gives true when no listener is set, so the key counts as
        // handled. The key methods below work the same way.
        super.onKeyDown(keyCode, event)
        return WebViewHandlerAction.onKeyDown(keyCode, event)
    }

    override fun onKeyLongPress(keyCode: Int, event: KeyEvent?): Boolean {
        LogUtils.d(TAG, "onKeyLongPress")
        super.onKeyLongPress(keyCode, event)
        return WebViewHandlerAction.onKeyLongPress(keyCode, event)
    }

    override fun onKeyMultiple(keyCode: Int, repeatCount: Int, event: KeyEvent?): Boolean {
        LogUtils.d(TAG, "onKeyMultiple")
        super.onKeyMultiple(keyCode, repeatCount, event)
        return WebViewHandlerAction.onKeyMultiple(keyCode, repeatCount, event)
    }

    override fun onKeyShortcut(keyCode: Int, event: KeyEvent?): Boolean {
        LogUtils.d(TAG, "onKeyShortcut")
        super.onKeyShortcut(keyCode, event)
        return WebViewHandlerAction.onKeyShortcut(keyCode, event)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        LogUtils.d(TAG, "onKeyUp")
        super.onKeyUp(keyCode, event)
        return WebViewHandlerAction.onKeyUp(keyCode, event)
    }

    override fun onNewIntent(intent: Intent) {
        LogUtils.d(TAG, "onNewIntent")
        super.onNewIntent(intent)
    }

    override fun onPause() {
        LogUtils.d(TAG, "onPause")
        super.onPause()
    }

    override fun onRestart() {
        LogUtils.d(TAG, "onRestart")
        super.onRestart()
    }

    override fun onResume() {
        LogUtils.d(TAG, "onResume")
        super.onResume()
    }

    override fun onStart() {
        LogUtils.d(TAG, "onStart")
        super.onStart()
    }

    override fun onStop() {
        LogUtils.d(TAG, "onStop")
        super.onStop()
    }

    companion object {
        private const val TAG = "MultiProcessDialogActivity"
    }
}
