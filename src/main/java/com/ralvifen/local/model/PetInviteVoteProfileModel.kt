/*
 * Holds a profile's id, userid, nickname and profile, all declared non-null.
 */
package com.ralvifen.local.model

import androidx.annotation.Keep

@Keep
data class PetInviteVoteProfileModel(
    val id: String,
    val userid: String,
    val nickname: String,
    val profile: String
)
