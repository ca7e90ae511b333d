/*
 * Screen where the user edits their nickname in a field prefilled from UserInfoServiceManager.
 * onCreate makes the status bar transparent with dark icons. initView then adds a newline filter,
 * puts a styled finish button in the title bar and fills the field, and initClearIcon wires the
 * clear icon. Tapping finish cleans the text and then either rejects it, closes because nothing
 * changed, or sends it through ProfileEditViewModel. On success the cached user info is saved, a
 * nickname event is posted and ProfileEditInformationActivity is updated; success and failure both
 * close the screen.
 */
package com.ralvifen.local

import android.os.Bundle
import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.activity.viewModels
import com.ralvifen.common.base.BaseActivity
import com.ralvifen.common.utils.LogUtils
import com.ralvifen.common.utils.MaterialButtonType
import com.ralvifen.common.utils.MaterialButtonUtil
import com.ralvifen.common.utils.setBackgroundTintColor
import com.ralvifen.common.utils.setStrokeColor
import com.ralvifen.local.model.UserInfo
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.ActivityProfileEditNicknameBinding
import org.json.JSONObject
import service.friend.getFriendService
import unnamed.EventMessage
import com.gyf.immersionbar.ImmersionBar
import unnamed.NickNameAdapter
import unnamed.ProfileEditViewModel
import unnamed.ToastUtils
import utils.UserInfoServiceManager
import zap.XEventService

class ProfileEditNickNameActivity : BaseActivity() {
    private val binding by lazy {
        ActivityProfileEditNicknameBinding.inflate(layoutInflater)
    }
    private val viewModel: ProfileEditViewModel by viewModels()
    private var nickName: String = ""
    private val adapter = lazy { NickNameAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ImmersionBar.with(this).apply {
            statusBarColor(R.color.transparent)
            statusBarDarkFont(true)
            init()
        }
        initData()
        initListeners()
        initView()
        initClearIcon()
    }

    private fun initData() {

    }

    private fun initListeners() {

    }

    private fun initClearIcon() {
        bindClearButton(binding.edtNickname, binding.ivNicknameClose)
    }

    private fun bindClearButton(text: EditText, view: ImageView) {
        view.setOnClickListener { clearEditText(text, it) }
    }

    private fun clearEditText(text: EditText, view: View) {
        text.setText(null)
    }

    // Drops typed or pasted line breaks so the nickname stays on one line
    private fun filterNewlines(source: CharSequence, start: Int, end: Int, dst: Spanned, dstart: Int, dend: Int): CharSequence? {
        // The filter only acts when the whole inserted text is exactly "\n": it returns an empty
        // replacement. Returning null keeps any other input as it was.
        return if(source == "\n") "" else null
    }

    private fun initView() {
        binding.edtNickname.filters = arrayOf(InputFilter(::filterNewlines))

        // The button is first made the title bar's right button and only then styled. The run
        // block therefore edits the layout params the button holds at that point.
        MaterialButtonUtil.INSTANCE.createMaterialButton(this@ProfileEditNickNameActivity, MaterialButtonType.MIDDLE)
            .apply {
                setOnClickListener { onSaveClicked(it) }
                binding.titleBar.setRightButton(this)
            }.run {
                setLayoutParams(getLayoutParams().apply {
                    width = ViewGroup.LayoutParams.WRAP_CONTENT
                    height = resources.getDimensionPixelSize(R.dimen.dp_size_40)
                })
                setBackgroundTintColor(this,R.color.white_40)
                setStrokeColor(this,R.color.color_gray_super_light)
                setStrokeWidth(resources.getDimensionPixelSize(R.dimen.dp_size_1))
                setText(getString(R.string.mine_settings_setting_editprofile_bio_top_finish))
                setTextColor(resources.getColor(R.color.color_big_title))
                // getDimensionPixelSize already gives pixels, so the size is passed with
                // COMPLEX_UNIT_PX to keep it from being scaled again.
                setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.base_button_nomal_text_size).toFloat())
            }

        binding.titleBar.setLeftIcon(R.mipmap.ic_close_3).setLeftIconOnClick { onBackClicked(it) }
        val bottomTip = getString(R.string.mine_settings_setting_editprofile_name_bottom_onlyonce)
        binding.edtNickname.setText(UserInfoServiceManager.getNickname())
        binding.bottomTip.text = bottomTip
    }

    private fun onSaveClicked(view: View) {
        // Outer whitespace is trimmed first, then any inner line breaks are removed. For example,
        // " A\nna " becomes "A\nna" and then "Ana".
        val nickName = binding.edtNickname.text.toString().trim().replace("\n","")
        if (nickName.isBlank()) {
            ToastUtils.show(getString(R.string.mine_settings_setting_editprofile_toast_namenotempty))
        } else if (TextUtils.equals(UserInfoServiceManager.getNickname(), nickName)) {
            finish()
        } else {
            val attributes = HashMap<String, Any>()
            attributes["nickname"] = nickName
            // The first callback handles success. The second receives an error message.
            viewModel.updateUserInfo(attributes, {
                // The cached user info is changed and saved before notifyRemarkChanged reads
                // userid and nickname from it.
                val userInfo = UserInfoServiceManager.getUserInfo(true)
                userInfo.nickname = nickName
                UserInfoServiceManager.saveUserInfo(userInfo)
                notifyRemarkChanged(userInfo)
                ProfileEditInformationActivity.updateProfileField("nickname", nickName)
                ToastUtils.show(getString(R.string.mine_settings_setting_editprofile_toast_savesuccessfully))
                finish()
            }, { message ->
                ToastUtils.show(message)
                // Failure also closes the screen, so to retry the user has to open it again.
                finish()
            })
        }
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    private fun notifyRemarkChanged(userInfo: UserInfo) {
        // With no user id, neither the event nor the friend refresh happens.
        val userId = userInfo.userid ?: return
        val message = JSONObject().put("userid", userInfo.userid).put("nickname", userInfo.nickname)
        LogUtils.d("ModifyLauncher", "ModifyLauncher ===> launchFriendChangedNotify() called $message")
        // The JSON payload carries the user id and the new nickname under the
        // RemarkNicknameNotification event.
        XEventService.post(EventMessage("RemarkNicknameNotification", message))
        getFriendService().onFriendChanged(userId)
    }
}
