/*
 * Models a typed-data payload as a domain, message, primary type name and type definitions.
 */
package com.ralvifen.local.model.wallet

import androidx.annotation.Keep

@Keep
data class TypedData(
    val domain: Domain = Domain(),
    val message: Message = Message(),
    val primaryType: String = "",
    val types: Types = Types()
)
