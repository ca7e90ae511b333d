/*
 * Lets the user pick one friend from the locally held friend list as the receiver of a gift, then
 * asks the server whether that friend can receive the item before moving on. A caller opens it
 * through start() with the gift parameters as JSON and a source page name. Choosing a friend
 * enables the send button. Pressing it runs the server check, which either passes updated
 * parameters to PursePresentActivity or shows a dialog that closes the goods details page and this
 * one. An event-bus subscription closes this page once a gift is sent, and tracking calls log
 * clicks and dialog exposure.
 */
package com.ralvifen.local.purse.purse2.purse.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralvifen.common.widget.LoadingDialog
import com.ralvifen.local.photostudio.model.FriendsInfoListModel
import com.ralvifen.local.purse.R
import com.ralvifen.local.purse.adapter.PurseChooseFriendAdapter
import com.ralvifen.local.purse.bean.PurseFriendInfoBean
import com.ralvifen.local.purse.databinding.PurseActivityChooseFriendBinding
import com.ralvifen.local.purse.model.PursePresentParamsBean
import com.ralvifen.local.purse.model.SkuOwnedStatResultBean
import com.ralvifen.local.purse.purse2.BasePurseActivity
import com.ralvifen.track.LocalTrack
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import service.friend.friendRelationManager
import unnamed.DrawableUtil
import unnamed.EventBusManager
import unnamed.EventMessage
import unnamed.HttpClient
import unnamed.ApiCallback
import unnamed.ToastUtils
import unnamed.ChooseAgainDialog

/**
 * 钱包-礼物-选择好友页面
 */
class PurseChooseFriendActivity : BasePurseActivity() {

    private val binding by lazy { PurseActivityChooseFriendBinding.inflate(layoutInflater) }

    // 上个页面传递过来的赠送参数
    private var presentParams: PursePresentParamsBean? = null

    // 好友列表
    private val adapter by lazy { PurseChooseFriendAdapter() }

    // 当前选中的好友
    private var selectedFriend: PurseFriendInfoBean? = null

    private val loadingDialog by lazy {
        LoadingDialog(this)
    }

    // 更换再选一次弹窗
    private val chooseAgainDialog by lazy {
        ChooseAgainDialog(this)
    }

    // 从哪个页面传过来的
    private var fromPage = ""

    companion object Launcher {

        /**
         * The extra keys "paramsKey" and "fromPage" must match what parseIntent() reads; params is
         * expected to be a PursePresentParamsBean serialized as JSON.
         */
        fun start(activity: Activity, params: String, fromPage: String) {
            val intent = Intent()
            intent.setClass(activity, PurseChooseFriendActivity::class.java)
            intent.putExtra("paramsKey", params)
            intent.putExtra("fromPage", fromPage)
            activity.startActivity(intent)
        }
    }

    /**
     * parseIntent() runs before setupListeners() because the selection callback writes into
     * presentParams. Registering with the event bus here lets the success event close the page.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        EventBusManager.getInstance().register(this)
        parseIntent()
        initFriendList()
        setupListeners()
    }

    /**
     * Unregisters what onCreate() registered, so a destroyed activity gets no more events.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBusManager.getInstance().unregister(this)
    }

    /**
     * Delivered on the main thread because finish() is called. A null event or any other action is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onXBaseEvent(event: EventMessage?) {
        when (event?.action) {
            // 赠送成功后，关闭当前页面
            "eventPresentFriendSuccessAction" -> {
                finish()
            }
        }
    }

    /**
     * A missing or empty JSON extra leaves presentParams null, and confirmFriend() then does
     * nothing. Malformed JSON makes Gson throw here. A missing fromPage becomes an empty string.
     */
    private fun parseIntent() {
        val paramsJson = intent.getStringExtra("paramsKey")
        if (!paramsJson.isNullOrEmpty()) {
            val type = object : TypeToken<PursePresentParamsBean>() {}.type
            presentParams = Gson().fromJson<PursePresentParamsBean>(paramsJson, type)
        }
        intent.getStringExtra("fromPage").also { fromPage = it ?: "" }
    }

    private fun initFriendList() {
        binding.d.itemAnimator = null
        binding.d.layoutManager = LinearLayoutManager(this)
        binding.d.adapter = adapter
        // The friend list is read once at creation and is not refreshed while the page is open.
        adapter.setData(getFriendList())
    }

    // 获取当前用户所有的好友
    private fun getFriendList(): List<PurseFriendInfoBean> {
        val list = mutableListOf<PurseFriendInfoBean>()
        friendRelationManager().friendListData().currentValue()?.let {
            for (item in (it as List<FriendsInfoListModel.FriendInfo>)) {
                val friend = PurseFriendInfoBean().apply {
                    friendId = item.friendsUserid
                    nickname = item.nickname
                    profile = item.profile ?: ""
                }
                list.add(friend)
            }
        }
        return list
    }

    private fun setupListeners() {
        // 返回
        binding.b.setOnClickListener {
            finish()
        }
        // 选择好友回调
        adapter.setChooseCallback { selected, data ->
            if (selected) {
                selectedFriend = data
                binding.e.text =
                    String.format(getString(R.string.gift_pick_friend_send_to_text), data.nickname)
                presentParams?.friendId = data.friendId
                binding.f.isEnabled = true
                binding.f.background =
                    DrawableUtil.getDrawable(this, R.drawable.purse_0b0b0b_radius_54_bg)
            } else {
                selectedFriend = null
                binding.e.text = ""
                binding.f.isEnabled = false
                binding.f.background =
                    DrawableUtil.getDrawable(this, R.drawable.purse_660b0b0b_radius_54_bg)
            }
        }
        // 发送好友
        binding.f.setOnClickListener {
            confirmFriend()
        }
    }

