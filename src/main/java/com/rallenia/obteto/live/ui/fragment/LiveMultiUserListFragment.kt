/*
 * Room-owner list of users on the multi-user mic, built on CommonUserListFragment with the
 * MULTIPLE_USERS type. Tapping an enabled kick button logs a tracking click and asks the shared
 * view model to remove that user. When the view model emits a removal result, the row is dropped
 * and a toast is shown. Closing the item pop also closes the enclosing LiveUserManageFragment
 * dialog.
 */
package com.rallenia.obteto.live.ui.fragment

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.live.entity.UserItem
import com.rallenia.obteto.live.ui.viewmodel.UserListViewModel
import com.rallenia.obteto.live.util.LiveTrackHelper
import com.rallenia.obteto.news.util.ToastUtils
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

//房主多人管理列表
class LiveMultiUserListFragment : CommonUserListFragment(){

    companion object {
        const val TAG = "LiveMultiUserListFragment"

        fun newInstance(bundle: Bundle): LiveMultiUserListFragment {
            return LiveMultiUserListFragment().apply {
                arguments = bundle
            }
        }
    }

     /**
      * The safe cast gives null, so nothing happens, when the parent is not a
      * LiveUserManageFragment.
      */
     private fun dismissDialog() {
        (parentFragment as? LiveUserManageFragment)?.dismissDialog()
    }
    override fun dismissPop() {
        super.dismissPop()
        dismissDialog()
    }

    override fun initListener() {
        super.initListener()

        val removeFlow = viewModel.removeMultiResponse.asSharedFlow()
        // Collection is tied to the view lifecycle, so it stops when the view is destroyed.
        // collectLatest cancels a handler still running when a newer result arrives. Only the
        // pair's first element is passed to removeItem.
        viewLifecycleOwner.lifecycleScope.launch {
            removeFlow.collectLatest {
                removeItem(it.first)
                ToastUtils.show(getStrRes("bonshow_usermanagement_toast_kickout"))
            }
        }
    }

    override fun getType(): UserListViewModel.UserListType = UserListViewModel.UserListType.MULTIPLE_USERS

    override fun onItemButtonClick(item: UserItem, position: Int, type: Int) {
        // Type 0 is the kick-off-mic button, and taps on a disabled button are ignored. A missing
        // uid becomes an empty string for both tracking and removal.
        if (type == 0 && item.buttonEnable) { //踢下麦
            LiveTrackHelper.clickUserManager("under_mic", item.roomUser?.uid ?: "")

            viewModel.removeMultiUser(item.roomUser?.uid ?: "")
        }
    }

}
