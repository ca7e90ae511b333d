package com.rallenia.obteto.live.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import com.obteto.liveroom.proto.enums.StreamRoleOuterClass.StreamRole
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.live.databinding.LayoutGameBottomInputViewBinding
import com.rallenia.obteto.live.ui.viewmodel.LiveViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * The live room's bottom bar (layout_game_bottom_input_view), written from its callers: the tree holds it
 * nowhere but in FragmentLiveBinding, and LiveFragment calls onInit and the Unity-driven setters below. It
 * sends the typed text to the room, toggles the microphone, opens the room's chat history and hosts the seat
 * apply button (LiveApplyIconView); the Unity actions show or hide its parts.
 */
class GameInputBottomView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding = LayoutGameBottomInputViewBinding.inflate(LayoutInflater.from(context), this, true)

    private var viewModel: LiveViewModel? = null

    fun onInit(viewModelOwner: ViewModelStoreOwner, lifecycleOwner: LifecycleOwner) {
        // The room's view model is the activity's, as LiveFragment's own (activityViewModels).
        val model = ViewModelProvider(context as FragmentActivity)[LiveViewModel::class.java]
        viewModel = model
        binding.ivInputHandle.init(viewModelOwner, lifecycleOwner)
        binding.tvInputSend.setOnSafeClickListener {
            val text = binding.etInputContent.text?.toString()?.trim().orEmpty()
            if (text.isNotEmpty() && model.isInteractionAvailable(true)) {
                model.sendTextMessage(text)
                binding.etInputContent.setText("")
            }
        }
        binding.ivInputVoice.setOnSafeClickListener { model.muteAudio(null, true) }
        val openHistory = View.OnClickListener {
            model.showConversationDialog(model.mute, binding.etInputContent.text?.toString().orEmpty(),
                model.emojiSwitchFlow.replayCache.lastOrNull() ?: true)
        }
        binding.ivInputChatHistory.setOnClickListener(openHistory)
        binding.flInputChatHistory.setOnClickListener(openHistory)
        lifecycleOwner.lifecycleScope.launch {
            model.muteFlow.collectLatest { binding.ivInputVoice.isSelected = !it }
        }
        lifecycleOwner.lifecycleScope.launch {
            // Only a seated user (anchor or on a seat) has a microphone to switch.
            model.roleFlow.collectLatest {
                val seated = it == StreamRole.ANCHOR || it == StreamRole.MUILT
                binding.ivInputVoice.visibility = if (seated) View.VISIBLE else View.GONE
                binding.ivInputVoiceEmpty.visibility = if (seated) View.GONE else View.VISIBLE
            }
        }
    }

    /** Unity's chat list state: 0 hides the history list, any other value shows it. */
    fun setInputChatListStatus(status: Int) {
        binding.flInputChatHistory.visibility = if (status != 0) View.VISIBLE else View.GONE
    }

    fun setAllUIVisible(isVisible: Boolean) {
        visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setActionPanelButtonVisible(isVisible: Boolean) {
        binding.ivInputEmoji.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setApplyMultiVisible(isVisible: Boolean) {
        binding.ivInputHandle.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /** Unity's combined update: each key present applies as its own setter would. */
    fun updateUIState(state: JSONObject) {
        if (state.has("allUIVisible")) setAllUIVisible(state.optBoolean("allUIVisible", true))
        if (state.has("inputChatListStatus")) setInputChatListStatus(state.optInt("inputChatListStatus"))
        if (state.has("actionPanelButtonVisible")) setActionPanelButtonVisible(state.optBoolean("actionPanelButtonVisible", true))
        if (state.has("applyMultiVisible")) setApplyMultiVisible(state.optBoolean("applyMultiVisible", true))
    }
}
