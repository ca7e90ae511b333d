/*
 * Wraps the order_id from a JSON reply, and is null when the key is absent.
 */
package com.ralvifen.local.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class RechargeOrderEntity(
    @SerializedName("order_id")
    val orderId: String? = null
)
