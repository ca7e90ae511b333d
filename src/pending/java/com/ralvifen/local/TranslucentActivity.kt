/*
 * Shows a screen with a transparent status bar that runs one permission request and reports the
 * outcome through the shared static resultCallback. onCreate styles the bar and posts the request
 * to run later. Each final permission outcome finishes the activity, and onPause/onResume add
 * another exit path on Oppo devices.
 */
package com.ralvifen.local

import android.os.Build
import android.os.Bundle
import com.ralvifen.common.base.BaseActivity
import com.ralvifen.common.utils.RomUtil
import com.ralvifen.zheli.uitls.IPermissionResultCallback
import com.rallenia.obteto.R
import unnamed.ActionResolver
import unnamed.Api26Compat
import com.gyf.immersionbar.ImmersionBar
import unnamed.PermissionRequester

class TranslucentActivity : BaseActivity() {

    /**
     * Set on the first pause and never cleared, so every later resume counts as a return.
     */
    private var paused = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test)

        // 透明状态栏
        ImmersionBar.with(this).run {
            statusBarColor(R.color.transparent)
            statusBarDarkFont(true)
            init()
        }

        // 仅在 Android 8.0 上执行的兼容处理
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            Api26Compat.fix()
        }

        // Posting makes the request run after onCreate returns, through the decor view's message
        // queue.
        window.decorView.post {
            requestPermission()
        }
    }

    override fun onPause() {
        super.onPause()
        paused = true
    }

    override fun onResume() {
        super.onResume()

        // On Oppo ROMs, any resume after a pause closes the activity without reporting a result.
        if (paused) {
            if (RomUtil.isOppo()) {
                finish()
            }
        }
    }

    fun requestPermission() {
        PermissionRequester.request(this, object : IPermissionResultCallback {
            override fun permissionDenied(neverAskAgain: Boolean) {
                // Reports false before closing; because resultCallback is static and may be null,
                // a caller must set it before starting this activity to receive the outcome.
                resultCallback?.success(false)
                finish()
            }

            override fun settingDialogCallback(isSettingOpened: Boolean, isSettingFinished: Boolean) {
                // Closes only when settings were not opened. If settings were opened, the activity
                // stays until another callback or the Oppo resume check ends it.
                if (!isSettingOpened) {
                    finish()
                }
            }

            override fun hintDialogCallback(isHintShown: Boolean, isHintConfirmed: Boolean) {
            }

            override fun permissionGranted() {
                resultCallback?.success(true)
                finish()
            }
        })
    }

    companion object {
        var resultCallback: ActionResolver? = null
    }
}
