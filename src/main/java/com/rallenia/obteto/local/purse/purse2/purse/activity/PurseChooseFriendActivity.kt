/*
 * Lets the user pick one friend to receive a gift item, asks the server how many of that item the
 * friend already owns, and then opens the present screen. The screen is launched with a JSON
 * string of present parameters and the name of the page it came from. The friend list is built
 * once, from the friend relation manager's live data. Selecting a row enables Next and writes the
 * friend into the parameters. Next runs the ownership query; on success the enriched parameters go
 * to PursePresentActivity as JSON, and three known error codes open a re-choose dialog instead.
 * The event manager registration made in onCreate is released in onDestroy.
 */
package com.rallenia.obteto.local.purse.purse2.purse.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.common.ui.widget.dialog.system.SystemDialog
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogCancelListener
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogPositiveListener
import com.rallenia.obteto.common.widget.LoadingDialog
import com.rallenia.obteto.extend.getString as getResString
import com.rallenia.obteto.extend.safeShow
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.purse.R
import com.rallenia.obteto.local.purse.adapter.PurseChooseFriendAdapter
import com.rallenia.obteto.local.purse.bean.PurseFriendInfoBean
import com.rallenia.obteto.local.purse.databinding.PurseActivityChooseFriendBinding
import com.rallenia.obteto.local.purse.model.PursePresentParamsBean
import com.rallenia.obteto.local.purse.model.SkuOwnedStatResultBean
import com.rallenia.obteto.local.purse.purse2.BasePurseActivity
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import com.rallenia.obteto.xarc.xevent.xEventManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import service.friend.friendRelationManager

/**
 * Holds the current selection and the decoded parameters between the adapter callback, the Next
 * click and the network callbacks, all of which run on this screen.
 */
class PurseChooseFriendActivity : BasePurseActivity() {
    companion object {
        private const val paramsKey = "paramsKey"
        private const val fromPageKey = "fromPage"

        /**
         * params is expected to be a JSON PursePresentParamsBean, and an empty string leaves the
         * parameters null. fromPage is used only as the previous page in the Next click tracking.
         */
        fun open(activity: Activity, params: String, fromPage: String) {
            val intent = Intent()
            intent.setClass(activity, PurseChooseFriendActivity::class.java)
            intent.putExtra(paramsKey, params)
            intent.putExtra(fromPageKey, fromPage)
            activity.startActivity(intent)
        }

        // 10422 版本过低，暂不支持，提醒重新选择好友
        const val THE_VERSION_TOO_LOW_AND_DOES_NOT_SUPPORT_IT_YET = 10422

        // 10423 该商品在对方地区不支持，提醒重新选择好友
        const val THIS_PRODUCT_IS_NOT_SUPPORTED_IN_THE_FRIEND_S_AREA = 10423

        // 10424 对方更多套商品已达上限，提醒重新选择好友
        const val FRIENDS_PRODUCTS_HAVE_REACHED_THE_MAXIMUM_LIMIT = 10424

        /**
         * Dialog type keys passed to showReChooseDialog, where they are only compared by value to
         * pick the title.
         */
        const val notSupport = "notSupport"
        const val notSupportVersion = "notSupportVersion"
        const val limitHint = "limitHint"
    }

    private val binding by lazy { PurseActivityChooseFriendBinding.inflate(layoutInflater) }
    private val adapter by lazy { PurseChooseFriendAdapter() }
    /**
     * Null whenever no row is checked. getFriendOwnNum returns early in that case, so Next does
     * nothing.
     */
    private var chooseFriendInfo: PurseFriendInfoBean? = null
    /**
     * Stays null when the extra is missing or empty. In that case the Next handler skips both the
     * request and its tracking.
     */
    private var pursePresentParams: PursePresentParamsBean? = null
    private val loadingDialog by lazy { LoadingDialog(this) }
    private var fromPage: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Registration lets onXBaseEvent receive the success event that closes this screen.
        xEventManager.register(this)

        // initData must fill pursePresentParams, because the selection callback and the Next
        // handler write into it and read from it.
        initData()
        initView()
        setClickListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        xEventManager.unRegister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onXBaseEvent(events: XBaseEvent?) {
        // A null event or an unknown name matches no branch and is ignored.
        when (events?.name) {
            "eventPresentFriendSuccessAction" -> {
                finish()
            }
        }
    }

    private fun initData() {
        intent.getStringExtra(paramsKey)?.let {
            if (it.isNotEmpty()) {
                // Gson's fromJson is not wrapped here, so malformed JSON in the extra throws
                // during onCreate.
                pursePresentParams = Gson().fromJson<PursePresentParamsBean>(
                    it,
                    object : TypeToken<PursePresentParamsBean?>() {}.type
                )
            }
        }

        fromPage = intent.getStringExtra(fromPageKey) ?: ""
    }

