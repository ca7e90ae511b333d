/*
 * Binds the add-image tile: after the base bind, which does nothing, it shows a fixed drawable
 * through Glide and ignores the image URL and model it is given.
 */
package com.rallenia.obteto.local.publish.adapter.holder

import android.view.View
import com.bumptech.glide.Glide
import com.rallenia.obteto.R
import com.rallenia.obteto.local.publish.model.CopiedImageModel

class AddButtonViewHolder(itemView: View, itemHeight: Int) :
    PostPublishBaseViewHolder(itemView, itemHeight) {

    override fun onBindViewHolder(position: Int, imageUrl: String, copiedImageModel: CopiedImageModel?) {
        super.onBindViewHolder(position, imageUrl, copiedImageModel)
        Glide.with(imageView.context)
            .load(R.drawable.post_publish_add_image)
            .into(imageView)
    }
}
