/*
 * Event asking the camera preview to close, with an optional message.
 */
package com.rallenia.obteto.gallery.picker.event

data class FinishCameraEvent(val message: String? = null)
