/*
 * Holds the settings for a video clip or compress job. Outside this module the properties are
 * read-only, so values come from Builder, which copies its own fields into a new config in
 * build(). The Builder setters ignore negative or empty arguments, so -1 and "" remain the "not
 * set" markers. The quality name is resolved through VideoCompressQulity into a preset and its
 * target resolution.
 */
package com.ralvifen.common.video

import android.graphics.Bitmap

class VideoClipConfig {
    var clipMode: ClipMode = ClipMode.CLIP_AND_COMPRESS
        internal set
    /**
     * -1 means no bitrate was given; Builder replaces it only with a positive value.
     */
    var targetBitrate: Int = -1
        internal set
    var maxFps: Int = -1
        internal set
    /**
     * The crop values stay -1 unless Builder received zero or more for them.
     */
    var clipX = -1
        internal set
    var clipY = -1
        internal set
    var clipWidth = -1
        internal set
    var clipHeight = -1
        internal set
    var inputPath = ""
        internal set
    var outputPath = ""
        internal set
    var waterBitmap: Bitmap? = null
        internal set
    /**
     * Unlike the other properties this one has a public setter, so it can change after build();
     * names other than high, middle or low resolve to the middle preset.
     */
    var qulity: String = "middle"


    /**
     * For example, "low" gives VIDEO_480 (480 by 720), and an unknown name gives VIDEO_720.
     */
    fun getTargetResolution(): VideoResolution {
        return getVideoQulity().targetResolution
    }

    fun getVideoQulity(): VideoCompressQulity {
        return VideoCompressQulity.get(qulity)
    }


    class Builder {

        private var clipMode: ClipMode = ClipMode.CLIP_AND_COMPRESS
        private var targetBitrate: Int = -1
        private var maxFps: Int = -1
        private var clipX = -1
        private var clipY = -1
        private var clipWidth = -1
        private var clipHeight = -1
        private var inputPath = ""
        private var outputPath = ""
        private var waterBitmap: Bitmap? = null
        private var qulity: String = "middle"


        /**
         * Copies every builder field into a fresh config, then checks inputPath, so an empty input
         * fails here and not in inputPath().
         */
        fun build(): VideoClipConfig {
            val config = VideoClipConfig()
            config.targetBitrate = this.targetBitrate
            config.maxFps = this.maxFps
            config.inputPath = this.inputPath
            config.outputPath = this.outputPath
            config.clipX = this.clipX
            config.clipWidth = this.clipWidth
            config.clipHeight = this.clipHeight
            config.clipY = this.clipY
            config.clipMode = this.clipMode
            config.waterBitmap = this.waterBitmap
            config.qulity = qulity
            // inputPath() drops empty strings, so this throws whenever it was never given a
            // non-empty path.
            if (config.inputPath.isEmpty()) {
                throw  RuntimeException("input path must be not null ")
            }
            return config
        }


        fun clipHeight(clipHeight: Int): Builder {
            // Negative values are ignored and keep the previous value (initially -1); zero is
            // accepted.
            if (clipHeight >= 0) {
                this.clipHeight = clipHeight
            }
            return this
        }

        fun clipMode(clipMode: ClipMode): Builder {
            this.clipMode = clipMode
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

        fun inputPath(inputPath: String): Builder {
            if (inputPath.isNotEmpty()) {
                this.inputPath = inputPath
            }
            return this
        }

        fun maxFps(maxFps: Int): Builder {
            // Only positive values apply, while the crop setters also accept zero.
            if (maxFps > 0) {
                this.maxFps = maxFps
            }
            return this
        }

        fun outputPath(outputPath: String): Builder {
            if (outputPath.isNotEmpty()) {
                this.outputPath = outputPath
            }
            return this
        }

        /**
         * Any string is stored without checks; unknown names fall back to middle only when read.
         */
        fun setQulity(q: String): Builder {
            this.qulity = q
            return this
        }

        fun targetBitrate(targetBitrate: Int): Builder {
            if (targetBitrate > 0) {
                this.targetBitrate = targetBitrate
            }
            return this
        }

        /**
         * Passing null clears a bitmap set earlier.
         */
        fun waterBitmap(bitmap: Bitmap?): Builder {
            this.waterBitmap = bitmap
            return this
        }

    }


    /**
     * Sizes are in portrait order: VIDEO_720 is 720 wide by 1280 high.
     */
    enum class VideoResolution(val width: Int, val height: Int) {
        VIDEO_1080(1080, 1920),
        VIDEO_720(720, 1280),
        VIDEO_480(480, 720),
        VIDEO_360(360, 640),
        //default -1*-1
        VIDEO_DEFAULT(-1, -1)
    }

    enum class ClipMode {
        //只压缩
        COMPRESS_ONLY,
        //只剪切
        CLIP_NLY,
        //剪切并压缩
        CLIP_AND_COMPRESS
    }


}
