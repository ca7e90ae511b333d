/*
 * Decides whether the storage red dot should show and publishes the result as a StateFlow. update
 * runs on a background coroutine. If the last clear time stored in shared preferences is within
 * the configured cooldown, the dot is hidden. Otherwise the dot shows only when free space is
 * below its threshold and app usage is above its threshold. clearAndStartCooldown records the
 * current time and hides the dot at once.
 */
package com.rallenia.obteto.cache

import android.content.Context
import android.content.SharedPreferences
import com.rallenia.obteto.common.utils.LogUtils
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class RedDotRepository(
    private val config: CachePolicyConfig,
    private val storageMonitor: StorageMonitor
) {
    private val TAG = "RedDotRepository"
    private val prefsName = "red_dot_repo"
    private val keyLastClearedMs = "last_cleared_ms"
    private val scope = CoroutineScope(Dispatchers.Default)

    /**
     * The dot starts hidden until an update completes.
     */
    private val _state = MutableStateFlow(RedDotState(false))
    val state: StateFlow<RedDotState> = _state

    private fun prefs(context: Context): SharedPreferences {
        return context.applicationContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
    }

    fun clearAndStartCooldown(context: Context) {
        val now = System.currentTimeMillis()
        // apply() writes the timestamp to disk asynchronously while the in-memory preferences
        // update immediately.
        prefs(context).edit().putLong(keyLastClearedMs, now).apply()
        LogUtils.i(TAG, "clearAndStartCooldown now=$now")
        _state.value = RedDotState(false)
    }

    fun update(context: Context) {
        // Each call launches its own coroutine, so overlapping calls may finish in any order, and
        // the last one to finish sets the state.
        scope.launch {
            val now = System.currentTimeMillis()
            // With no stored time, the default of 0 makes the elapsed time huge, so the first
            // check is never suppressed.
            val last = prefs(context).getLong(keyLastClearedMs, 0L)
            val cooldownMs = TimeUnit.DAYS.toMillis(config.redDotCooldownDays.toLong())
            if (now - last < cooldownMs) {
                LogUtils.i(TAG, "update suppressed by cooldown")
                _state.value = RedDotState(false)
                return@launch
            }
            val free = storageMonitor.getAvailableBytes(context)
            val usage = storageMonitor.calculateAppUsageBytes(context)
            // Both conditions must hold: low free space alone, or high usage alone, keeps the dot
            // hidden.
            val show = free < config.freeSpaceRedDotThresholdBytes && usage > config.appUsageRedDotThresholdBytes
            LogUtils.i(TAG, "update shouldShow=$show free=$free usage=$usage")
            _state.value = RedDotState(show)
        }
    }
}
