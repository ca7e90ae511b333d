/*
 * Shows the device address book as a paged list, marks which contacts already have an account, and
 * lets the user follow those contacts and invite the rest by SMS. onViewCreated runs initView,
 * which builds the views and hands the adapter the shared row list. It then runs
 * loadLocalContacts, which reads and orders the contacts off the main thread and sets the paging
 * fields. For each page, showLocalContact appends rows built from local data, and
 * requestContactInfo sends that page's numbers to the server; updateContactStatus writes the
 * server's matches back into the same rows. Scrolling to the bottom repeats this for the next page
 * until the last one is shown.
 */
package com.rallenia.obteto.local.widget.fastindexrecycle

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.telephony.PhoneNumberUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.rallenia.obteto.R
import com.rallenia.obteto.common.base.BaseFragment
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.common.utils.getString
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.helper.NavigatorManager
import com.rallenia.obteto.local.login.viewmodel.LoginViewModel
import com.rallenia.obteto.local.model.AddressListFriendInfo
import com.rallenia.obteto.local.utils.AddressListUtils
import com.rallenia.obteto.local.utils.AddressListUtils.ContactInfo
import com.rallenia.obteto.local.utils.ViewForbidDoubleClick
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.track.LocalTrack
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import service.friend.getFriendRelationManager
import utils.UserInfoServiceManager

/**
 * Registers itself in initView as both the item and item-child click listener of the adapter, so
 * taps on a row and on its button both arrive here with the adapter position.
 */
class ContactListFragment : BaseFragment(), OnItemChildClickListener, OnItemClickListener {

    // 用于注册流程判断
    private var fromRegister = false

    lateinit var refreshView: SmartRefreshLayout
    lateinit var emptyView: FrameLayout
    lateinit var uoloadLayout : LinearLayout
    lateinit var loadingView : LinearLayout
    lateinit var recyclerView: IndexFastScrollRecyclerView
    lateinit var addressListAdapter: RecyclerViewAdapter

    lateinit var viewModel: LoginViewModel
    /**
     * Filled by a successful createInvite and joined into the SMS body, so these three hold the
     * last invite that was fetched.
     */
    var linkUrl: String = ""
    var linkTitle: String = ""
    var linkDes: String = ""

    /**
     * Counts follows that return relation status 1. In the register flow the fifth one moves on to
     * the home page, and later follows do not trigger that again because the check is for
     * equality.
     */
    var count: Int = 0

    /**
     * Paging state set by loadLocalContacts: totalPage pages of countPerPage contacts, with the
     * last page holding countLastPage. pageIndex is the last page already shown and is advanced by
     * the load-more listener.
     */
    private var totalPage:Int = 1
    private val countPerPage = 30
    private var pageIndex: Int = 0
    private var countLastPage: Int = 0
    /**
     * Rows shown by the list. initView creates this list and passes it to RecyclerViewAdapter, and
     * showLocalContact and updateContactStatus change it in place before notifying the adapter.
     */
    private var curWholeAddressFriendInfo: MutableList<AddressListFriendInfo> = mutableListOf()
    /**
     * The whole ordered address book. Pages are index ranges into it, so it must be filled before
     * any page is shown or requested.
     */
    private var wholeContactList: List<ContactInfo> = emptyList()

    /**
     * Shows the list when at least one row exists and the empty page otherwise; it is rechecked
     * after each page is appended. The upload button's click handler is only attached when the
     * contact switch flag is not 1.
     */
    private fun checkEmptyView() {
        if(curWholeAddressFriendInfo.size > 0) {
            // 全系列隐藏空页面
            emptyView.visibility = View.GONE
            refreshView.visibility = View.VISIBLE
            if(UserInfoServiceManager.getContactswaitchEnable() == 1){
                uoloadLayout.visibility = View.GONE
            }else{
                uoloadLayout.visibility = View.GONE
                uoloadLayout.findViewById<View>(R.id.btn_upload_contact_top).setOnClickListener{
                    toOpenSwitch()
                }
            }
            return
        } else {
            emptyView.visibility = View.VISIBLE
            refreshView.visibility = View.GONE
            uoloadLayout.visibility = View.GONE
            emptyView.findViewById<ImageView>(R.id.iv_contact_empty).visibility = View.VISIBLE
        }
    }

