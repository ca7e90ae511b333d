/*
 * Mutable per-user audio sample with optional spectrum data.
 */
package com.rallenia.obteto.live.model

class VolumeInfo {
    var userId: String? = null
    var volume = 0
    var vad = 0
    var pitch = 0f
    var spectrumData: FloatArray? = null
}
