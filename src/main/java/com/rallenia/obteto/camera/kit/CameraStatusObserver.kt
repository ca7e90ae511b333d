/*
 * Gives an empty implementation of every camera status callback in NodesCameraStatusObserver.
 * Because the class is open, a subclass overrides only the switch, capture, aspect ratio, preview,
 * open, close, error or first-frame events it needs. The class keeps no state between calls.
 */
package com.rallenia.obteto.camera.kit

import com.rallenia.obteto.camera.core.camerabase.BaseCamera
import com.rallenia.obteto.camera.core.camerabase.BaseCamera.AspectRatio
import com.rallenia.obteto.camera.core.camerabase.BaseCamera.CameraInfo
import com.rallenia.obteto.camera.core.nodes.NodesServer
import com.rallenia.obteto.camera.core.nodes.observer.NodesCameraStatusObserver

open class CameraStatusObserver : NodesCameraStatusObserver {

    override fun beforeSwitchCamera() {
    }

    override fun afterSwitchCamera() {
    }

    override fun beforeCaptureFrame() {
    }

    override fun afterCaptureFrame() {
    }

    override fun beforeAspectRatioChanged(
        ratio: AspectRatio, old: AspectRatio
    ) {
    }

    override fun afterAspectRatioChanged(currentRatio: AspectRatio) {
    }

    override fun beforeCameraStartPreview(cameraInfo: CameraInfo?) {
    }

    override fun afterCameraStartPreview() {
    }

    override fun beforeCameraStopPreview() {
    }

    override fun afterCameraStopPreview() {
    }

    override fun onCameraOpenSuccess(camera: BaseCamera?, cameraInfo: CameraInfo?) {
    }

    override fun onCameraClosed() {
    }

    override fun onCameraOpenFailed(openError: String?) {
    }

    override fun onCameraError(cameraError: String?) {
    }

    override fun onFirstFrameAvailable() {
    }

    /**
     * Always returns null, because bindServer below keeps no reference. A subclass that needs the
     * server must override both methods together.
     */
    override fun getNodesServer(): NodesServer? {
        return null
    }

    override fun bindServer(server: NodesServer?) {
    }

}
