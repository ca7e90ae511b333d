/*
 * A singleton that picks which home-screen dialog to show for three triggers: a background change,
 * a dialog request and the loading screen hiding. Each trigger has its own ordered interceptor
 * list built in init. runInterceptors launches a coroutine that asks each interceptor in turn and
 * stops at the first one that returns true. displayMode is the shared gate: once it is 1, all
 * three triggers return early. The loading-hide path sets it to 2 instead, which leaves later
 * triggers open.
 */
package com.ralvifen.local.homedialog

import com.ralvifen.common.utils.LogUtils
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.CoroutineDispatchers2
import unnamed.HomeDialogInterceptor
import unnamed.LanguageDialogInterceptor
import unnamed.LoadingForceUpgradeDialogInterceptor
import unnamed.UnLoadingNoticeDialogInterceptor

object HomeDialogStrategy {

    /**
     * The same two instances are shared with backgroundInterceptors, so both triggers reach the
     * same interceptor objects.
     */
    @JvmField
    val dialogInterceptors = mutableListOf<HomeDialogInterceptor>()
    @JvmField
    val loadingHideInterceptors = mutableListOf<HomeDialogInterceptor>()
    @JvmField
    val backgroundInterceptors = mutableListOf<HomeDialogInterceptor>()
    // Set once an interceptor has shown a dialog; mode 1 stops further interceptor runs
    @JvmField
    var displayMode = 0

    /**
     * The order of the add calls is the order in which interceptors are asked, so an earlier one
     * that returns true keeps later ones from running.
     */
    init {
        val unLoadingNoticeInterceptor = UnLoadingNoticeDialogInterceptor()
        val forceUpgradeInterceptor = ForceUpgradeDialogInterceptor()
        val unForceUpgradeInterceptor = UnForceUpgradeDialogInterceptor()
        val loadingForcUpgradeInterceptor = LoadingForceUpgradeDialogInterceptor()
        val loadingNoticeInterceptor = NotificationDialogInterceptor()
        val loadingLanguageInterceptor = LanguageDialogInterceptor()

        dialogInterceptors.also {
            it.add(unLoadingNoticeInterceptor)
            it.add(forceUpgradeInterceptor)
        }

        loadingHideInterceptors.also {
            it.add(loadingForcUpgradeInterceptor)
            it.add(loadingNoticeInterceptor)
            it.add(loadingLanguageInterceptor)
            // The unforced-upgrade check is asked last, after the loading and language checks.
            it.add(unForceUpgradeInterceptor)
        }

        backgroundInterceptors.also {
            it.add(unLoadingNoticeInterceptor)
            it.add(forceUpgradeInterceptor)
        }
    }

    @JvmStatic
    fun setDisplayMode(mode: Int) {
        displayMode = mode
    }

    fun onBackgroundChanged() {
        if (displayMode == 1) {
            return
        }
        runInterceptors(
            backgroundInterceptors,
            "handleBackgroundChangedInterceptor"
        )
    }

    fun onDialogRequested() {
        if (displayMode == 1) {
            return
        }
        runInterceptors(dialogInterceptors, "handleDialogInterceptor")
    }

    fun onLoadingHide() {
        if (displayMode == 1) {
            return
        }
        runInterceptors(loadingHideInterceptors, "handleLoadingHideDialogInterceptor")
    }

    // Runs the interceptors in order until one of them shows its dialog
    fun runInterceptors(targetCheck: List<HomeDialogInterceptor>, method: String) {
        // Each call gets its own new scope with no parent job, so separate runs are neither tied
        // together nor cancelled together.
        CoroutineScope(CoroutineDispatchers2.dispatcher() + HomeDialogExceptionHandler()).launch {
            // find suspends on each interceptor in order. Interceptors after the first true result
            // are never called, and the found value itself is discarded.
            targetCheck.find { it ->
                val result = it.interceptor()
                LogUtils.d(
                    "DialogInterceptor",
                    "HomeDialogStrategy ===> $method() called with:it: $it, result = $result"
                )
                var interceptorHandled = false
                if (result) {
                    interceptorHandled = true
                    // For example, a true result during onLoadingHide sets mode 2, so later
                    // triggers still run. A true result from the other two triggers sets mode 1
                    // and blocks every later trigger.
                    setDisplayMode(
                        if (method == "handleLoadingHideDialogInterceptor") 2
                        else 1
                    )
                    it.dismiss()
                }
                interceptorHandled
            }
        }
    }

    /**
     * An exception thrown by an interceptor ends that run, skipping the remaining interceptors,
     * and this handler only prints its stack trace.
     */
    class HomeDialogExceptionHandler: AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }

    }
}
