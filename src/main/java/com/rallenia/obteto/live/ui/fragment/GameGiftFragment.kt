/*
 * Shows a bottom-sheet gift panel in a voice room, where the user picks receivers and a gift, pays
 * from a wallet balance and sends it to the server. The panel either fixes one receiver passed in
 * arguments, or loads the online users and mic info to build a row of up to five selectable
 * avatars with the anchor first. A send checks the balance, posts a tracking event and calls the
 * network API, then updates the balance, the gift's consecutive count and a local gift message
 * shown above the room. The selected uid list, the room user list and the blocked-receiver sets
 * are shared across these steps, and on dismiss the panel resets gift selection and reports
 * receivers the server refused.
 */
package com.rallenia.obteto.live.ui.fragment

import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.doOnNextLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.obteto.liveroom.proto.api.party.ApiRoomMultiMicInfo
import com.obteto.liveroom.proto.api.party.ApiRoomOnlineUsers
import com.obteto.liveroom.proto.common.RoomUserOuterClass
import com.obteto.liveroom.proto.enums.StreamRoleOuterClass
import com.obteto.naunity.proto.voiceroom.VoiceRoomCommonService
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.md.im.MDLog
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.common.utils.DensityUtil
import com.rallenia.obteto.common.utils.LottiePathUtil
import com.rallenia.obteto.common.utils.format
import com.rallenia.obteto.common.utils.getString
import com.rallenia.obteto.common.utils.tryCatch
import com.rallenia.obteto.extend.ellipsizeEnd
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.live.LiveNetRequestManager
import com.rallenia.obteto.live.R
import com.rallenia.obteto.live.databinding.FagGameGiftBinding
import com.rallenia.obteto.live.databinding.ItemGiftUserProfilerBinding
import com.rallenia.obteto.live.ui.BoardStatusNotifier
import com.rallenia.obteto.live.ui.viewmodel.LiveViewModel
import com.rallenia.obteto.live.ui.widget.GiftMsgItem
import com.rallenia.obteto.live.unity.VoiceRoomUnityService
import com.rallenia.obteto.local.fragment.BaseBottomSheetFragment
import com.rallenia.obteto.local.glide.transformation.ColorBgTransformation
import com.rallenia.obteto.local.helper.ProtocolUrlHelper
import com.rallenia.obteto.local.purse.model.GiftListBean
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.utils.JSONObjectUtil
import com.rallenia.obteto.yac.core.zap.ZapTicket
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import utils.MainThreadHandler
import utils.myInfo

class GameGiftFragment : BaseBottomSheetFragment<FagGameGiftBinding>(), View.OnTouchListener {

    companion object {
        const val TAG = "GameGiftFragment"
        const val ARG_DEFAULT_USER = "ARG_DEFAULT_USER"
        const val ARG_DEFAULT_USER_NAME = "ARG_DEFAULT_USER_NAME"

        /**
         * Delay in milliseconds before the panel hides itself after a successful send; each send
         * restarts the timer.
         */
        const val DISMISS_INTERVAL = 3000L

        /**
         * Upper bound for the consecutive count: a gift whose sendCount has reached 999 closes the
         * panel instead of sending, and a server reply that reaches it closes the panel too.
         */
        const val MAX_COUNTINUE_COUNT = 999

        /**
         * The receiver is stored only when defaultUser is non-empty, so a null or empty id yields
         * a panel in normal multi-receiver mode; the name is stored only together with the id.
         */
        fun newInstance(defaultUser: String? = null, defaultUserName: String? = null) = GameGiftFragment().apply {
            arguments = Bundle().apply {
                if (!TextUtils.isEmpty(defaultUser)) {
                    putString(ARG_DEFAULT_USER, defaultUser)
                    putString(ARG_DEFAULT_USER_NAME, defaultUserName)
                }
            }
        }
    }

