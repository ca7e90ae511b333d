/*
 * Immutable location record that keeps coordinates and postal code as strings, so they must be
 * parsed before any arithmetic.
 */
package com.ralvifen.local.model

import androidx.annotation.Keep

@Keep
data class UserLocation(
    val city: String,
    val region: String,
    val country: String,
    val latitude: String,
    val longitude: String,
    val postalCode: String,
    val timezone: String,
)
