/*
 * Holds an image path and a photo id as one mutable event.
 */
package com.ralvifen.editor.image.bean

import androidx.annotation.Keep

@Keep
class ImageStickerEvent constructor(var imagePath: String, var photoId: String)
