package unnamed

import android.view.View
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.ItemPropDecorGoodsBinding
import com.ralvifen.local.spaceprop.bean.PropGoodsItemBean

/**
 * A grid of space props (written from its callers, the prop shop's ShopFragment: GoodsAdapter(3); B's decoration
 * fragments make it with 0 and 1): one cell a prop with its picture and name, the selected cell marked. The shop's
 * cells (type [TYPE_SHOP]) show the price in coins; the other lists show how many the user holds.
 */
class GoodsAdapter(private val type: Int) :
    BaseQuickAdapter<PropGoodsItemBean, BaseViewHolder>(R.layout.item_prop_decor_goods) {

    private var selected = -1

    /** The names of the goods the user placed from this list (the decoration panel reports them when it is saved). */
    val names = ArrayList<String>()

    /** The selected cell's position, -1 when none is. */
    val selectPosition: Int
        get() = selected

    fun setSelectPosition(position: Int) {
        val old = selected
        selected = position
        if (old in 0 until itemCount) notifyItemChanged(old)
        if (position in 0 until itemCount) notifyItemChanged(position)
    }

    override fun convert(holder: BaseViewHolder, item: PropGoodsItemBean) {
        val binding = ItemPropDecorGoodsBinding.bind(holder.itemView)
        binding.goodsName.text = item.name
        binding.rootContainer.isSelected = holder.layoutPosition == selected
        if (type == TYPE_SHOP) {
            binding.coinContainer.visibility = View.VISIBLE
            binding.coinText.text = item.coinPrice.toString()
            binding.goodsNum.visibility = View.GONE
        } else {
            binding.coinContainer.visibility = View.GONE
            binding.goodsNum.visibility = View.VISIBLE
            binding.goodsNum.text = (item.assetList?.size ?: item.total).toString()
        }
        if (!item.thumbUrl.isNullOrEmpty()) {
            Glide.with(binding.goodsPhoto).load(item.thumbUrl).into(binding.goodsPhoto)
        }
    }

    companion object {
        const val TYPE_SHOP = 3
    }
}
