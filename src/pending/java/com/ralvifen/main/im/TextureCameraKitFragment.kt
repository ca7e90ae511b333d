/*
 * Shows a full-screen TextureView as the Camera2Provider preview and forwards the lifecycle to the
 * provider. The provider is created in onCreate and bound to the view in onCreateView. It is
 * paused and resumed along with the fragment and released in onDestroy.
 */
package com.ralvifen.main.im

import android.os.Bundle
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.view.ViewGroup

import com.ralvifen.camera.im.Camera2Provider
import com.ralvifen.common.base.BaseFragment

class TextureCameraKitFragment : BaseFragment() {
    /**
     * This is lateinit, so calling getCameraProvider before onCreate throws.
     */
    private lateinit var cameraProvider:Camera2Provider
    var textureView: TextureView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCameraProvider(Camera2Provider(requireActivity()))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is built only once, so a recreated view hierarchy reuses the same TextureView
        // and the preview is bound only the first time.
        if (textureView == null) {
            textureView = TextureView(requireContext()).apply {
                // Both -1 values equal MATCH_PARENT, so the view fills its container.
                layoutParams = ViewGroup.LayoutParams(-1, -1)
                getCameraProvider().setPreviewView(this)
            }
        }
        return textureView
    }

    /**
     * The release happens in onDestroy, not onDestroyView, so the provider outlives view
     * recreation.
     */
    override fun onDestroy() {
        super.onDestroy()
        getCameraProvider().apply {
            release()
        }
    }

    override fun onPause() {
        super.onPause()
        getCameraProvider().apply {
            pause()
        }
    }

    override fun onResume() {
        super.onResume()
        getCameraProvider().apply {
            resume()
        }
    }

    fun getCameraProvider(): Camera2Provider {
        return cameraProvider
    }

    /**
     * A replacement provider is not bound to an existing TextureView. Only a new view binds its
     * preview.
     */
    fun setCameraProvider(cameraProvider: Camera2Provider) {
        this.cameraProvider = cameraProvider
    }
}
