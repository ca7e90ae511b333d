/*
 * Pairs a preview item with its position and a deleted flag.
 */
package com.ralvifen.local.model

import com.rallenia.obteto.common.ThumbnailPreviewModel

class ImageInfoBean(var item: ThumbnailPreviewModel, var position: Int, var deleted: Boolean=false)
