/*
 * Shows the contacts returned by AddressListUtils.loadContacts as a paged list, where each row
 * either follows an app user or invites the contact by SMS. Contacts are loaded and sorted off the
 * main thread, then regrouped by the script of their first character and exposed 30 at a time. For
 * each page, appendPageItems turns a slice of contactInfos into rows in friendInfos, the same list
 * the adapter draws, and loadFriendStatuses sends that slice's numbers to the server so that
 * mergeFriendInfos can mark matching rows. pageCount and lastPageCount must be computed before
 * either slice method runs, because both index contactInfos through getPageItemCount.
 */
package com.ralvifen.local.widget.fastindexrecycle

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

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ralvifen.common.base.BaseFragment
import com.ralvifen.common.utils.getString
import com.ralvifen.local.MainApp
import com.ralvifen.local.model.AddressListFriendInfo
import com.ralvifen.local.utils.AddressListUtils
import com.ralvifen.track.LocalTrack
import com.rallenia.obteto.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import java.util.regex.Pattern

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

import service.friend.friendRelationManager

import unnamed.AddressListAdapter
import unnamed.ApiCallback
import unnamed.ClickTracker
import unnamed.HttpClient
import unnamed.OnItemChildClickListener
import unnamed.OnItemClickListener
import unnamed.PageRouter2
import unnamed.ToastUtils

import utils.UserInfoServiceManager

class ContactListFragment : BaseFragment(), OnItemChildClickListener, OnItemClickListener {
    lateinit var refreshView: SmartRefreshLayout
    lateinit var recyclerView: IndexFastScrollRecyclerView
    lateinit var addressListAdapter: AddressListAdapter
    lateinit var emptyView: FrameLayout
    lateinit var loadingView: LinearLayout

    /**
     * Backing list for the adapter rows; it grows page by page in contactInfos order, so row
     * position i corresponds to contactInfos[i].
     */
    var friendInfos: MutableList<AddressListFriendInfo> = mutableListOf()
    /**
     * Index of the last page appended; it starts at 0 and is advanced only by the callback set up
     * in initViews.
     */
    private var currentPage = 0
    /**
     * These defaults hold until loadLocalContacts computes real values; for 65 contacts they
     * become 3 pages with 5 rows on the last.
     */
    private var pageCount = 1
    private val pageSize = 30
    private var lastPageCount = 0
    /**
     * Sorted and regrouped contacts; page slices index into this list, so it must stay unchanged
     * between page loads.
     */
    private var contactInfos: List<AddressListUtils.ContactInfo> = listOf()
    private var isFromRegisterPage = false
    /**
     * Successful follows in this fragment instance; on the register page the fifth one triggers
     * navigation.
     */
    var addedCount = 0

    lateinit var uoloadLayout: LinearLayout

