/*
 * Shows a fixed set of five bundled preview images in a RecyclerView, one image per row.
 * onCreateViewHolder inflates the row through view binding, and onBindViewHolder picks the
 * drawable by position and has the holder load it with Glide.
 */
package com.rallenia.obteto.local.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.LayoutOnlyPreviewItemBinding
import com.rallenia.obteto.local.glide.GlideModule

class OnlyPreviewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * getItemCount reads this list, so adding an id here adds a row.
     */
    val images = arrayListOf(R.mipmap.only_preview_1,R.mipmap.only_preview_2,R.mipmap.only_preview_3,R.mipmap.only_preview_4,R.mipmap.only_preview_5)

    override fun getItemCount(): Int {
        return images.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
       var binding = LayoutOnlyPreviewItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return VgViewHolder(binding)
    }

    class VgViewHolder(var binding: LayoutOnlyPreviewItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindData(resource: Int) {

            GlideModule.withContext(binding.root.context).loadResource(resource)
                .into(binding.imagePreView)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns VgViewHolder.
        var vgViewHolder = holder as VgViewHolder
        var resource = images[position]
        vgViewHolder.bindData(resource)
    }




}
