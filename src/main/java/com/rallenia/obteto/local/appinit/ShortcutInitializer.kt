/*
 * Sets up the app's shortcuts through ShortcutHelper as a synchronous startup task whose order
 * position is -1.
 */
package com.rallenia.obteto.local.appinit

import android.content.Context
import com.rallenia.obteto.local.shortcut.ShortcutHelper
import com.rallenia.obteto.startup.SyncAutoInit

class ShortcutInitializer : SyncAutoInit() {

    override fun init(context: Context, params: Map<String, Any>) {
        ShortcutHelper.setupShortcuts(context)
    }

    override fun orderPosition(): Int {
        return -1
    }
}
