/*
 * Defines what a camera mode can ask of its camera kit: beauty, capture, camera and aspect-ratio
 * switching, flash, and availability checks. It also declares one callback for each fragment
 * lifecycle step, so a mode can pass its own lifecycle on.
 */
package com.rallenia.obteto.camera.mode

import android.os.Bundle
import android.util.SparseArray
import android.view.View
import com.rallenia.obteto.camera.core.camerabase.BaseCamera

interface ICameraKitProxy {

    fun enableBeauty(enable: Boolean)

    fun onViewCreated(view: View?, savedInstanceState: Bundle?)

    fun onSaveInstanceState(outState: Bundle)

    fun onTakePicture(captureOneFrame: Boolean)

    fun getDefaultBeautyParams(): SparseArray<Float>?

    fun isCameraAvailable(): Boolean

    /**
     * Returns null when no kit is attached.
     */
    fun getCameraKit(): BaseCameraKit?

    fun switchCamera()

    fun switchAspectRatio(aspectRatio: BaseCamera.AspectRatio?)

    fun setFlashMode(flashMode: String)

    fun getAspectRatio(): BaseCamera.AspectRatio?

    fun onHiddenChanged(hidden: Boolean)

    fun onStart()

    fun onCreate(savedInstanceState: Bundle?)

    fun onResume()

    fun onPause()

    fun onStop()

    fun onDetach()

    fun onDestroy()
}
