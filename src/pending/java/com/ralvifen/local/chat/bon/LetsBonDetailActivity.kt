/*
 * Shows one lets-bon activity: its details, its paged member list and one action button whose
 * meaning depends on who is viewing. start() packs the ids into the intent, and onCreate reads
 * them back, builds the views, shows the loading dialog and requests the first page. loadMembers
 * drives everything after that. The first page binds the detail and resets the list, and later
 * pages append members using the lastUserId cursor. Reserve and cancel-reservation reload from the
 * first page when they succeed, while cancel-party closes the screen. The tracking helpers label
 * events with a state derived from server time.
 */
package com.ralvifen.local.chat.bon

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralvifen.common.base.BaseActivity
import com.ralvifen.common.ui.widget.dialog.actionsheet.ActionSheetDialog
import com.ralvifen.common.ui.widget.dialog.system.SystemDialog
import com.ralvifen.common.ui.widget.dialog.system.listener.OnDialogPositiveListener
import com.ralvifen.common.utils.TimeUtils
import com.ralvifen.common.utils.isNotNullOrEmpty
import com.ralvifen.common.utils.makeVisible
import com.ralvifen.common.widget.LoadingDialog
import com.ralvifen.local.chat.R
import com.ralvifen.local.chat.databinding.ActivityLetsbonDetailBinding
import com.ralvifen.local.model.LetsBonDetailBean
import com.ralvifen.local.report.ReportActivity
import com.ralvifen.local.service.GlobalSettingService
import com.ralvifen.local.unity.activity.UnityCommonContainerActivity
import com.ralvifen.track.LocalTrack
import io.rong.imlib.model.Conversation
import org.json.JSONObject
import service.friend.friendRelationManager
import unnamed.ApiCallback
import unnamed.HttpClient
import unnamed.ImageLoader
import com.gyf.immersionbar.ImmersionBar
import unnamed.LetsBonMemberAdapter
import unnamed.PageRouter2
import unnamed.ResourceUtil
import unnamed.ToastUtils
import utils.UserInfoServiceManager

class LetsBonDetailActivity : BaseActivity() {

    companion object Launcher {

        /**
         * The four extra keys written here must match the keys onCreate reads back. A missing
         * conversation type makes the screen fall back to GROUP.
         */
        fun start(
            context: Context,
            letsBonId: String,
            conversationType: Conversation.ConversationType,
            conversationId: String,
            previousPage: String,
        ) {
            val intent = Intent(context, LetsBonDetailActivity::class.java)
            intent.putExtra("lets_bon_id", letsBonId)
            // ConversationType is an enum, so it goes through the Serializable overload of
            // putExtra, and onCreate reads it back with getSerializableExtra.
            intent.putExtra("conversation_type_key", conversationType)
            intent.putExtra("conversation_id_key", conversationId)
            intent.putExtra("previous_page_key", previousPage)

            context.startActivity(intent)
        }

    }


    /**
     * Created lazily on first access, which happens in onCreate through setContentView.
     */
    private val binding by lazy {
        ActivityLetsbonDetailBinding.inflate(layoutInflater)
    }

    /**
     * Expected number of members per page. A reply with fewer members than this is treated as the
     * last page.
     */
    private val pageSize = 20

    /**
     * Assigned in onCreate before any request is made, so the tracking helpers can read it safely.
     */
    private lateinit var previousPage: String

    private var letsBonId: String? = null

    /**
     * Paging cursor holding the userid of the last member on the previous full page. Null means
     * the next request fetches the first page.
     */
    private var lastUserId: String? = null

    /**
     * Filled in from the member whose role is 0. It stays null until a page contains such a
     * member, and it controls both the more menu and the report id.
     */
    private var ownerUserId: String? = null

    private var conversationId: String? = null

    private var conversationType = Conversation.ConversationType.GROUP

    private var loadingDialog: LoadingDialog? = null

    private lateinit var adapter: LetsBonMemberAdapter

    /**
     * Stops the exposure event from being sent again each time bindDetail runs after a reserve or
     * cancel reload.
     */
    private var pageExposed = false

    /**
     * Set by bindDetail. The location picture only opens the map when both values are non-null.
     */
    private var longitude : Double ?= null
    private var latitude : Double ?= null

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        ImmersionBar.with(this).apply {
            statusBarColor(R.color.transparent)
            statusBarDarkFont(true)
        }.init()

