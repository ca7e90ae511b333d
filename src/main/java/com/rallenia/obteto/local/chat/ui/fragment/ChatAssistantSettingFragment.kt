/*
 * Shows a bottom-sheet dialog with one switch that both displays and changes a setting held by
 * ChatAssistantViewModel. showPop builds the fragment on the UI thread and shows it in a dialog
 * over the top activity. During initialization, initData starts collecting historySwitch and sends
 * an initial request. Each later emission sets the switch to the inverse of the emitted value.
 * Flipping the switch sends a different request that carries the inverse of the new switch state,
 * so the mapping stays consistent in both directions.
 */
package com.rallenia.obteto.local.chat.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.md.im.MDLog
import com.rallenia.obteto.common.utils.runOnUiThread
import com.rallenia.obteto.extend.getDpToPx
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.local.chat.databinding.ChatAssistantSettingPopBinding
import com.rallenia.obteto.local.chat.message.viewmodel.ChatAssistantViewModel
import com.rallenia.obteto.local.spaceprop.utils.CustomBottomSheetDialog3
import com.rallenia.obteto.local.storyConsume.fragment.BaseBindFragment
import com.rallenia.obteto.local.widget.switchbutton.MaterialSwitchButton
import com.rallenia.obteto.local.widget.switchbutton.SwitchChangeListener
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import utils.AppStateObservable

class ChatAssistantSettingFragment : BaseBindFragment<ChatAssistantSettingPopBinding>() {
    /**
     * Created on first access and scoped to this fragment by ViewModelProvider(this), so it is not
     * shared with the host activity and is cleared along with the fragment.
     */
    val chatAssistantViewModel: ChatAssistantViewModel by lazy {
        ViewModelProvider(this).get(ChatAssistantViewModel::class.java)
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        chatAssistantViewModel.historySwitch.asSharedFlow().let {
            lifecycleScope.launch {
                // collectLatest cancels unfinished handling of an older value when a new one
                // arrives, and lifecycleScope ends collection when the fragment's lifecycle is
                // destroyed; each emitted value is passed inverted, so true becomes false.
                it.collectLatest { isOpen ->
                    viewBind.swDNSSettingtoggle.toggleSwitch(!isOpen)
                }
            }
        }
        // Sends the initial request with 0 and false, while the toggle handler below passes 1.
        chatAssistantViewModel.requestConfig(0,false)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        viewBind.tvTitle.setText(getStrRes("message_privatechat_chat_inspiration_authorizationtitle"))
        viewBind.tvDNSSetDesc.setText(getStrRes("message_privatechat_chat_inspiration_authorizationdescription"))
        viewBind.swDNSSettingtoggle.setToggleListener(object : SwitchChangeListener {
            override fun onSwitchToggleChange(isOpen: Boolean, button: MaterialSwitchButton) {
                MDLog.d(TAG, "onSwitchToggleChange: $isOpen")
                // Reverses the inversion applied in initData: turning the switch on sends false,
                // and turning it off sends true.
                chatAssistantViewModel.requestConfig(1,!isOpen)
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    companion object {
        const val TAG = "ChatAssistantSettingFragment"
        /**
         * The bundle becomes the fragment's arguments unchanged, and a null bundle leaves them
         * unset.
         */
        fun newInstance(bundle: Bundle?): ChatAssistantSettingFragment {
            return ChatAssistantSettingFragment().apply {
                arguments = bundle
            }
        }

        fun showPop(bundle: Bundle?) {
            // Fragment creation and the dialog transaction go through runOnUiThread because they
            // touch views and the fragment manager.
            runOnUiThread {
                val fragment = newInstance(bundle)
                // Both size arguments are 350dp converted to pixels.
                val dialog = CustomBottomSheetDialog3.newInstance(
                    fragment,
                    getDpToPx(350),
                    getDpToPx(350)
                )
                dialog.onDismissDialog = {
                    MDLog.d(TAG,"ChatAssistantSettingFragment onDismissDialog")
                }
                dialog.onOkCallback = {
                }
                // The dialog is attached to the current top activity's fragment manager, with the
                // class name as its tag.
                dialog.show(
                    (AppStateObservable.getTopActivity() as FragmentActivity).supportFragmentManager,
                    "ChatAssistantSettingFragment"
                )
            }
        }
    }
}
