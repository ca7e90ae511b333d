/*
 * Lists share destinations as rows with an icon and a title, and passes the tapped BaseShare to a
 * single listener. setData copies the given entries into an internal list that the binds read
 * from.
 */
package com.ralvifen.local.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ralvifen.common.utils.ViewHolderUtil
import com.ralvifen.local.share.destination.BaseShare
import com.rallenia.obteto.R
import java.util.ArrayList

class SharePlatformAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Created on first access. Because setData copies into it, the caller's list is never kept.
     */
    private val dataList: ArrayList<BaseShare> by lazy {
        arrayListOf()
    }
    private var itemClickListener: ((sharePlatform: BaseShare) -> Unit)? = null

    override fun getItemCount() = dataList.size

    /**
     * The listener field is read when the tap happens, so a listener set after binding still
     * applies. With none set, taps do nothing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = dataList[position]
        (holder as ShareViewHolder).bind(item)
        holder.itemView.setOnClickListener {
            itemClickListener?.invoke(item)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return ShareViewHolder(ViewHolderUtil.createItemView(parent, R.layout.item_share_platform))
    }

    fun setItemClickListener(itemClick: (shareInfo: BaseShare) -> Unit) {
        itemClickListener = itemClick
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<BaseShare>?) {
        // A null argument keeps the current rows, while an empty list clears them.
        if (data == null) {
            return
        }
        dataList.clear()
        dataList.addAll(data)
        notifyDataSetChanged()
    }

    class ShareViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val ivIcon: AppCompatImageView = itemView.findViewById(R.id.iv_platform)
        private val tvText: TextView = itemView.findViewById(R.id.tv_platform)

        fun bind(sharePlatform: BaseShare) {
            // Both titleRes and iconRes are read on every bind, and titleRes must be a valid
            // string resource id for getString.
            Glide.with(itemView.context).load(sharePlatform.iconRes()).into(ivIcon)
            tvText.text = itemView.context.getString(sharePlatform.titleRes())
        }

    }

}