        letsBonId = intent.getStringExtra("lets_bon_id")
        (intent.getSerializableExtra("conversation_type_key") as Conversation.ConversationType?)?.let {
            conversationType = it
        }
        conversationId = intent.getStringExtra("conversation_id_key")

        // When the caller passes no previous page, tracking records it as coming from the bon list
        // page.
        previousPage = intent.getStringExtra("previous_page_key") ?: "PageBonList"

        // initViews must run before loadMembers, because the request callback uses the lateinit
        // adapter.
        initViews()

        showLoading()
        loadMembers(lastUserId)

    }

    private fun initViews() {

        // Hidden until bindDetail receives a first-page reply, so the empty layout is never shown.
        binding.root.visibility = View.INVISIBLE

        binding.backButton.setOnClickListener {
            finish()
        }

        binding.bonListText.setOnClickListener {
            // The bon list only opens when a conversation id came with the intent.
            conversationId?.let {
                LetsBonListActivity.launcher.start(this, conversationType, it)
            }
        }


        adapter = LetsBonMemberAdapter()
        adapter.setItemClickListener(object : LetsBonMemberAdapter.OnItemClickListener{
            override fun onItemClick(item: LetsBonDetailBean.MembersDTO) {
                val params = mutableMapOf<String, String>()
                // Members without a userid are not clickable; members with one open their profile
                // page.
                item.userid?.let {
                    params["userid"] = it
                    params["previousPage"] = "searchPage"
                    PageRouter2.router.open( this@LetsBonDetailActivity, "profile_page", params)
                }
            }
        })

        binding.userListView.layoutManager = LinearLayoutManager(this)
        binding.userListView.adapter = adapter

        // Pull-to-refresh is turned off, so the only way to page is load-more, which sends the
        // current cursor.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setOnLoadMoreListener {
            loadMembers(lastUserId)
        }

        binding.locationPicture.setOnClickListener {
            if(longitude != null && latitude != null){
                UnityCommonContainerActivity.launcher.open(
                    "MapScene",
                    JSONObject()
                        .put("openType", "LetsBonCheck")
                        .put("lon", longitude)
                        .put("lat", latitude)
                )
            }
        }

        binding.tvMore.setOnClickListener {
            showMoreMenu()
        }

    }

    private fun bindDetail(bean: LetsBonDetailBean) {

        binding.root.visibility = View.VISIBLE

        binding.titleText.text = bean.name

        // Prefer the nickname from the friend list over the one sent with the bon
        var publisher = bean.sponsorNickname
        // Uses the friend list nickname when the sponsor is a friend with a nickname, and
        // otherwise keeps the nickname sent with the bon.
        bean.sponsorUserid?.let {
            publisher = friendRelationManager().getFriendInfo(it)?.nickname ?: publisher
        }
        val publisherTemplate = getString(R.string.map_bon_letsbonpreviewpage_top_publisheris)
        binding.publisherText.text = String.format(publisherTemplate, publisher)

        binding.introductionText.text = bean.brief

        ImageLoader.with(this).apply {
            setScaleType("center")
        }.load(bean.locationScreenshotUrl).into(binding.locationPicture)

        // A missing start or finish time is displayed as the current time. The button handlers and
        // tracking use 0 for these instead.
        binding.startDayText.text = TimeUtils.long2Str(bean.startTime ?: System.currentTimeMillis(), "yyyy-MM-dd")
        binding.startTimeText.text = TimeUtils.long2Str(bean.startTime ?: System.currentTimeMillis(), "HH:mm")
        binding.endDayText.text = TimeUtils.long2Str(bean.finishTime ?: System.currentTimeMillis(), "yyyy-MM-dd")
        binding.endTimeText.text = TimeUtils.long2Str(bean.finishTime ?: System.currentTimeMillis(), "HH:mm")

        // Status 0 shows a disabled invalid button. Any other status falls through to the checks
        // on the viewer's role.
        when (bean.letsbonStatus) {
            0 -> {
                binding.operateButton.text = getString(R.string.map_bon_letsbonpreviewpage_bottom_invalid)
                binding.operateButton.isEnabled = false
            }
            else -> {
                binding.operateButton.background = getDrawable(com.rallenia.obteto.R.drawable.bg_0b0b0b_round_28)

                // The sponsor gets cancel-party. Other viewers get reserve when currentUserStatus
                // is 0, cancel-reservation when it is 1, and a done label for any other value.
                if (bean.sponsorUserid == UserInfoServiceManager.instance.getUserId()) {
                    binding.operateButton.text = getString(R.string.map_bon_letsbonpreviewpage_bottom_cancelparty)
                    binding.operateButton.setOnClickListener {
                        val startTime = bean.startTime ?: 0L
                        val finishTime = bean.finishTime ?: 0L
                        showCancelPartyDialog(startTime, finishTime)
                        // The cancel click is tracked as soon as the button is tapped, before the
                        // dialog is confirmed.
                        trackCancelClick(startTime, finishTime)
                    }
                } else {
                    when (bean.currentUserStatus) {
                        0 -> {
                            binding.operateButton.text = getString(R.string.map_bon_letsbonpreviewpage_bottom_reserverightnow)
                            binding.operateButton.setOnClickListener {
                                reserveNow()

                                val startTime = bean.startTime ?: 0L
                                val finishTime = bean.finishTime ?: 0L
                                trackJoinClick(true, startTime, finishTime)
                            }
                        }
                        1 -> {
                            binding.operateButton.text = getString(R.string.map_bon_letsbonpreviewpage_bottom_cancelreserve)
                            binding.operateButton.setOnClickListener {
                                val startTime = bean.startTime ?: 0L
                                val finishTime = bean.finishTime ?: 0L
                                showCancelReservationDialog(startTime, finishTime)
                            }
                        }
                        else -> {
                            binding.operateButton.text = getString(R.string.map_bon_letsbonpreviewpage_bottom_done)
                            binding.operateLayout.isEnabled = false
                        }
                    }
                }
            }
        }

        binding.operateLayout.visibility = View.VISIBLE

        // Users at level 200 or 300 get a disabled button whatever state the branches above chose.
        val currentLv = UserInfoServiceManager.instance.getUserLevel()

        if (currentLv == 200 || currentLv == 300) {
            binding.operateButton.isEnabled = false
        }

        // Only the first successful bind reports the page exposure.
        if (!pageExposed) {
            trackExpose(bean)
            pageExposed = true
        }

        longitude = bean.lon
        latitude = bean.lat


    }

    private fun isOwner(): Boolean {
        return ownerUserId == UserInfoServiceManager.instance.getUserId()
    }


    private fun showMoreMenu() {

        // The menu does nothing until a page has revealed the organizer.
        if (ownerUserId.isNullOrEmpty()) return

        val sheetDialog = ActionSheetDialog.create(supportFragmentManager).apply {
            cancelTextColor = R.color.color_main_content
            setCanCancelable(true)
            addSheetItem(ResourceUtil.getString(R.string.map_bon_armycloseshot_popup_bonreport), R.color.color_main_content) {
                reportBon()
            }
        }
        sheetDialog.show(this)

    }

    private fun reportBon() {
        // The organizer's user id is the reported content id, or an empty string when the
        // organizer is unknown.
        ReportActivity.launcher.open2(
            this,
            reportType = "REPORT_CONTENT",
            reportContentType = "Bon_GroupActivities_Report_Text",
            associatedContentId = ownerUserId ?: "",
            extra = mapOf(
                "userId" to ownerUserId,
                "letsBonId" to letsBonId,
                "associatedContentId" to conversationId
            )
        )
    }

    /**
     * A null or empty lastId requests the first page; otherwise the id is sent as last_id so the
     * server returns the next page. Each reply carries the full detail as well as a page of
     * members.
     */
    private fun loadMembers(lastId: String?) {
        // With no bon id there is nothing to request, and the loading dialog shown by onCreate
        // stays open.
        if (letsBonId == null) return

        val params = HashMap<String, Any>()
        params["chat_lets_bon_id"] = letsBonId!!
        if (lastId.isNotNullOrEmpty()) {
            params["last_id"] = lastId!!
        }

        HttpClient.fetchDetail(params, object : ApiCallback<LetsBonDetailBean>() {
            override fun onSuccess(bean: LetsBonDetailBean?) {
                super.onSuccess(bean)

                dismissLoading()

                // Both indicators are finished because the same callback serves the initial load,
                // load-more and reloads.
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()

                if (bean == null) return

                // First page: bind the detail and start the member list afresh
                if (lastId.isNullOrEmpty()) {
                    bindDetail(bean)

                    // Clearing only on the first page means a reload after reserve or cancel
                    // replaces the list instead of duplicating it.
                    adapter.items.clear()
                }
                bean.members?.let {
                    adapter.items.addAll(it)
                    adapter.notifyDataSetChanged()
                }

                // A full page means more may follow; its last member id is the next cursor
                if (bean.members == null || bean.members!!.size < pageSize) {
                    binding.refreshLayout.setEnableLoadMore(false)
                } else {
                    // With pageSize 20 this reads index 19, the last member of a full page. For
                    // example, a reply with 20 members sets the cursor, while a reply with 7 turns
                    // load-more off.
                    lastUserId = bean.members!![pageSize - 1].userid
                }

                // The member with role 0 is the organizer
                ownerUserId = bean.members?.firstOrNull { it.role == 0 }?.userid ?: ownerUserId
                if (!isOwner()) {
                    // Only viewers who are not the organizer get the more menu, which offers
                    // reporting.
                    binding.tvMore.makeVisible()
                }

            }

            override fun onFailure(s: String?) {
                dismissLoading()

                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
                ToastUtils.show(s)
            }
        })
    }

    private fun reserveNow() {
        if (letsBonId == null) return

        showLoading()

        val params = HashMap<String, Any>()
        params["chat_lets_bon_id"] = letsBonId!!

        // The success path leaves the loading dialog open. The reload started from it dismisses
        // the dialog when its own reply arrives.
        HttpClient.reserve(params, object : ApiCallback<JSONObject>() {
            override fun onSuccess(obj: JSONObject?) {

                // Reloading from the first page rebinds the detail, so the button switches to its
                // new state.
                loadMembers(null)
            }

            override fun onFailure(s: String?) {
                dismissLoading()
                ToastUtils.show(s)
            }
        })

    }

    /**
     * Unlike cancel-party, this click is only tracked once the user confirms in the dialog.
     */
    private fun showCancelReservationDialog(startTime: Long, finishTime: Long) {

        SystemDialog.create(supportFragmentManager).apply {
            setTitle(getString(R.string.map_bon_letsbonpreviewpage_popup_center_confirmcancelreservation))
            showCancelView(false)
            setContent(getString(R.string.map_bon_letsbonpreviewpage_popup_center_confirmcanceldescription))
            setPositive(getString(R.string.map_bon_letsbonpreviewpage_popup_center_cofirm))
            setNegative(getString(R.string.map_bon_letsbonpreviewpage_popup_center_reconsider))
            // The listener ignores the request code, so the value only matters to the dialog
            // itself.
            setRequestCode(1)

            setListener(object : OnDialogPositiveListener {
                override fun onPositiveButtonClicked(requestCode: Int) {
                    cancelReservationRequest()

                    trackJoinClick(false, startTime, finishTime)
                }
            })

        }.show(this)

    }

    private fun cancelReservationRequest() {
        if (letsBonId == null) return

        showLoading()

        val params = HashMap<String, Any>()
        params["chat_lets_bon_id"] = letsBonId!!

        HttpClient.cancelReservation(params, object : ApiCallback<JSONObject>() {
            override fun onSuccess(obj: JSONObject?) {
                loadMembers(null)
            }

            override fun onFailure(s: String?) {
                dismissLoading()
                ToastUtils.show(s)
            }
        })

    }

    private fun showCancelPartyDialog(startTime: Long, finishTime: Long) {
        SystemDialog.create(supportFragmentManager).apply {
            setTitle(getString(R.string.map_bon_letsbonpreviewpage_popup_center_confirmcancelparty))
            showCancelView(false)
            setContent(getString(R.string.map_bon_letsbonpreviewpage_popup_center_confirmcancelpartydescription))
            setPositive(getString(R.string.content_post_edit_discard_popup_confirm))
            setNegative(getString(R.string.content_post_exit_popup_waitamomment))
            setRequestCode(1)

            setListener(object : OnDialogPositiveListener {
                override fun onPositiveButtonClicked(requestCode: Int) {
                    cancelPartyRequest()
                }
            })

        }.show(this)
    }

    private fun cancelPartyRequest() {
        if (letsBonId == null) return

        showLoading()

        val params = HashMap<String, Any>()
        params["chat_lets_bon_id"] = letsBonId!!

        // Cancelling the whole party closes this screen instead of reloading it.
        HttpClient.cancelParty(params, object : ApiCallback<JSONObject>() {
            override fun onSuccess(obj: JSONObject?) {
                dismissLoading()
                finish()
            }

            override fun onFailure(s: String?) {
                dismissLoading()
                ToastUtils.show(s)
            }
        })

    }

    /**
     * One dialog is reused. It is created and shown on the first call, and later calls only
     * re-show it when it is hidden and the activity is still alive.
     */
    private fun showLoading() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this).apply {
                setCanceledOnTouchOutside(true)
                show()
            }
        } else if (!loadingDialog!!.isShowing && !isDestroyed) {
            loadingDialog!!.show()
        }
    }

    /**
     * The isDestroyed check stops callbacks that arrive after the activity is destroyed from
     * touching the dialog.
     */
    private fun dismissLoading() {
        if (loadingDialog != null && loadingDialog!!.isShowing && !isDestroyed) {
            loadingDialog!!.dismiss()
        }
    }

    /**
     * Example with start 1000 and finish 2000: server time 1500 gives "going", 500 gives "wait",
     * and 2000 gives "end". When both times are missing (0 and 0), the range is empty and any time
     * of at least 0 gives "end".
     */
    private fun getBonState(startTime: Long, finishTime: Long): String {
        var state = if (
            GlobalSettingService.instance.getServerMilliTime()in startTime..< finishTime
        ) {
            "going"
        } else {
            "wait"
        }

        // The range excludes finishTime, so this check moves only times at or after the finish
        // from "wait" to "end".
        if (GlobalSettingService.instance.getServerMilliTime() >= finishTime) {
            state = "end"
        }

        return state
    }

    private fun trackExpose(bean: LetsBonDetailBean) {
        // The sponsor's own view is tracked as the host page, and everyone else's as the friend
        // page.
        val page = if (bean.sponsorUserid != UserInfoServiceManager.instance.getUserId()) "PageLetsBonDetailFriend" else "PageLetsBonDetailHost"

        LocalTrack.PageParams().apply {
            withParam("page", page)
            // Private conversations report their id as friend_id, and all other types report it as
            // group_id.
            if (conversationType == Conversation.ConversationType.PRIVATE) {
                withParam("friend_id", conversationId)
            } else {
                withParam("group_id", conversationId)
            }
            withParam("previous_page", previousPage)
            withParam("lets_bon_id", bean.chatLetsBonId)
            withParam("bon_state", getBonState(bean.startTime ?: 0L, bean.finishTime ?: 0L))

            // The lambda serialises the parameters collected above for the exposure event.
            LocalTrack.PageParams.exposePageAsync {
                toJson()
            }
        }

    }

    /**
     * isJoin is true when reserve is tapped and false after a cancel-reservation is confirmed. The
     * id sent is the one from the intent, not the one from the bean.
     */
    private fun trackJoinClick(isJoin: Boolean, startTime: Long, finishTime: Long) {
        val page = "PageLetsBonDetailFriend"

        val card = if (isJoin) "join_bon_card" else "exit_bon_card"

        LocalTrack.PageParams().apply {
            withParam("page", page)
            if (conversationType == Conversation.ConversationType.PRIVATE) {
                withParam("friend_id", conversationId)
            } else {
                withParam("group_id", conversationId)
            }
            withParam("card", card)
            withParam("previous_page", previousPage)
            withParam("lets_bon_id", letsBonId)
            withParam("bon_state", getBonState(startTime, finishTime))


            LocalTrack.PageParams.clickWidgetAsync {
                toJson()
            }

        }
    }

    /**
     * Sent when the host taps cancel-party, whether or not the dialog is confirmed afterwards.
     */
    private fun trackCancelClick(startTime: Long, finishTime: Long) {
        val page = "PageLetsBonDetailHost"

        val card = "cancel_bon_card"

        LocalTrack.PageParams().apply {
            withParam("page", page)
            if (conversationType == Conversation.ConversationType.PRIVATE) {
                withParam("friend_id", conversationId)
            } else {
                withParam("group_id", conversationId)
            }
            withParam("card", card)
            withParam("previous_page", previousPage)
            withParam("lets_bon_id", letsBonId)
            withParam("bon_state", getBonState(startTime, finishTime))


            LocalTrack.PageParams.clickWidgetAsync {
                toJson()
            }

        }
    }

}
