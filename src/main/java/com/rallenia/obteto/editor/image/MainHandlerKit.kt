package com.rallenia.obteto.editor.image

import android.os.Handler
import android.os.Looper

/**
 * Written from its callers (PublishPictureFragment): runs a block on the main thread after a delay in ms.
 */
object MainHandlerKit {
    private val mainHandler = Handler(Looper.getMainLooper())

    fun postDelayToMainThread(delayMillis: Long, block: () -> Unit) {
        mainHandler.postDelayed(block, delayMillis)
    }
}
