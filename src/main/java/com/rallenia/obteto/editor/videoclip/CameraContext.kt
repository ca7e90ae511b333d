package com.rallenia.obteto.editor.videoclip

import android.content.Context

/**
 * Written from its callers (VideoTrimActivity): the editing kit's context, set when a trim screen opens and
 * released when it closes.
 */
object CameraContext {
    var context: Context? = null
        private set

    fun init(context: Context) {
        this.context = context.applicationContext
    }

    fun onDestroy() {
        context = null
    }
}
