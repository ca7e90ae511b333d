/*
 * Base TextureView.SurfaceTextureListener whose callbacks do nothing, so subclasses override only
 * the events they need.
 */
package com.ralvifen.common.ui.bean

import android.graphics.SurfaceTexture
import android.view.TextureView

abstract class SimpleTextureListener : TextureView.SurfaceTextureListener {
    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
    }

    /**
     * Per the Android contract, returning false leaves releasing the SurfaceTexture to the app
     * rather than the TextureView.
     */
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        return false
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
    }

}
