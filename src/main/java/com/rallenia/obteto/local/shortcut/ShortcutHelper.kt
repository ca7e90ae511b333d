package com.rallenia.obteto.local.shortcut

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.net.Uri
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.local.HandleShortcutActivity

object ShortcutHelper {

    private const val TAG = "ShortcutHelper"

    const val ID_CLEAN_BOOST = "shortcut_clean_boost"

    /**
     * Carried as the intent's data URI; the receiving activity reads it through getData().
     */
    private const val URI_CLEAN_BOOST = "obteto://shortcut/clean_accelerate"

    fun setupShortcuts(context: Context) {
        // Null when the service isn't available on the device; the method then logs a warning and
        // does nothing.
        val shortcutManager = context
            .getSystemService(ShortcutManager::class.java)
            ?: run {
                com.rallenia.obteto.common.utils.LogUtils.w(TAG, "ShortcutManager is null")
                return
            }
        try {
            val shortcuts = listOf(
                buildCleanBoostShortcut(context)
            )
            // Assigning replaces the whole dynamic list, so any dynamic shortcut not in this list
            // is dropped.
            shortcutManager.dynamicShortcuts = shortcuts
            com.rallenia.obteto.common.utils.LogUtils.i(
                TAG,
                "setDynamicShortcuts success: ${shortcuts.map { it.id }}"
            )
        } catch (err: Exception) {
            // Failures are logged and not rethrown, so callers cannot tell whether publishing
            // worked.
            com.rallenia.obteto.common.utils.LogUtils.e(TAG, "setDynamicShortcuts error: $err")
        }
    }

    /** build cleanBoost shortcut **/
    private fun buildCleanBoostShortcut(context: Context): ShortcutInfo {
        // Shortcut intents must carry an action, hence ACTION_VIEW, while setClass pins the target
        // to this app's activity.
        val intent = Intent(Intent.ACTION_VIEW)
            .setClass(context, HandleShortcutActivity::class.java)
            .setData(Uri.parse(URI_CLEAN_BOOST))
        // The short and long labels use the same string resource.
        return ShortcutInfo.Builder(context, ID_CLEAN_BOOST)
            .setShortLabel(context.getString(R.string.setting_cache_clean_cache))
            .setLongLabel(context.getString(R.string.setting_cache_clean_cache))
            .setIcon(Icon.createWithResource(context, R.mipmap.icon_clean_shortcut))
            .setIntent(intent)
            .build()
    }

    fun disableAllShortcuts(context: Context) {
        val shortcutManager = context.getSystemService(ShortcutManager::class.java) ?: return
        try {
            // 获取当前所有动态快捷方式
            val shortcuts = shortcutManager.dynamicShortcuts
            // 提取 ID
            val ids = shortcuts.map { it.id }
            // An empty list is skipped, so no disable call is made when nothing is registered.
            if (ids.isNotEmpty()) {
                shortcutManager.disableShortcuts(ids)
            }
        } catch (err: Exception) {
            com.rallenia.obteto.common.utils.LogUtils.e(
                TAG,
                "disableAllShortcuts error: $err"
            )
        }
    }
}
