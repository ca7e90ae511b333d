/*
 * Forwards wallet and campaign queries to WalletRepository and HttpClient, and passes each result
 * to a caller lambda. Failures from the WalletRepository calls are shown through ToastUtils, and
 * queryPurseBalance also passes the message to its error lambda. A fetched balance goes to the
 * holder that getBalance() returns before the success lambda runs.
 */
package com.ralvifen.local.purse.purse2.purse.viewmodel

import com.ralvifen.local.model.wallet.AssetsListBean
import com.ralvifen.local.model.wallet.AssetsMenuBean
import com.ralvifen.local.model.wallet.MyWalletBean

import org.json.JSONObject

import unnamed.ApiCallback
import unnamed.HttpClient
import unnamed.ToastUtils
import unnamed.ViewModelBase
import unnamed.WalletRepository
import unnamed.uh

class PurseHomeViewModel : ViewModelBase() {

    private val balance = uh<MyWalletBean>()
    var pageSize: Int = 10

    fun queryCampaign(success: (Int, String) -> Unit) {
        HttpClient.queryCampaign(CampaignQueryCallback(success))
    }

    fun getBalance(): uh<MyWalletBean> {
        return balance
    }

    fun queryAssetsList(accountId: Long, page: Int, menuCategoryId: String,
                        success: (AssetsListBean) -> Unit) {
        // pageSize is read on each call, so setting it before a query changes the size of that
        // page.
        WalletRepository.queryAssetsList(accountId, pageSize, page, menuCategoryId, {
            success(it)
        }, {
            ToastUtils.show(it)
        })
    }


    fun queryMenuList(success: (ArrayList<AssetsMenuBean>) -> Unit) {
        WalletRepository.queryMenuList({
            success(it)
        }, { ToastUtils.show(it) })
    }

    fun queryPurseBalance(userId: String, forceRefresh: Boolean, success: () -> Unit, error: (String) -> Unit) {
        WalletRepository.queryPurseBalance(userId, forceRefresh, {
            // The holder is updated first and then success() runs; on failure, error() runs before
            // the toast.
            getBalance().m(it)
            success()
        }, {
            error(it)
            ToastUtils.show(it)
        })
    }

    class CampaignQueryCallback(private val callback: (Int, String) -> Unit):
        ApiCallback<JSONObject>() {
        /**
         * A failure only reaches the base class, so the callback is never invoked.
         */
        override fun onFailure(code: Int, msg: String?, detail: String?) {
            super.onFailure(code, msg, detail)
        }

        override fun onSuccess(result: JSONObject) {
            // Missing keys fall back to defaults, so an empty object calls back with (0, "").
            val campaignType = result.optInt("campaign_type", 0)
            val campaignId = result.optString("campaign_id","")
            callback(campaignType, campaignId)
        }
    }

}
