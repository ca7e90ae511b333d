/*
 * Adds no behaviour to SimpleCameraKitImpl; the dual mode and nullable base kit pass straight to
 * it.
 */
package com.rallenia.obteto.camera.mode.dual

import com.rallenia.obteto.camera.mode.BaseCameraKit
import com.rallenia.obteto.camera.mode.BaseMode
import com.rallenia.obteto.camera.mode.SimpleCameraKitImpl

class DualCameraKit(view: BaseMode, baseCameraKit: BaseCameraKit?) : SimpleCameraKitImpl(view, baseCameraKit)