    // 防止create invite多次调用
    var lastCreateInviteTime: Long = 0
    /**
     * Calls within 5000 ms of the last accepted call are dropped without running success. For
     * example, a call at t=0 is sent, one at t=3000 is ignored, and one at t=5001 is sent. The
     * timestamp is set before the request, so a failed request also holds off new calls for five
     * seconds, and failures are otherwise silent.
     */
    private fun createInvite(from: Int = 2, success: () -> Unit) {
        val curTime: Long = System.currentTimeMillis()
        if (curTime - lastCreateInviteTime > 5000) {
            lastCreateInviteTime = curTime
            NetworkManager.createInvite(from, object : BaseObserver<JSONObject>() {
                override fun onSuccess(result: JSONObject?) {
                    linkUrl = result?.optString("url").toString()
                    linkTitle = getString(MainApp.instance, result?.optString("title_key") ?: "")
                    linkDes =
                        getString(MainApp.instance, result?.optString("desc_key") ?: "")
                    success()
            }
                    override fun onFailure(errorMessage: String?) {}
                })
        }
    }

    /**
     * Does nothing when PhoneNumberUtils.isGlobalPhoneNumber rejects the number. Otherwise it
     * opens an SMS composer addressed to that number with the message prefilled, and shows a toast
     * if starting the activity throws.
     */
    private fun doSendSMSTo(phoneNumber: String?, message: String) {
        if (PhoneNumberUtils.isGlobalPhoneNumber(phoneNumber)) {
            try {
                val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:$phoneNumber"))
                intent.putExtra("sms_body", message)
                context?.startActivity(intent)
            } catch (e: Exception) {
                ToastUtils.show(R.string.signinup_login_loginpage_toast_sendsms_failed)
            }
        }
    }

    // 获取该页的联系人数量
    private fun getCountPerPage(pageIndex: Int): Int {
        // Only the page at totalPage - 1 can be short. With 65 contacts, totalPage is 3, so page 2
        // returns 5 while pages 0 and 1 return 30.
        return if(pageIndex == totalPage - 1){
            countLastPage
        }else{
            countPerPage
        }
    }

    /**
     * Must run before loadLocalContacts, because it binds the views that the loading code hides
     * and shows and resets the row list and pageIndex. Pull-to-refresh is off, so new rows only
     * come from load-more.
     */
    private fun initView() {

        refreshView = requireView().findViewById(R.id.refreshLayout)
        refreshView.setEnableRefresh(false)
        refreshView.setEnableAutoLoadMore(true)

        recyclerView = requireView().findViewById(R.id.recycler_view)
        recyclerView.setIndexBarVisibility(false)

        uoloadLayout = requireView().findViewById(R.id.fl_upload_contact)

        curWholeAddressFriendInfo = mutableListOf()
        pageIndex = 0
        addressListAdapter = RecyclerViewAdapter(curWholeAddressFriendInfo)
        addressListAdapter.setOnItemChildClickListener(this)
        addressListAdapter.setOnItemClickListener(this)
        recyclerView.setAdapter(addressListAdapter)
        recyclerView.setLayoutManager(LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false))

        emptyView = requireView().findViewById(R.id.empty_view)
        loadingView = requireView().findViewById(R.id.loading_view)

