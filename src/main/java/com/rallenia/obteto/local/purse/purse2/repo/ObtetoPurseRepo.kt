/*
 * Singleton repository for wallet data that keeps one cached MyWalletBean and forwards balance,
 * owned-asset list and asset-menu requests to NetworkManager with caller callbacks. getMyWallet
 * fills the cache on success, and setWalletIgnoreForbid edits that cached object in place, so the
 * edit only takes effect after a successful fetch. getMyWallet posts its network results to the UI
 * thread, while the other requests call back from wherever the observer runs.
 */
package com.rallenia.obteto.local.purse.purse2.repo

import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.common.thread.ThreadUtils
import com.rallenia.obteto.common.utils.NetworkUtils
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.model.wallet.AssetsListBean
import com.rallenia.obteto.local.model.wallet.AssetsMenuBean
import com.rallenia.obteto.local.model.wallet.MyAssetsMenuListBean
import com.rallenia.obteto.local.model.wallet.MyWalletBean
import com.rallenia.obteto.local.purse.R
import com.rallenia.obteto.news.util.ToastUtils
import org.json.JSONObject

object ObtetoPurseRepo {

    /**
     * Shared by getMyWallet and setWalletIgnoreForbid; it stays null until the first successful
     * fetch and is never cleared here.
     */
    private var myWallet: MyWalletBean? = null

    fun getMyWallet(userId: String, refresh: Boolean = false,
                    callback: ((MyWalletBean) -> Unit)? = null,
                    error: ((String) -> Unit)? = null
    ) {
        // A local copy means the null check and the userid comparison both read the same object,
        // even if a success callback replaces the field in between.
        val myWalletCache = myWallet
        // The cache is served only when it exists, refresh is false and the userid matches: a
        // cached "42" with a request for "7" still goes to the network. This path invokes the
        // callback synchronously rather than posting it.
        if (myWalletCache != null && !refresh && userId == myWalletCache.userid) {
            callback?.invoke(myWalletCache); return
        }
        // When offline, no request is made and the localized network error goes to the error
        // callback.
        if (NetworkUtils.isNetworkAvailable(MainApp.instance)) {
            NetworkManager.getMyWallet(object : BaseObserver<MyWalletBean>() {
                override fun onSuccess(result: MyWalletBean) {
                    // Stored before posting, so calls made after this point can see the cache.
                    myWallet = result
                    ThreadUtils.postOnUiThread {
                        callback?.invoke(result)
                    }
                }

                override fun onFailure(errorMessage: String?) {
                    ThreadUtils.postOnUiThread {
                        // A null message is passed on as an empty string.
                        error?.invoke(errorMessage ?: "")
                    }
                }
            })
        } else {
            ThreadUtils.postOnUiThread {
                error?.invoke(MainApp.instance.getString(R.string.global_toast_network_popup_error))
            }
        }
    }

    fun getBonEnergyBalance(success: (Long) -> Unit) {
        val params = HashMap<String, Any>()
        // This flag is always sent as false.
        params["is_show_luckday"] = false
        NetworkManager.getUserBonergy(params, object : BaseObserver<JSONObject>() {
            override fun onSuccess(result: JSONObject) {
                // A missing key yields 0.
                val bonergy = result.optLong("available_bonergy", 0)
                success.invoke(bonergy)
            }

            override fun onFailure(errorMessage: String?) {
                // A failure is reported as a balance of 0, which callers cannot tell apart from a
                // real zero; a toast is then shown.
                success.invoke(0)
                ToastUtils.show(errorMessage ?: "")
            }
        })
    }

    /** 钱包下拉资产 */
    fun myAssetsList(
        lastId: Long,
        limit: Int,
        menuId: Int,
        menuCategoryId: String,
        success: (data: AssetsListBean?) -> Unit,
        error: ((String) -> Unit)? = null
    ) {
        val params = java.util.HashMap<String, Any>()
        params["last_id"] = lastId
        params["limit"] = limit
        params["menu_id"] = menuId
        params["menu_category_id"] = menuCategoryId
        NetworkManager.getOwnedAssetsList(params, object : BaseObserver<AssetsListBean>() {
            override fun onSuccess(result: AssetsListBean) {
                success(result)
            }

            override fun onFailure(code: Int, reason: String?, msg: String?) {
                // The base handling is kept; a null msg becomes the text "null" through toString.
                super.onFailure(code, reason, msg)
                error?.invoke(msg.toString())
            }
        })
    }

    fun myAssetsMenu(
        success: (data: ArrayList<AssetsMenuBean>?) -> Unit,
        error: (String) -> Unit
    ) {
        NetworkManager.getMyAssetsMenu(object : BaseObserver<MyAssetsMenuListBean>() {
            override fun onSuccess(result: MyAssetsMenuListBean) {
                success(result.menuList)
            }

            override fun onFailure(code: Int, reason: String?, msg: String?) {
                super.onFailure(code, reason, msg)
                error(msg.toString())
            }
        })
    }

    /**
     * allowType 0 to 4 picks the field to overwrite. Any other value, or an empty cache, leaves
     * everything unchanged.
     */
    fun setWalletIgnoreForbid(allowType: Int, allowValue: Int) {
        myWallet?.let {
            when (allowType) {
                0 -> {
                    it.set_ignored_forbid(allowValue)
                }
                1 -> {
                    it.coin_minor_approve = allowValue
                }
                2 -> {
                    it.coin_adult_approve = allowValue
                }
                3 -> {
                    it.vip_minor_approve = allowValue
                }
                4 -> {
                    it.vip_adult_approve = allowValue
                }
            }
        }
    }
}
