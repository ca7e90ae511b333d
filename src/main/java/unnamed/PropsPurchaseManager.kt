package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.purse.purse2.repo.ObtetoPurseRepo
import com.rallenia.obteto.news.util.ToastUtils
import com.ralvifen.local.spaceprop.bean.PropGoodsItemBean
import com.ralvifen.local.spaceprop.bean.PropGoodsListBean
import com.ralvifen.local.spaceprop.bean.PropUseInfoBean
import com.ralvifen.local.spaceprop.bean.PublicPropMenuBean
import utils.UserInfoServiceManager

/**
 * The prop shop's data (written from its callers, PropShopActivity and PropsPurchaseView, which stand in B; the
 * manager stands nowhere): the coin balance, the prop types (menu), one page of goods of a type at a time, and how
 * many of a prop the user has bought and placed (NetworkManager's prop requests, whose paths are inferred).
 */
class PropsPurchaseManager {

    /** The user's coins (raw units, as the wallet's account_balance). */
    val balanceData = MutableLiveData<Int>()
    val propMenuData = MutableLiveData<PublicPropMenuBean>()
    /** The last goods page received, for [currentPropType]. */
    val propGoodsData = MutableLiveData<PropGoodsListBean>()
    val propsUseData = MutableLiveData<PropUseInfoBean>()
    /** The prop the user has picked (PropsPurchaseView and the pages set it). */
    val currentSelectItemData: LiveData<PropGoodsItemBean> = MutableLiveData()
    private val purchaseMode = MutableLiveData(0)

    /** The last_id of the goods page asked for last: 0 for a type's first page, which replaces that type's goods. */
    var currentGoodsId = 0
    /** The last_id the server gave with the last page (where the next page starts). */
    var lastGoodsId = 0
    val pageSize = 20

    /** The types whose first page was asked for (since the last refresh). */
    private val requestedTypes = HashSet<Int>()

    /** The type on screen; a type whose goods were not asked for yet is loaded from its first page. */
    var currentPropType = 0
        set(value) {
            field = value
            if (requestedTypes.add(value)) loadGoods(value, 0)
        }

    fun getPurchaseMode(): LiveData<Int> = purchaseMode

    /** Reloads the balance and the types; the first type's goods follow. */
    fun refreshData() {
        ObtetoPurseRepo.getMyWallet(UserInfoServiceManager.userId, true, {
            balanceData.postValue(it.account_balance.toInt())
        }, { ToastUtils.show(it) })
        NetworkManager.getPublicMenus(object : BaseObserver<PublicPropMenuBean>() {
            override fun onSuccess(result: PublicPropMenuBean?) {
                result ?: return
                requestedTypes.clear()
                propMenuData.value = result
            }

            override fun onFailure(errorMessage: String?) {
                ToastUtils.show(errorMessage)
            }
        })
    }

    /** One page of a type's goods after lastId (0 for the first page). */
    fun loadGoods(propType: Int, lastId: Int) {
        currentGoodsId = lastId
        val params = HashMap<String, Any>()
        params["menu_id"] = propType
        params["plat"] = 1
        params["last_id"] = lastId
        params["page_size"] = pageSize
        NetworkManager.getPropGoodsList(params, object : BaseObserver<PropGoodsListBean>() {
            override fun onSuccess(result: PropGoodsListBean?) {
                result ?: return
                // A page of a type no longer on screen is dropped: the view files a page under the current type.
                if (propType == currentPropType) propGoodsData.value = result
            }

            override fun onFailure(errorMessage: String?) {
                ToastUtils.show(errorMessage)
            }
        })
    }

    /** How many of the prop the user has bought and placed; the answer opens the purchase dialog. */
    fun getGoodsUseInfo(assetId: String) {
        val params = HashMap<String, Any>()
        params["asset_id"] = assetId
        NetworkManager.getPropUseInfo(params, object : BaseObserver<PropUseInfoBean>() {
            override fun onSuccess(result: PropUseInfoBean?) {
                propsUseData.value = result ?: PropUseInfoBean()
            }

            override fun onFailure(errorMessage: String?) {
                ToastUtils.show(errorMessage)
            }
        })
    }
}
