/*
 * Holds the settings for one video clip or compress job, and can only be created through the
 * nested Builder because the constructor is private. The Builder setters ignore out-of-range
 * values and keep the -1 or empty-string defaults. build copies every field across, then rejects a
 * config that has no input path. The quality key is resolved through VideoCompressQulity on every
 * read to get a preset and its target resolution.
 */
package com.rallenia.obteto.common.video

import android.graphics.Bitmap
import com.rallenia.obteto.common.video.VideoClipConfig.ClipMode.CLIP_AND_COMPRESS

class VideoClipConfig private constructor() {
  
  /**
   * -1 means no value was given, because the Builder only stores positive bitrates.
   */
  var targetBitrate = -1
    internal set
  var maxFps = -1
    internal set
  var clipHeight = -1
    internal set
  var clipWidth = -1
    internal set
  var clipX = -1
    internal set
  var clipY = -1
    internal set
  var clipMode = CLIP_AND_COMPRESS
    internal set
  var inputPath = ""
    internal set
  var outputPath = ""
    internal set
  var waterBitmap: Bitmap? = null
    internal set
  /**
   * Unlike the other fields, this has a public setter, so it can still change after build.
   */
  var qulity: String = "middle"
  
  /**
   * This is recomputed on each access, so an unknown key quietly resolves to the middle preset.
   */
  val videoQulity: VideoCompressQulity get() = VideoCompressQulity.get(qulity)
  
  val targetResolution: VideoResolution get() = videoQulity.targetResolution
  
  enum class ClipMode {
    COMPRESS_ONLY, CLIP_NLY, CLIP_AND_COMPRESS
  }
  
  /**
   * Sizes are portrait-oriented: VIDEO_720 is 720 wide and 1280 tall, and VIDEO_DEFAULT uses -1
   * for both.
   */
  enum class VideoResolution(val width: Int, val height: Int) {
    VIDEO_1080(1080, 1920),
    VIDEO_720(720, 1280),
    VIDEO_480(480, 720),
    VIDEO_360(360, 640),
    VIDEO_DEFAULT(-1, -1)
  }
  
  class Builder {
  
    private var targetBitrate = -1
    private var maxFps = -1
    private var clipHeight = -1
    private var clipWidth = -1
    private var clipX = -1
    private var clipY = -1
  
    private var clipMode = CLIP_AND_COMPRESS
    private var inputPath = ""
    private var outputPath = ""
    private var waterBitmap: Bitmap? = null
  
    private var qulity: String = "middle"

    /**
     * Zero or negative bitrates are dropped, so the field stays -1.
     */
    fun targetBitrate(bitrate: Int): Builder {
      if (bitrate > 0) {
        this.targetBitrate = bitrate
      }
      return this
    }
    
    fun maxFps(maxFps: Int): Builder {
      if (maxFps > 0) {
        this.maxFps = maxFps
      }
      return this
    }
    
    /**
     * The clip setters accept zero, unlike bitrate and fps: clipX(0) stores 0, while clipX(-5)
     * leaves -1.
     */
    fun clipHeight(clipHeight: Int): Builder {
      if (clipHeight >= 0) {
        this.clipHeight = clipHeight
      }
      return this
    }
    
    fun clipWidth(clipWidth: Int): Builder {
      if (clipWidth >= 0) {
        this.clipWidth = clipWidth
      }
      return this
    }
    
    fun clipX(clipX: Int): Builder {
      if (clipX >= 0) {
        this.clipX = clipX
      }
      return this
    }
    
    fun clipY(clipY: Int): Builder {
      if (clipY >= 0) {
        this.clipY = clipY
      }
      return this
    }
    
    fun clipMode(clipMode: ClipMode): Builder {
      this.clipMode = clipMode
      return this
    }
    
    /**
     * An empty string is ignored, which leaves the path empty, so build will throw unless a
     * non-empty path was set earlier.
     */
    fun inputPath(inputPath: String): Builder {
      if (inputPath.isNotEmpty()) {
        this.inputPath = inputPath
      }
      return this
    }
    
    fun outputPath(outputPath: String): Builder {
      if (outputPath.isNotEmpty()) {
        this.outputPath = outputPath
      }
      return this
    }
    
    fun waterBitmap(bitmap: Bitmap?): Builder {
      this.waterBitmap = bitmap
      return this
    }

    fun setQulity(q: String): Builder {
      this.qulity = q
      return this
    }
    
    /**
     * Validation runs after the copy, so a failed build discards the config it filled.
     */
    fun build(): VideoClipConfig {
      val config = VideoClipConfig()
      config.waterBitmap = this.waterBitmap
      config.targetBitrate = this.targetBitrate
      config.maxFps = this.maxFps
      config.inputPath = this.inputPath
      config.outputPath = this.outputPath
      config.clipX = this.clipX
      config.clipWidth = this.clipWidth
      config.clipHeight = this.clipHeight
      config.clipY = this.clipY
      config.clipMode = this.clipMode
      config.qulity = this.qulity
    
      // Only the input path is checked; the output path can still be empty and the clip values can
      // still be -1.
      if (config.inputPath.isEmpty()) {
        throw RuntimeException("input path must be not null ")
      }
      return config
    }
    
  }
  
}
