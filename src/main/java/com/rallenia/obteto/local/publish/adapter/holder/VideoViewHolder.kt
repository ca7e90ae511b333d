/*
 * Binds a video tile: it resizes the item and image from the model's aspect through
 * calculateItemDimensions, then loads the local file at imageUrl.
 */
package com.rallenia.obteto.local.publish.adapter.holder

import android.view.View
import com.rallenia.obteto.local.publish.model.CopiedImageModel

class VideoViewHolder(itemView: View, itemHeight: Int) :
    PostPublishBaseViewHolder(itemView, itemHeight) {

    override fun onBindViewHolder(position: Int, imageUrl: String, copiedImageModel: CopiedImageModel?) {
        super.onBindViewHolder(position, imageUrl, copiedImageModel)

        // The Pair holds the width first and the height second.
        val (width, height) = calculateItemDimensions(copiedImageModel)
        setItemSizeBasedOnScale(width, height)
        super.loadImage(imageUrl)
    }
}
