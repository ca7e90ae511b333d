/*
 * Drives a screen for gifting a purse item: it keeps the chosen quantity and price in a state flow
 * and reports purchase steps as events. setParams must run first, because the quantity helpers
 * read its parameters and fall back to false or 0.0 without them. A purchase goes from
 * purchaseAndGift through a remotely configured amount threshold. From there it goes either
 * straight to a wallet check, or to a RequestConfirm event whose answer comes back through
 * onConfirmPurchaseAndGift. After the wallet check, presentToFriend sends the order and closes the
 * loading state before it reports success or failure.
 */
package com.rallenia.obteto.local.purse.purse2.purse.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.common.thread.ThreadUtils
import com.rallenia.obteto.common.utils.toJson
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.purse.PurseApiRepo
import com.rallenia.obteto.local.purse.R
import com.rallenia.obteto.local.purse.model.PresentResultBean
import com.rallenia.obteto.local.purse.model.PresentSendType
import com.rallenia.obteto.local.purse.model.PursePresentParamsBean
import com.rallenia.obteto.local.purse.purse2.repo.ObtetoPurseRepo
import com.rallenia.obteto.local.utils.RiskUtils

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import org.json.JSONArray
import org.json.JSONObject

import service.DynamicConfigManager
import service.IDynamicResult

import utils.UserInfoServiceManager

import java.util.HashMap

class PursePresentSentViewModel : ViewModel() {
    /**
     * Set by setParams and read by canAdd and computeTotalPrice; while it is null, adding is
     * refused and the price is 0.0.
     */
    private var presentParams: PursePresentParamsBean? = null

    /**
     * Carries the Boolean result of presentOwnAssetsForSend; with replay 1, a collector that
     * subscribes later still gets the latest result.
     */
    private val _refreshUiFlow = MutableSharedFlow<Boolean>(
        replay = 1, extraBufferCapacity = 0
    )
    val refreshUiFlow: SharedFlow<Boolean> = _refreshUiFlow

    /**
     * Purchase steps for the screen; with replay 1, a collector that subscribes again first
     * receives the most recent event a second time.
     */
    private val _buySendEvent = MutableSharedFlow<BuySendEvent>(
        replay = 1, extraBufferCapacity = 0
    )
    val buySendEvent: SharedFlow<BuySendEvent> = _buySendEvent


    /**
     * Snapshot of the quantity controls; canReduce and canAdd are recomputed on every count
     * change, so the buttons follow currentNum.
     */
    data class PresentUiState(
        val currentNum: Int,
        val totalPrice: Double,
        val canReduce: Boolean,
        val canAdd: Boolean,
        val showNumberController: Boolean,
        val presentButtonTextRes: Int,
    )


    sealed class BuySendEvent {

        /** 展示loading */
        object ShowLoading : BuySendEvent()

        /** 关闭loading */
        object HideLoading : BuySendEvent()

        /** 钱包冻结 */
        object WalletFrozen : BuySendEvent()

        /** 请求二次确认 */
        data class RequestConfirm(val price: Double, val hasText: Boolean) : BuySendEvent()

        /** 成功 */
        data class Success(val orderId: String, val cnt: Int, val hasText: Boolean) :
            BuySendEvent()

        /**
         * Code -1 with a null error marks a failed wallet lookup; other codes come from the
         * present request's failure callback.
         */
        data class Fail(val code: Int, val msg: String, val error: Any?) : BuySendEvent()
    }

    private val _uiState: MutableStateFlow<PresentUiState> = MutableStateFlow(
        value = PresentUiState(
            currentNum = 1,
            totalPrice = 0.0,
            canReduce = false,
            canAdd = true,
            showNumberController = false,
            presentButtonTextRes = R.string.gift_purchase_page_purchase_and_gift_button
        )
    )
    val uiState: StateFlow<PresentUiState> = _uiState

