/*
 * Binds a GIF tile by running the base bind and then loading the file at imageUrl through the base
 * loader, which skips missing files.
 */
package com.rallenia.obteto.local.publish.adapter.holder

import android.view.View
import com.rallenia.obteto.local.publish.model.CopiedImageModel

class GifImageViewHolder(itemView: View, itemHeight: Int) :
    PostPublishBaseViewHolder(itemView, itemHeight) {

    override fun onBindViewHolder(position: Int, imageUrl: String, copiedImageModel: CopiedImageModel?) {
        super.onBindViewHolder(position, imageUrl, copiedImageModel)
        super.loadImage(imageUrl)
    }
}
