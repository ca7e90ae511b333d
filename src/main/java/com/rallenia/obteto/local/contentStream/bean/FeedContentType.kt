/*
 * Integer constants that mark feed content as normal (0) or pushed (1).
 */
package com.rallenia.obteto.local.contentStream.bean

object FeedContentType {
    const val NORMAL = 0
    const val PUSH = 1
}
