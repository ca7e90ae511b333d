/*
 * Opens a preview when a cell of the nine-grid image view is tapped, passing the post item and the
 * tapped entry's url to the fragment.
 */
package com.rallenia.obteto.local.contentStream.fragment

import android.view.View
import android.widget.ImageView

import com.rallenia.obteto.local.contentStream.bean.FeedStreamBean
import com.rallenia.obteto.local.widget.GridImageBean
import com.rallenia.obteto.local.widget.NineGridImageView

class ImageItemClickListener(
    private val imageList: List<GridImageBean>,
    private val fragment: FeedDetailsFragment,
    private val item: FeedStreamBean
) : NineGridImageView.OnItemClickListener {

    override fun onItemClick(view: View, position: Int) {
        // Entries of type 1 count as video and get no ImageView. For any other type the tapped
        // view is cast to ImageView, and that cast throws if the view is some other kind of View.
        val isVideo = imageList[position].type == 1
        fragment.goPreviewImage(item, imageList[position].url, if (isVideo) null else view as ImageView)
    }
}
