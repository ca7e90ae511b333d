/*
 * Binds one platform row by scaling its icon resource to a 34 dp square bitmap and setting its
 * name from a string resource.
 */
package com.rallenia.obteto.local.view

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import androidx.recyclerview.widget.RecyclerView

import com.rallenia.obteto.databinding.ItemLinkShareItemChildBinding
import com.rallenia.obteto.extend.getDpToPx
import com.rallenia.obteto.local.share.destination.BaseShare

class LinkShareBottomViewHolder(val binding: ItemLinkShareItemChildBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bindView(item: BaseShare?) {
        // decodeResource returns null when the id doesn't decode, including the 0 used for a null
        // item; the method then returns, leaving the row's icon and name as they were.
        val drawable = BitmapFactory.decodeResource(
            binding.root.context.resources, item?.imageShareIconId ?: 0
        ) ?: return
        // Filtering is on (true) for smoother scaling.
        val bitmap = Bitmap.createScaledBitmap(drawable, getDpToPx(34), getDpToPx(34), true)
        binding.ivPlatform.setImageBitmap(bitmap)
        binding.tvPlatform.text = item?.let { itemView.context.getString(it.shareItemName) }
    }
}
