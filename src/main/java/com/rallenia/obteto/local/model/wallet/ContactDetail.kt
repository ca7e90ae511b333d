/*
 * Wraps a single Contact read from the contact_detail key.
 */
package com.rallenia.obteto.local.model.wallet

import androidx.annotation.Keep

@Keep
data class ContactDetail(
    val contact_detail: Contact,
)
