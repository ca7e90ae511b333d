/*
 * GLSurfaceView that requests an OpenGL ES 2.0 context and an RGBA_8888 surface format.
 */
package com.ralvifen.editorkit.core

import android.content.Context
import android.graphics.PixelFormat
import android.opengl.GLSurfaceView
import android.util.AttributeSet

class EKGLSurfaceView @JvmOverloads constructor(context: Context?, attrs: AttributeSet?) : GLSurfaceView(context, attrs) {
    init {
        // GLSurfaceView needs this before setRenderer is called, so it is set in init.
        setEGLContextClientVersion(2)
        holder.setFormat(PixelFormat.RGBA_8888)
    }
}
