/*
 * Wraps exactly one Contact under contact_detail, which has no default and must be supplied.
 */
package com.ralvifen.local.model.wallet

import androidx.annotation.Keep

@Keep
data class ContactDetail(
    val contact_detail: Contact
)
