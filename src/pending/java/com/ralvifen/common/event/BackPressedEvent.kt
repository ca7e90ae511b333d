/*
 * Empty marker class: an instance carries nothing beyond its type.
 */
package com.ralvifen.common.event

import androidx.annotation.Keep

@Keep
class BackPressedEvent {
}