    private fun initView() {
        // With no item animator, rows rebound after a check change are redrawn without change
        // animations.
        binding.rvFriend.itemAnimator = null
        binding.rvFriend.layoutManager = LinearLayoutManager(this)
        binding.rvFriend.adapter = adapter
        val list = ArrayList<PurseFriendInfoBean>()
        // Reads the live data's current value once and does not observe it, so later friend list
        // changes do not reach this screen. A null value leaves the list empty.
        val friendInformationListLiveData =
            friendRelationManager.friendInformationListLiveData.value
        friendInformationListLiveData?.forEach {
            list.add(PurseFriendInfoBean().apply {
                friendId = it.friendsUserid
                nickname = it.nickname
                // A null profile becomes an empty string, so the bean never holds null there.
                profile = it.profile ?: ""
                friendInfoBean = it
            })
        }
        adapter.update(list)
    }

    private fun setClickListener() {
        binding.ivBack.setOnClickListener {
            finish()
        }

        // The if expression both updates state and yields the Next background. A checked row
        // stores the friend, fills the send-to label through the string resource's format
        // placeholder, and uses the dark drawable. An unchecked row clears everything, disables
        // Next and uses the translucent drawable.
        adapter.setChooseCallback { isChecked, friendInfoBean ->
            binding.tvNext.background = if (isChecked) {
                chooseFriendInfo = friendInfoBean
                binding.tvFriendName.text =
                    String.format(getString(R.string.gift_pick_friend_send_to_text), friendInfoBean.nickname)
                pursePresentParams?.friendId = friendInfoBean.friendId
                binding.tvNext.isEnabled = true
                AppCompatResources.getDrawable(this, R.drawable.purse_0b0b0b_radius_54_bg)
            } else {
                chooseFriendInfo = null
                binding.tvFriendName.text = ""
                binding.tvNext.isEnabled = false
                AppCompatResources.getDrawable(this, R.drawable.purse_660b0b0b_radius_54_bg)
            }
        }
        binding.tvNext.setOnClickListener {
            getFriendOwnNum()
        }
    }

    private fun getFriendOwnNum() {
        // 记下当前选中的好友，回调里不受之后取消选择的影响
        val friendInfo = chooseFriendInfo ?: return
        pursePresentParams?.let { params ->
            params.friendId = friendInfo.friendId
            params.friendName = friendInfo.nickname
            // The SKU id is sent as the single value of sku_id_list.
            skuOwnedStat(params.friendId, params.skuId, { result ->
                result.statList?.takeIf { it.isNotEmpty() }?.get(0)?.let { statBean ->
                    params.haveNumLimit = statBean.haveNumLimit
                    params.ownCount = statBean.ownCount
                    params.standardNum = statBean.standardNum
                    // The three counts from the server are now part of the serialized parameters.
                    // This screen stays open until the success event arrives.
                    PursePresentActivity.open(this, Gson().toJson(params))
                }
            }, { code, msg ->
                when (code) {
                    // 10422 版本过低，暂不支持，提醒重新选择好友
                    THE_VERSION_TOO_LOW_AND_DOES_NOT_SUPPORT_IT_YET -> {
                        // The dialog's positive action posts the close event, finishes this screen
                        // and records the dialog click.
                        showReChooseDialog(notSupportVersion) {
                            xEventManager.post(
                                XBaseEvent(
                                    "eventClosePresentGoodsDetailsAction",
                                    null
                                )
                            )
                            finish()
                            localTrackClickDialog(friendInfo.friendId, "region_not_allow")
                        }
                        // The view is tracked as soon as the dialog is shown. The click is tracked
                        // only if the positive button is pressed.
                        localTrackViewDialog(friendInfo.friendId, "region_not_allow")
                    }

                    // 10423 该商品在对方地区不支持，提醒重新选择好友
                    THIS_PRODUCT_IS_NOT_SUPPORTED_IN_THE_FRIEND_S_AREA -> {
                        showReChooseDialog(notSupport) {
                            xEventManager.post(
                                XBaseEvent(
                                    "eventClosePresentGoodsDetailsAction",
                                    null
                                )
                            )
                            finish()
                            localTrackClickDialog(friendInfo.friendId, "region_not_allow")
                        }
                        localTrackViewDialog(friendInfo.friendId, "region_not_allow")
                    }

                    // 10424 对方更多套商品已达上限，提醒重新选择好友
                    FRIENDS_PRODUCTS_HAVE_REACHED_THE_MAXIMUM_LIMIT -> {
                        showReChooseDialog(limitHint) {
                            xEventManager.post(
                                XBaseEvent(
                                    "eventClosePresentGoodsDetailsAction",
                                    null
                                )
                            )
                            localTrackClickDialog(friendInfo.friendId, "number_upper_limit")
                            finish()
                        }
                        localTrackViewDialog(friendInfo.friendId, "number_upper_limit")
                    }

                    else -> {
                        // 其他错误，直接提示错误信息
                        ToastUtils.show(msg)
                    }
                }
            })

            // This runs right after the request is issued, whatever its outcome. The SKU id falls
            // back to an empty string when the parameters are null.
            localTrackClickWidget(friendInfo.friendId, pursePresentParams?.skuId ?: "")
        }
    }

