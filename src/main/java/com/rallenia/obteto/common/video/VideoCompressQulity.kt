/*
 * Maps a quality key to a preset of frame rate, target resolution and bit-rate coefficient, stored
 * in a shared map that is filled when the companion object initialises.
 */
package com.rallenia.obteto.common.video

import com.rallenia.obteto.common.video.VideoClipConfig.VideoResolution
import com.rallenia.obteto.common.video.VideoClipConfig.VideoResolution.VIDEO_1080
import com.rallenia.obteto.common.video.VideoClipConfig.VideoResolution.VIDEO_480
import com.rallenia.obteto.common.video.VideoClipConfig.VideoResolution.VIDEO_720

data class VideoCompressQulity(
  val frameRate: Int = -1,
  val targetResolution: VideoResolution = VIDEO_720,
  val bitRateCoefficient: Float = 0.25f) {
  
  companion object {
    /**
     * The map is public and mutable, so entries added later change what get returns.
     */
    val qulityConfig: HashMap<String, VideoCompressQulity> = HashMap()
    
    fun get(qulity: String): VideoCompressQulity {
      // Unknown keys return the middle preset: get("ultra") gives 25 fps at VIDEO_720 with
      // coefficient 0.2.
      return qulityConfig.getOrDefault(qulity, qulityConfig["middle"]!!)
    }
    
    init {
      qulityConfig["high"] = VideoCompressQulity(frameRate = 25, targetResolution = VIDEO_1080, bitRateCoefficient = 0.25f)
      // The middle entry must stay present, because get dereferences it with !!.
      qulityConfig["middle"] = VideoCompressQulity(frameRate = 25, targetResolution = VIDEO_720, bitRateCoefficient = 0.2f)
      qulityConfig["low"] = VideoCompressQulity(frameRate = 25, targetResolution = VIDEO_480, bitRateCoefficient = 0.25f)
    }
  }
}
