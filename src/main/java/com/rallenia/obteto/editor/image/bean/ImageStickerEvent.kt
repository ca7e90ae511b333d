/*
 * Bundles an image path with its photo id as one sticker event.
 */
package com.rallenia.obteto.editor.image.bean

import androidx.annotation.Keep

@Keep
class ImageStickerEvent(var imagePath: String, var photoId: String)
