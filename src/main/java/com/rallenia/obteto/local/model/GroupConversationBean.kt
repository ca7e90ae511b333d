package com.rallenia.obteto.local.model

/**
 * Effective-scope levels stored as plain ints, compared by value.
 */
const val EFFECTIVE_SCOPE_DEFAULT = 0
const val EFFECTIVE_SCOPE_SIGNAL_CHAT = 1
const val EFFECTIVE_SCOPE_ALL = 2
