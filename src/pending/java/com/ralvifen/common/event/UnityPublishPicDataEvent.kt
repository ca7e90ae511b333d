package com.ralvifen.common.event

import androidx.annotation.Keep

/**
 * description: unity发布事件
 **/

@Keep
data class UnityPublishPicDataEvent(val isFromUnityPublish: Boolean, val titelText: String?, val publishData: PublishData?)
