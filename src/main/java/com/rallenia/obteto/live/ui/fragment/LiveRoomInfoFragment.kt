/*
 * Shows a bottom-sheet popup where the room owner edits the live room's name and sees the selected
 * game's settings. initView reads a string argument, turns it into bytes and parses it as
 * RoomIntoInfo, then fills the name field and wires up the input filters, keyboard watcher, game
 * selector and confirm button. The confirm button sends an update request through the
 * activity-scoped LiveViewModel, and each response hides the keyboard. The keyboard state stored
 * in isShowKeyBoard drives canDismiss and the icons. An EventBus event closes the popup through
 * the callback the popup host registers. EventBus is registered in initView and unregistered in
 * onDestroy.
 */
package com.rallenia.obteto.live.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.obteto.base.proto.PartyRoomGameExtOuterClass
import com.obteto.liveroom.proto.api.party.ApiRoomInfoUpdate
import com.obteto.liveroom.proto.common.RoomIntoInfoOuterClass.RoomIntoInfo
import com.md.im.MDLog
import com.rallenia.obteto.common.utils.BoundsSafeSpannableStringBuilder
import com.rallenia.obteto.common.utils.hideKeyboard
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.common.utils.parseToBytes
import com.rallenia.obteto.common.utils.runOnUiThread
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.extend.getDpToPx
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.live.R
import com.rallenia.obteto.live.databinding.FragmentRoomInfoBinding
import com.rallenia.obteto.live.databinding.ItemRoomInfoBonshowBinding
import com.rallenia.obteto.live.ui.viewmodel.LiveViewModel
import com.rallenia.obteto.live.ui.widget.OnGameSelectedListener
import com.rallenia.obteto.live.ui.widget.Style
import com.rallenia.obteto.live.util.LiveTrackHelper
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.floating.KeyboardListener
import com.rallenia.obteto.local.spaceprop.utils.BottomSheetPopupManager
import com.rallenia.obteto.local.spaceprop.utils.DismissiblePopup
import com.rallenia.obteto.local.spaceprop.utils.ScrollableContainer
import com.rallenia.obteto.local.storyConsume.fragment.BaseBindFragment
import com.rallenia.obteto.utils.KeyboardStatusWatcher
import com.rallenia.obteto.utils.TextFilterUtil
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LiveRoomInfoFragment : BaseBindFragment<FragmentRoomInfoBinding>(), KeyboardListener,
    DismissiblePopup, ScrollableContainer {

    companion object {
        const val TAG = "LiveRoomInfoFragment"

        fun newInstance(bundle: Bundle): LiveRoomInfoFragment {
            val fragment = LiveRoomInfoFragment()
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Posts to the UI thread and opens the popup at 72% of the screen height, so a 2400px-tall
         * display gives a 1728px sheet.
         */
        fun showDialog(bundle: Bundle, activity: FragmentActivity, fragmentManager: FragmentManager, containerView: ViewGroup) {
            runOnUiThread {
                val popupHeight = (MainApp.instance.resources.displayMetrics.heightPixels * 0.72F).toInt()

                val popupInstance = BottomSheetPopupManager(
                    activity,
                    fragmentManager,
                    containerView,
                    newInstance(bundle)
                )
                popupInstance.show(popupHeight)
            }
        }
    }

    private var keyboardStatusWatcher: KeyboardStatusWatcher? = null // 键盘监听
    private var isOwner = false
    /**
     * Set by the keyboard watcher; canDismiss returns its negation, so the popup refuses dismissal
     * while the keyboard is up.
     */
    private var isShowKeyBoard = false
    private val viewModel: LiveViewModel by activityViewModels()

    /**
     * Passed to the length filter and shown as the denominator of the counter, as in "12/30".
     */
    private val maxLength = 30
    private var roomIntoInfo: RoomIntoInfo? = null

    /**
     * Stored by setDismissCallback and invoked only from dismiss.
     */
    private var dismissCallback: (() -> Unit)? = null

    override fun canDismiss(): Boolean {
        return !isShowKeyBoard
    }

    override fun getScrollableView(): View? {
        return viewBind.svContent
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
    }

    override fun initListener() {
        super.initListener()
    }

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // With no arguments, roomIntoInfo stays null, isOwner stays false and the name field is
        // left untouched.
        arguments?.let { _arguments ->
            roomIntoInfo =
                _arguments.getString("intoResponse")?.parseToBytes()?.let { byteArray ->
                    RoomIntoInfo.parseFrom(byteArray)
                }
            // When the owner flag is missing, it defaults to false, which disables the name field
            // and makes updateInputIcon do nothing.
            isOwner = _arguments.getBoolean("isOwner", false)
            viewBind.etRoomName.text =
                BoundsSafeSpannableStringBuilder(roomIntoInfo?.roomInfo?.name ?: "")
            viewBind.etRoomName.isEnabled = isOwner
        }
        viewBind.tvNameLength.text =
            "${TextFilterUtil.getTextLength(viewBind.etRoomName.text.toString())}/${maxLength}"
        // The filters run in order, so the language length cap applies first and newline stripping
        // second.
        viewBind.etRoomName.filters = arrayOf(
            TextFilterUtil.getMaxLanguageFilter(
                maxLength, getString(R.string.global_toast_content_general_characterexceed)
            ), InputFilter { source, _, _, _, _, _ ->
                val stringBuffer = StringBuilder()
                for (i in 0 until source.length) {
                    val c = source[i]
                    if (c == '\n')
                        continue
                    stringBuffer.append(c)
                }
                // Returning null keeps the typed text unchanged; otherwise the text without
                // newlines replaces it, so pasting "ab\ncd" inserts "abcd".
                if (stringBuffer.length == source.length)
                    null
                else
                    stringBuffer
            })

        // While the keyboard is shown, the content gets bottom padding equal to the keyboard
        // height so it sits above the keyboard, and the padding is reset to 0 when it hides.
        keyboardStatusWatcher =
            KeyboardStatusWatcher(requireActivity(), requireActivity()) { isShow, keyBoardHeight ->
                MDLog.d(TAG, "keyboardStatusWatcher show: $isShow, height: $keyBoardHeight")
                isShowKeyBoard = isShow
                if (isShow) {
                    viewBind.llContent.setPadding(0, 0, 0, keyBoardHeight)
                    viewBind.etRoomName.requestFocus()
                    updateInputIcon(true)
                } else {
                    viewBind.llContent.setPadding(0, 0, 0, 0)
                    updateInputIcon(false)
                }
                // The scroll is posted so it runs after the padding change has been laid out; this
                // keeps the field at the bottom in view.
                viewBind.llContent.post {
                    viewBind.svContent.fullScroll(View.FOCUS_DOWN)
                }
            }

        viewBind.tvTitle.setOnSafeClickListener {
            MDLog.d(TAG, "tvTitle setOnSafeClickListener")
        }

        viewBind.etRoomName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewBind.tvNameLength.text =
                    "${TextFilterUtil.getTextLength((s ?: "").toString())}/${maxLength}"
            }

            // Editing is treated as keyboard-visible, so the confirm icon appears as soon as the
            // text is non-empty and disappears when it is cleared.
            override fun afterTextChanged(s: Editable?) {
                updateInputIcon(true)
            }

        })
        // Starts in the not-editing state, so an owner sees the edit icon.
        updateInputIcon(false)
        // Each selection clears the game settings area, and only game id 100201 adds the BonShow
        // view; any other id leaves the area empty.
        viewBind.gameTypesView.init(this, this, object : OnGameSelectedListener {
            override fun onGameSelected(gameId: String) {
                viewBind.llGameConfigContent.removeAllViews()
                if (gameId.toInt() == 100201) {
                    addBonShowView()
                }
            }
        })
        // Room id, type and business type come from the parsed arguments, with "" or 0 when they
        // are absent. The title is the current field text, and showId is the latest value replayed
        // by intoResponseFlow.
        viewBind.ivInputStatus.setOnSafeClickListener {
            LiveTrackHelper.clickRoomIntoConfirm(viewBind.etRoomName.text.toString())
            viewModel.requestRoomInfoUpdate(
                ApiRoomInfoUpdate.Request.newBuilder()
                    .setRoomId(roomIntoInfo?.roomInfo?.roomId ?: "")
                    .setRoomType(roomIntoInfo?.roomInfo?.roomType ?: 0)
                    .setRoomBizType(roomIntoInfo?.roomInfo?.roomBizType ?: 0)
                    .setTitle(viewBind.etRoomName.text.toString()).setShowId(
                        viewModel.intoResponseFlow.replayCache.lastOrNull()?.roomInfo?.showId
                            ?: ""
                    ).build()
            )
        }

        // When the view model has no response flow, nothing is collected. Otherwise every emitted
        // update response hides the keyboard while the fragment's lifecycle scope is active.
        viewModel.roomInfoUpdateResponse?.let { flow ->
            val sharedFlow = flow.asSharedFlow()
            lifecycleScope.launch {
                sharedFlow.collectLatest {
                    hideKeyboard()
                }
            }
        }
        viewBind.gameTypesView.style = Style.LIGHT

        // The check prevents a second registration if initView runs again for the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Parses the room remark as PartyRoomGameExt and then its gameExt as BonShowGameExt. If either
     * parse throws, it logs the error and returns without adding any view.
     */
    private fun addBonShowView() {
        val bonShowView = ItemRoomInfoBonshowBinding.inflate(
            layoutInflater, viewBind.llGameConfigContent, false
        )
        val bonshowExt = try {
            val partyRoomGameExt =
                PartyRoomGameExtOuterClass.PartyRoomGameExt.parseFrom(roomIntoInfo?.roomInfo?.remark)
            PartyRoomGameExtOuterClass.BonShowGameExt.parseFrom(
                partyRoomGameExt.gameExt
            )
        } catch (e: Exception) {
            MDLog.d(TAG, "addBonShowView parse failed: ${e.message}")
            return
        }
        // Adds three 16dp icons, and icon i is enabled when levelOffen is at least i+1, so a
        // levelOffen of 2 enables the first two.
        for (i in 0..2) {
            bonShowView.llRoomInfoBonshow.addView(ImageView(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    16.getDpToPx(), 16.getDpToPx()
                )
                setImageResource(R.drawable.topic_item_bg_dark)
                isEnabled = bonshowExt.levelOffen >= i + 1
            })
        }
        // Picks the first map key whose bits overlap topicTemplateType, then falls back to the
        // first key and then to key 0. For example, keys [1, 2, 4] with a type of 6 pick key 2,
        // and that key's value is resolved with getStrRes.
        val templateTypes = bonshowExt.topicTemplateNameKeyMap.keys.toList()
        val templateName =
            bonshowExt.topicTemplateNameKeyMap[templateTypes.firstOrNull { (it and bonshowExt.topicTemplateType) > 0 } ?: templateTypes.firstOrNull()
                ?: 0]?.getStrRes()

        // When topicTemplateType itself is not a key in the map, the text uses the "other" format
        // string; otherwise the resolved template name is shown as is.
        if (bonshowExt.topicTemplateNameKeyMap[bonshowExt.topicTemplateType] == null) {
            bonShowView.tvRoomInfoBonshow.text =
                String.format(getString(R.string.bonshow_beforegame_editquestion_tag_other), templateName?.getStrRes())
        } else {
            bonShowView.tvRoomInfoBonshow.text = templateName
        }


        viewBind.llGameConfigContent.addView(bonShowView.root)
    }

    /**
     * Non-owners see no icon change. An owner typing sees the confirm icon only when the text is
     * non-empty, and an owner not typing sees only the edit icon.
     */
    private fun updateInputIcon(isShowKeyBoard: Boolean) {
        if (isOwner) {
            if (isShowKeyBoard) {
                viewBind.ivInputStatusEdit.makeGone()
                if (TextUtils.isEmpty(viewBind.etRoomName.text)) {
                    viewBind.ivInputStatus.makeGone()
                } else {
                    viewBind.ivInputStatus.makeVisible()
                }
            } else {
                viewBind.ivInputStatus.makeGone()
                viewBind.ivInputStatusEdit.makeVisible()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the keyboard watcher and EventBus so neither keeps calling into the
        // destroyed fragment.
        keyboardStatusWatcher?.unRegister()
        EventBus.getDefault().unregister(this)
    }

    /**
     * The margin reset is delayed by 50ms, so it lands after the keyboard transition starts.
     */
    override fun onKeyBoardHide() {
        viewBind.etRoomName.apply {
            val layoutParams = this.layoutParams as ConstraintLayout.LayoutParams
            this.postDelayed({
                layoutParams.bottomMargin = 0
                this.layoutParams = layoutParams
            }, 50)
        }
    }

    override fun onKeyBoardShow(keyBoardHeight: Int, totalBottom: Int) {
        viewBind.etRoomName.apply {
            val layoutParams = this.layoutParams as ConstraintLayout.LayoutParams
            this.postDelayed({
                // The margin is the keyboard height plus 30dp, so an 800px keyboard at density 3
                // gives an 890px margin.
                layoutParams.bottomMargin = keyBoardHeight + 30.getDpToPx()
                this.layoutParams = layoutParams
            }, 50)
        }

    }

    override fun setDismissCallback(callback: () -> Unit) {
        dismissCallback = callback
    }

    /**
     * Called by the popup host when it closes; it only hides the keyboard and leaves the callback
     * untouched.
     */
    override fun onDismiss() {
        hideKeyboard()
    }

    /**
     * Notifies the host through the stored callback first, then hides the keyboard; nothing
     * happens to the popup if no callback was set.
     */
    private fun dismiss() {
        dismissCallback?.invoke()
        hideKeyboard()
    }

    /**
     * Delivered on the main thread. Only the "VoiceRoomCloseDialog" event closes the popup, and
     * events with any other name are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun baseEvent(event: XBaseEvent) {
        when (event.name) {
            "VoiceRoomCloseDialog" -> {
                dismiss()
            }
        }
    }

}
