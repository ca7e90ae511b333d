/*
 * Plain holder for a user's place and time zone, with every value kept as text.
 */
package com.rallenia.obteto.local.model

import androidx.annotation.Keep

@Keep
data class UserLocation(
    val city: String,
    val region: String,
    val country: String,
    val latitude: String,
    val longitude: String,
    val postalCode: String,
    val timezone: String
)
