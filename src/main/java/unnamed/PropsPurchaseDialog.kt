package unnamed

import android.app.Dialog
import android.content.Context
import android.view.View
import com.bumptech.glide.Glide
import com.rallenia.obteto.databinding.PurchaseGoodsDialogBinding
import com.rallenia.obteto.local.purse.purse2.repo.ObtetoPurseRepo
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import com.ralvifen.local.spaceprop.bean.PropGoodsItemBean
import com.ralvifen.local.spaceprop.bean.PropUseInfoBean
import org.json.JSONArray
import org.json.JSONObject
import utils.EventConstants
import utils.UserInfoServiceManager
import zap.XEventService
import zap.ZapTicket

/**
 * The prop shop's purchase sheet (written from its caller, PropsPurchaseView.showPurchaseDialog, on the dialog's
 * layout purchase_goods_dialog): the prop's picture, name and coin price, how many the user holds placed and unplaced,
 * and a buy button. One prop is bought with coins through the app's item store service (UnityItemShopService
 * spacePurchase: wallet check, then the goods purchase; a short balance opens its recharge sheet). A purchase is
 * announced as handlePurchaseCompleted (EventConstants: "posted on a successful payment") with the new balance and
 * the goods bought, which the shop and the decoration's own-goods page listen for.
 */
class PropsPurchaseDialog(context: Context) : Dialog(context) {
    private val binding = PurchaseGoodsDialogBinding.inflate(layoutInflater)
    private var item: PropGoodsItemBean? = null

    init {
        setContentView(binding.root)
        binding.ivClose.setOnClickListener { dismiss() }
        binding.tvNotBuy.setOnClickListener { dismiss() }
        binding.llBuy.setOnClickListener { buy() }
    }

    /** [mode] is the manager's purchase mode; the shop sets none but 0, and the sheet is the same for it. */
    fun show(mode: Int, useInfo: PropUseInfoBean, goods: PropGoodsItemBean) {
        item = goods
        binding.tvPropsName.text = goods.name
        binding.tvCoinZheli.text = goods.coinPrice.toString()
        binding.tvPropsInUse.text = useInfo.useNum.toString()
        binding.tvPropsUnuse.text = (useInfo.buyNum - useInfo.useNum).coerceAtLeast(0).toString()
        binding.rlLackCoin.visibility = View.GONE
        if (!goods.thumbUrl.isNullOrEmpty()) {
            Glide.with(binding.goodImg).load(goods.thumbUrl).into(binding.goodImg)
        }
        show()
    }

    private fun buy() {
        val goods = item ?: return
        val assetId = goods.assetId ?: return
        val order = JSONObject()
            .put("item_id", assetId)
            .put("item_type", "prop")
            .put("cnt", 1)
            .put("price", goods.coinPrice)
        ZapTicket("UnityItemShopService").withAction("spacePurchase")
            .withServiceParams(JSONObject().put("order_info", JSONArray().put(order)))
            .onResult {
                // The store service answers a failure itself (toast, frozen wallet, recharge sheet).
                if (it.code == 0 && it.result != null) onBought(goods, assetId)
            }
            .ship()
    }

    private fun onBought(goods: PropGoodsItemBean, assetId: String) {
        dismiss()
        ObtetoPurseRepo.getMyWallet(UserInfoServiceManager.userId, true, { wallet ->
            val itemGoods = JSONObject().put("goods", JSONArray().put(JSONObject().put("item_id", assetId)))
            val data = JSONObject()
                .put("balance", wallet.account_balance)
                .put("item_id", assetId)
                .put("asset_id", assetId)
                .put("item_goods", itemGoods)
            XEventService.postEvent(XBaseEvent(EventConstants.handlePurchaseCompleted, data))
        })
    }
}
