/*
 * Fast-mode camera kit that runs the parent's beauty toggle and capture, then calls into the
 * optional base kit.
 */
package com.rallenia.obteto.camera.mode.fast

import com.rallenia.obteto.camera.mode.BaseCameraKit
import com.rallenia.obteto.camera.mode.BaseMode
import com.rallenia.obteto.camera.mode.SimpleCameraKitImpl
import com.rallenia.obteto.common.material.FilterDataItem

class FastCameraKit(view: BaseMode, baseCameraKit: BaseCameraKit?) : SimpleCameraKitImpl(view, baseCameraKit) {

    /**
     * Always null, so no filter parameters are supplied.
     */
    fun getFilterParams(): FilterDataItem? = null

    override fun enableBeauty(enable: Boolean) {
        super.enableBeauty(enable)
        // Skipped when baseCameraKit is null.
        baseCameraKit?.discardLiveFrames()
    }

    override fun onTakePicture(captureOneFrame: Boolean) {
        super.onTakePicture(captureOneFrame)
        // Runs after the parent's capture handling, and is skipped without a base kit.
        baseCameraKit?.startLiveRecord()
    }

}
