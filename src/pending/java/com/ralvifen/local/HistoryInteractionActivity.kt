/*
 * Shows a paged list of past interactions fetched through HttpClient, with load-more paging only.
 * onCreate wires the adapter and refresh layout, then either loads page 1 or shows the error
 * layout when the network is down. onLoadMore raises page before calling loadHistory, and
 * onRetryClicked reloads the current page. loadHistory filters each response to the supported type
 * ids, then sets, appends or ends the list depending on page.
 */
package com.ralvifen.local

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralvifen.common.base.BaseActivity
import com.ralvifen.common.utils.makeVisible
import com.ralvifen.common.widget.LoadingDialog
import com.ralvifen.local.model.InteractMessage
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.ActivityHistoryInteractionBinding
import io.rong.imlib.common.NetUtils
import unnamed.ApiCallback
import unnamed.HttpClient
import com.gyf.immersionbar.ImmersionBar
import unnamed.InteractAdapter
import unnamed.RefreshLayout

class HistoryInteractionActivity : BaseActivity() {
    lateinit var binding: ActivityHistoryInteractionBinding
    lateinit var interactAdapter: InteractAdapter
    private var previousPage: String? = null
    /**
     * One-based page index; it grows by one on each load-more and is never reset here.
     */
    var page: Int = 1
    /**
     * Compared with the fetched count in loadHistory to detect the last page.
     */
    var pageSize: Int = 20

    /**
     * Created on the first loadHistory call; shown for every request and dismissed on success or
     * failure.
     */
    private val loadingDialog by lazy { LoadingDialog(this) }
    lateinit var errorLayout: LinearLayout
    private lateinit var tvRequestRetry: TextView

    companion object {
        /**
         * Launch helper; onCreate reads the previousPage extra back.
         */
        fun start(context: Context, previousPage: String) {
            val intent = Intent(context, HistoryInteractionActivity::class.java)
            intent.putExtra("previousPage", previousPage)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState ?: Bundle())
        ImmersionBar.with(this).apply {
            statusBarColor(R.color.transparent)
            statusBarDarkFont(true)
            init()
        }

        binding = ActivityHistoryInteractionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        previousPage = intent.getStringExtra("previousPage")

        binding.btnBack.setOnClickListener { onBackClicked(it) }
        interactAdapter = InteractAdapter()

        binding.listHistoryInteraction.apply {
            layoutManager = LinearLayoutManager(this@HistoryInteractionActivity)
            adapter = interactAdapter
        }

        binding.refreshLayout.apply {
            // Pull-to-refresh is off, so paging only moves forward through load-more.
            setEnableRefresh(false)
            setOnLoadMoreListener { onLoadMore(it) }
        }

        errorLayout = binding.interactionErrorLayout.errorLayout
        tvRequestRetry = errorLayout.findViewById(R.id.request_retry)

        // Without a network the first request is skipped and the error layout shown; the retry
        // view is wired afterward either way.
        if (NetUtils.isNetWorkAvailable(this)) {
            loadHistory()
        } else {
            errorLayout.visibility = View.VISIBLE
        }

        tvRequestRetry.setOnClickListener { onRetryClicked(it) }
    }

    private fun onBackClicked(view: View?) {
        finish()
    }

    private fun onLoadMore(it: RefreshLayout) {
        page += 1
        loadHistory()
    }

    private fun onRetryClicked(view: View?) {
        // Retry does nothing while still offline; once online it hides the error layout and
        // requests the current page.
        if (NetUtils.isNetWorkAvailable(this)) {
            errorLayout.visibility = View.GONE
            loadHistory()
        }
    }

    fun loadHistory() {
        loadingDialog.show()

        val params = hashMapOf<String, Any>(
            "type" to "friendfeed,zheli_space_think",
            "page" to page,
        )

        HttpClient.requestInteractHistory(params, object : ApiCallback<List<InteractMessage.ListBean>> {
            override fun onSuccess(data: List<InteractMessage.ListBean>?) {
                loadingDialog.dismiss()

                // Keep only the interaction types this page can display
                val validList = data?.filter { listBean ->
                    when (listBean.getTypeId()) {
                        1,
                        2,
                        3,
                        6,
                        7,
                        11 -> true

                        else -> false
                    }
                }

                // An empty result on page 1 shows the empty view, while on a later page it ends
                // load-more. Example: page 3 returns 20 items whose type ids are all 4, so nothing
                // is added and no further loads are offered.
                if (validList.isNullOrEmpty()) {
                    if (page == 1) {
                        binding.tvEmptyInteraction.makeVisible()
                    } else {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                    return
                }

                // A short page is taken as the last one, judged by the fetched size before filtering.
                if (data.orEmpty().size < pageSize) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                }

                // Page 1 replaces the adapter contents; later pages append and close the load-more
                // spinner. Example: page 2 fetches 20 items, 15 pass the filter, 15 are appended,
                // and loading stays enabled because 20 is not below pageSize.
                if (page == 1) {
                    interactAdapter.setList(validList as MutableList<InteractMessage.ListBean>)
                } else {
                    interactAdapter.addData(validList)
                    binding.refreshLayout.finishLoadMore()
                }
            }

            override fun onFailure(message: String?) {
                // Failure closes the dialog and finishes a load-more spinner; the error layout stays hidden.
                loadingDialog.dismiss()
                binding.refreshLayout.finishLoadMore()
            }

        })
    }
}
