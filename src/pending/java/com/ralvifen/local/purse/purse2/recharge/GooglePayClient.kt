/*
 * Drives a purchase through the billing client held here: recharge resets the per-purchase fields,
 * queries existing purchases, creates a server order and payment id through PayDataManager, then
 * launches the billing flow on mainScope. Purchases reported to purchasesUpdatedListener or found
 * by a query are turned into PurchaseInfo records by parseResultAndPostToken and uploaded with
 * postTokenToService. Plan-change product ids are kept in fields and in MMKV under keys ending
 * with the payment id, and a delayed retry loop uploads them. The fields are shared by every call
 * on one instance, so starting a new recharge overwrites the state left by an earlier one.
 */
package com.ralvifen.local.purse.purse2.recharge

import android.app.Activity
import com.android.billingclient.api.Purchase
import com.ralvifen.common.thread.ThreadUtils
import com.ralvifen.common.utils.MMKVHelper
import com.ralvifen.common.utils.runOnUiThread
import com.ralvifen.common.widget.LoadingDialog
import com.ralvifen.local.MainApp
import com.ralvifen.local.purse.R
import com.ralvifen.track.LocalTrack
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import unnamed.EventBusManager
import unnamed.EventMessage
import unnamed.HttpClient
import unnamed.RechargeClient
import unnamed.RechargeListener
import unnamed.RechargeResultHelper
import unnamed.ResourceUtil
import unnamed.ToastUtils
import unnamed.WalletManager
import unnamed.a40
import unnamed.b56
import unnamed.g30
import unnamed.i30
import unnamed.k30
import unnamed.m30
import unnamed.n30
import unnamed.o30
import unnamed.s66
import unnamed.y30
import unnamed.z30
import utils.AppStateObservable
import utils.UserInfoServiceManager

/**
 * Google支付客戶端
 */
class GooglePayClient : RechargeClient {

	/**
	 * Shown while a subscription deduction is being uploaded; dismissed and set to null when order
	 * polling ends.
	 */
	private var loadingDialog: LoadingDialog? = null
	private var rechargeListener: RechargeListener? = null
	/**
	 * Set by recharge and read by purchasesUpdatedListener to pick which failure page gets
	 * tracked.
	 */
	private var isSubscription = false
	private var isUpgrade = false
	/**
	 * Reset to 0 by recharge and queryPurchases, and incremented on each reconnect and each
	 * unfinished order-state poll; once it passes 10, queryPurchasesFromGoogle stops asking for
	 * reconnects.
	 */
	private var retryCount = 0
	/**
	 * Target is set by processPurchases only after an upgrade flow launches with code 0; old is
	 * the first product id of the subscription being replaced. While target is empty,
	 * saveAndUploadMealChange falls back to the values saved in MMKV.
	 */
	private var mealChangeTargetId = ""
	private var mealChangeOldId = ""
	private var currentPaymentId = ""

	/**
	 * Built once on first use; queryPurchasesFromGoogle picks the "subs" or "inapp" variant.
	 */
	private val queryPurchasesParams by lazy { a40.a().apply { b("inapp") }.a() }
	private val querySubParams by lazy { a40.a().apply { b("subs") }.a() }

	private val purchasesUpdatedListener by lazy {
		// Code 0 posts "deductionSuccess" and uploads the reported purchases with isDeduction
		// true. Any other code only tracks a failure dialog with the code and message; for
		// example, a failed subscription upgrade is tracked as
		// "subscription_upgrade_fail_popup_card".
		y30 { billingResult: n30, purchaseList: List<Purchase>? ->
			if (billingResult.a() == 0) {
				EventBusManager.getDefault().post(EventMessage("deductionSuccess", null))
				purchaseList.parseResultAndPostToken(true) {}
			} else if (isSubscription) {
				val failPageName = if (isUpgrade) {
					"subscription_upgrade_fail_popup_card"
				} else {
					"subscription_fail_popup_card"
				}
				LocalTrack.viewDialogAsync {
					pageName = failPageName
					payMethod = PayChannel.GOOGLE_SUB_PAY.type
					this["onLineCode_code"] = billingResult.a()
					this["onLineCode_tip"] = billingResult.b()
				}
			} else {
				val failPageName = "top_up_fail_popup_card"
				LocalTrack.viewDialogAsync {
					pageName = failPageName
					payMethod = PayChannel.GOOGLE_IN_PAY.type
					this["onLineCode_code"] = billingResult.a()
					this["onLineCode_tip"] = billingResult.b()
				}
			}
		}
	}

