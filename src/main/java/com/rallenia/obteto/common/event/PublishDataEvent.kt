package com.rallenia.obteto.common.event

import androidx.annotation.Keep
import java.io.Serializable

/**
 * 发布
 */
@Keep
data class PublishDataEvent(val data: PublishData) : Serializable
