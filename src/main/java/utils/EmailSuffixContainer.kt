/*
 * Shows a one-row horizontal list of common email domain suffixes in a popup just above the soft
 * keyboard while an email field has focus, and tapping one replaces whatever follows the last "@"
 * in that field. A KeyboardStatusListener registered in init drives everything: each callback
 * records the keyboard height and visibility, then shows or dismisses the popup. Showing the popup
 * can also scroll the activity's decor view up so the field clears the popup, and dismissing
 * scrolls it back by the accumulated amount. The host must forward focus changes through
 * editFocusChange and visibility through onHiddenChanged, and call onDestory to unregister the
 * listener.
 */
package utils

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.PopupWindow

import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.example.zhouwei.library.CustomPopWindow
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.DensityUtil
import com.rallenia.obteto.extend.getDpToPx
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.adapter.EmailSuffixAdapter
import com.rallenia.obteto.local.adapter.OnItemClickListener
import com.rallenia.obteto.local.utils.SoundVibratorUtils
import com.rallenia.obteto.local.view.InputEditText

/**
 * Either editText or inputText may be null, and each field operation runs on whichever is
 * non-null; when both are given, inputText's screen position is the one the scroll checks use.
 */
class EmailSuffixContainer(
    val activity: Activity,
    val lifecycleOwner: LifecycleOwner,
    val rootView: View,
    val editText: EditText?,
    val inputText: InputEditText?
) {

    /**
     * The adapter displays this same list and click positions index back into it, so the two must
     * stay in the same order.
     */
    private var emailSuffixList = arrayListOf(
        "@gmail.com",
        "@yahoo.com",
        "@outlook.com",
        "@hotmail.com",
        "@icloud.com"
    )

    //是否ui处于销毁隐藏状态
    private var ishidden = false

    /**
     * Built once in init and reused for every show and dismiss.
     */
    private var popWindow: CustomPopWindow? = null
    /**
     * Last positive keyboard height the listener reported; it stays 0 until the first report,
     * which is what sends showEmailSuffixPop down its delayed path.
     */
    private var keyboardHeight = 0
    /**
     * Set only by editFocusChange and cleared when the host hides; the popup is shown only while
     * this and isKeyboardShowed are both true.
     */
    private var editInputHasFoucus = false
    private var isKeyboardShowed = false

    private var recyclerview: RecyclerView? = null
    private var adapter: EmailSuffixAdapter? = null

    //是否mainView 由于键盘弹出已被上推
    private var isScrolled = false

    //键盘高度变化的偏移量
    private var offset = 0;

    //键盘高度是否改变
    private var isKeyBoardHeightChanged = false
    /**
     * Total distance the decor view has been scrolled up, so transferEditView(false) can undo all
     * of it with one scrollBy.
     */
    private var scrollOffset = 0
    private var keyboardStatusListener: KeyboardStatusListener? = null

    init {
        // Inflated without a parent; the builder below sizes it to full screen width by 49dp, the
        // same 49dp that getScrollOffset adds as clearance.
        var contentView =
            LayoutInflater.from(rootView.context)
                .inflate(R.layout.popupwindow_email_suffix, null)
        popWindow =
            CustomPopWindow.PopupWindowBuilder(rootView.context)
                .f(contentView)
                .g(
                    DensityUtil.getScreenWidth(),
                    DensityUtil.dp2px(49f)
                )
                .c(false)
                .e(false).d(PopupWindow.INPUT_METHOD_NOT_NEEDED)
                .a()

        recyclerview =
            contentView.findViewById(R.id.recyclerview) as RecyclerView
        val linearLayoutManager =
            LinearLayoutManager(rootView.context, RecyclerView.HORIZONTAL, false)
        recyclerview?.layoutManager = linearLayoutManager
        //为recyclerview 添加分割线
        val dividerItemDecoration =
            DividerItemDecoration(rootView.context, DividerItemDecoration.HORIZONTAL)
        if (rootView.context != null) {
            val drawable =
                ContextCompat.getDrawable(rootView.context, R.drawable.bg_email_suffix_list_divider)
            if (drawable != null) {
                dividerItemDecoration.setDrawable(drawable)
            }
        }
        recyclerview?.addItemDecoration(dividerItemDecoration)
        adapter = EmailSuffixAdapter()
        // Position maps straight into emailSuffixList, and both fields are updated so whichever
        // one is present gets the new address.
        adapter?.setOnItemClickListener(object : OnItemClickListener {
            override fun onClick(view: View, position: Int) {
                editText?.setText(replaceSuffix(editText.text.toString(), emailSuffixList[position]))
                inputText?.setInputText(
                    replaceSuffix(
                        inputText.getInputText(),
                        emailSuffixList[position]
                    )
                )
            }
        })
        adapter?.setData(emailSuffixList)
        recyclerview?.adapter = adapter

        keyboardStatusListener =
            KeyboardStatusListener(activity, lifecycleOwner) { b: Boolean, keyboardHeight: Int ->
                isKeyboardShowed = b
                // offset is the change between two consecutive positive heights, e.g. 800 then 900
                // gives 100, which transferEditView adds to the existing scroll instead of
                // recomputing it.
                if (keyboardHeight > 0 && this.keyboardHeight > 0) {
                    offset = keyboardHeight - this.keyboardHeight
                    isKeyBoardHeightChanged = this.keyboardHeight != keyboardHeight
                }
                // A 0 height (keyboard hidden) does not overwrite the last known height, so the
                // next show can place the popup at once.
                if (keyboardHeight > 0) {
                    this.keyboardHeight = keyboardHeight
                }

                if (isKeyboardShowed) {
                    showEmailSuffixPop()
                } else {
                    dissEmailSuffixPop()
                }

                // The change flags only apply within this callback; clearing them stops a later
                // focus or hidden change from applying the same offset again.
                isKeyBoardHeightChanged = false
                offset = 0

            }
        keyboardStatusListener?.register()
    }

    fun onCreate() {

    }

    fun onDestory() {
        keyboardStatusListener?.unRegister()
    }

    /**
     * Hiding also clears the focus flag, so un-hiding by itself ends in a dismiss; the popup
     * returns only after editFocusChange(true).
     */
    fun onHiddenChanged(hidden: Boolean) {
        ishidden = hidden
        if (ishidden) {
            editInputHasFoucus = false
            dissEmailSuffixPop()
        } else {
            showEmailSuffixPop()
        }
    }

    /**
     * On gaining focus the field is focused and the soft keyboard requested; the popup actually
     * appears once the keyboard callback reports the keyboard shown.
     */
    fun editFocusChange(
        hasFocus: Boolean
    ) {
        editInputHasFoucus = hasFocus
        if (!hasFocus) {
            dissEmailSuffixPop()
        } else {
            editText?.let {
                showInputEditText(it)
                showEmailSuffixPop()
            }
            inputText?.let {
                showInputEditText(it as View)
                showEmailSuffixPop()
            }
        }
    }

    fun replaceSuffix(string: String, suffix: String): String {
        var email = string
        if (email.contains("@")) {
            email = email.substring(0, email.lastIndexOf("@"))
            email += suffix
        } else {
            email += suffix
        }


        return email
    }

    private fun showEmailSuffixPop() {
        if (editInputHasFoucus && isKeyboardShowed) {
            if (popWindow?.q() != null && !popWindow?.q()!!.isShowing) {

                // With no known height the popup would be placed at the keyboard's bottom edge, so
                // it waits 300 ms; keyboardHeight is read when the delayed block runs, by which
                // time the listener may have set it.
                if (keyboardHeight == 0) {
                    //键盘高度未知时延迟显示
                    rootView.postDelayed({
                        // The host may have been hidden during the delay.
                        if (!ishidden) {
                            popWindow?.t(
                                rootView,
                                Gravity.BOTTOM,
                                0,
                                keyboardHeight + 15.getDpToPx()
                            )
                            transferEditView(isKeyboardShowed)
                        }
                    }, 300)

                } else {
                    popWindow?.t(
                        rootView,
                        Gravity.BOTTOM,
                        0,
                        keyboardHeight + 15.getDpToPx()
                    )
                    transferEditView(isKeyboardShowed)
                }

            } else {
                // When the popup is already visible, only a keyboard height change re-places it at
                // the new height and adds the difference to the scroll.
                if (isKeyBoardHeightChanged) {
                    popWindow?.o()
                    popWindow?.t(
                        rootView,
                        Gravity.BOTTOM,
                        0,
                        keyboardHeight + 15.getDpToPx()
                    )
                    transferEditView(isKeyboardShowed)
                }

            }
        } else {
            dissEmailSuffixPop()
        }

    }

    /**
     * Scrolls back only when something was actually showing, keeping scroll state in step with the
     * popup.
     */
    private fun dissEmailSuffixPop() {
        if (popWindow?.q() != null && popWindow?.q()!!.isShowing) {
            popWindow?.o()
            transferEditView(false)
        }
    }

    fun showInputEditText(et: View) {
        val imm: InputMethodManager =
            et.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        et.requestFocus()
        imm.showSoftInput(et, 0)
    }

    fun hideInputEditText(et: View) {
        val imm: InputMethodManager =
            et.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(et.windowToken, 0)
        et.clearFocus()
    }

    /**
     * With the keyboard up, a height change scrolls further by offset and adds it to scrollOffset,
     * otherwise the full amount comes from getScrollOffset; with it down, the whole accumulated
     * scroll is reversed and all scroll state reset.
     */
    fun transferEditView(keyBordShow: Boolean) {
        val decorView = activity.window?.decorView
        if (keyBordShow) {
            if (isKeyBoardHeightChanged) {
                if (isNeedScrool()) {
                    if (decorView != null) {
                        decorView.scrollBy(0, offset)
                        scrollOffset += offset
                        isScrolled = true
                    }
                }

            } else if (isNeedScrool()) {
                if (decorView != null) {
                    scrollOffset = getScrollOffset()
                    isScrolled = true
                    decorView.scrollBy(0, scrollOffset)
                }
            }
        } else {  //其中一个 于键盘收起的时候重置偏移
            // The isScrolled guard keeps the reverse scroll from running twice.
            if (isScrolled) {
                if (decorView != null) {
                    decorView.scrollBy(0, -scrollOffset)
                    scrollOffset = 0
                    offset = 0
                    isKeyBoardHeightChanged = false
                    isScrolled = false
                }
            }

        }
    }

    /**
     * bottom is the lowest y in pixels where the field stays visible: screen height minus 25dp
     * minus the keyboard. With a 2000px screen, 3x density (25dp = 75px) and an 800px keyboard,
     * bottom is 1125, so a field at y 1300 needs 175 plus 147 (49dp), i.e. 322px.
     */
    private fun getScrollOffset(): Int {
        val out = IntArray(2)
        editText?.getLocationOnScreen(out)
        inputText?.getLocationOnScreen(out)

        val screenHeight = DensityUtil.getScreenHeight()
        val bottom = screenHeight - DensityUtil.dp2px(25f) - keyboardHeight
        return if (bottom < out[1]) {
            out[1] - bottom + DensityUtil.dp2px(49f)
        } else 0
    }

    /**
     * Uses the same visibility line as getScrollOffset, but also returns false while the content
     * view reached through popWindow measures 0 high.
     */
    private fun isNeedScrool(): Boolean {
        val out = IntArray(2)
        editText?.getLocationOnScreen(out)
        inputText?.getLocationOnScreen(out)


        val bottom = DensityUtil.getScreenHeight() - DensityUtil.dp2px(25f) - keyboardHeight
        val popupHeight = popWindow?.q()?.contentView?.measuredHeight ?: 0
        return popupHeight > 0 && bottom < out[1]
    }

    /**
     * Swaps the field background between the error and normal drawables, vibrating via the app
     * instance on error.
     */
    fun updateEditStatus(context: Context, isError: Boolean, input: View) {
        input.background =
            context.resources.getDrawable(if (isError) R.drawable.edt_input_error else R.drawable.edt_input)
        if (isError) {
            SoundVibratorUtils.vibrate(MainApp.getInstance())
        }
    }

    /**
     * Same as the overload above but with caller-chosen drawables.
     */
    fun updateEditStatus(context: Context, isError: Boolean, input: View, errorRes: Int, nomarRes: Int) {
        input.background =
            context.resources.getDrawable(if (isError) errorRes else nomarRes)
        if (isError) {
            SoundVibratorUtils.vibrate(MainApp.getInstance())
        }
    }
}
