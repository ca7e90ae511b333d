/*
 * Shows a vote's question, its options and the people who voted, in a bottom sheet, and lets the
 * user vote and page through the voters. The caller sets the vote id and source page through
 * withArgs and then opens the sheet with showSafely. setupDialog reads those arguments, builds
 * both lists and asks the view model for the vote detail. The detail observer fills the options
 * and, for the vote's starter or a user who has already voted, requests the first page of voters.
 * The voters observer then replaces or extends the voter list, and load-more requests the next
 * page by the last page's lastId.
 */
package com.ralvifen.local.unity.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.rallenia.obteto.common.utils.DensityUtil
import com.rallenia.obteto.common.utils.orDefault
import com.rallenia.obteto.common.utils.orFalse
import com.rallenia.obteto.common.utils.showShortToast
import com.rallenia.obteto.local.floating.FloatingProfileActivity
import com.ralvifen.local.model.Option
import com.ralvifen.local.model.VoteUser
import com.ralvifen.local.unity.viewmodel.PublishComponentsDetailViewModel
import com.rallenia.obteto.track.LocalTrack
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.rallenia.obteto.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import androidx.lifecycle.ViewModelProvider
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.rallenia.obteto.widget.FixedHeightBottomSheetDialog
import com.scwang.smart.refresh.layout.api.RefreshLayout
import unnamed.VoteUserAdapter
import utils.AppStateObservable
import utils.UserInfoServiceManager

/**
 * The no-argument constructor lets the framework recreate this fragment; a recreated instance has
 * no fragmentManager, so showSafely does nothing on it.
 */
class VoteDetailDialog() : BottomSheetDialogFragment() {

    /**
     * Keeps the manager that showSafely later uses to show the sheet.
     */
    constructor(dialogFragmentManager: FragmentManager) : this() {
        fragmentManager = dialogFragmentManager
    }

    companion object {
        @JvmStatic
        @Synchronized
        fun newInstance(fragmentManager: FragmentManager): VoteDetailDialog {
            return VoteDetailDialog(fragmentManager)
        }
    }

    private lateinit var bottomsheet: FixedHeightBottomSheetDialog
    /**
     * Computed once per instance, e.g. a 2000px-high screen where dp2px(80) is 240 gives a 1760px
     * sheet.
     */
    private val sheetHeight = DensityUtil.getScreenHeight() - DensityUtil.dp2px(80)

    private lateinit var tvContent: TextView
    private lateinit var rvVoteList: RecyclerView
    private lateinit var rvVoteOptionList: RecyclerView
    private lateinit var tvVoteUserListTip: TextView
    private lateinit var refresh: SmartRefreshLayout

    /**
     * Gate against double voting: closed when a vote request starts and reopened only in that
     * request's callback.
     */
    private var canVote = true
    private var voteId: String? = null
    /**
     * Tells the voters observer whether the next page replaces the list (true) or is appended
     * (false).
     */
    private var isFirstPage = true
    private var previousPage: String? = null

    private var optionAdapter: VoteDetailOptionAdapter? = null
    private var voteUserAdapter: VoteUserAdapter? = null

    private var options: List<Option>? = null
    private var voteUsers: List<VoteUser>? = null

    private val viewModel by lazy {
        ViewModelProvider(this).get(PublishComponentsDetailViewModel::class.java)
    }

    private var fragmentManager: FragmentManager? = null

    private fun onCloseClicked() {
        dismiss()
    }

    /**
     * Load-more handler; each path where no request is made stops the spinner at once, and a
     * delivered page also stops it in the voters observer.
     */
    private fun onRefresh(layout: RefreshLayout) {
        isFirstPage = false
        voteId?.let {
            // lastId is the paging cursor from the last page, e.g. 57 requests the page after 57,
            // while 0 or -1 sends no request.
            val lastId = viewModel.voteUsers.value?.lastId.orDefault()
            if (lastId > 0) {
                viewModel.fetchVoteUsers(it, viewModel.voteUsers.value?.lastId.orDefault()) { errorMsg ->
                    layout.finishLoadMore()
                    errorMsg?.let { message -> showShortToast(message) }
                }
            } else {
                layout.finishLoadMore()
            }
        } ?: layout.finishLoadMore()
    }

    /**
     * Logs a click on this popup with the vote id and the starter's id; actionId is "vote" for a
     * vote tap and "head" for an avatar tap.
     */
    fun localTrack(actionId: String) {
        LocalTrack.clickDialog {
            LocalTrack.Builder()
                .setCard("interact_detail_popup_card")
                .setPage(previousPage.orEmpty())
                .addParams("doc_type", 301)
                .addParams("doc_id", voteId)
                .addParams("friend_id", viewModel.voteDetail.value?.startUserId)
                .setActionId(actionId)
                .build()
        }
    }

    /**
     * The values go into arguments so they survive recreation; setupDialog reads them back, so
     * this must run before the sheet is shown.
     */
    fun withArgs(previousPage: String, voteId: String): VoteDetailDialog {
        arguments = Bundle().apply {
            putString("voteId", voteId)
            putString("previousPage", previousPage)
        }
        return this
    }

    /**
     * Skips showing once state is saved, since show commits a fragment transaction and committing
     * after state is saved throws IllegalStateException.
     */
    fun showSafely() {
        fragmentManager?.let {
            if (!it.isStateSaved) {
                super.show(it, "vote_detail_dialog")
            }
        }
    }

