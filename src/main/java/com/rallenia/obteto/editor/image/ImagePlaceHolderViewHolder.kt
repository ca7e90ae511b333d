/*
 * Empty, deprecated RecyclerView view holder that only wraps its item view.
 */
package com.rallenia.obteto.editor.image

import android.view.View
import androidx.recyclerview.widget.RecyclerView

@Deprecated("Deprecated")
class ImagePlaceHolderViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

}
