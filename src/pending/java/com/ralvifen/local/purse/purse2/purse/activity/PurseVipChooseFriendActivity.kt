/*
 * Lets the user pick one friend as the recipient of a VIP gift, then asks the server whether that
 * friend can receive it before opening the present screen. onCreate reads the previous page from
 * the intent, fills the list from the friend relation manager and wires the listeners. The
 * adapter's choose callback keeps selectedFriend, the name labels and the next button in step with
 * the current pick. Tapping next copies the friend into presentParams and calls fetchSkuOwnedStat,
 * whose result either launches PurseVipPresentActivity or shows the choose-again dialog. A
 * present-success event on the event bus closes this screen.
 */
package com.ralvifen.local.purse.purse2.purse.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralvifen.common.utils.ScreenUtils
import com.ralvifen.common.utils.toJson
import com.ralvifen.common.widget.LoadingDialog
import com.ralvifen.local.photostudio.model.FriendsInfoListModel
import com.ralvifen.local.purse.R
import com.ralvifen.local.purse.adapter.PurseChooseFriendAdapter
import com.ralvifen.local.purse.bean.PurseFriendInfoBean
import com.ralvifen.local.purse.databinding.PurseActivityVipChooseFriendBinding
import com.ralvifen.local.purse.model.PursePresentParamsBean
import com.ralvifen.local.purse.model.SkuOwnedStatResultBean
import com.ralvifen.local.purse.purse2.BasePurseActivity
import com.ralvifen.track.LocalTrack
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import service.friend.getFriendRelationManager
import unnamed.ApiCallback
import unnamed.ChooseAgainDialog
import unnamed.DensityUtil3
import unnamed.DrawableUtil
import unnamed.EventBusManager
import unnamed.EventMessage
import unnamed.HttpClient
import unnamed.ToastUtils

class PurseVipChooseFriendActivity : BasePurseActivity() {
    /**
     * Lazy, so inflation happens on first access, which is setContentView in onCreate.
     */
    private val binding by lazy { PurseActivityVipChooseFriendBinding.inflate(layoutInflater) }
    private val adapter by lazy { PurseChooseFriendAdapter() }
    private val loadingDialog by lazy { LoadingDialog(this) }
    private val chooseAgainDialog by lazy { ChooseAgainDialog(this) }

    //参数设置
    private var fromPage = "" //上一个页面
    /**
     * Set when the adapter reports a selection and cleared on deselection; presentToFriend does
     * nothing while it is null.
     */
    private var selectedFriend: PurseFriendInfoBean? = null //选择的好友信息
    /**
     * Stays null until initFromIntent creates it, so it must run before any confirm tap can use
     * it.
     */
    private var presentParams: PursePresentParamsBean? = null //赠送商品参数

    private fun initFromIntent() {
        // A missing extra becomes an empty string, which trackClickWidget then sends as the
        // previous page.
        fromPage = intent.getStringExtra("fromPage") ?: ""
        presentParams = PursePresentParamsBean()
    }

    private fun initFriendList() {
        //适配高度
        val width = ScreenUtils.getScreenWidth(this) - DensityUtil3.dp2px(32)
        // Keeps the card at a 343:196 ratio using integer math, e.g. a 984 px width gives 984 *
        // 196 / 343 = 562 px.
        val height = width * 196 / 343
        val item = binding.flyVipCardBg
        // The cast assumes the card sits directly in a LinearLayout; any other parent type throws
        // ClassCastException.
        val layoutParams = item.layoutParams as LinearLayout.LayoutParams
        // Reassigning layoutParams after the 50 ms delay makes the view apply the new height.
        item.postDelayed({
            layoutParams.height = height
            item.layoutParams = layoutParams
        }, 50)

        //加载好友列表
        binding.friendList.itemAnimator = null
        binding.friendList.layoutManager = LinearLayoutManager(this)
        binding.friendList.adapter = adapter

        val list = ArrayList<PurseFriendInfoBean>()
        // When the friend data is null the adapter receives an empty list.
        val friends: List<FriendsInfoListModel.FriendInfo>? =
            getFriendRelationManager().getFriendsData().f()
        friends?.forEach { it ->
            list.add(
                PurseFriendInfoBean().apply {
                    friendId = it.friendsUserid
                    nickname = it.nickname
                    // A null profile is stored as an empty string; the id and nickname are copied
                    // unchanged.
                    profile = it.profile ?: ""
                })
        }
        adapter.setData(list)
    }

    /**
     * Reports a tap on choose again in the failure dialog, with the previous page fixed to this
     * screen's page name.
     */
    private fun trackClickDialog(toUserId: String?) {
        LocalTrack.countDialogAction {
            LocalTrack.Builder().apply {
                withCard("choose_fail_popup_card")
                withPreviousPage("PageChooseFriend")
                withParam("friend_id", toUserId)
                withParam("fail_reason", "region_not_allow")
                withParam("action_id", "choose_again")
                withParam("gift_type", "give_vip")
            }.build()
        }
    }

    /**
     * Reports the confirm tap, carrying the page that launched this screen.
     */
    private fun trackClickWidget(toUserId: String?) {
        LocalTrack.countInteraction {
            LocalTrack.Builder().apply {
                withPage("PageChooseFriend")
                withCard("next_card")
                withPreviousPage(fromPage)
                withParam("friend_id", toUserId)
                withParam("gift_type", "give_vip")
            }.build()
        }
    }

