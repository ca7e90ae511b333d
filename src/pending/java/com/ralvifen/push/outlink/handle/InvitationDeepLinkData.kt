/*
 * Carries an invitation code with its source and validity flag; id and name default to empty
 * strings.
 */
package com.ralvifen.push.outlink.handle

import androidx.annotation.Keep

@Keep
data class InvitationDeepLinkData(
    val invitationCode: String,
    val from: Int,
    val valid: Boolean,
    val id: String = "",
    val name: String = ""
)