	private val mainScope by lazy { MainScope() }

	/**
	 * Built lazily from the app context with purchasesUpdatedListener attached, so results of the
	 * first flow already reach the listener.
	 */
	private val billingClient by lazy {
		val clientBuilder = i30.d(MainApp.getAppContext())
		clientBuilder.c(purchasesUpdatedListener)
		clientBuilder.b()
		return@lazy clientBuilder.a()
	}

	override fun recharge(
		activity: Activity,
		payChannel: PayChannel,
		coinId: String,
		productCode: Long,
		productId: String,
		isUpgrade: Boolean,
		success: (String) -> Unit,
		error: (String, String) -> Unit
	) {
		// Cleared first so the plan-change ids and retry limit of an earlier recharge do not carry
		// into this one.
		retryCount = 0
		mealChangeTargetId = ""
		mealChangeOldId = ""
		currentPaymentId = ""
		this.isUpgrade = isUpgrade
		val isSubs = payChannel == PayChannel.GOOGLE_SUB_PAY
		isSubscription = isSubs
		queryPurchasesFromGoogle(isSubs, { purchaseList ->
			val oldPurchase = if (isSubs && isUpgrade) purchaseList.firstOrNull() else null
			if (oldPurchase != null) {
				mealChangeOldId = oldPurchase.d().firstOrNull() ?: ""
			}
			getOrderId(coinId, productCode, productId, payChannel, { orderId, paymentId ->
				currentPaymentId = paymentId
				// The caller receives the order id before the billing flow is launched, so it has
				// the order even if the user then cancels.
				success(orderId)
				mainScope.launch {
					processPurchases(activity, isSubs, oldPurchase?.f() ?: "", productId, paymentId)
				}
			}, error)
		}, {
			// Reached when the query returns a non-zero code; error receives the channel type and
			// product id only if the reconnect reports not ready.
			retryCount++
			startBillingConnection { ready ->
				if (!ready) {
					error(payChannel.type.toString(), productId)
				}
			}
		})
	}

	/**
	 * Reconciles outstanding purchases: one query, and on failure a reconnect followed by a second
	 * query whose own failure is ignored.
	 */
	override fun queryPurchases(payChannel: PayChannel) {
		retryCount = 0
		val isSubs = payChannel == PayChannel.GOOGLE_SUB_PAY
		queryPurchasesFromGoogle(isSubs, {}, {
			startBillingConnection { ready ->
				if (ready) {
					queryPurchasesFromGoogle(isSubs, {}, {})
				}
			}
		})
	}

	/**
	 * 下單
	 */
	private fun getOrderId(
		coinId: String,
		productCode: Long,
		productId: String,
		payChannel: PayChannel,
		paymentIdResult: (String, String) -> Unit,
		error: (String, String) -> Unit
	) {
		// Order creation runs on the logic thread. A createOrder failure passes its own code and
		// message, while a payment-id failure passes the order id in place of the code.
		ThreadUtils.post2Logic {
			PayDataManager.createOrder(
				coinId,
				productCode,
				productId,
				payChannel,
				{ orderId ->
					getPaymentId(orderId, payChannel, { paymentId ->
						paymentIdResult(orderId, paymentId)
					}, { msg ->
						error(orderId, msg)
					})
				},
				{ code, msg ->
					error(code, msg)
				}
			)
		}
	}

	private fun getPaymentId(
		orderId: String,
		payChannel: PayChannel,
		success: (String) -> Unit,
		fail: (String) -> Unit
	) {
		PayDataManager.getPaymentId(orderId, payChannel, { success(it) }, { fail(it) })
	}

	/**
	 * 確認訂閱購買，失敗時重試
	 */
	private suspend fun acknowledgePurchase(
		isAcknowledged: Boolean,
		purchaseToken: String,
		count: Int = 0,
		finish: (() -> Unit)? = null
	) {
		// Counts 0 to 5 are tried, so at most six acknowledge attempts are made for one token.
		if (count > 5) {
			return
		}
		if (isAcknowledged) {
			return
		}
		val acknowledgePurchaseParams = g30.b().apply {
			b(purchaseToken)
		}.a()
		val ackPurchaseResult = b56.g(s66.b()) {
			k30.a(billingClient, acknowledgePurchaseParams)
		}
		if (ackPurchaseResult.a() != 0) {
			acknowledgePurchase(false, purchaseToken, count + 1)
			return
		}
		finish?.invoke()
	}

