/*
 * Builds the live-room creation screen: the user types a room name and picks a game in the
 * embedded game config view, then the create button asks LiveCreateViewModel to create the room.
 * The create result comes back through createResponseFlow and is stored in response. The first
 * time for each game, a description pop-up is shown, and an ImageDialogDismissEvent later resumes
 * the flow. Otherwise the flow goes straight to the mic permission check, which opens LiveActivity
 * and finishes the host activity. Keyboard height changes move the scroll content and swap the
 * input icon, and back presses ask for confirmation when input would be lost.
 */
package com.rallenia.obteto.live.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.obteto.liveroom.proto.api.party.ApiRoomBaseConfig
import com.obteto.liveroom.proto.api.party.ApiRoomBaseCreate
import com.md.im.MDLog
import com.rallenia.obteto.common.ui.widget.dialog.system.SystemDialog
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogNegativeListener
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogPositiveListener
import com.rallenia.obteto.common.utils.BoundsSafeSpannableStringBuilder
import com.rallenia.obteto.common.utils.KeyboardHeightProvider
import com.rallenia.obteto.common.utils.MMKVHelper
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.event.ImageDialogDismissEvent
import com.rallenia.obteto.extend.getDpToPx
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.live.databinding.FragmentLiveCreateBinding
import com.rallenia.obteto.live.ui.LiveActivity
import com.rallenia.obteto.live.ui.viewmodel.LiveCreateViewModel
import com.rallenia.obteto.live.util.LiveTrackHelper
import com.rallenia.obteto.local.helper.ProtocolUrlHelper
import com.rallenia.obteto.local.storyConsume.fragment.BaseBindFragment
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.utils.HtmlUtils
import com.rallenia.obteto.utils.TextFilterUtil
import com.rallenia.obteto.xarc.xrouter.ResultResolver
import com.rallenia.obteto.yac.core.zap.zap
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import service.live.LiveConfig
import utils.AppStateObservable
import zap.ZapTicket

/**
 * Passed as all three arguments to llGameConfigContent.init, so that view can reach this fragment,
 * including setRoomName from LiveCreateCallBack.
 */
class LiveCreateFragment : BaseBindFragment<FragmentLiveCreateBinding>(), LiveCreateCallBack {
  val TAG = "LiveCreateFragment"

  private lateinit var viewModel: LiveCreateViewModel

  private var game: CommonGame? = null
  /**
   * Shared by the input length filter and the counter text, which starts as "0/30".
   */
  private val maxLength = 30

  /**
   * Set by the create-response collector; checkPermissionThenJumpLive and jumpToLivePage do
   * nothing while it is null.
   */
  private var response: ApiRoomBaseCreate.Response? = null

  /**
   * Last keyboard state given to updateInputIcon; reused when the text changes and when
   * setRoomName restores cursor visibility.
   */
  private var isShowKeyBoard = false

  private val keyboardHeightProvider by lazy { KeyboardHeightProvider(requireActivity()) }

  /**
   * Last name applied by setRoomName, used to tell an auto-filled name from one the user typed.
   */
  private var selectName = ""

  companion object {
    val DESC_POP_SHOW_KEY = "desc_pop_show_key"

    fun newInstance(bundle: Bundle): LiveCreateFragment {
      return LiveCreateFragment().apply {
        arguments = bundle
      }
    }
  }

  @SuppressLint("SetTextI18n")
  override fun initView(savedInstanceState: Bundle?) {
    super.initView(savedInstanceState)

    // EventBus throws when the same subscriber registers twice, so registration is guarded;
    // onDestroy undoes it.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this)
    }
    keyboardHeightProvider.addKeyboardListener(keyboardListener)

    viewModel = ViewModelProvider(this)[LiveCreateViewModel::class.java]

    game = viewBind.llGameConfigContent

    viewBind.llGameConfigContent.init(this, this, this)

