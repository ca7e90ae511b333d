/*
 * Lists share destinations as icon-and-label rows and passes a tap to a single callback with the
 * tapped BaseShare. The host fills the list through update and registers the callback through
 * setItemClickCallback. The callback is read at tap time, so taps made before one is set do
 * nothing.
 */
package com.rallenia.obteto.local.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.ViewHolderUtil
import com.rallenia.obteto.local.share.destination.BaseShare
import kotlinx.android.extensions.LayoutContainer

class SharePlatformAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val dataList: ArrayList<BaseShare> by lazy { arrayListOf<BaseShare>() }

    private var itemClick: ((BaseShare) -> Unit)? = null

    override fun getItemCount() = dataList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only one view type is ever created, so every holder that reaches here is this adapter's
        // ViewHolder.
        holder as ViewHolder
        val dataIndex = dataList[position]
        holder.setData(dataIndex)
        holder.itemView.setOnClickListener {
            itemClick?.invoke(dataIndex)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ViewHolder(ViewHolderUtil.createItemView(parent, R.layout.item_share_platform))

    fun setItemClickCallback(itemClick: (BaseShare) -> Unit) {
        this.itemClick = itemClick
    }

    @SuppressLint("NotifyDataSetChanged")
    fun update(newData: List<BaseShare>?) {
        // A null list is ignored and keeps the current rows, while an empty list clears them. The
        // whole list is redrawn because all rows are replaced at once.
        newData ?: return
        dataList.clear()
        dataList.addAll(newData)
        notifyDataSetChanged()
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), LayoutContainer {
        override val containerView: View get() = itemView
        private val ivPlatform = itemView.findViewById<AppCompatImageView>(R.id.iv_platform)
        private val tvPlatform = itemView.findViewById<TextView>(R.id.tv_platform)

        fun setData(sharePlatform: BaseShare) {
            // Both the icon and the label come from resource ids on the BaseShare: the icon is
            // loaded through Glide, and the label is resolved with getString.
            Glide.with(itemView.context).load(sharePlatform.imageShareIconId).into(ivPlatform)
            tvPlatform.text = itemView.context.getString(sharePlatform.shareItemName)
        }
    }
}
