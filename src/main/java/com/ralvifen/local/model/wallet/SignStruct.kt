/*
 * Pairs a signature string with a typed_data JSON object, both empty by default.
 */
package com.ralvifen.local.model.wallet

import androidx.annotation.Keep
import org.json.JSONObject

@Keep
data class SignStruct(
    val sign: String = "",
    val typed_data: JSONObject = JSONObject()
)
