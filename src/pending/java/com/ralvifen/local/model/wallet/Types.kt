/*
 * Keep-annotated data class grouping four typed lists, each defaulting to empty when built through
 * its constructor.
 */
package com.ralvifen.local.model.wallet

import androidx.annotation.Keep

@Keep
data class Types(
    val AlternateOwner: List<AlternateOwnerX> = listOf(),
    val CreateDIDParam: List<CreateDIDParam> = listOf(),
    val EIP712Domain: List<EIP712Domain> = listOf(),
    val InitData: List<InitDataX> = listOf()
)
