/*
 * Holds a capture's image path, optional video path and camera settings; isBeautyOn and photoSize
 * must always be passed.
 */
package com.rallenia.obteto.common.event

import com.rallenia.obteto.common.material.FilterDataItem

class TakePictureEvent(
    val imagePath: String,
    val videoPath: String?,
    val deviceOrientation: Int,
    val filter: FilterDataItem? = null, val isBeautyOn: Boolean, val photoSize: String?, val flashlightStatus: String? = null, val cameraDirection: String? = null
)
