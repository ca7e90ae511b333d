/*
 * Integer codes for stream item kinds: post, boops, tags and video.
 */
package com.rallenia.obteto.local.contentStream

object StreamConst {
    const val MT_POST = 100

    const val MT_BOOPS = 101

    const val MT_TAGS = 102

    const val MT_VIDEO = 103
}
