/*
 * Shows the current user's friends whose real-time state is on, in a list. onCreate inflates the
 * binding, wires the list and click handlers in initViews, then registers observers and starts
 * loading in observeData. Each fetch shows the loading dialog, and the state observer filters the
 * response down to online users, fills the adapter and dismisses the dialog. Without network the
 * error layout is shown, and tapping it retries. A removal position from the view model deletes
 * that row and re-emits the shortened list through stateLiveData, so the same observer redraws it.
 */
package com.ralvifen.local.activity

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralvifen.common.base.BaseActivity
import com.ralvifen.common.utils.makeGone
import com.ralvifen.common.utils.makeVisible
import com.ralvifen.common.widget.LoadingDialog
import com.ralvifen.local.model.UserRealTimeStateModel
import com.ralvifen.local.model.UserRealTimeStateModel.DataBean
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.ActivityRealTimeLocationFriendPermissionBinding
import io.rong.imlib.common.NetUtils
import unnamed.w75
import unnamed.ItemSpaceDecoration
import unnamed.RealTimeStateViewModel
import unnamed.ToastUtils
import unnamed.UserRealTimeStateAdapter
import utils.UserInfoServiceManager

class RealTimeLocationFriendPermissionActivity : BaseActivity() {

    private val binding: ActivityRealTimeLocationFriendPermissionBinding by lazy {
        ActivityRealTimeLocationFriendPermissionBinding.inflate(layoutInflater)
    }
    private val viewModel: RealTimeStateViewModel by viewModels()
    private val adapter by lazy {
        UserRealTimeStateAdapter(
            R.layout.rc_item_user_real_time_state_layout,
            viewModel
        )
    }
    /**
     * Assigned in initViews and read by observeData when offline, so it must be set before
     * observeData runs.
     */
    private lateinit var errorLayout: LinearLayout
    private val loadingDialog by lazy { LoadingDialog(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Status bar setup: transparent colour with dark font
        w75.D0(this).run {
            s0(R.color.transparent)
            u0(true)
            M()
        }

        // The order matters because observeData can touch the lateinit errorLayout, which would
        // throw if initViews had not run first.
        initViews()
        observeData()
    }

    /**
     * Returns null for null or empty input, otherwise a new list keeping only items whose
     * userState is exactly true. For example, states [true, null, false] give a one-item list.
     */
    private fun filterOnlineUsers(dataSourceList: List<DataBean>?): List<DataBean>? {
        if (dataSourceList.isNullOrEmpty()) return null
        val resultList = mutableListOf<DataBean>()

        for (item in dataSourceList) {
            if (item.userState == true) {
                resultList.add(item)
            }
        }

        return resultList
    }

    private fun observeData() {
        viewModel.stateLiveData.observe(this, { response: UserRealTimeStateModel? ->
            val temp = filterOnlineUsers(response?.data)
            // An empty result shows llNoUser and clears the adapter's old rows.
            if (temp.isNullOrEmpty()) {
                adapter.updateItems(emptyList())
                binding.llNoUser.makeVisible()
            } else {
                adapter.updateItems(filterOnlineUsers(response?.data) ?: emptyList())
            }

            loadingDialog.dismiss()
        })
        // The initial fetch happens only after the state observer is registered, so its result is
        // not missed.
        if (NetUtils.isNetWorkAvailable(this)) {
            loadingDialog.show()
            viewModel.fetchUserStates(UserInfoServiceManager.instance.currentUserId())
        } else {
            errorLayout.visibility = View.VISIBLE
        }
        viewModel.errorLiveData.observe(this, {
            ToastUtils.show(it)
        })
        // The emitted value is an index into the adapter's current items. Writing those items back
        // into the response and re-emitting it runs the filter again.
        viewModel.removePositionLiveData.observe(this, {
            val response = viewModel.stateLiveData.value
            val list = adapter.getItems()
            list.removeAt(it)
            response?.data = adapter.getItems()
            viewModel.stateLiveData.o(response)
        })
    }

    private fun initViews() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@RealTimeLocationFriendPermissionActivity)
            adapter = this@RealTimeLocationFriendPermissionActivity.adapter
            addItemDecoration(ItemSpaceDecoration())
        }

        binding.backButton.setOnClickListener { onBackClicked(it) }

        errorLayout = binding.errorLayout.errorLayout
        errorLayout.setOnClickListener { onRetryClicked(it) }
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    /**
     * With no network the tap does nothing and the error layout stays visible.
     */
    private fun onRetryClicked(view: View) {
        if (NetUtils.isNetWorkAvailable(this)) {
            errorLayout.makeGone()
            loadingDialog.show()
            viewModel.fetchUserStates(UserInfoServiceManager.instance.currentUserId())
        }
    }
}
