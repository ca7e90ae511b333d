/*
 * Camera mode tagged "dual_camera" that wraps itself and the given kit in a DualCameraKit proxy.
 */
package com.rallenia.obteto.camera.mode.dual

import com.rallenia.obteto.camera.mode.BaseCameraKit
import com.rallenia.obteto.camera.mode.BaseMode
import com.rallenia.obteto.camera.mode.ICameraKitProxy

class DualMode : BaseMode() {

    /**
     * Each call builds a new proxy.
     */
    override fun instanceCameraProxy(cameraKit: BaseCameraKit?): ICameraKitProxy = DualCameraKit(this, cameraKit)
    override fun type() = "dual_camera"

}
