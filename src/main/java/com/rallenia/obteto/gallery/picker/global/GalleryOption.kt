/*
 * Carries the picker settings: maximum selection count, image loader and grid column count, which
 * default to 3, a Glide-based loader and 4. The setters are private, so values change only through
 * Builder, which edits a single instance and hands that same instance back from build.
 */
package com.rallenia.obteto.gallery.picker.global

import androidx.annotation.IntRange

import com.rallenia.obteto.gallery.picker.imageLoader.GlideImageLoader
import com.rallenia.obteto.gallery.picker.imageLoader.ImageLoader

/**
 * Des: 全局配置类
 *
 */
class GalleryOption {

                            /**
                             * The range is a lint hint only; nothing here rejects values outside 1
                             * to 10 at runtime.
                             */
                            @IntRange(from = 1, to = 10)
    var selectMaxSize: Int = 3     // 最大选择数
        private set

    var imageLoader: ImageLoader = GlideImageLoader()   // 图片加载器
        private set

    var columnCount = 4                    // 列表展示列数
        private set

    class Builder {

        private val galleryOption = GalleryOption()

        fun selectMaxSize(@IntRange(from = 1, to = 10) selectMaxSize: Int): Builder {
            this.galleryOption.selectMaxSize = selectMaxSize
            return this
        }

        fun imageLoader(imageLoader: ImageLoader): Builder {
            this.galleryOption.imageLoader = imageLoader
            return this
        }

        fun columnCount(count: Int): Builder {
            this.galleryOption.columnCount = count
            return this
        }

        fun build(): GalleryOption {
            return this.galleryOption
        }
    }

}
