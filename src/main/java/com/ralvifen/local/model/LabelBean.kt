/*
 * Keep-annotated data class pairing a label's id with its display name.
 */
package com.ralvifen.local.model

import androidx.annotation.Keep

@Keep
data class LabelBean(
    val label_id: String,
    val label_name: String,
)