        // At the bottom of the list, marks no more data when the last page is already shown, or
        // else advances one page. showLocalContact runs before requestContactInfo so the rows
        // exist when the server reply is matched against them.
        refreshView.setOnLoadMoreListener {
            if (pageIndex >= totalPage -1) {
                refreshView.setNoMoreData(true)
            } else {
                pageIndex += 1
                showLocalContact(pageIndex)
                requestContactInfo(pageIndex)
            }
        }
    }

    /**
     * Page name sent with the invite tracking events; it follows fromRegister, which is set in
     * onCreate.
     */
    private fun getPageName(): String {
        // 未注册流程：PageContactList
        // 注册流程：PageContactListNew
        return if(fromRegister){
            "PageContactListNew"
        }else{
            "PageContactList"
        }
    }

    private fun loadLocalContacts() {
        // Reading and sorting run on the IO dispatcher, and every view change is switched back to
        // Main.
        lifecycleScope.launch(Dispatchers.IO) {
             // sortByFirstName keeps the input order inside each group, so every group stays
             // sorted by name from this sortedBy.
             wholeContactList = AddressListUtils.getAddressList(MainApp.instance).sortedBy { it.name }
             wholeContactList = sortByFirstName(wholeContactList)
             val count1 = wholeContactList.size
             // An empty address book returns before the paging fields are set. totalPage stays 1,
             // countLastPage stays 0, and only the loading view is hidden and the empty page
             // shown.
             if (count1 == 0) {
                 withContext(Dispatchers.Main) {
                     loadingView.visibility = View.GONE
                     checkEmptyView()
                 }
                 return@launch
             }
            // With 65 contacts the remainder is 5, giving totalPage 3 and countLastPage 5. With 60
            // contacts the remainder is 0, giving totalPage 2 and countLastPage 30.
            val remainder = count1 % countPerPage
             if(remainder == 0){ // 如果余数为零则每页都只有countPerPage
                 totalPage = count1 / countPerPage
                 countLastPage = countPerPage
             }else{
                 totalPage = count1 / countPerPage + 1
                 countLastPage = remainder
             }
            withContext(Dispatchers.Main) {
                // pageIndex is still 0 from initView, so the first page is shown here and then
                // requested.
                showLocalContact(pageIndex)
            }
            requestContactInfo(pageIndex)
        }
    }

    // 新流程才会调用
    private fun reportNewUserInvite() {
        LocalTrack.afTrack("af_invite")
    }

    // 获取远程通讯录信息，发起网络请求
    private fun requestContactInfo(pageIndex: Int) {
        // Collects the mobiles of exactly this page's rows, using the same index range as
        // showLocalContact, and posts them under "mobiles". Returned matches update the rows; a
        // null result only refreshes the adapter, and a failure shows its message as a toast.
        val mobileList = mutableListOf<String>()
        for (i in pageIndex * countPerPage until pageIndex * countPerPage + getCountPerPage(pageIndex)) {
            mobileList.add(wholeContactList[i].mobile)
        }
        val requestBody = HashMap<String, Any>()
        requestBody["mobiles"] = mobileList
        NetworkManager.getUserByMobiles(
            requestBody,
            object: BaseObserver<List<AddressListFriendInfo>>() {
                override fun onSuccess(result: List<AddressListFriendInfo>?) {
                    result?.also {
                        updateContactStatus(it)
                    }
                    addressListAdapter.notifyDataSetChanged()
                }
                override fun onFailure(errorMessage: String?) {
                    ToastUtils.show(errorMessage)
                }
            }
        )
    }

    // 展示本地通讯录界面，初值
    private fun showLocalContact(pageIndex: Int) {
        // Appends one row per contact on the page, built only from the local name and mobile, with
        // the other text fields empty. These rows stay unregistered until updateContactStatus
        // matches their number. Afterwards it hides loading, ends the load-more animation and
        // rechecks the empty page.
        for (i in pageIndex * countPerPage until pageIndex * countPerPage + getCountPerPage(pageIndex)) {
            val it = wholeContactList[i]
            val addressFriendInfo = AddressListFriendInfo(
                it.name,
                "",
                it.mobile,
                1,
                "",
                false,
                it.mobile
            )
            curWholeAddressFriendInfo.add(addressFriendInfo)
        }
        addressListAdapter.notifyDataSetChanged()
        loadingView.visibility = View.GONE
        refreshView.finishLoadMore()
        checkEmptyView()
    }

    // 按名字的首位字母排序
    private fun sortByFirstName(list: List<ContactInfo>): List<ContactInfo> {
        var totalList = mutableListOf<ContactInfo>()
        val pattern01 = Pattern.compile("[\uAC00-\uD7FF]") // 韩语
        val pattern02 = Pattern.compile("[\u4E00-\u9FA5]") // 中文
        val pattern03 = Pattern.compile("[\u0800-\u4E00]") // 日语平假名+片假名
        val pattern04 = Pattern.compile("[0-9]")
        val pattern00 = Pattern.compile("[a-zA-Z]")

        val kList = mutableListOf<ContactInfo>()
        val cList = mutableListOf<ContactInfo>()
        val jList = mutableListOf<ContactInfo>()
        val zList = mutableListOf<ContactInfo>()
        val nList = mutableListOf<ContactInfo>()
        val jjList = mutableListOf<ContactInfo>()

        list.forEach {
            val k = it.name.first().toString()
            if (pattern01.matcher(k).find()) {
                kList.add(it)
            } else if (pattern02.matcher(k).find()) {
                cList.add(it)
            } else if (pattern03.matcher(k).find()) {
                jList.add(it)
            } else if (pattern00.matcher(k).find()) {
                zList.add(it)
            } else if (pattern04.matcher(k).find()) {
                nList.add(it)
            } else {
                jjList.add(it)
            }
        }
        totalList.addAll(kList)
        totalList.addAll(cList)
        totalList.addAll(jList)
        totalList.addAll(zList)
        totalList.addAll(nList)
        totalList.addAll(jjList)

        return totalList
    }

    /**
     * Asks the server to turn the contact switch on. Only on success is the local flag set to 1
     * and the contacts uploaded on the IO dispatcher; a failure shows the server message.
     */
    private fun toOpenSwitch(){
        val requestBody = HashMap<String, Any>()
        requestBody["is_contactswitch_enable"] = 1
        NetworkManager.switchContact(
            requestBody,
            object : BaseObserver<Any>() {
                override fun onFailure(errorMessage: String?) {
                    ToastUtils.show(errorMessage)
                }

                override fun onSuccess(result: Any?) {
                    UserInfoServiceManager.updateContactswitchEnable(1)
                    lifecycleScope.launch(Dispatchers.IO) {
                        AddressListUtils.uploadContact(null)
                    }
                }
            }
        )
    }



    /**
     * track & tracePoint
     */
    private fun tracePointFollowUser(uid: String, isPrivateAccount: Boolean, isFollowBack: Boolean) {
        // Reports a follow with the friend id and the two flags sent as "1" or "0". The page name
        // here is fixed, whatever fromRegister is.
        LocalTrack.clickFollow {
            LocalTrack.Builder()
                .setPage("PageContactList")
                .addParams("friend_id", uid)
                .addParams("is_private_account", if (isPrivateAccount) "1" else "0")
                .addParams("is_follow_back", if (isFollowBack) "1" else "0")
                .build()
        }
    }


    /**
     * For each server match, every displayed row with the same phone_number is updated, so
     * duplicate numbers all change. Status 2 makes the row's button follow instead of invite and
     * lets a row tap open the profile. The work grows with matches times rows; for example, 30
     * matches over 90 rows is 2700 comparisons.
     */
    private fun updateContactStatus(contactInfos: List<AddressListFriendInfo>) {
        for(it in contactInfos) {
            // 1、遍历全部联系人，找到对应number的联系人
            for(i in 0 until curWholeAddressFriendInfo.size) {
                if(curWholeAddressFriendInfo[i].phone_number == it.phone_number) {
                    // 2、修改数据
                    curWholeAddressFriendInfo[i].remark = it.name
                    curWholeAddressFriendInfo[i].profile = it.profile
                    curWholeAddressFriendInfo[i].friends_userid = it.friends_userid
                    curWholeAddressFriendInfo[i].friends_status = 2 // 2 注册用户 1非注册用户
                    // 3、使index下的item进行渲染
                    addressListAdapter.notifyItemChanged(i)
                }
            }
        }
    }

    /**
     * 检测 contact 是否为空
     */
    fun ifContactListSizeNull():Boolean{
        // Reads and orders the address book on the calling thread and replaces wholeContactList,
        // returning true only when the list holds no contacts.
        wholeContactList = AddressListUtils.getAddressList(MainApp.instance).sortedBy { it.name }
        wholeContactList = sortByFirstName(wholeContactList)
        return wholeContactList.size == 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments or a missing key give false, which is the normal, non-register flow.
        fromRegister = arguments?.getBoolean("isFromRegisterPage", false) ?: false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_contact_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // initView comes first because loadLocalContacts uses the views and the adapter that it
        // sets up.
        initView()
        if(UserInfoServiceManager.getContactswaitchEnable() == 1){
            loadLocalContacts()
        }else{
            loadLocalContacts()
        }
    }

    override fun onItemChildClick(view: View, position: Int) {
        // Blocks repeated taps on the same view before the click is handled.
        ViewForbidDoubleClick.forbidDoubleClick(view)
        val info = addressListAdapter.mDataArray[position]
        when (view.id) {
            R.id.item_btn -> {
                if(fromRegister){
                    reportNewUserInvite()
                }
                // Status 2 sends a follow request; any other status fetches an invite link and
                // opens an SMS.
                when (info.friends_status) {
                    2 -> {                                                   // 已注册用户
                        // No follow request is sent when friends_userid is null, but the click is
                        // still tracked below with an empty friend id.
                        info.friends_userid?.apply {
                            getFriendRelationManager().followUser(
                                this,
                                7, // 关注添加来源
                                { followUserBean ->
                                    when (followUserBean.relationStatus) {
                                        1 -> {
                                            // A new follow disables the row's button and redraws
                                            // only that row. The success toast is skipped in the
                                            // register flow.
                                            addressListAdapter.mDataArray[position].apply { clickDisable = true }
                                            addressListAdapter.notifyItemChanged(position)
                                            count ++

                                            if(fromRegister && count == 5){
                                                val params = linkedMapOf<String, Any>("homePageState" to "home_page").apply {
                                                    put("key_scene_create_params", bundleOf("registerFlowBlockingPhase" to UserInfoServiceManager.getRegisterFlowBlockingPhaseValue()))
                                                    }
                                                    NavigatorManager.push(requireActivity(), "native_homePage",
                                                        params)
                                            }
                                            if(!fromRegister){
                                                ToastUtils.show(getString(R.string.mine_otherprofile_center_collectsuccess))
                                            }
                                            tracePointFollowUser(this, false, false)
                                        }
                                        88 -> {                                            // 该用户已经被关注过了
                                            ToastUtils.show(getString(R.string.global_relationship_follow_toast_already_followed))
                                            addressListAdapter.mDataArray[position].apply { clickDisable = true }
                                            addressListAdapter.notifyItemChanged(position)
                                            tracePointFollowUser(this, false, false)
                                        }
                                        99 -> {                                            // 用户是私有账号
                                            tracePointFollowUser(this, true, false)
                                        }
                                    }
                                },
                                { _, _, msg ->
                                    ToastUtils.show(msg)
                                }
                            )
                        }
                        // This tracking runs right after the follow request is sent, before its
                        // result arrives, so it is recorded whatever the outcome.
                        if(fromRegister){
                            LocalTrack.clickWidget(
                                JSONObject()
                                .put("page", "PageContactListNew")
                                .put("card", "add_card")
                                .put("friend_id", info.friends_userid ?: ""))
                        }else{
                            LocalTrack.clickWidget(
                                JSONObject()
                                .put("page", "PageContactList")
                                .put("card", "add_card")
                                .put("friend_id", info.friends_userid ?: ""))
                        }
                    }
                    else -> {                                                // 非注册用户
                        // The SMS and both tracking events only happen when createInvite is not
                        // throttled and its request succeeds.
                        createInvite(11) {
                             doSendSMSTo(info.phone_number, "$linkTitle $linkDes $linkUrl")
                            val eventParams = JSONObject()
                                .put("page", getPageName())
                                .put("card", "invite_card")
                            LocalTrack.clickWidget(eventParams)
                            val afParams = HashMap<String, Any>()
                            afParams["page"] = getPageName()
                            afParams["platform"] = "sms"
                            LocalTrack.afTrack("af_share", afParams)
                        }
                    }
                }
            }
        }
    }

    override fun onItemClick(view: View, position: Int) {
        // getOrNull ignores positions outside the data. Only status 2 rows open a profile, passing
        // an empty user id when none is set.
        val info = addressListAdapter.mDataArray.getOrNull(position)
        info?.apply {
            if (this.friends_status == 2) {
                val params = linkedMapOf<String, Any>("userid" to (this.friends_userid ?: "")).apply { put("previousPage", "PageContactList") }
                NavigatorManager.push(MainApp.instance, "profile_page", params)
            }
        }
    }
}
