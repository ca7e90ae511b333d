/*
 * Keeps one process-wide Application reference and a debug flag, so code without a Context can
 * reach them.
 */
package com.rallenia.obteto.common

import android.app.Application

open class YacBaseApplication: Application() {
    companion object {
        /**
         * The JvmName renames keep these accessors from clashing with getContext/setContext below.
         * Reading context before it is set throws UninitializedPropertyAccessException.
         */
        @get:JvmName("contextValue")
        @set:JvmName("updateContext")
        lateinit var context: Application

        @set:JvmName("updateDebug")
        var isDebug = true

        @JvmStatic
        fun getContext(): Application = context

        @JvmStatic
        fun setContext(context: Application) {
            this.context = context
        }

        @JvmStatic
        fun setDebug(debug: Boolean) {
            isDebug = debug
        }
    }
}
