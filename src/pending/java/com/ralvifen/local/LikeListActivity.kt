/*
 * Lists the users who liked a document, loaded page by page through HttpClient.getDocLikeList.
 * loadLikes runs once from onCreate and again from the lambda given to the refresh layout. Each
 * non-empty response advances page and appends rows to the LikeListAdapter, so later calls request
 * later pages. Tapping a row opens that user's profile page with this screen named as the previous
 * page.
 */
package com.ralvifen.local

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralvifen.common.base.BaseActivity
import com.ralvifen.local.model.DocLikeListModel
import com.ralvifen.local.model.UserLikesModel
import com.rallenia.obteto.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import unnamed.ApiCallback
import unnamed.HttpClient
import com.gyf.immersionbar.ImmersionBar
import unnamed.LikeListAdapter
import unnamed.PageRouter2
import unnamed.ToastUtils

class LikeListActivity : BaseActivity() {
    companion object {
        fun start(context: Context, docId: String) {
            val intent = Intent(context, LikeListActivity::class.java)
                .putExtra("KEY_DOC_ID", docId)
            context.startActivity(intent)
        }
    }

    lateinit var refreshView: SmartRefreshLayout
    lateinit var recyclerView: RecyclerView

    /**
     * Next page to request, starting at 1; it advances only after a response with at least one
     * user, so an empty or failed response leaves the same page for the next call.
     */
    var page: Int = 1
    lateinit var docId: String

    fun loadLikes() {
        HttpClient.getDocLikeList(
            docId,
            page,
            "localside",
            object : ApiCallback<DocLikeListModel> {
                override fun onSuccess(result: DocLikeListModel?) {
                    // A null result, a null list and an empty list all go to the else branch.
                    if (result != null && result.userList != null && result.userList?.size!! > 0) {
                        page += 1
                        refreshView.c()
                        val adapter = recyclerView.adapter as LikeListAdapter
                        // Rows are appended, not replaced, so earlier pages stay in the list.
                        adapter.appendData(result.userList)
                        adapter.notifyDataSetChanged()
                    } else {
                        refreshView.q()
                    }
                }

                override fun onFailure(msg: String?) {
                    // On failure page is not advanced and the server message is shown as a toast.
                    refreshView.c()
                    ToastUtils.show(msg)
                }
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarColor(R.color.transparent)
        immersionBar.statusBarDarkFont(true)
        immersionBar.fitsSystemWindows(true)
        immersionBar.init()
        setContentView(R.layout.activity_like_list)
        // An absent extra becomes an empty string via orEmpty.
        docId = intent.getStringExtra("KEY_DOC_ID").orEmpty()

        findViewById<ImageView>(R.id.btn_back).setOnClickListener {
            finish()
        }

        refreshView = findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        refreshView.E(true)
        refreshView.G(false)
        refreshView.J {
            loadLikes()
        }

        recyclerView = findViewById<RecyclerView>(R.id.recycler_view).apply {
            // The adapter must exist before the click listener below and before the first
            // loadLikes, both of which cast it to LikeListAdapter.
            adapter = LikeListAdapter()
        }
        (recyclerView.adapter as LikeListAdapter).setOnItemClickListener { _, _, position ->
            PageRouter2.instance.openWithParams(this, "profile_page") { params ->
                val model = (recyclerView.adapter as LikeListAdapter).P()[position] as UserLikesModel
                params.put("userid", model.userid)
                params.put("previousPage", "PageThumbUpList")
            }
        }
        recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // The first request asks for page 1.
        loadLikes()
    }
}
