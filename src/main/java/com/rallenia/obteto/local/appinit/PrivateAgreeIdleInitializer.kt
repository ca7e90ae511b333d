/*
 * After the privacy agreement, in a task flagged to wait for main-thread idle, reports risk data
 * first and then starts the thermal status monitor.
 */
package com.rallenia.obteto.local.appinit

import android.content.Context
import android.os.Build
import androidx.annotation.Keep
import com.rallenia.obteto.startup.AsyncAutoInit
import com.rallenia.obteto.utils.ThermalStatusMonitor
import common.risk.RiskManager

@Keep
class PrivateAgreeIdleInitializer : AsyncAutoInit() {

    override val taskName: String = "task_name_private_agree_idle"

    override val needPrivateAgree: Boolean = true

    override val needMainIdle: Boolean = true

    private fun initThermalStatus(context: Context) {
        // Thermal status from PowerManager exists only from API 29, so older devices skip the
        // monitor.
        if (Build.VERSION.SDK_INT >= 29) {
            ThermalStatusMonitor.onStart(context)
        }
    }

    override fun init(context: Context, params: Map<String, Any>) {
        RiskManager.onReportRisk(context)
        initThermalStatus(context)
    }
}
