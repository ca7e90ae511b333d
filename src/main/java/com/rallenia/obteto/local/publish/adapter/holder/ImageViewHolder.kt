/*
 * Binds a picture tile by loading the local file at imageUrl, then shows the iv_gif badge for any
 * image type other than NORMAL.
 */
package com.rallenia.obteto.local.publish.adapter.holder

import android.view.View
import android.widget.ImageView
import com.rallenia.obteto.R
import com.rallenia.obteto.local.publish.model.CopiedImageModel
import com.rallenia.obteto.local.publish.model.ImageType

class ImageViewHolder(itemView: View, itemHeight: Int) :
    PostPublishBaseViewHolder(itemView, itemHeight) {

    val gif: ImageView = itemView.findViewById(R.id.iv_gif)

    override fun onBindViewHolder(position: Int, imageUrl: String, copiedImageModel: CopiedImageModel?) {
        super.onBindViewHolder(position, imageUrl, copiedImageModel)
        super.loadImage(imageUrl)

        // A null model counts as NORMAL, so the badge stays hidden; GONE rather than INVISIBLE
        // frees the badge's space in the layout.
        val imageType = copiedImageModel?.type ?: ImageType.NORMAL
        val gifVisible = imageType != ImageType.NORMAL
        gif.visibility = if (gifVisible) View.VISIBLE else View.GONE
    }
}
