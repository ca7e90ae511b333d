/*
 * Holds wallet screen state as StateFlows: wallet data, a banner list, coin packages and two
 * load-failed flags, each exposed read-only over a private mutable flow. Each load method starts
 * its request from viewModelScope and writes the result into its flow, so collectors always see
 * the latest value. Wallet and coin package loads clear their data and raise their failed flag on
 * error, and lower the flag again on success. setUserAllow keeps no state; it reports through
 * callbacks and, on success, records the grant through ObtetoPurseRepo.
 */
package com.rallenia.obteto.local.purse.purse2.purse.viewmodel

import androidx.annotation.Keep
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.annotations.SerializedName
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.model.wallet.MyWalletBean
import com.rallenia.obteto.local.purse.PurseApiRepo
import com.rallenia.obteto.local.purse.model.CoinMealResultBean
import com.rallenia.obteto.local.purse.purse2.recharge.PayChannel
import com.rallenia.obteto.local.purse.purse2.repo.ObtetoPurseRepo

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import utils.UserInfoServiceManager

class PurseWalletViewModel : ViewModel() {
    /**
     * Null until loadWallet succeeds, and set back to null when a later load fails.
     */
    private val _walletState = MutableStateFlow<MyWalletBean?>(null)
    val walletState: StateFlow<MyWalletBean?> = _walletState

    private val _bannerVisible = MutableStateFlow<List<BannerActive>>(emptyList())
    val bannerVisible: StateFlow<List<BannerActive>> = _bannerVisible

    private val _walletLoadFailed = MutableStateFlow(false)
    val walletLoadFailed: StateFlow<Boolean> = _walletLoadFailed

    private val _coinMeals = MutableStateFlow<CoinMealResultBean?>(null)
    val coinMeals: StateFlow<CoinMealResultBean?> = _coinMeals

    private val _coinMealsLoadFailed = MutableStateFlow(false)
    val coinMealsLoadFailed: StateFlow<Boolean> = _coinMealsLoadFailed

    @Keep
    data class BannerActive(
        @SerializedName("icon")
        val icon: String,
        @SerializedName("msg_key")
        val msgKey: String,
        @SerializedName("bg_color")
        val bgColor: List<String>,
        @SerializedName("font_color")
        val fontColor: String,
        @SerializedName("href")
        val href: String
    )

    fun loadBanner() {
        viewModelScope.launch {
            // Replaces the whole list with the fetched one; until this returns, collectors see the
            // initial empty list.
            _bannerVisible.value = PurseApiRepo.fetchBanner()
        }
    }
    fun loadCoinMeals() {
        viewModelScope.launch {
            val params = HashMap<String, Any>()
            // Requests packages for the Google in-app pay channel, with scene fixed at 0.
            params["pay_type"] = PayChannel.GOOGLE_IN_PAY.type
            params["scene"] = 0
            NetworkManager.getCoinSetMeal(params, object: BaseObserver<CoinMealResultBean>() {
                override fun onFailure(msg: String?) {
                    super.onFailure(msg)
                    // Clears any earlier packages, so old data is not shown alongside the failure
                    // flag.
                    _coinMeals.value = null
                    _coinMealsLoadFailed.value = true
                }

                override fun onSuccess(result: CoinMealResultBean) {
                    _coinMeals.value = result
                    _coinMealsLoadFailed.value = false
                }
            })
        }
    }
    fun loadWallet() {
        // The user id is read once, when the call is made, before the coroutine starts.
        val userId = UserInfoServiceManager.getUserId()
        viewModelScope.launch {
            // Always passes true for the refresh flag, while the home screen view model lets its
            // caller choose.
            ObtetoPurseRepo.getMyWallet(userId, true, {
                _walletState.value = it
                _walletLoadFailed.value = false
            }, {
                _walletState.value = null
                _walletLoadFailed.value = true
            })
        }
    }

    fun setUserAllow(allowType: Int, onSuccess: () -> Unit, onFailure: (msg: String) -> Unit) {
        val params = HashMap<String, Any>()
        // user_allow is always sent as 1, so this call only grants, and allowType picks what is
        // granted.
        params["user_allow"] = 1
        params["allow_type"] = allowType
        NetworkManager.setUserAllow(params, object: BaseObserver<Any>() {
            override fun onFailure(code: Int, reason: String?, msg: String?) {
                super.onFailure(code, reason, msg)
                // A null message is passed on as an empty string.
                onFailure(msg ?: "")
            }

            override fun onSuccess(result: Any) {
                // Records the grant through ObtetoPurseRepo with the same allow type and value 1
                // before calling onSuccess.
                ObtetoPurseRepo.setWalletIgnoreForbid(allowType, 1)
                onSuccess()
            }
        })
    }
}
