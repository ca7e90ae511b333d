package com.rallenia.obteto.common

import android.app.Application

open class YacBaseApplication: Application() {
    companion object {
        /**
         * This is lateinit, so reading it before assignment throws.
         */
        lateinit var context: Application
        var isDebug = true
    }
}
