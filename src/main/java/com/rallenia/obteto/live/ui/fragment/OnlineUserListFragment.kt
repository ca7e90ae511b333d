/*
 * Fills the online-users page of the user list, building on CommonUserListFragment and supplying
 * the ONLINE_USERS list type. Its list view model comes from the activity, while a fragment-scoped
 * UserCenterViewModel, created in initListener, sends follow requests. Item clicks are logged to
 * LiveTrackHelper. A successful follow rewrites the row's user data, recomputes its button and
 * redraws that single row.
 */
package com.rallenia.obteto.live.ui.fragment

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.md.im.MDLog
import com.rallenia.obteto.live.entity.UserItem
import com.rallenia.obteto.live.ui.viewmodel.UserListViewModel
import com.rallenia.obteto.live.util.LiveTrackHelper
import com.rallenia.obteto.local.spaceprop.utils.CustomBottomSheetDialog3
import com.rallenia.obteto.local.viewmodel.user.UserCenterViewModel

class OnlineUserListFragment: CommonUserListFragment() {


    companion object {
        const val TAG = "OnlineUserListFragment"
        fun newInstance(bundle: Bundle): OnlineUserListFragment {
            return OnlineUserListFragment().apply { arguments = bundle }
        }
    }

    private lateinit var userCenterViewModel: UserCenterViewModel

    /**
     * After the base dismissal, this also closes the hosting bottom sheet when the parent is one;
     * otherwise it only logs an error.
     */
    override fun dismissPop() {
        super.dismissPop()
        if (parentFragment is CustomBottomSheetDialog3) {
            (parentFragment as CustomBottomSheetDialog3).dismissAllowingStateLoss()
        } else {
            MDLog.e(TAG, "dismissPop: parentFragment is not LiveOnlineUserFragment")
        }
    }

    override fun getType() = UserListViewModel.UserListType.ONLINE_USERS

    override fun initListener() {
        super.initListener()

        // Created here rather than at declaration, so follow clicks work only after initListener
        // has run.
        userCenterViewModel = ViewModelProvider(this).get(UserCenterViewModel::class.java)
    }

    override fun initViewModel() {
        // Scoped to the activity, so every fragment in that activity that asks the provider for
        // this class gets the same instance. It is then initialised with this page's arguments and
        // the online-users type.
        viewModel = ViewModelProvider(requireActivity()).get(UserListViewModel::class.java)
        viewModel.init(arguments ?: Bundle(), getType())
    }

    override fun onItemButtonClick(item: UserItem, position: Int, type: Int) {
        super.onItemButtonClick(item, position, type)
        // type : 0 - 关注按钮，1 - 头像点击
        when (type) {
            0 -> {
                // A disabled button is handled as an avatar click by calling this method again
                // with type 1, so the base handler also runs a second time.
                if (item.buttonEnable) {
                    LiveTrackHelper.clickOnlineDialog(
                        if (item.isFollowed()) "followed" else "follow",
                        item.roomUser?.uid ?: ""
                    )
                    userCenterViewModel.followUser(item.roomUser?.uid ?: "") {
                        // The success callback sets the follow status to 1 on a rebuilt copy of
                        // the user. The button's enabled state and text are then recomputed from
                        // that copy, and only this position is refreshed.
                        item.roomUser = item.roomUser?.toBuilder()?.setFollowStatus(1)?.build()
                        item.buttonEnable = viewModel.getButtonEnable(item.roomUser!!)
                        item.buttonText = viewModel.getButtonText(item.roomUser!!)
                        this.notifyItemChanged(position)
                    }
                } else {
                    onItemButtonClick(item, position, 1)
                }
            }

            1 -> {
                LiveTrackHelper.clickOnlineDialog("head", item.roomUser?.uid ?: "")
            }
        }
    }
}