	/**
	 * 消耗非訂閱購買，失敗時重試
	 */
	private suspend fun consumePurchase(token: String, count: Int = 0) {
		if (count > 5) {
			return
		}
		val consumeParams = o30.b().apply {
			b(token)
		}.a()
		val consumeResult = b56.g(s66.b()) {
			k30.b(billingClient, consumeParams)
		}
		// Stops when the result carries no token; otherwise a non-zero code retries with that
		// token, again for counts 0 to 5.
		val purchaseToken = consumeResult.b() ?: return
		if (consumeResult.a().a() == 0) {
			return
		}
		consumePurchase(purchaseToken, count + 1)
	}

	/**
	 * 建立與Google連接
	 */
	private fun startBillingConnection(callback: (Boolean) -> Unit) {
		val listener = BillingConnectionListener(callback, this)
		billingClient.g(listener)
	}

	/**
	 * 查詢是否有未完成訂單
	 */
	private fun queryPurchasesFromGoogle(
		isSubs: Boolean,
		queryResult: (List<Purchase>) -> Unit,
		disconnected: () -> Unit
	) {
		val params = if (isSubs) querySubParams else queryPurchasesParams
		billingClient.f(params) { billingResult, purchaseList ->
			if (billingResult.a() == 0) {
				// An empty list is reported at once. A non-empty one is uploaded with isDeduction
				// false, and queryResult runs after the upload succeeds.
				if (purchaseList.isEmpty()) {
					queryResult(purchaseList)
				} else if (isSubs) {
					var allAutoRenewing = true
					for (purchase in purchaseList) {
						if (!purchase.h()) {
							allAutoRenewing = false
						}
					}
					if (allAutoRenewing) {
						queryResult(purchaseList)
					}
					purchaseList.parseResultAndPostToken(false) {
						queryResult(purchaseList)
					}
				} else {
					purchaseList.parseResultAndPostToken(false) {
						queryResult(purchaseList)
					}
				}
			} else if (retryCount <= 10) {
				// Once retryCount exceeds 10, a failed query calls neither callback.
				disconnected()
			}
		}
	}

	/**
	 * 刷新钱包
	 */
	private fun refreshWallet(userId: String) {
		WalletManager.refresh(userId, true, {}, { _, _ -> })
	}

	/**
	 * 輪詢訂單狀態
	 */
	private fun loopOrderState(chargeUserId: String, payChannel: PayChannel, orderNo: String, count: Int) {
		// Polls every 2000 ms until state 1 refreshes the wallet and closes the dialog. Past count
		// 10 it stops, shows the result screen for subscriptions and tracks the order number. A
		// request failure refreshes the wallet only when nextCount exceeds 10; for example, count
		// 10 gives 11. A failure does not schedule another poll.
		if (count > 10) {
			runOnUiThread {
				if (payChannel == PayChannel.GOOGLE_SUB_PAY) {
					// Falls back to the top activity when no dialog context is available.
					RechargeResultHelper.show(loadingDialog?.context ?: AppStateObservable.topActivity)
					LocalTrack.viewDialogAsync {
						payMethod = PayChannel.GOOGLE_SUB_PAY.type
						this["onLine_tip"] = orderNo
					}
				} else {
					LocalTrack.viewDialogAsync {
						payMethod = PayChannel.GOOGLE_IN_PAY.type
						this["onLine_tip"] = orderNo
					}
				}
				loadingDialog?.dismiss()
				loadingDialog = null
			}
		} else {
			val nextCount = count + 1
			ThreadUtils.postOnUiThreadDelayed({
				requestOrderState(orderNo, payChannel,
					{ state, _ ->
						if (state == 1) {
							refreshWallet(chargeUserId)
							runOnUiThread {
								loadingDialog?.dismiss()
								loadingDialog = null
							}
						} else {
							retryCount++
							loopOrderState(chargeUserId, payChannel, orderNo, retryCount)
						}
					},
					{ _ ->
						if (nextCount > 10) {
							refreshWallet(chargeUserId)
						}
					})
			}, 2000L)
		}
	}