    /**
     * Tells whether one more unit fits: the allowance left, haveNumLimit minus ownCount, must
     * cover (currentNum + 1) batches of standardNum. For example, limit 10, owned 4 and
     * standardNum 2 leave 6, so from 2 the answer is true (3 × 2 = 6) and from 3 it is false (8).
     */
    private fun canAdd(currentNum: Int): Boolean {
        val params = presentParams ?: return false
        val limit = params.haveNumLimit
        val current = params.ownCount
        return limit - current >= (currentNum + 1) * params.standardNum


    }

    /**
     * Price for num units; for example, price 5 and num 3 give 15.0.
     */
    private fun computeTotalPrice(num: Int): Double {
        val params = presentParams ?: return 0.0
        return (params.price * num).toDouble()
    }

    /**
     * Resets the counter to 1 for the new parameters; the number controller shows only when
     * haveNumLimit is above 1, and OWN_SEND switches the button to the send label.
     */
    fun setParams(params: PursePresentParamsBean) {
        this.presentParams = params

        _uiState.update {
            it.copy(
                currentNum = 1,
                totalPrice = computeTotalPrice(1),
                canReduce = false,// 初始值且最小-1等于0
                canAdd = canAdd(1),
                showNumberController = params.haveNumLimit > 1,
                presentButtonTextRes = if (params.sendType == PresentSendType.OWN_SEND) {
                    R.string.gift_write_note_send_button
                } else {
                    R.string.gift_purchase_page_purchase_and_gift_button
                }
            )
        }

    }

    /**
     * Raises the count only when canAdd confirms the next unit fits, then recomputes the price and
     * both button flags for the new count.
     */
    fun incrementCount() {
        presentParams ?: return
        val currentNum = _uiState.value.currentNum
        val newNum = currentNum + 1
        if (!canAdd(currentNum)) return
        _uiState.update {
            it.copy(
                currentNum = newNum,
                totalPrice = computeTotalPrice(newNum),
                canReduce = newNum > 1,
                canAdd = canAdd(newNum),
            )
        }
    }

    /**
     * Lowers the count but never below 1; it does not check for parameters, so without them the
     * price becomes 0.0.
     */
    fun decrementCount() {
        val currentNum = _uiState.value.currentNum
        if (currentNum <= 1) return
        val newNum = currentNum - 1
        _uiState.update {
            it.copy(
                currentNum = newNum,
                totalPrice = computeTotalPrice(newNum),
                canReduce = newNum > 1,
                canAdd = canAdd(newNum),
            )
        }
    }

    /**
     * 【原创者自己送出】
     */
    fun presentOwnAssetsForSend(skuId: String, friendId: String, presentWord: String) {
        val requestMap = mutableMapOf<String, Any>()
        requestMap["asset_id"] = skuId
        requestMap["present_userid"] = friendId
        requestMap["present_word"] = presentWord

        // Runs in viewModelScope, so the request is cancelled along with the ViewModel; its
        // outcome goes to refreshUiFlow.
        viewModelScope.launch {
            val isSuccess = PurseApiRepo.presentOwnAssetsForSend(requestMap)
            _refreshUiFlow.emit(isSuccess)
        }
    }

    /**
     * Fetches the amount at or above which a purchase needs a second confirmation, and passes it
     * to callback. A null config, a missing key or a thrown exception all give 3000000. onRegion
     * only calls super, so callback runs only through onGlobal.
     */
    private fun getPayLimit(callback: (Long) -> Unit) {
        DynamicConfigManager.getDynamicConfig(
            "obteto-native-economic-entrance-configid",
            false,
            object : IDynamicResult {
                override fun onGlobal(configJson: JSONObject?) {
                    super.onGlobal(configJson)
                    try {
                        //取出大于多少元需要二次确认
                        val payLimit: Long =
                            configJson?.optLong("payment_doublecheck_amount", 3000000L)
                                ?: (3000000)
                        callback.invoke(payLimit)
                    } catch (e: Exception) {
                        callback.invoke(3000000)
                    }
                }

                override fun onRegion(regionJson: JSONObject?) {
                    super.onRegion(regionJson)
                }
            }
        )
    }

