/*
 * Wraps one virtualProfile string in an immutable value object.
 */
package com.ralvifen.local.unity.bean

data class VirtulImgEditSuccessNotification(
    val virtualProfile: String
)
