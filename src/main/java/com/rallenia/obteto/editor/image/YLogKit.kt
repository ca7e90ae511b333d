package com.rallenia.obteto.editor.image

import android.util.Log

/**
 * Written from its callers (PublishPictureFragment): the editor's log, one tag, debug and info lines.
 */
object YLogKit {
    private const val TAG = "YLogKit"

    fun d(msg: String) {
        Log.d(TAG, msg)
    }

    fun i(msg: String) {
        Log.i(TAG, msg)
    }
}
