/*
 * Lets the user pick one friend to send a VIP gift to, then checks whether that friend can receive
 * it before moving on. onCreate registers this screen for events, reads the caller's page name and
 * fills the list from the friend relation data. The adapter's choose callback stores the selected
 * friend and turns the Next button on or off. Next sends a network check; the result either opens
 * the present screen with the parameters as JSON or shows a "not supported" dialog. A later
 * "eventPresentFriendSuccessAction" event closes this screen.
 */
package com.rallenia.obteto.local.purse.purse2.purse.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.LinearLayoutManager
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.common.utils.ScreenUtils
import com.rallenia.obteto.common.utils.toJson
import com.rallenia.obteto.common.widget.LoadingDialog
import com.rallenia.obteto.extend.getDpToPx
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.purse.R
import com.rallenia.obteto.local.purse.adapter.PurseChooseFriendAdapter
import com.rallenia.obteto.local.purse.bean.PurseFriendInfoBean
import com.rallenia.obteto.local.purse.databinding.PurseActivityVipChooseFriendBinding
import com.rallenia.obteto.local.purse.model.PursePresentParamsBean
import com.rallenia.obteto.local.purse.model.SkuOwnedStatResultBean
import com.rallenia.obteto.local.purse.purse2.BasePurseActivity
import com.rallenia.obteto.local.purse.ui.PresentVipNotSupportDialog
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import com.rallenia.obteto.xarc.xevent.xEventManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import service.friend.friendRelationManager
import java.util.HashMap

class PurseVipChooseFriendActivity : BasePurseActivity() {

    companion object {
        private const val fromPageKey = "fromPage"

        /**
         * The fromPage extra is later sent as the previous page in the Next click tracking.
         */
        fun open(activity: Activity, fromPage: String) {
            val intent = Intent()
            intent.setClass(activity, PurseVipChooseFriendActivity::class.java)
            intent.putExtra(fromPageKey, fromPage)
            activity.startActivity(intent)
        }
    }

    private val binding by lazy { PurseActivityVipChooseFriendBinding.inflate(layoutInflater) }
    private val adapter by lazy { PurseChooseFriendAdapter() }
    private val loadingDialog by lazy { LoadingDialog(this, false) }
    private val chooseAgainDialog by lazy { PresentVipNotSupportDialog(this) }

