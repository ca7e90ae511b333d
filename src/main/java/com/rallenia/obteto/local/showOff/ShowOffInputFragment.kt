/*
 * Shows a text input overlay controlled by string actions: "showInput" fills and configures the
 * input container from JSON params, and "hideInput" removes the fragment. While the user types,
 * each change sends the cursor X, the container's on-screen Y and the trimmed text through
 * UnityRequest. Sending, the back button and the keyboard closing each send a close message with
 * the business id, the text, its length and a language tag. A global layout listener is attached
 * while the fragment is started and visible, and this fragment is passed to it twice. On keyboard
 * show or hide, the fragment animates the container's bottom margin to the keyboard height, or
 * resets the margin and removes itself.
 */
package com.rallenia.obteto.local.showOff

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnPreDraw
import androidx.core.view.updateLayoutParams
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.AppLanguageUtil
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.databinding.FragmentShowOffInputBinding
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.floating.BaseActionFragment
import com.rallenia.obteto.local.floating.GlobalLayoutListener
import com.rallenia.obteto.local.floating.KeyboardListener
import com.rallenia.obteto.local.floating.WindowApply
import com.rallenia.obteto.local.model.UserInfo
import com.rallenia.obteto.local.showOff.view.OnInputChangeListener
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.utils.TextFilterUtil
import com.rallenia.obteto.xarc.xrouter.ResultResolver
import org.json.JSONObject
import utils.UserInfoServiceManager
import zap.unity.UnityRequest

