/*
 * Wraps a single isError flag for the email edit background state.
 */
package com.ralvifen.local.model

import androidx.annotation.Keep

@Keep
data class UpdateEmailEditBg(
    var isError: Boolean
)
