/*
 * Runs a device area check as a home-dialog step, but only after a long enough background gap and
 * not too soon after this instance's last check. The check is callback based, so execute suspends
 * until its continuation is resumed.
 */
package com.rallenia.obteto.local.homedialog

import com.rallenia.obteto.common.utils.SpUtil

import kotlin.coroutines.suspendCoroutine

import utils.SystemDeviceInfoUtils

class AreaBlockDialogTask : DialogTask {
    private var lastCheckTime = 0L
    private val backgroundInterval = 10 * 60 * 1000
    private val lastCheckInterval = 5 * 60 * 1000L

    private fun preBackgroundTime(): Long {
        // A missing or empty stored time becomes 0, so the gap test always passes.
        val time = SpUtil.with().getString("home_page_app_background_time", "").ifEmpty { "0" }
        return time.toLong()
    }

    override suspend fun execute(): Boolean {
        var needSetAreaSwitch = false
        val nowTime = System.currentTimeMillis()
        // Requires more than 10 minutes since the stored background time and more than 5 minutes
        // since the last check; lastCheckTime starts at 0, so the first call passes that second
        // test.
        if (nowTime - preBackgroundTime() > backgroundInterval && nowTime - lastCheckTime > lastCheckInterval) {
            lastCheckTime = nowTime
            // The result is whatever value checkArea resumes the continuation with.
            needSetAreaSwitch = suspendCoroutine { SystemDeviceInfoUtils.checkArea(it) }
        }
        return needSetAreaSwitch
    }
}
