/*
 * Shows the detail of one idea (status) entry: a header row with battery and weather, a tips row
 * built from passive info, a "no state" label for other users' entries, a scrollable list, and a
 * bottom comment input with an emoji panel. updateWeatherAndLocation fills the header and tips
 * from an IdeaDetailDataBean, reading the device for the user's own entry and fetching the weather
 * through the view model in a coroutine. Typed and emoji text is mirrored in inputText and kept in
 * step by onEmojiSelected, onBackspace and sendInputText. Sending hands the EditText to the view
 * model rather than posting it from here.
 */
package com.ralvifen.local.view

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewModelScope
import com.airbnb.lottie.LottieAnimationView
import com.ralvifen.common.utils.makeGone
import com.ralvifen.common.utils.makeVisible
import com.ralvifen.local.unity.bean.IdeaDetailDataBean
import com.ralvifen.local.unity.state.setting.UnityStateSettingActivity
import com.ralvifen.local.unity.state.view.StateDetailGuestInteractionView
import com.ralvifen.local.unity.viewmodel.IdeaDetailViewModel
import com.ralvifen.local.utils.IdeaDetailStateManager
import com.ralvifen.local.widget.EmojiBottom
import com.ralvifen.local.widget.MaxRecycleView
import com.ralvifen.local.widget.emoji.EmojiBottomBean
import com.rallenia.obteto.R
import kotlin.properties.Delegates
import kotlinx.coroutines.launch
import unnamed.ConstraintSetHelper
import unnamed.EmojiUtils
import unnamed.ForegroundHelper
import unnamed.IdeaDetailAdapter
import unnamed.getString
import utils.MainThreadHandler
import utils.SystemDeviceInfoUtils
import utils.UserInfoServiceManager

/**
 * Idea 时间详情View
 */
