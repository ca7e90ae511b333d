/*
 * A home dialog step that suspends until UpgradeChecker reports a result through its listener. A
 * forced upgrade schedules ForceUpgradeDialog on the UI thread 200 ms later, using whatever
 * activity is current at that moment. Any other result resumes with false.
 */
package com.ralvifen.local.homedialog

import com.ralvifen.common.utils.runOnUiThreadDelay
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import unnamed.ForceUpgradeDialog
import unnamed.HomeDialogInterceptor
import unnamed.UpgradeChecker
import unnamed.UpgradeResult
import utils.AppStateObservable

class ForceUpgradeDialogInterceptor : HomeDialogInterceptor {
    override suspend fun interceptor(): Boolean = suspendCoroutine { continuation ->
        UpgradeChecker.addUpDataListener { _upgrade ->
            when (_upgrade) {
                is UpgradeResult.ForceUpgrade -> {
                    runOnUiThreadDelay({
                        val activity =
                            AppStateObservable.getCurrentActivity()
                        ForceUpgradeDialog(
                            activity,
                            _upgrade.versionName,
                            _upgrade.content,
                            _upgrade.downloadUrl
                        ).show()
                    }, 200)
                    // This resumes before the delayed dialog appears. The true value is what makes
                    // HomeDialogStrategy stop at this interceptor.
                    continuation.resume(true)
                }
                else -> {
                    continuation.resume(false)
                }
            }
        }
    }

    /**
     * There is nothing to tear down. HomeDialogStrategy calls this right after a true result.
     */
    override suspend fun dismiss() {
    }
}
