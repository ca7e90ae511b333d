/*
 * Carries a numeric status and its text; both stay null when absent from JSON.
 */
package com.ralvifen.local.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PaymentStatusEntity(
    @SerializedName("status")
    val status: Int? = null,
    @SerializedName("status_info")
    val statusInfo: String? = null
)
