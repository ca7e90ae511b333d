/*
 * Serializable data class for a camera result where imagePath and videoPath may both be null, plus
 * orientation, filter and camera settings.
 */
package com.ralvifen.common.event

import androidx.annotation.Keep
import com.ralvifen.common.material.FilterDataItem
import java.io.Serializable

/**
 * Only deviceOrientation and isBeautyOn have no default and must be passed.
 */
@Keep
data class TakePictureOrVideoEvent(val imagePath: String? = null, val videoPath: String? = null,
                                   val deviceOrientation:Int, val filter: FilterDataItem? = null,
                                   val isBeautyOn:Boolean,
                                   val photoSize:String? = null,
                                   val flashlightStatus: String? = null,
                                   val cameraDirection: String? = null): Serializable