    /**
     * Reports that the region failure dialog was displayed.
     */
    private fun trackViewDialog(friendId: String?) {
        LocalTrack.countPvDialog {
            LocalTrack.Builder().apply {
                withCard("choose_fail_popup_card")
                withPreviousPage("PageChooseFriend")
                withParam("friend_id", friendId)
                withParam("fail_reason", "region_not_allow")
                withParam("gift_type", "give_vip")
            }.build()
        }
    }

    private fun presentToFriend() {
        // Local copies shadow the fields, so the callback keeps the friend chosen at tap time even
        // if the selection changes later.
        val selectedFriend = selectedFriend ?: return
        val presentParams = presentParams ?: return
        presentParams.friendId = selectedFriend.friendId
        presentParams.friendName = selectedFriend.nickname
        //查询赠送的好友是否支持赠送
        fetchSkuOwnedStat(presentParams.friendId) { result ->
            val item = result.statList
            item?.let {
                if (it.isNotEmpty()) {
                    val isSupportSale = it[0].isSupportSale
                    if (isSupportSale) {
                        //地区符合，可以赠送，跳转到赠送页面
                        PurseVipPresentActivity.launch(
                            this@PurseVipChooseFriendActivity,
                            "",
                            presentParams.toJson()
                        )
                    } else {
                        //地区不符合，页面显示弹框提示
                        chooseAgainDialog.setOnChooseAgainListener { trackClickDialog(selectedFriend.friendId) }
                        chooseAgainDialog.show()

                        // Tracked after show, so each display of the dialog is counted.
                        trackViewDialog(selectedFriend.friendId)
                    }
                }
            }
        }
        //埋点
        trackClickWidget(selectedFriend.friendId)
    }

    private fun setupClickListeners() {
        //返回
        binding.backIcon.setOnClickListener { onCancelClick(it) }

        //设置确定按钮的状态
        adapter.setChooseCallback { isSelected, friend ->
            //设置选择按钮状态
            binding.nextText.background = if (isSelected) {
                this.selectedFriend = friend
                binding.targetNameText.text = friend.nickname
                val str =
                    String.format(getString(R.string.gift_pick_friend_send_to_text), friend.nickname)
                binding.friendNameText.text = str
                // Safe call, because presentParams is null only if a selection arrives before
                // initFromIntent.
                presentParams?.friendId = friend.friendId
                binding.nextText.isEnabled = true
                DrawableUtil.getDrawable(this, R.drawable.purse_black_radius_54_bg)

            } else {
                // Clearing the field is what stops presentToFriend after a deselect.
                selectedFriend = null
                //清除名字
                binding.targetNameText.text = ""
                binding.friendNameText.text = ""
                binding.nextText.isEnabled = false
                DrawableUtil.getDrawable(this, R.drawable.purse_660b0b0b_radius_54_bg)
            }


        }
        //确定,跳转：赠送页面
        binding.nextText.setOnClickListener { onConfirmClick(it) }
    }

    //返回
    private fun onCancelClick(it: View) {
        finish()
    }

    //确定,跳转：赠送页面
    private fun onConfirmClick(it: View) {
        presentToFriend()
    }


    //查询执行赠送时的sku二次校验信息
    private fun fetchSkuOwnedStat(
        userId: String?,
        callback: (SkuOwnedStatResultBean) -> Unit
    ) {
        // Shown for every request and dismissed in both onSuccess and onFailure.
        loadingDialog.show()
        val params: MutableMap<String, Any?> = HashMap()
        // userId may be null, in which case the null value is put into the map unchanged.
        params["check_userid"] = userId
        params["check_type"] = 1
        HttpClient.checkSkuOwnedStat(
            params,
            object : ApiCallback<SkuOwnedStatResultBean>() {
                override fun onSuccess(result: SkuOwnedStatResultBean) {
                    loadingDialog.dismiss()
                    callback.invoke(result)
                }

                override fun onFailure(errorCode: Int, message: String?, exception: String?) {
                    super.onFailure(errorCode, message, exception)
                    loadingDialog.dismiss()
                    // Only the exception text is shown; the error code and message are not
                    // displayed here.
                    ToastUtils.show(exception)
                }
            })
    }

    //生命周期
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Paired with the unregister in onDestroy, so events reach this screen only while it
        // exists.
        EventBusManager.getInstance().register(this)

        // Runs first because the choose callback and presentToFriend both depend on presentParams.
        initFromIntent()
        initFriendList()
        setupClickListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusManager.getInstance().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    fun onXBaseEvent(event: EventMessage?) {
        // A null event gives a null action, which matches no branch.
        val action = event?.getAction()
        when (action) {
            "eventPresentFriendSuccessAction" -> {
                // Closes the chooser once a present elsewhere reports success.
                finish()
            }
        }
    }

    companion object {
        /**
         * Stores the caller's page name under the same key that initFromIntent reads back.
         */
        fun launch(activity: Activity, fromPage: String) {
            val intent = Intent()
            intent.setClass(activity, PurseVipChooseFriendActivity::class.java)
            intent.putExtra("fromPage", fromPage)
            activity.startActivity(intent)
        }
    }
}
