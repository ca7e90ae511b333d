/*
 * Camera mode whose controller is a DualCameraController built from the given settings, identified
 * by the name "dual_camera".
 */
package com.ralvifen.camera.mode.dual

import com.ralvifen.camera.mode.BaseMode
import unnamed.CameraController
import unnamed.CameraSettings
import unnamed.DualCameraController

/**
 * 双摄模式
 */
class DualMode : BaseMode() {
    override fun createController(settings: CameraSettings): CameraController {
        return DualCameraController(this, settings)
    }

    override fun getModeName() = "dual_camera"

}
