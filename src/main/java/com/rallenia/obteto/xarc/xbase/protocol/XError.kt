package com.rallenia.obteto.xarc.xbase.protocol

/**
 * Result codes stored in XResult.code; SUCCESS is also the default value of a fresh result.
 */
object XError {
    // Code of success
    const val SUCCESS = 0

    // The target is lost
    const val LOST = 1

    // The request has been intercepted
    const val INTERCEPTED = 2

    // Known error
    const val KNOWN = 100
}
