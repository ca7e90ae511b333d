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
import com.ralvifen.common.utils.DensityUtil
import com.ralvifen.common.utils.orDefault
import com.ralvifen.common.utils.orFalse
import com.ralvifen.common.utils.showShortToast
import com.ralvifen.local.floating.FloatingProfileActivity
import com.ralvifen.local.model.Option
import com.ralvifen.local.model.VoteUser
import com.ralvifen.local.model.VoteUsers
import com.ralvifen.local.unity.viewmodel.PublishComponentsDetailViewModel
import com.ralvifen.track.LocalTrack
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.rallenia.obteto.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import unnamed.DpUtil
import unnamed.FixedHeightBottomSheetDialog
import unnamed.OnItemChildClickListener
import unnamed.RefreshLayout
import unnamed.VoteUserAdapter
import unnamed.ViewModelProvider
import utils.AppStateObservable
import utils.UserInfoServiceManager

class VoteDetailDialog : BottomSheetDialogFragment() {

    /**
     * Kept only so showSafely has a manager to show on; an instance recreated through the empty
     * constructor has none and showSafely does nothing.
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
     * The sheet is fixed at the screen height minus 80dp, so a strip of the screen above it stays
     * visible.
     */
    private val sheetHeight = DensityUtil.getScreenHeight() - DpUtil.dp2px(80)

    private lateinit var tvContent: TextView
    private lateinit var rvVoteList: RecyclerView
    private lateinit var rvVoteOptionList: RecyclerView
    private lateinit var tvVoteUserListTip: TextView
    private lateinit var refresh: SmartRefreshLayout

    private var canVote = true
    private var voteId: String? = null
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

    private fun onRefresh(layout: RefreshLayout) {
        // Pages fetched through load-more must be appended, so the observer is told this is not
        // the first page before the request.
        isFirstPage = false
        voteId?.let {
            val lastId = (viewModel.voteUsers.f() as VoteUsers?)?.lastId.orDefault()
            // A lastId of 0 or below (missing, or -1 once the server reports no more pages) starts
            // no request, so a load-more gesture past the end does nothing.
            if (lastId > 0) {
                viewModel.fetchVoteUsers(it, (viewModel.voteUsers.f() as VoteUsers?)?.lastId.orDefault()) { errorMsg ->
                    errorMsg?.let { message -> showShortToast(message) }
                }
            }
        }
    }

    fun localTrack(actionId: String) {
        LocalTrack.clickDialog {
            LocalTrack.PageParams().apply {
                withCard("interact_detail_popup_card")
                withPage(previousPage.orEmpty())
                withParam("doc_type", 301)
                withParam("doc_id", voteId)
                withParam("friend_id", viewModel.voteDetail.f()?.startUserId)
                withActionId(actionId)
            }.toJson()
        }
    }

    fun withArgs(previousPage: String, voteId: String): VoteDetailDialog {
        arguments = Bundle().apply {
            putString("voteId", voteId)
            putString("previousPage", previousPage)
        }
        return this
    }

    fun showSafely() {
        fragmentManager?.let {
            // Showing is skipped when the manager reports that state may not be committed, to
            // avoid the exception a transaction throws after state is saved.
            if (!it.G0()) {
                super.show(it, "vote_detail_dialog")
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Built on the app's top activity rather than this fragment's context, so the dialog is
        // attached to whatever activity is currently in front.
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
        val window = dialog?.window ?: return
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    @SuppressLint("RestrictedApi")
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        // Outside taps do not close the sheet; the close icon is the way out.
        dialog.setCanceledOnTouchOutside(false)
        val contentView: View =
            View.inflate(context, R.layout.dialog_vote_detail, null)
        dialog.setContentView(contentView)
        val window = dialog.window
        // The default bottom sheet container paints its own background; clearing it lets the
        // layout's shape show through.
        window?.findViewById<View>(R.id.design_bottom_sheet)?.setBackgroundColor(Color.TRANSPARENT)

        // Read here rather than in onCreate, because the listeners and first fetch below need both
        // values when the view is built.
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
                if (view.id == R.id.pb_option) {
                    // Only one vote is allowed, and no new vote while one is in flight
                    if (options?.any { it.isVote }.orFalse() || !canVote) {
                        return
                    }
                    // Cleared before the request so a second tap during the request is ignored; it
                    // is set back only on the error callback, because after success the option's
                    // isVote blocks further votes.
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


        voteId?.let {
            viewModel.fetchVoteDetail(it) { errorMsg ->
                errorMsg?.let { message -> showShortToast(message) }
            }
        }
        // The inverted toggles disable pull-to-refresh and enable load-more; the listener is the
        // load-more one, paging onward from lastId.
        refresh.G(false)
        refresh.E(true)
        refresh.J {
            onRefresh(it)
        }

        viewModel.voteDetail.i(this) {
            tvContent.text = it.name
            options = it.options

            options?.let { options ->
                optionAdapter?.showCount =
                    UserInfoServiceManager.selfUserId == it.startUserId
                optionAdapter?.B0(options as MutableList<Option>)
                optionAdapter?.notifyDataSetChanged()

                // Voters are loaded for the vote's starter or once the user has voted
                if (optionAdapter?.showCount.orFalse() || options.any { it.isVote }.orFalse()) {
                    voteId?.let {
                        // Reset before fetching from 0 so the observer replaces any list already
                        // shown instead of appending a second copy of the first page.
                        isFirstPage = true
                        viewModel.fetchVoteUsers(it, 0) { errorMsg ->
                            errorMsg?.let { message -> showShortToast(message) }
                        }
                    }
                }
            }
        }

        viewModel.voteUsers.i(this) {
            // -1 marks the last page; load-more is turned off so the user cannot keep requesting
            // past the end.
            if (it.lastId == -1) {
                refresh.E(false)
            }

            it.voteUsers?.let { voteUsers ->
                // The first page replaces the list, later pages are appended
                if (optionAdapter?.P().isNullOrEmpty() || isFirstPage) {
                    // The tip above the list is shown only when the page being installed holds at
                    // least one voter.
                    tvVoteUserListTip.visibility = if (it.voteUsers.isNullOrEmpty()) View.GONE else View.VISIBLE

                    this@VoteDetailDialog.voteUsers = it.voteUsers
                    voteUserAdapter?.B0(this@VoteDetailDialog.voteUsers as MutableList<VoteUser>)
                    voteUserAdapter?.notifyDataSetChanged()
                } else {
                    voteUserAdapter?.z(voteUsers)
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
                    voteUserAdapter?.P()?.let { users ->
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
