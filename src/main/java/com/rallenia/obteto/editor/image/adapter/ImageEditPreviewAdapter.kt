/*
 * Shows thumbnails of the edited items, plus a trailing add tile while the list is below maxSize
 * and canAdd is set. Each bind sets the cell margins and enlarges a selected thumbnail to 48dp
 * with a delete badge. It loads the image path, or else the video path, with Glide. It also wires
 * click, long-click and delete taps to OnItemClickListener. Code throughout treats the add tile as
 * the position equal to the list size.
 */
package com.rallenia.obteto.editor.image.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.rallenia.obteto.common.utils.DensityUtil
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.editor.R
import com.rallenia.obteto.editor.db.EditorCacheInfo
import com.rallenia.obteto.gallery.picker.adapter.BaseRecyItemTouchAdapter
import com.rallenia.obteto.gallery.picker.adapter.BaseRecyItemTouchViewHodler

class ImageEditPreviewAdapter(dataList: List<EditorCacheInfo>) :
    BaseRecyItemTouchAdapter<ImageEditPreviewAdapter.ViewHolder?>(dataList) {

    /**
     * Stays null until setOnItemClickListener runs, so taps before that reach nothing.
     */
    private var onItemClickListener: OnItemClickListener? = null
    var canAdd = true
    /**
     * With 9, the add tile appears only while the list holds 0 to 8 entries.
     */
    var maxSize = 9


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyItemTouchViewHodler {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_image_edit_preview_item, parent, false)
        return ViewHolder(v)
    }


    override fun onBindViewHolder(holder: BaseRecyItemTouchViewHodler, position: Int) {
        holder as ViewHolder
        // Marks the add tile: the slot just past the last item while the list is below maxSize.
        // For example, 3 items with maxSize 9 make position 3 the add tile.
        val flag = dataList.size < maxSize && position == dataList.size
        val layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
        // The first cell gets a 20dp leading margin. The add tile and the cell at maxSize - 1 get
        // a 20dp trailing margin. All other cells use 6dp on both sides.
        if (position == 0) {
            layoutParams.setMargins(DensityUtil.dp2px(20f), 0, DensityUtil.dp2px(6f), 0)
        } else {
            if (!flag && position != maxSize - 1) {
                layoutParams.setMargins(DensityUtil.dp2px(6f), 0, DensityUtil.dp2px(6f), 0)
            } else {
                layoutParams.setMargins(DensityUtil.dp2px(6f), 0, DensityUtil.dp2px(20f), 0)
            }
        }
        var info: EditorCacheInfo? = null
        // The add tile has no data behind it, so info stays null there.
        if (!flag) {
            info = dataList[position] as EditorCacheInfo
        }
        // A selected item loses its trailing margin, unless it sits in the final slot at maxSize -
        // 1.
        if (info != null && info.isSelected && holder.getLayoutPosition() != maxSize - 1) {
            layoutParams.setMargins(
                if (position == 0) DensityUtil.dp2px(20f) else DensityUtil.dp2px(6f),
                0,
                DensityUtil.dp2px(0f),
                0
            )
        }
        holder.itemView.setLayoutParams(layoutParams)
        val relativeLayoutParams =
            holder.imageView?.layoutParams as RelativeLayout.LayoutParams

        if (info != null && info.isSelected) {
            // With a single item the badge stays hidden, so the last item cannot be deleted from
            // here.
            if (dataList.size == 1) {
                holder.deleteView?.makeGone()
            } else {
                holder.deleteView?.makeVisible()
            }
            relativeLayoutParams.width = DensityUtil.dp2px(48f)
            relativeLayoutParams.height = DensityUtil.dp2px(48f)
        } else {
            holder.deleteView?.makeGone()
            relativeLayoutParams.width = DensityUtil.dp2px(36f)
            relativeLayoutParams.height = DensityUtil.dp2px(36f)
        }
        holder.imageView?.layoutParams = relativeLayoutParams
        // The add tile shows a fixed icon with no stroke, while real items get a 1dp stroke.
        if (flag && canAdd) {
            holder.imageView?.setImageResource(R.drawable.ic_image_edit_pic_add)
            holder.imageView?.strokeWidth = 0f
        } else {
            holder.imageView?.let { imageView ->
                if (!info?.imagePath.isNullOrEmpty()) {
                    Glide.with(holder.itemView.context)
                        .load(info?.imagePath)
                        .into(imageView)
                } else {
                    Glide.with(holder.itemView.context)
                        .load(info?.videoPath)
                        .into(imageView)
                }

                imageView.setStrokeWidth(DensityUtil.dp2px(1f).toFloat())
            }
        }

        // Listeners read layoutPosition at tap time rather than the bound position, so they follow
        // moves made after binding.
        holder.deleteView?.setOnClickListener {
            if (onItemClickListener != null) {
                onItemClickListener!!.onItemDeleteClick(holder.layoutPosition)
            }
        }
        holder.imageView?.setOnClickListener {
            // Repeats the add-tile test at tap time, since the holder may have moved since it was
            // bound.
            if (dataList.size < maxSize && holder.layoutPosition == dataList.size) {
                onItemClickListener?.onAddPicClick()
            } else {
                onItemClickListener?.onItemPreviewClick(holder.layoutPosition)
            }
        }

        holder.imageView?.setOnLongClickListener {
            if (!(dataList.size < maxSize && holder.layoutPosition == dataList.size)) {
                // Passes layoutPosition, like the other callbacks.
                onItemClickListener?.onLongClick(holder.layoutPosition)
            }
            // Returning true consumes the long press, even on the add tile where no callback runs.
            true
        }
    }

    override fun getItemCount(): Int {
        // Adds one cell for the add tile: 4 items with maxSize 9 give 5 cells. At 9 items, or when
        // canAdd is false, the count equals the list size.
        if (dataList.size < maxSize && canAdd) {
            return dataList.size + 1
        }
        return dataList.size
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    interface OnItemClickListener {
        fun onItemDeleteClick(position: Int)
        fun onAddPicClick()
        fun onItemPreviewClick(position: Int)
        fun onLongClick(position: Int)
    }

    /**
     * Either view is null if the inflated layout lacks its id, hence the safe calls during
     * binding.
     */
    inner class ViewHolder(itemView: View) : BaseRecyItemTouchViewHodler(itemView) {
        var imageView: ShapeableImageView? = itemView.findViewById(R.id.siv_image_view)
        var deleteView: ImageView? = itemView.findViewById(R.id.iv_pic_delete)
    }
}