@Deprecated("this class no longer use ,please references SpaceStatusDetailFragment ")
class IdeaDetailView : FrameLayout, IdeaDetailAdapter.OnItemActionListener, View.OnClickListener,
    EmojiBottom.EmojiListener,
    StateDetailGuestInteractionView.InteractionListener {

    /**
     * Entry being displayed; every lateinit field must be assigned before any method here reads
     * it, or Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var data: IdeaDetailDataBean
    private lateinit var userId: String
    private lateinit var viewModel: IdeaDetailViewModel
    private lateinit var bottomLayoutView: View
    private lateinit var bottomPanelView: View
    private lateinit var bottomBarLayout: LinearLayout
    private lateinit var bottomContainer: ConstraintLayout
    private lateinit var bottomParent: ConstraintLayout

    // ========== Header / Titlebar Layout ==========
    private lateinit var topDetail: LinearLayout
    private lateinit var backIv: ImageView
    private lateinit var avatarView: ImageView
    private lateinit var authorTv: AppCompatTextView
    private lateinit var howManyTv: AppCompatTextView
    private lateinit var contentTv: AppCompatTextView
    private lateinit var likeBgFl: FrameLayout
    private lateinit var containerFl: FrameLayout
    private lateinit var noStateTv: AppCompatTextView
    private lateinit var fabulousView: IdeaDetailFLView
    private lateinit var titlebarCutLineView: View
    private lateinit var titlebarBatterIconView: ImageView
    private lateinit var titlebarBatterInfoView: TextView
    private lateinit var titlebarWeatherIconView: ImageView
    private lateinit var titlebarWeatherInfoView: TextView

    // ========== Bottom Input Layout ==========
    private var inputEditText: EditText? = null
    private var collectIv: ImageView? = null
    private lateinit var chatSendView: ChatSendWhatsUpView

    // ========== Emoji Panel Layout ==========
    private lateinit var emojiPanelFl: FrameLayout
    /**
     * Mirror of the EditText's content; emoji picks append to it and the whole string is written
     * back, so it must match what the field shows.
     */
    private var inputText: String = ""

    private lateinit var stateCenterTv: AppCompatTextView
    private lateinit var recyclerView: MaxRecycleView
    private lateinit var detailLottieView: LottieAnimationView

    private lateinit var animatorPlaceholder: FrameLayout
    private lateinit var locationView: LinearLayout
    private lateinit var locationInfoView: TextView
    private lateinit var locationIcon: ImageView

    // ========== Shared State ==========
    private var interactionShown: Boolean = false
    /**
     * When true, the tips row, battery and weather are all hidden by updateWeatherAndLocation.
     */
    private var guestRoomEnabled: Boolean = false
    private var lastClickTime: Long = 0L
    /**
     * Must be set before its first read, or Delegates.notNull throws IllegalStateException.
     */
    private var hideMode: Boolean by Delegates.notNull()

    companion object


    /**
     * The user's own entry while the app is in the background hides the header and location row
     * and returns early. Otherwise it fills the tips row, the battery block and then the weather
     * block. The header's final visibility is decided only after the weather fetch finishes.
     */
    fun updateWeatherAndLocation(data: IdeaDetailDataBean) {
        if (data.isSelf && ForegroundHelper.isForeground(context).not()) {
            topDetail.visibility = View.GONE
            locationView.visibility = View.GONE
            onEmptyHook()

            //还是要加载是否rigidity问题
            if (!data.isSelf) {
                val isOpenBasic: Boolean = data.virtualState?.contains(getString(R.string.rigidity))
                    ?: false
                if (isOpenBasic) {
                    noStateTv.makeVisible()
                    val owner = (noStateTv.parent as ConstraintLayout)
                    with(ConstraintSetHelper()) {
                        clone(owner)
                        connect(noStateTv.getId(), 3, R.id.gl_idea_detail_lin1, 3)
                        applyTo(owner)
                    }
                }
            }
            return
        }

        // Tips need guest room off, state authorization and non-null passive info.
        if (guestRoomEnabled.not() && data.stateAuthorization && data.passiveInfo != null) {
            val info = data.passiveInfo
            // With both texts present they are joined as "passive · speed", e.g. "A" and "B" give
            // "A · B". With one present it is used alone, and with neither the result is empty and
            // the row is left as it was.
            val tipsText = if (TextUtils.isEmpty(info?.passiveText) || TextUtils.isEmpty(info?.speedText)) {
                if (!TextUtils.isEmpty(info?.passiveText)) {
                    info?.passiveText
                } else {
                    if (!TextUtils.isEmpty(info?.speedText)) {
                        info?.speedText
                    } else {
                        ""
                    }
                }
            } else {
                "${info?.passiveText}"+" · ${info?.speedText}"
            }
            if (!TextUtils.isEmpty(tipsText)) {
                this.locationInfoView.setText(tipsText)
                // The location row is made visible so the tips text is shown.
                this.locationView.setVisibility(View.VISIBLE)

                if (data.isSelf.not()) {
                    //不是自己的
                    if (data.stateId == 0) {
                        //没有展示状态mode
                        noStateTv.makeVisible()
                    }
                }
            }
        } else {
            // No tips to show; another user's entry with stateId 0 gets the "no state" label,
            // re-anchored to gl_idea_detail_lin1 through a constraint set cloned from its parent.
            // That parent must be a ConstraintLayout or the cast throws ClassCastException.
            locationView.visibility = View.GONE
            if (data.isSelf.not()) {
                //不是自己的
                if (data.stateId == 0) {
                    //没有展示状态mode
                    noStateTv.makeVisible()
                    val owner = (noStateTv.parent as ConstraintLayout)
                    with(ConstraintSetHelper()) {
                        clone(owner)
                        connect(noStateTv.getId(), 3, R.id.gl_idea_detail_lin1, 3)
                        applyTo(owner)
                    }
                }
            }
        }


        // Only the self branch refreshes battery and charging from the device, writing them into
        // data (incharge 1 or 0). Another user's stored battery counts only when above 0, with
        // null treated as 0. The visible branches do not re-show views hidden on an earlier call.
        var isBattery: Boolean = false //加载图标的开关 true代表显示图标，false代表不显示图标
        //如果是自己正常显示
        if (guestRoomEnabled.not() && data.stateAuthorization && data.isSelf) {
            isBattery = true
            data.battery = SystemDeviceInfoUtils.getBatteryLevel(context)
            data.incharge = if (SystemDeviceInfoUtils.isCharging(context)) 1 else 0
        } else if (guestRoomEnabled.not() && data.stateAuthorization
            && (data.battery ?: 0) > 0
        ) {
            isBattery = true
        } else {
            //需要控制无电量信息和天气信息的样式
            titlebarCutLineView.visibility = View.GONE
            titlebarBatterIconView.visibility = View.GONE
            titlebarBatterInfoView.visibility = View.GONE
        }

        var isWeather = false //加载天气的开关 true代表显示天气，false代表不显示天气
        // Runs asynchronously, so the header visibility below is applied after fetchFriendProfile
        // returns. isBattery is already fixed by then, while isWeather is only set inside this
        // block.
        viewModel.viewModelScope.launch {
            val feed = viewModel.fetchFriendProfile(userId)
            val model = feed?.my
            if (guestRoomEnabled.not() && data.stateAuthorization && model != null &&
                !TextUtils.isEmpty(model.temperature) && model.weatherType != null) {
                isWeather = true
                // getWeatherIconRes maps the profile's weatherType to the icon drawable.
                val resId: Int = getWeatherIconRes(model.weatherType)
                titlebarWeatherIconView.setImageResource(resId)
                titlebarWeatherInfoView.text = "${model.temperature}°"
            } else {
                titlebarWeatherIconView.setVisibility(View.GONE)
                titlebarWeatherInfoView.visibility = View.GONE
                titlebarCutLineView.visibility = View.GONE
            }

            // The header stays if either battery or weather is shown; otherwise it is hidden and
            // refreshView is called so the layout adjusts.
            if (isBattery || isWeather) {
                topDetail.visibility = View.VISIBLE
            } else {
                topDetail.visibility = View.GONE
                refreshView()
            }
        }
    }

    /**
     * interactionShown is set even when show is false. The scroll runs 100 ms later on the main
     * thread; smooth picks an animated or immediate scroll to position.
     */
    fun showGuestInteraction(show: Boolean, position: Int, smooth: Boolean) {
        interactionShown = true
        if (show) {
            // Wait briefly so the list has been laid out before moving to the item
            MainThreadHandler.instance.handler.postDelayed({
                if (smooth) {
                    recyclerView.smoothScrollToPosition(position)
                } else {
                    recyclerView.scrollToPosition(position)
                }
            }, 100L)
        }
    }

    /**
     * The own entry opens the state settings screen for the logged-in user id with source
     * "PageStatusDetailHost" and records the tracking event. For others, addStatusEvent is set to
     * true for whoever observes the view model.
     */
    fun onAddStatusClick() {
        if (data.isSelf) {
            UnityStateSettingActivity.start(context, UserInfoServiceManager.getUserId(), "PageStatusDetailHost")
            IdeaDetailStateManager.instance.trackEvent("add_status_card")
        } else {
            viewModel.addStatusEvent.value = true
        }
    }

    fun hideKeyboard(editText: EditText?) {
        // editText must be non-null: a null value makes the whole expression null and the cast to
        // non-null InputMethodManager throws.
        val imm = editText?.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(editText?.windowToken, 0)
        editText?.clearFocus()
    }

    fun triggerEmojiToggle() {
        // Runs whatever click listener collectIv has; does nothing while collectIv is null.
        collectIv?.performClick()
    }

    fun hideRecyclerView() {
        recyclerView.visibility = View.GONE
    }

    /**
     * [EmojiBottom.EmojiListener]
     */
    override fun sendInputText() {
        //送下emoji
        sendEmojiCards()
        // Emoji cards are sent first, so they go out even when the text field is empty and this
        // returns early. In that case inputText and the emoji list are kept.
        if (TextUtils.isEmpty(inputEditText?.text.toString())) return
        // The EditText itself, not its string, is passed to the view model.
        viewModel.commentInput.value = inputEditText
        inputText = ""
        clearEmojiList()
    }

    fun showEmojiPanel() {
        // Removing first keeps mEmojiBottom from being added while it still has a parent, which
        // addView rejects.
        removeEmojiBottom()
        emojiPanelFl.addView(mEmojiBottom)
        mEmojiBottom.setEmojiListener(this@IdeaDetailView)
    }

    /**
     * [EmojiBottom.EmojiListener]
     */
    override fun onEmojiSelected(emoji: String) {
        // Each pick also records a JSON form of the emoji, kept until sendInputText clears the
        // list.
        emojiJsonList.add(EmojiBottomBean.toJson(emoji))

        inputText += emoji
        // The field is rewritten from inputText and the cursor placed at its end, so emojis always
        // append. For example, "hi" plus a two-char emoji puts the cursor at 4.
        inputEditText?.setText(inputText)
        inputEditText?.setSelection(inputText.length)
    }

    fun toggleEmojiPanel(collectIv: ImageView, sendEmoji: Boolean) {
        // Hiding swaps to the closed icon and, when sendEmoji is set, schedules a scroll to the
        // end. Showing swaps icons, attaches the emoji bottom and hides the keyboard so the panel
        // and keyboard are not both up.
        if (emojiPanelFl.visibility == View.VISIBLE) {
            collectIv.setImageResource(R.drawable.detail_input_right_icon)
            emojiPanelFl.makeGone()
            if (sendEmoji) {
                scheduleScrollToEnd()
            }
        } else {
            collectIv.setImageResource(R.drawable.detail_input_right_icon2)
            emojiPanelFl.makeVisible()
            showEmojiPanel()
            hideKeyboard(inputEditText)
        }
    }

    /**
     * [EmojiBottom.EmojiListener]
     */
    override fun onBackspace() {
        val editable: Editable? = inputEditText?.text
        // Throws if inputEditText is null; a cursor at 0 or a selectionStart of -1 deletes
        // nothing.
        val editPos = inputEditText!!.selectionStart
        //选中删除
        if (editPos > 0) {
            // Two chars are deleted only when the two chars before the cursor form a surrogate
            // pair, so a single char or a whole emoji is removed.
            if (editable != null && editPos > 1 && EmojiUtils.containsEmoji(editable.toString()) &&
                Character.isSurrogatePair(editable[editPos - 2], editable[editPos - 1])) {
                // A trailing surrogate pair is removed whole. For example, "a" plus a two-char
                // emoji with the cursor at 3 deletes chars 1 to 3 and leaves "a".
                editable?.delete(editPos - 2, editPos)
            } else {
                editable?.delete(editPos - 1, editPos)
            }
        }
        // Resyncs the mirror with the field after the deletion.
        inputText = editable.toString()
    }

}
