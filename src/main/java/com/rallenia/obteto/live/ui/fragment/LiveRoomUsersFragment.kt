/*
 * Lists the members of a live room through the shared user list with the ROOM_USERS type, and lets
 * the viewer kick a member out. Tapping the button of an enabled item with type 0 shows a
 * confirmation dialog. Confirming records a tracking event and asks the view model to kick that
 * user. The view model's kickOutResponse flow then removes the row and shows a toast, and it is
 * collected for the view's lifecycle. Dismissing the popup also dismisses the parent
 * LiveUserManageFragment's dialog when this fragment is nested in one.
 */
package com.rallenia.obteto.live.ui.fragment

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.rallenia.obteto.common.ui.widget.dialog.system.SystemDialog
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogNegativeListener
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogPositiveListener
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.live.entity.UserItem
import com.rallenia.obteto.live.ui.viewmodel.UserListViewModel
import com.rallenia.obteto.live.util.LiveTrackHelper
import com.rallenia.obteto.news.util.ToastUtils
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import utils.AppStateObservable

/**
 * 房间详情-房间成员
 */
class LiveRoomUsersFragment : CommonUserListFragment() {
    companion object {
        const val TAG = "LiveRoomUsersFragment"
        fun newInstance(bundle: Bundle): LiveRoomUsersFragment {
            val fragment = LiveRoomUsersFragment()
            fragment.arguments = bundle
            return fragment
        }
    }


    override fun getType(): UserListViewModel.UserListType {
        return  UserListViewModel.UserListType.ROOM_USERS
    }

    override fun initListener() {
        super.initListener()
        // The flow is collected under viewLifecycleOwner, so collection stops when the view is
        // destroyed. collectLatest cancels an unfinished handler when a newer response arrives,
        // and the first element of each emitted pair is what removeItem receives.
        val flow = viewModel.kickOutResponse.asSharedFlow()
        viewLifecycleOwner.lifecycleScope.launch {
            flow.collectLatest {
                removeItem(it.first)
                ToastUtils.show(getStrRes("bonshow_usermanagement_toast_kickout"))
            }
        }
    }

    override fun onItemButtonClick(item: UserItem, position: Int, type: Int) {
        if (type == 0) {
            if (item.buttonEnable){
                // The dialog is attached to the top activity from AppStateObservable rather than
                // to this fragment's host, and the cast throws if that activity is not a
                // FragmentActivity.
                SystemDialog.create((AppStateObservable.topActivity as FragmentActivity).supportFragmentManager)
                    .setTitle(getStrRes("bonshow_roomowner_usermanagement_popuop_title_kickout"))
                    .setContent(getStrRes("bonshow_roomowner_usermanagement_popuop_content_kickout"))
                    .setPositive(getStrRes("bonshow_roomowner_button_usermanagement_kickout"))
                    .setRequestCode(-1)
                    .showCancelView(false)
                    .setNegative(getStrRes("global_popupbutton_general_center_think"))
                    .setListener(object : OnDialogPositiveListener {
                        override fun onPositiveButtonClicked(requestCode: Int) {
                            // A null roomUser gives an empty uid for both the tracking event and
                            // the kick request.
                            val uId = item.roomUser?.uid ?: ""
                            LiveTrackHelper.clickUserManager("kickout", uId)
                            viewModel.kickOutUser(item.roomUser?.uid ?: "")
                        }
                    }).setListener(object : OnDialogNegativeListener {
                        override fun onNegativeButtonClicked(requestCode: Int) {

                        }
                    })
                    .show(AppStateObservable.topActivity)
            }

        }

    }

    /**
     * This only acts when the parent is a LiveUserManageFragment; otherwise it does nothing.
     */
    private fun dismissDialog(){
        if (parentFragment is LiveUserManageFragment){
            (parentFragment as LiveUserManageFragment).dismissDialog()
        }
    }

    override fun dismissPop() {
        super.dismissPop()
        dismissDialog()
    }


}
