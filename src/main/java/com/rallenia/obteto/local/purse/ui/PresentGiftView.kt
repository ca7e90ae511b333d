/*
 * A LinearLayout panel that shows gifts in a four-column grid, together with the user's balance,
 * and sends a gift when one is tapped. setData stores the recipient and scene, hides the content,
 * requests a page of gifts, loads the balance and tracks the panel view. loadGiftList and the
 * scroll listener share the lastId cursor and the canLoadMore flag, so that scrolling to the
 * bottom requests the next page only while no request is pending. When a gift is tapped,
 * presentGift sends it. On success it reloads the balance, stores false under a per-user,
 * per-recipient key, runs the dismiss callback and tracks the result.
 */
package com.rallenia.obteto.local.purse.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.common.utils.MMKVHelper
import com.rallenia.obteto.common.utils.keepNoMoreThanTwoPoints
import com.rallenia.obteto.databinding.DialogPresentGiftBinding
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.purse.adapter.PresentGiftListAdapter
import com.rallenia.obteto.local.purse.model.GiftListBean
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.yac.core.zap.ZapTicket
import org.json.JSONObject
import utils.UserInfoServiceManager

class PresentGiftView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {

    /**
     * Four columns per row. With the page limit of 8, one page fills two rows.
     */
    private val gridManager by lazy {
        GridLayoutManager(context, 4)
    }

    /**
     * Written only by setData. It is read when a gift is presented, tracked or recharged.
     */
    var sceneType = 0
        private set

    private val giftListAdapter by lazy { PresentGiftListAdapter() }
    /**
     * Paging cursor returned by the server. Null means the next request starts from the first
     * page, and an empty value stops the scroll listener from paging.
     */
    private var lastId: String? = null
    private var previousPage = ""
    private var toUserId = ""
    private var dismissCallback: (() -> Unit)? = null
    /**
     * Set to false while a gift-list request is pending and back to true on success or failure, so
     * scroll events do not fire duplicate page requests.
     */
    private var canLoadMore = true
    private lateinit var binding: DialogPresentGiftBinding

    init {
        initBinding()
        bindListeners()
    }

    /**
     * Clears the cursor and the adapter. setData passes the stored lastId, so it requests the
     * first page only if this ran first.
     */
    fun resetGiftList() {
        lastId = null
        giftListAdapter.clear()
    }

    fun loadGiftList(sceneType: Int, lastId: String?, refresh: Boolean) {
        canLoadMore = false
        val params: HashMap<String, Any> = HashMap()
        params["scene_type"] = sceneType;
        // The cursor is omitted on the first request, when lastId is null.
        if (lastId != null) {
            params["last_id"] = lastId
        }
        params["limit"] = 8
        NetworkManager.getGiftGiveList(params, object : BaseObserver<GiftListBean>() {
            override fun onSuccess(data: GiftListBean?) {
                canLoadMore = true
                // A null body leaves the cursor, the list and the hidden content unchanged,
                // although paging is re-enabled.
                data?.let {
                    this@PresentGiftView.lastId = it.lastId
                    giftListAdapter.update(it, refresh)
                    // setData hid the content, so it reappears only once a page has arrived.
                    binding.llyContent.visibility = View.VISIBLE
                }
            }

            override fun onFailure(errorCode: Int, showType: String?, errorMsg: String?) {
                super.onFailure(errorCode, showType, errorMsg)
                canLoadMore = true
                ToastUtils.show(errorMsg)
            }
        })
    }

    fun loadBalance(refresh: Boolean) {
        val params = JSONObject().apply {
            put("isRefresh", refresh)
        }
        ZapTicket("GiftPresentService")
            .withAction("queryBalance")
            .withServiceParams(params)
            .onResult { result ->
                result.result?.let { data ->
                    val balance =
                        (data as JSONObject).optDouble("balance", 0.0)
                    // The raw balance is divided by 10000 before formatting, so 25000 becomes 2.5.
                    binding.tvBalance.text = (balance / 10000).keepNoMoreThanTwoPoints()
                }
            }
            .ship()
    }

    fun initBinding() {
        binding = DialogPresentGiftBinding.inflate(LayoutInflater.from(context), this, true)
        binding.run {
            llyRoot.run {
                // The view was inflated into this LinearLayout, so its params are
                // LinearLayout.LayoutParams. ApplyHeightRunnable casts to that type as well.
                val params = layoutParams as LayoutParams
                // Apply the fixed panel height after a short delay
                val runnable = ApplyHeightRunnable(params, this)
                // The runnable fixes the root's height at 360 after 50 ms.
                postDelayed(runnable, 50)
            }

            rvGift.layoutManager = gridManager
            // toUserId and sceneType are read when the tap happens, so they reflect the latest
            // setData call.
            giftListAdapter.presentCallback {
                presentGift(it.giftId, it.giftVersion, it.giftPrice.toDouble(), toUserId, sceneType)
                trackGiftSelected(it.giftId)
            }
            // Removing the animator stops item animations when the adapter updates.
            rvGift.itemAnimator = null
            rvGift.adapter = giftListAdapter
        }
    }

