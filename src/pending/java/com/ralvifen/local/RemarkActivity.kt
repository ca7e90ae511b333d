/*
 * Lets the user edit the remark name for the friend given by the userid extra, prefilled with the
 * nickname extra. After a 100 ms delay the field is filled, the cursor moves to the end and the
 * keyboard is shown. The complete button or the keyboard's Done action sends the text to
 * friendRelationManager().updateRemark. The screen does not close on submit; it closes only when a
 * RemarkNicknameNotification event arrives on the EventBus with a matching userid. It then hides
 * the keyboard and finishes 300 ms later.
 */
package com.ralvifen.local

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.ralvifen.common.base.BaseActivity
import com.ralvifen.local.widget.LimitLengthEditView
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.ActivityRemarkBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import service.friend.friendRelationManager
import unnamed.EventBusRegistrar
import unnamed.EventMessage
import com.gyf.immersionbar.ImmersionBar

class RemarkActivity : BaseActivity(),
    View.OnClickListener,
    TextView.OnEditorActionListener,
    LimitLengthEditView.EditCallBack{

    private lateinit var remarkBinding: ActivityRemarkBinding

    /**
     * This is an empty string when the extra is missing; in that case only an event with an empty
     * or absent userid would match in onEvent.
     */
    lateinit var userId :String
    lateinit var nickName :String
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        remarkBinding = ActivityRemarkBinding.inflate(layoutInflater)
        ImmersionBar.with(this).run {
            statusBarColor(R.color.transparent)
            statusBarDarkFont(true)
            keyboardEnable(true)
            init()
        }
        setContentView(remarkBinding.root)

        // setupListeners runs before nickName is read from the intent. This works only because the
        // posted runnable reads nickName 100 ms later, after the assignment below.
        setupListeners()
        userId = intent.getStringExtra("userid") ?: ""
        nickName = intent.getStringExtra("nickname") ?: ""

        EventBusRegistrar.register(EventBus.getDefault(), this.lifecycle, this)
    }

    private fun setupListeners() {

        remarkBinding.run {
            imgBack.setOnClickListener(this@RemarkActivity)
            imgClear.setOnClickListener(this@RemarkActivity)
            tvComplete.setOnClickListener(this@RemarkActivity)
            llRemark.setOnClickListener(this@RemarkActivity)
            editRemark.setOnEditorActionListener(this@RemarkActivity)
            editRemark.setEditTextChangedListener(this@RemarkActivity)
        }

        // 延迟填入昵称并显示键盘
        window.decorView.postDelayed({
            remarkBinding.editRemark.run {
                setText(nickName)
                setSelection(length())
            }
            showKeyboard()
        }, 100)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.img_back -> {
                hideKeyboard()
                finish()
            }
            R.id.tv_complete -> {
                submitRemark()
            }
            R.id.img_clear -> {
                remarkBinding.editRemark.setText("")
            }
            R.id.ll_remark -> {
                hideKeyboard()
            }
        }
    }

    /**
     * Only Done submits, but returning true marks every editor action as handled.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            submitRemark()
        }
        return true
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }

    /**
     * The clear icon follows the text after each length change: an empty field hides it and any
     * text shows it.
     */
    override fun onInputLengthChanged(s: Editable?, length: Int) {
        if (TextUtils.isEmpty(s.toString())) {
            remarkBinding.imgClear.visibility = View.GONE
        } else {
            remarkBinding.imgClear.visibility = View.VISIBLE
        }
    }

    private fun submitRemark() {
        // The remark is sent as typed, with no trimming or empty check, so clearing the field
        // submits an empty remark.
        friendRelationManager().updateRemark(
            userId,
            remarkBinding.editRemark.text?.toString() ?: ""
        )
    }

    private fun showKeyboard() {
        val imm = remarkBinding.editRemark.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Focus is requested first, because showSoftInput acts on the view that holds focus.
        remarkBinding.editRemark.requestFocus()
        imm.showSoftInput(remarkBinding.editRemark, InputMethodManager.SHOW_FORCED)
    }

    private fun hideKeyboard() {
        val imm = remarkBinding.editRemark.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(remarkBinding.editRemark.windowToken, 0)
        remarkBinding.editRemark.clearFocus()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventMessage) {
        // Events with any other name, or whose data is not a JSONObject, are ignored.
        if (event.name == "RemarkNicknameNotification"
            && event.data is JSONObject) {
            // optString returns an empty string when the key is absent, so a missing userid
            // matches only an empty userId.
            val userIdC = (event.data as JSONObject).optString("userid")
            if (userId == userIdC) {
                hideKeyboard()
                // The finish runs 300 ms after the hide request, posted on the main looper.
                Handler(mainLooper).postDelayed({finish()},300)
            }
        }
    }
}