    /**
     * limitHint and notSupportVersion get their own titles. Every other type, including
     * notSupport, gets the area-not-supported title. All types share the same body and button
     * text.
     */
    private fun showReChooseDialog(type: String, ok: () -> Unit) {
        SystemDialog.create(supportFragmentManager)
            .setTitle(
                when (type) {
                    limitHint -> {
                        getResString(R.string.gift_pick_friend_owned_limit_reached_popup_title)
                    }

                    notSupportVersion -> {
                        getResString(R.string.world_floating_matching_button_photo_toast_version)
                    }

                    else -> {
                        getResString(R.string.gift_pick_friend_area_not_support_popup_title)
                    }
                },
            )
            .setContent(getResString(R.string.gift_pick_friend_pick_another_friend))
            .setPositive(getString(R.string.gift_pick_friend_pick_another_button))
            .setRequestCode(-333)
            .setListener(object : OnDialogPositiveListener, OnDialogCancelListener {
                override fun onPositiveButtonClicked(requestCode: Int) {
                    ok.invoke()
                }

                // Cancelling leaves the user on the friend list so another friend can be picked.
                override fun onCanceled(requestCode: Int) {
                }
            })
            .safeShow(supportFragmentManager, "rechoose friend dialog")
    }

    /**
     * The loading dialog is shown before the request and dismissed in both callbacks before the
     * caller's lambda runs, so a lambda that finishes the screen never leaves it showing.
     */
    private fun skuOwnedStat(
        friendId: String,
        goodsId: String,
        success: (SkuOwnedStatResultBean) -> Unit,
        failed: (code: Int, msg: String) -> Unit
    ) {
        loadingDialog.show()
        val requestMap = HashMap<String, String>()
        requestMap["check_userid"] = friendId
        requestMap["sku_id_list"] = goodsId
        NetworkManager.getSkuOwnedStat(requestMap,
            object : BaseObserver<SkuOwnedStatResultBean>() {
                override fun onSuccess(result: SkuOwnedStatResultBean) {
                    loadingDialog.dismiss()
                    success.invoke(result)
                }

                override fun onFailure(code: Int, reason: String?, msg: String?) {
                    // The base observer's failure handling runs before this screen's own handling.
                    super.onFailure(code, reason, msg)
                    loadingDialog.dismiss()
                    // A null message becomes an empty string, so the default error branch can show
                    // an empty toast.
                    failed.invoke(code, msg ?: "")
                }
            })
    }

    /**
     * Records the Next click together with the friend id, the SKU id and the page this screen was
     * opened from.
     */
    private fun localTrackClickWidget(friendId: String, skuId: String) {
        LocalTrack.clickWidget {
            LocalTrack.Builder()
                .setPage("PageChooseFriend")
                .setCard("next_card")
                .setPreviousPage(
                    fromPage
                )
                .addParams("friend_id", friendId)
                .addParams(
                    "gift_type",
                    "give_goods"
                )
                .addParams("asset_id", skuId)
                .build()
        }
    }

    /**
     * Records that the re-choose dialog was shown, with the failure reason passed in by the error
     * branch.
     */
    private fun localTrackViewDialog(friendId: String, failReason: String) {
        LocalTrack.viewDialog {
            LocalTrack.Builder()
                .setCard("choose_fail_popup_card")
                .setPreviousPage(
                    "PageChooseFriend"
                )
                .addParams("friend_id", friendId)
                .addParams(
                    "fail_reason",
                    failReason
                )
                .addParams(
                    "gift_type",
                    "give_goods"
                )
                .build()
        }
    }

    /**
     * Records the positive button press on the re-choose dialog and marks the action as
     * choose_again.
     */
    private fun localTrackClickDialog(friendId: String, failReason: String) {
        LocalTrack.clickDialog {
            LocalTrack.Builder()
                .setCard("choose_fail_popup_card")
                .setPreviousPage("PageChooseFriend")
                .addParams("friend_id", friendId)
                .addParams(
                    "fail_reason",
                    failReason
                )
                .addParams(
                    "action_id",
                    "choose_again"
                )
                .addParams(
                    "gift_type",
                    "give_goods"
                )
                .build()
        }
    }
}