    /**
     * Shared with the hosting activity, so the gift list, room info and gift message layer state
     * come from the room screen.
     */
    private val viewModel: LiveViewModel by activityViewModels()
    /**
     * Uids that will receive the gift; they are copied at send time, shown as selected avatars and
     * sent to the voice room scene. Avatar taps cannot remove the last remaining uid.
     */
    private val selectUserList = ArrayList<String>()

    private var adapter: GiftIteAdapter? = null

    /**
     * Online room users, with the anchor moved to index 0 by requestRoomUserInfo; index i feeds
     * avatar slot i, and the list is also used to look up nicknames.
     */
    private var roomUserList = ArrayList<RoomUserOuterClass.RoomUser>()
    /**
     * Uids the server listed under block_receive_uid in send replies; in this class entries are
     * only added, and they are reported by toast when the panel is dismissed.
     */
    private var blockReceiveUid = mutableSetOf<String>()

    /**
     * Same as blockReceiveUid but filled from fail_receive_uid; its toast follows the first one.
     */
    private var userBlockUid = mutableSetOf<String>()

    /**
     * Message for the latest successful send; onDismiss re-adds it with giftState 1 and then
     * clears it.
     */
    private var lastSendGift: GiftMsgItem? = null
    /**
     * Gift id and receivers of the previous send, checked against the next send before being
     * replaced.
     */
    private var lastSendGiftBean: GiftLastSendBean? = null
    /**
     * Raw balance units: the label shows this value divided by 10000, while the price check
     * compares against it directly.
     */
    private var currentBalance: Double = 0.0

    /**
     * True when a receiver came in the arguments; the avatar row is then hidden and room users are
     * not loaded.
     */
    private var directionalModel = false
    private var defaultUserName: String? = null
    /**
     * Uids whose mic entry has micType 1, filled by requestMicInfo; their avatars get a looping
     * animation.
     */
    private val voiceUserList: ArrayList<String> = ArrayList()

