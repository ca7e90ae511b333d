package com.rallenia.obteto.local.glide

/**
 * Holds one URL string; as a data class, two instances are equal when their URLs match.
 */
data class EphemeralUrl(val url: String)
