/*
 * Supplies the shared tile behaviour for the publish grid. Construction makes each tile a square
 * of itemHeight. Subclasses override the empty onBindViewHolder and call loadImage or
 * setItemSizeBasedOnScale, and callers attach the delete action through setDeleteClickListener.
 */
package com.rallenia.obteto.local.publish.adapter.holder

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.image.FileModifiedKey
import com.rallenia.obteto.local.publish.model.CopiedImageModel
import java.io.File

open class PostPublishBaseViewHolder(itemView: View, itemHeight: Int) : RecyclerView.ViewHolder(itemView) {

    val imageView: ImageView = itemView.findViewById(R.id.iv_image)
    val delete: ImageView = itemView.findViewById(R.id.iv_delete)

    init {
        setSquareSize(itemHeight)
    }

    fun setSquareSize(height: Int) {
        // The existing params are changed in place, so itemView must already have layout params
        // when the holder is built, for example from being inflated with a parent.
        itemView.layoutParams.apply {
            this.height = height
            this.width = height
        }
    }

    fun loadImage(url: String) {
        val path = url
        // A missing file returns without touching the ImageView, so no Glide request is made for
        // it.
        if (!File(path).exists())
            return
        Glide.with(imageView.context)
            .load(path)
            .signature(FileModifiedKey(path))
            .into(imageView)
    }

    open fun onBindViewHolder(position: Int, imageUrl: String, copiedImageModel: CopiedImageModel?) {
    }

    fun setDeleteClickListener(listener: View.OnClickListener) {
        delete.setOnClickListener(listener)
    }

    fun setItemSizeBasedOnScale(itemWidth: Int, itemHeight: Int) {
        // Reassigning the params, instead of only mutating them, makes the view request a new
        // layout; the item and its image get the same size.
        itemView.layoutParams = itemView.layoutParams.apply {
            height = itemHeight
            width = itemWidth
        }
        imageView.layoutParams = imageView.layoutParams.apply {
            height = itemHeight
            width = itemWidth
        }
    }
}
