package com.rallenia.obteto.local.chat.conversation.extension

import android.content.Context
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Holds the input extension modules and the app key they were set up with.
 */
class RongExtensionManager private constructor() {
    var appKey: String? = null
        private set

    val extensionModules: MutableList<IExtensionModule> = CopyOnWriteArrayList()

    companion object {
        @JvmStatic
        val instance = RongExtensionManager()

        /**
         * Keeps the app key and sets up each registered module with it.
         */
        @JvmStatic
        fun init(context: Context, appKey: String?) {
            instance.appKey = appKey
            for (module in instance.extensionModules) {
                module.onInit(context, appKey)
            }
        }
    }
}