    /**
     * Null means no friend is selected. presentToFriend does nothing in that state, and the Next
     * button is disabled.
     */
    private var chooseFriendInfo: PurseFriendInfoBean? = null
    private var pursePresentParams: PursePresentParamsBean? = null
    private var fromPage = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Paired with unRegister in onDestroy, so onXBaseEvent only receives events while the
        // activity exists.
        xEventManager.register(this)
        initData()
        initView()
        setClickListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        xEventManager.unRegister(this)
    }

    private fun initData() {
        // A missing extra falls back to an empty string, so tracking never gets null.
        fromPage = intent.getStringExtra(fromPageKey) ?: ""
        pursePresentParams = PursePresentParamsBean()
    }

    private fun initView() {
        val width = ScreenUtils.getScreenWidth(this) - getDpToPx(32)
        // Keeps the card at a 343:196 ratio. Example: a 1080 px screen at 3x density gives width
        // 1080 - 96 = 984, and height 196 * 984 / 343 = 562 with integer division.
        val height = 196 * width / 343
        binding.flyVipCardBg.run {
            val flp = layoutParams as LinearLayout.LayoutParams
            // The height is applied 50 ms later. Assigning layoutParams again is what makes the
            // view lay itself out with the new height.
            postDelayed({
                flp.height = height
                layoutParams = flp
            }, 50)
        }

        binding.tvFriendName.text = ""

        binding.rvFriend.itemAnimator = null
        binding.rvFriend.layoutManager = LinearLayoutManager(this)
        binding.rvFriend.adapter = adapter
        val listData = mutableListOf<PurseFriendInfoBean>()
        // Reads the live data's current value once. Later changes to the friend list do not
        // refresh this screen, and a null value leaves the list empty.
        val friendsInfoList = friendRelationManager.friendInformationListLiveData.value
        friendsInfoList?.let {
            for (friendInfo in it) {
                val bean = PurseFriendInfoBean()
                bean.friendId = friendInfo.friendsUserid
                bean.nickname = friendInfo.nickname
                bean.profile = friendInfo.profile ?: ""
                bean.friendInfoBean = friendInfo
                listData.add(bean)
            }
        }
        // The adapter receives its own ArrayList copy, not listData itself.
        adapter.update(ArrayList(listData))
    }

    private fun localTrackClickDialog(friendId: String) {
        LocalTrack.clickDialog {
            LocalTrack.Builder()
                .setCard("choose_fail_popup_card")
                // PageChooseFriend
                .setPreviousPage("PageChooseFriend")
                // 参数 ：
                .addParams("friend_id",friendId)
                .addParams("fail_reason","region_not_allow")
                .addParams("action_id","choose_again")
                .addParams("gift_type","give_vip")
                .build()
        }
    }

    private fun localTrackClickWidget(friendId: String) {
        LocalTrack.clickWidget {
            LocalTrack.Builder()
                .setPage("PageChooseFriend")
                .setCard("next_card")
                .setPreviousPage(fromPage)
                // 参数：
                .addParams("friend_id",friendId)
                .addParams("gift_type","give_vip")
                .build()
        }
    }

    private fun localTrackViewDialog(friendId: String) {
        LocalTrack.viewDialog {
            LocalTrack.Builder()
                .setCard("choose_fail_popup_card")
                // PageChooseFriend
                .setPreviousPage("PageChooseFriend")
                // 参数：
                .addParams("friend_id",friendId)
                .addParams("fail_reason","region_not_allow")
                .addParams("gift_type","give_vip")
                .build()

        }
    }

    /**
     * Runs only when a friend is selected and the params exist. The params are created in
     * initData, so in practice only the selection matters.
     */
    private fun presentToFriend() = chooseFriendInfo?.let { friendInfo ->
        pursePresentParams?.let { params ->
            params.friendId = friendInfo.friendId
            params.friendName = friendInfo.nickname
            // The check runs asynchronously. The click tracking on the last line of this block
            // fires straight away, before any result arrives.
            skuOwnedStat(params.friendId) {result ->
                result.statList?.takeIf { it.isNotEmpty() }?.let {
                    if (it[0].isSupportSale) {
                        // 支持 送礼
                        PurseVipPresentActivity.open(this, "", params.toJson())
                    } else {
                        // 不支持 送礼
                        // popup : show dialog
                        chooseAgainDialog.setClickCallback {
                            // popup : 点击choose again
                            localTrackClickDialog(friendInfo.friendId)
                        }
                        chooseAgainDialog.show()
                        localTrackViewDialog(friendInfo.friendId)
                    }
                }
            }
            localTrackClickWidget(friendInfo.friendId)
        }
    }

    private fun setClickListener() {
        binding.ivBack.setOnClickListener { finish() }
        adapter.setChooseCallback { choose, friendInfo ->
            binding.tvNext.background = if (choose) {
                chooseFriendInfo = friendInfo
                binding.tvTargetName.text = friendInfo.nickname
                binding.tvFriendName.text = String.format(
                    getString(R.string.gift_pick_friend_send_to_text),
                    friendInfo.nickname
                )
                // Also written in presentToFriend, so the params hold the current friend even if
                // only one of these paths runs.
                pursePresentParams?.friendId = friendInfo.friendId
                binding.tvNext.isEnabled = true
                AppCompatResources.getDrawable(this, R.drawable.purse_black_radius_54_bg)
            } else {
                chooseFriendInfo = null
                binding.tvTargetName.text = ""
                binding.tvFriendName.text = ""
                binding.tvNext.isEnabled = false
                AppCompatResources.getDrawable(this, R.drawable.purse_660b0b0b_radius_54_bg)
            }
        }

        binding.tvNext.setOnClickListener { presentToFriend() }
    }

    /**
     * Shows the loading dialog and closes it on both success and failure. On failure only a toast
     * with msg is shown, and success is never invoked.
     */
    private fun skuOwnedStat(friendId: String, success: (result: SkuOwnedStatResultBean) -> Unit) {
        loadingDialog.show()
        HashMap<String, Any>().also {
            it["check_userid"] = friendId
            it["check_type"] = 1
            NetworkManager.getSkuOwnedStat(it, object : BaseObserver<SkuOwnedStatResultBean>() {
                override fun onSuccess(result: SkuOwnedStatResultBean) {
                    loadingDialog.dismiss()
                    success.invoke(result)
                }

                override fun onFailure(code: Int, reason: String?, msg: String?) {
                    super.onFailure(code, reason, msg)
                    loadingDialog.dismiss()
                    ToastUtils.show(msg)
                }
            })
        }
    }

    /**
     * Delivered on the main thread, so finish() runs there. A null event, or any other event name,
     * is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onXBaseEvent(event: XBaseEvent?) {
        event?.let { e ->
            when (e.name) {
                "eventPresentFriendSuccessAction" -> {
                    finish()
                }
            }
        }
    }

}
