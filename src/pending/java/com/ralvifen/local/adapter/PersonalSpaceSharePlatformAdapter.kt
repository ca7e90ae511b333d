/*
 * Shows share destinations as icon-and-label rows in one of two layouts and reports which
 * destination was tapped. updateData replaces the whole list and redraws it. onBindViewHolder
 * hands each row to PlatformViewHolder and wires its click to the listener given through
 * setItemClickListener.
 */
package com.ralvifen.local.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.ralvifen.common.utils.ViewHolderUtil
import com.ralvifen.local.share.destination.BaseShare
import com.rallenia.obteto.R

/**
 * layoutLevel is checked only in onCreateViewHolder: 1 or 2 picks a layout, and any other value
 * throws when the first row is created, not at construction.
 */
class PersonalSpaceSharePlatformAdapter(private val layoutLevel: Int = 1) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val dataList: ArrayList<BaseShare> by lazy {
        arrayListOf()
    }
    private var itemClickListener: ((BaseShare) -> Unit)? = null
    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val sharePlatform = dataList[position]
        (holder as PlatformViewHolder).bind(sharePlatform)
        // The listener is read at click time, so one set after binding still receives clicks; with
        // none set, taps do nothing.
        holder.itemView.setOnClickListener {
            itemClickListener?.invoke(sharePlatform)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val itemView = ViewHolderUtil.createItemView(
            parent,
            when (this.layoutLevel) {
                1 -> {
                    R.layout.item_share_level_1
                }
                2 -> {
                    R.layout.item_share_level_2
                }
                else -> {
                    throw IllegalArgumentException("share item layout must be null")
                }
            }
        )
        return PlatformViewHolder(itemView)
    }

    fun setItemClickListener(itemClick: (BaseShare) -> Unit) {
        itemClickListener = itemClick
    }

    /**
     *
     * 数据更新
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateData(value: List<BaseShare>?) {
        // A null list leaves the current data untouched. Otherwise the list is replaced as a whole
        // and every row is redrawn.
        value?.let {
            dataList.clear()
            dataList.addAll(it)
            notifyDataSetChanged()
        }
    }


    class PlatformViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val iconView = itemView.findViewById<AppCompatImageView>(R.id.iv_platform)
        private val labelView = itemView.findViewById<TextView>(R.id.tv_platform)

        /**
         * iconRes and labelRes are resource ids, resolved here against the row's context.
         */
        fun bind(sharePlatform: BaseShare) {
            iconView.setImageResource(sharePlatform.iconRes)
            labelView.text = itemView.context.getString(sharePlatform.labelRes)
        }
    }
}
