/*
 * Wraps wallet requests for a screen: a recharge campaign lookup, a paged asset list, the top menu
 * tabs and a balance query. List and menu results reach the caller through callbacks, and null
 * results are dropped. The balance is posted to purseBalanceResult before the success callback
 * runs, but because postValue delivers later on the main thread, observers may get the value after
 * that callback has returned.
 */
package com.rallenia.obteto.local.purse.purse2.purse.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.model.wallet.AssetsListBean
import com.rallenia.obteto.local.model.wallet.AssetsMenuBean
import com.rallenia.obteto.local.model.wallet.MyWalletBean
import com.rallenia.obteto.local.purse.purse2.repo.ObtetoPurseRepo
import com.rallenia.obteto.news.util.ToastUtils

import org.json.JSONObject

class PurseHomeViewModel : ViewModel() {
    val purseBalanceResult :MutableLiveData<MyWalletBean> = MutableLiveData()
    /**
     * Page size sent with every asset list request; nothing here changes it, so each page asks for
     * 10 items.
     */
    private var limit = 10


    fun getChargeActiveInfo(success: (Int, String) -> Unit) {
        NetworkManager.getRechargeCampaignEntrance(object : BaseObserver<JSONObject>() {
            override fun onSuccess(result: JSONObject) {
                // Missing keys fall back to 0 and an empty id, so the callback still fires with
                // these defaults.
                val puchReward = result.optInt("campaign_type", 0)
                val campaignID = result.optString("campaign_id", "")
                success(puchReward, campaignID)
            }

            // The success callback is not called on failure, and the caller gets no other signal.
            override fun onFailure(code: Int, reason: String?, msg: String?) {
                super.onFailure(code, reason, msg)
            }
        })
    }

    /**
     * 我的列表
     */
    fun queryAssetsList(lastId: Long, menuId: Int, menuCategoryId: String, success: (AssetsListBean) -> Unit, error: (String) -> Unit) {
        // When the repo hands back null, success is skipped and this wrapper calls neither
        // callback.
        ObtetoPurseRepo.myAssetsList(lastId, limit, menuId, menuCategoryId, { it?.let(success) }, error)
    }

    /**
     * 顶部 tab列表
     */
    fun queryMenuList(success: (ArrayList<AssetsMenuBean>) -> Unit) {
        // Failures only show a toast, because this method has no error callback.
        ObtetoPurseRepo.myAssetsMenu({ it?.let(success) }) {
            ToastUtils.show(it)
        }
    }


    /**
     * 查询钱包余额
     */
    fun queryPurseBalance(userId: String, isRefresh: Boolean, success: () -> Unit, error: (String) -> Unit) {
        ObtetoPurseRepo.getMyWallet(userId, isRefresh, {
            purseBalanceResult.postValue(it)
            success.invoke()
        }, { errorMessage ->
            error.invoke(errorMessage)
            // The toast is shown as well as the caller's error callback, after that callback
            // returns.
            ToastUtils.show(errorMessage)
        })
    }
}
