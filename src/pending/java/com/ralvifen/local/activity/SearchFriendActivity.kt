/*
 * Lets the user look up other users by keyword, page through the results, open a result's profile
 * or follow it, and keeps the list's follow state in step with follow results posted on the event
 * bus. A search starts from the search button or the keyboard's search action. doSearch validates
 * the input, resets the list and paging state, and saves the query. loadSearchPage then fetches
 * results and fills the adapter. Load-more requests reuse the saved keyword with the next page
 * number, and a failed request steps that number back. In debuggable builds, typing certain exact
 * strings into the box opens debug tools.
 */
package com.ralvifen.local.activity

import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralvifen.common.base.BaseActivity
import com.ralvifen.common.utils.showKeyboard
import com.ralvifen.local.DebugSettingActivity
import com.ralvifen.local.model.SearchFriendModel
import com.ralvifen.local.photostudio.model.FollowResultBean
import com.ralvifen.track.LocalTrack
import com.rallenia.obteto.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import service.friend.getFriendRelationManager
import unnamed.ApiCallback
import unnamed.ChatServiceCall
import unnamed.EventBusRegistrar
import unnamed.EventMessage
import unnamed.HttpClient
import com.gyf.immersionbar.ImmersionBar
import unnamed.PageName
import unnamed.PageRouter2
import unnamed.SearchFriendAdapter
import unnamed.ToastUtils

@PageName(pageName = "PageSearchfriend")
class SearchFriendActivity : BaseActivity() {

    private lateinit var adapter: SearchFriendAdapter
    private lateinit var refreshLayout: SmartRefreshLayout
    private lateinit var noFindTips: LinearLayout
    private lateinit var noDataTips: TextView
    private lateinit var clearBtn: View
    /**
     * Page number of the last request, starting at 1. Load-more pre-increments it and a failure
     * decrements it, so after a failed page 2 the next load-more asks for page 2 again.
     */
    private var pageIndex = 1
    /**
     * The last query that passed validation. Load-more uses it, so edits typed after a search do
     * not change which query is paged.
     */
    private var keyword = ""

