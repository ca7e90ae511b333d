package unnamed

import androidx.lifecycle.MutableLiveData
import com.ralvifen.local.spaceprop.bean.PropGoodsItemBean

/**
 * One prop shop page's view of the shop (written from its caller, ShopFragment): the selection shared by all pages,
 * and the next page of its type's goods from the last id it holds.
 */
class ShopViewModel(private val manager: PropsPurchaseManager, private val propType: Int) {
    private var lastId = 0

    @Suppress("UNCHECKED_CAST")
    fun getSelectedGoods(): MutableLiveData<PropGoodsItemBean?> =
        manager.currentSelectItemData as MutableLiveData<PropGoodsItemBean?>

    fun setLastId(id: Int) {
        lastId = id
    }

    fun getLastId(): Int = lastId

    fun getPageSize(): Int = manager.pageSize

    fun loadAssets(lastId: Int) {
        manager.loadGoods(propType, lastId)
    }
}
