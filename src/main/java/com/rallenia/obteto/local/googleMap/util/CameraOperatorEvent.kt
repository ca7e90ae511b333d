package com.rallenia.obteto.local.googleMap.util

import com.google.android.gms.maps.CameraUpdate

/**
 * One camera move request; isAnimate defaults to true, callbacks are optional. refreshData false
 * keeps the default idle listener (which reloads map data) from running after this move.
 */
data class CameraOperatorEvent(
    val cameraUpdate: CameraUpdate,
    val isAnimate: Boolean = true,
    val idleNextCallback: (() -> Unit)? = null,
    val idleCallback: (() -> Unit)? = null,
    val refreshData: Boolean = true
)
