/*
 * Holds a required image path plus an optional video path, filter and camera strings, along with
 * orientation and a beauty flag; it is not Serializable.
 */
package com.ralvifen.common.event

import com.ralvifen.common.material.FilterDataItem

class TakePictureEvent(val imagePath: String, val videoPath: String?, val deviceOrientation: Int, val filter: FilterDataItem? = null,
                       val isBeautyOn:Boolean, val photoSize:String?,
                       val flashlightStatus: String? = null, val cameraDirection: String? = null)