    /**
     * Epoch milliseconds of the last accepted loadShareInfo request.
     */
    private var lastClickTime = 0L
    /**
     * Filled by loadShareInfo's success callback and read by the invite branch to build the SMS
     * text.
     */
    var title = ""
    var desc = ""
    var url = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When arguments are absent, the fragment behaves as the plain contact list.
        arguments?.let {
            isFromRegisterPage = it.getBoolean("isFromRegisterPage", false)
        }
    }
    /**
     * Page label sent with the invite tracking events, separating the register-flow entry from the
     * normal one.
     */
    private val pageName
        get() = if (isFromRegisterPage) "PageContactListNew" else "PageContactList"
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_contact_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initViews()
        if(UserInfoServiceManager.getContactSwitchEnable() == 1) {
            loadLocalContacts()
        } else {
            loadLocalContacts()
        }
    }

    /**
     * Shows the list when friendInfos has rows and the empty view otherwise; appendPageItems and
     * the empty-load path both call it after the data changes.
     */
    private fun updateEmptyState() {
        if(friendInfos.size > 0) {
            emptyView.visibility = View.GONE
            refreshView.visibility = View.VISIBLE
            if(UserInfoServiceManager.getContactSwitchEnable() == 1) {
                uoloadLayout.visibility = View.GONE
            } else {
                uoloadLayout.visibility = View.GONE
                uoloadLayout.findViewById<View>(R.id.btn_upload_contact_top).setOnClickListener { enableContactSwitch() }
            }
        } else {
            emptyView.visibility = View.VISIBLE
            refreshView.visibility = View.GONE
            uoloadLayout.visibility = View.GONE
            emptyView.findViewById<ImageView>(R.id.iv_contact_empty).visibility = View.VISIBLE
        }
    }

    private fun loadShareInfo(
        type: Int,
        onSuc: () -> Unit
    ) {
        //防重复点击
        val currentTime = System.currentTimeMillis()
        // A call within 5000 ms of the last accepted one is dropped: accepted at 10000, ignored at
        // 14000, accepted again at 15001. The timestamp is stored before the request, so a failed
        // request also blocks retries for the whole window.
        if(currentTime - lastClickTime > 5000) {
            lastClickTime = currentTime
        } else {
            return
        }
        HttpClient.getShareInfo(type, object : ApiCallback<JSONObject> {
            override fun onSuccess(result: JSONObject?) {
                url = "${result?.optString("url")}"
                val context = MainApp.startTime
                // title and desc come back as resource keys and are resolved through getString,
                // with MainApp.startTime as the context.
                title = getString(context, result?.optString("title_key") ?: "")
                desc = getString(context, result?.optString("desc_key") ?: "")
                // onSuc runs only after url, title and desc are set, so the caller can read them.
                onSuc()
            }

            override fun onFailure(errorMessage: String?) {
            }

        })
    }

    private fun sendSms(phoneNumber: String?, message: String?) {
        // Strings that are not phone numbers are ignored without feedback; a valid number opens an
        // SMS composer through the smsto: URI, with the text in sms_body.
        if (PhoneNumberUtils.isGlobalPhoneNumber(phoneNumber)) {
            try {
                // 构建 Intent
                val intent = Intent(Intent.ACTION_SENDTO).apply {
                    data = Uri.parse("smsto:$phoneNumber")
                    putExtra("sms_body", message)
                }
                context?.startActivity(intent)
            } catch (e: Exception) {
                // If the activity cannot start, for example because no app handles smsto, a toast
                // is shown instead of a crash.
                ToastUtils.showRes(R.string.signinup_login_loginpage_toast_sendsms_failed)
            }
        }
    }

    /**
     * Every page holds pageSize rows except the last, which holds lastPageCount; with 65 contacts,
     * pages 0 and 1 give 30 and page 2 gives 5.
     */
    private fun getPageItemCount(page: Int): Int {
        return if (page == pageCount - 1) {
            lastPageCount
        } else {
            pageSize
        }
    }

    private fun hasNoContacts(): Boolean {
        contactInfos = AddressListUtils.loadContacts(MainApp.startTime).sortedWith(ContactNameComparator())
        contactInfos = groupContactsByScript(contactInfos)
        return contactInfos.size == 0
    }

    private fun initViews() {
        refreshView = requireView().findViewById(R.id.refreshLayout)
        refreshView.G(false)
        refreshView.C(true)
        recyclerView = requireView().findViewById(R.id.recycler_view)
        recyclerView.setIndexBarVisibility(false)
        uoloadLayout = requireView().findViewById(R.id.fl_upload_contact)
        // Resets the paging state, so a recreated view starts again from page 0 with an empty
        // list.
        friendInfos = mutableListOf()
        currentPage = 0
        // The adapter receives this same list instance, so rows added to friendInfos later appear
        // after a notify call; mutableListOf yields an ArrayList on the JVM, so the cast succeeds.
        addressListAdapter = AddressListAdapter(friendInfos as ArrayList<AddressListFriendInfo>)
        addressListAdapter.setOnItemChildClickListener(this)
        addressListAdapter.setOnItemClickListener(this)
        recyclerView.setAdapter(addressListAdapter)
        recyclerView.setLayoutManager(
            LinearLayoutManager(
                requireActivity(), RecyclerView.VERTICAL, false
            )
        )
        emptyView = requireView().findViewById(R.id.empty_view)
        loadingView = requireView().findViewById(R.id.loading_view)
        // The callback given here appends the next slice and requests its friend statuses until
        // the last page index has been loaded.
        refreshView.J {
            // With pageCount 3, the first two calls load pages 1 and 2, and the third call stops
            // at index 2.
            if (currentPage >= pageCount - 1) {
                refreshView.I(true)
            } else {
                // currentPage is advanced first, so both slice methods receive the new index.
                ++currentPage
                appendPageItems(currentPage)
                loadFriendStatuses(currentPage)
            }
        }
    }

    private fun loadLocalContacts() {
        // Loading, sorting and grouping run on the IO dispatcher, and every view access inside
        // switches back to Main.
        lifecycleScope.launch(Dispatchers.IO) {
            contactInfos = AddressListUtils.loadContacts(MainApp.startTime).sortedWith(LoadedContactNameComparator())
            // Grouping keeps the name order from the sort inside each script bucket.
            contactInfos = groupContactsByScript(contactInfos)
            // 计算总页数和最后一页的数量
            val total = contactInfos.size
            // An empty address book hides the loading view and shows the empty state without
            // calling appendPageItems.
            if (total == 0) {
                withContext(Dispatchers.Main) {
                    loadingView.visibility = View.GONE
                    updateEmptyState()
                }
                return@launch // 可以根据实际需求处理空结果情况
            }
            // Worked numbers: 60 contacts give 2 pages with 30 rows on the last, and 65 give 3
            // pages with 5 rows on the last.
            if(contactInfos.size % pageSize == 0) {
                pageCount = total / pageSize
                lastPageCount = pageSize
            } else {
                pageCount = total / pageSize + 1
                lastPageCount = total % pageSize
            }
            // 加载第一页数据
            withContext(Dispatchers.Main) {
                // The first slice is appended on Main because it touches the adapter and the
                // views.
                appendPageItems(currentPage)
            }
            // The friend lookup for page 0 starts only after its rows exist, so mergeFriendInfos
            // has entries to match.
            loadFriendStatuses(currentPage)
        }
    }

    private fun trackInvite() {
        LocalTrack.logAppsFlyerEvent("af_invite")
    }

    /**
     * Collects the mobile numbers of one page slice for the server lookup; for page 1 of 65
     * contacts, that is indices 30 to 59.
     */
    private fun loadFriendStatuses(page: Int) {
        val phoneNumbers = mutableListOf<String>()
        val start = page * pageSize
        val end = (pageSize * page) + getPageItemCount(page)
        for (i in start until end) {
            phoneNumbers.add(contactInfos[i].mobile)
        }
        val params = hashMapOf<String, Any>("mobiles" to phoneNumbers)
        HttpClient.getContactFriends(params, object : ApiCallback<List<AddressListFriendInfo>> {
            override fun onSuccess(result: List<AddressListFriendInfo>?) {
                // A null result still refreshes the list, and the rows stay in their invite state.
                if (result != null) {
                    mergeFriendInfos(result)
                }
                addressListAdapter.notifyDataSetChanged()
            }

            override fun onFailure(errorMessage: String?) {
                ToastUtils.show(errorMessage)
            }

        })
    }

    private fun appendPageItems(
        page: Int
    ) {
        val start = page * pageSize
        val end = (pageSize * page) + getPageItemCount(page)
        for (i in start until end) {
            val info = contactInfos[i]
            // Each new row gets the contact name and mobile, with the mobile passed in two
            // positions and the other fields fixed; mergeFriendInfos later overwrites remark,
            // profile, user id and status when the server recognises the number.
            val friendInfo =
                AddressListFriendInfo(info.name, "", info.mobile, 1, "", false, info.mobile)
            friendInfos.add(friendInfo)
        }
        addressListAdapter.notifyDataSetChanged()
        loadingView.visibility = View.GONE
        refreshView.c()
        updateEmptyState()
    }

    /**
     * Splits contacts into buckets by the first character of the name and concatenates the buckets
     * in a fixed order, keeping the incoming order within each bucket.
     */
    private fun groupContactsByScript(contacts: List<AddressListUtils.ContactInfo>): List<AddressListUtils.ContactInfo> {
        val groupedList = mutableListOf<AddressListUtils.ContactInfo>()

        val koreanRegex = Pattern.compile("[\uac00-\ud7ff]")
        val chineseRegex = Pattern.compile("[\u4e00-\u9fa5]")
        val japaneseRegex = Pattern.compile("[\u0800-\u4e00]")
        val arabicRegex = Pattern.compile("[0-9]")
        // thaiRegex matches ASCII letters and arabicRegex matches ASCII digits, so "Anna" goes to
        // thaiList and "9Lives" to arabicList.
        val thaiRegex = Pattern.compile("[a-zA-Z]")

        val koreanList = mutableListOf<AddressListUtils.ContactInfo>()
        val chineseList = mutableListOf<AddressListUtils.ContactInfo>()
        val japaneseList = mutableListOf<AddressListUtils.ContactInfo>()
        val arabicList = mutableListOf<AddressListUtils.ContactInfo>()
        val thaiList = mutableListOf<AddressListUtils.ContactInfo>()
        val otherList = mutableListOf<AddressListUtils.ContactInfo>()

        contacts.forEach { contact ->
            val firstChar = contact.name.first().toString()
            when {
                koreanRegex.matcher(firstChar).find() -> koreanList.add(contact)
                chineseRegex.matcher(firstChar).find() -> chineseList.add(contact)
                japaneseRegex.matcher(firstChar).find() -> japaneseList.add(contact)
                thaiRegex.matcher(firstChar).find() -> thaiList.add(contact)
                arabicRegex.matcher(firstChar).find() -> arabicList.add(contact)
                else -> otherList.add(contact)
            }
        }

        // 按顺序合并列表
        groupedList.addAll(koreanList)
        groupedList.addAll(chineseList)
        groupedList.addAll(japaneseList)
        groupedList.addAll(thaiList)
        groupedList.addAll(arabicList)
        groupedList.addAll(otherList)

        return groupedList
    }

    /**
     * Enables the contact switch on the server first; only on success does it set the local flag
     * and start the upload on the IO dispatcher.
     */
    private fun enableContactSwitch() {
        val params = hashMapOf<String, Any>("is_contactswitch_enable" to 1)
        HttpClient.updateUserSetting(params, object : ApiCallback<Any> {
            override fun onSuccess(result: Any?) {
                UserInfoServiceManager.setContactSwitchEnable(1)
                lifecycleScope.launch(Dispatchers.IO) {
                    AddressListUtils.uploadContactsIfNeeded(null)
                }
            }

            override fun onFailure(errorMessage: String?) {
                ToastUtils.show(errorMessage)
            }

        })
    }

    /**
     * Sends a follow-click event whose page is fixed to PageContactList, with both flags encoded
     * as "1" or "0".
     */
    private fun trackFollowUser(uid: String, isPrivateAccount: Boolean, isFollowBack: Boolean) {
        LocalTrack.clickFollowAsync {
            return@clickFollowAsync LocalTrack.PageParams().withPage("PageContactList")
                .withParam("friend_id", uid)
                .withParam("is_private_account", if (isPrivateAccount) "1" else "0")
                .withParam("is_follow_back", if (isFollowBack) "1" else "0")
                .toJson()
        }
    }

    /**
     * For every returned entry, scans all rows and updates each row with the same phone_number, so
     * duplicate numbers are all updated; the work grows with result size times row count.
     */
    private fun mergeFriendInfos(result: List<AddressListFriendInfo>) {
        for (info in result) {
            for (index in 0 until friendInfos.size) {
                val temp = friendInfos[index]
                if (temp.phone_number == info.phone_number) {
                    temp.remark = info.name
                    temp.profile = info.profile
                    temp.friends_userid = info.friends_userid
                    // onItemChildClick treats status 2 as a followable app user.
                    temp.friends_status = 2
                    addressListAdapter.notifyItemChanged(index)
                }
            }
        }
    }

    /**
     * Only taps on item_btn act: a row with status 2 and a user id is followed, and a row with any
     * other status starts an SMS invite.
     */
    override fun onItemChildClick(view: View, position: Int) {
        ClickTracker.track(view)
        val contactInfo = addressListAdapter.data[position]
        if(view.id == R.id.item_btn) {
            if(isFromRegisterPage) {
                trackInvite()
            }
            if (contactInfo.friends_status != null && contactInfo.friends_status == 2) {
                val otherId = contactInfo.friends_userid
                if(otherId != null) {
                    // Each follow outcome is handled by its relationStatus, and codes other than
                    // 1, 88 and 99 get no handling.
                    friendRelationManager()
                        .follow(
                            otherId,
                            7,
                            { followResultBean ->
                                when(followResultBean.relationStatus) {
                                    1 -> {
                                        addressListAdapter.data[position].clickDisable = true
                                        addressListAdapter.notifyItemChanged(position)
                                        // Because the check uses equality, only the fifth
                                        // successful follow navigates; later follows just update
                                        // their rows.
                                        addedCount ++
                                        if(isFromRegisterPage && addedCount == 5) {
                                            val activity = requireActivity()
                                            PageRouter2.navigate(activity, "native_homePage")
                                        }
                                        if(!isFromRegisterPage) {
                                            ToastUtils.show(getString(R.string.mine_profile_otherprofile_center_collectsuccess))
                                        }
                                        trackFollowUser(otherId, false, false)
                                    }

                                    // For 88 the button is disabled just as for a new follow, but
                                    // addedCount stays unchanged.
                                    88 -> {
                                        ToastUtils.show(getString(R.string.global_relationship_collect_toast_alreadycollected))
                                        addressListAdapter.data[position].clickDisable = true
                                        addressListAdapter.notifyItemChanged(position)
                                        trackFollowUser(otherId, false, false)
                                    }

                                    // For 99 only the tracking call runs, with isPrivateAccount
                                    // true, and the button stays enabled.
                                    99 -> {
                                        trackFollowUser(otherId, true, false)
                                    }
                                }
                            },
                            { _, _, errorMessage ->
                                ToastUtils.show(errorMessage)
                            })
                }
                // This click event is logged at once, before the follow result arrives, and also
                // when friends_userid is null, in which case friend_id is empty.
                if(isFromRegisterPage) {
                    LocalTrack.clickWidgetLogged(
                        JSONObject().put("page", "PageContactListNew").put("card", "add_card")
                            .put("friend_id", contactInfo.friends_userid ?: "")
                    )
                } else {
                    LocalTrack.clickWidgetLogged(
                        JSONObject().put("page", "PageContactList").put("card", "add_card")
                            .put("friend_id", contactInfo.friends_userid ?: "")
                    )
                }
            } else {
                // Invite path: share info of type 11 is fetched under the 5-second throttle, and
                // only on success is the SMS built as title, desc and url joined by spaces, after
                // which the invite events are logged.
                loadShareInfo(11) {
                    val message = "$title $desc $url"
                    sendSms(contactInfo.phone_number, message)
                    LocalTrack.clickWidgetLogged(
                        JSONObject().put("page", pageName).put("card", "invite_card")
                    )
                    LocalTrack.logAppsFlyerEvent("af_share", hashMapOf("page" to pageName, "platform" to "sms"))
                }
            }
        }
    }
}
