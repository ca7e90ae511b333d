/*
 * Shows share destinations in a RecyclerView, with each row displaying the destination's icon and
 * name. The level given at construction picks one of two row layouts when holders are created.
 * Callers register a click callback and pass data through update, which replaces the whole list
 * and redraws every row.
 */
package com.rallenia.obteto.local.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.ViewHolderUtil
import com.rallenia.obteto.local.share.destination.BaseShare
import kotlinx.android.extensions.LayoutContainer

/**
 * 分享平台 adapter
 */
class PersonalSpaceSharePlatformAdapter(var level: Int = 1) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stays null until setItemClickCallback runs, so clicks before then do nothing.
     */
    private var itemClick: ((data: BaseShare) -> Unit)? = null
    private val dataList by lazy { ArrayList<BaseShare>() }


    override fun getItemCount(): Int = dataList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ViewHolder
        val data = dataList[position]
        viewHolder.setData(data)
        // The listener captures the item bound here, so a click reports the entry shown at bind
        // time.
        viewHolder.itemView.setOnClickListener {
            itemClick?.invoke(data)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // level is a var and is read only here, so a change affects only holders created
        // afterwards. For example, level 2 gives item_share_level_2, and level 3 throws.
        val viewLayoutId = when (level) {
            FIRST_LINE -> {
                R.layout.item_share_level_1
            }
            SECOND_LINE -> {
                R.layout.item_share_level_2
            }
            else -> {
                throw IllegalArgumentException("share item layout must be null")
            }
        }
        val view = ViewHolderUtil.createItemView(parent, viewLayoutId)
        return ViewHolder(view)
    }

    fun setItemClickCallback(itemClick: (data: BaseShare) -> Unit) {
        this.itemClick = itemClick
    }

    @SuppressLint("NotifyDataSetChanged")
    fun update(newData: List<BaseShare>?) {
        // A null list is ignored and keeps the current rows, while an empty list clears them.
        if (newData != null) {
            dataList.clear()
            dataList.addAll(newData)
            notifyDataSetChanged()
        }
    }

    class ViewHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer {

        private val ivPlatform: AppCompatImageView = containerView.findViewById(R.id.iv_platform)
        private val tvPlatform: TextView = containerView.findViewById(R.id.tv_platform)

        fun setData(sharePlatform: BaseShare) {
            ivPlatform.setImageResource(sharePlatform.imageShareIconId)
            // shareItemName is treated as a string resource id and resolved through the row's
            // context.
            tvPlatform.text = containerView.context.getString(sharePlatform.shareItemName)
        }

    }

    companion object {
        const val FIRST_LINE = 1
        const val SECOND_LINE = 2
    }

}
