/*
 * Pins a home-screen shortcut that opens targetActivity, and skips it when a pinned shortcut with
 * the same id already exists. The caller's targetIntent lambda can adjust the launch Intent before
 * the shortcut is built.
 */
package com.ralvifen.common.utils

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutManager
import android.os.Build
import androidx.core.graphics.drawable.IconCompat
import unnamed.d7
import unnamed.e7

/**
 * Description:创建快捷方式
 */
object ShortcutHelper {

    fun createPinnedShortcuts(
        context: Context,
        shortcutId: String,
        targetActivity: Class<*>,
        name: String,
        iconResId: Int,
        targetIntent: (Intent) -> Unit = {}
    ) {
        var canAdd = true
        // Pinned shortcuts can only be listed through ShortcutManager from API 26; below that
        // level the duplicate check is skipped and canAdd stays true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val shortcutManager = context.getSystemService(ShortcutManager::class.java)
            val shortcuts = shortcutManager.pinnedShortcuts
            for (info in shortcuts) {
                if (shortcutId == info.id) {
                    canAdd = false
                }
            }
        }
        if (canAdd && e7.a(context)) {
            val intentShortcut = Intent(context, targetActivity).apply {
                action = Intent.ACTION_VIEW
                // Runs after the action is set, so the callback can override it.
                targetIntent(this)
            }
            val shortcut = d7.a(context, shortcutId)
                .b(IconCompat.createWithResource(context, iconResId))
                .e(name)
                .c(intentShortcut)
                .a()
            e7.b(context, shortcut, null)
        }
    }
}
