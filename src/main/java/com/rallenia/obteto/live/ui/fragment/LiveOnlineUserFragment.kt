/*
 * Shows the room's online users in a bottom sheet. showDialog builds the fragment on the UI
 * thread, wraps it in CustomBottomSheetDialog3 and shows it on the top activity. initView fetches
 * the activity-scoped UserListViewModel, embeds an OnlineUserListFragment in llOnlineContent and
 * registers for EventBus events. initListener reads the lateinit view model, so it depends on
 * initView having run. The header displays the online count emitted by the view model. A
 * "VoiceRoomCloseDialog" event or dismissDialog closes the surrounding sheet.
 */
package com.rallenia.obteto.live.ui.fragment

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.md.im.MDLog
import com.rallenia.obteto.common.utils.format
import com.rallenia.obteto.common.utils.runOnUiThread
import com.rallenia.obteto.live.R
import com.rallenia.obteto.live.databinding.FragmentOnlineUserListBinding
import com.rallenia.obteto.live.ui.viewmodel.UserListViewModel
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.spaceprop.utils.CustomBottomSheetDialog3
import com.rallenia.obteto.local.storyConsume.fragment.BaseBindFragment
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import utils.AppStateObservable

//观察者-房主中空弹窗 h上线用户列表
class LiveOnlineUserFragment : BaseBindFragment<FragmentOnlineUserListBinding>() {
    /**
     * Scoped to the activity, so it holds the same instance as other fragments that request it
     * from that activity.
     */
    private lateinit var userListViewModel: UserListViewModel

    companion object {
        const val TAG = "LiveOnlineUserFragment"

        fun newInstance(bundle: Bundle): LiveOnlineUserFragment {
            return LiveOnlineUserFragment().apply {
                arguments = bundle
            }
        }

        fun showDialog(bundle: Bundle) {
            runOnUiThread {
                val height = MainApp.instance.resources.displayMetrics.heightPixels
                val dialog = LiveOnlineUserFragment.newInstance(bundle)
                // The sheet is sized to 72% of screen height, and that value is passed as both
                // size arguments. For example, a 2000 px screen gives 1440.
                val v = (height * 0.72f).toInt()
                val bottomSheetDialog = CustomBottomSheetDialog3.newInstance(dialog,v,v)
                bottomSheetDialog.onDismissDialog = {
                    MDLog.d(TAG, "floating filter pop onDismissDialog")
                }
                bottomSheetDialog.onOkCallback = {
                }
                // If the top activity is not a FragmentActivity, this cast throws.
                val fragmentManager =
                    (AppStateObservable.topActivity as FragmentActivity).supportFragmentManager
                bottomSheetDialog.show(fragmentManager, TAG)
            }
        }
    }

    /**
     * Runs on the main thread for every XBaseEvent. Only the "VoiceRoomCloseDialog" name acts, and
     * only when the parent is the bottom sheet.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun baseEvent(event: XBaseEvent) {
        if (event.name == "VoiceRoomCloseDialog") {
            val parentFragment = parentFragment
            if (parentFragment is CustomBottomSheetDialog3) {
                parentFragment.dismissAllowingStateLoss()
            }
        }
    }

    /**
     * dismissAllowingStateLoss lets the sheet close even after the activity has saved its state.
     */
    fun dismissDialog() {
        val parentFragment = parentFragment
        if (parentFragment is CustomBottomSheetDialog3) {
            parentFragment.dismissAllowingStateLoss()
        }
    }

    override fun initListener() {
        super.initListener()

        val onlineNumFlow = userListViewModel.onlineNum.asSharedFlow()
        // Collection uses the fragment's own lifecycleScope, so it runs until the fragment is
        // destroyed. Each count is formatted before display.
        lifecycleScope.launch {
            onlineNumFlow.collectLatest { // 给上线人数看的
                viewBind.tvOnlineNumber.text = format(it)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        userListViewModel = ViewModelProvider(requireActivity()).get(
            UserListViewModel::class.java
        )
        // This fragment's arguments are forwarded to the child, or an empty Bundle is used when
        // there are none.
        parentFragmentManager.beginTransaction()
            .add(
                R.id.llOnlineContent,
                OnlineUserListFragment.newInstance(arguments ?: Bundle()),
                "OnlineUserListFragment"
            )
            .commitAllowingStateLoss()

        // EventBus throws when an already registered subscriber registers again, so registration
        // is checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initView, so no events reach a destroyed fragment.
        EventBus.getDefault().unregister(this)
    }

}
