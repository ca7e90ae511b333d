/*
 * Groups the settings for pushing audio to a CDN: a publish switch, encoding values, a mode number
 * and the target URLs.
 */
package com.rallenia.obteto.live.model

class CdnParams {
    var publishToCdn: Boolean = false
    var audioEncodedSampleRate: Int = 0
    var audioEncodedChannelNum: Int = 0
    var audioEncodedKbps: Int = 0
    var audioEncodedCodecType: Int = 0
    var cdnModel: Int = 1
    var urlList: MutableList<CdnUrl> = ArrayList()

    /**
     * Equality ignores every encoding field and compares only the publish switch, the mode, the
     * URL count and the first rtmpUrl with its query cut off. For example, a?x=1 and a?x=2 both
     * reduce to a and match, and two empty lists both give null and match. A non-CdnParams
     * argument falls back to the identity check.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is CdnParams) {
            return super.equals(other)
        }
        return publishToCdn == other.publishToCdn &&
                cdnModel == other.cdnModel &&
                urlList.size == other.urlList.size &&
                // rtmp url 判断
                urlList.firstOrNull()?.rtmpUrl?.substringBefore("?") ==
                other.urlList.firstOrNull()?.rtmpUrl?.substringBefore("?")
    }

    override fun toString(): String {
        return "CdnParams(publishToCdn=$publishToCdn, audioEncodedSampleRate=$audioEncodedSampleRate, audioEncodedChannelNum=$audioEncodedChannelNum, audioEncodedKbps=$audioEncodedKbps, audioEncodedCodecType=$audioEncodedCodecType, cdnModel=$cdnModel, urlList=$urlList)"
    }


}
