/*
 * Hosts a full-size TextureView fed by Camera2Provider and ties the camera to the fragment
 * lifecycle. The provider is created in onCreate, so it exists before onCreateView hands it the
 * texture. The camera is opened in onResume, closed in onPause and released in onDestroy.
 */
package com.rallenia.obteto.main.im

import android.os.Bundle
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.view.ViewGroup

import com.rallenia.obteto.camera.im.Camera2Provider
import com.rallenia.obteto.common.base.BaseFragment

class TextureCameraKitFragment : BaseFragment() {

    var textureView: TextureView? = null
    lateinit var cameraProvider: Camera2Provider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        cameraProvider = Camera2Provider(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is built and bound to the provider once per fragment instance, and later
        // onCreateView calls return that same TextureView.
        if (textureView == null) {
            textureView = TextureView(requireContext())
            textureView?.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            textureView?.let { cameraProvider.initTexture(it) }
        }
        return textureView
    }

    override fun onDestroy() {
        super.onDestroy()
        cameraProvider.release()
    }

    override fun onPause() {
        super.onPause()
        cameraProvider.closeCamera()
    }

    override fun onResume() {
        super.onResume()
        cameraProvider.openCamera()
    }
}