    /**
     * Does nothing if no friend is selected or no parameters were parsed. Only the first stat
     * entry is used, because the query asks about a single skuId. An empty stat list shows nothing
     * and leaves the user on this page.
     */
    private fun confirmFriend() {
        selectedFriend?.let { friend ->
            presentParams?.let { params ->
                params.friendId = friend.friendId
                params.friendName = friend.nickname
                // 判断好友地区是否支持及数量上限
                queryOwnedStat(params.friendId, params.skuId) { resultBean ->
                    val statList = resultBean.statList
                    if (!statList.isNullOrEmpty()) {
                        val skuStatBean = statList[0]
                        if (skuStatBean.isSupportSale) {
                            // 地区支持，但已达到数量上限
                            if (skuStatBean.haveNumLimit - skuStatBean.ownCount < skuStatBean.standardNum) {
                                // The dialog button posts an event to close the goods details
                                // page, finishes this page and tracks the click.
                                chooseAgainDialog.setHintType("limitHint") {
                                    EventBusManager.getInstance()
                                        .post(EventMessage("eventClosePresentGoodsDetailsAction", null))
                                    finish()
                                    // 埋点(点击弹窗按钮)
                                    trackClickDialog(friend.friendId, "number_upper_limit")
                                }
                                chooseAgainDialog.show()
                                // 埋点(弹窗曝光)
                                trackViewDialog(friend.friendId, "number_upper_limit")
                            } else {
                                // 地区支持，且未达到数量上限
                                params.haveNumLimit = skuStatBean.haveNumLimit
                                params.ownCount = skuStatBean.ownCount
                                params.standardNum = skuStatBean.standardNum
                                val json = Gson().toJson(params)
                                PursePresentActivity.start(this, json)
                            }
                        } else {
                            // 地区不支持
                            chooseAgainDialog.setHintType("notSupport") {
                                EventBusManager.getInstance()
                                    .post(EventMessage("eventClosePresentGoodsDetailsAction", null))
                                finish()
                                // 点击弹窗按钮埋点
                                trackClickDialog(friend.friendId, "region_not_allow")
                            }
                            chooseAgainDialog.show()
                            // 弹窗曝光埋点
                            trackViewDialog(friend.friendId, "region_not_allow")
                        }
                    }
                }

                // 下一步(点击下一步按钮埋点)
                trackClickWidget(friend.friendId)
            }
        }
    }

    /**
     * 查询是否可以赠送
     * */
    private fun queryOwnedStat(checkUserId: String, skuId: String,success: (SkuOwnedStatResultBean) -> Unit) {
        // The loading dialog is dismissed on both success and failure. On failure the success
        // callback is never called, so the user stays on this page after the toast.
        loadingDialog.show()
        val params = mutableMapOf<String, Any>()
        params["check_userid"] = checkUserId
        // Only one skuId is sent under the list key, which matches reading only the first stat
        // entry.
        params["sku_id_list"] = skuId
        HttpClient.querySkuOwnedStat(params,  object : ApiCallback<SkuOwnedStatResultBean>() {
            override fun onSuccess(result: SkuOwnedStatResultBean) {
                loadingDialog.dismiss()
                success(result)
            }

            override fun onFailure(code: Int, msg: String?, detail: String?) {
                super.onFailure(code, msg, detail)
                loadingDialog.dismiss()
                ToastUtils.show(detail)
            }
        })
    }

    /**
     * Logs a click on the failure dialog button. The previous page is fixed to this page's name,
     * and action_id records the choose-again action.
     */
    private fun trackClickDialog(friendId: String, failReason: String) {
        LocalTrack.instance.clickDialogAsync {
            LocalTrack.PageParams().apply {
                withCard("choose_fail_popup_card")
                withPreviousPage("PageChooseFriend")
                withParam("friend_id", friendId)
                withParam("fail_reason", failReason)
                withParam("action_id", "choose_again")
                withParam("gift_type", "give_goods")
            }.toJson()
        }
    }

    /**
     * Logs the next-step press, using the fromPage received at launch as the previous page.
     */
    private fun trackClickWidget(friendId: String) {
        LocalTrack.instance.clickWidgetAsync {
            LocalTrack.PageParams().apply {
                withPage("PageChooseFriend")
                withCard("next_card")
                withPreviousPage(fromPage)
                withParam("friend_id", friendId)
                withParam("gift_type", "give_goods")
            }.toJson()
        }
    }

    /**
     * Logs that the failure dialog was shown. It has the same fields as the click event except
     * action_id.
     */
    private fun trackViewDialog(friendId: String, failReason: String) {
        LocalTrack.instance.viewDialogAsync {
            LocalTrack.PageParams().apply {
                withCard("choose_fail_popup_card")
                withPreviousPage("PageChooseFriend")
                withParam("friend_id", friendId)
                withParam("fail_reason", failReason)
                withParam("gift_type", "give_goods")
            }.toJson()
        }
    }
}
