package unnamed

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.ItemPublicGoodsMenuBinding
import com.ralvifen.local.spaceprop.bean.PublicPropMenuBean

/**
 * The strip of prop types above a goods list (written from its callers, PropsPurchaseView and B's decoration
 * fragments): one icon a type, the checked icon on the selected type and the default icon on the others.
 */
class GoodsMenuAdapter :
    BaseQuickAdapter<PublicPropMenuBean.MenuItem, BaseViewHolder>(R.layout.item_public_goods_menu) {

    var selectedPosition = 0
        set(value) {
            val old = field
            field = value
            notifyItemChanged(old)
            notifyItemChanged(value)
        }

    fun selectPosition(position: Int) {
        selectedPosition = position
    }

    override fun convert(holder: BaseViewHolder, item: PublicPropMenuBean.MenuItem) {
        val binding = ItemPublicGoodsMenuBinding.bind(holder.itemView)
        val checked = holder.layoutPosition == selectedPosition
        binding.root.isSelected = checked
        val icon = if (checked) item.iconSet?.checkedIcon else item.iconSet?.defaultIcon
        if (!icon.isNullOrEmpty()) {
            Glide.with(binding.goodsPhoto).load(icon).into(binding.goodsPhoto)
        }
    }
}
