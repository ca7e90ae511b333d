/*
 * Bundles a list of Paper records with a total kept as a string, made parcelable through
 * Parcelize.
 */
package com.rallenia.obteto.common.bean

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class PaperWrapper(
        val records: List<Paper>,
        val total: String
) : Parcelable