    /**
     * 【买家送出】
     */
    fun purchaseAndGift(
        params: PursePresentParamsBean,
        cnt: Int,
        presentWord: String
    ) {

        // The check is strict: price 1000000 and cnt 3 give 3000000, which equals the default
        // limit and so asks for confirmation.
        val totalPrice = params.price * cnt
        getPayLimit {
            if (totalPrice < it) {//小于该金额：直接执行送出
                checkWalletStatusAndProceed(params, cnt, presentWord)
            } else {//二次确认送出
                viewModelScope.launch {
                    _buySendEvent.emit(
                        BuySendEvent.RequestConfirm(
                            totalPrice.toDouble(), hasText = presentWord.isNotEmpty()
                        )
                    )
                }
            }
        }

    }

    /**
     * Loads the current user's wallet. A frozen flag of 1 stops the purchase with WalletFrozen.
     * Any other value emits ShowLoading and sends the order. A lookup error becomes Fail with code
     * -1 and the error text as its message.
     */
    private fun checkWalletStatusAndProceed(
        params: PursePresentParamsBean,
        cnt: Int,
        presentWord: String
    ) {
        val online = UserInfoServiceManager.getUserId()
        ObtetoPurseRepo.getMyWallet(online, false, {
            if (it.is_frozen() == 1) {
                //钱包冻结
                viewModelScope.launch {
                    _buySendEvent.emit(BuySendEvent.WalletFrozen)
                }
            } else {
                //可以继续钱包相关的功能
                viewModelScope.launch {
                    _buySendEvent.emit(BuySendEvent.ShowLoading)
                }
                presentToFriend(params, cnt, presentWord)
            }
        }, {
            viewModelScope.launch {
                _buySendEvent.emit(BuySendEvent.Fail(-1, it, null))
            }
        })
    }

    /**
     * 赠送给朋友
     * @param params
     * @param cnt
     * @param presentWord
     */
    private fun presentToFriend(
        params: PursePresentParamsBean, cnt: Int, presentWord: String
    ) {
        // Builds and sends the order on the logic thread; order_info holds one JSON object for
        // this sku, and campaign_ids is added only when the parameters carry them.
        ThreadUtils.post2Logic {
            val body: MutableMap<String, Any> = HashMap()
            val orderInfoJson = JSONObject().apply {
                put("sku_id", params.skuId)
                put("cnt", cnt)
                put("snapshot_id", params.snapshotId)
                params.campaignIds?.let {
                    put("campaign_ids", JSONArray(it.toJson()))
                }
                put("price", params.price)
            }
            body["order_info"] = arrayListOf(orderInfoJson)
            body["present_userid"] = params.friendId
            body["present_word"] = presentWord
            body["risk"] = JSONObject(RiskUtils.getApiRiskNodes())
            NetworkManager.presentGoods(body, object : BaseObserver<PresentResultBean>() {

                // HideLoading is emitted before Success in the same coroutine, so a collector sees
                // loading closed first.
                override fun onSuccess(result: PresentResultBean) {
                    viewModelScope.launch {
                        _buySendEvent.emit(BuySendEvent.HideLoading)
                        _buySendEvent.emit(
                            BuySendEvent.Success(
                                orderId = result.orderId,
                                cnt = cnt,
                                hasText = presentWord.isNotEmpty()
                            )
                        )
                    }
                }

                // The base handler runs first; a null msg becomes an empty string in the Fail
                // event.
                override fun onFailure(
                    code: Int, reason: String?, msg: String?, errorResult: Any?
                ) {
                    super.onFailure(code, reason, msg, errorResult)
                    viewModelScope.launch {
                        _buySendEvent.emit(BuySendEvent.HideLoading)
                        _buySendEvent.emit(
                            BuySendEvent.Fail(
                                code, msg ?: "", errorResult
                            )
                        )
                    }

                }
            })
        }
    }

    /**
     * 二次确认后的送出
     */
    fun onConfirmPurchaseAndGift(
        params: PursePresentParamsBean, cnt: Int, presentWord: String
    ) {
        // Entry point after the user accepts RequestConfirm; it skips the threshold check and goes
        // straight to the wallet check.
        checkWalletStatusAndProceed(params, cnt, presentWord)
    }


}
