package com.rallenia.obteto.editor.videoclip

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.rallenia.obteto.editor.videoclip.model.VideoEditInfo
import java.io.File

/**
 * The thumbnails of the trim strip, each [itemWidth] wide, added one by one as they are extracted.
 */
class VideoEditAdapter(
    private val context: Context,
    private val itemWidth: Int
) : RecyclerView.Adapter<VideoEditAdapter.EditViewHolder>() {

    private val lists = ArrayList<VideoEditInfo>()

    class EditViewHolder(val img: ImageView) : RecyclerView.ViewHolder(img)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EditViewHolder {
        val img = ImageView(context)
        img.scaleType = ImageView.ScaleType.CENTER_CROP
        img.layoutParams = ViewGroup.LayoutParams(itemWidth, ViewGroup.LayoutParams.MATCH_PARENT)
        return EditViewHolder(img)
    }

    override fun onBindViewHolder(holder: EditViewHolder, position: Int) {
        val path = lists[position].path ?: return
        Glide.with(context).load(File(path)).into(holder.img)
    }

    override fun getItemCount(): Int = lists.size

    fun addItem(info: VideoEditInfo) {
        lists.add(info)
        notifyItemInserted(lists.size - 1)
    }
}
