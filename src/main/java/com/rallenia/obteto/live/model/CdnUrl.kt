/*
 * One push target, holding its rtmp address and an internal-line flag that defaults to true.
 */
package com.rallenia.obteto.live.model

class CdnUrl {
    var rtmpUrl: String = ""
    var isInternalLine: Boolean = true

    override fun toString(): String {
        return "CdnUrl(rtmpUrl='$rtmpUrl', isInternalLine=$isInternalLine)"
    }
}