    viewBind.ivBack.setOnSafeClickListener {
      requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    zap.ticket("AuthorizationService")
      .withAction("requestAuthorization")

    viewBind.etRoomName.filters = arrayOf(
      TextFilterUtil.getMaxLanguageFilter(
        maxLength, getString(com.rallenia.obteto.live.R.string.global_toast_content_general_characterexceed)
      ),
      // Strips line breaks from the entered text
      InputFilter { source, start, end, dest, dstart, dend ->
        val builder = StringBuilder()
        source.forEach {
          if (it != '\n') {
            builder.append(it)
          }
        }
        // Returning null keeps the inserted text as typed; otherwise the newline-free copy
        // replaces it, so pasting "a\nb" inserts "ab".
        if (builder.length == source.length) {
          null
        } else {
          builder
        }

      })

    viewBind.btnCreate.setOnSafeClickListener {
      // An empty name stops here with a toast, so neither tracking nor createRoom runs.
      if (TextUtils.isEmpty(viewBind.etRoomName.text)) {
        ToastUtils.show(
          getString(com.rallenia.obteto.live.R.string.bonshow_creation_toast_fillinname)
        )
        return@setOnSafeClickListener
      }
      // With no game selected, the tracked game id is "0".
      LiveTrackHelper.clickCreate(
        viewBind.etRoomName.text.toString(),
        (viewBind.llGameConfigContent.selectedGameInfo?.info?.gameId ?: 0).toString()
      )

      viewModel.createRoom(
        "100201",
        viewBind.llGameConfigContent.buildGameRemark(),
        gameConfig = viewBind.llGameConfigContent.gameResourceConfig,
        title = viewBind.etRoomName.text.toString()
      )
    }

    viewBind.tvNameLength.text = "0/$maxLength"
    viewBind.etRoomName.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(chat: CharSequence?, start: Int, count: Int, after: Int) {

      }

      // The counter uses TextFilterUtil.getTextLength rather than the raw character count, so it
      // matches the measure the length filter is built around.
      override fun onTextChanged(chat: CharSequence?, start: Int, before: Int, count: Int) {
        viewBind.tvNameLength.text =
          "${TextFilterUtil.getTextLength((chat ?: "").toString())}/$maxLength"
      }

      override fun afterTextChanged(s: Editable?) {
        updateInputIcon(isShowKeyBoard)
      }

    })

    // Clears the name; afterTextChanged then refreshes the icon for the current keyboard state.
    viewBind.ivInputStatus.setOnSafeClickListener {
      viewBind.etRoomName.setText(null)
    }

    // Shown only while uiStatus is false; retrying re-runs LiveConfig.initConfig.
    viewBind.tvReTry.setOnSafeClickListener {
      LiveConfig.initConfig()
    }
    setClickSpan(viewBind.tvPrivacy)

    LiveConfig.checkLivingStatus()

    requireActivity().onBackPressedDispatcher.addCallback(
      this, object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
          if (onBackEvent()) {
            return
          }

          // Disabling first lets the re-dispatched press reach the next handler instead of coming
          // back to this callback in a loop.
          isEnabled = false
          requireActivity().onBackPressedDispatcher.onBackPressed()
        }
      })
  }

  private val keyboardListener = object : KeyboardHeightProvider.KeyboardListener {
    override fun onHeightChanged(height: Int) {
      MDLog.d(TAG, "onHeightChanged: height = $height")
      val params = viewBind.nsContent.layoutParams as ConstraintLayout.LayoutParams
      viewBind.nsContent.postDelayed({
        // The margin clears the keyboard plus a 30 dp gap, e.g. height 800 gives 800 plus 30 dp in
        // pixels, while 0 resets it; the change is posted 50 ms later.
        params.bottomMargin = if (height > 0) height + 30.getDpToPx() else 0
        viewBind.nsContent.layoutParams = params
      }, 50)

      // Heights above 100 count as the keyboard being open, so small insets do not switch the
      // icon.
      updateInputIcon(height > 100)
    }
  }

  override fun initData(savedInstanceState: Bundle?) {
    super.initData(savedInstanceState)
    lifecycleScope.launch {
      // Each create response overwrites response before the pop-up or permission path reads it.
      viewModel.createResponseFlow.asSharedFlow().collectLatest {
        response = it

        // The game description pop-up is shown only once per game
        val descPopShowKeyByGame = DESC_POP_SHOW_KEY + (viewBind.llGameConfigContent.selectedGameInfo?.info?.gameId ?: "")
        // The key ends with the selected gameId, e.g. gameId 7 gives DESC_POP_SHOW_KEY followed by
        // 7; with no game selected, the bare prefix is used.
        if (MMKVHelper.getValue(descPopShowKeyByGame, false) as Boolean) {
          checkPermissionThenJumpLive()
        } else {
          // The flag is stored right away, so later creates for this game go straight to the
          // permission check.
          viewBind.llGameConfigContent.showGameDescPop()
          MMKVHelper.putValue(descPopShowKeyByGame, true)
        }
      }
    }

    lifecycleScope.launch {
      LiveConfig.configFlow.asSharedFlow().collectLatest {
        onGameConfigResponse(it)
      }
    }

    lifecycleScope.launch {
      viewModel.uiStatus.asSharedFlow().collectLatest {
        // true shows the form and hides the error layout; false does the reverse.
        if (it) {
          viewBind.llError.makeGone()
          viewBind.nsContent.makeVisible()
        } else {
          viewBind.llError.makeVisible()
          viewBind.nsContent.makeGone()
        }
      }
    }

    // Called after the collectors are launched, so its results are observed.
    viewModel.checkConfig()
  }

  override fun initListener() {
    super.initListener()
  }

  private fun onGameConfigResponse(response: ApiRoomBaseConfig.Response) {

  }

  private fun jumpToLivePage() {
    // The activity is used only when it is attached and a create response exists.
    activity?.takeIf { response != null }?.let {
      LiveActivity.openLiveActivityFromStart(it, response!!)
      it.finish()
    }
  }

  private fun checkPermissionThenJumpLive() {
    response?.let {
      LiveConfig.checkMicPermission(object : ResultResolver {
        override fun success(data: Any?) {
          MDLog.d(TAG, "checkPermission: success")
          jumpToLivePage()
        }

        // Failure only logs, so the user stays on this screen.
        override fun fail(code: Int, msg: String?, tips: String?) {
          MDLog.e(TAG, "checkPermission: fail: code = $code, msg = $msg, tips = $tips")
        }
      })
    }
  }

  private fun setClickSpan(view: TextView) {
    val builder =
      BoundsSafeSpannableStringBuilder(HtmlUtils.fromHtml(getStrRes("bonshow_creation_content_communityrules"), 0))
    // Each URLSpan produced by the HTML rules text is replaced in place by a ClickableSpan with
    // the same range and flags.
    var spans = builder.getSpans(0, builder.length, URLSpan::class.java)
    spans.forEach {
      val start = builder.getSpanStart(it)
      val end = builder.getSpanEnd(it)
      val flags = builder.getSpanFlags(it)
      val url = it.url

      val clickSpan =
        object : ClickableSpan() {
          override fun onClick(widget: View) {
            val params = JSONObject()
            // The click ignores the span's own URL and always pushes a "webpage" page with the
            // community-rules protection URL and an empty title.
            params.put("url", ProtocolUrlHelper.getProtectionUrl(ProtocolUrlHelper.BASE_HOST_BONSHOW_RULE))
            params.put("title", "")
            ZapTicket("webpage").withAction("push").withServiceParams(params).ship()
          }

          override fun updateDrawState(ds: TextPaint) {
            // Recolors the link and drops its underline.
            ds.color = Color.parseColor("#727EAE")
            ds.isUnderlineText = false
          }
        }
      builder.setSpan(clickSpan, start, end, flags)
      builder.removeSpan(it)
    }

    view.text = builder
    // Without LinkMovementMethod, the TextView would not deliver taps to the ClickableSpans.
    view.movementMethod = LinkMovementMethod.getInstance()
  }

  override fun onBackEvent(): Boolean {
    // Back passes straight through only when the game view reports nothing to handle and the name
    // is empty; otherwise the exit dialog is shown.
    if (!viewBind.llGameConfigContent.onCreatePageBack() && TextUtils.isEmpty(viewBind.etRoomName.text)) {
      return super.onBackEvent()
    }
    SystemDialog.create(
      (AppStateObservable.getTopActivity() as FragmentActivity).supportFragmentManager
    )
      .setTitle(getStrRes("content_post_exit_popup_title"))
      .setContent(getStrRes("content_post_exit_popup_intro"))
      .setPositive(getStrRes("content_post_exit_popup_confirm"))
      .setRequestCode(-1)
      .setNegative(getStrRes("global_popupbutton_general_center_think"))
      .setListener(object : OnDialogPositiveListener {
        override fun onPositiveButtonClicked(requestCode: Int) {
          // Confirming closes the whole host activity, not just this fragment.
          activity?.finish()
        }

      })
      .setListener(object : OnDialogNegativeListener {
        override fun onNegativeButtonClicked(requestCode: Int) {

        }
      })
      .showCancelView(false)
      .show(AppStateObservable.getTopActivity())
    // Returning true tells the back callback that the press is consumed.
    return true
  }

  /**
   * With the keyboard up, the icon becomes a clear button, hidden while the name is empty; with
   * the keyboard down, it shows the edit icon and the field loses focus.
   */
  private fun updateInputIcon(isShow: Boolean) {
    viewBind.etRoomName.isCursorVisible = isShow
    isShowKeyBoard = isShow
    if (isShow) {
      if (TextUtils.isEmpty(viewBind.etRoomName.text)) {
        viewBind.ivInputStatus.makeGone()
      } else {
        viewBind.ivInputStatus.makeVisible()
        viewBind.ivInputStatus.setImageResource(com.rallenia.obteto.live.R.mipmap.live_create_input_close_icon)
      }
    } else {
      viewBind.ivInputStatus.makeVisible()
      viewBind.ivInputStatus.setImageResource(com.rallenia.obteto.live.R.mipmap.live_create_input_edit_icon)
      viewBind.etRoomName.clearFocus()
    }
  }

  /**
   * Runs on the main thread because it leads to the permission check and opening LiveActivity.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onDescPopDismissEvent(dismissEvent: ImageDialogDismissEvent) {
    checkPermissionThenJumpLive()
  }

  override fun onDestroy() {
    super.onDestroy()
    EventBus.getDefault().unregister(this)
  }

  override fun onPause() {
    super.onPause()
    keyboardHeightProvider.onPause()
  }

  override fun onResume() {
    super.onResume()
    keyboardHeightProvider.onResume()
  }

  override fun setRoomName(roomName: String) {
    // The name is replaced only when the field is empty or still holds the last auto-filled name,
    // so a name the user typed is kept; e.g. with selectName "A" and text "A", a new name "B"
    // replaces it, but with text "My room" nothing changes.
    if (TextUtils.equals(selectName, viewBind.etRoomName.text.toString()) || TextUtils.isEmpty(viewBind.etRoomName.text)) {
      viewBind.etRoomName.setText(BoundsSafeSpannableStringBuilder(roomName))
      // Moves the cursor to the end and restores its visibility, which setText does not keep in
      // line with the keyboard state.
      viewBind.etRoomName.setSelection(viewBind.etRoomName.text.length)
      viewBind.etRoomName.isCursorVisible = isShowKeyBoard
      selectName = roomName
    }
  }
}
