/*
 * Shows a paged list of users who liked a state, fetched through HttpClient.getStateLikeList and
 * appended into a StateLikeAdapter inside a SmartRefreshLayout. onCreate wires the list and
 * listeners, reads the state id and loads page 1. Pull-to-refresh resets page to 1 and clears the
 * items, while load-more increments page. The page and refreshMode fields are shared with the
 * request callback, which uses refreshMode to choose which refresh animation to finish and rolls
 * page back on failure.
 */
package com.ralvifen.local

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralvifen.common.base.BaseActivity
import com.ralvifen.local.model.StateLikeModel
import com.rallenia.obteto.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlin.jvm.JvmStatic
import unnamed.ApiCallback
import unnamed.HttpClient
import com.gyf.immersionbar.ImmersionBar
import unnamed.PageRouter2
import unnamed.RefreshLayout
import unnamed.StateLikeAdapter
import unnamed.ToastUtils

/**
 * 点赞用户列表
 */
class StateLikeListActivity : BaseActivity()  {
    private lateinit var refreshLayout: SmartRefreshLayout

    /**
     * The page most recently requested, starting at 1; the callback compares it against totalpage
     * to stop further loads.
     */
    private var page = 1

    /**
     * 0 after a pull-to-refresh and 1 otherwise, including its initial value, so the first load
     * ends the load-more state.
     */
    private var refreshMode = 1

    private lateinit var friendsRecyclerView: RecyclerView


    private lateinit var stateLikeListAdapter: StateLikeAdapter


    /**
     * -1 means no id was supplied, in which case the request carries only the page.
     */
    private var stateId : Int = -1

    private fun onBackClick(v: View?) {
        onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState ?: Bundle())
        ImmersionBar.with(this).apply {
            statusBarColor(R.color.WHITE)
            statusBarDarkFont(true)
            init()
        }
        setContentView(R.layout.activity_state_like)
        findViewById<View>(R.id.btn_back).setOnClickListener{
            onBackClick(it)
        }
        refreshLayout = findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        friendsRecyclerView = findViewById<RecyclerView>(R.id.list_friends)

        friendsRecyclerView.setLayoutManager(LinearLayoutManager(this))


        stateLikeListAdapter = StateLikeAdapter()
        stateLikeListAdapter.setListItemClickListener(object : StateLikeAdapter.OnItemClickListener {
            override fun onItemClick(data: StateLikeModel.UserListDTO) {
                // A userStatus of 0 opens the profile page keyed by userid, or by an empty string
                // when it is null; any other status only shows the item's toast text, if it has
                // one.
                if (data.userStatus == 0){
                    var parms = mutableMapOf(Pair(first = "userid", second = data.userid?:""))
                    PageRouter2.loadPage(this@StateLikeListActivity, "profile_page", parms)
                }else{
                    data.toast?.let { ToastUtils.show(it) }
                }
            }
        })
        friendsRecyclerView.setAdapter(stateLikeListAdapter)
        refreshLayout.setOnRefreshListener { refreshLayout: RefreshLayout ->
            onRefresh(
                refreshLayout
            )
        }
        refreshLayout.setOnLoadMoreListener { refreshLayout: RefreshLayout ->
            onLoadMore(
                refreshLayout
            )
        }
        // start passes the id as a string, so "42" becomes 42; a non-numeric or absent string
        // falls back to an int extra, and an extra of another type yields -1.
        stateId = intent.getStringExtra("state_id")?.toIntOrNull() ?: intent.getIntExtra("state_id",-1)
        loadData(page)
        updateHeaderForDetail()
    }

    private fun onLoadMore(refreshLayout: RefreshLayout) {
        // page is incremented before the request, and onFailure decrements it again so the same
        // page is retried next time.
        loadData(++page)
        refreshMode = 1
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        loadData(page)
        // Items are cleared after the request is issued, so the callback's results land in an
        // emptied list only when the response arrives after this line.
        stateLikeListAdapter.items().clear()
        stateLikeListAdapter.notifyDataSetChanged()
        refreshMode = 0
    }

    /**
     * 从动态详情页进入时切换返回按钮样式和标题
     */
    private fun updateHeaderForDetail() {
        val isFromDetail = getIntent().getBooleanExtra("is_from_detail", false)
        if (isFromDetail) {
            findViewById<ImageView>(R.id.btn_back).apply {
                setImageResource(R.drawable.icon_back2)
                setBackgroundResource(R.drawable.cycle_stroke_99ffffff_more)
            }
            findViewById<TextView>(R.id.tv_like_friend).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_like_default).visibility = View.GONE
        }
    }

    private fun loadData(pageIndex: Int) {
        val request = HashMap<String, Any>()
        if (stateId != -1) {//优先根据动态id查询
            request["state_id"] = stateId

        }
        request["page"] = pageIndex
        HttpClient.getStateLikeList(
            request,
            object : ApiCallback<StateLikeModel>() {
                override fun onSuccess(data: StateLikeModel?) {
                    data?.let {
                        it.userList?.let {
                            stateLikeListAdapter.items().addAll(it)
                            stateLikeListAdapter.notifyDataSetChanged()
                        }

                        if (refreshMode == 0) {
                            refreshLayout.finishRefresh()
                            // Load-more is re-enabled because reaching the last page earlier may
                            // have turned it off.
                            refreshLayout.setEnableLoadMore(true)
                        } else {
                            refreshLayout.finishLoadMore()
                        }
                        // Compares against the page field, not pageIndex; with totalpage 3 and
                        // page 3, load-more is turned off.
                        if (data.totalpage <= page) {
                            refreshLayout.setEnableLoadMore(false)
                        }
                    }
                }

                override fun onFailure(errorMessage: String?) {
                    // Rolls back the increment: a failed page 2 leaves page at 1, so the next
                    // load-more asks for page 2 again, while a failed refresh leaves page at 0.
                    page -= 1
                    if (refreshMode == 0) {
                        refreshLayout.finishRefresh()
                    } else {
                        refreshLayout.finishLoadMore()
                    }
                }
            })
    }

    companion object {
        @JvmStatic
        fun start(context: Context, stateId: String, isFromDetail: Boolean) {
            val intent = Intent(context, StateLikeListActivity::class.java)
            intent.putExtra("state_id", stateId)
            // The reader defaults is_from_detail to false, so leaving it out when false has the
            // same effect.
            if (isFromDetail){
                intent.putExtra("is_from_detail", isFromDetail)
            }

            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