    fun trackGiftSelected(giftId: String) {
        LocalTrack.clickDialog {
            LocalTrack.Builder().apply {
                setCard("gift_panel_card")
                setActionId("gift")
                addParams("friend_id", toUserId)
                addParams("gift_type", sceneType)
                addParams("goods_id", giftId)
            }.build()
        }
    }

    fun setData(
        previousPage: String,
        sceneType: Int,
        toUserId: String,
        dismissCallback: (() -> Unit)? = null
    ) {
        this.dismissCallback = dismissCallback
        this.previousPage = previousPage
        this.sceneType = sceneType
        this.toUserId = toUserId

        binding.llyContent.visibility = View.GONE
        // Scene type 3 hides the title. The recharge click also treats 3 specially.
        binding.tvTitle.visibility = if (sceneType == 3) View.GONE else View.VISIBLE

        // The grid scrolls back to the top for each new recipient or scene.
        binding.rvGift.scrollToPosition(0)

        loadGiftList(sceneType, lastId, true)
        loadBalance(false)
        trackPanelView()
    }

    fun trackPresentSuccess(orderId: String, goodsId: String, balanceNum: Int) {
        LocalTrack.viewDialog {
            LocalTrack.Builder().apply {
                setCard("gift_success_popup_card")
                addParams("friend_id", toUserId)
                addParams("gift_type", sceneType)
                addParams("order_id", orderId)
                addParams("goods_id", goodsId)
                addParams("balance_num", balanceNum)
            }.build()
        }
    }

    fun trackPanelView() {
        LocalTrack.viewDialog {
            LocalTrack.Builder().apply {
                setCard("gift_panel_card")
                addParams("friend_id", toUserId)
                addParams("gift_type", sceneType)
            }.build()
        }
    }

    fun presentGift(
        giftId: String,
        giftVersion: Int,
        price: Double,
        toUserId: String,
        sceneType: Int
    ) {
        val params = JSONObject().apply {
            put("giftId", giftId)
            put("giftVersion", giftVersion)
            put("price", price)
            put("toUserId", toUserId)
            put("sceneType", sceneType)
        }
        ZapTicket("GiftPresentService")
            .withAction("presentGift")
            .withServiceParams(params)
            .onResult { result ->
                val data = result.result
                if (data != null) {
                    loadBalance(true)

                    val orderNo = (data as JSONObject).optString("giveRecordId", "")
                    // The key joins the current user's id and the recipient's id, so the flag is
                    // stored per sender and recipient pair.
                    val key = "key_need_query_give_gift${
                        UserInfoServiceManager.getUserId()
                    }$toUserId"
                    MMKVHelper.putValue(key, false)
                    // The dismiss callback runs only when the result carries data. A null result
                    // leaves the panel open and untracked.
                    dismissCallback?.invoke()
                    // The price is truncated for tracking, so 9.9 is reported as 9.
                    trackPresentSuccess(orderNo, giftId, price.toInt())
                }
            }
            .ship()
    }

    fun bindListeners() {
        binding.run {

            // Opens the recharge page through purse_service, with a previous page chosen by scene
            // type and a total price of 0.
            llyBalance.setOnClickListener {
                val prePage =
                    if (sceneType == 3) "gift_panel_card" else "condition_gift_panel_card"
                ZapTicket("purse_service")
                    .withAction("quickRechargePage")
                    .withServiceParams(JSONObject().apply {
                        put("previousPage", prePage)
                        put("totalPrice", 0)
                    })
                    .ship()
            }

            rvGift.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Only downward scrolls can trigger the next page.
                    if (dy > 0) {
                        val lastVisibleItem = gridManager.findLastVisibleItemPosition()
                        val totalItemCount = giftListAdapter.itemCount
                        // With 8 items loaded, a last visible position of 7 gives 7 + 1 == 8,
                        // which means the bottom has been reached.
                        if (lastVisibleItem + 1 == totalItemCount) {
                            // An empty or null cursor is treated as the end of the list.
                            if (lastId.isNullOrEmpty()) {
                                return
                            }
                            if (canLoadMore) {
                                loadGiftList(sceneType, lastId, false)
                            }
                        }
                    }
                }
            })
        }
    }

}
