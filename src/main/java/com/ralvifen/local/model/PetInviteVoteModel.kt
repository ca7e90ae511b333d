/*
 * Splits profiles into a not_agree list and an agree list.
 */
package com.ralvifen.local.model

import androidx.annotation.Keep

@Keep
data class PetInviteVoteModel(
    val not_agree: List<PetInviteVoteProfileModel>,
    val agree: List<PetInviteVoteProfileModel>
)