    /**
     * Built on the app's top activity and fixed at sheetHeight instead of wrapping its content.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        bottomsheet =
            FixedHeightBottomSheetDialog(
                AppStateObservable.topActivity,
                R.style.TransBottomSheetDialogStyle,
                sheetHeight
            )
        return bottomsheet
    }

    override fun onStart() {
        super.onStart()
        // Without a window there is nothing to make transparent.
        val window = dialog?.window ?: return
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    @SuppressLint("RestrictedApi")
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        // Outside taps don't close the sheet; the close icon does.
        dialog.setCanceledOnTouchOutside(false)
        val contentView: View =
            View.inflate(context, R.layout.dialog_vote_detail, null)
        dialog.setContentView(contentView)
        val window = dialog.window
        // Clears the material sheet container's background so only the inflated layout's own
        // background shows.
        window?.findViewById<View>(R.id.design_bottom_sheet)?.setBackgroundColor(Color.TRANSPARENT)

        // If withArgs was not called these are null and no detail request is made below.
        voteId = arguments?.getString("voteId")
        previousPage = arguments?.getString("previousPage")

        tvContent = contentView.findViewById(R.id.tv_content)
        tvVoteUserListTip = contentView.findViewById(R.id.tv_vote_list_tip)
        contentView.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            onCloseClicked()
        }
        refresh = contentView.findViewById(R.id.srf_refresh)

        rvVoteList = contentView.findViewById(R.id.rv_vote_list)
        rvVoteOptionList = contentView.findViewById(R.id.rv_vote_option_list)

        // Each RecyclerView gets its own LayoutManager, because one manager can't be attached to
        // two lists.
        var layoutManager = LinearLayoutManager(context)
        rvVoteOptionList.layoutManager = layoutManager
        optionAdapter = VoteDetailOptionAdapter()
        rvVoteOptionList.adapter = optionAdapter

        layoutManager = LinearLayoutManager(context)
        rvVoteList.layoutManager = layoutManager
        voteUserAdapter = VoteUserAdapter()
        rvVoteList.adapter = voteUserAdapter

        optionAdapter?.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // Only taps on an option's progress bar count as a vote.
                if (view.id == R.id.pb_option) {
                    // Only one vote is allowed, and no new vote while one is in flight
                    if (options?.any { it.isVote }.orFalse() || !canVote) {
                        return
                    }
                    canVote = false

                    voteId?.let {
                        optionAdapter?.animateProgress = true

                        viewModel.voteForOption(
                            it,
                            options?.get(position)?.optionId.orEmpty()
                        ) { errorMessage ->
                            canVote = true
                            errorMessage?.let { message ->
                                requireContext().showShortToast(message)
                            }
                        }
                    }
                    localTrack("vote")
                }
            }
        })


        // The result arrives through the voteDetail observer below, not through this callback.
        voteId?.let {
            viewModel.fetchVoteDetail(it) { errorMsg ->
                errorMsg?.let { message -> showShortToast(message) }
            }
        }
        // Pull-to-refresh is off; the sheet pages voters only by loading more at the bottom.
        refresh.setEnableRefresh(false)
        refresh.setEnableLoadMore(true)
        refresh.setOnLoadMoreListener {
            onRefresh(it)
        }

        // Runs for every detail update, so each new detail also reloads the first page of voters.
        viewModel.voteDetail.observe(this) {
            tvContent.text = it.name
            options = it.options

            options?.let { options ->
                optionAdapter?.showCount =
                    UserInfoServiceManager.userId == it.startUserId
                optionAdapter?.setList(options)
                optionAdapter?.notifyDataSetChanged()

                // Voters are loaded for the vote's starter or once the user has voted
                if (optionAdapter?.showCount.orFalse() || options.any { it.isVote }.orFalse()) {
                    voteId?.let {
                        // Resetting here makes page 0 replace whatever voters were listed before.
                        isFirstPage = true
                        viewModel.fetchVoteUsers(it, 0) { errorMsg ->
                            errorMsg?.let { message -> showShortToast(message) }
                        }
                    }
                }
            }
        }

        viewModel.voteUsers.observe(this) {
            refresh.finishLoadMore()
            // A lastId of -1 marks the last page, after which no more pages are requested.
            if (it.lastId == -1) {
                refresh.setEnableLoadMore(false)
            }

            it.voteUsers?.let { voteUsers ->
                // The first page replaces the list, later pages are appended
                if (optionAdapter?.data.isNullOrEmpty() || isFirstPage) {
                    // The voters heading is hidden when the page has no voters.
                    tvVoteUserListTip.visibility = if (it.voteUsers.isNullOrEmpty()) View.GONE else View.VISIBLE

                    this@VoteDetailDialog.voteUsers = it.voteUsers
                    voteUserAdapter?.setList(this@VoteDetailDialog.voteUsers)
                    voteUserAdapter?.notifyDataSetChanged()
                } else {
                    // Later pages keep the voters already listed and add the new ones after them.
                    voteUserAdapter?.addData(voteUsers)
                    voteUserAdapter?.notifyDataSetChanged()
                }
            }
        }

        voteUserAdapter?.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                if (view.id == R.id.siv_avatar) {
                    // position indexes the adapter's current data; a voter without a user id opens
                    // no profile and logs no click.
                    voteUserAdapter?.data?.let { users ->
                        users[position]?.userid?.let { userId ->
                            FloatingProfileActivity.launch(userId, "interact_detail_popup_card")
                            localTrack("head")
                        }
                    }
                }
            }
        })
    }
}
