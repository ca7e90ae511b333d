package com.rallenia.obteto.camera

import androidx.fragment.app.Fragment

import com.rallenia.obteto.camera.mode.CameraFragment
import com.rallenia.obteto.service.camera.ICameraService

/**
 * Camera service entry point; each call returns a new CameraFragment instance.
 */
class CameraServiceImpl: ICameraService {

    private val TAG = "CameraServiceImpl"
    // ICameraService declares these as properties; the tree's functions overrode nothing.
    override val cameraFragment: Fragment
        get() = CameraFragment()

    override val serviceName: String
        get() = "CameraService"

}
