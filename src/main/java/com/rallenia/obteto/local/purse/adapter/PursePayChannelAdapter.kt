/*
 * Shows payment channels as a single-choice list. update() loads a PayChannelListBean and marks
 * its first channel selected. onBindViewHolder binds each row and wires its click to
 * setSelectedChannel, which moves the selection by channel type, fires the callback registered
 * through setSelectedCallback and redraws every row. Selection is held in each bean's isSelected
 * flag, so the adapter mutates the caller's bean objects.
 */
package com.rallenia.obteto.local.purse.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.rallenia.obteto.common.utils.ViewHolderUtil
import com.rallenia.obteto.local.purse.R
import com.rallenia.obteto.local.purse.databinding.PurseItemPayChannelBinding
import com.rallenia.obteto.local.purse.model.PayChannelListBean

/**
 * @ClassName PursePayChannelAdapter
 * @Description 支付通道适配器
 */
class PursePayChannelAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * 数据列表
     */
    private val dataList: ArrayList<PayChannelListBean.PayChannelBean> by lazy {
        ArrayList()
    }

    /**
     * 选择回调
     */
    private var selectedCallback: ((selectedChannel: PayChannelListBean.PayChannelBean) -> Unit)? =
        null

    /**
     * 设置选中的通道类型
     * @param selectedChannel PayChannelListBean.PayChannelBean
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun setSelectedChannel(selectedChannel: PayChannelListBean.PayChannelBean) {
        // Tapping the row that is already selected does nothing, so the callback fires only when
        // the choice changes.
        if (selectedChannel.isSelected) return
        dataList.forEach {
            // Matching is by channelType rather than identity, so every row sharing the tapped
            // type becomes checked.
            it.isSelected = it.channelType == selectedChannel.channelType
        }
        selectedCallback?.invoke(selectedChannel)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val channelBean = dataList[position]
        (holder as ViewHolder).setData(channelBean)
        // The click captures the bean bound at this moment, and each rebind replaces the listener
        // with one for the new bean.
        holder.itemView.setOnClickListener { setSelectedChannel(channelBean) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(ViewHolderUtil.createItemView(parent, R.layout.purse_item_pay_channel))
    }

    /**
     * 选中的回调
     * @param callback Function1<[@kotlin.ParameterName] PayChannelListBean.PayChannelBean, Unit>
     */
    fun setSelectedCallback(callback: ((selectedChannel: PayChannelListBean.PayChannelBean) -> Unit)? = null) {
        this.selectedCallback = callback
    }

    /**
     * 更新数据
     * @param newData PayChannelListBean
     */
    @SuppressLint("NotifyDataSetChanged")
    fun update(newData: PayChannelListBean) {
        // A null channelList leaves the current rows untouched, while an empty list clears them.
        newData.channelList?.let {
            /** 默认选中第一条数据 */
            if (it.isNotEmpty()) it[0].isSelected = true
            dataList.clear()
            dataList.addAll(it)
            notifyDataSetChanged()
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val viewBind = PurseItemPayChannelBinding.bind(itemView)

        fun setData(payChannel: PayChannelListBean.PayChannelBean) = viewBind.run {
            // Glide loads the icon using the image view's own context.
            Glide.with(ivChannelIcon.context).load(payChannel.channelIcon).into(ivChannelIcon)
            tvChannelName.text = payChannel.channelName
            cbSelect.isChecked = payChannel.isSelected
        }

    }

}
