package com.rallenia.obteto.local.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.rallenia.obteto.R
import com.rallenia.obteto.local.unity.bean.VirtualIDHeadProColorSelectItem

/**
 * @Description: 生成虚拟ID写真 - 颜色选择适配器
 */
class VirtualIDHeadPorColorSelectAdapter :
    RecyclerView.Adapter<VirtualIDHeadPorColorSelectAdapter.ColorSelectViewHodler>() {
    /**
     * Index of the highlighted row. It starts at 0, so the first color shows as selected before
     * any click.
     */
    var selPosition = 0
    var mDataList = mutableListOf<VirtualIDHeadProColorSelectItem>()
    var temp = -1
    override fun onBindViewHolder(holder: ColorSelectViewHodler, position: Int) {
        holder?.let {
            holder.setColor(mDataList[position].color,mDataList[position].colorImage)
            holder.setSelect(holder.layoutPosition == selPosition)

            // Only this one color gets a light gray outline. Every other item gets a transparent
            // stroke, set on every bind so the outline never carries over.
            if (mDataList[position].color == R.color.color_virtual_head_por_select_8){
                holder.mbItem.strokeColor =  ColorStateList.valueOf(ContextCompat.getColor(holder.mbItem.context, R.color.color_gray_light))
            }else{
                holder.mbItem.strokeColor =  ColorStateList.valueOf(ContextCompat.getColor(holder.mbItem.context, R.color.transparent))

            }

            it.itemView.setOnClickListener {
                // The clicked row is redrawn here directly and is not rebound. Only the previously
                // selected row is refreshed through notifyItemChanged.
                holder.setSelect(true)
                temp = selPosition
                selPosition = holder.layoutPosition
                // This skips the refresh when the old selection lies past the end of the current
                // list.
                if (temp < mDataList.size) {
                    notifyItemChanged(temp)
                }
                // This reports the position captured when the row was bound.
                onItemClickListener?.onItemClick(position)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ColorSelectViewHodler {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_virtual_head_por_color_select,
            parent, false
        )
        return ColorSelectViewHodler(view)
    }


    override fun getItemCount(): Int {
        return mDataList.size
    }

    /**
     * Each position has its own view type, so holders are never shared between two rows.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    class ColorSelectViewHodler(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var mbItemBg: MaterialButton = itemView.findViewById(R.id.mbColorSelectTabItemBg)
        var mbItem: MaterialButton = itemView.findViewById(R.id.mbColorSelectTabItem)

        fun setColor(color: Int,colorImage:Int) {
            // -1 marks a missing value. With both missing, the button keeps whatever look it
            // already has. A color tint takes precedence. Otherwise the tint is cleared so the
            // drawable shows without being recolored.
            if (color==-1&&colorImage==-1){
                return
            }
            if (color!=-1){
                mbItem.backgroundTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(itemView.context, color))

            }else{
                mbItem.backgroundTintList =null
                mbItem.setBackgroundResource(colorImage)
            }

        }

        /**
         * The selected item grows from the 24 size to the 28 size and shows the mbItemBg button
         * behind it. Unselected items hide mbItemBg.
         */
        fun setSelect(isSelect: Boolean) {
            val layoutParams = mbItem.layoutParams
            if (isSelect) {
                mbItemBg.visibility = View.VISIBLE
                layoutParams.width = itemView.resources.getDimensionPixelSize(R.dimen.dp_size_28)
                layoutParams.height = itemView.resources.getDimensionPixelSize(R.dimen.dp_size_28)
            } else {
                mbItemBg.visibility = View.GONE
                layoutParams.width = itemView.resources.getDimensionPixelSize(R.dimen.dp_size_24)
                layoutParams.height = itemView.resources.getDimensionPixelSize(R.dimen.dp_size_24)
            }
            mbItem.layoutParams = layoutParams
        }
    }

    private var onItemClickListener: OnItemClickListener? = null

    interface OnItemClickListener {
         fun onItemClick(position: Int)
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }
}
