package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ralvifen.local.spaceprop.bean.PropGoodsListBean
import com.ralvifen.local.spaceprop.fragment.ShopFragment

/**
 * The prop shop's pages, one ShopFragment a prop type in the menu's order (written from its caller,
 * PropsPurchaseView). A page's item id is its type's id, so a page stays while its type is listed. A type's goods
 * reach its page when they arrive: a page made before that gets them then.
 */
class ShopPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    private var manager: PropsPurchaseManager? = null
    private var goods: List<Pair<Int, PropGoodsListBean?>> = emptyList()
    private val pages = HashMap<Int, ShopFragment>()
    private val models = HashMap<Int, ShopViewModel>()

    fun setPurchaseManager(manager: PropsPurchaseManager) {
        this.manager = manager
    }

    fun setGoodsData(data: LinkedHashMap<Int, PropGoodsListBean?>) {
        val types = goods.map { it.first }
        goods = data.entries.map { it.key to it.value }
        if (types != goods.map { it.first }) {
            pages.keys.retainAll(data.keys)
            models.keys.retainAll(data.keys)
            notifyDataSetChanged()
        }
        goods.forEach { (type, list) ->
            val page = pages[type] ?: return@forEach
            list ?: return@forEach
            models[type]?.setLastId(list.lastId)
            if (page.view != null) page.updateGoodsList(list) else page.bindData(list, models[type])
        }
    }

    override fun getItemCount(): Int = goods.size

    override fun getItemId(position: Int): Long = goods[position].first.toLong()

    override fun containsItem(itemId: Long): Boolean = goods.any { it.first.toLong() == itemId }

    override fun createFragment(position: Int): Fragment {
        val (type, list) = goods[position]
        val model = models[type] ?: manager?.let { ShopViewModel(it, type) }?.also { models[type] = it }
        return ShopFragment().also {
            it.bindData(list, model)
            pages[type] = it
        }
    }
}
