package com.rallenia.obteto.local.googleMap.util

import com.google.android.gms.maps.CameraUpdate

/**
 * One camera move request; isAnimate defaults to true, callbacks are optional.
 */
data class CameraOperatorEvent(
    val cameraUpdate: CameraUpdate,
    val isAnimate: Boolean = true,
    val idleNextCallback: (() -> Unit)? = null,
    val idleCallback: (() -> Unit)? = null
)
