/*
 * Applies camera events to a MapWrapper, either at once or animated, and runs the event's
 * follow-up callbacks when the move ends. operatorMapCamera chooses the path from isAnimate, and
 * both paths end in exeCameraMoveIdle. Separately, the class listens to the map's own move-start
 * and idle events, so that the default listener also fires after moves caused by user gestures.
 */
package com.rallenia.obteto.local.googleMap.util

import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.GoogleMap

import utils.MainThreadHandler

class MapCameraOperator(
    val mapWrapper: MapWrapper,
    private val onDefaultCameraIdleListener: (() -> Unit)? = null,
) : GoogleMap.OnCameraIdleListener, GoogleMap.OnCameraMoveStartedListener {
    private var cameraMoveReason: Int = 0

    val TAG: String = "MapTabFragment"
    private var lastCameraEvent: CameraOperatorEvent? = null

    init {
        mapWrapper.addOnCameraIdleListener(this)
        mapWrapper.addOnCameraMoveStartedListener(this)
    }

    private fun createCameraUpdate(cameraEvent: CameraOperatorEvent): CameraUpdate {
        return cameraEvent.cameraUpdate
    }

    fun moveCamera(cameraEvent: CameraOperatorEvent) {
        lastCameraEvent = cameraEvent
        val cameraUpdate = createCameraUpdate(cameraEvent)
        mapWrapper.moveCamera(cameraUpdate)
        // moveCamera is instant, so the follow-up runs right away in the same call.
        exeCameraMoveIdle(cameraEvent)
    }

    fun animCamera(cameraEvent: CameraOperatorEvent) {
        lastCameraEvent = cameraEvent
        val cameraUpdate = createCameraUpdate(cameraEvent)
        mapWrapper.animateCamera(
            cameraUpdate,
            object : GoogleMap.CancelableCallback {
                override fun onFinish() {
                    exeCameraMoveIdle(cameraEvent)
                }

                override fun onCancel() {
                    // A cancelled animation still runs the follow-up, but it is posted to the main
                    // thread rather than called directly as in onFinish.
                    MainThreadHandler.instance.postToMainThread {
                        exeCameraMoveIdle(cameraEvent)
                    }
                }
            }
        )
    }

    fun operatorMapCamera(cameraEvent: CameraOperatorEvent) {
        if (cameraEvent.isAnimate) {
            animCamera(cameraEvent)
        } else {
            moveCamera(cameraEvent)
        }
    }

    override fun onCameraIdle() {
        // 只对用户手势引起的移动回调
        if (cameraMoveReason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
            onDefaultCameraIdleListener?.invoke()
        }
    }

    override fun onCameraMoveStarted(reason: Int) {
        // The stored reason decides whether the next onCameraIdle forwards to the default
        // listener.
        cameraMoveReason = reason
    }

    /**
     * When idleNextCallback is set, it runs alone and both idleCallback and the refresh are
     * skipped. Otherwise idleCallback runs first, then the default listener, but only if the event
     * asks for refreshData and the wrapper is not ignoring camera position.
     */
    fun exeCameraMoveIdle(cameraEvent: CameraOperatorEvent) {
        if (cameraEvent.idleNextCallback != null) {
            cameraEvent.idleNextCallback.invoke()
            return
        }
        cameraEvent.idleCallback?.invoke()
        if (cameraEvent.refreshData && !mapWrapper.isIgnoreCameraPosition) onDefaultCameraIdleListener?.invoke()
    }
}