class ShowOffInputFragment : BaseActionFragment<FragmentShowOffInputBinding>(), KeyboardListener, WindowApply,
    UserInfoServiceManager.IUserInfoListener {

    /**
     * Lazy, so that the add and remove calls in onStart, onStop and onHiddenChanged all use the
     * same listener instance; removing a different instance would leave the first one attached.
     */
    private val onGlobalLayoutChange by lazy {
        GlobalLayoutListener(this, this)
    }

    private fun init() {
    }

    /**
     * Stays empty until "showInput" sets it, and is sent as "id" in every later cursor and close
     * message.
     */
    private var businessId = ""
    /**
     * When this is 0, which is its value until "showInput" gives another, the send handler skips
     * the emoji-only check.
     */
    private var minLength:Int = 0

    /**
     * Waits for the container's next pre-draw, then posts a further 100 ms delay before showing
     * its edit text.
     */
    private fun showInputEditText() {
        viewBind.flSendOrExtension.doOnPreDraw {
            viewBind.flSendOrExtension.postDelayed({
                viewBind.flSendOrExtension.showInputEditText()
            }, 100)
        }
    }

    /**
     * The character class covers the UTF-16 surrogate ranges, so the check is true only when every
     * code unit is a surrogate. For example, "😀" gives true and "a😀" gives false. An empty string
     * gives false, because "+" needs at least one match.
     */
    private fun isEmojiOnly(input: String): Boolean {
// 允许的emoji正则表达式，涵盖常见范围
        val emojiPattern = "[\\uD83C-\\uDBFF\\uDC00-\\uDFFF]+".toRegex()

// 检查是否所有字符都在emoji范围内
        return emojiPattern.matches(input)
    }

    override fun onPreChange(userInfo: UserInfo) {

    }

    override fun onChange(userInfo: UserInfo) {
    }

    override fun onAction(action: String, params: JSONObject, resolver: ResultResolver) {
        // Every branch resolves with "success", unknown actions included.
        when (action) {
            "showInput" -> {
                businessId = params.optString("businessId")
                val textValue = params.optString("textValue")
                viewBind.flSendOrExtension.setEditText(textValue)
                // A missing "isSecondaryEdit" is passed as false.
                viewBind.flSendOrExtension.setCustomLengthFilter(params.optBoolean("isSecondaryEdit",false))
                if (params.optBoolean("showBackButton", false)) {
                    viewBind.btnBack.visibility = View.VISIBLE
                } else {
                    viewBind.btnBack.visibility = View.GONE
                }
                showInputEditText()
                viewBind.flSendOrExtension.setBusinessId(businessId)
                // Stored here for the send check and also passed to the container, with the same
                // default of 0.
                minLength = params.optInt("minLength", 0)
                viewBind.flSendOrExtension.setMinLengthValue(params.optInt("minLength", 0))
                resolver.success("success")
            }

            "hideInput" -> {
                removeSelf()
                resolver.success("success")
            }

            else -> {
                resolver.success("success")
            }
        }
    }

    /**
     * Returning true marks the back event as handled after the close path has run.
     */
    override fun onBackEvent(): Boolean {
        onBtnClose()
        return true
    }

    private fun back(close: Boolean = false) {
        hideInputEditText()
    }

    private fun onBtnClose() {
        hideInputEditText()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    /**
     * Sends the trimmed text and the current language tag to Unity, then hides the container's
     * edit text and removes this fragment. The response callback ignores every argument.
     */
    private fun hideInputEditText() {
        UnityRequest.api().showOffKeyBoardTextSync(
            JSONObject()
                .put("text", viewBind.flSendOrExtension.getEditText().trim())
                .put("textLanguage", AppLanguageUtil.getCurShowOffLangServerTag(MainApp.instance,UserInfoServiceManager.userId))
        ){ _, _, _ , _ ->

        }
        viewBind.flSendOrExtension.hideInputEditText()
        removeSelf()
    }

    private fun drawRedDot(cursorPositionX: Float, cursorPositionY: Float) {
        viewBind.cursorDot.apply {
            x = cursorPositionX
            y = cursorPositionY
            requestLayout()
        }
    }

    /**
     * Returns null while the fragment has no activity.
     */
    override fun applyWindow(): Window? {
        return activity?.window
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Runs the close path first, then sends a close message with isCancel true.
        viewBind.btnBack.setOnClickListener {
            onBtnClose()
            UnityRequest.api().keyBoardCloseSync(
                JSONObject()
                    .put("isCancel", true)
                    .put("id", businessId)
                    .put("inputText", viewBind.flSendOrExtension.getEditText().trim())
                    .put(
                        "textCount",  TextFilterUtil.getTextLength(viewBind.flSendOrExtension.getEditText().trim())
                    )
                    .put("textLanguage", AppLanguageUtil.getCurShowOffLangServerTag(MainApp.instance,UserInfoServiceManager.userId))
            ){ _, _, _ , _ ->

            }
        }
        // With a minimum length set, input made only of emoji shows a toast and sends nothing.
        // Otherwise a close message with isCancel false is sent. This handler does not remove the
        // fragment itself.
        viewBind.flSendOrExtension.setOnSendClickListener { _ ->
            if (minLength > 0 && isEmojiOnly(viewBind.flSendOrExtension.getEditText())) {
                ToastUtils.show(getString(R.string.map_showoff_toast_notext))
                return@setOnSendClickListener
            }
            UnityRequest.api().keyBoardCloseSync(
                JSONObject()
                    .put("isCancel", false)
                    .put("id", businessId)
                    .put("inputText", viewBind.flSendOrExtension.getEditText().trim())
                    .put(
                        "textCount", TextFilterUtil.getTextLength(viewBind.flSendOrExtension.getEditText().trim())
                    )
                    .put("textLanguage", AppLanguageUtil.getCurShowOffLangServerTag(MainApp.instance,UserInfoServiceManager.userId))
            ){ _, _, _ , _ ->

            }
        }

        viewBind.flSendOrExtension.setOnInputChangeListener(object : OnInputChangeListener {
            override fun onInputChanged(
                cursorPositionX: Float,
                cursorPositionY: Float,
                newText: String
            ) {
                // Only the container's screen Y is used. The cursor Y reported by the callback is
                // logged neither here nor in the message.
                val screenLocation = intArrayOf(0, 0)
                viewBind.flSendOrExtension.getLocationOnScreen(screenLocation)
                val globalY = screenLocation[1]
                LogUtils.d(
                    "ShowOffInputFragment",
                    "onInputChanged: $cursorPositionX, $globalY, $newText"
                )
                // changeTextCount is the UTF-16 length of the trimmed text, not the TextFilterUtil
                // count used in the close messages.
                UnityRequest.api().keyboardCursorSync(
                    JSONObject()
                        .put("id", businessId)
                        .put("changeText", newText.trim())
                        .put("changeTextCount", newText.trim().length)
                        .put("cursorPositionX", cursorPositionX)
                        .put("cursorPositionY", globalY)
                ){ _, _, _ , _ ->

                }
            }

        })
    }

    private fun removeSelf() {
        // Does nothing when the fragment is not added, so repeated close paths do not start
        // another transaction.
        if (!isAdded) return
        activity?.supportFragmentManager?.beginTransaction()?.run {
            remove(this@ShowOffInputFragment)
            commit()
        }
    }

    /**
     * Detaches the layout listener while hidden and reattaches it when shown again, matching the
     * onStart and onStop pairing.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            viewBind.root.viewTreeObserver.removeOnGlobalLayoutListener(
                onGlobalLayoutChange
            )
        } else {
            viewBind.root.viewTreeObserver.addOnGlobalLayoutListener(
                onGlobalLayoutChange
            )
        }
    }

    private fun voiceCloudAnimationLayoutParams(start: Int, end: Int) {
    }

    /**
     * Animates the container's bottom margin up to the keyboard height; the bottom argument is not
     * used.
     */
    override fun onKeyBoardShow(keyBoardHeight: Int, bottom: Int) {
        animateBottomMargin(viewBind.flSendOrExtension, keyBoardHeight)
    }

    override fun onKeyBoardHide() {
        // A keyboard closing is reported as a cancel, carrying whatever text is in the field.
        UnityRequest.api().keyBoardCloseSync(
            JSONObject()
                .put("isCancel", true)
                .put("id", businessId)
                .put("inputText", viewBind.flSendOrExtension.getEditText().trim())
                .put(
                    "textCount",  TextFilterUtil.getTextLength(viewBind.flSendOrExtension.getEditText().trim())
                )
                .put("textLanguage", AppLanguageUtil.getCurShowOffLangServerTag(MainApp.instance,UserInfoServiceManager.userId))
        ){ _, _, _ , _ ->

        }
        // Resets the margin directly without animation, so the container drops straight back to
        // the bottom.
        viewBind.flSendOrExtension.updateLayoutParams<ConstraintLayout.LayoutParams> {
            bottomMargin = 0
        }
        removeSelf()
    }

    companion object {

        const val PAGE_NAME = "ShowOffSpace"
        const val UNITY_SCENE_NAME = "ShowOffScene"

        /**
         * Creates the fragment and attaches the given bundle, which may be null, as its arguments.
         */
        fun newInstance(bundle: Bundle?) = ShowOffInputFragment().apply { arguments = bundle }
    }

    /**
     * Animates from the current bottom margin to endMargin. For example, 0 to 800 moves the margin
     * through the values between them over 150 ms. The same params object is changed on each
     * frame, so requestLayout is needed for each new value to take effect.
     */
    private fun animateBottomMargin(targetView: View, endMargin: Int) {
        val params = targetView.layoutParams as ConstraintLayout.LayoutParams
        val startMargin = params.bottomMargin

        // 创建动画
        val anim = ValueAnimator.ofInt(startMargin, endMargin)
        anim.addUpdateListener { animation ->
            params.bottomMargin = animation.animatedValue as Int
            targetView.requestLayout()  // 更新布局
        }
        anim.duration = 150 // 动画时长
        anim.start()
    }

    override fun onStart() {
        super.onStart()
        // Paired with the removal in onStop, so keyboard callbacks arrive only while the fragment
        // is started.
        viewBind.root.viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutChange)
    }

    override fun onStop() {
        super.onStop()
        viewBind.root.viewTreeObserver.removeOnGlobalLayoutListener(
            onGlobalLayoutChange
        )
    }

}
