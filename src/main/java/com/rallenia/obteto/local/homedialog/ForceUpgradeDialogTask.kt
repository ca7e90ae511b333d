/*
 * Checks the app version, and on a forced upgrade schedules ForceUpdateDialog on the top activity
 * after a delay of 200 and resumes with true. Any other upgrade result resumes with false.
 */
package com.rallenia.obteto.local.homedialog

import com.rallenia.obteto.common.utils.runOnUiThreadDelay
import com.rallenia.obteto.update.AppUpdate
import com.rallenia.obteto.update.ForceUpdateDialog
import com.rallenia.obteto.update.Upgrade
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import utils.AppStateObservable

class ForceUpgradeDialogTask : DialogTask {

    override suspend fun execute() : Boolean{
        return suspendCoroutine { continuation ->
            AppUpdate.checkVersion {
                // Resuming a continuation that has already resumed throws IllegalStateException.
                // The catch discards it, so a repeated checkVersion callback is ignored.
                try {
                    when (it) {
                        is Upgrade.ForceUpgrade -> {
                            runOnUiThreadDelay({
                                ForceUpdateDialog(
                                    AppStateObservable.topActivity,
                                    it.title,
                                    it.content,
                                    it.imageUrl
                                ).show()
                            }, 200)
                            // This resumes before the delayed dialog appears, so the caller
                            // carries on while the dialog is still pending.
                            continuation.resume(true)
                        }

                        else -> {
                            continuation.resume(false)
                        }
                    }
                } catch (_: IllegalStateException) {
                }
            }
        }
    }
}
