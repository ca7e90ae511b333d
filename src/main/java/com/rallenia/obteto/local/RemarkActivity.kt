/*
 * Lets the user edit the remark name of one friend, identified by the "userid" extra and prefilled
 * with the "nickname" extra. Done on the keyboard or the complete button sends the text to
 * friendRelationManager.updateNoteName, and the screen stays open at that point. It closes only
 * when a "RemarkNicknameNotification" event arrives with a matching userid; it then hides the
 * keyboard and finishes 300 ms later. A clear icon is shown only while the field has text.
 */
package com.rallenia.obteto.local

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
import androidx.core.view.isGone
import com.gyf.immersionbar.ImmersionBar
import com.rallenia.obteto.R
import com.rallenia.obteto.common.base.BaseActivity
import com.rallenia.obteto.databinding.ActivityRemarkBinding
import com.rallenia.obteto.extend.withLifecycle
import com.rallenia.obteto.im.service.GroupManagerService
import com.rallenia.obteto.local.widget.LimitLengthEditView
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONObject
import service.friend.friendRelationManager
import zap.ZapTicket

class RemarkActivity : BaseActivity(), View.OnClickListener, TextView.OnEditorActionListener,
    LimitLengthEditView.EditTextChangedListener {

    private lateinit var remarkBinding: ActivityRemarkBinding
    /**
     * Both fields are set in onCreate after initView runs; initView reads nickName only inside a
     * delayed post, so it sees the value.
     */
    private lateinit var userId: String
    private lateinit var nickName: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        remarkBinding = ActivityRemarkBinding.inflate(layoutInflater)
        ImmersionBar.with(this)
            .statusBarColor(R.color.transparent)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .init()
        setContentView(remarkBinding.root)
        initView()
        // Missing extras become "", so such a screen sends updates for an empty id.
        userId = intent.getStringExtra("userid") ?: ""
        nickName = intent.getStringExtra("nickname") ?: ""
        // Subscribes this activity's onEvent to the default EventBus through withLifecycle, using
        // the activity lifecycle.
        EventBus.getDefault().withLifecycle(lifecycle, this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: XBaseEvent) {
        // Events with any other name are ignored, as are bodies that are not a JSONObject.
        if (event.name == "RemarkNicknameNotification") {
            val json = event.body as? JSONObject
            if (json != null) {
                // optString gives "" for a missing key, so an event without userid matches only
                // when this.userId is also "".
                val userId = json.optString("userid")
                if (userId == this.userId) {
                    hideEditTextSoftInput() // 隐藏软键盘
                    // The keyboard is hidden at once, and finish runs 300 ms later on the main
                    // looper.
                    Handler(mainLooper).postDelayed({
                        finish()
                    }, 300L)
                }
            }
        }
    }

    override fun onClick(v: View?) {
        // A null view has a null id, which matches no branch.
        when (v?.id) {
            R.id.img_back -> {
                hideEditTextSoftInput()
                finish()
            }
            R.id.tv_complete -> {
                setNoteName()
            }
            R.id.img_clear -> {
                remarkBinding.edtRemark.setText("")
            }
            R.id.ll_remark -> {
                hideEditTextSoftInput()
            }
        }
    }

    /**
     * Returns true for every action id, so the event is consumed even when it is not DONE and
     * nothing else runs.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        when (actionId) {
            EditorInfo.IME_ACTION_DONE -> {
                setNoteName()
            }
        }
        return true
    }

    /**
     * characterLength is not used here; for example, "" hides the clear icon and "a" shows it.
     */
    override fun onExistEditTextChanged(s: Editable?, characterLength: Int) {
        val string = s.toString()
        remarkBinding.imgClear.isGone = TextUtils.isEmpty(string)
    }

    /**
     * Left empty; the clear icon depends only on onExistEditTextChanged.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    private fun initView() {
        remarkBinding.imgBack.setOnClickListener(this)
        remarkBinding.tvComplete.setOnClickListener(this)
        remarkBinding.imgClear.setOnClickListener(this)
        remarkBinding.llRemark.setOnClickListener(this)
        remarkBinding.edtRemark.setOnEditorActionListener(this)
        remarkBinding.edtRemark.setEditTextChangedListener(this)
        // Posted 100 ms later, after onCreate has read the extras. The cursor is placed at the
        // end, e.g. "Amy" gives selection 3, and then the keyboard opens.
        window.decorView.postDelayed({
            remarkBinding.edtRemark.setText(nickName)
            remarkBinding.edtRemark.setSelection(remarkBinding.edtRemark.length())
            showInputEditText()
        }, 100)
    }

    // 刷新好友界面，以修改好友备注名
    private fun refreshFriendInfo(nickname: String) {
        // Saves locally, then asks FriendService to refresh this one user with type 3; in the
        // shown code nothing calls this method.
        GroupManagerService.saveRemark(userId, nickname) // 保存好友备注名在本地
        // 更新好友界面中本地的备注名
        ZapTicket("FriendService")
            .withAction("refreshFriendInfo")
            .withServiceParams(JSONObject().apply {
                // The single userId is wrapped in a one-element array.
                put("userIds", JSONArray().put(userId))
                put("type", 3)
            })
            .ship()
    }

    // 更新好友备注名
    private fun setNoteName() {
        // A null editor text is sent as ""; the text is not trimmed or checked here.
        friendRelationManager.updateNoteName(
            userId,
            remarkBinding.edtRemark.text?.toString() ?: ""
        )
    }

    private fun showInputEditText() {
        remarkBinding.edtRemark.apply {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // The field takes focus first, then the keyboard is shown for it.
            requestFocus()
            imm.showSoftInput(this, InputMethodManager.SHOW_FORCED)
        }
    }

    private fun hideEditTextSoftInput() {
        val imm = remarkBinding.edtRemark.context.getSystemService(Context.INPUT_METHOD_SERVICE)
                as InputMethodManager
        // Uses the edit field's window token, then clears its focus so the cursor leaves it.
        imm.hideSoftInputFromWindow(remarkBinding.edtRemark.windowToken, 0)
        remarkBinding.edtRemark.clearFocus()
    }
}
