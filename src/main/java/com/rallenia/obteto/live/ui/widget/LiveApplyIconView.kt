/*
 * A button that shows the user's stream role and the number of pending requests, and on tap either
 * asks to join, opens the request list or confirms leaving. init must run before anything else: it
 * takes LiveViewModel from the hosting activity, returns early when no room info is cached, then
 * collects the role and apply-status flows to keep the icon, count badge and hint bubble current.
 * The fields role, count and hasPlayIntroDialog are shared state that canShowHint reads. The hint
 * bubble shows at most once per hint key, because the flag is stored in MMKV, and it hides itself
 * after five seconds.
 */
package com.rallenia.obteto.live.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.obteto.liveroom.proto.enums.StreamRoleOuterClass.StreamRole
import com.rallenia.obteto.common.ui.widget.dialog.system.SystemDialog
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogNegativeListener
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogPositiveListener
import com.rallenia.obteto.common.utils.MMKVHelper
import com.rallenia.obteto.common.utils.formatLimit
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.extend.getString
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.live.R
import com.rallenia.obteto.live.databinding.ApplyStatusViewBinding
import com.rallenia.obteto.live.entity.SimpleRoomInfo
import com.rallenia.obteto.live.ui.fragment.LiveApplyListFragment
import com.rallenia.obteto.live.ui.viewmodel.LiveViewModel
import com.rallenia.obteto.live.util.LiveTrackHelper
import com.obteto.liveroom.proto.common.RoomIntoInfoOuterClass.RoomIntoInfo
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import utils.AppStateObservable

/**
 * 申请上麦按钮
 */
class LiveApplyIconView : LinearLayout {

    /**
     * Local copy of the role. It picks the click branch and the hint key, and updateApplyStatus
     * uses it when roleFlow has nothing cached.
     */
    private var role: StreamRole = StreamRole.VIEWER
    /**
     * Pending request count. Only a value above zero lets the anchor hint show.
     */
    private var count = 0
    /**
     * Stays false until onImageDialogDismissEvent runs, so a viewer never sees the hint before
     * then.
     */
    private var hasPlayIntroDialog = false
    private val viewBinding: ApplyStatusViewBinding
    lateinit var viewModel: LiveViewModel

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        viewBinding = ApplyStatusViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * The context must be a FragmentActivity or the cast throws. The ViewModel is scoped to that
     * activity, so the button shares state with anything else that asks the same activity.
     */
    fun init(viewModelOwner: ViewModelStoreOwner, lifecycleOwner: LifecycleOwner) {
        val activity = context as FragmentActivity
        viewModel = ViewModelProvider(activity)[LiveViewModel::class.java]
        // With no cached room info, init returns before any collector or click listener is set,
        // and the button does nothing.
        val roomInfo = viewModel.roomInfoFlow.replayCache.lastOrNull() ?: return
        // Applies the cached role at once, so the icon is right before the collector's first
        // emission.
        viewModel.roleFlow.replayCache.lastOrNull()?.let { setRole(it) }

        // Role updates are collected only if the view already has a tree lifecycle owner; if it is
        // not attached yet, owner is null and role changes are missed.
        val owner = findViewTreeLifecycleOwner()
        owner?.lifecycleScope?.launch {
            viewModel.roleFlow.collectLatest {
                setRole(it)
                if (StreamRole.VIEWER == it) {
                    viewBinding.tvHint.text = getStrRes("bonshow_roompage_bubble_microphone")
                    // A viewer's hint is tried again only after the intro dialog has been
                    // dismissed.
                    if (hasPlayIntroDialog) {
                        showApplyHint()
                    }
                } else if (StreamRole.ANCHOR == it) {
                    viewBinding.tvHint.text =
                        getStrRes("bonshow_roompage_bubble_applymicrophone")
                }
            }
        }
        lifecycleOwner.lifecycleScope.launch {
            viewModel.applyJoinResponse.asSharedFlow().collectLatest {
            }
        }
        lifecycleOwner.lifecycleScope.launch {
            // Each apply-status emission refreshes the badge and the icon and may show the hint.
            viewModel.applyStatus.asSharedFlow().collectLatest {
                updateApplyCount(it)
            }
        }

        viewBinding.ivApplyStatus.setOnSafeClickListener {
            hideHint()
            LiveTrackHelper.clickWidgetVoiceRoomCard("on_mic")
            // Anchors skip the check; every other role must pass isInteractionAvailable(true)
            // first.
            if (role == StreamRole.ANCHOR || viewModel.isInteractionAvailable(true)) {
                when (role) {
                    StreamRole.VIEWER -> requestJoinLive(roomInfo)
                    StreamRole.ANCHOR -> {
                        viewModel.clearApplyStatus()
                        val params = bundleOf()
                        params.putString("roomId", roomInfo.roomId)
                        params.putInt("roomType", roomInfo.roomType)
                        params.putInt("roomBizType", roomInfo.roomBizType)
                        // autoApplyAgree comes from the latest into-response and is false when
                        // none is cached.
                        val roomInfo: RoomIntoInfo? =
                            viewModel.intoResponseFlow.replayCache.lastOrNull()
                        val agreement = roomInfo?.autoApplyAgree ?: false
                        params.putBoolean("autoApplyAgree", agreement)
                        LiveApplyListFragment.showDialog(params)
                    }
                    // A MUILT user is asked to confirm before leaving.
                    StreamRole.MUILT -> requestLeaveLive(roomInfo)
                    else -> {}
                }
            }
        }
        viewBinding.tvHint.setOnSafeClickListener {
            hideHint()
        }
    }

