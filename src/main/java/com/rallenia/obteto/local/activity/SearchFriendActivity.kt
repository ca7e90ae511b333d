/*
 * Provides a screen for searching users by keyword, following them from the results, and opening
 * their profiles. onCreate wires the input box, the buttons, the result list and load-more. A
 * submitted keyword, from the search button or the keyboard's search action, resets the list and
 * paging state in searchComplete. searchComplete then calls searchFriend, which asks
 * NetworkManager for matches and refills the adapter. Follow results arriving over EventBus update
 * matching rows, and LocalTrack events record page exposure, clearing, searching, results and
 * follows.
 */
package com.rallenia.obteto.local.activity

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.gyf.immersionbar.ImmersionBar
import com.rallenia.obteto.R
import com.rallenia.obteto.common.base.BaseActivity
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.common.utils.showKeyboard
import com.rallenia.obteto.extend.withLifecycle
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.DebugSettingActivity
import com.rallenia.obteto.local.adapter.SearchFriendAdapter
import com.rallenia.obteto.local.helper.NavigatorManager
import com.rallenia.obteto.local.model.SearchFriendModel
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.track.annotations.TrackNodeConfig
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import com.rallenia.obteto.yac.core.zap.ZapTicket
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

import service.friend.friendRelationManager

@TrackNodeConfig(pageName = "PageSearchfriend")
class SearchFriendActivity : BaseActivity() {

    /**
     * Holds the result rows; searchComplete, searchFriend and onEvent all change its dataList or
     * rows, so it must be assigned in onCreate before any of them runs.
     */
    private lateinit var adapter: SearchFriendAdapter
    /**
     * Page counter that starts at 1, is reset to 1 by each new search, is raised by load-more and
     * is lowered again when a request fails.
     */
    private var currentPage = 1
    /**
     * Last submitted search term, kept apart from the input box so load-more repeats that term
     * even after the user edits the text.
     */
    private var keyword = ""

