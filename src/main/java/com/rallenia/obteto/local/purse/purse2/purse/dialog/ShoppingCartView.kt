package com.rallenia.obteto.local.purse.purse2.purse.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.rallenia.obteto.local.model.wallet.MyWalletBean
import com.rallenia.obteto.local.purse.databinding.PurseDialogShoppingCartBinding
import com.rallenia.obteto.local.purse.model.OrderInfoBean
import com.rallenia.obteto.local.purse.model.ShoppingCartParamsBean
import com.rallenia.obteto.local.purse.purse2.repo.ObtetoPurseRepo
import utils.UserInfoServiceManager

/**
 * Written from ShoppingCartDialog's calls (the tree holds no ShoppingCartView): the cart's content view. It keeps the
 * goods the cart was opened with, reports their counts back to the dialog, and shows the wallet balance. The goods
 * list (B's PurseCartGoodsInfoAdapter and its holders, whose bean fields A lacks) and the cart's own purchase are not
 * in the tree in A's form.
 */
class ShoppingCartView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val binding = PurseDialogShoppingCartBinding.inflate(LayoutInflater.from(context), this, true)
    private val goods = arrayListOf<ShoppingCartParamsBean>()
    private var dismiss: (() -> Unit)? = null

    fun setData(
        isRegister: Boolean, bSkuInfoList: ArrayList<ShoppingCartParamsBean>?, skuInfoList: ArrayList<ShoppingCartParamsBean>?,
        vipIdList: ArrayList<String>?, unlockSpaceCount: Int, activityInfoList: ArrayList<ShoppingCartParamsBean>?,
        fromPage: String, dismiss: () -> Unit
    ) {
        this.dismiss = dismiss
        goods.clear()
        bSkuInfoList?.let { goods.addAll(it) }
        skuInfoList?.let { goods.addAll(it) }
        activityInfoList?.let { goods.addAll(it) }
        getWalletStatus(false) {}
    }

    /** The cart's goods and their counts, as the dialog sends them back on closing. */
    fun getSkuCountList(): ArrayList<OrderInfoBean> = goods.mapTo(arrayListOf()) { g ->
        OrderInfoBean().apply {
            item_id = g.bSkuId.ifEmpty { g.skuId }
            cnt = g.count
            activity_type = g.activityType
            campaign_ids = g.campaign_ids
        }
    }

    fun getWalletStatus(refresh: Boolean, success: (MyWalletBean) -> Unit) {
        ObtetoPurseRepo.getMyWallet(UserInfoServiceManager.getUserId(), refresh, { wallet ->
            binding.tvBBeansBalance.text = wallet.account_balance.toLong().toString()
            success(wallet)
        })
    }

    fun updateVipGoodsShow() {}
}