	/**
	 * 輪詢上報套餐變更
	 */
	private fun loopMealChangeNotification(isSub: Boolean, paymentId: String, orderId: String, retryCount: Int) {
		// parseResultAndPostToken starts this at 1, so at most five uploads happen, 2000 ms apart,
		// and the next one runs only after an error.
		if (retryCount < 6) {
			ThreadUtils.postOnUiThreadDelayed({
				saveAndUploadMealChange(isSub, paymentId, orderId) {
					loopMealChangeNotification(isSub, paymentId, orderId, retryCount + 1)
				}
			}, 2000L)
		}
	}

	/**
	 * 請求后台更新用戶訂閱信息
	 */
	fun postTokenToService(
		data: ArrayList<PurchaseInfo>,
		trigger: () -> Unit,
		fail: (String) -> Unit
	) {
		// Both outcomes are delivered on the UI thread; the failure code is dropped and only the
		// message is passed on.
		PayDataManager.uploadPurchaseToken(data, {
			runOnUiThread {
				trigger.invoke()
			}
		}, { _: Int, msg: String ->
			runOnUiThread {
				fail.invoke(msg)
			}
		})
	}

	fun saveAndUploadMealChange(
		isSub: Boolean,
		paymentId: String,
		orderId: String,
		error: () -> Unit
	) {
		// Keyed by payment id so a pending plan change is kept in MMKV across launches until an
		// upload succeeds.
		val targetIdKey = "googlePlayMealChangeTargetId$paymentId"
		val oldIdKey = "googlePlayMealChangeOldId$paymentId"

		// Values are written before the upload and cleared only on success, so after a failure a
		// later call with the same payment id can still read them in the else branch.
		if (isSub && mealChangeTargetId.isNotEmpty()) {
			MMKVHelper.putValue(targetIdKey, mealChangeTargetId)
			MMKVHelper.putValue(oldIdKey, mealChangeOldId)
			ThreadUtils.post2Logic {
				PayDataManager.uploadMealChange(
					PayChannel.GOOGLE_SUB_PAY, paymentId, orderId,
					mealChangeTargetId, mealChangeOldId,
					{
						MMKVHelper.putValue(targetIdKey, "")
						MMKVHelper.putValue(oldIdKey, "")
					},
					{ error() }
				)
			}
		} else {
			// Nothing is uploaded when no target id was saved for this payment id.
			val saveTargetProductId = MMKVHelper.getValue(targetIdKey, "") as String
			val saveOldProductId = MMKVHelper.getValue(oldIdKey, "") as String
			if (saveTargetProductId.isNotEmpty()) {
				ThreadUtils.post2Logic {
					PayDataManager.uploadMealChange(
						PayChannel.GOOGLE_SUB_PAY, paymentId, orderId,
						saveTargetProductId, saveOldProductId,
						{},
						{ error() }
					)
				}
			}
		}
	}

	/**
	 * 解析谷歌結果并回傳本地及後台
	 */
	private fun List<Purchase>?.parseResultAndPostToken(isDeduction: Boolean, trigger: () -> Unit) {
		if (!isNullOrEmpty()) {
			val purchaseInfoList = ArrayList<PurchaseInfo>()
			for (it in this) {
				// 検查是否已支付
				if (it.e() == 1) {
					val paymentId = it.a()?.b() ?: ""
					val transferJson = it.a()?.a() ?: ""
					var isSubs = false
					var money = ""
					var payout = 0L
					try {
						// Reads back the "s", "c" and "p" keys that processPurchases writes. For
						// example, {"s":1} gives isSubs true, money "" and payout 0. A parse
						// failure keeps the defaults, so the purchase is recorded as in-app.
						val transferParams = JSONObject(transferJson)
						isSubs = transferParams.optInt("s", 0) > 0
						money = transferParams.optString("c", "")
						payout = transferParams.optLong("p", 0L)
					} catch (e: Exception) {
						e.printStackTrace()
					}
					// Started for every purchased item, before the subscription check below.
					loopMealChangeNotification(isDeduction, paymentId, it.b(), 1)
					// A subscription whose h() is true ends the whole call here, before anything
					// is uploaded.
					if (isSubs && it.h()) {
						return
					}
					purchaseInfoList.add(
						PurchaseInfo(
							oid = paymentId,
							gp_order_id = it.f(),
							gp_subscription_ids = it.d(),
							gp_callback_c = money,
							gp_callback_p = payout,
							pay_channel = if (isSubs) {
								PayChannel.GOOGLE_SUB_PAY
							} else {
								PayChannel.GOOGLE_IN_PAY
							},
							is_auto_renewing = it.h(),
							gp_order_sign_data = it.b()
						)
					)

				}
			}
			if (purchaseInfoList.isNotEmpty()) {
				// The dialog is shown only for a deduction whose first record is a subscription.
				if (isDeduction && purchaseInfoList[0].pay_channel == PayChannel.GOOGLE_SUB_PAY) {
					runOnUiThread {
						loadingDialog?.show()
					}
				}
				//后台更新用戶訂閱信息
				postTokenToService(purchaseInfoList, {
					trigger.invoke()
				}, {})
			}
		}
	}

