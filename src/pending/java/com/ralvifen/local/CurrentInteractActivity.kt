/*
 * Shows interaction messages in a vertical RecyclerView, fetched through CurrentInteractViewModel.
 * loadData first registers an observer on listLiveData. Only when the network is reachable does it
 * show the loading dialog and request messages; otherwise it reveals the error layout, whose retry
 * view repeats the same request. Each response is filtered to the companion's type codes, and
 * lastMsgId picks the first-page or later-page path. errorCallback is the one failure handler
 * shared by every request.
 */
package com.ralvifen.local

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralvifen.common.base.BaseActivity
import com.ralvifen.common.widget.LoadingDialog
import com.ralvifen.local.model.InteractMessage
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.ActivityCurrentInteractBinding
import io.rong.imlib.common.NetUtils
import unnamed.CurrentInteractAdapter
import unnamed.CurrentInteractViewModel
import unnamed.InteractionReporter
import unnamed.ToastHelper
import unnamed.w75

class CurrentInteractActivity : BaseActivity(), View.OnClickListener {

    /**
     * These are the typeId codes the observer keeps; a message with any other typeId, such as 4,
     * is dropped before it reaches the adapter.
     */
    companion object {
        const val TYPE_FOLLOW = 1
        const val TYPE_LIKE = 2
        const val TYPE_COMMENT = 3
        const val TYPE_MENTION = 6
        const val TYPE_REPLY = 7
        const val TYPE_COLLECT_LIKED = 11
    }

    private val binding by lazy {
        ActivityCurrentInteractBinding.inflate(layoutInflater)
    }

    private val adapter by lazy {
        CurrentInteractAdapter()
    }

    private val viewModel by lazy {
        ViewModelProvider(this)[CurrentInteractViewModel::class.java]
    }

    private val loadingDialog by lazy {
        LoadingDialog(this)
    }

    /**
     * Sent with every load. It stays "friendfeed" unless the launching intent's pageSource extra
     * is exactly "zheLiSpace".
     */
    private var pageSource = "friendfeed"

    lateinit var errorLayout: LinearLayout
    private lateinit var tvRequestRetry: TextView

    /**
     * Null until the first response arrives, so it tells the observer whether it is handling the
     * first page; it is not sent with any request here.
     */
    private var lastMsgId: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        w75.D0(this).apply {
            s0(R.color.transparent)
            u0(true)
            M()
        }
        initViews()
        loadData()
    }

    private fun initViews() {
        binding.interactRefreshLayout.G(false)
        binding.interactRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.interactRecyclerView.adapter = adapter
        binding.backButton.setOnClickListener(this)
        binding.gotoHistoryText.setOnClickListener(this)
        // Later loads reuse the same pageSource and errorCallback, so their results come back
        // through the same observer.
        binding.interactRefreshLayout.J {
            viewModel.loadInteractMessages(pageSource, errorCallback)
        }

        errorLayout = binding.root.findViewById(R.id.error_layout)
        tvRequestRetry = errorLayout.findViewById(R.id.request_retry)
        tvRequestRetry.setOnClickListener(this)
    }

    private fun loadData() {
        val pageSourceStr = intent.extras?.getString("pageSource") ?: ""
        if (!TextUtils.isEmpty(pageSourceStr) && pageSourceStr == "zheLiSpace") {
            pageSource = "zheli_space_think"
        }
        viewModel.listLiveData.observe(this) { messageBean ->
            loadingDialog.dismiss()
            val filteredDataList = messageBean.list?.filter { it.typeId in listOf(
                TYPE_FOLLOW,
                TYPE_COLLECT_LIKED,
                TYPE_LIKE,
                TYPE_MENTION,
                TYPE_REPLY,
                TYPE_COMMENT,
            ) } as MutableList<InteractMessage.ListBean>?
            if (lastMsgId == null) {
                adapter.J0(filteredDataList)
            } else {
                // A later page whose messages all have unlisted types counts as empty here.
                if (filteredDataList.isNullOrEmpty()) {
                    binding.interactRefreshLayout.q()
                } else {
                    adapter.z(filteredDataList)
                    binding.interactRefreshLayout.c()
                }
            }
            // toString never returns null, so a missing lastMsgid becomes the string "null" and
            // every later response still takes the else branch.
            lastMsgId = messageBean.lastMsgid.toString()
        }

        if (NetUtils.isNetWorkAvailable(this)) {
            loadingDialog.show()
            viewModel.loadInteractMessages(pageSource, errorCallback)
        } else {
            errorLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Also dismisses the loading dialog, so a failed first load or retry does not leave it on
     * screen.
     */
    private val errorCallback: (String) -> Unit = {
        ToastHelper.show(it)
        loadingDialog.dismiss()
        binding.interactRefreshLayout.c()
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.btn_back -> {
                finish()
            }
            R.id.request_retry -> {
                // While the network is still down, the tap does nothing and the error layout stays
                // visible.
                if (NetUtils.isNetWorkAvailable(this)) {
                    errorLayout.visibility = View.GONE
                    loadingDialog.show()
                    viewModel.loadInteractMessages(pageSource, errorCallback)
                }
            }

            R.id.tv_goto_history -> {
                // 跳转【历史互动】页
                InteractionReporter.reportGotoHistory()
                HistoryInteractionActivity.start(this, "PageNewInteractMessage")
            }
        }
    }
}