    // 请求上麦
    private fun requestJoinLive(roomInfo: SimpleRoomInfo) {
        viewModel.requestJoinLive()
    }

    // 申请下麦
    private fun requestLeaveLive(roomInfo: SimpleRoomInfo) {
        // The dialog uses the top activity's fragment manager, not this view's context. Only the
        // positive button calls requestLeaveLive.
        SystemDialog.create((AppStateObservable.getTopActivity() as FragmentActivity).supportFragmentManager)
            .setTitle(getString(R.string.bonshow_popup_title_getoff))
            .setPositive(getString(R.string.bonshow_roompage_popup_button_getoff))
            .setRequestCode(-1)
            .setNegative(getString(R.string.global_popupbutton_general_center_think))
            .showCancelView(false)
            .setListener(object : OnDialogPositiveListener {
                override fun onPositiveButtonClicked(requestCode: Int) {
                    viewModel.requestLeaveLive(roomInfo)
                }
            })
            .setListener(object : OnDialogNegativeListener {
                override fun onNegativeButtonClicked(requestCode: Int) {
                }
            })
            .show(AppStateObservable.getTopActivity())
    }

    fun getCount(): Int {
        return count
    }

    /**
     * Only stores the value; the badge and icon are not redrawn here.
     */
    fun setCount(count: Int) {
        this.count = count
    }

    fun onImageDialogDismissEvent() {
        this.hasPlayIntroDialog = true
        // Sets the flag first, because canShowHint needs it for a viewer.
        showApplyHint()
    }

    fun showApplyHint() {
        if (canShowHint().not()) return
        // Reads the stored flag; the hint is written as shown as soon as it becomes visible,
        // before the timer starts.
        val isShowed = MMKVHelper.getValue<Boolean>(hintKey(), false)
        if (isShowed.not()) {
            viewBinding.tvHint.makeVisible()
            MMKVHelper.putValue(hintKey(), true)
            MainScope().launch {
                // The bubble hides itself after 5000 ms unless a tap has hidden it earlier.
                delay(5000)
                hideHint()
            }
        }
    }

    /**
     * True only when the button is visible, the role condition holds (a viewer after the intro
     * dialog, or an anchor with count above zero) and the stored flag for the current key is still
     * false.
     */
    private fun canShowHint(): Boolean {
        // 按钮可见，观众已看过介绍弹窗或主播有申请，且该提示尚未显示过
        return this.visibility == View.VISIBLE
                && (((role == StreamRole.VIEWER) && hasPlayIntroDialog) || ((role == StreamRole.ANCHOR) && (count > 0)))
                && !(MMKVHelper.getValue<Boolean>(hintKey(), false))
    }

    private fun hideHint() {
        viewBinding.tvHint.makeGone()
    }

    private fun hintKey(): String {
        // ANCHOR has its own key; VIEWER, MUILT and any other role share the other one, so each
        // key allows one hint.
        return if (StreamRole.ANCHOR == role) "apply_hint_anthor" else "apply_hint_viewer"
    }

    private fun setRole(role: StreamRole) {
        this.role = role
        updateApplyStatus()
    }

    private fun updateApplyCount(count: Int) {
        this.count = count
        // With count 0 the badge is INVISIBLE, not GONE, so it keeps its space in the layout.
        viewBinding.tvApplyCount.visibility = if (count > 0) View.VISIBLE else View.INVISIBLE
        viewBinding.tvApplyCount.text = formatLimit(count, 99, "+")
        updateApplyStatus()
        showApplyHint()
    }

    private fun updateApplyStatus() {
        // The cached roleFlow value wins over the field, which matters when setRole runs with a
        // role that has not reached the cache yet.
        val role = viewModel.roleFlow.replayCache.lastOrNull() ?: role
        val status = viewModel.applyStatus.replayCache.lastOrNull() ?: 0
        viewBinding.ivApplyStatus.setImageResource(
            when (role) {
                // For example, an anchor with status 3 gets the applied icon; with status 0, or
                // with nothing cached, the plain anchor icon.
                StreamRole.ANCHOR -> if (status > 0) R.mipmap.apply_status_anthor_applyed else R.mipmap.apply_status_anchor
                StreamRole.MUILT -> R.mipmap.apply_status_multi
                else -> R.mipmap.apply_status_normal
            }
        )
    }

}