    // 礼物框自动隐藏回调
    private val autoHideRunnable = Runnable {
        // requireActivity throws once the fragment is detached, so the delayed hide only runs
        // while the fragment is still added.
        if (isAdded) {
            hide(requireActivity())
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FagGameGiftBinding {
        return FagGameGiftBinding.inflate(inflater, container, false)
    }

    override fun getTouchHandleViews(): Array<View> {
        // Hands the top handle to the base sheet as its only touch-handle view.
        return arrayOf(viewBinding.layoutTopHandle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The receiver is selected before any view exists, so requestRoomUserInfo will not replace
        // it with the anchor.
        arguments?.getString(ARG_DEFAULT_USER)?.let {
            directionalModel = true
            selectUserList.add(it)
            defaultUserName = arguments?.getString(ARG_DEFAULT_USER_NAME)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?): Unit = with(viewBinding) {
        super.onViewCreated(view, savedInstanceState)

        // Directional mode needs no receiver picker, so the network requests for users and mics
        // are skipped entirely.
        if (directionalModel) {
            tvTitle.visibility = View.GONE
            layoutProfiles.visibility = View.GONE
        } else {
            tvTitle.visibility = View.VISIBLE
            layoutProfiles.visibility = View.VISIBLE
            requestRoomUserInfo()
            requestMicInfo()
        }

        // Asks the shared view model to reload gifts; the results arrive through giftListFlow,
        // which initView collects.
        viewModel.refreshGiftList()

        initView()
    }

    private fun getGiftFooterView(): View {
        val footerView = LayoutInflater.from(requireContext())
            .inflate(R.layout.gift_present_footer_view, viewBinding.rvGiftList, false)
        // The footer's description row opens the gift rules page.
        footerView.findViewById<View>(R.id.lly_des).setOnClickListener {
            jumpToHtmlPage()
        }
        return footerView
    }

    private fun getSelectGiftBean(): GiftListBean.GiftInfoBean? {
        // Picks the first gift flagged as selected. The item click handler keeps at most one
        // flagged, and null means no gift is chosen, so sending is skipped.
        return adapter?.data?.firstOrNull {
            it is GiftListBean.GiftInfoBean && it.isSelected
        } as? GiftListBean.GiftInfoBean?
    }

    private fun initView() = with(viewBinding) {
        // Four gifts per row. The item animator is off, so the frequent full and single-item
        // refreshes do not animate.
        rvGiftList.layoutManager = GridLayoutManager(requireContext(), 4)
        rvGiftList.itemAnimator = null
        adapter = GiftIteAdapter()
        adapter?.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.data.getOrNull(position)
            when (view.id) {
                // Tapping a normal gift card makes it the only selected one and resets every
                // gift's sendCount, so switching gifts starts a new consecutive count at zero.
                R.id.clyNormalRoot -> {
                    adapter.data.forEach {
                        if (it is GiftListBean.GiftInfoBean) {
                            it.isSelected = false
                            it.sendCount = 0
                            if (it == item) {
                                it.isSelected = true
                            }
                        }
                    }
                    adapter.notifyDataSetChanged()
                }

                // The continuous card and the send button only send when the tapped item is
                // already selected; a tap on an unselected item does nothing here.
                R.id.clyContinuousRoot,
                R.id.tvGiftPresent -> {
                    if (item is GiftListBean.GiftInfoBean) {
                        if (item.isSelected) {
                            postSendGift()
                        }
                    }
                }
            }
        }
        rvGiftList.adapter = adapter
        // Keeps the rules footer visible even while the gift list is empty.
        adapter?.footerWithEmptyEnable = true
        adapter?.addFooterView(getGiftFooterView())
        lifecycleScope.launch {
            // collectLatest drops the work for an older list when a newer one arrives; a null
            // emission clears the grid.
            viewModel.giftListFlow.collectLatest {
                adapter?.setList(it?.giftList ?: arrayListOf())
            }
        }

        layoutBBeans.setOnClickListener {
            // Opens recharge with no required amount when the balance area is tapped.
            openRechargePage(0)
        }
        layoutBBeansLayout.setOnClickListener {
            hide(requireActivity())
        }
    }

    /**
     * Skips empty ids, so an empty string in a server array never enters the set; the set also
     * drops duplicates across sends.
     */
    private fun insertBlockReceiveUid(params: ArrayList<String>) {
        params.forEach {
            if (it.isNotEmpty()) {
                blockReceiveUid.add(it)
            }
        }
    }

    private fun insertUserBlockUid(params: ArrayList<String>) {
        params.forEach {
            if (it.isNotEmpty()) {
                userBlockUid.add(it)
            }
        }
    }

    /**
     * Routes to an HTML page through the page router service, passing the gift rule URL and empty
     * title fields.
     */
    private fun jumpToHtmlPage() {
        val pageInfo = JSONObject().apply {
            this.put("url", ProtocolUrlHelper.getProtectionUrl(ProtocolUrlHelper.BASE_HOST_GIFT_RULE))
            this.put("previousPage", "")
            this.put("centerTitle", "")
            this.put("identifier", "")
        }
        ZapTicket("PageRouterService")
            .withAction("openPage")
            .withServiceParams(
                JSONObject().apply {
                    put("routePath", "open_html_page")
                    put("params", pageInfo)
                }
            )
            .ship()
    }

    private fun notifyToastHint() {
        // Names come from roomUserList, so a blocked uid missing from that list adds no name. For
        // example, two matches "Ann" and "Bob" give "Ann, Bob", with each nickname ellipsized at
        // length 10.
        if (blockReceiveUid.isNotEmpty()) {
            val blockUserSubList = roomUserList.filter {
                blockReceiveUid.contains(it.uid)
            }
            val userNameList = blockUserSubList.map {
                it.nickName.ellipsizeEnd(10)
            }.joinToString(", ")
            MainThreadHandler.instance.postToMainThreadDelay({
                val toastMsg = getString(
                    R.string.bonshow_gift_toast_receiver_region_notopen,
                    userNameList
                )
                ToastUtils.show(toastMsg)
            }, 0)

        }

        // The second toast waits 800 ms when the first was posted, so the two messages do not
        // collide; with only user-blocked uids it shows immediately.
        var postTime = 0L
        if (blockReceiveUid.isNotEmpty()) {
            postTime += 800
        }

        if (userBlockUid.isNotEmpty()) {
            val userBlockSubList = roomUserList.filter {
                userBlockUid.contains(it.uid)
            }
            val userNameList = userBlockSubList.map {
                it.nickName.ellipsizeEnd(10)
            }.joinToString(", ")
            MainThreadHandler.instance.postToMainThreadDelay({
                val toastMsg = getString(
                    R.string.bonshow_gift_toast_receiver_region_notopen,
                    userNameList
                )
                ToastUtils.show(toastMsg)
            }, postTime)
        }
    }

    /**
     * Wraps the uids in a protobuf message and passes its bytes to the voice room scene service;
     * an empty list clears the highlighted avatars.
     */
    private fun notifyUnitySelectUser(selectUserList: List<String>) {
        val upLoad = VoiceRoomCommonService.UpdateSelectedAvatarListData.newBuilder()
            .addAllUids(selectUserList)
            .build()
        VoiceRoomUnityService.instance.updateSelectedAvatars(upLoad.toByteString())
    }

    /**
     * totalPrice is the amount needed, or 0 when opened from the balance label.
     */
    private fun openRechargePage(totalPrice: Int) {
        ZapTicket("purse_service")
            .withAction("quickRechargePage")
            .withServiceParams(
                JSONObject().apply {
                    put("previousPage", "PageVoiceRoom")
                    put("totalPrice", totalPrice)
                }
            )
            .onResult {
                // When the recharge page returns a result, the layer height for slot 3 is reset to
                // 0.
                viewModel.setGiftMsgLayerHeight(3, 0)
            }
            .ship()
        // Set right after shipping, so the 454 dp layer height applies while the recharge page is
        // open.
        viewModel.setGiftMsgLayerHeight(3, DensityUtil.dp2px(454f))
    }

    private fun postSendGift() {
        // Nothing happens without a selected gift.
        val bean = getSelectGiftBean() ?: return

        // The ArrayList copy keeps later avatar taps from changing what this send records.
        val giftLastSend = GiftLastSendBean(
            bean.giftId, ArrayList(selectUserList)
        )
        // Price times receiver count: for example, price 100 to 3 receivers needs 300. If that
        // exceeds currentBalance, recharge opens with that amount and nothing is sent.
        val needBBeans = (bean.giftPrice) * selectUserList.size
        if (needBBeans > currentBalance) {
            openRechargePage(needBBeans)
            return
        }
        // The count only rises from server replies, so at the 999 limit the panel closes rather
        // than sending.
        if (bean.sendCount >= MAX_COUNTINUE_COUNT) {
            hide(requireActivity())
            return
        }
        // Called on the previous send with the current one before the field is replaced; swapping
        // these two lines would call it on the new bean itself.
        lastSendGiftBean?.checkContinuousSend(giftLastSend)
        lastSendGiftBean = giftLastSend

        // Receivers captured now. The reply later trims refused uids from this copy, not from
        // selectUserList.
        val successSendUserList = ArrayList(selectUserList)
        // Requires at least one cached room entry response, since last() throws on an empty cache.
        val showId = viewModel.intoResponseFlow.replayCache.last().roomInfo.showId

        // Id for this send, built as giftId_userid_currentMillis; the same id goes into both the
        // request and the tracking event.
        val uniqId = bean.giftId + "_" + myInfo.userid + "_" + System.currentTimeMillis()

        val data: MutableMap<String, Any> = HashMap()
        data["userid"] = myInfo.userid ?: ""
        data["room_id"] = viewModel.roomInfo.roomId
        data["group_id"] = viewModel.roomInfo.imGroupId ?: ""
        data["show_id"] = showId
        data["gift_id"] = bean.giftId
        data["gift_version"] = bean.giftVersion.toLong()
        // Each send carries one gift; repeated taps raise the count through consecutive_times
        // instead.
        data["gift_num"] = 1
        data["target_uid"] = successSendUserList.toTypedArray()
        data["uniq_id"] = uniqId

        // Built from roomUserList, the online users loaded for the avatar row.
        val onMicArr = JSONArray()
        roomUserList.forEach { record ->
            onMicArr.put(record.uid)
        }

        val receiveArr = JSONArray()
        successSendUserList.forEach { record ->
            receiveArr.put(record)
        }

        LocalTrack.clickCard(JSONObject().apply {
            put("page", "PageVoiceRoom")
            put("card", "gift_panel")
            put("room_id", viewModel.roomInfo.roomId)
            put("game_id", viewModel.intoResponseFlow.replayCache.lastOrNull()?.roomInfo?.gameId)
            // roomUserList puts the anchor first when one was found, so in that case this is the
            // anchor's uid; otherwise it is the first user, or empty.
            put("homeowner_user_id", roomUserList.firstOrNull()?.uid ?: "")
            put("onmic_userids", onMicArr)
            put("online_num", viewModel.onlineNum.replayCache.lastOrNull() ?: 0)

            put("gift_id", bean.giftId)
            put("uniq_id", uniqId)
            put("gift_num", 1)//填1
            put("gift_price", bean.giftPrice)
            put("receive_user_id", receiveArr)
        })

        NetworkManager.sendGift(data, object : BaseObserver<JSONObject?>() {
            override fun onSuccess(jsonObject: JSONObject?) {
                super.onSuccess(jsonObject)

                // Without a body, the balance, count and message are not updated.
                if (jsonObject == null) return

                val isFirstSend = jsonObject.optBoolean("is_first", false)
                // When the fields are missing, the consecutive count defaults to 1 and the spent
                // amount to 1.
                val continuousTimes = jsonObject.optInt("consecutive_times", 1)
                val consumptionAmount = jsonObject.optInt("consumption_amount", 1)

                // The local balance is reduced by the charged amount instead of being queried
                // again: for example, 5000 minus 300 leaves 4700. refreshBBeans drops the value if
                // the panel is not resumed.
                refreshBBeans(currentBalance - consumptionAmount)

                // These locals shadow the fields: the fields gather ids across sends, while the
                // locals filter only this reply's receivers.
                val blockReceiveUid = JSONObjectUtil.optStringArray(jsonObject, "block_receive_uid")
                val userBlockUid = JSONObjectUtil.optStringArray(jsonObject, "fail_receive_uid")

                insertBlockReceiveUid(blockReceiveUid)
                insertUserBlockUid(userBlockUid)

                // For example, receivers [u1, u2, u3] with u2 blocked leave [u1, u3] for the local
                // message.
                successSendUserList.removeIf {
                    blockReceiveUid.contains(it) ||
                            userBlockUid.contains(it)
                }

                sendLocalGiftMsg(bean, continuousTimes, successSendUserList)

                if (isFirstSend) {
                    ToastUtils.show(getString(R.string.bonshow_gift_toast_firstsend))
                }

                tryCatch {
                    // The server count replaces the local one, so the card shows the consecutive
                    // number; the index lookup redraws only that card.
                    bean.sendCount = continuousTimes
                    adapter?.apply {
                        notifyItemChanged(this.data?.indexOf(bean) ?: 0)
                    }
                }

                if (continuousTimes >= MAX_COUNTINUE_COUNT) {
                    tryCatch {
                        hide(requireActivity())
                    }
                }
            }

            override fun onFailure(code: Int, result: String?, errMsg: String?, rawData: Any?) {
                super.onFailure(code, result, errMsg, rawData)
                when (code) {
                    // For these two codes the toast names the receiver; any other code shows a
                    // message built from errMsg.
                    206006,
                    206007 -> {
                        // Non-directional mode uses the nickname of the first selected uid, or an
                        // empty string if that uid is not in roomUserList; directional mode uses
                        // the name from the arguments.
                        val receiveNackName = if (!directionalModel) {
                            val firstSelectUid = selectUserList.first()
                            roomUserList.firstOrNull {
                                it.uid == firstSelectUid
                            }?.nickName ?: ""
                        } else {
                            defaultUserName
                        }
                        // Both codes, and the else branch, resolve to the same string resource.
                        val errorResId = when (code) {
                            206006 -> {
                                R.string.bonshow_gift_toast_receiver_region_notopen
                            }

                            206007 -> {
                                R.string.bonshow_gift_toast_receiver_region_notopen
                            }

                            else -> {
                                R.string.bonshow_gift_toast_receiver_region_notopen
                            }
                        }

                        // context is null after detach, so no toast appears then; tryCatch wraps
                        // the formatting and the toast.
                        tryCatch {
                            val errorMsg = context?.getString(errorResId, receiveNackName)
                            if (errorMsg != null) {
                                ToastUtils.show(errorMsg)
                            }
                        }
                    }

                    else -> {
                        val errorMsg = context?.getString(errMsg)
                        if (errorMsg != null) {
                            ToastUtils.show(errorMsg)
                        }
                    }
                }
            }
        })

    }

    private fun refreshBBeans(toTalBBeans: Double) {
        // While the panel is not resumed, the new value is dropped and currentBalance keeps the
        // old one; onResume queries the balance again.
        if (!isResumed) return
        currentBalance = toTalBBeans
        // Shown in units of 10000 raw units: for example, 25000 becomes 2.5 before passing through
        // format.
        viewBinding.tvBBeans.text = (currentBalance / 10000).format()
    }

    /**
     * Asks the gift service for the balance, forwarding isRefresh as given.
     */
    private fun getWalletBalance(isRefresh: Boolean) {
        ZapTicket("GiftPresentService")
            .withAction("queryBalance")
            .withServiceParams(JSONObject().apply {
                put("isRefresh", isRefresh)
            })
            .onResult {
                // A missing result leaves the balance unchanged; a result without a balance field
                // sets it to 0.0.
                it.result?.let {
                    val balanceBean = it as JSONObject
                    refreshBBeans(balanceBean.optDouble("balance", 0.0))
                }
            }
            .ship()

    }

    override fun onDismiss() {
        super.onDismiss()
        // The last message is re-posted at position 0 with giftState 1, then forgotten, so a later
        // dismiss does not post it again.
        lastSendGift?.apply {
            viewModel.addAndUpdateGiftMsgItem(0, this.copy(giftState = 1))
            lastSendGift = null
        }
        // Cancels a pending auto hide so it cannot fire after dismissal.
        viewBinding.root.removeCallbacks(autoHideRunnable)

        // Clears selection and counts on the cached gift list itself, so the next panel opened
        // from the same view model starts with no gift selected.
        viewModel.giftListFlow.replayCache.lastOrNull()?.giftList?.forEach {
            it.isSelected = false
            it.sendCount = 0
        }
        // Clears the highlighted avatars in the scene.
        notifyUnitySelectUser(emptyList())

        // 置为0
        viewModel.setGiftMsgLayerHeight(2, 0)
        // Reports the gift board with height 0, undoing the height set on resume.
        BoardStatusNotifier.updateBoardStatus(BoardStatusNotifier.TYPE.GIFT, 0)
        // Toasts run last, after the panel state is reset, and use the sets filled during this
        // panel's sends.
        notifyToastHint()
    }

    override fun onResume() {
        super.onResume()

        // Queries the balance on every resume, which also picks up a top-up made on the recharge
        // page.
        getWalletBalance(true)
        // The height is read after the next layout pass, when the root has its measured size, and
        // is then reported to the board notifier and the gift layer.
        viewBinding.root.doOnNextLayout {
            // 向全局通知礼物高度
            val height = viewBinding.root.height
            BoardStatusNotifier.updateBoardStatus(BoardStatusNotifier.TYPE.GIFT, height)
            viewModel.setGiftMsgLayerHeight(2, height)
        }
    }

    private fun refreshProfileUI() {
        // Every redraw also syncs the selection to the scene.
        notifyUnitySelectUser(selectUserList)

        // All selection overlays are hidden first, then shown again only for selected slots.
        viewBinding.groupProfilesSelect.referencedIds.forEach {
            viewBinding.root.findViewById<ImageView>(it).visibility = View.GONE
        }

        // The five slots map one to one onto the first five room users, and extra users get no
        // slot. A slot without a user stays invisible and has no click listener.
        profilerHeaderViews.forEachIndexed { index, it ->
            it.root.visibility = View.INVISIBLE
            val roomUser = roomUserList.getOrNull(index)
            val isSelected = roomUser?.uid in selectUserList

            it.root.setOnClickListener(null)

            roomUser ?: return@forEachIndexed
            // Tapping toggles the user, except that the last selected uid cannot be removed; the
            // whole row is then redrawn.
            it.root.setOnClickListener {
                if (roomUser.uid in selectUserList) {
                    if (selectUserList.size != 1) {
                        selectUserList.remove(roomUser.uid)
                    }
                } else {
                    selectUserList.add(roomUser.uid)
                }
                refreshProfileUI()
            }

            Glide.with(requireContext())
                .load(roomUser.icon)
                .transform(
                    ColorBgTransformation(Color.parseColor("#E7E7E7")),
                    CircleCrop()
                )
                .into(it.ivUserProfile)
            it.root.visibility = View.VISIBLE

            // The host tag appears only for the first slot, and only while that anchor is not
            // selected.
            if (index == 0) {
                if (roomUser.role == StreamRoleOuterClass.StreamRole.ANCHOR &&
                    !isSelected
                ) {
                    viewBinding.tvHostTag.visibility = View.VISIBLE
                } else {
                    viewBinding.tvHostTag.visibility = View.GONE
                }
            }
            if (isSelected) {
                // A selected avatar gets an opaque black stroke; an unselected one gets stroke
                // color 0.
                it.ivUserProfile.setStrokeColor(0xff_00_00_00.toInt())

                // 点击其它的情况下需要隐藏
                viewBinding.root.findViewById<ImageView>(
                    viewBinding.groupProfilesSelect.referencedIds[index]
                ).visibility = View.VISIBLE

            } else {
                it.ivUserProfile.setStrokeColor(0)
            }

            // The looping animation starts only if it is not already running, so repeated redraws
            // do not restart it.
            if (voiceUserList.contains(roomUser.uid)) {
                it.ivUserProfileBgAnim.visibility = View.VISIBLE
                if (!it.ivUserProfileBgAnim.isAnimating) {
                    it.ivUserProfileBgAnim.setAnimation(
                        LottiePathUtil.getAnimationPath("game_gift_user_select.json")
                    )
                    it.ivUserProfileBgAnim.repeatCount = ValueAnimator.INFINITE
                    it.ivUserProfileBgAnim.playAnimation()
                }
            } else {
                it.ivUserProfileBgAnim.visibility = View.GONE
                if (it.ivUserProfileBgAnim.isAnimating) {
                    it.ivUserProfileBgAnim.cancelAnimation()
                }
            }
        }
    }

    /**
     * Lazy because viewBinding exists only after the view is created. This order makes slot 0 the
     * host and slots 1 to 4 the stage, matching roomUserList and groupProfilesSelect.referencedIds
     * by index.
     */
    private val profilerHeaderViews: Array<ItemGiftUserProfilerBinding> by lazy {
        arrayOf(
            viewBinding.ivHostProfileLayout,
            viewBinding.ivStageProfile0Layout,
            viewBinding.ivStageProfile1Layout,
            viewBinding.ivStageProfile2Layout,
            viewBinding.ivStageProfile3Layout
        )
    }

    private fun requestMicInfo() {
        lifecycleScope.launch {
            val (result, response) = LiveNetRequestManager.requestMicInfo(
                ApiRoomMultiMicInfo.Request.newBuilder()
                    .setRoomId(viewModel.roomInfo.roomId)
                    .setRoomType(viewModel.roomInfo.roomType)
                    .setRoomBizType(viewModel.roomInfo.roomBizType)
                    .build()
            )
            // A result of 1 is handled as success; a null response becomes the default empty
            // response, which clears voiceUserList.
            if (result == 1) {
                val data = response ?: ApiRoomMultiMicInfo.Response.getDefaultInstance()
                this@GameGiftFragment.voiceUserList.clear()
                data.micInfoMapMap.values.forEach {
                    if (it.micType == 1) {
                        this@GameGiftFragment.voiceUserList.add(it.uid)
                    }
                }
                // The row is redrawn only when some user qualifies; an empty list leaves the
                // previous row as it is.
                if (this@GameGiftFragment.voiceUserList.isNotEmpty()) {
                    refreshProfileUI()
                }
            } else {
                // On failure only the code is logged, and voiceUserList keeps its old content.
                MDLog.d("LiveViewModel", "requestMicInfo: failed with code $result")
            }
        }
    }

    /**
     * 向服务器请求真正上麦人的数据
     */
    private fun requestRoomUserInfo() {
        lifecycleScope.launch {

            val (result, response) = LiveNetRequestManager.requestOnlineUsers(
                ApiRoomOnlineUsers.Request.newBuilder()
                    .setRoomId(viewModel.roomInfo.roomId)
                    .setNp(-1)
                    .setType(1)
                    .build()
            )
            // On result 1, the anchor, if any, moves to the front: for example, [A, B(anchor), C]
            // becomes [B, A, C]. The anchor is preselected only when nothing else is selected.
            if (result == 1) {
                val data = response
                val hotUser = data?.multiUsersList?.firstOrNull {
                    it.role == StreamRoleOuterClass.StreamRole.ANCHOR
                }
                val userList = ArrayList(data?.multiUsersList ?: emptyList())
                hotUser?.apply {
                    if (selectUserList.isEmpty()) {
                        selectUserList.add(0, this.uid)
                    }
                    userList.remove(this)
                    userList.add(0, this)
                }

                // Replaces the list, then redraws so slots and nicknames follow the new order; on
                // any other result nothing changes.
                roomUserList = userList

                refreshProfileUI()
            }
        }
    }

    private fun sendLocalGiftMsg(giftInfo: GiftListBean.GiftInfoBean, continuousTimes: Int, successSendUserList: List<String>) {
        // Directional mode shows the name from the arguments. Otherwise it joins the nicknames of
        // accepted receivers with ", ", leaving an empty entry for a uid not in roomUserList, so
        // [u1, u9] gives "Ann, ".
        val userNick = if (directionalModel) {
            defaultUserName
        } else {
            successSendUserList.joinToString(", ") { uid ->
                roomUserList.firstOrNull {
                    it.uid == uid
                }?.nickName ?: ""
            }
        }

        val giftMsgItem = GiftMsgItem(
            myInfo.nickname ?: "",
            myInfo.profile ?: "",
            userNick ?: "",
            giftInfo.giftId,
            giftInfo.giftImgUrl,
            giftInfo.specialEffectsUrl,
            giftState = 0,
            giftContinueCount = continuousTimes
        )

        // Kept for onDismiss, which re-adds it with giftState 1.
        lastSendGift = giftMsgItem
        viewModel.addAndUpdateGiftMsgItem(0, giftMsgItem)
        viewModel.showGiftMsgLayer(true)
        // Removing the callback before posting restarts the 3000 ms timer on every send, so the
        // panel closes 3 s after the last send.
        viewBinding.root.removeCallbacks(autoHideRunnable)
        viewBinding.root.postDelayed(autoHideRunnable, DISMISS_INTERVAL)
    }


}
