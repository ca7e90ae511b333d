/*
 * Keeps one shared background HandlerThread behind a singleton. init starts the thread once, and
 * createHandler returns Handlers that post to its looper. release quits the thread and clears the
 * field, so a later init can start a new one.
 */
package com.ralvifen.editorkit.core.gl.render

import android.os.Handler
import android.os.HandlerThread

import androidx.annotation.Keep

import com.ralvifen.editorkit.core.util.EditorLogUtils

/**
 * GL线程
 */
@Keep
class GLRenderEngine private constructor() {

    private var glThread: HandlerThread? = null

    @Synchronized
    fun createHandler(): Handler {
        // Throws NullPointerException if called before init or after release.
        return Handler(glThread!!.looper)
    }

    @Synchronized
    fun init() {
        if (glThread == null) {
            glThread = HandlerThread("GpuImage2")
            glThread?.start()
            if (EditorLogUtils.logEnable) {
                EditorLogUtils.v("rtk", "GLRenderEngine init")
            }
        }
    }

    @Synchronized
    fun release() {
        // quitSafely lets messages that are already due finish, and it drops any delayed ones.
        glThread?.quitSafely()
        glThread = null
        if (EditorLogUtils.logEnable) {
            EditorLogUtils.v("rtk", "GLRenderEngine release ")
        }
    }

    @Keep
    companion object {
        @Keep
        @JvmStatic
        val instance = GLRenderEngine()
    }
}
