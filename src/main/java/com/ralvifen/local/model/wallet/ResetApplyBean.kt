/*
 * Holds one page of apply_list entries with its page number and total count.
 */
package com.ralvifen.local.model.wallet

import androidx.annotation.Keep

@Keep
data class ResetApplyBean(
    val apply_list: List<ApplyList> = emptyList(),
    val page: Int = 0,
    val total: Int = 0
)
