/*
 * Shows payment channels in a RecyclerView where one channel type is checked at a time. Each row
 * binds an icon, a name and a checkbox from a PayChannelBean. A row click goes through selectItem,
 * which rewrites isSelected across dataList, calls the callback stored by setListener, and redraws
 * every row. Callers fill dataList directly and must notify the adapter themselves.
 */
package com.ralvifen.local.purse.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ralvifen.common.utils.ViewHolderUtil
import com.ralvifen.local.purse.R
import com.ralvifen.local.purse.databinding.PurseItemPayChannelBinding
import com.ralvifen.local.purse.model.PayChannelListBean

class PursePayChannelAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Optional callback; while it is null, selection still changes but nothing outside is told.
     */
    private var listener: ((PayChannelListBean.PayChannelBean) -> Unit)? = null

    val dataList by lazy { ArrayList<PayChannelListBean.PayChannelBean>() }

    override fun getItemCount() = dataList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemBean = dataList[position]
        (holder as PayChannelViewHolder).bind(itemBean)
        holder.itemView.setOnClickListener {
            // The captured itemBean, not the position, is passed, so the click acts on the object
            // this row was bound to.
            this@PursePayChannelAdapter.selectItem(itemBean)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PayChannelViewHolder(ViewHolderUtil.createItemView(parent, R.layout.purse_item_pay_channel))
    }

    class PayChannelViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

        private val binding = PurseItemPayChannelBinding.bind(itemView)

        fun bind(payChannel: PayChannelListBean.PayChannelBean) {
            Glide.with(binding.channelIcon.context)
                .load(payChannel.channelIcon)
                .into(binding.channelIcon)
            binding.channelNameText.text = payChannel.channelName
            binding.selectCheckBox.isChecked = payChannel.isSelected
        }
    }


    @SuppressLint("NotifyDataSetChanged")
    private fun selectItem(item: PayChannelListBean.PayChannelBean) {
        // Tapping the channel that is already selected does nothing, so the listener fires only on
        // a real change.
        if (item.isSelected.not()) {
            dataList.forEach {
                // Selection matches by channelType, so every entry sharing the clicked channelType
                // ends up checked and all others unchecked.
                it.isSelected = it.channelType.equals(item.channelType)
            }
            this.listener?.invoke(item)
            // A full refresh is needed because the checkbox of any row may have flipped.
            notifyDataSetChanged()
        }
    }


    fun setListener(callback: ((PayChannelListBean.PayChannelBean) -> Unit)?) {
        listener = callback
    }

}
