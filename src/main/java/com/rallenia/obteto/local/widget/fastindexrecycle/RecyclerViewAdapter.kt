package com.rallenia.obteto.local.widget.fastindexrecycle

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.ItemAddressListBinding
import com.rallenia.obteto.local.model.AddressListFriendInfo

/**
 * 通讯录好友列表：已注册用户（friends_status == 2）显示头像和关注按钮，
 * 未注册用户显示邀请按钮；clickDisable 的行按钮置灰不可点
 */
class RecyclerViewAdapter(val mDataArray: MutableList<AddressListFriendInfo>) :
    RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder>() {

    private var onItemChildClickListener: OnItemChildClickListener? = null
    private var onItemClickListener: OnItemClickListener? = null

    class ViewHolder(val binding: ItemAddressListBinding) : RecyclerView.ViewHolder(binding.root)

    fun setOnItemChildClickListener(listener: OnItemChildClickListener) {
        onItemChildClickListener = listener
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        onItemClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemAddressListBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int = mDataArray.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val info = mDataArray[position]
        val binding = holder.binding
        binding.itemName.text = info.name
        binding.itemDesc.text = info.phone_number
        if (info.friends_status == 2) {
            Glide.with(binding.itemImg).load(info.profile).into(binding.itemImg)
            binding.itemBtn.setText(
                if (info.clickDisable) R.string.global_relationship_management_button_followed
                else R.string.global_relationship_management_button_follow
            )
        } else {
            Glide.with(binding.itemImg).clear(binding.itemImg)
            binding.itemImg.setImageResource(R.drawable.add_friend_recommend_default_potrait)
            binding.itemBtn.setText(R.string.relationship_addfriend_contactslist_button_invite)
        }
        binding.itemBtn.isEnabled = !info.clickDisable
        binding.itemBtn.setOnClickListener {
            onItemChildClickListener?.onItemChildClick(it, holder.bindingAdapterPosition)
        }
        binding.root.setOnClickListener {
            onItemClickListener?.onItemClick(it, holder.bindingAdapterPosition)
        }
    }
}