    private lateinit var editText: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_friend)
        val bar = ImmersionBar.D0(this)
        bar.s0(R.color.transparent)
        bar.u0(true)
        bar.M()

        noFindTips = findViewById(R.id.tv_no_find_tips)
        noDataTips = findViewById(R.id.tv_no_data_tips)
        clearBtn = findViewById(R.id.btn_clear)

        var backBtn = findViewById<View>(R.id.btn_back)
        backBtn.setOnClickListener {
            // 关闭页面
            finish()
        }

        editText = findViewById(R.id.input_search)
        var searchBtn = findViewById<TextView>(R.id.btn_search)


        bindInputListeners(editText)

        searchBtn.setOnClickListener {
            doSearch(editText)
        }

        clearBtn.setOnClickListener {
            editText.text.clear()
        }


        val friendRecyclerView = findViewById<RecyclerView>(R.id.list_friend)
        adapter = SearchFriendAdapter()
        adapter.setItemClickListener(object : SearchFriendAdapter.ItemClickListener {
            override fun onItemClick(data: SearchFriendModel) {
                // Results without author info or a user id do nothing when tapped.
                val userId = data.authorInfo?.userid ?: return
                // 跳转到对方的个人主页
                PageRouter2.openPage(
                    this@SearchFriendActivity,
                    "profile_page",
                    mapOf(
                        Pair("userid", userId),
                        Pair("previousPage", "searchPage")
                    )
                )
            }

            override fun onItemAddClick(data: SearchFriendModel) {
                // 关注
                val userID = data.authorInfo?.userid ?: return
                // The follow callback reports a private account only when relationStatus is 99,
                // and a follow-back only when beRelationStatus is 1. For example, 99 and 0 track
                // as private with no follow-back.
                getFriendRelationManager().follow(
                    userID,
                    5,
                    { bean: FollowResultBean ->
                        if (bean.relationStatus == 99) {
                            tracePointFollowUser(userID, true, bean.beRelationStatus == 1)
                        } else {
                            tracePointFollowUser(userID, false, bean.beRelationStatus == 1)
                        }
                    }
                )
            }
        })
        friendRecyclerView.adapter = adapter
        friendRecyclerView.layoutManager = LinearLayoutManager(this)

        refreshLayout = findViewById(R.id.refreshLayout)
        refreshLayout.G(false)
        refreshLayout.J {
            // 加载更多
            loadSearchPage(++pageIndex, keyword)
        }

        // Registers this activity with the default bus, which makes onEvent a subscriber; the
        // activity lifecycle is passed along with it.
        EventBusRegistrar.register(
            EventBus.getDefault(), lifecycle, this
        )
    }

    private fun tracePointFollowUser(uid: String, isPrivateAccount: Boolean, isFollowBack: Boolean) {
        // The tracking parameters are built as JSON inside the lambda handed to clickFollowAsync,
        // with each boolean sent as "1" or "0".
        LocalTrack.clickFollowAsync {
            LocalTrack.PageParams().apply {
                this.withPage("PageSearchfriend")
                this.withParam("friend_id", uid)
                this.withParam("is_private_account", if (isPrivateAccount) "1" else "0")
                this.withParam("is_follow_back", if (isFollowBack) "1" else "0")
            }.toJson()
        }
    }


    private fun bindInputListeners(input: EditText) {

        // Only the search IME action triggers a search. Returning false in every case leaves the
        // editor's default action handling in place.
        input.setOnEditorActionListener { textView, i, keyEvent ->
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                doSearch(input)
            }
            false
        }

        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null) {
                    // The clear button shows only while the box has text, so clearing the text
                    // also hides it.
                    clearBtn.visibility = if (s.isEmpty()) View.GONE else View.VISIBLE
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // Builds without FLAG_DEBUGGABLE return here, so the exact-match strings below are
                // checked only in debuggable builds.
                if ((applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) == 0) {
                    return
                }
                // The whole text must match exactly. The first string calls the
                // openUserCertificate method on the TestModelService service, and the second opens
                // the debug settings screen.
                if (s.toString() == "#DEMOAPP#HTTPS#") {
                    val mService = ChatServiceCall("TestModelService")
                    mService.setMethod("openUserCertificate")
                    mService.call()
                } else if (s.toString() == "#DEMOAPP#DEBUG#MODE#") {
                    DebugSettingActivity.start()
                }
            }
        })
    }

    private fun doSearch(input: EditText) {
        // An empty box shows the invalid-search toast and leaves the current results and paging
        // state unchanged.
        if (input.text == null || input.text.toString().length == 0) {
            ToastUtils.show(getString(R.string.relationship_addfriend_searchpage_toast_invalidsearch))
            return
        }

        // Old results are cleared and hidden, the page is reset to 1 and both tips are hidden
        // before the first page of the new query is requested.
        adapter.getDataList().clear()
        adapter.notifyDataSetChanged()
        pageIndex = 1
        keyword = input.text.toString()
        noFindTips.visibility = View.INVISIBLE
        noDataTips.visibility = View.INVISIBLE

        loadSearchPage(pageIndex, keyword)
    }

    private fun loadSearchPage(pageIndex: Int, keyword: String) {
        // The request sends only the keyword, and each success replaces the adapter's whole list
        // with the returned results.
        HttpClient.searchFriend(keyword, object : ApiCallback<List<SearchFriendModel>> {
            override fun onSuccess(result: List<SearchFriendModel>) {
                adapter.getDataList().clear()
                adapter.getDataList().addAll(result)
                refreshLayout.c()
                // When the list has items, the result cannot be empty, since the list was just
                // filled from it. So in practice the page size decides: 19 results pass false and
                // 20 or more pass true.
                if (adapter.getDataList().isNotEmpty() && result.isEmpty()) {
                    refreshLayout.E(false) // 不需要再触发分页
                }
                else if (result.size < 20) {
                    refreshLayout.E(false) // 不需要再触发分页
                } else {
                    refreshLayout.E(true) // 可以再触发分页
                }

                // An empty result shows the not-found tip, while an earlier search's tip stays
                // hidden because doSearch hid it.
                if (adapter.getDataList().isEmpty()) {
                    noFindTips.visibility = View.VISIBLE
                }
                adapter.notifyDataSetChanged()
            }

            override fun onFailure(errorMessage: String) {
                // Undoes the load-more increment. After a failed first search the value drops from
                // 1 to 0, so the next load-more asks for page 1.
                this@SearchFriendActivity.pageIndex -= 1
                refreshLayout.c()
                noFindTips.visibility = View.VISIBLE
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // 延迟 500 毫秒后聚焦搜索框
        editText.postDelayed({
            focusSearchInput()
        }, 500)
    }

    private fun focusSearchInput() {
        // 请求焦点并显示输入法
        editText.requestFocus()
        editText.showKeyboard()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventMessage) {
        if (event.key == "friendRelationFollowResult") {
            // A payload that is not a JSONObject throws here. Missing keys read as "", 0 or false
            // through the opt getters, so an event without isFollow never updates the list.
            val data = event.data as JSONObject
            val userId = data.optString("userId")
            val relationStatus = data.optInt("relationStatus")
            val beRelationStatus = data.optInt("beRelationStatus")
            val isFollow = data.optBoolean("isFollow")

            // 刷新当前列表上对应用户的关注状态
            if (isFollow && relationStatus == 1) {
                adapter.updateRelationStatus(userId, relationStatus, beRelationStatus)
            }
        }
    }
}