	/**
	 * 查詢訂單狀態
	 */
	fun requestOrderState(
		orderId: String,
		payChannel: PayChannel,
		trigger: (Int, Int) -> Unit,
		fail: (String) -> Unit
	) {
		val params = HashMap<String, Any>()
		params["order_id"] = orderId
		params["pay_type"] = payChannel.type
		// OrderStateCallback receives this client along with both callbacks.
		HttpClient.getOrderState(params, OrderStateCallback(trigger, fail, this))
	}

	/**
	 * 拉起谷歌支付
	 */
	private suspend fun processPurchases(
		activity: Activity,
		isSubs: Boolean,
		oldPurchaseToken: String,
		productId: String,
		paymentId: String
	) {
		val purchasesList: List<u30>
		val skuType = if (isSubs) "subs" else "inapp"
		val productList = arrayListOf(
			z30.b.a().apply {
				b(productId)
				c(skuType)
			}.a()
		)
		val params = z30.a().apply {
			b(productList)
		}.a()
		val skuInfoResult = b56.g(s66.b()) {
			k30.c(billingClient, params)
		}
		// A non-zero lookup code shows a network-error toast and launches no flow.
		if (skuInfoResult.a().a() != 0) {
			ToastUtils.show(ResourceUtil.getString(R.string.settings_setting_default_toast_networkerror))
			return
		}
		purchasesList = skuInfoResult.b() ?: return

		val items = ArrayList<m30.b>()
		val transferParams = JSONObject()
		// One shared JSON object is filled for every detail, so the values from the last detail
		// are the ones sent. Subscriptions add the user id under "u"; in-app items add "c" and
		// "p".
		for (details in purchasesList) {
			transferParams.put("s", if (isSubs) 1 else 0)
			val item = if (isSubs) {
				transferParams.put("u", UserInfoServiceManager.getUserId())
				val subscriptionOfferDetails = details.d()
				// Uses the first offer's token, or an empty string when there are no offers.
				val offerToken = subscriptionOfferDetails?.takeIf { it.isNotEmpty() }?.get(0)?.a() ?: ""
				m30.b.a().apply { c(details);b(offerToken) }.a()
			} else {
				val callbackC = details.a()?.b() ?: ""
				val callbackP = details.a()?.a() ?: 0L
				transferParams.put("c", callbackC)
				transferParams.put("p", callbackP)
				m30.b.a().apply { c(details) }.a()
			}
			items.add(item)
		}
		val childString = transferParams.toString()
		//构造要执行的请求
		if (items.isNotEmpty()) {
			// A non-empty old token turns a subscription flow into one that carries update params
			// with that token and mode 4.
			val billingFlowParams = if (isSubs && oldPurchaseToken.isNotEmpty()) {
				val updateParams = m30.c.a()
					.apply {
						b(oldPurchaseToken)
						d(4)
					}.a()
				m30.a().apply {
					d(items)
					e(updateParams)
					b(childString)
					c(paymentId)
				}.a()
			} else {
				m30.a().apply {
					d(items)
					b(childString)
					c(paymentId)
				}.a()
			}
			val responseCode = billingClient.c(activity, billingFlowParams).a()
			// Recording the target here is what lets saveAndUploadMealChange report the change
			// from its fields.
			if (responseCode == 0 && oldPurchaseToken.isNotEmpty()) {
				mealChangeTargetId = productId
			}
		}
	}

	companion object
}
