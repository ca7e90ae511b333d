/*
 * Wraps one PublishData; serializing this also serializes it, except its transient JSON field.
 */
package com.ralvifen.common.event

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class PublishDataEvent(val data: PublishData) : Serializable
