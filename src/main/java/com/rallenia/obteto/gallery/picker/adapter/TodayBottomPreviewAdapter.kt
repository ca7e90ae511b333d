/*
 * Shows the picked photos as a horizontal strip in the picker's bottom bar. Each PhotoInfo in
 * dataList is bound into a rounded image, with an optional delete button and a mask layer. Clicks
 * on the delete button or the image go to a single OnItemClickListener with the holder's current
 * layout position, and the host decides what to do. setSelectedPostion stores one highlighted
 * index and rebinds every item. The item at that index then gets a stroke and hides its mask,
 * while all other items show the mask.
 */
package com.rallenia.obteto.gallery.picker.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.imageview.ShapeableImageView
import com.rallenia.obteto.common.bean.PhotoInfo
import com.rallenia.obteto.common.utils.DensityUtil
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.extend.dpToPx
import com.rallenia.obteto.gallery.R
import com.rallenia.obteto.gallery.picker.global.GlobalConfig

/***
 * describe : 图片选择器底部的图片预览列表
 */
class TodayBottomPreviewAdapter constructor(dataList: MutableList<PhotoInfo>) : BaseRecyItemTouchAdapter<TodayBottomPreviewAdapter.ViewHolder>(dataList) {

    /**
     * Read on each bind. Changing it does not notify the adapter, so the change only appears on
     * items bound after that.
     */
    var showDeleteIcon = true
    private var onItemClickListener: OnItemClickListener? = null
    //当前选中的图片位置
    private var selectedPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            LayoutInflater.from(parent.context).inflate(
                    R.layout.layout_gallery_today_bottom_preview_item, parent, false).let {
                ViewHolder(it)
            }

    /**
     * The holder arrives as the base holder type and is cast to the ViewHolder that
     * onCreateViewHolder builds.
     */
    override fun onBindViewHolder(holder: BaseRecyItemTouchViewHodler, position: Int) {
        holder as ViewHolder
        val info = dataList[position] as PhotoInfo
        info.let {
            //设置左右边距
            val params = (holder.itemView.layoutParams as RecyclerView.LayoutParams).also {
                // The first item gets 12dp on the left and the last item 12dp on the right. Inner
                // sides get 1.5dp each, so neighbours end up 3dp apart. With a single item the
                // position-0 branch wins, so it gets 12dp left and 1.5dp right.
                if (holder.layoutPosition == 0) {
                    it.setMargins(DensityUtil.dp2px(12F), 0, DensityUtil.dp2px(1.5F), 0)
                } else if (holder.layoutPosition == dataList.size - 1) {
                    it.setMargins(DensityUtil.dp2px(1.5F), 0, DensityUtil.dp2px(12F), 0)
                } else {
                    it.setMargins(DensityUtil.dp2px(1.5F), 0, DensityUtil.dp2px(1.5F), 0)
                }
            }

            holder.deleteView?.visibility = if (showDeleteIcon) View.VISIBLE else View.GONE
            holder.itemView.layoutParams = params
            //加载图片

            if (holder.imageView != null)
                // The image is loaded from sourceImagePath through the imageLoader held in the
                // global gallery option.
                GlobalConfig.getGalleryOption().imageLoader.displayImage(holder.itemView.context, it.sourceImagePath, holder.imageView!!)

            // The listeners report holder.layoutPosition at click time instead of the bound
            // position. This keeps clicks pointing at the right item after moves that don't
            // rebind.
            holder.deleteView?.setOnClickListener {
                onItemClickListener?.onItemDeleteClick(holder.layoutPosition)
            }

            //图片点击预览
            holder.imageView?.setOnClickListener {
                onItemClickListener?.onItemPreviewClick(holder.layoutPosition)
            }

            //选中状态的处理
            if (selectedPosition == position) {
                //选中 显示粗描边
                holder.imageView?.strokeWidth = 1.dpToPx.toFloat()
                // Selection compares against the bind position. Because selectedPosition starts at
                // -1, no item is highlighted until setSelectedPostion is called.
                holder.layerView?.let { view ->
                    view.makeGone()
                }
            } else {
                //未选中 显示蒙层
                holder.imageView?.strokeWidth = 0F
                holder.layerView?.let { view ->
                    view.makeVisible()
                }
            }
        }
    }

    /**
     * The views are found once per holder. They are nullable, so a layout missing one of these ids
     * just skips that part through the ?. calls in onBindViewHolder.
     */
    inner class ViewHolder(itemView: View) : BaseRecyItemTouchViewHodler(itemView) {
        var imageView = itemView.findViewById<ShapeableImageView?>(R.id.siv_image_view)
        var deleteView = itemView.findViewById<ImageView?>(R.id.iv_pic_delete)

        //未选中的图片 在列表上显示蒙层
        var layerView = itemView.findViewById<View?>(R.id.view_image_layer)
    }

    override fun getItemCount() = dataList.size

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    /**
     * All items are rebound because the previous selected index isn't kept to refresh only the two
     * affected items. Passing -1 or an index outside the list clears the highlight.
     */
    fun setSelectedPostion(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    /**
     * Both callbacks receive the holder's layout position at the moment of the click.
     */
    interface OnItemClickListener {
        fun onItemDeleteClick(position: Int)

        fun onItemPreviewClick(position: Int)
    }
}