    private lateinit var editText: EditText
    private lateinit var noFindTips: LinearLayout
    private lateinit var noDataTips: TextView
    private lateinit var refreshLayout: SmartRefreshLayout
    /**
     * Shown only while the input has text; see onTextChanged.
     */
    private lateinit var clearBtn: View
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_friend)

        ImmersionBar.with(this)
            .statusBarColor(R.color.transparent)
            .statusBarDarkFont(true)
            .init()

        noFindTips = findViewById(R.id.tv_no_find_tips)
        noDataTips = findViewById(R.id.tv_no_data_tips)
        clearBtn = findViewById(R.id.btn_clear)
        findViewById<View>(R.id.btn_back).setOnClickListener { finish() }
        editText = findViewById(R.id.input_search)
        val searchBtn = findViewById<TextView>(R.id.btn_search)
        initListener(editText)
        searchBtn.setOnClickListener {
            searchComplete(editText)
        }
        // Clearing the text fires the TextWatcher, which hides this button again; the shown result
        // list is left as it is.
        clearBtn.setOnClickListener {
            editText.text.clear()
            val trackPage = "PageSearchfriend"
            LocalTrack.clickWidget {
                LocalTrack.Builder().apply {
                    setPage(trackPage)
                    setCard("add_friend_card")
                    addParams("action_id", "remove")
                }.build()
            }
        }
        val listFriend = findViewById<RecyclerView>(R.id.list_friend)
        adapter = SearchFriendAdapter().apply {
            itemClickListener = object : SearchFriendAdapter.OnItemClickListener {
                override fun onItemAddClick(data: SearchFriendModel) {
                    // Rows without author info or user id are ignored for both follow and profile
                    // navigation.
                    val userId = data.authorInfo?.userid ?: return
                    // The callback turns the returned relation into tracking flags: a
                    // relationStatus of 99 is logged as a private account, and a beRelationStatus
                    // of 1 is logged as a follow-back.
                    friendRelationManager.followUser(userId, 5, { relationBean ->
                        if (relationBean.relationStatus == 99) {
                            tracePointFollowUser(userId, true, relationBean.beRelationStatus == 1)
                        } else {
                            tracePointFollowUser(
                                userId,
                                false,
                                relationBean.beRelationStatus == 1
                            )
                        }
                    })
                }

                override fun onItemClick(data: SearchFriendModel) {
                    val userId = data.authorInfo?.userid ?: return
                    // LinkedHashMap keeps the parameters in insertion order when handed to the
                    // navigator.
                    val params = LinkedHashMap<String, Any>()
                    params["userid"] = userId
                    params["previousPage"] = "searchPage"
                    NavigatorManager.push(this@SearchFriendActivity, "profile_page", params)
                }
            }
        }
        listFriend.adapter = adapter
        listFriend.layoutManager = LinearLayoutManager(this)

        refreshLayout = findViewById(R.id.refreshLayout)
        // Pull-to-refresh is off, so the only paging gesture is load-more, which advances
        // currentPage before searching with the stored keyword.
        refreshLayout.setEnableRefresh(false)
        refreshLayout.setOnLoadMoreListener {
            ++currentPage
            searchFriend(currentPage, keyword)
        }

        // Subscribes this activity to EventBus through the withLifecycle extension, passing the
        // activity lifecycle; onEvent depends on this subscription.
        EventBus.getDefault().withLifecycle(lifecycle, this)

        LocalTrack.exposePage {
            LocalTrack.Builder().apply {
                setPage("PageSearchfriend")
            }.build()
        }
    }

    /**
     * Runs on the main thread because it touches the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: XBaseEvent) {
        when (event.name) {
            "friendRelationFollowResult" -> {
                // The body is cast to JSONObject without a check, so an event with this name must
                // carry a JSONObject.
                val data = event.body as JSONObject
                val userId = data.optString("userId")
                val relationStatus = data.optInt("relationStatus")
                val isFollow = data.optBoolean("isFollow")
                val beRelationStatus = data.optInt("beRelationStatus")
                // Only successful follows with relationStatus 1 update the row; unfollows or other
                // statuses leave the list unchanged.
                if (isFollow && relationStatus == 1) {
                    adapter.refreshRelation(userId, relationStatus, beRelationStatus)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first. The 500 ms delay leaves the window time to
        // settle before focus is requested and the keyboard is shown.
        editText.postDelayed({
            editText.requestFocus()
            showKeyboard(editText)
        }, 500L)
    }

    private fun initListener(editText: EditText) {
        editText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchComplete(editText)
            }
            // Returning false leaves the action unconsumed, so the default editor handling still
            // runs after the search starts.
            false
        }
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A null sequence leaves the clear button's visibility unchanged.
                s?.let {
                    if (it.isEmpty()) {
                        clearBtn.visibility =  View.GONE
                    } else {
                        clearBtn.visibility = View.VISIBLE
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // Outside a debuggable build the method returns at once, so the two special
                // strings below do nothing.
                if ((applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) == 0) {
                    return
                }
                // The whole input must equal one of two fixed strings exactly; the first ships a
                // ZapTicket action and the second opens DebugSettingActivity.
                if (s.toString() == "#BONDEE#HTTPS#") {
                    ZapTicket("TestModelService").withAction("openUserCertificate")
                        .ship()
                } else if (s.toString() == "#BONDEE#DEBUG#MODE#") {
                    DebugSettingActivity.open()
                }
            }

        })
    }

    private fun searchComplete(editText: EditText) {
        // Empty input starts no search, but the keyboard is still hidden below. Text is not
        // trimmed, so input made only of spaces is searched as typed.
        editText.text?.let {
            if (it.toString().isNotEmpty()) {
                // Old rows and paging state are cleared before the request is sent, so stale
                // results vanish at once and a failed search leaves an empty list.
                adapter.dataList.clear()
                adapter.notifyDataSetChanged()
                currentPage = 1
                this@SearchFriendActivity.keyword = it.toString()
                noFindTips.visibility = View.INVISIBLE
                noDataTips.visibility = View.INVISIBLE
                searchFriend(currentPage, keyword)
            }
        }

        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(editText.windowToken, 0)
    }

    /**
     * Logs a search click and then requests matches for the keyword. The page argument is not
     * passed on to the network call.
     */
    private fun searchFriend(page: Int, keyword: String) {
        val trackPage = "PageSearchfriend"
        LocalTrack.clickWidget {
            LocalTrack.Builder().apply {
                setPage(trackPage)
                setCard("add_friend_card")
                addParams("action_id", "search")
            }.build()
        }

        NetworkManager.searchFriends(keyword, object : BaseObserver<List<SearchFriendModel>>() {
            override fun onSuccess(result: List<SearchFriendModel>) {
                // Each success replaces the whole list with this response rather than appending
                // it.
                adapter.dataList.clear()
                adapter.dataList.addAll(result)
                refreshLayout.finishLoadMore()

                // Since dataList now equals result, the test comes down to size: 15 results turns
                // load-more off, and 20 or more turns it on.
                if (adapter.dataList.isNotEmpty() && result.isEmpty() || result.size < 20) {
                    refreshLayout.setEnableLoadMore(false)
                } else {
                    refreshLayout.setEnableLoadMore(true)
                }
                // An empty response shows the "no find" tips; a non-empty one leaves them hidden,
                // as searchComplete set them.
                if (adapter.dataList.isEmpty()) {
                    noFindTips.visibility = View.VISIBLE
                }

                adapter.notifyDataSetChanged()

                val trackPage = "PageSearchfriend"
                LocalTrack.clickWidget {
                    LocalTrack.Builder().apply {
                        setPage(trackPage)
                        setCard("add_friend_card")
                        addParams("action_id", "search_result")
                        // Counts the rows after the replacement, which is the size of this
                        // response.
                        addParams("search_num", adapter.dataList.size)
                        addParams("search_word", keyword)
                    }.build()
                }
            }

            override fun onFailure(errorMessage: String) {
                // Undoes the increment that load-more made before the call. On the first search it
                // takes currentPage from 1 to 0 until the next searchComplete resets it.
                currentPage--
                refreshLayout.finishLoadMore()
                noFindTips.visibility = View.VISIBLE
                ToastUtils.show(errorMessage)
            }
        })
    }

    /**
     * Builds the chat parameters: a null userid or nickname becomes an empty string, while profile
     * is put as it is.
     */
    private fun testToChat(user: SearchFriendModel.AuthorInfoDTO) {
        val params = JSONObject()
        params.put("userId", user.userid ?: "")
        params.put("nickname", user.nickname ?: "")
        params.put("profile", user.profile)

        zap.ZapTicket("ChatService").withAction("open_conversation").withServiceParams(params)
            .ship()

    }

    /**
     * Sends a follow-click tracking event, encoding each flag as "1" or "0".
     */
    private fun tracePointFollowUser(
        uid: String,
        isPrivateAccount: Boolean,
        isFollowBack: Boolean
    ) {
        val trackPage = "PageSearchfriend"
        LocalTrack.clickFollow {
            LocalTrack.Builder().apply {
                setPage(trackPage)
                addParams("friend_id", uid)
                addParams("is_private_account", if (isPrivateAccount) "1" else "0")
                addParams("is_follow_back", if (isFollowBack) "1" else "0")
            }.build()
        }
    }
}
